/*
 * Shows one news card whose content and colours all come from HABERDATA keys in the "KOK"
 * preferences, set once in onCreate. HABERDATA5 indexes the logo array, HABERDATA2 picks the
 * headline string resource and HABERDATA1 is shown as text. HABERDATA4 colours the headline and
 * the fixed label, and HABERDATA3 colours the HABERDATA1 text. Both colour keys use the same
 * seven-entry code-to-colour table.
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

public class Haber1 extends AppCompatActivity {
    private SharedPreferences sp;
    private SharedPreferences.Editor e;
    private String haberData1;
    private String haberData2;
    private String haberData3;
    private String haberData4;
    private String haberData5;

    private ImageView imageView154;
    private TextView textView146,textView147,textView148;
    /**
     * Indexed by HABERDATA5; indexes 0 and 1 hold the same drawable, and 2 to 4 each hold a
     * different one.
     */
    int []haberLogolari={R.drawable.ic_haberbolum1,R.drawable.ic_haberbolum1,R.drawable.ic_haberbolum2,R.drawable.ic_haberbolum3,R.drawable.ic_haberbolum4};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haber1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        imageView154=findViewById(R.id.imageView154);
        textView146=findViewById(R.id.textView146);
        textView147=findViewById(R.id.textView147);
        textView148=findViewById(R.id.textView148);



        sp=getSharedPreferences("KOK", Context.MODE_PRIVATE);
        e=sp.edit();



        haberData1=sp.getString("HABERDATA1","");
        haberData2=sp.getString("HABERDATA2","");
        haberData3=sp.getString("HABERDATA3","");
        haberData4=sp.getString("HABERDATA4","");
        // Only this key defaults to "0", so the array lookup below works when nothing is stored;
        // the others default to "", which matches none of the branches.
        haberData5=sp.getString("HABERDATA5","0");

        // HABERDATA5 must be an integer string from 0 to 4 ("0" until it is stored); 5 or more is
        // out of the array.
        imageView154.setImageResource(haberLogolari[Integer.parseInt(haberData5)]);

        // The label is always set, while textView146 keeps its layout text unless HABERDATA2 is
        // "2", "3" or "4".
        textView148.setText(R.string.kazandirdigimizOran);
        if (haberData2.equals("2")) {textView146.setText(R.string.yapaZeka2macin);}
        if (haberData2.equals("3")) {textView146.setText(R.string.yapaZeka3macin);}
        if (haberData2.equals("4")) {textView146.setText(R.string.yapaZeka4macin);}
        textView147.setText(haberData1);
        // Codes "1" to "7" give both views the same colour, for example "3" sets both to #F79F1A;
        // any other value leaves the layout colours.
        if (haberData4.equals("1")) {
            textView146.setTextColor(Color.parseColor("#FFFFFF"));
            textView148.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (haberData4.equals("2")) {
            textView146.setTextColor(Color.parseColor("#A8A7AC"));
            textView148.setTextColor(Color.parseColor("#A8A7AC"));
        }
        if (haberData4.equals("3")) {
            textView146.setTextColor(Color.parseColor("#F79F1A"));
            textView148.setTextColor(Color.parseColor("#F79F1A"));}
        if (haberData4.equals("4")) {
            textView146.setTextColor(Color.parseColor("#990000"));
            textView148.setTextColor(Color.parseColor("#990000"));}
        if (haberData4.equals("5")) {
            textView146.setTextColor(Color.parseColor("#FE7968"));
            textView148.setTextColor(Color.parseColor("#FE7968"));}
        if (haberData4.equals("6")) {
            textView146.setTextColor(Color.parseColor("#42740C"));
            textView148.setTextColor(Color.parseColor("#42740C"));}
        if (haberData4.equals("7")) {
            textView146.setTextColor(Color.parseColor("#000000"));
            textView148.setTextColor(Color.parseColor("#000000"));}
        // Uses the same code-to-colour table as HABERDATA4 but applies it only to the HABERDATA1
        // text.
        if (haberData3.equals("1")) {
            textView147.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (haberData3.equals("2")) {
            textView147.setTextColor(Color.parseColor("#A8A7AC"));
        }
        if (haberData3.equals("3")) {
            textView147.setTextColor(Color.parseColor("#F79F1A"));}
        if (haberData3.equals("4")) {
            textView147.setTextColor(Color.parseColor("#990000"));}
        if (haberData3.equals("5")) {
            textView147.setTextColor(Color.parseColor("#FE7968"));}
        if (haberData3.equals("6")) {
            textView147.setTextColor(Color.parseColor("#42740C"));}
        if (haberData3.equals("7")) {
            textView147.setTextColor(Color.parseColor("#000000"));}

    }
}
