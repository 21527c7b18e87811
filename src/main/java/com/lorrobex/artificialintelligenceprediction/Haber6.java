/*
 * Presents a portrait news screen from activity_haber6, with a headline set from HABERDATA1 plus
 * two body texts whose wording comes from the layout. onCreate reads five HABERDATA strings from
 * the private KOK preferences and takes the HABERDATA5 index for the logo. It then applies the
 * HABERDATA3 color code to the headline and the HABERDATA4 code to both body texts. It registers
 * no listeners, so the screen is display-only.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Haber6 extends AppCompatActivity {

    private ImageView imageView175;

    /**
     * The logo and the three text views are set only in onCreate. The headline shows stored text,
     * while the two body views keep the layout's text and change only color.
     */
    private TextView textView159;

    private TextView textView160;

    private TextView textView161;

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    private String haberData1;
    private String haberData2;
    private String haberData3;
    private String haberData4;
    private String haberData5;

    /**
     * Looked up with the parsed HABERDATA5. The five entries give the 0 to 4 range, and 0 and 1
     * produce the same logo.
     */
    int[] haberLogolari = new int[] {
            R.drawable.ic_haberbolum1,
            R.drawable.ic_haberbolum1,
            R.drawable.ic_haberbolum2,
            R.drawable.ic_haberbolum3,
            R.drawable.ic_haberbolum4,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The four findViewById calls depend on this inflation having happened first.
        setContentView(R.layout.activity_haber6);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        imageView175 = findViewById(R.id.imageView175);
        textView159 = findViewById(R.id.textView159);
        textView160 = findViewById(R.id.textView160);
        textView161 = findViewById(R.id.textView161);

        //PAKET ÇEKME
        prefs = getSharedPreferences("KOK", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Missing entries fall back to these defaults, so the comparisons below never see null.
        haberData1   = prefs.getString("HABERDATA1", "");
        haberData2  = prefs.getString("HABERDATA2", "");
        haberData3    = prefs.getString("HABERDATA3", "");
        haberData4    = prefs.getString("HABERDATA4", "");
        // The logo line needs HABERDATA5 to be a whole number from 0 to 4 ("0" until stored). Other
        // text fails with NumberFormatException, and anything outside that range fails with
        // ArrayIndexOutOfBoundsException, both during onCreate.
        haberData5  = prefs.getString("HABERDATA5", "0");

        //LOGO

        imageView175.setImageResource(haberLogolari[Integer.parseInt(haberData5)]);

        //HABER BAŞLIĞI METİN
        textView159.setText(haberData1);
        // The headline takes its color from the HABERDATA3 code; for example, "1" gives #FFFFFF
        // and "7" gives #000000. Because equals matches at most one literal, no branch overrides
        // another, and other codes keep the layout color.
        if (haberData3.equals("1")) {textView159.setTextColor(Color.parseColor("#FFFFFF"));}
        if (haberData3.equals("2")) {textView159.setTextColor(Color.parseColor("#A8A7AC"));}
        if (haberData3.equals("3")) {textView159.setTextColor(Color.parseColor("#F79F1A"));}
        if (haberData3.equals("4")) {textView159.setTextColor(Color.parseColor("#990000"));}
        if (haberData3.equals("5")) {textView159.setTextColor(Color.parseColor("#FE7968"));}
        if (haberData3.equals("6")) {textView159.setTextColor(Color.parseColor("#42740C"));}
        if (haberData3.equals("7")) {textView159.setTextColor(Color.parseColor("#000000"));}

        //HABER İÇERİK METİN
        if (haberData4.equals("1")) {textView160.setTextColor(Color.parseColor("#FFFFFF"));textView161.setTextColor(Color.parseColor("#FFFFFF"));}
        // In every branch, textView160 and textView161 take the same color from one HABERDATA4
        // code, so they never differ. A code outside 1 to 7 changes neither.
        if (haberData4.equals("2")) {textView160.setTextColor(Color.parseColor("#A8A7AC"));textView161.setTextColor(Color.parseColor("#A8A7AC"));}
        if (haberData4.equals("3")) {textView160.setTextColor(Color.parseColor("#F79F1A"));textView161.setTextColor(Color.parseColor("#F79F1A"));}
        if (haberData4.equals("4")) {textView160.setTextColor(Color.parseColor("#990000"));textView161.setTextColor(Color.parseColor("#990000"));}
        if (haberData4.equals("5")) {textView160.setTextColor(Color.parseColor("#FE7968"));textView161.setTextColor(Color.parseColor("#FE7968"));}
        if (haberData4.equals("6")) {textView160.setTextColor(Color.parseColor("#42740C"));textView161.setTextColor(Color.parseColor("#42740C"));}
        if (haberData4.equals("7")) {textView160.setTextColor(Color.parseColor("#000000"));textView161.setTextColor(Color.parseColor("#000000"));}
    }
}
