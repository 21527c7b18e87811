/*
 * Shows a portrait news screen from activity_haber4 whose headline and body both come from string
 * resources rather than preferences. onCreate reads the HABERDATA strings from the private KOK
 * preferences. It uses HABERDATA5 as the logo index and HABERDATA4 as one color code applied to
 * both texts. Tapping imageView167 opens ProTimePaketler and closes this screen.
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

public class Haber4 extends AppCompatActivity {

    private ImageView imageView165;
    private ImageView imageView167;
    private TextView textView153;
    private TextView textView154;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private String haberData1;
    private String haberData2;
    private String haberData3;
    private String haberData4;
    private String haberData5;

    /**
     * Indexed by the parsed HABERDATA5. Its five entries are why only 0 to 4 work, and entries 0
     * and 1 give the same drawable.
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
        // Runs before the four findViewById calls so that they resolve against this layout instead
        // of returning null.
        setContentView(R.layout.activity_haber4);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        imageView165 = findViewById(R.id.imageView165);
        imageView167 = findViewById(R.id.imageView167);
        textView153 = findViewById(R.id.textView153);
        textView154 = findViewById(R.id.textView154);

        //PAKET ÇEKME
        prefs = getSharedPreferences("KOK", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Absent keys yield the defaults, which keeps each string non-null for the equals checks.
        haberData1   = prefs.getString("HABERDATA1", "");
        haberData2  = prefs.getString("HABERDATA2", "");
        haberData3    = prefs.getString("HABERDATA3", "");
        haberData4    = prefs.getString("HABERDATA4", "");
        // HABERDATA5 must parse as an integer from 0 to 4. Otherwise onCreate throws, either
        // NumberFormatException for non-numeric text ("0" until it is stored), or
        // ArrayIndexOutOfBoundsException outside the range.
        haberData5  = prefs.getString("HABERDATA5", "0");

        //LOGO

        imageView165.setImageResource(haberLogolari[Integer.parseInt(haberData5)]);

        // Both texts come from fixed resources, so the stored values change only their color and
        // the logo.
        textView153.setText(R.string.haber4);
        textView154.setText(R.string.dahaCokKazan);

        //HABER İÇERİK METİN
        if (haberData4.equals("1")) {textView153.setTextColor(Color.parseColor("#FFFFFF"));textView154.setTextColor(Color.parseColor("#FFFFFF"));}
        // Each branch, this one and the ones around it, sets the same color on both views, so the
        // two always match. For example, "2" gives #A8A7AC to both. Codes outside 1 to 7 leave
        // both views as laid out.
        if (haberData4.equals("2")) {textView153.setTextColor(Color.parseColor("#A8A7AC"));textView154.setTextColor(Color.parseColor("#A8A7AC"));}
        if (haberData4.equals("3")) {textView153.setTextColor(Color.parseColor("#F79F1A"));textView154.setTextColor(Color.parseColor("#F79F1A"));}
        if (haberData4.equals("4")) {textView153.setTextColor(Color.parseColor("#990000"));textView154.setTextColor(Color.parseColor("#990000"));}
        if (haberData4.equals("5")) {textView153.setTextColor(Color.parseColor("#FE7968"));textView154.setTextColor(Color.parseColor("#FE7968"));}
        if (haberData4.equals("6")) {textView153.setTextColor(Color.parseColor("#42740C"));textView154.setTextColor(Color.parseColor("#42740C"));}
        if (haberData4.equals("7")) {textView153.setTextColor(Color.parseColor("#000000"));textView154.setTextColor(Color.parseColor("#000000"));}


        imageView167.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Haber4.this, ProTimePaketler.class);
                startActivity(intent);
                // finish removes this screen from the back stack, so pressing back from
                // ProTimePaketler does not return here.
                finish();
            }
        });
    }
}
