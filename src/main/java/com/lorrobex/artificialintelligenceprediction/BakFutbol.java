/*
 * Shows one prediction fetched from the server for the sport kind stored under TUR, then counts
 * down to its closing time once per second. onCreate hides every result view, reads TUR and DIL
 * from the KOK preferences and calls istekGonder, whose POST response is cleaned and handed to
 * coz. coz splits the response on "æ", fills the views, stores the fields in preferences and calls
 * haydiBasla, whose Timer posts yapi to the main thread every second. yapi draws the remaining
 * time or the closed status and calls showYap, which blinks an image for twenty ticks per new
 * prediction id. The shared timer field is cancelled and nulled when leaving the screen and
 * rebuilt in onRestart.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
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
import java.util.Timer;
import java.util.TimerTask;

public class BakFutbol extends AppCompatActivity {

    /**
     * show flips between 1 and 0 to alternate the blinking image, flashSay counts blink ticks up
     * to 20, zamanFarki holds the countdown length in seconds and diziUzunlugu the number of
     * response fields.
     */
    private Integer show = 1, levelGoster, chipZaman, suAn, flashSay = 0, zamanFarki, bittmi = 0, diziUzunlugu, onDakika;
    /**
     * Device time in whole seconds when the response was parsed; yapi subtracts it from the
     * current time to get the elapsed seconds.
     */
    private Long ilkStartTime;
    private ImageView imageView50, imageView51, imageView52,imageView53,imageView54, imageView55, imageView56, imageView57, imageView58,imageView60;
    /**
     * flashID is the prediction id already blinked for this sport, detayID the id of the current
     * prediction, and sonuc the result code that yapi compares against "0", "1" and "2".
     */
    private String gelData, flashID, tur, dil, dakikaStr, gunStr, saatStr,saniyeStr, sonuc, detayID;
    private TextView textView13, textView35, textView36, textView37, textView38, textView39, textView40, textView41, textView42, textView53;
    private AdView mAdView;

    private SharedPreferences sp;
    private SharedPreferences.Editor e;

    /**
     * A cancelled Timer refuses new schedules, so every place that cancels it also sets it to
     * null, and onRestart replaces a null timer with a new one.
     */
    private Timer timer = new Timer();
    /**
     * Created while the activity is constructed on the main thread, so runnables posted here run
     * on the main thread and may touch views.
     */
    private Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bak_futbol);



        imageView60 = findViewById(R.id.imageView60);
        imageView60.setVisibility(View.INVISIBLE);

        imageView53 = findViewById(R.id.imageView53);
        imageView53.setVisibility(View.INVISIBLE);
        textView13 = findViewById(R.id.textView13);
        textView35 = findViewById(R.id.textView35);
        textView13.setVisibility(View.INVISIBLE);
        textView35.setVisibility(View.INVISIBLE);
        textView36 = findViewById(R.id.textView36);
        textView36.setText("");
        imageView57 = findViewById(R.id.imageView57);
        imageView57.setVisibility(View.INVISIBLE);
        textView41 = findViewById(R.id.textView41);
        textView41.setText("");
        imageView56 = findViewById(R.id.imageView56);
        imageView56.setVisibility(View.INVISIBLE);
        imageView55 = findViewById(R.id.imageView55);
        imageView55.setVisibility(View.INVISIBLE);
        textView40 = findViewById(R.id.textView40);
        textView40.setText("");
        textView37 = findViewById(R.id.textView37);
        textView38 = findViewById(R.id.textView38);
        textView39 = findViewById(R.id.textView39);
        textView37.setText("");
        textView38.setText("");
        textView39.setText("");
        textView42 = findViewById(R.id.textView42);
        textView42.setVisibility(View.INVISIBLE);
        imageView58 = findViewById(R.id.imageView58);
        imageView58.setVisibility(View.INVISIBLE);
        imageView54 = findViewById(R.id.imageView54);
        imageView54.setVisibility(View.INVISIBLE);
        imageView50 = findViewById(R.id.imageView50);
        imageView51 = findViewById(R.id.imageView51);
        imageView52 = findViewById(R.id.imageView52);
        imageView50.setVisibility(View.INVISIBLE);
        imageView51.setVisibility(View.INVISIBLE);
        imageView52.setVisibility(View.INVISIBLE);
        textView53 = findViewById(R.id.textView53);
        textView53.setVisibility(View.INVISIBLE);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //-------------------Admob-----------------------------------------
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //---------------------------------------------------------------------------

        sp = getSharedPreferences("KOK", MODE_PRIVATE);
        e = sp.edit();
        // With no stored value, tur is "1" and coz takes its first sport branch; dil falls back to
        // an empty string.
        tur = sp.getString("TUR", "1");
        dil = sp.getString("DIL", "");
        // Sent only after tur and dil are read, because getParams reads both fields when the
        // request is sent.
        istekGonder();

        imageView60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Stops further ticks before leaving the screen; the catch absorbs the case
                    // where timer is already null from an earlier tap.
                    timer.cancel();
                    timer = null;
                } catch (Exception ex) {

                }
                Intent ı = new Intent(BakFutbol.this, BakFutbolPro.class);
                startActivity(ı);
            }
        });

        imageView50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    timer.cancel();
                    timer = null;
                } catch (Exception ex) {

                }
                // The countdown is stopped here too, so it does not keep ticking while the detail
                // screen is in front.
                Intent i = new Intent(BakFutbol.this, Detay.class);
                startActivity(i);
            }
        });
    }

    private void istekGonder() {
        // Volley delivers both the response and the error callbacks on the main thread, so coz can
        // change views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://www.app.example/tahmin/bakmac2.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelData = response.trim();

                        // Every occurrence of these three characters is removed anywhere in the
                        // text, not only at its start, so field values may not contain them
                        // either.
                        gelData = gelData.replaceAll("ï", "");
                        gelData = gelData.replaceAll("»", "");
                        gelData = gelData.replaceAll("¿", "");


                        coz(gelData);

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(BakFutbol.this, error.toString(), Toast.LENGTH_LONG).show();
                        System.out.println(error.toString());
                    }
                })



        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("tur", tur);
                params.put("dil", dil);

                return params;
            }

        };
        // A new request queue is made on each call; this method runs once per onCreate.
        RequestQueue requestQueue = Volley.newRequestQueue(BakFutbol.this);
        requestQueue.add(stringRequest);
    }

    private void coz(String gelData) {
        System.out.println("GELEN DATA SS" + gelData);
        // String.split drops trailing empty strings, so separators at the end of the response do
        // not raise the field count.
        String[] ss = gelData.split("æ");

        for (int f = 0; f < ss.length; f++) {
            System.out.println("Gelen Veri " + f + " - " + ss[f]);
        }

        diziUzunlugu=ss.length;

        // A two-field response only reveals the sport header; since 2 is not above 10, the else
        // branch below also shows textView53.
        if(diziUzunlugu==2){
            if(tur.equals("1")){
                textView13.setVisibility(View.VISIBLE);
            }
            if(tur.equals("2")){
                textView35.setVisibility(View.VISIBLE);
            }
        }

        // At least eleven fields are required because indexes 1 to 10 are read below; ss[0] is
        // only printed.
        if (diziUzunlugu > 10) {


            if(tur.equals("1")){
                textView13.setVisibility(View.VISIBLE);
                imageView53.setVisibility(View.VISIBLE);
                imageView53.setImageResource(R.drawable.ic_topfutbol30);
                flashID = sp.getString("FLASHID1", "");
            }
            if(tur.equals("2")){
                textView35.setVisibility(View.VISIBLE);
                imageView53.setVisibility(View.VISIBLE);
                imageView53.setImageResource(R.drawable.ic_topbasket30);

                // The basketball total line is set only for event codes "30" and "31"; any other
                // code leaves textView41 empty.
                if(ss[4].equals("30")){
                    textView41.setText("Total "+ss[5]+" Under");
                }

                if(ss[4].equals("31")){
                    textView41.setText("Total "+ss[5]+" Over");
                }


                // Each sport keeps its own last-blinked id, FLASHID1 for tur "1" and FLASHID6 for
                // tur "2", so a blink in one does not suppress the other.
                flashID = sp.getString("FLASHID6", "");
            }

            textView42.setVisibility(View.VISIBLE);
            imageView60.setVisibility(View.VISIBLE);
            detayID = ss[2];

            // For example ss[1] "1000" and ss[3] "4725" give 3725 seconds; both must be integer
            // text or parseInt throws. Only the difference is kept and elapsed time comes from the
            // device clock, so an offset between server and device clocks does not shift the
            // countdown.
            zamanFarki=(Integer.parseInt(ss[3]) - Integer.parseInt(ss[1]));
            ilkStartTime = System.currentTimeMillis()/1000;

            imageView57.setVisibility(View.VISIBLE);
            // Codes 0 to 31 are valid; 0 and 1 both show ic_olaylar1, and a code out of range or
            // not numeric leaves the image from the layout.
            int olayIndeks = diziIndeksi(ss[4], olayIkonlari.length);
            if (olayIndeks >= 0) {
                imageView57.setImageResource(olayIkonlari[olayIndeks]);
            }

            imageView56.setVisibility(View.VISIBLE);
            // The percentage picks one of 101 icons, so "57" shows ic_yuzde057 and "101" or "x"
            // leaves the layout image.
            int yuzdeIndeks = diziIndeksi(ss[6], yuzdeIkonlari.length);
            if (yuzdeIndeks >= 0) {
                imageView56.setImageResource(yuzdeIkonlari[yuzdeIndeks]);
            }

            imageView55.setVisibility(View.VISIBLE);
            textView40.setText(ss[7]);
            sonuc=ss[8];

            imageView54.setVisibility(View.VISIBLE);

            textView37.setText("-");
            textView38.setText(ss[9]);
            textView39.setText(ss[10]);


            imageView50.setVisibility(View.VISIBLE);
            imageView51.setVisibility(View.VISIBLE);
            imageView52.setVisibility(View.VISIBLE);


            // commit writes synchronously, so the stored fields exist before the timer starts or
            // any tap opens another screen.
            e.putString("HUCRE", "1");
            e.putString("HDDYUKLE1", ss[1]);
            e.putString("HDDYUKLE2", ss[2]);
            e.putString("HDDYUKLE3", ss[3]);
            e.putString("HDDYUKLE4", ss[4]);
            e.putString("HDDYUKLE5", ss[5]);
            e.putString("HDDYUKLE6", ss[6]);
            e.putString("HDDYUKLE7", ss[7]);
            e.putString("HDDYUKLE8", ss[8]);
            e.putString("HDDYUKLE9", ss[9]);
            e.putString("HDDYUKLE10", ss[10]);
            e.commit();

            // Only a full response starts the countdown; shorter ones leave the screen static with
            // no timer.
            haydiBasla();


        }
        else{
            textView53.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Turns text into an array index or -1: with uzunluk 32, "5" gives 5, while "32", "-1" and
     * "ab" all give -1.
     */
    private static int diziIndeksi(String deger, int uzunluk) {
        try {
            int indeks = Integer.parseInt(deger);
            return (indeks >= 0 && indeks < uzunluk) ? indeks : -1;
        } catch (NumberFormatException ex) {
            return -1;
        }
    }

    private void haydiBasla(){
        // The timer is null after a tap has stopped it, and scheduling is skipped then.
        if (timer == null) {
            return;
        }
        // First run immediately, then every 1000 ms; the task runs on the Timer's own thread, so
        // it only posts yapi to the main-thread handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {

                        yapi();

                    }
                });
            }
        }, 0, 1000);

    }

    /**
     * Thirty-two entries, indexed by event code 0 to 31.
     */
    int[] olayIkonlari = {R.drawable.ic_olaylar1, R.drawable.ic_olaylar1, R.drawable.ic_olaylar2, R.drawable.ic_olaylar3, R.drawable.ic_olaylar4,
            R.drawable.ic_olaylar5, R.drawable.ic_olaylar6, R.drawable.ic_olaylar7, R.drawable.ic_olaylar8, R.drawable.ic_olaylar9
            , R.drawable.ic_olaylar10, R.drawable.ic_olaylar11, R.drawable.ic_olaylar12, R.drawable.ic_olaylar13, R.drawable.ic_olaylar14
            , R.drawable.ic_olaylar15, R.drawable.ic_olaylar16, R.drawable.ic_olaylar17, R.drawable.ic_olaylar18, R.drawable.ic_olaylar19
            , R.drawable.ic_olaylar20, R.drawable.ic_olaylar21, R.drawable.ic_olaylar22, R.drawable.ic_olaylar23, R.drawable.ic_olaylar24
            , R.drawable.ic_olaylar25, R.drawable.ic_olaylar26, R.drawable.ic_olaylar27, R.drawable.ic_olaylar28, R.drawable.ic_olaylar29
            , R.drawable.ic_olaylar30, R.drawable.ic_olaylar31};




    /**
     * One hundred and one entries, indexed by percentage 0 to 100.
     */
    int[] yuzdeIkonlari = {R.drawable.ic_yuzde000, R.drawable.ic_yuzde001, R.drawable.ic_yuzde002, R.drawable.ic_yuzde003, R.drawable.ic_yuzde004,
            R.drawable.ic_yuzde005, R.drawable.ic_yuzde006, R.drawable.ic_yuzde007, R.drawable.ic_yuzde008, R.drawable.ic_yuzde009,
            R.drawable.ic_yuzde010, R.drawable.ic_yuzde011, R.drawable.ic_yuzde012, R.drawable.ic_yuzde013, R.drawable.ic_yuzde014,
            R.drawable.ic_yuzde015, R.drawable.ic_yuzde016, R.drawable.ic_yuzde017, R.drawable.ic_yuzde018, R.drawable.ic_yuzde019,
            R.drawable.ic_yuzde020, R.drawable.ic_yuzde021, R.drawable.ic_yuzde022, R.drawable.ic_yuzde023, R.drawable.ic_yuzde024,
            R.drawable.ic_yuzde025, R.drawable.ic_yuzde026, R.drawable.ic_yuzde027, R.drawable.ic_yuzde028, R.drawable.ic_yuzde029,
            R.drawable.ic_yuzde030, R.drawable.ic_yuzde031, R.drawable.ic_yuzde032, R.drawable.ic_yuzde033, R.drawable.ic_yuzde034,
            R.drawable.ic_yuzde035, R.drawable.ic_yuzde036, R.drawable.ic_yuzde037, R.drawable.ic_yuzde038, R.drawable.ic_yuzde039,
            R.drawable.ic_yuzde040, R.drawable.ic_yuzde041, R.drawable.ic_yuzde042, R.drawable.ic_yuzde043, R.drawable.ic_yuzde044,
            R.drawable.ic_yuzde045, R.drawable.ic_yuzde046, R.drawable.ic_yuzde047, R.drawable.ic_yuzde048, R.drawable.ic_yuzde049,
            R.drawable.ic_yuzde050, R.drawable.ic_yuzde051, R.drawable.ic_yuzde052, R.drawable.ic_yuzde053, R.drawable.ic_yuzde054,
            R.drawable.ic_yuzde055, R.drawable.ic_yuzde056, R.drawable.ic_yuzde057, R.drawable.ic_yuzde058, R.drawable.ic_yuzde059,
            R.drawable.ic_yuzde060, R.drawable.ic_yuzde061, R.drawable.ic_yuzde062, R.drawable.ic_yuzde063, R.drawable.ic_yuzde064,
            R.drawable.ic_yuzde065, R.drawable.ic_yuzde066, R.drawable.ic_yuzde067, R.drawable.ic_yuzde068, R.drawable.ic_yuzde069,
            R.drawable.ic_yuzde070, R.drawable.ic_yuzde071, R.drawable.ic_yuzde072, R.drawable.ic_yuzde073, R.drawable.ic_yuzde074,
            R.drawable.ic_yuzde075, R.drawable.ic_yuzde076, R.drawable.ic_yuzde077, R.drawable.ic_yuzde078, R.drawable.ic_yuzde079,
            R.drawable.ic_yuzde080, R.drawable.ic_yuzde081, R.drawable.ic_yuzde082, R.drawable.ic_yuzde083, R.drawable.ic_yuzde084,
            R.drawable.ic_yuzde085, R.drawable.ic_yuzde086, R.drawable.ic_yuzde087, R.drawable.ic_yuzde088, R.drawable.ic_yuzde089,
            R.drawable.ic_yuzde090, R.drawable.ic_yuzde091, R.drawable.ic_yuzde092, R.drawable.ic_yuzde093, R.drawable.ic_yuzde094,
            R.drawable.ic_yuzde095, R.drawable.ic_yuzde096, R.drawable.ic_yuzde097, R.drawable.ic_yuzde098, R.drawable.ic_yuzde099
            , R.drawable.ic_yuzde100};

    private void yapi() {


        long nowInSeconds = System.currentTimeMillis()/1000;
        // Remaining seconds: with zamanFarki 3725 and 25 seconds since ilkStartTime the difference
        // is 3700; it turns negative once the full length has passed.
        long difference = (zamanFarki-(nowInSeconds-ilkStartTime));
        if (difference >= 0) {
            //HESAPLAMA
            long day = difference / 86400;
            // The remainder is split into days, hours, minutes and seconds; 3725 gives 0 days, 1
            // hour, 2 minutes, 5 seconds and, with sonuc "0", the text "1:02:05".
            long hours2 = difference - (day * 86400);
            long hours = hours2 / 3600;

            // Hours are left out when zero, so anything under an hour shows as "mm:ss".
            if (hours == 0)
                saatStr = "";
            else
                saatStr = hours + ":";

            long hours3 = hours2 - (hours * 3600);

            long minute = hours3 / 60;
            if (minute < 10)
                dakikaStr = "0" + minute + ":";
            else
                dakikaStr = minute + ":";

            long second = hours3 - (minute * 60);

            if (second < 10)
                saniyeStr = "0" + second;
            else
                saniyeStr = "" + second;

            // Only a pending result shows the running clock and blinks; other codes leave the
            // views unchanged until the time runs out.
            if (sonuc.equals("0")) {

                // Days are prefixed only when at least one full day remains, e.g. 90000 seconds
                // shows "1 Days 1:00:00".
                if (day > 0)
                    gunStr = day + " Days ";
                else
                    gunStr = "";

                textView36.setText(gunStr + saatStr + dakikaStr + saniyeStr);
                imageView54.setImageResource(R.drawable.ic_durum0);
                showYap();
            }



        } else {
            // Time is over.


            textView36.setText("CLOSED");
            // Hides the blinking image even when it was mid-blink on the last tick before closing.
            imageView58.setVisibility(View.INVISIBLE);

            // The timer is never stopped here, so this branch repeats every second with the same
            // icons; a sonuc other than "0", "1" or "2" keeps the earlier icon.
            if (sonuc.equals("0"))
                imageView54.setImageResource(R.drawable.ic_durum3);
            if (sonuc.equals("1"))
                imageView54.setImageResource(R.drawable.ic_durum1);
            if (sonuc.equals("2")) {
                imageView54.setImageResource(R.drawable.ic_durum2);
                imageView55.setImageResource(R.drawable.ic_oranalt2);
            }





        }
    }

    private void showYap() {
        // Blinks only for a prediction id not yet stored as blinked, and at most 20 ticks per
        // screen visit.
        if (flashSay < 20 && !flashID.equals(detayID)) {
            if (show == 1) {
                imageView58.setVisibility(View.VISIBLE);
                show = 0;
            } else {
                imageView58.setVisibility(View.INVISIBLE);
                show = 1;

            }

            // On the 20th call (flashSay 19) the id is stored, so the next visit showing the same
            // prediction does not blink; 20 toggles starting from show 1 end with the image
            // invisible.
            if (flashSay >= 19) {
                System.out.println("TAMAM");

                if (tur.equals("1")) {
                    e.putString("FLASHID1", detayID);
                    e.commit();
                }
                if (tur.equals("2")) {
                    e.putString("FLASHID6", detayID);
                    e.commit();
                }
            }
            flashSay = flashSay + 1;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The Detail and Pro taps stop the countdown; it runs again when the user comes back.
        if (timer == null) {
            // The old Timer was cancelled, so a new one is made; yapi still measures from the
            // stored ilkStartTime, so time spent away counts down as well.
            timer = new Timer();
            haydiBasla();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The catch absorbs a timer already nulled by a tap that opened another screen.
        try {
            timer.cancel();
            timer = null;
        } catch (Exception ex) {

        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the countdown is stopped and Ana is opened in place of
        // this screen.
        super.onBackPressed();
        {
            try {
                timer.cancel();
                timer = null;
            } catch (Exception ex) {

            }
            Intent ı = new Intent(this, Ana.class);
            startActivity(ı);
            finish();
        }
    }
}
