/*
 * Shows the static activity_sozlesme layout; it has no logic, data loading or navigation of its
 * own.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Sozlesme extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sozlesme);
    }
}
