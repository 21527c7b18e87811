/*
 * Styles a screen from stored settings in the same way as Haber8, with fewer views. onCreate reads
 * the five HABERDATA strings from the "KOK" preferences, sets imageView188 from the logo table by
 * the number in HABERDATA5, and colours four text views together according to the code in
 * HABERDATA4. There is no separate title colour and no tap action. Values are read once at
 * creation and never written back.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Haber9 extends AppCompatActivity {

    private ImageView imageView188;
    private TextView textView169, textView170, textView171, textView172;
    private String haberData1, haberData2, haberData3, haberData4, haberData5;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    /**
     * Entries 0 and 1 are the same drawable, so the default index 0 and index 1 give one image;
     * indices 2 to 4 give distinct ones.
     */
    int haberLogolari[]={R.drawable.ic_haberbolum1, R.drawable.ic_haberbolum1,R.drawable.ic_haberbolum2, R.drawable.ic_haberbolum3,R.drawable.ic_haberbolum4 };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haber9);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        imageView188=findViewById(R.id.imageView188);

        textView169=findViewById(R.id.textView169);
        textView170=findViewById(R.id.textView170);
        textView171=findViewById(R.id.textView171);
        textView172=findViewById(R.id.textView172);

        // Uses the same file and keys as Haber8, so both screens reflect one set of stored values.
        // Every default is empty text except HABERDATA5, which defaults to "0" so the logo lookup
        // still parses when the key is missing.
        sp=getSharedPreferences("KOK",MODE_PRIVATE  );
        editor=sp.edit();
        haberData1=sp.getString("HABERDATA1","");
        haberData2=sp.getString("HABERDATA2","");
        haberData3=sp.getString("HABERDATA3","");
        haberData4=sp.getString("HABERDATA4","");
        haberData5=sp.getString("HABERDATA5","0");

        // A non-numeric HABERDATA5 ("0" until stored) makes parseInt throw NumberFormatException
        // here, before any colour is applied.
        imageView188.setImageResource(haberLogolari[Integer.parseInt(haberData5)]);

        // Codes "1" through "7" each set all four text views to one colour ("1" white, "7" black).
        // An empty or unrecognised value leaves the layout colours, and because the codes exclude
        // each other, at most one block runs.
        if (haberData4.equals("1")){
            textView169.setTextColor(Color.parseColor("#FFFFFF"));
            textView170.setTextColor(Color.parseColor("#FFFFFF"));
            textView171.setTextColor(Color.parseColor("#FFFFFF"));
            textView172.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (haberData4.equals("2")){
            textView169.setTextColor(Color.parseColor("#A8A7AC"));
            textView170.setTextColor(Color.parseColor("#A8A7AC"));
            textView171.setTextColor(Color.parseColor("#A8A7AC"));
            textView172.setTextColor(Color.parseColor("#A8A7AC"));
        }
        if (haberData4.equals("3")){
            textView169.setTextColor(Color.parseColor("#F79F1A"));
            textView170.setTextColor(Color.parseColor("#F79F1A"));
            textView171.setTextColor(Color.parseColor("#F79F1A"));
            textView172.setTextColor(Color.parseColor("#F79F1A"));
        }
        if (haberData4.equals("4")){
            textView169.setTextColor(Color.parseColor("#990000"));
            textView170.setTextColor(Color.parseColor("#990000"));
            textView171.setTextColor(Color.parseColor("#990000"));
            textView172.setTextColor(Color.parseColor("#990000"));
        }

        if (haberData4.equals("5")){
            textView169.setTextColor(Color.parseColor("#FE7968"));
            textView170.setTextColor(Color.parseColor("#FE7968"));
            textView171.setTextColor(Color.parseColor("#FE7968"));
            textView172.setTextColor(Color.parseColor("#FE7968"));
        }
        if (haberData4.equals("6")){
            textView169.setTextColor(Color.parseColor("#42740C"));
            textView170.setTextColor(Color.parseColor("#42740C"));
            textView171.setTextColor(Color.parseColor("#42740C"));
            textView172.setTextColor(Color.parseColor("#42740C"));
        }
        if (haberData4.equals("7")){
            textView169.setTextColor(Color.parseColor("#000000"));
            textView170.setTextColor(Color.parseColor("#000000"));
            textView171.setTextColor(Color.parseColor("#000000"));
            textView172.setTextColor(Color.parseColor("#000000"));
        }

    }
}
