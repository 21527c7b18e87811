/*
 * Opens the first intro screen, and a tap on its image moves on to Aciklama1.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Aciklama0 extends AppCompatActivity {

    //----------------------------------
    private ImageView imageView25;
    //----------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aciklama0);

        imageView25 = findViewById(R.id.imageView25);

        imageView25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished, so pressing back from Aciklama1 returns here.
                Intent pnt0 = new Intent(Aciklama0.this, Aciklama1.class);
                startActivity(pnt0);
            }
        });// ImageView kapanış

    }//====================================================
}
