/*
 * Shows the connection-failed screen that Ana opens after a request error or a short reply. Back
 * sends the user to a fresh Ana, which tries the request again.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

//SİMDİ SERVERA BAĞLANAMIYORUZ DAHA SONRA YİNE DENENEBİLESİNER ANLAMINDA
public class BaglantiBasarisiz extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baglanti_basarisiz);
    }//================================

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // A new Ana is started rather than going back to the previous one, because Ana
            // finished itself before opening this screen.
            Intent pnt = new Intent(BaglantiBasarisiz.this, Ana.class);
            startActivity(pnt);
            finish();
        }
        // Every key is consumed, so keys other than back do nothing here.
        return (true);
    }//=====================================================

}
