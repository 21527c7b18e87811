/*
 * Shows the detail screen for one stored prediction and counts down to its closing time. onCreate
 * reads "HUCRE" from the "KOK" preferences to pick one of four key sets: plain keys, or keys
 * ending in B, C or D. It fills the fields from that set and writes a Turkish or English
 * description chosen by the olay code. It then records the start second and calls haydiBasla. The
 * Timer there posts yapi to the main thread every 500 ms, and yapi recomputes the time left from
 * zamanFarki and ilkStartTime; once that goes negative it shows the closed state for sonuc. The
 * back key and onDestroy cancel the Timer, and back also opens BakFutbol.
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class Detay extends AppCompatActivity {
    private ImageView imageView48,imageView66,imageView69,imageView71;
    private com.google.android.gms.ads.AdView mAdView;
    private String olayPaketi1,olayPaketi2,dilAlgilama,saatStr,dakikaStr,saniyeStr,gunStr;
    private SharedPreferences sp;
    private SharedPreferences.Editor e;
    private String tur,hucre,pro,olay,sayi,yuzde,oran,sonuc,takimA,takimB;
    private TextView textView43,textView44,textView45,textView46,textView47,textView48,textView49,textView50,textView51;
    private Integer bittmi=0;
    /**
     * Seconds left when the screen opened, taken from the chosen key set; only assigned when HUCRE
     * is "1" to "4".
     */
    private Integer zamanFarki;
    /**
     * Epoch seconds recorded at the end of onCreate; yapi subtracts it from the current second to
     * get elapsed time.
     */
    private Long ilkStartTime;
    /**
     * Scheduled once per screen in haydiBasla and cancelled on the back key or when the screen is
     * destroyed, so it keeps ticking until then.
     */
    private Timer timer = new Timer();
    /**
     * Created with the activity on the main thread, so runnables posted from the Timer thread run
     * yapi where the views may be changed.
     */
    private final Handler handler = new Handler();
    private Integer suAn,onDakika;
    private Integer chipZaman,levelGoster;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detay);
        imageView48=findViewById(R.id.imageView48);
        imageView66=findViewById(R.id.imageView66);
        imageView69=findViewById(R.id.imageView69);
        textView43=findViewById(R.id.textView43);
        textView44=findViewById(R.id.textView44);
        textView45=findViewById(R.id.textView45);
        textView46=findViewById(R.id.textView46);
        textView47=findViewById(R.id.textView47);
        textView48=findViewById(R.id.textView48);
        textView49=findViewById(R.id.textView49);
        textView50=findViewById(R.id.textView50);
        // Stays hidden until the countdown ends with sonuc "1".
        textView50.setVisibility(View.INVISIBLE);
        imageView71=findViewById(R.id.imageView71);
        // The second-line image and text are revealed only for olay codes 19 to 27, which describe
        // two outcomes.
        imageView71.setVisibility(View.GONE);
        textView51=findViewById(R.id.textView51);
        textView51.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        //BANNER REKLAM KODLARI
        MobileAds.initialize(this, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //BANNER REKLAM KODLARI BİTİŞ

        System.out.println("DİL ALGILAMA ");
        System.out.println(Locale.getDefault().getLanguage());
        // Only the exact code "tr" selects Turkish strings below; every other language falls
        // through to English.
        dilAlgilama=Locale.getDefault().getLanguage();



        // The same preference file Haber1 reads; the keys used here are written by other screens.
        sp = getSharedPreferences("KOK",MODE_PRIVATE);
        e = sp.edit();

        tur=sp.getString("TUR","");
        // HUCRE picks the slot: "1" uses plain HDDYUKLE keys, "2" the B suffix, "3" C and "4" D;
        // any other value assigns none of the fields.
        hucre=sp.getString("HUCRE","");
        pro=sp.getString("PRO","");

        //VERİ ÇEKME İŞLEMİ-------------------------------------------------
        if (hucre.equals("1")) {
            // Difference of two stored integer strings, for example "1700" minus "1000" gives 700
            // seconds; a missing key returns "", which Integer.parseInt rejects with
            // NumberFormatException.
            zamanFarki=Integer.parseInt(sp.getString("HDDYUKLE3",""))-Integer.parseInt(sp.getString("HDDYUKLE1",""));
            olay=sp.getString("HDDYUKLE4","");
            sayi=sp.getString("HDDYUKLE5","");
            yuzde=sp.getString("HDDYUKLE6","");
            oran=sp.getString("HDDYUKLE7","");
            sonuc=sp.getString("HDDYUKLE8","");
            takimA=sp.getString("HDDYUKLE9","");
            takimB=sp.getString("HDDYUKLE10","");
        }
        if (hucre.equals("2")) {
            zamanFarki=Integer.parseInt(sp.getString("HDDYUKLE3B",""))-Integer.parseInt(sp.getString("HDDYUKLE1B",""));
            olay=sp.getString("HDDYUKLE4B","");
            sayi=sp.getString("HDDYUKLE5B","");
            yuzde=sp.getString("HDDYUKLE6B","");
            oran=sp.getString("HDDYUKLE7B","");
            sonuc=sp.getString("HDDYUKLE8B","");
            takimA=sp.getString("HDDYUKLE9B","");
            takimB=sp.getString("HDDYUKLE10B","");
        }
        if (hucre.equals("3")) {
            zamanFarki=Integer.parseInt(sp.getString("HDDYUKLE3C",""))-Integer.parseInt(sp.getString("HDDYUKLE1C",""));
            olay=sp.getString("HDDYUKLE4C","");
            sayi=sp.getString("HDDYUKLE5C","");
            yuzde=sp.getString("HDDYUKLE6C","");
            oran=sp.getString("HDDYUKLE7C","");
            sonuc=sp.getString("HDDYUKLE8C","");
            takimA=sp.getString("HDDYUKLE9C","");
            takimB=sp.getString("HDDYUKLE10C","");
        }
        if (hucre.equals("4")) {
            zamanFarki=Integer.parseInt(sp.getString("HDDYUKLE3D",""))-Integer.parseInt(sp.getString("HDDYUKLE1D",""));
            olay=sp.getString("HDDYUKLE4D","");
            sayi=sp.getString("HDDYUKLE5D","");
            yuzde=sp.getString("HDDYUKLE6D","");
            oran=sp.getString("HDDYUKLE7D","");
            sonuc=sp.getString("HDDYUKLE8D","");
            takimA=sp.getString("HDDYUKLE9D","");
            takimB=sp.getString("HDDYUKLE10D","");
        }


        //KODLAR--------------------------------------------------------------------------------------
        if (olay.equals("28")||olay.equals("29")||olay.equals("30")||olay.equals("31")) {
            imageView48.setImageResource(R.drawable.ic_topbasket50);
            textView44.setVisibility(View.INVISIBLE);
            textView43.setVisibility(View.VISIBLE);
        }
        else

        {
            imageView48.setImageResource(R.drawable.ic_topfutbol50);
            textView44.setVisibility(View.VISIBLE);
            textView43.setVisibility(View.INVISIBLE);
        }
        // The two names are always shown together, for example "Alpha - Beta".
        textView46.setText(takimA+" - "+takimB);
        // The following ifs are independent and each compares against a distinct code, so at most
        // one of them sets textView47; an unmatched code leaves the layout's text.
        if (olay.equals("1")) {
            if (dilAlgilama.equals("tr")){olayPaketi1="Kazanır";}
            else
            {olayPaketi1="Wins";}
            textView47.setText(takimA+" "+olayPaketi1);
        }
        // Code 2 shows only the draw label, with no team name.
        if (olay.equals("2")) {
            if (dilAlgilama.equals("tr")){olayPaketi1="Berabere";}
            else
            {olayPaketi1="Draw";}
            textView47.setText(olayPaketi1);
        }
        // With takimB "Beta" and a non-Turkish locale this yields "Beta Wins".
        if (olay.equals("3")) {
            if (dilAlgilama.equals("tr")){olayPaketi1="Kazanır";}
            else
            {olayPaketi1="Wins";}
            textView47.setText(takimB+" "+olayPaketi1);
        }
        if (olay.equals("4")) {
            if (dilAlgilama.equals("tr")){olayPaketi1="Kazanır veya Berabere";}
            else
            {olayPaketi1="Wins or Draw";}
            textView47.setText(takimA+" "+olayPaketi1);
        }
        if (olay.equals("5")) {
            if (dilAlgilama.equals("tr")){olayPaketi1="Kazanır veya Berabere";}
            else
            {olayPaketi1="Wins or Draw";}
            textView47.setText(takimB+" "+olayPaketi1);
        }
        // Code 6 names both teams in one sentence instead of appending a shared label.
        if (olay.equals("6")) {
            if (dilAlgilama.equals("tr")){textView47.setText(takimA+" veya "+takimB+" Kazanır");}
            else
            {textView47.setText(takimA+" or "+takimB+" Wins");}
        }
        if (olay.equals("7")) {
            if (dilAlgilama.equals("tr")){textView47.setText("Karşılıklı Gol VAR");}
            else
            {textView47.setText("Both Teams to Score YES");}
        }
        if (olay.equals("8")) {
            if (dilAlgilama.equals("tr")){textView47.setText("Karşılıklı Gol YOK");}
            else
            {textView47.setText("Both Teams to Score NO");}
        }
        // Codes 9 to 18 are fixed goal lines, alternating under and over from 0.5 to 4.5.
        if (olay.equals("9")) {
            if (dilAlgilama.equals("tr")){textView47.setText("Toplam Gol 0.5 Alt");}
            else
            {textView47.setText("Goals 0.5 Under");}
        }
        if (olay.equals("10")) {
            if (dilAlgilama.equals("tr")){textView47.setText("Toplam Gol 0.5 Üst");}
            else
            {textView47.setText("Goals 0.5 Over");}
        }
        if (olay.equals("11")) {
            if (dilAlgilama.equals("tr")){textView47.setText("Toplam Gol 1.5 Alt");}
            else
            {textView47.setText("Goals 1.5 Under");}
        }
        if (olay.equals("12")) {
            if (dilAlgilama.equals("tr")){textView47.setText("Toplam Gol 1.5 Üst");}
            else
            {textView47.setText("Goals 1.5 Over");}
        }
        if (olay.equals("13")) {
            if (dilAlgilama.equals("tr")){textView47.setText("Toplam Gol 2.5 Alt");}
            else
            {textView47.setText("Goals 2.5 Under");}
        }
        if (olay.equals("14")) {
            if (dilAlgilama.equals("tr")){textView47.setText("Toplam Gol 2.5 Üst");}
            else
            {textView47.setText("Goals 2.5 Over");}
        }
        if (olay.equals("15")) {
            if (dilAlgilama.equals("tr")){textView47.setText("Toplam Gol 3.5 Alt");}
            else
            {textView47.setText("Goals 3.5 Under");}
        }
        if (olay.equals("16")) {
            if (dilAlgilama.equals("tr")){textView47.setText("Toplam Gol 3.5 Üst");}
            else
            {textView47.setText("Goals 3.5 Over");}
        }
        if (olay.equals("17")) {
            if (dilAlgilama.equals("tr")){textView47.setText("Toplam Gol 4.5 Alt");}
            else
            {textView47.setText("Goals 4.5 Under");}
        }
        if (olay.equals("18")) {
            if (dilAlgilama.equals("tr")){textView47.setText("Toplam Gol 4.5 Üst");}
            else
            {textView47.setText("Goals 4.5 Over");}
        }
        // Codes 19 to 27 put the half-time outcome in textView47 and the full-time outcome in
        // textView51, for example code 24 shows takimA winning the half and takimB winning the
        // match.
        if (olay.equals("19")) {imageView71.setVisibility(View.VISIBLE);textView51.setVisibility(View.VISIBLE);
            if (dilAlgilama.equals("tr")){textView47.setText("İlk Yarı Berabere");textView51.setText("Maç Sonu Berabere");}
            else
            {textView47.setText("Half Time Draw");textView51.setText("Full Time Draw");}
        }
        if (olay.equals("20")) {imageView71.setVisibility(View.VISIBLE);textView51.setVisibility(View.VISIBLE);
            if (dilAlgilama.equals("tr")){textView47.setText("İlk Yarı Berabere");textView51.setText("Maç Sonu "+takimA+" Kazanır");}
            else
            {textView47.setText("Half Time Draw");textView51.setText("Full Time "+takimA+" Wins");}
        }
        if (olay.equals("21")) {imageView71.setVisibility(View.VISIBLE);textView51.setVisibility(View.VISIBLE);
            if (dilAlgilama.equals("tr")){textView47.setText("İlk Yarı Berabere");textView51.setText("Maç Sonu "+takimB+" Kazanır");}
            else
            {textView47.setText("Half Time Draw");textView51.setText("Full Time "+takimB+" Wins");}
        }
        if (olay.equals("22")) {imageView71.setVisibility(View.VISIBLE);textView51.setVisibility(View.VISIBLE);
            if (dilAlgilama.equals("tr")){textView47.setText("İlk Yarı "+takimA+" Kazanır");textView51.setText("Maç Sonu Berabere");}
            else
            {textView47.setText("Half Time "+takimA+" Wins");textView51.setText("Full Time Draw");}
        }
        if (olay.equals("23")) {imageView71.setVisibility(View.VISIBLE);textView51.setVisibility(View.VISIBLE);
            if (dilAlgilama.equals("tr")){textView47.setText("İlk Yarı "+takimA+" Kazanır");textView51.setText("Maç Sonu "+takimA+" Kazanır");}
            else
            {textView47.setText("Half Time "+takimA+" Wins");textView51.setText("Full Time "+takimA+" Wins");}
        }
        if (olay.equals("24")) {imageView71.setVisibility(View.VISIBLE);textView51.setVisibility(View.VISIBLE);
            if (dilAlgilama.equals("tr")){textView47.setText("İlk Yarı "+takimA+" Kazanır");textView51.setText("Maç Sonu "+takimB+" Kazanır");}
            else
            {textView47.setText("Half Time "+takimA+" Wins");textView51.setText("Full Time "+takimB+" Wins");}
        }
        if (olay.equals("25")) {imageView71.setVisibility(View.VISIBLE);textView51.setVisibility(View.VISIBLE);
            if (dilAlgilama.equals("tr")){textView47.setText("İlk Yarı "+takimB+" Kazanır");textView51.setText("Maç Sonu Berabere");}
            else
            {textView47.setText("Half Time "+takimB+" Wins");textView51.setText("Full Time Draw");}
        }
        if (olay.equals("26")) {imageView71.setVisibility(View.VISIBLE);textView51.setVisibility(View.VISIBLE);
            if (dilAlgilama.equals("tr")){textView47.setText("İlk Yarı "+takimB+" Kazanır");textView51.setText("Maç Sonu "+takimA+" Kazanır");}
            else
            {textView47.setText("Half Time "+takimB+" Wins");textView51.setText("Full Time "+takimA+" Wins");}
        }
        if (olay.equals("27")) {imageView71.setVisibility(View.VISIBLE);textView51.setVisibility(View.VISIBLE);
            if (dilAlgilama.equals("tr")){textView47.setText("İlk Yarı "+takimB+" Kazanır");textView51.setText("Maç Sonu "+takimB+" Kazanır");}
            else
            {textView47.setText("Half Time "+takimB+" Wins");textView51.setText("Full Time "+takimB+" Wins");}
        }
        if (olay.equals("28")) {
            if (dilAlgilama.equals("tr")){olayPaketi1="Kazanır";}
            else
            {olayPaketi1="Wins";}
            textView47.setText(takimA+" "+olayPaketi1);
        }
        if (olay.equals("29")) {
            if (dilAlgilama.equals("tr")){olayPaketi1="Kazanır";}
            else
            {olayPaketi1="Wins";}
            textView47.setText(takimB+" "+olayPaketi1);
        }
        // Codes 30 and 31 use sayi as the line, so sayi "160.5" shows "Total 160.5 Under" or
        // "Total 160.5 Over".
        if (olay.equals("30")) {
            if (dilAlgilama.equals("tr")){textView47.setText("Toplam "+sayi+" Alt");}
            else
            {textView47.setText("Total "+sayi+" Under");}
        }
        if (olay.equals("31")) {
            if (dilAlgilama.equals("tr")){textView47.setText("Toplam "+sayi+" Üst");}
            else
            {textView47.setText("Total "+sayi+" Over");}
        }
        // The odds string is shown as stored; yuzde is appended after the "%" sign without
        // formatting.
        textView48.setText(oran);
            if (dilAlgilama.equals("tr")){textView49.setText("Yapay Zeka Doğruluk Oranı %"+yuzde);}
            else
            {textView49.setText("AI Accuracy Rate: %"+yuzde);}

        // Divided to whole seconds so elapsed time is in the same unit as zamanFarki.
        ilkStartTime=System.currentTimeMillis()/1000;

        // Called last because yapi reads zamanFarki, ilkStartTime, sonuc and dilAlgilama, which
        // must all be set by this point.
        haydiBasla();
    }

