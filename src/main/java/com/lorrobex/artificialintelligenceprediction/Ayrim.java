/*
 * Runs the entry screen that sets up first-use preferences. On creation it builds a random code:
 * 32 characters drawn from 36 digits and capital letters, followed by the current time in
 * milliseconds. The code and default flags are stored only when the user taps the start image,
 * which then opens Ana. A second image opens Sozlesme on top of this screen.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class Ayrim extends AppCompatActivity {

    //---------------------------------
    private static int BEKLEME = 100;
    private SharedPreferences sp;
    private SharedPreferences.Editor e;
    private String user, sifre, gelData,email,kodo;
    private ImageView imageView4, imageView152;
    //---------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayrim);

        imageView4 = findViewById(R.id.imageView4);
        imageView152 = findViewById(R.id.imageView152);

        sp=this.getSharedPreferences("KOK", MODE_PRIVATE);
        e=sp.edit();

        //BILGILERMIZI PREFSDEN CEKELIM
        user=sp.getString("USER", "");
        sifre=sp.getString("SIFRE", "");
        email=sp.getString("EMAIL", "");

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 32 rastgele karakter + zaman damgası
        Random rnd = new Random();
        // The array has 36 entries, so nextInt(36) can pick any of them with equal chance.
        String[] kod = new String[]{"0","1","2","3","4","5","6","7","8","9",
                "Q","W","E","R","T","Y","U","I","O","P",
                "A","S","D","F","G","H","J","K","L","Z",
                "X","C","V","B","N","M"};
        kodo = "";
        // Every pass appends one character, giving exactly 32 random characters before the
        // timestamp.
        for (int j=0;j<32;j++){
            kodo=kodo+kod[rnd.nextInt(36)];
        }
        long tsLong = System.currentTimeMillis();
        // The millisecond count is appended as decimal digits, so the full code is 32 characters
        // plus those digits.
        kodo=kodo+tsLong;
        System.out.println(kodo);

        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the image blocks a second tap while Ana starts.
                imageView4.setVisibility(View.INVISIBLE);

                // The same "KOK" preferences are fetched again, and the values go through a new
                // editor.
                sp = getSharedPreferences("KOK", MODE_PRIVATE);
                e = sp.edit();
                // The code was built in onCreate, so it is saved only if the user taps; leaving
                // without a tap stores nothing.
                e.putString("KODO", kodo);
                // DIL becomes "1", and FLASHID1 to FLASHID10 are all reset to "0". A single commit
                // writes them together.
                e.putString("DIL","1");
                e.putString("FLASHID1","0");
                e.putString("FLASHID2","0");
                e.putString("FLASHID3","0");
                e.putString("FLASHID4","0");
                e.putString("FLASHID5","0");
                e.putString("FLASHID6","0");
                e.putString("FLASHID7","0");
                e.putString("FLASHID8","0");
                e.putString("FLASHID9","0");
                e.putString("FLASHID10","0");
                e.commit();
                Intent pnt1 = new Intent(Ayrim.this, Ana.class);
                startActivity(pnt1);
                finish();

            }//Onclick
        });// ImageView kapanış

        imageView152.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This activity is not finished, so back from Sozlesme returns here.
                Intent pnt = new Intent(Ayrim.this, Sozlesme.class);
                startActivity(pnt);

            }//Onclick
        });// ImageView kapanış

    }//=======================================================

}
