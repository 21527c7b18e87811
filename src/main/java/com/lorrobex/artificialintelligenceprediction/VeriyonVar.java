/*
 * Shows a screen whose single image, when tapped, opens a fixed store-listing URL through an
 * ACTION_VIEW intent, so the system picks the app that displays it.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class VeriyonVar extends AppCompatActivity {

    private ImageView imageView242;
    private String guncellemeLink;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById runs; otherwise the lookup returns null and
        // setting the listener throws.
        setContentView(R.layout.activity_veriyon_var);

        imageView242=findViewById(R.id.imageView242);


        guncellemeLink="https://play.google.com/store/apps/details?id=com.lorrobex.artificialintelligenceprediction";



        imageView242.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri= Uri.parse(guncellemeLink);
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                // If no installed app handles the URL, startActivity throws
                // ActivityNotFoundException, which nothing here catches.
                startActivity(intent);

            }
        });
    }
}
