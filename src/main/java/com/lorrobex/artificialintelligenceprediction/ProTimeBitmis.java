/*
 * Shows the activity_pro_time_bitmis layout in portrait and registers a click listener on
 * imageView127 whose body is empty, so taps on that image are accepted and do nothing.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class ProTimeBitmis extends AppCompatActivity {

    private ImageView imageView127;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_time_bitmis);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        imageView127=findViewById(R.id.imageView127);

        imageView127.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
