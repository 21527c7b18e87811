/*
 * Shows a single match prediction screen, filled in from the server after an interstitial ad.
 * onCreate hides most views, reads the saved selection and language, and loads an ad. Once the ad
 * is shown, or fails to load, istekGonder posts the language and selection to the server. coz
 * splits the reply on "æ" and uses the fields to choose which labels appear and what text they
 * show, then starts a one-second countdown. The Timer thread hands each tick to the main-thread
 * Handler, which runs yapi, and the back key, the failure paths and onDestroy all cancel that
 * timer.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class BirMacaBak extends AppCompatActivity {
    private ImageView imageView14; //nisa leblarına göre logo
    private ImageView imageView16; // vip
    private ImageView imageView15; //devamsta
    private TextView textView37;   //VIP - yazısı
    private TextView textView9; //düşme süresi
    private TextView textView10; //bahis isme göre
    private TextView textView20; //bahis isme göre
    private TextView textView21; //bahis isme göre
    private TextView textView22; //bahis isme göre
    private TextView textView23; // tahmin ısme göre
    private TextView textView24; // tahmin ısme göre
    private TextView textView25; // tahmin ısme göre
    private TextView textView26; // tahmin ısme göre
    private TextView textView27; // tahmin ısme göre
    private TextView textView28; // tahmin ısme göre
    private TextView textView29; // tahmin ısme göre
    private TextView textView30; // tahmin ısme göre
    private TextView textView31; // tahmin ısme göre
    private TextView textView32; // tahmin ısme göre
    private TextView textView33; // tahmin ısme göre
    private TextView textView34; // tahmin ısme göre
    private TextView textView35; // tahmin ısme göre
    private TextView textView36; // tahmin ısme göre
    private TextView textView11; // takım1
    private TextView textView12; // takım2
    private ImageView imageView17; // mac kbitti
    private ImageView imageView18; // mac basladi
    private TextView textView14; // canlı
    private TextView textView38; // sonucdak
    private ImageView imageView19; // Lig Image
    private TextView textView13; //Lig yazısı
    private ImageView imageView20; //Face
    private TextView textView16;   //info 1
    private TextView textView17;   //info 2
    private String dilAlgilama;
    /**
     * Server's "now" value in seconds, from field 1 of the reply; it is only meaningful together
     * with macZaman.
     */
    private Integer suAn;
    /**
     * Server's match time in seconds, from field 4; the countdown starts at macZaman minus suAn.
     */
    private Integer macZaman;

    private String gelData;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Local wall-clock second at which the reply was parsed, so yapi can subtract the seconds that
     * have passed since then.
     */
    private Long ilkStartTime;
    /**
     * Background timer that drives the countdown; it is set to null after cancel because a
     * cancelled Timer cannot be scheduled again.
     */
    private Timer timer = new Timer();
    /**
     * Created while the activity is being constructed on the main thread, so Runnables posted to
     * it run on the UI thread.
     */
    private Handler handler = new Handler();
    private String nisa;
    /**
     * Values copied into the matching QNISA key by coz, but only when the ad was actually shown.
     */
    private String nnisa1,nnisa2,nnisa3,nnisa4; //nisa system kontrol
    private String qnisa1,qnisa2,qnisa3,qnisa4; //nisa system kontrol
    private String saatStr,dakikaStr,saniyeStr;
    /**
     * Holds the loaded ad only between load and show; it is cleared as soon as the ad appears.
     */
    private InterstitialAd mInterstitialAd;
    private String gunStr;
    /**
     * Stays 1 unless the ad fails to load or fails to show; coz saves the QNISA value only while
     * it is 1.
     */
    private Integer reklamKaydet=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bir_maca_bak);


        // Everything that depends on the server reply starts invisible, and coz reveals only the
        // views its fields select.
        imageView14= findViewById(R.id.imageView14);
        imageView16= findViewById(R.id.imageView16);
        imageView16.setVisibility(View.INVISIBLE);
        imageView15= findViewById(R.id.imageView15);
        imageView15.setVisibility(View.INVISIBLE);
        textView37 = findViewById(R.id.textView37);


        textView9 = findViewById(R.id.textView9);
        textView10 = findViewById(R.id.textView10);
        textView20 = findViewById(R.id.textView20);
        textView21 = findViewById(R.id.textView21);
        textView22 = findViewById(R.id.textView22);
        textView10.setVisibility(View.INVISIBLE);
        textView20.setVisibility(View.INVISIBLE);
        textView21.setVisibility(View.INVISIBLE);
        textView22.setVisibility(View.INVISIBLE);

        textView23 = findViewById(R.id.textView23);
        textView24 = findViewById(R.id.textView24);
        textView25 = findViewById(R.id.textView25);
        textView26 = findViewById(R.id.textView26);
        textView27 = findViewById(R.id.textView27);
        textView28 = findViewById(R.id.textView28);
        textView29 = findViewById(R.id.textView29);
        textView30 = findViewById(R.id.textView30);
        textView31 = findViewById(R.id.textView31);
        textView32 = findViewById(R.id.textView32);
        textView33 = findViewById(R.id.textView33);
        textView34 = findViewById(R.id.textView34);
        textView35 = findViewById(R.id.textView35);
        textView36 = findViewById(R.id.textView36);
        textView23.setVisibility(View.INVISIBLE);
        textView24.setVisibility(View.INVISIBLE);
        textView25.setVisibility(View.INVISIBLE);
        textView26.setVisibility(View.INVISIBLE);
        textView27.setVisibility(View.INVISIBLE);
        textView28.setVisibility(View.INVISIBLE);
        textView29.setVisibility(View.INVISIBLE);
        textView30.setVisibility(View.INVISIBLE);
        textView31.setVisibility(View.INVISIBLE);
        textView32.setVisibility(View.INVISIBLE);
        textView33.setVisibility(View.INVISIBLE);
        textView34.setVisibility(View.INVISIBLE);
        textView35.setVisibility(View.INVISIBLE);
        textView36.setVisibility(View.INVISIBLE);

        textView11 = findViewById(R.id.textView11);
        textView12 = findViewById(R.id.textView12);

        imageView17= findViewById(R.id.imageView17);
        imageView18= findViewById(R.id.imageView18);
        imageView17.setVisibility(View.INVISIBLE);
        imageView18.setVisibility(View.INVISIBLE);

        textView14 = findViewById(R.id.textView14);
        textView38 = findViewById(R.id.textView38);
        textView14.setVisibility(View.INVISIBLE);
        textView38.setVisibility(View.INVISIBLE);

        imageView19= findViewById(R.id.imageView19);
        textView13 = findViewById(R.id.textView13);
        imageView19.setVisibility(View.INVISIBLE);
        textView13.setVisibility(View.INVISIBLE);

        imageView20= findViewById(R.id.imageView20);
        textView16 = findViewById(R.id.textView16);
        textView17 = findViewById(R.id.textView17);
        imageView20.setVisibility(View.INVISIBLE);
        textView16.setVisibility(View.INVISIBLE);
        textView17.setVisibility(View.INVISIBLE);

        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Two-letter language code, for example "tr"; it is sent to the server and decides whether
        // the sponsor flag is read from field 13 or field 12.
        dilAlgilama= Locale.getDefault().getLanguage();

        // Private preferences file shared with other screens through the NISA, NNISA and QNISA
        // keys.
        prefs=getSharedPreferences("KOK", MODE_PRIVATE);
        editor=prefs.edit();

        nisa=prefs.getString("NISA","");
        nnisa1=prefs.getString("NNISA1","");
        nnisa2=prefs.getString("NNISA2","");
        nnisa3=prefs.getString("NNISA3","");
        nnisa4=prefs.getString("NNISA4","");
        // QNISA values default to "0" rather than "", unlike the other keys.
        qnisa1=prefs.getString("QNISA1","0");
        qnisa2=prefs.getString("QNISA2","0");
        qnisa3=prefs.getString("QNISA3","0");
        qnisa4=prefs.getString("QNISA4","0");


        System.out.println("NISA "+nisa);
        System.out.println("DİL ALGILAMA ");
        System.out.println("NNISALAR "+nnisa1+"-"+nnisa2+"-"+nnisa3+"-"+nnisa4);
        System.out.println("QNISALAR "+qnisa1+"-"+qnisa2+"-"+qnisa3+"-"+qnisa4);

        System.out.println(Locale.getDefault().getLanguage());

        // Picks the header logo from the saved selection; any other value leaves the layout's
        // default image.
        if (nisa.equals("1")){
            imageView14.setImageResource(R.drawable.sectimlogo1);
        }

        if (nisa.equals("2")){
            imageView14.setImageResource(R.drawable.sectimlogo2);
        }

        if (nisa.equals("4")){
            imageView14.setImageResource(R.drawable.sectimlogo3);
        }



        // Tapping the sponsor image opens SponsorYonlendirme and closes this screen, so back will
        // not return here.
        imageView20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imageView20.setVisibility(View.INVISIBLE);
                Intent intent=new Intent(BirMacaBak.this,SponsorYonlendirme.class);
                startActivity(intent);
                finish();
            }
        });



        // Load Google AdMob add start
        AdRequest adRequest = new AdRequest.Builder().build();
        // The data request is not sent here; it waits for the ad callbacks below, so the screen
        // stays empty until the ad is shown or has failed to load.
        InterstitialAd.load(this,      "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        System.out.println("REKLAM YÜKLENDİ");

                        // The callback must be attached before show() so that the show and failure
                        // events below are received.
                        mInterstitialAd.setFullScreenContentCallback(  new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                System.out.println("Reklamdaki Kapat Tıklandı");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError error) {
                                super.onAdFailedToShowFullScreenContent(error);
                                System.out.println("Reklam da Hata var");
                                // Marks the ad as not shown, then tekrarAc restarts this activity;
                                // the new instance loads another ad with its own flag set back to
                                // 1.
                                reklamKaydet=0;
                                tekrarAc();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                // Clears the reference so the same ad is not shown twice, and
                                // sends the request while the ad covers the screen.
                                mInterstitialAd = null;
                                System.out.println("Reklam Gösterimi Başladı");
                                istekGonder();
                            }
                        });
                        // Shows the ad as soon as it loads, with no user action.
                        mInterstitialAd.show(BirMacaBak.this);
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        System.out.println("REKLAM HATA");
                        mInterstitialAd = null;
                        // A failed load still fetches the data, but coz will not save the QNISA
                        // value.
                        reklamKaydet=0;
                        istekGonder();
                    }
                });
        // Load Google AdMob add end


    }  // bitti ONCREATE



    /**
     * Sends a form-encoded POST carrying the language and selection, and passes the reply to coz
     * on the main thread. Any network error shows a toast and moves to BaglantiBasarisiz.
     */
    private void istekGonder() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://api.example/tahmin/allmacbak.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        gelData=response.trim();

                        // Removes these three characters anywhere in the text, not just at the
                        // start, so the field values must never contain them.
                        gelData = gelData.replaceAll("ï","");
                        gelData = gelData.replaceAll("»","");
                        gelData = gelData.replaceAll("¿","");

                        coz(gelData);

                    }
                },
                new Response.ErrorListener()         {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Toast.makeText(BirMacaBak.this, error.toString(), Toast.LENGTH_LONG).show();
                        System.out.println(error.toString());
                            Intent intent=new Intent(BirMacaBak.this,BaglantiBasarisiz.class);
                            startActivity(intent);
                        finish();
                    }
                }){
            @Override
            protected Map<String, String> getParams() {
                // Volley sends these as the POST body; nisa may be "" if nothing was saved.
                Map<String, String> parametres = new HashMap<>();
                parametres.put("dil",dilAlgilama);
                parametres.put("nisa",nisa);
                return parametres;
            }
        };

        // A new queue is created on each call; this screen calls it once per ad outcome.
        RequestQueue requestQueue2 = Volley.newRequestQueue(this);
        requestQueue2.add(stringRequest);


    }



    /**
     * Parses the "æ"-separated reply and fills the screen. It checks the field count and parses
     * both numbers before touching any view, so a bad reply goes to the failure screen without
     * leaving half the screen shown.
     */
    private void coz(String gelData) {
        System.out.println("GELEN DATA SS"+gelData);
        String[] dizi =gelData.split("æ");
        for(int i=0 ; i< dizi.length ; i++ ){
            System.out.println("Gelen Veri "+i+" - "+dizi[i]);
        }

        // Turkish needs 14 fields because index 13 is read later, and other languages read index
        // 12; both counts cover the fixed indices up to 11.
        int gerekliAlan = dilAlgilama.equals("tr") ? 14 : 13;
        if (dizi.length < gerekliAlan) {
            baglantiBasarisiz();
            return;
        }
        int gelSuAn;
        int gelMacZaman;
        try {
            // Example: "x" in field 1 throws NumberFormatException and leads to baglantiBasarisiz.
            gelSuAn = Integer.parseInt(dizi[1]);
            gelMacZaman = Integer.parseInt(dizi[4]);
        } catch (NumberFormatException e) {
            baglantiBasarisiz();
            return;
        }


        if (dizi[3].equals("1")){
            //Vip
            imageView16.setVisibility(View.VISIBLE);
        }
        imageView15.setVisibility(View.VISIBLE);
        // Taken in seconds so it subtracts directly from the server values in yapi.
        ilkStartTime=(System.currentTimeMillis()/1000);
        suAn= gelSuAn;
        macZaman= gelMacZaman;


        // Field 5 selects one bet label and one prediction label. Example: "3" shows textView10
        // and textView23 with the second team name from field 11, and "4" to "6" show fixed texts.
        // A value outside 1 to 18 shows neither label.
        if (dizi[5].equals("1")){
            textView10.setVisibility(View.VISIBLE);
            textView23.setVisibility(View.VISIBLE);
            textView23.setText(dizi[10]);
        }
        if (dizi[5].equals("2")){
            textView10.setVisibility(View.VISIBLE);
            textView24.setVisibility(View.VISIBLE);
        }
        if (dizi[5].equals("3")){
            textView10.setVisibility(View.VISIBLE);
            textView23.setVisibility(View.VISIBLE);
            textView23.setText(dizi[11]);
        }
        if (dizi[5].equals("4")){
            textView20.setVisibility(View.VISIBLE);
            textView23.setVisibility(View.VISIBLE);
            textView23.setText("1X");
        }
        if (dizi[5].equals("5")){
            textView20.setVisibility(View.VISIBLE);
            textView23.setVisibility(View.VISIBLE);
            textView23.setText("X2");
        }
        if (dizi[5].equals("6")){
            textView20.setVisibility(View.VISIBLE);
            textView23.setVisibility(View.VISIBLE);
            textView23.setText("12");
        }
        if (dizi[5].equals("7")){
            textView21.setVisibility(View.VISIBLE);
            textView25.setVisibility(View.VISIBLE);
        }
        if (dizi[5].equals("8")){
            textView21.setVisibility(View.VISIBLE);
            textView26.setVisibility(View.VISIBLE);
        }
        if (dizi[5].equals("9")){
            textView22.setVisibility(View.VISIBLE);
            textView27.setVisibility(View.VISIBLE);
        }
        if (dizi[5].equals("10")){
            textView22.setVisibility(View.VISIBLE);
            textView28.setVisibility(View.VISIBLE);
        }
        if (dizi[5].equals("11")){
            textView22.setVisibility(View.VISIBLE);
            textView29.setVisibility(View.VISIBLE);
        }
        if (dizi[5].equals("12")){
            textView22.setVisibility(View.VISIBLE);
            textView30.setVisibility(View.VISIBLE);
        }
        if (dizi[5].equals("13")){
            textView22.setVisibility(View.VISIBLE);
            textView31.setVisibility(View.VISIBLE);
        }
        if (dizi[5].equals("14")){
            textView22.setVisibility(View.VISIBLE);
            textView32.setVisibility(View.VISIBLE);
        }
        if (dizi[5].equals("15")){
            textView22.setVisibility(View.VISIBLE);
            textView33.setVisibility(View.VISIBLE);
        }
        if (dizi[5].equals("16")){
            textView22.setVisibility(View.VISIBLE);
            textView34.setVisibility(View.VISIBLE);
        }
        if (dizi[5].equals("17")){
            textView22.setVisibility(View.VISIBLE);
            textView35.setVisibility(View.VISIBLE);
        }
        if (dizi[5].equals("18")){
            textView22.setVisibility(View.VISIBLE);
            textView36.setVisibility(View.VISIBLE);
        }

        // Fields 10 and 11 are the two team names and are shown whatever field 5 holds.
        textView11.setText(dizi[10]);
        textView12.setText(dizi[11]);

        imageView17.setVisibility(View.VISIBLE);
        imageView18.setVisibility(View.VISIBLE);
        textView14.setVisibility(View.VISIBLE);
        textView38.setVisibility(View.VISIBLE);
        // Field 7 is shown after a ":%" prefix, so "65" appears as ":%65".
        textView38.setText(":%"+dizi[7]);

        imageView19.setVisibility(View.VISIBLE);
        textView13.setVisibility(View.VISIBLE);
        textView13.setText(dizi[8]);

        // The sponsor flag sits at a different index per language, which matches the field count
        // checked above.
        if (dilAlgilama.equals("tr")){
            if (dizi[13].equals("1")){
                imageView20.setVisibility(View.VISIBLE);
                textView16.setVisibility(View.VISIBLE);
                textView17.setVisibility(View.VISIBLE);
            }
        }
        else{
            if (dizi[12].equals("1")){
                imageView20.setVisibility(View.VISIBLE);
                textView16.setVisibility(View.VISIBLE);
                textView17.setVisibility(View.VISIBLE);
            }
        }


        // Saves the NNISA value for the current selection under its QNISA key, only when the ad
        // was shown; commit writes synchronously before the countdown starts.
        if (nisa.equals("1") && reklamKaydet==1){
            editor.putString("QNISA1",nnisa1);
            editor.commit();
        }

        if (nisa.equals("2") && reklamKaydet==1){
            editor.putString("QNISA2",nnisa2);
            editor.commit();
        }

        if (nisa.equals("3") && reklamKaydet==1){
            editor.putString("QNISA3",nnisa3);
            editor.commit();
        }

        if (nisa.equals("4") && reklamKaydet==1){
            editor.putString("QNISA4",nnisa4);
            editor.commit();
        }

        // Starts the countdown only after suAn, macZaman and ilkStartTime are all set, because
        // yapi reads all three.
        haydiBasla();

        textView37.setVisibility(View.INVISIBLE);
    }

    /**
     * Opens the failure screen and closes this one; it is used for replies that are too short or
     * not numeric.
     */
    private void baglantiBasarisiz() {
        Intent intent=new Intent(BirMacaBak.this,BaglantiBasarisiz.class);
        startActivity(intent);
        finish();
    }

    /**
     * Runs yapi at once and then every 1000 ms. The null check skips scheduling once the timer has
     * been cancelled and cleared, where schedule would throw.
     */
    private void haydiBasla() {
        if (timer == null) {
            return;
        }
        timer.schedule(new TimerTask() {
            public void run() {
                // TimerTask runs on the timer's own thread, so the view updates are posted to the
                // main-thread Handler.
                handler.post(new Runnable() {
                    public void run() {
                        yapi();
                    }
                });
            }
        }, 0, 1000);

    }



    /**
     * Recomputes the remaining time from the clock on each tick instead of counting down, so a
     * late tick does not add drift.
     */
    private void yapi() {
        long Simdikisaat=(System.currentTimeMillis()/1000);

        // Example: macZaman 5000, suAn 1000, and 10 local seconds passed gives 3990 seconds
        // remaining.
        long difference=macZaman-suAn-(Simdikisaat-ilkStartTime);

        // At zero or below it shows CLOSED, swaps the bar image, and stops the timer so this
        // branch runs only once.
        if (difference <=0){
            textView9.setText("CLOSED");
            imageView15.setImageResource(R.drawable.yazibar4);

            try {
                // Cancel runs on the main thread; if the timer is already null, the exception is
                // swallowed.
                timer.cancel();
                timer = null;
            } catch (Exception e) {}

        }
        else{
            // With 3990: hours 1 gives "1:", and the hour part is left out entirely when it is
            // zero.
            long tempS = difference / 3600;
            if (tempS==0){
                saatStr="";
            }
            else{
                saatStr=tempS+":";
            }
            long temp = difference - tempS * 3600;

            // With 3990: temp 390 gives 6 minutes, padded to "06:".
            long tempM = temp / 60;    // mins
            if (tempM < 10) {
                dakikaStr = "0" + tempM+":";
            } else {
                dakikaStr = tempM+":";
            }
            // With 3990: 30 seconds, so the label reads "1:06:30"; a value of 59 would read
            // "00:59".
            long tempS2 = temp - tempM * 60;
            if (tempS2 < 10) {
                saniyeStr = "0" + tempS2;
            } else {
                saniyeStr = tempS2+"";
            }

            textView9.setText(saatStr + dakikaStr + saniyeStr);

        }


    }

    /**
     * Stops this instance's timer, then starts a new instance of the same screen and finishes this
     * one, so the ad flow runs again.
     */
    public void tekrarAc(){
        try {
            timer.cancel();
            timer = null;
        } catch (Exception e) {}
        Intent intent=new Intent(BirMacaBak.this,BirMacaBak.class);
        startActivity(intent);
        finish();
    }


    @Override
    public boolean onKeyDown(int key, KeyEvent k){

        // Back always goes to Ana instead of the previous screen, and returns true so the default
        // back handling does not also run.
        if(key==KeyEvent.KEYCODE_BACK){


            // Cancelling first keeps the timer from posting yapi after the activity finishes.
            try {
                timer.cancel();
                timer = null;
            } catch (Exception e) {}
            Intent intent=new Intent(BirMacaBak.this,Ana.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(key, k);
    }

    @Override
    protected void onDestroy() {
        // Covers the paths that finish without cancelling the timer, such as the failure screen
        // and the sponsor tap; the catch covers a timer already cleared.
        super.onDestroy();
        try {
            timer.cancel();
            timer = null;
        } catch (Exception e) {}
    }


}
