/*
 * Runs the second intro screen, with two exits. One marks the intro as seen in the shared "KOK"
 * preferences and opens BirMacaBak. The other returns to Ana without marking it. Both exits finish
 * this activity.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Aciklama1 extends AppCompatActivity {

    //----------------------------------
    private ImageView imageView26, imageView27;
    private SharedPreferences sp;
    private SharedPreferences.Editor e;
    //----------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aciklama1);

        imageView26 = findViewById(R.id.imageView26);
        imageView27 = findViewById(R.id.imageView27);

        // This is the same "KOK" preferences file that Ana and Ayrim read and write.
        sp=this.getSharedPreferences("KOK", MODE_PRIVATE);
        e=sp.edit();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        imageView27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the button blocks a second tap while the next activity starts.
                imageView27.setVisibility(View.INVISIBLE);
                // Ana reads ACIKLAMA only in its onCreate, so only an Ana created after this write
                // sees "1". commit writes synchronously, so the value is stored before the next
                // activity starts.
                e.putString("ACIKLAMA", "1");
                e.commit();

                Intent pnt = new Intent(Aciklama1.this, BirMacaBak.class);
                startActivity(pnt);
                finish();
            }
        });// ImageView kapanış

        imageView26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView26.setVisibility(View.INVISIBLE);
                // This opens a fresh Ana, which reloads ACIKLAMA; on this path ACIKLAMA has not
                // been set, so it still reads "0" unless an earlier run stored "1".
                Intent pnt = new Intent(Aciklama1.this, Ana.class);
                startActivity(pnt);
                finish();
            }
        });// ImageView kapanış

    }//====================================================
}
