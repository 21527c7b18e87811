/*
 * Fetches one match entry from a server and shows it under a banner ad with a live countdown.
 * onCreate hides most views, loads the ad, reads the stored nisa value from the "KOK" preferences
 * and calls istekGonder, which POSTs that value and the device language with Volley. The cleaned
 * reply goes to coz, which splits it into fields, reveals the views those fields select and calls
 * haydiBasla; a failed request or unusable reply opens BaglantiBasarisiz instead. haydiBasla ticks
 * once a second and hands each tick to yapi on the main thread. yapi draws the remaining time
 * until it reaches zero and then stops the timer.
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

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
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
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class BirMacaBakBanner extends AppCompatActivity {
    private ImageView imageView14,imageView16,imageView15;
    private TextView textView9,textView10,textView11,textView12,textView13,textView14,textView16,textView17;
    private TextView textView32,textView33,textView34,textView35,textView36,textView24,textView23,textView25,textView26,textView27,textView28,textView29,textView30,textView31;
    private ImageView imageView17,imageView18,imageView19,imageView20;
    /**
     * Device clock in whole seconds at the moment coz accepted a reply; yapi subtracts it from the
     * current time to get the seconds elapsed since then.
     */
    private Long ilkStartTime;
    /**
     * Copied from reply fields 1 and 4; yapi treats their difference as the seconds that remained
     * when the reply arrived.
     */
    private Integer suAn,macZaman;
    private String nnisa1,nnisa2,nnisa3,nnisa4,qnisa1,qnisa2,qnisa3,qnisa4,nisa,gelData;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String dilAlgilama,saatStr,dakikaStr,saniyeStr,gunStr;
    /**
     * Set to null once cancelled. haydiBasla checks for null because a cancelled Timer cannot
     * accept new tasks.
     */
    private Timer timer=new Timer();
    /**
     * Created while the activity is built on the main thread, so runnables posted to it run on the
     * UI thread, where views may be changed.
     */
    private Handler handler=new Handler();
    private TextView textView37,textView38,textView20,textView21,textView22;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bir_maca_bak_banner);
        imageView14=findViewById(R.id.imageView14);
        imageView16=findViewById(R.id.imageView16);
        // Views hidden in onCreate become visible only in coz, after a reply has passed its
        // checks.
        imageView16.setVisibility(View.INVISIBLE);
        imageView15=findViewById(R.id.imageView15);
        imageView15.setVisibility(View.INVISIBLE);
        textView37=findViewById(R.id.textView37);
        textView9=findViewById(R.id.textView9);
        textView10=findViewById(R.id.textView10);
        textView20=findViewById(R.id.textView20);
        textView21=findViewById(R.id.textView21);
        textView22=findViewById(R.id.textView22);
        textView10.setVisibility(View.INVISIBLE);
        textView20.setVisibility(View.INVISIBLE);
        textView21.setVisibility(View.INVISIBLE);
        textView22.setVisibility(View.INVISIBLE);
        textView23=findViewById(R.id.textView23);
        textView24=findViewById(R.id.textView24);
        textView25=findViewById(R.id.textView25);
        textView26=findViewById(R.id.textView26);
        textView27=findViewById(R.id.textView27);
        textView28=findViewById(R.id.textView28);
        textView29=findViewById(R.id.textView29);
        textView30=findViewById(R.id.textView30);
        textView31=findViewById(R.id.textView31);
        textView32=findViewById(R.id.textView32);
        textView33=findViewById(R.id.textView33);
        textView34=findViewById(R.id.textView34);
        textView35=findViewById(R.id.textView35);
        textView36=findViewById(R.id.textView36);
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
        textView11=findViewById(R.id.textView11);
        textView12=findViewById(R.id.textView12);
        imageView17=findViewById(R.id.imageView17);
        imageView18=findViewById(R.id.imageView18);
        imageView17.setVisibility(View.INVISIBLE);
        imageView18.setVisibility(View.INVISIBLE);
        textView14=findViewById(R.id.textView14);
        textView38=findViewById(R.id.textView38);
        textView14.setVisibility(View.INVISIBLE);
        textView38.setVisibility(View.INVISIBLE);
        imageView19=findViewById(R.id.imageView19);
        textView13=findViewById(R.id.textView13);
        imageView19.setVisibility(View.INVISIBLE);
        textView13.setVisibility(View.INVISIBLE);
        imageView20=findViewById(R.id.imageView20);
        textView16=findViewById(R.id.textView16);
        textView17=findViewById(R.id.textView17);
        imageView20.setVisibility(View.INVISIBLE);
        textView16.setVisibility(View.INVISIBLE);
        textView17.setVisibility(View.INVISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The completion listener is empty, and the ad load below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        dilAlgilama = Locale.getDefault().getLanguage();
        sp=getSharedPreferences("KOK",MODE_PRIVATE);
        editor=sp.edit();
        // A missing NISA key gives an empty string, which matches none of the logo checks below
        // and is sent as an empty nisa parameter.
        nisa=sp.getString("NISA","");
        nnisa1=sp.getString("NNISA1","");
        nnisa2=sp.getString("NNISA2","");
        nnisa3=sp.getString("NNISA3","");
        nnisa4=sp.getString("NNISA4","");
        qnisa1=sp.getString("QNISA1","0");
        qnisa2=sp.getString("QNISA2","0");
        qnisa3=sp.getString("QNISA3","0");
        qnisa4=sp.getString("QNISA4","0");
        System.out.println("NISA "+nisa);
        System.out.println("DİL ALGILAMA ");
        System.out.println("NNISALAR "+nnisa1+"-"+nnisa2+"-"+nnisa3+"-"+nnisa4);
        System.out.println("QNISALAR "+qnisa1+"-"+qnisa2+"-"+qnisa3+"-"+qnisa4);
        System.out.println(Locale.getDefault().getLanguage());
        // Only "1", "2" and "4" pick a logo; any other nisa value leaves the image set in the
        // layout.
        if(nisa.equals("1")){
            imageView14.setImageResource(R.drawable.sectimlogo1);
        }
        if(nisa.equals("2")){
            imageView14.setImageResource(R.drawable.sectimlogo2);
        }
        if(nisa.equals("4")){
            imageView14.setImageResource(R.drawable.sectimlogo3);
        }
        // The reply arrives later through the Volley callbacks; until then only the views left
        // visible and the ad are on screen.
        istekGonder();
        // imageView20 is made visible only by coz. Tapping it opens SponsorYonlendirme and
        // finishes this screen, and onDestroy then stops the timer.
        imageView20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView20.setVisibility(View.INVISIBLE);
                Intent i=new Intent(BirMacaBakBanner.this,SponsorYonlendirme.class);
                startActivity(i);
                finish();
            }
        });
    }
    private void istekGonder(){
        // The POST sends the device language and the stored nisa value; both come from onCreate,
        // so istekGonder must run after they are read.
        StringRequest stringRequest=new StringRequest(Request.Method.POST, "http://www.tahmin-server.example/tahmin/allmacbak.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Trimming removes whitespace or newlines around the payload, so the last field
                // produced by the split in coz does not carry them.
                gelData=response.trim();
                // strip the characters of a misread UTF-8 byte order mark
                gelData=gelData.replaceAll("ï","");
                gelData=gelData.replaceAll("»","");
                gelData=gelData.replaceAll("¿","");
                coz(gelData);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, such as no connection or an error HTTP status, shows the
                // error text and replaces this screen with BaglantiBasarisiz.
                Toast.makeText(BirMacaBakBanner.this,error.toString(),Toast.LENGTH_LONG).show();
                System.out.println(error.toString());
                Intent i=new Intent(BirMacaBakBanner.this,BaglantiBasarisiz.class);
                startActivity(i);
                finish();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it encodes the body, so the fields are read at that
                // point, not when the request object is created.
                Map<String,String> params=new HashMap<>();
                params.put("dil",dilAlgilama);
                params.put("nisa",nisa);
                return params;
            }
        };
        // A new queue is made on each call; istekGonder runs once per onCreate.
        RequestQueue rq= Volley.newRequestQueue(this);
        rq.add(stringRequest);
    }

    private void coz(String gelenVeri) {
        System.out.println("GELEN DATA SS"+gelenVeri);
        // String.split drops trailing empty strings. For example, 12 fields whose last one is
        // empty give a length of 11 and fail the check below.
        String[] dizi=gelenVeri.split("æ");
        for(int i=0;i<dizi.length;i++){
            System.out.println("Gelen Veri "+i+" - "+dizi[i]);
        }
        // Indexes 0 to 11 are read without further checks below, so fewer than 12 fields would
        // throw. Indexes 12 and 13 are read only after their own length checks.
        if(dizi.length<12){
            hataliYanit();
            return;
        }
        int gelSuAn,gelMacZaman;
        // Fields 1 and 4 must be whole numbers. A blank or non-numeric value is handled like a
        // short reply and leads to BaglantiBasarisiz.
        try{
            gelSuAn=Integer.parseInt(dizi[1]);
            gelMacZaman=Integer.parseInt(dizi[4]);
        }catch(NumberFormatException e){
            hataliYanit();
            return;
        }
        textView37.setVisibility(View.INVISIBLE);
        if(dizi[3].equals("1")){
            imageView16.setVisibility(View.VISIBLE);
        }
        imageView15.setVisibility(View.VISIBLE);
        // The reply's arrival time anchors the countdown, so yapi measures elapsed device time
        // from here, not from when the request was sent.
        ilkStartTime=System.currentTimeMillis()/1000;
        suAn=gelSuAn;
        macZaman=gelMacZaman;
        // Field 5 selects one group of labels. Values 1 to 18 each reveal a heading and one result
        // label. Cases 1, 3, 4, 5 and 6 also set textView23's text, from field 10 or 11 or a fixed
        // string. Any other value reveals none of them.
        if(dizi[5].equals("1")){
            textView10.setVisibility(View.VISIBLE);
            textView23.setVisibility(View.VISIBLE);
            textView23.setText(dizi[10]);
        }
        if(dizi[5].equals("2")){
            textView10.setVisibility(View.VISIBLE);
            textView24.setVisibility(View.VISIBLE);
        }
        if(dizi[5].equals("3")){
            textView10.setVisibility(View.VISIBLE);
            textView23.setVisibility(View.VISIBLE);
            textView23.setText(dizi[11]);
        }
        if(dizi[5].equals("4")){
            textView20.setVisibility(View.VISIBLE);
            textView23.setVisibility(View.VISIBLE);
            textView23.setText("1X");
        }
        if(dizi[5].equals("5")){
            textView20.setVisibility(View.VISIBLE);
            textView23.setVisibility(View.VISIBLE);
            textView23.setText("X2");
        }
        if(dizi[5].equals("6")){
            textView20.setVisibility(View.VISIBLE);
            textView23.setVisibility(View.VISIBLE);
            textView23.setText("12");
        }
        if(dizi[5].equals("7")){
            textView21.setVisibility(View.VISIBLE);
            textView25.setVisibility(View.VISIBLE);
        }
        if(dizi[5].equals("8")){
            textView21.setVisibility(View.VISIBLE);
            textView26.setVisibility(View.VISIBLE);
        }
        if(dizi[5].equals("9")){
            textView22.setVisibility(View.VISIBLE);
            textView27.setVisibility(View.VISIBLE);
        }
        if(dizi[5].equals("10")){
            textView22.setVisibility(View.VISIBLE);
            textView28.setVisibility(View.VISIBLE);
        }
        if(dizi[5].equals("11")){
            textView22.setVisibility(View.VISIBLE);
            textView29.setVisibility(View.VISIBLE);
        }
        if(dizi[5].equals("12")){
            textView22.setVisibility(View.VISIBLE);
            textView30.setVisibility(View.VISIBLE);
        }

        if(dizi[5].equals("13")){
            textView22.setVisibility(View.VISIBLE);
            textView31.setVisibility(View.VISIBLE);
        }

        if(dizi[5].equals("14")){
            textView22.setVisibility(View.VISIBLE);
            textView32.setVisibility(View.VISIBLE);
        }

        if(dizi[5].equals("15")){
            textView22.setVisibility(View.VISIBLE);
            textView33.setVisibility(View.VISIBLE);
        }

        if(dizi[5].equals("16")){
            textView22.setVisibility(View.VISIBLE);
            textView34.setVisibility(View.VISIBLE);
        }

        if(dizi[5].equals("17")){
            textView22.setVisibility(View.VISIBLE);
            textView35.setVisibility(View.VISIBLE);
        }
        if(dizi[5].equals("18")){
            textView22.setVisibility(View.VISIBLE);
            textView36.setVisibility(View.VISIBLE);
        }
        // Fields 10 and 11 fill these two labels whatever field 5 holds.
        textView11.setText(dizi[10]);
        textView12.setText(dizi[11]);
        imageView17.setVisibility(View.VISIBLE);
        imageView18.setVisibility(View.VISIBLE);
        textView14.setVisibility(View.VISIBLE);
        textView38.setVisibility(View.VISIBLE);
        // Field 7 is shown after a ":%" prefix, so "75" becomes ":%75".
        textView38.setText(":%"+dizi[7]);
        imageView19.setVisibility(View.VISIBLE);
        textView13.setVisibility(View.VISIBLE);
        textView13.setText(dizi[8]);
        // The flag that reveals the imageView20 group is field 13 when the device language is "tr"
        // and field 12 otherwise. The length checks stop a 12-field reply from reading past the
        // end; in that case the group stays hidden.
        if(dilAlgilama.equals("tr")){
            if(dizi.length>13 && dizi[13].equals("1")){
                imageView20.setVisibility(View.VISIBLE);
                textView16.setVisibility(View.VISIBLE);
                textView17.setVisibility(View.VISIBLE);
            }
        }
        else{
            if(dizi.length>12 && dizi[12].equals("1")){
                imageView20.setVisibility(View.VISIBLE);
                textView16.setVisibility(View.VISIBLE);
                textView17.setVisibility(View.VISIBLE);
            }
        }
        // Started only after a reply passes every check, so yapi always finds suAn, macZaman and
        // ilkStartTime set.
        haydiBasla();
    }
    /**
     * Used for replies that are too short or have unparsable numbers. It leaves without a toast,
     * unlike the network error path.
     */
    private void hataliYanit(){
        Intent i=new Intent(BirMacaBakBanner.this,BaglantiBasarisiz.class);
        startActivity(i);
        finish();
    }
    private void haydiBasla(){
        // Null means the timer was already cancelled by the back key, onDestroy or a finished
        // countdown. Scheduling on a cancelled Timer would throw IllegalStateException.
        if (timer == null) {
            return;
        }
        // The first tick runs with no delay and then one every 1000 ms on the Timer's own thread.
        // The handler moves each tick to the UI thread because yapi changes views.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        yapi();
                    }
                });
            }
        },0,1000);
    }
    private void yapi() {
        // This local suAn shadows the field, which is why the line below qualifies the server
        // value as BirMacaBakBanner.this.suAn.
        long suAn=System.currentTimeMillis()/1000;
        // seconds left until the match starts
        Long ZamanSonuc=(macZaman- BirMacaBakBanner.this.suAn)-(suAn-ilkStartTime);
        // At zero or below, the label shows CLOSED, the bar image is swapped and the timer stops.
        // The catch absorbs the NullPointerException if a tick posted earlier runs after timer was
        // set to null.
        if(ZamanSonuc<=0){
            textView9.setText("CLOSED");
            imageView15.setImageResource(R.drawable.yazibar4);
            try{
                timer.cancel();
                timer=null;
            }catch(Exception e){}
        }
        else {
            // Example: ZamanSonuc 3995 gives saat 1, dakika (3995-3600)/60 = 6 and saniye
            // 3995-3600-360 = 35, shown as 1:06:35. With 95 the hour part is dropped and the label
            // shows 01:35.
            long saat,dakika,saniye;
            saat=ZamanSonuc/3600;
            if(saat==0){
                saatStr="";
            }
            else{
                saatStr=String.valueOf(saat)+":";
            }
            dakika=(ZamanSonuc-(saat*3600))/60;
            // Minutes and seconds are padded to two digits. Hours are not padded, so a count of 10
            // hours or more simply widens the first part.
            if(dakika<10){
                dakikaStr="0"+String.valueOf(dakika)+":";
            }
            else{
                dakikaStr=String.valueOf(dakika)+":";
            }
            saniye=(ZamanSonuc-(saat*3600)-(dakika*60));
            if(saniye<10){
                saniyeStr="0"+String.valueOf(saniye);
            }
            else{
                saniyeStr=String.valueOf(saniye);
            }
            textView9.setText(saatStr+dakikaStr+saniyeStr);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here. The timer stops and Ana starts instead of a return to
        // whatever screen opened this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try{
                timer.cancel();
                timer=null;
            }catch(Exception e){}
            Intent i=new Intent(BirMacaBakBanner.this,Ana.class);
            startActivity(i);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        // Stops the timer so no more ticks post yapi once the activity is gone. If the back key or
        // the countdown already nulled it, the catch swallows the NullPointerException.
        super.onDestroy();
        try{
            timer.cancel();
            timer=null;
        }catch(Exception e){}
    }
}
