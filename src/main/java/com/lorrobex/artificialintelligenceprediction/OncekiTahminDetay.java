/*
 * Shows the details of one earlier prediction fetched from a server. onCreate hides the optional
 * icons and labels, starts the Mobile Ads SDK, loads a banner, reads TAHMINID and DIL from the
 * "KOK" preferences, and calls istekGonder, which posts them as "tahminid" and "dil". The reply is
 * cleaned of stray characters and passed to coz, which splits it on "æ" and needs at least 11
 * fields. In coz, field 2 and field 8 each pick one of two icon sets, fields 1 and 3 give an age
 * in days, and field 4 picks an event icon and optional total text. Fields 5, 7, 9 and 10 fill the
 * labels.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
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

public class OncekiTahminDetay extends AppCompatActivity {

    private ImageView imageView106, imageView107, imageView110, imageView111;
    private TextView textView90, textView91, textView92, textView93, textView94, textView95, textView96, textView97;
    private String gelData, tahminID, tur, dil;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    private AdView mAdView;

   /**
    * There are 32 entries, with ic_olaylar1 at both 0 and 1, so from 1 upward the event code in
    * field 4 matches the drawable number; for example, "12" shows ic_olaylar12. Codes 0 to 31 are
    * in range.
    */
   int olayIkonlari[]={R.drawable.ic_olaylar1,R.drawable.ic_olaylar1, R.drawable.ic_olaylar2, R.drawable.ic_olaylar3,R.drawable.ic_olaylar4,
           R.drawable.ic_olaylar5, R.drawable.ic_olaylar6, R.drawable.ic_olaylar7, R.drawable.ic_olaylar8,R.drawable.ic_olaylar9,R.drawable.ic_olaylar10, R.drawable.ic_olaylar11, R.drawable.ic_olaylar12, R.drawable.ic_olaylar13,R.drawable.ic_olaylar14,
           R.drawable.ic_olaylar15, R.drawable.ic_olaylar16, R.drawable.ic_olaylar17, R.drawable.ic_olaylar18,R.drawable.ic_olaylar19, R.drawable.ic_olaylar20, R.drawable.ic_olaylar21, R.drawable.ic_olaylar22,
           R.drawable.ic_olaylar23, R.drawable.ic_olaylar24, R.drawable.ic_olaylar25, R.drawable.ic_olaylar26,R.drawable.ic_olaylar27,R.drawable.ic_olaylar28, R.drawable.ic_olaylar29, R.drawable.ic_olaylar30, R.drawable.ic_olaylar31};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onceki_tahmin_detay);

        imageView106=findViewById(R.id.imageView106);
        // Each conditional view starts invisible, and coz reveals it only when its field matches,
        // so an unknown code leaves that view hidden.
        imageView106.setVisibility(View.INVISIBLE);
        imageView107=findViewById(R.id.imageView107);
        imageView107.setVisibility(View.INVISIBLE);
        imageView111=findViewById(R.id.imageView111);
        imageView111.setVisibility(View.INVISIBLE);
        imageView110=findViewById(R.id.imageView110);
        imageView110.setVisibility(View.INVISIBLE);
        textView90=findViewById(R.id.textView90);
        textView90.setVisibility(View.INVISIBLE);
        textView91=findViewById(R.id.textView91);
        textView91.setVisibility(View.INVISIBLE);
        textView95=findViewById(R.id.textView95);
        textView95.setVisibility(View.INVISIBLE);
        textView96=findViewById(R.id.textView96);
        textView96.setVisibility(View.INVISIBLE);

        textView92=findViewById(R.id.textView92);
        textView93=findViewById(R.id.textView93);
        textView97=findViewById(R.id.textView97);
        // Cleared so it stays blank unless field 4 is "30" or "31".
        textView97.setText("");
        textView94=findViewById(R.id.textView94);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(OncekiTahminDetay.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        sp=getSharedPreferences("KOK",MODE_PRIVATE  );
        editor=sp.edit();
        // If a key is missing, an empty string is posted for it.
        tahminID=sp.getString("TAHMINID", "");
        tur=sp.getString("TUR", "");
        dil=sp.getString("DIL", "");
        System.out.println(tahminID);

        istekGonder();
    }

    private void istekGonder(){

        // Volley runs the response and error listeners on the main thread, so coz updates views
        // directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://www.predictions.example/tahmin/oncekitahminlerdetay.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        gelData=response.trim();
                        gelData = gelData.replaceAll("ï", "");
                        gelData = gelData.replaceAll("»", "");
                        gelData = gelData.replaceAll("¿", "");

                        coz(gelData);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(OncekiTahminDetay.this, error.toString(),Toast.LENGTH_LONG).show();
                        System.out.println(error.toString());
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley sends this map as the POST form body, carrying the prediction id and
                // language read in onCreate.
                Map<String, String> params = new HashMap<>();
                params.put("tahminid", tahminID);
                params.put("dil", dil);

                return params;
            }
        };

        Volley.newRequestQueue(OncekiTahminDetay.this).add(stringRequest);

    }

    private void coz(String gelData2) {
        System.out.println("GELEN DATA SS" + gelData2);
        String[] gd2 = gelData2.split("æ");

        for(int i=0; i < gd2.length; i++){
            System.out.println("Gelen Veri "+i+" - "+gd2[i]);
        }

        // coz reads fields up to index 10, so a shorter reply returns before touching any view and
        // everything stays hidden.
        if (gd2.length < 11) {
            return;
        }

        // Codes in field 2 other than "1" and "2" show no icon or label; the same holds for field
        // 8 below.
        if (gd2[2].equals("1")){
            imageView106.setVisibility(View.VISIBLE);
            imageView106.setImageResource(R.drawable.ic_topfutbol50);
            textView90.setVisibility(View.VISIBLE);
        }
        if (gd2[2].equals("2")){
            imageView106.setVisibility(View.VISIBLE);
            imageView106.setImageResource(R.drawable.ic_topbasket50);
            textView91.setVisibility(View.VISIBLE);
        }
        if (gd2[8].equals("1")){
            imageView107.setVisibility(View.VISIBLE);
            imageView107.setImageResource(R.drawable.ic_durum1);
            imageView111.setVisibility(View.VISIBLE);
            imageView111.setImageResource(R.drawable.ic_oranalt);
            textView95.setVisibility(View.VISIBLE);
        }
        if (gd2[8].equals("2")){
            imageView107.setVisibility(View.VISIBLE);
            imageView107.setImageResource(R.drawable.ic_durum2);
            imageView111.setVisibility(View.VISIBLE);
            imageView111.setImageResource(R.drawable.ic_oranalt2);
            textView96.setVisibility(View.VISIBLE);
        }
        // Fields 1 and 3 are treated as seconds, so dividing their difference by 86400 gives whole
        // days truncated toward zero. A difference of 200000 gives 2 and "2 Day(s) Ago", and 90000
        // gives 1 and "Yesterday". A non-numeric field returns here, after the icons above are
        // shown but before any text is set. A difference more than one day negative matches no
        // branch and leaves textView92 unchanged.
        Long fark;
        try {
            fark=Long.parseLong(gd2[1])-Long.parseLong(gd2[3]);
        } catch (NumberFormatException e) {
            return;
        }
        Long fark2=fark/86400;

        if (fark2==0){
            textView92.setText("Today");
        }
        if (fark2==1){
            textView92.setText("Yesterday");
        }
        if (fark2>1){
            textView92.setText(fark2+" Day(s) Ago");
        }

        textView93.setText(gd2[9] + " - " + gd2[10]);
        System.out.println(fark2+" gecen zaman");

        // A non-numeric field 4 becomes -1, so the range check skips the icon without leaving the
        // method and the text steps below still run.
        int olay;
        try {
            olay=Integer.parseInt(gd2[4]);
        } catch (NumberFormatException e) {
            olay=-1;
        }
        if (olay >= 0 && olay < olayIkonlari.length) {
            imageView110.setVisibility(View.VISIBLE);
            imageView110.setImageResource(olayIkonlari[olay]);
        }

        // Codes 30 and 31 also get a text line built from field 5; for example, field 5 "2.5" with
        // code 30 gives "Total 2.5 Under".
        if (gd2[4].equals("30")){
            textView97.setText("Total " +  gd2[5]+" Under");
        }
        if (gd2[4].equals("31")){
            textView97.setText("Total " +  gd2[5]+" Over");
        }

        textView94.setText(gd2[7]);

    }

}
