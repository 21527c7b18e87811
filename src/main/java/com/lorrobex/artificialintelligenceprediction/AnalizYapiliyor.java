/*
 * Shows the "prediction in progress" screen. Back returns to a new Ana instance.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

//Tahmin Yapılıyor, İşlem Sürüyor

public class AnalizYapiliyor extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analiz_yapiliyor);

    }//===================================

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts a fresh Ana, which sends a new server request, and then finishes this
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            Intent pnt = new Intent(AnalizYapiliyor.this, Ana.class);
            startActivity(pnt);
            finish();
        }
        // Returning true for every key consumes all key presses here, not just back.
        return (true);
    }//=================================================================================

}
