/*
 * Confirmation screen that shows the BIZIMEMAIL value saved by ProTimeIstek in preferences "KOK",
 * or an empty text if none. Both a tap on imageView146 and the back key start Ana and finish this
 * screen, so it does not stay under Ana.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ProTimeIstekAlindi extends AppCompatActivity {

    private TextView textView137;
    private ImageView imageView146;
    private SharedPreferences sp;
    private SharedPreferences.Editor e;
    private String bizimEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_time_istek_alindi);
        //Ekran Portrait Kullanımı İçin
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        textView137=findViewById(R.id.textView137);
        imageView146=findViewById(R.id.imageView146);
        //SharedPreferences Tanımlama
        sp=getSharedPreferences("KOK",MODE_PRIVATE);
        e=sp.edit();
        bizimEmail=sp.getString("BIZIMEMAIL","");
        // The value is read once in onCreate, so a later change to BIZIMEMAIL is not reflected
        // while this screen stays open.
        textView137.setText(bizimEmail);

        imageView146.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Burası direkt Ana uygulamaya geçiş yapacak
                Intent intent=new Intent(ProTimeIstekAlindi.this,Ana.class);
                startActivity(intent);
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // The default back handling closes this screen; Ana is started right after, so back leads
        // to Ana and not to whatever screen was below.
        super.onBackPressed();
        startActivity(new Intent(ProTimeIstekAlindi.this,Ana.class));
        finish();
    }
}
