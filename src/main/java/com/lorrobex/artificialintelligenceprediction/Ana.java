/*
 * Shows the main menu. It loads saved slot values from the "KOK" preferences, posts one request to
 * the server, and saves the reply's fields back as the slot values. Three slot buttons send the
 * user to the intro, to the waiting screen, or to one of two result screens. The choice depends on
 * ACIKLAMA, the slot's server value and its stored QNISA value. The fourth button always opens
 * RTG.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Main menu. Its buttons stay hidden until the server answer arrives and coz() shows them. A
 * failed request, or a reply of fewer than four fields, leaves for BaglantiBasarisiz, so they
 * never appear in that case.
 */
public class Ana extends AppCompatActivity {

    //---------------------------------
    private ImageView imageView5, imageView6, imageView7, imageView8;

    private SharedPreferences sp;
    private SharedPreferences.Editor e;
    /**
     * aciklama is "0" until Aciklama1 stores "1". NNisa1, NNisa2 and NNisa4 are replaced by server
     * fields in coz. The qnisa values are only read here, never written.
     */
    private String aciklama, NNisa1, NNisa2, NNisa3, NNisa4,qnisa1,qnisa2,qnisa3,qnisa4, kodo,gelData,dilAlgilama;
    private AdView mAdView2;
    //---------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ana);

        imageView5 = findViewById(R.id.imageView5);
        imageView6 = findViewById(R.id.imageView6);
        imageView7 = findViewById(R.id.imageView7);
        imageView8 = findViewById(R.id.imageView8);

