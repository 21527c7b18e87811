/*
 * Displays a portrait news screen from activity_haber5, with a headline taken from HABERDATA1 and
 * three body texts that keep their layout text. onCreate reads five HABERDATA strings from the
 * private KOK preferences and sets a logo by the HABERDATA5 index. It colors the headline by the
 * HABERDATA3 code and all three body texts by the HABERDATA4 code. A tap on imageView172 moves to
 * ProTimePaketler and ends this activity.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Haber5 extends AppCompatActivity {

    /**
     * All six views are resolved once in onCreate, and they are null until setContentView has
     * inflated activity_haber5.
     */
    private ImageView imageView170;

    private ImageView imageView172;

    private TextView textView155;

    private TextView textView156;

    private TextView textView157;

    private TextView textView158;

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    private String haberData1;
    private String haberData2;
    private String haberData3;
    private String haberData4;
    private String haberData5;

    /**
     * The index is Integer.parseInt(haberData5). Five slots make 0 to 4 the only usable values,
     * and slots 0 and 1 both hold ic_haberbolum1.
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
        // Needed ahead of the six lookups below, which search the view tree this call builds.
        setContentView(R.layout.activity_haber5);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        imageView170 = findViewById(R.id.imageView170);
        imageView172 = findViewById(R.id.imageView172);
        textView155 = findViewById(R.id.textView155);
        textView156 = findViewById(R.id.textView156);
        textView157 = findViewById(R.id.textView157);
        textView158 = findViewById(R.id.textView158);
        //PAKET ÇEKME
        prefs = getSharedPreferences("KOK", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // The defaults passed here are returned for missing keys, so no field ends up null and
        // every equals call below can run without a null check.
        haberData1   = prefs.getString("HABERDATA1", "");
        haberData2  = prefs.getString("HABERDATA2", "");
        haberData3    = prefs.getString("HABERDATA3", "");
        haberData4    = prefs.getString("HABERDATA4", "");
        // HABERDATA5 has to be a decimal integer from 0 to 4 ("0" until stored). A non-numeric
        // value throws NumberFormatException in the parse below. A number outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        haberData5  = prefs.getString("HABERDATA5", "0");

        //LOGO

        imageView170.setImageResource(haberLogolari[Integer.parseInt(haberData5)]);

        //HABER BAŞLIĞI METİN
        textView155.setText(haberData1);
        // Codes 1 to 7 in HABERDATA3 select the headline color; a code such as "6" sets #42740C.
        // Only one branch can match, and any other value keeps what the layout sets.
        if (haberData3.equals("1")) {textView155.setTextColor(Color.parseColor("#FFFFFF"));}
        if (haberData3.equals("2")) {textView155.setTextColor(Color.parseColor("#A8A7AC"));}
        if (haberData3.equals("3")) {textView155.setTextColor(Color.parseColor("#F79F1A"));}
        if (haberData3.equals("4")) {textView155.setTextColor(Color.parseColor("#990000"));}
        if (haberData3.equals("5")) {textView155.setTextColor(Color.parseColor("#FE7968"));}
        if (haberData3.equals("6")) {textView155.setTextColor(Color.parseColor("#42740C"));}
        if (haberData3.equals("7")) {textView155.setTextColor(Color.parseColor("#000000"));}

        //HABER İÇERİK METİN
        if (haberData4.equals("1")) {textView156.setTextColor(Color.parseColor("#FFFFFF"));textView157.setTextColor(Color.parseColor("#FFFFFF")); textView158.setTextColor(Color.parseColor("#FFFFFF"));}
        // In the body block, one HABERDATA4 code paints textView156, textView157 and textView158
        // alike, so the three always share a color. Unmatched codes leave all three untouched.
        if (haberData4.equals("2")) {textView156.setTextColor(Color.parseColor("#A8A7AC"));textView157.setTextColor(Color.parseColor("#A8A7AC"));textView158.setTextColor(Color.parseColor("#A8A7AC"));}
        if (haberData4.equals("3")) {textView156.setTextColor(Color.parseColor("#F79F1A"));textView157.setTextColor(Color.parseColor("#F79F1A"));textView158.setTextColor(Color.parseColor("#F79F1A"));}
        if (haberData4.equals("4")) {textView156.setTextColor(Color.parseColor("#990000"));textView157.setTextColor(Color.parseColor("#990000"));textView158.setTextColor(Color.parseColor("#990000"));}
        if (haberData4.equals("5")) {textView156.setTextColor(Color.parseColor("#FE7968"));textView157.setTextColor(Color.parseColor("#FE7968"));textView158.setTextColor(Color.parseColor("#FE7968"));}
        if (haberData4.equals("6")) {textView156.setTextColor(Color.parseColor("#42740C"));textView157.setTextColor(Color.parseColor("#42740C"));textView158.setTextColor(Color.parseColor("#42740C"));}
        if (haberData4.equals("7")) {textView156.setTextColor(Color.parseColor("#000000"));textView157.setTextColor(Color.parseColor("#000000"));textView158.setTextColor(Color.parseColor("#000000"));}

        imageView172.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent names a target inside this app and carries no extras, so nothing from
                // this screen's preferences travels with it.
                Intent intent = new Intent(Haber5.this, ProTimePaketler.class);
                startActivity(intent);
                // Calling finish after startActivity drops this screen, so pressing back from
                // ProTimePaketler skips it.
                finish();
            }
        });
    }
}
