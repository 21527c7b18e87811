/*
 * Builds another portrait news screen from activity_haber3, with the same flow as the other
 * numbered news screens. onCreate pulls five HABERDATA strings from the private KOK preferences,
 * picks a logo by the HABERDATA5 index, and writes HABERDATA1 into the headline and a fixed string
 * resource into the body. Codes in HABERDATA3 and HABERDATA4 recolor the headline and the body. No
 * click handling is set up, so the screen only displays.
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

public class Haber3 extends AppCompatActivity {

    private ImageView imageView162;

    private TextView textView151;

    private TextView textView152;

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    private String haberData1;
    private String haberData2;
    private String haberData3;
    private String haberData4;
    private String haberData5;

    /**
     * Five drawables reached through Integer.parseInt(haberData5). Indexes 0 and 1 resolve to the
     * same image.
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
        // Inflating first is required, because the three findViewById lookups that follow search
        // this layout.
        setContentView(R.layout.activity_haber3);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        imageView162 = findViewById(R.id.imageView162);
        textView151 = findViewById(R.id.textView151);
        textView152 = findViewById(R.id.textView152);

        //PAKET ÇEKME
        prefs = getSharedPreferences("KOK", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // getString returns the supplied default when a key is absent, so every field here is
        // non-null before the equals comparisons.
        haberData1   = prefs.getString("HABERDATA1", "");
        haberData2  = prefs.getString("HABERDATA2", "");
        haberData3    = prefs.getString("HABERDATA3", "");
        haberData4    = prefs.getString("HABERDATA4", "");
        // The logo lookup below needs HABERDATA5 to be an integer from 0 to 4 ("0" until it is
        // stored). Non-numeric text throws NumberFormatException, and 5 or more, or a negative
        // number, throws ArrayIndexOutOfBoundsException.
        haberData5  = prefs.getString("HABERDATA5", "0");

        //LOGO

        imageView162.setImageResource(haberLogolari[Integer.parseInt(haberData5)]);

        //HABER BAŞLIĞI METİN
        textView151.setText(haberData1);
        // These are seven separate ifs rather than else-if, but at most one fires because
        // haberData3 can match only one code. For example, "4" sets #990000. Unknown codes keep
        // the layout color.
        if (haberData3.equals("1")) {textView151.setTextColor(Color.parseColor("#FFFFFF"));}
        if (haberData3.equals("2")) {textView151.setTextColor(Color.parseColor("#A8A7AC"));}
        if (haberData3.equals("3")) {textView151.setTextColor(Color.parseColor("#F79F1A"));}
        if (haberData3.equals("4")) {textView151.setTextColor(Color.parseColor("#990000"));}
        if (haberData3.equals("5")) {textView151.setTextColor(Color.parseColor("#FE7968"));}
        if (haberData3.equals("6")) {textView151.setTextColor(Color.parseColor("#42740C"));}
        if (haberData3.equals("7")) {textView151.setTextColor(Color.parseColor("#000000"));}

        //HABER İÇERİK METİN
        textView152.setText(R.string.hataYapmadan);
        // The body compares HABERDATA4 against the identical code-to-color table.
        if (haberData4.equals("1")) {textView152.setTextColor(Color.parseColor("#FFFFFF"));}
        if (haberData4.equals("2")) {textView152.setTextColor(Color.parseColor("#A8A7AC"));}
        if (haberData4.equals("3")) {textView152.setTextColor(Color.parseColor("#F79F1A"));}
        if (haberData4.equals("4")) {textView152.setTextColor(Color.parseColor("#990000"));}
        if (haberData4.equals("5")) {textView152.setTextColor(Color.parseColor("#FE7968"));}
        if (haberData4.equals("6")) {textView152.setTextColor(Color.parseColor("#42740C"));}
        if (haberData4.equals("7")) {textView152.setTextColor(Color.parseColor("#000000"));}

    }
}