        imageView5.setVisibility(View.INVISIBLE);
        imageView6.setVisibility(View.INVISIBLE);
        imageView7.setVisibility(View.INVISIBLE);
        imageView8.setVisibility(View.INVISIBLE);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //----------------------------
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView2 = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest);
        //----------------------------

        //SHARED PREFS TANITALIM----------------------------------------
        sp=this.getSharedPreferences("KOK", MODE_PRIVATE);
        e=sp.edit();
        //SHARED PREFS TANITALIM----------------------------------------

        //BILGILERIMIZI PREFSDEN CEKELIM------------------------------------------------------------------
        aciklama=sp.getString("ACIKLAMA", "0");
        NNisa1=sp.getString("NNISA1", "");
        NNisa2=sp.getString("NNISA2", "");
        NNisa3=sp.getString("NNISA3", "");
        NNisa4=sp.getString("NNISA4", "");
        // When a QNISA key is absent it reads as "0", which matches a slot value of "0". That case
        // is sent to AnalizYapiliyor before the comparison is made.
        qnisa1=sp.getString("QNISA1", "0");
        qnisa2=sp.getString("QNISA2", "0");
        qnisa3=sp.getString("QNISA3", "0");
        qnisa4=sp.getString("QNISA4", "0");
        System.out.println("NNISALAR "+NNisa1+"-"+NNisa2+"-"+NNisa3+"-"+NNisa4);
        System.out.println("QNISALAR "+qnisa1+"-"+qnisa2+"-"+qnisa3+"-"+qnisa4);
        //BILGILERIMIZI PREFSDEN CEKELIM------------------------------------------------------------------
        istekGonder();
        // These lines print the same values as the lines above, because coz has not run yet at
        // this point.
        System.out.println("NNISALAR "+NNisa1+"-"+NNisa2+"-"+NNisa3+"-"+NNisa4);
        System.out.println("QNISALAR "+qnisa1+"-"+qnisa2+"-"+qnisa3+"-"+qnisa4);

        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding blocks repeat taps. In the intro branch this Ana is not finished, and
                // onRestart shows the button again when the user comes back to it.
                imageView5.setVisibility(View.INVISIBLE);

                // aciklama was read once in onCreate, so a change made by the intro screens is not
                // seen by this instance.
                if (aciklama.equals("0")){
                    Intent pnt = new Intent(Ana.this, Aciklama0.class);
                    startActivity(pnt);
                }else{
                     // A tap is only possible after coz has run, so NNisa1 here is server field 1
                     // and no longer the saved value.
                     if (NNisa1.equals("0")){//HENÜZ TAHMİN HESAPLANMAMIŞ DEMEKTİR
                         Intent pnt = new Intent(Ana.this, AnalizYapiliyor.class);
                         startActivity(pnt);
                         finish();
                     }else{//TAHMİN HAZIR DEMEKTİR

                         // NISA records which slot was chosen ("1", "2" or "4"). commit stores it
                         // synchronously before the next activity starts.
                         e.putString("NISA", "1");
                         e.commit();

                         // For example, field 1 "57" with a stored QNISA1 of "57" opens
                         // BirMacaBakBanner. With QNISA1 still at its default "0", it opens
                         // BirMacaBak instead.
                         if (NNisa1.equals(qnisa1)){//QNISA(LIK)NIN NNISA(PTT) ILE EŞIT OLMASINA BAKALIM
                             Intent pnt0 = new Intent(Ana.this, BirMacaBakBanner.class);
                             startActivity(pnt0);
                             finish();
                         }else{
                             Intent pnt0 = new Intent(Ana.this, BirMacaBak.class);
                             startActivity(pnt0);
                             finish();
                         }
                     }

                }

            }
        });// ImageView kapanış

        imageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView6.setVisibility(View.INVISIBLE);

                if (aciklama.equals("0")){
                    Intent pnt = new Intent(Ana.this, Aciklama0.class);
                    startActivity(pnt);
                }else{
                    if (NNisa2.equals("0")){//HENÜZ TAHMİN HESAPLANMAMIŞ DEMEKTİR
                        Intent pnt = new Intent(Ana.this, AnalizYapiliyor.class);
                        startActivity(pnt);
                        finish();
                    }else{//TAHMİN HAZIR DEMEKTİR

                        e.putString("NISA", "2");
                        e.commit();

                        if (NNisa2.equals(qnisa2)){//QNISA(LIK)NIN NNISA(PTT) ILE EŞIT OLMASINA BAKALIM
                            Intent pnt0 = new Intent(Ana.this, BirMacaBakBanner.class);
                            startActivity(pnt0);
                            finish();
                        }else {
                            Intent pnt0 = new Intent(Ana.this, BirMacaBak.class);
                            startActivity(pnt0);
                            finish();
                        }
                    }
                }

            }
        });// ImageView kapanış

        imageView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView7.setVisibility(View.INVISIBLE);

                if (aciklama.equals("0")){
                    Intent pnt = new Intent(Ana.this, Aciklama0.class);
                    startActivity(pnt);
                }else{
                    // This third button works with slot 4 (NNisa4, qnisa4, NISA "4"); slot 3 is
                    // not consulted by any button.
                    if (NNisa4.equals("0")){//HENÜZ TAHMİN HESAPLANMAMIŞ DEMEKTİR
                        Intent pnt = new Intent(Ana.this, AnalizYapiliyor.class);
                        startActivity(pnt);
                        finish();
                    }else{//TAHMİN HAZIR DEMEKTİR

                        e.putString("NISA", "4");
                        e.commit();

                        if (NNisa4.equals(qnisa4)){//QNISA(LIK)NIN NNISA(PTT) ILE EŞIT OLMASINA BAKALIM
                            Intent pnt0 = new Intent(Ana.this, BirMacaBakBanner.class);
                            startActivity(pnt0);
                            finish();
                        }else {
                            Intent pnt0 = new Intent(Ana.this, BirMacaBak.class);
                            startActivity(pnt0);
                            finish();
                        }
                    }
                }

            }
        });// ImageView kapanış

        imageView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView8.setVisibility(View.INVISIBLE);

                // This button ignores the intro flag and the server values.
                Intent pnt = new Intent(Ana.this, RTG.class);
                startActivity(pnt);
                finish();

            }
        });// ImageView kapanış

    }//======================================================================================

    /**
     * Posts to the prediction endpoint. A reply is cleaned and passed to coz; any Volley error
     * shows the error text and replaces this screen with BaglantiBasarisiz.
     */
    private void istekGonder() {

        StringRequest sr=new StringRequest(
                Request.Method.POST,
                "http://www.api-host.example/tahmin/allana.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply is trimmed, then every ï, » and ¿ is removed wherever it
                        // appears, not only at the start.
                        gelData=response.trim();
                        gelData=gelData.replaceAll("ï","");
                        gelData=gelData.replaceAll("»","");
                        gelData=gelData.replaceAll("¿","");
                        coz(gelData);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Ana.this,error.toString(),Toast.LENGTH_LONG).show();
                        System.out.println(error.toString());

                        Intent pnt = new Intent(Ana.this, BaglantiBasarisiz.class);
                        startActivity(pnt);
                        finish();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // The POST carries an empty form body; no stored values are sent.
                Map<String, String> par=new HashMap<String, String>();
                return par;
            }
        };
        // A new request queue is built on every call; it is only called once, from onCreate.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(sr);
    }//==========================================================================

    private void coz(String gelData) {
        System.out.println("GELEN DATA SS"+gelData);
        // Trailing empty fields are kept: "xæAæBæ" gives [x, A, B, ""]. Field 0 is never used.
        String[] myData = gelData.split("æ", -1);//BURADA AYIRACAK MYDATA TA 0 1 2 3 VARSA SORUN YOK

        for (int i = 0; i < myData.length; i++) {
            System.out.println("Gelen Veri " + i + " - " + myData[i]);
        }

        // For example, "xæ5" splits into 2 fields and fails here. "xæ0æ57æ12" has 4 fields and
        // passes.
        if (myData.length < 4) {
            startActivity(new Intent(Ana.this, BaglantiBasarisiz.class));
            finish();
            return;
        }

        imageView5.setVisibility(View.VISIBLE);
        imageView6.setVisibility(View.VISIBLE);
        imageView7.setVisibility(View.VISIBLE);
        imageView8.setVisibility(View.VISIBLE);

        // Server fields 1, 2 and 3 fill slots 1, 2 and 4 in that order; fields after index 3 are
        // ignored.
        NNisa1=myData[1];
        NNisa2=myData[2];
        NNisa4=myData[3];

        e.putString("NNISA1", NNisa1);
        e.putString("NNISA2", myData[2]);
        // NNISA3 is cleared to an empty string on every successful reply.
        e.putString("NNISA3", "");
        e.putString("NNISA4", myData[3]);
        e.commit();

    }//=======================================================================

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the intro comes here; the slot buttons show again once the reply is in.
        if (gelData != null) {
            imageView5.setVisibility(View.VISIBLE);
            imageView6.setVisibility(View.VISIBLE);
            imageView7.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back is consumed, so it never leaves this screen; other keys get their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }//=====================================


}
