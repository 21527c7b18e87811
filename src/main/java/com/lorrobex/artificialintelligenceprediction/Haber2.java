/*
 * Fills one news screen, held in portrait, from the private KOK preferences: onCreate inflates
 * activity_haber2, reads five HABERDATA strings, then sets a logo picked by HABERDATA5, the
 * headline text from HABERDATA1 and a fixed string resource as the body. HABERDATA3 and HABERDATA4
 * carry codes 1 to 7 that pick the headline and body colors. Everything runs once in onCreate, and
 * nothing is written back.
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

public class Haber2 extends AppCompatActivity {
    private ImageView imageView159;

    private TextView textView149;

    private TextView textView150;

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    private String haberData1;
    private String haberData2;
    private String haberData3;
    private String haberData4;
    private String haberData5;

    /**
     * Logo table indexed by the parsed HABERDATA5, and its five entries are where the 0 to 4 range
     * comes from. Entries 0 and 1 are the same drawable, so a stored 0 and a stored 1 show the
     * same logo.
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
        // This has to come before the findViewById calls, which look views up in this inflated
        // layout and would otherwise come back null.
        setContentView(R.layout.activity_haber2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        imageView159 = findViewById(R.id.imageView159);
        textView149 = findViewById(R.id.textView149);
        textView150 = findViewById(R.id.textView150);

        //PAKET ÇEKME
        prefs = getSharedPreferences("KOK", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Each key falls back to the default given, so these strings are never null and the equals
        // tests below cannot throw.
        haberData1   = prefs.getString("HABERDATA1", "");
        haberData2  = prefs.getString("HABERDATA2", "");
        haberData3    = prefs.getString("HABERDATA3", "");
        haberData4    = prefs.getString("HABERDATA4", "");
        // HABERDATA5 must hold a decimal from 0 to 4, "0" until it is stored. A non-numeric value
        // makes the parse below throw NumberFormatException. Any other number throws
        // ArrayIndexOutOfBoundsException. Either one happens inside onCreate.
        haberData5  = prefs.getString("HABERDATA5", "0");

        //LOGO

        imageView159.setImageResource(haberLogolari[Integer.parseInt(haberData5)]);

        //HABER BAŞLIĞI METİN
        textView149.setText(haberData1);
        // Headline color comes from HABERDATA3. Codes 1 to 7 each map to one hex color, and a
        // string can equal at most one of them. Any other value leaves the layout's color in
        // place.
        if (haberData3.equals("1")) {textView149.setTextColor(Color.parseColor("#FFFFFF"));}
        if (haberData3.equals("2")) {textView149.setTextColor(Color.parseColor("#A8A7AC"));}
        if (haberData3.equals("3")) {textView149.setTextColor(Color.parseColor("#F79F1A"));}
        if (haberData3.equals("4")) {textView149.setTextColor(Color.parseColor("#990000"));}
        if (haberData3.equals("5")) {textView149.setTextColor(Color.parseColor("#FE7968"));}
        if (haberData3.equals("6")) {textView149.setTextColor(Color.parseColor("#42740C"));}
        if (haberData3.equals("7")) {textView149.setTextColor(Color.parseColor("#000000"));}

        //HABER İÇERİK METİN
        textView150.setText(R.string.yapayZekaBildigiMacSayisi);
        // The body color follows HABERDATA4 with the same seven-code table, separate from the
        // headline's code.
        if (haberData4.equals("1")) {textView150.setTextColor(Color.parseColor("#FFFFFF"));}
        if (haberData4.equals("2")) {textView150.setTextColor(Color.parseColor("#A8A7AC"));}
        if (haberData4.equals("3")) {textView150.setTextColor(Color.parseColor("#F79F1A"));}
        if (haberData4.equals("4")) {textView150.setTextColor(Color.parseColor("#990000"));}
        if (haberData4.equals("5")) {textView150.setTextColor(Color.parseColor("#FE7968"));}
        if (haberData4.equals("6")) {textView150.setTextColor(Color.parseColor("#42740C"));}
        if (haberData4.equals("7")) {textView150.setTextColor(Color.parseColor("#000000"));}
    }
}
