/*
 * Screen whose only working action is the imageView117 tap, which opens ProTimeGeriYukle.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class ProTimeHicYok extends AppCompatActivity {

    private ImageView imageView115,imageView117;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_time_hic_yok);
        //Ekran Portrait Kullanımı İçin
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        imageView115=findViewById(R.id.imageView115);
        imageView117=findViewById(R.id.imageView117);

        imageView115.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        imageView117.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ProTimeHicYok.this,ProTimeGeriYukle.class);
                startActivity(intent);
                // finish runs after startActivity, so this screen leaves the back stack and going
                // back from ProTimeGeriYukle skips it.
                finish();
            }
        });
    }
}
