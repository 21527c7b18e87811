/*
 * Shows a screen styled from stored settings: onCreate reads five strings from the "KOK"
 * SharedPreferences file, picks a logo drawable by the number in HABERDATA5, colours one text view
 * by the code in HABERDATA3 and four others by the code in HABERDATA4, and makes imageView185 open
 * the address held in HABERDATA2. Every value is read once at creation, and nothing shown here
 * writes back to the preferences. Colour codes run from "1" to "7", each mapping to one fixed hex
 * colour. Any other value, including the empty default, leaves the colours set by the layout.
 */
package com.lorrobex.artificialintelligenceprediction;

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

public class Haber8 extends AppCompatActivity {

    private ImageView imageView183, imageView185;
    private TextView textView164, textView165, textView166, textView167,textView168;
    private String haberData1, haberData2, haberData3, haberData4, haberData5;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    /**
     * Logo table indexed by HABERDATA5; positions 0 and 1 hold the same drawable, so the default
     * "0" and "1" show the same image.
     */
    int haberLogolari[]={R.drawable.ic_haberbolum1, R.drawable.ic_haberbolum1,R.drawable.ic_haberbolum2, R.drawable.ic_haberbolum3,R.drawable.ic_haberbolum4 };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haber8);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        imageView183=findViewById(R.id.imageView183);
        imageView185=findViewById(R.id.imageView185);

        textView164=findViewById(R.id.textView164);
        textView165=findViewById(R.id.textView165);
        textView166=findViewById(R.id.textView166);
        textView167=findViewById(R.id.textView167);
        textView168=findViewById(R.id.textView168);

        // Values changed in these preferences while the activity is open are not picked up until
        // it is created again. The empty-string defaults fail every colour check below, so missing
        // keys keep the layout's colours.
        sp=getSharedPreferences("KOK",MODE_PRIVATE  );
        editor=sp.edit();
        haberData1=sp.getString("HABERDATA1","");
        haberData2=sp.getString("HABERDATA2","");
        haberData3=sp.getString("HABERDATA3","");
        haberData4=sp.getString("HABERDATA4","");
        haberData5=sp.getString("HABERDATA5","0");

        // HABERDATA5 must hold a plain integer from 0 to 4, "0" until stored. Integer.parseInt
        // throws NumberFormatException for other text, and values above 4 fall outside haberLogolari.
        imageView183.setImageResource(haberLogolari[Integer.parseInt(haberData5)]);


        // These are separate if statements rather than else-if, but the codes exclude each other,
        // so at most one block runs. "1" gives white, "7" black, and the codes in between give
        // fixed hex shades to textView164 only.
        if (haberData3.equals("1")){
            textView164.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (haberData3.equals("2")){
            textView164.setTextColor(Color.parseColor("#A8A7AC"));
        }
        if (haberData3.equals("3")){
            textView164.setTextColor(Color.parseColor("#F79F1A"));
        }
        if (haberData3.equals("4")){
            textView164.setTextColor(Color.parseColor("#990000"));
        }

        if (haberData3.equals("5")){
            textView164.setTextColor(Color.parseColor("#FE7968"));
        }
        if (haberData3.equals("6")){
            textView164.setTextColor(Color.parseColor("#42740C"));
        }
        if (haberData3.equals("7")){
            textView164.setTextColor(Color.parseColor("#000000"));
        }


        // The same seven-code table applies to the four remaining text views together, driven by
        // HABERDATA4 instead of HABERDATA3; for example, "3" sets all four to #F79F1A.
        if (haberData4.equals("1")){
            textView165.setTextColor(Color.parseColor("#FFFFFF"));
            textView166.setTextColor(Color.parseColor("#FFFFFF"));
            textView167.setTextColor(Color.parseColor("#FFFFFF"));
            textView168.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (haberData4.equals("2")){
            textView165.setTextColor(Color.parseColor("#A8A7AC"));
            textView166.setTextColor(Color.parseColor("#A8A7AC"));
            textView167.setTextColor(Color.parseColor("#A8A7AC"));
            textView168.setTextColor(Color.parseColor("#A8A7AC"));
        }
        if (haberData4.equals("3")){
            textView165.setTextColor(Color.parseColor("#F79F1A"));
            textView166.setTextColor(Color.parseColor("#F79F1A"));
            textView167.setTextColor(Color.parseColor("#F79F1A"));
            textView168.setTextColor(Color.parseColor("#F79F1A"));
        }
        if (haberData4.equals("4")){
            textView165.setTextColor(Color.parseColor("#990000"));
            textView166.setTextColor(Color.parseColor("#990000"));
            textView167.setTextColor(Color.parseColor("#990000"));
            textView168.setTextColor(Color.parseColor("#990000"));
        }

        if (haberData4.equals("5")){
            textView165.setTextColor(Color.parseColor("#FE7968"));
            textView166.setTextColor(Color.parseColor("#FE7968"));
            textView167.setTextColor(Color.parseColor("#FE7968"));
            textView168.setTextColor(Color.parseColor("#FE7968"));
        }
        if (haberData4.equals("6")){
            textView165.setTextColor(Color.parseColor("#42740C"));
            textView166.setTextColor(Color.parseColor("#42740C"));
            textView167.setTextColor(Color.parseColor("#42740C"));
            textView168.setTextColor(Color.parseColor("#42740C"));
        }
        if (haberData4.equals("7")){
            textView165.setTextColor(Color.parseColor("#000000"));
            textView166.setTextColor(Color.parseColor("#000000"));
            textView167.setTextColor(Color.parseColor("#000000"));
            textView168.setTextColor(Color.parseColor("#000000"));
        }

        imageView185.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The address is the one read at creation. A tap hands it to whatever app handles
                // ACTION_VIEW for that URI, such as a browser for an http address.
                Uri linke=Uri.parse(haberData2);
                Intent intent=new Intent(Intent.ACTION_VIEW, linke);
                startActivity(intent);

            }
        });

    }
}
