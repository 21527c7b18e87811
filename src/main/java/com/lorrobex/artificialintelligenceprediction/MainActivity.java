/*
 * Splash screen that waits BEKLEME milliseconds (1500), then opens Ayrim or Ana depending on the
 * stored KODO value, and finishes itself so the back key does not return here.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
	private static int BEKLEME = 1500;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				SharedPreferences sp = getSharedPreferences("KOK", MODE_PRIVATE);
				// A missing KODO key defaults to "0", so a first run goes to Ayrim; any other
				// stored value goes to Ana.
				String kodo = sp.getString("KODO", "0");
				if(kodo.equals("0")){
					Intent i=new Intent(MainActivity.this, Ayrim.class);
					startActivity(i);
					finish();
				}
				else{
					Intent i=new Intent(MainActivity.this, Ana.class);
					startActivity(i);
					finish();
				}
			}
		}, BEKLEME);
    }

}