//ZAMAN İÇİN----------------------------------------
    private void haydiBasla(){
        // Starts at once and repeats every 500 ms on the Timer's own thread; the body only posts
        // to handler because views must be changed on the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        yapi();
                    }
                });
            }
        }, 0, 500); // every 500 ms


    }
    private void yapi() {
        // Whole seconds now; kalan is seconds still left, for example zamanFarki 700 with 40
        // seconds elapsed gives 660.
        Long simdiki=System.currentTimeMillis()/1000;
        Long kalan=zamanFarki-(simdiki-ilkStartTime);
        if (kalan>=0) {
            Long sec = kalan;
            // Splits kalan into days, hours, minutes and seconds by repeated division and
            // subtraction: 90061 gives 1 day, leaves 3661, then 1 hour, leaves 61, then 1 minute
            // and 1 second.
            Long gun = sec / 86400;
            sec -= gun * 86400;
            Long saat = sec / 3600;
            // Hours are left out when zero and are not zero-padded, while minutes and seconds
            // always get two digits, so 65 seconds shows "01:05" and 3661 shows "1:01:01".
            if (saat == 0) {saatStr = "";} else {saatStr = saat + ":";}
            sec -= saat * 3600;
            Long dakika = sec / 60;
            if (dakika < 10) {dakikaStr = "0" + dakika + ":";} else {dakikaStr = dakika + ":";}
            sec -= dakika * 60;
            if (sec < 10) {saniyeStr = "0" + sec;} else {saniyeStr = "" + sec;}
            // The countdown text is written only while sonuc is "0"; for other values textView45
            // keeps its previous text until the time runs out.
            if (sonuc.equals("0")) {
                // Days appear only when at least one full day is left, as in "1 Day(s) 1:01:01"
                // for 90061 seconds.
                if (gun > 0) {
                    if (dilAlgilama.equals("tr")){gunStr = gun + " Gün ";}
                    else
                    {gunStr = gun + " Day(s) ";}
                }
                else
                {gunStr = "";}
                textView45.setText(gunStr + saatStr + dakikaStr + saniyeStr);
            }
        }
        else {
            // Reached once kalan is negative; the Timer keeps firing, so this closed state is
            // re-applied on every tick.
            if (dilAlgilama.equals("tr")){textView45.setText("KAPANDI");}
            else
            {textView45.setText("CLOSED");}
            // The status image is switched to the closed drawable whatever sonuc is.
            imageView66.setVisibility(View.VISIBLE);
            imageView66.setImageResource(R.drawable.ic_durum2);
            if (sonuc.equals("0")) {

            }
            // sonuc "1" reveals textView50 and "2" swaps the imageView69 drawable; "0" changes
            // nothing beyond the closed text and status image.
            if (sonuc.equals("1")) {
                textView50.setVisibility(View.VISIBLE);

            }
            if (sonuc.equals("2")) {
                imageView69.setImageResource(R.drawable.ic_oranalt2);

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  //DETAY
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // Cancelling stops further ticks; timer is then set to null, so the later cancel in
            // onDestroy throws NullPointerException, which the empty catch absorbs.
            try {timer.cancel();
                timer=null;}
            catch (Exception exception){
            }

            // Back goes explicitly to BakFutbol and finishes this screen instead of returning to
            // whatever started it.
            startActivity(new Intent(Detay.this,BakFutbol.class));
            finish();
            return true; // handled
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also covers leaving the screen by any path other than the back key, so the Timer does
        // not keep posting after destruction.
        try {timer.cancel();
            timer=null;}
        catch (Exception exception){
        }
    }
}
