/*
 * Shows a portrait news screen from activity_haber7 whose tap target opens a link. onCreate reads
 * five HABERDATA strings from the private KOK preferences, sets the logo by the HABERDATA5 index
 * and colors two layout texts by the HABERDATA4 code. Tapping imageView180 parses HABERDATA2 as a
 * URI and hands it to an ACTION_VIEW intent, so another app can show it.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Haber7 extends AppCompatActivity {
    private TextView textView162;

    private TextView textView163;

    private ImageView imageView178;

    private ImageView imageView180;

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    private String haberData1;
    private String haberData2;
    private String haberData3;
    private String haberData4;
    private String haberData5;

    /**
     * The parsed HABERDATA5 selects an entry. The five entries are why only 0 to 4 are in range,
     * and entries 0 and 1 repeat the same drawable.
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
        // Must come before the lookups so that they find views in this layout rather than
        // returning null.
        setContentView(R.layout.activity_haber7);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        textView162 = findViewById(R.id.textView162);
        textView163 = findViewById(R.id.textView163);
        imageView178 = findViewById(R.id.imageView178);
        imageView180 = findViewById(R.id.imageView180);

        //PAKET ÇEKME
        prefs = getSharedPreferences("KOK", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // The defaults keep the strings non-null when a key is missing. haberData2 is kept in a
        // field because the click listener reads it later.
        haberData1   = prefs.getString("HABERDATA1", "");
        haberData2  = prefs.getString("HABERDATA2", "");
        haberData3    = prefs.getString("HABERDATA3", "");
        haberData4    = prefs.getString("HABERDATA4", "");
        // HABERDATA5 must be an integer from 0 to 4, "0" until stored. Non-numeric text throws
        // NumberFormatException on the next line, and other numbers throw
        // ArrayIndexOutOfBoundsException.
        haberData5  = prefs.getString("HABERDATA5", "0");


        imageView178.setImageResource(haberLogolari[Integer.parseInt(haberData5)]);

        //HABER İÇERİK METİN
        if (haberData4.equals("1")) {textView162.setTextColor(Color.parseColor("#FFFFFF"));textView163.setTextColor(Color.parseColor("#FFFFFF"));}
        // Both text views receive the color for one HABERDATA4 code; for example, "5" gives
        // #FE7968 to each. Codes outside 1 to 7 leave the layout colors.
        if (haberData4.equals("2")) {textView162.setTextColor(Color.parseColor("#A8A7AC"));textView163.setTextColor(Color.parseColor("#A8A7AC"));}
        if (haberData4.equals("3")) {textView162.setTextColor(Color.parseColor("#F79F1A"));textView163.setTextColor(Color.parseColor("#F79F1A"));}
        if (haberData4.equals("4")) {textView162.setTextColor(Color.parseColor("#990000"));textView163.setTextColor(Color.parseColor("#990000"));}
        if (haberData4.equals("5")) {textView162.setTextColor(Color.parseColor("#FE7968"));textView163.setTextColor(Color.parseColor("#FE7968"));}
        if (haberData4.equals("6")) {textView162.setTextColor(Color.parseColor("#42740C"));textView163.setTextColor(Color.parseColor("#42740C"));}
        if (haberData4.equals("7")) {textView162.setTextColor(Color.parseColor("#000000"));textView163.setTextColor(Color.parseColor("#000000"));}

        imageView180.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the value read in onCreate, since nothing reassigns haberData2 afterwards.
                Uri webAdress = Uri.parse(haberData2);
                Intent intent = new Intent(Intent.ACTION_VIEW,webAdress);
                // There is no finish here, unlike the screens that open ProTimePaketler, so
                // pressing back from the viewing app returns to this news screen.
                startActivity(intent);
            }
        });
    }
}
