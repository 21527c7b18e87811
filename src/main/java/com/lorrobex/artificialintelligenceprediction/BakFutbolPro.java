/*
 * Posts the stored type, language and code to a server and splits the text reply on "æ". If field
 * 2 is zero, or smaller than field 1, it opens another screen and finishes. Otherwise it fills up
 * to four ten-field slots with icons and texts and saves each slot's raw fields to the "KOK"
 * shared preferences. It then starts a one-second timer that redraws every countdown on the main
 * thread. The timer is cancelled and nulled when a slot is tapped, on back and on destroy, and it
 * is never started again on this instance.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Context;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class BakFutbolPro extends AppCompatActivity {

    /**
     * Reply text after trimming and stripping, held only to be handed to coz.
     */
    private String gelData;
    private String tur;
    private String dil;
    private String kodo;

    private TextView textView5;
    private TextView textView6;
    private TextView textView7;
    private TextView textView8;
    private TextView textView9;
    private TextView textView10;
    private TextView textView11;
    private TextView textView12;

    private String saatStr;
    private String saniyeStr;
    private String dakikaStr;
    private String gunStr;

    /**
     * Slot IDs whose blinking already finished on an earlier visit. onCreate reads them from
     * FLASHID2 to FLASHID5 for tur "1" or from FLASHID7 to FLASHID10 for tur "2". showYap compares
     * each one with the matching detayID.
     */
    private String flashID1;
    private String flashID2;
    private String flashID3;
    private String flashID4;
    /**
     * Slot identifiers taken from fields 3, 13, 23 and 33. showYap writes them back as the new
     * flash IDs after twenty blink ticks.
     */
    private String detayID1;
    private String detayID2;
    private String detayID3;
    private String detayID4;

    private ImageView imageView10;
    private ImageView imageView11;
    private ImageView imageView12;
    private ImageView imageView9;
    private ImageView imageView7;
    private ImageView imageView8;
    private ImageView imageView17;
    private ImageView imageView18;
    private ImageView imageView20;
    private ImageView imageView14;
    private ImageView imageView19;
    private ImageView imageView21;
    private ImageView imageView22;
    private ImageView imageView23;
    private ImageView imageView24;
    private ImageView imageView25;
    private ImageView imageView13;
    private ImageView imageView16;
    private ImageView imageView15;
    private ImageView imageView27;
    private ImageView imageView26;
    private ImageView imageView28;
    private ImageView imageView33;
    private ImageView imageView34;
    private ImageView imageView36;
    private ImageView imageView35;
    private ImageView imageView37;
    private ImageView imageView38;
    private ImageView imageView40;
    private ImageView imageView39;
    private ImageView imageView41;
    private ImageView imageView42;
    private ImageView imageView44;
    private ImageView imageView43;

    private SharedPreferences sp;
    private SharedPreferences.Editor e;

    private TextView textView14;

    /**
     * Fields 2 and 1 parsed as long; coz compares them to choose between the two exit screens and
     * the normal display.
     */
    private Long proTime;
    /**
     * Field 1 of the reply. saatHesapla declares its own local suAn holding the device clock,
     * which hides this field inside that method.
     */
    private Long suAn;

    /**
     * Seconds left for each slot at parse time, computed as the slot's end field (4, 14, 24, 34)
     * minus field 1.
     */
    private Integer zamanFarki1;
    private Integer zamanFarki2;
    private Integer zamanFarki3;
    private Integer zamanFarki4;

    /**
     * Device clock in whole seconds when the reply was parsed. saatHesapla subtracts the local
     * time elapsed since then from the server-based differences, so only elapsed time counts and
     * any offset between the device and server clocks drops out.
     */
    private Long ilkStartTime;

    /**
     * Result code per slot from fields 9, 19, 29 and 39. 0 keeps the countdown and blinking
     * running; 0, 1 and 2 each pick a different icon once the slot closes.
     */
    private Integer sonuc1;
    private Integer sonuc2;
    private Integer sonuc3;
    private Integer sonuc4;

    private ImageView imageView29;
    private ImageView imageView30;
    private ImageView imageView31;
    private ImageView imageView32;

    private ImageView imageView47;
    private ImageView imageView46;

    /**
     * Seconds left on the header countdown: field 2 minus field 1, both parsed as int.
     */
    private Integer zamanFarkiPro;

    private TextView textView54;

    private TextView textView18;
    private TextView textView19;

    private TextView textView15;
    private TextView textView20;
    private TextView textView21;

    private TextView textView16;
    private TextView textView22;
    private TextView textView23;

    private TextView textView17;
    private TextView textView24;
    private TextView textView25;

    private TextView textView30;
    private TextView textView31;
    private TextView textView32;
    private TextView textView33;

    private TextView textView26;
    private TextView textView27;
    private TextView textView28;
    private TextView textView29;

    private TextView textView34;

    /**
     * Blink phase per slot. 1 means the next tick makes the flash image visible, 0 means it hides
     * it.
     */
    private Integer show1 = 1;
    private Integer show2 = 1;
    private Integer show3 = 1;
    private Integer show4 = 1;

    /**
     * Blink ticks done per slot. Blinking stops after 20 ticks, which is about twenty seconds at
     * the timer's one-second period.
     */
    private Integer flashSay1 = 0;
    private Integer flashSay2 = 0;
    private Integer flashSay3 = 0;
    private Integer flashSay4 = 0;

    private Integer bittmi = 0;

    /**
     * Number of reply fields. coz and yapi both compare it with 3, 13, 23, 33 and 43 to decide
     * which slots exist.
     */
    private Integer diziUzunlugu;

    /**
     * Set to null whenever it is cancelled. A cancelled java.util.Timer throws
     * IllegalStateException on schedule, so haydiBasla checks for null before scheduling.
     */
    private Timer timer = new Timer();
    /**
     * Created in the field initializer, so it is bound to the looper of the thread that builds the
     * activity, the main thread. Posts through it therefore run where views may be touched.
     */
    private Handler handler = new Handler();

    /**
     * Indexed by Integer.parseInt(tur): "1" selects the football icon and "2" the basketball icon.
     */
    int[] sporIkonlari = {R.drawable.ic_topfutbol30, R.drawable.ic_topfutbol30, R.drawable.ic_topbasket30};

    /**
     * 32 entries, so an event code from the reply must be 0 to 31. Codes 0 and 1 share the same
     * drawable, and codes 30 and 31 are the last two, which tur "2" also labels as totals.
     */
    int[] olayIkonlari = {R.drawable.ic_olaylar1, R.drawable.ic_olaylar1, R.drawable.ic_olaylar2, R.drawable.ic_olaylar3, R.drawable.ic_olaylar4, R.drawable.ic_olaylar5, R.drawable.ic_olaylar6, R.drawable.ic_olaylar7, R.drawable.ic_olaylar8, R.drawable.ic_olaylar9, R.drawable.ic_olaylar10, R.drawable.ic_olaylar11, R.drawable.ic_olaylar12, R.drawable.ic_olaylar13, R.drawable.ic_olaylar14, R.drawable.ic_olaylar15, R.drawable.ic_olaylar16, R.drawable.ic_olaylar17, R.drawable.ic_olaylar18, R.drawable.ic_olaylar19, R.drawable.ic_olaylar20, R.drawable.ic_olaylar21, R.drawable.ic_olaylar22, R.drawable.ic_olaylar23, R.drawable.ic_olaylar24, R.drawable.ic_olaylar25, R.drawable.ic_olaylar26, R.drawable.ic_olaylar27, R.drawable.ic_olaylar28, R.drawable.ic_olaylar29, R.drawable.ic_olaylar30, R.drawable.ic_olaylar31};

    /**
     * 101 entries, so a percentage field must be an integer from 0 to 100 to pick its icon.
     */
    int[] yuzdeIkonlari = {R.drawable.ic_yuzde000, R.drawable.ic_yuzde001, R.drawable.ic_yuzde002, R.drawable.ic_yuzde003, R.drawable.ic_yuzde004, R.drawable.ic_yuzde005, R.drawable.ic_yuzde006, R.drawable.ic_yuzde007, R.drawable.ic_yuzde008, R.drawable.ic_yuzde009, R.drawable.ic_yuzde010, R.drawable.ic_yuzde011, R.drawable.ic_yuzde012, R.drawable.ic_yuzde013, R.drawable.ic_yuzde014, R.drawable.ic_yuzde015, R.drawable.ic_yuzde016, R.drawable.ic_yuzde017, R.drawable.ic_yuzde018, R.drawable.ic_yuzde019, R.drawable.ic_yuzde020, R.drawable.ic_yuzde021, R.drawable.ic_yuzde022, R.drawable.ic_yuzde023, R.drawable.ic_yuzde024, R.drawable.ic_yuzde025, R.drawable.ic_yuzde026, R.drawable.ic_yuzde027, R.drawable.ic_yuzde028, R.drawable.ic_yuzde029, R.drawable.ic_yuzde030, R.drawable.ic_yuzde031, R.drawable.ic_yuzde032, R.drawable.ic_yuzde033, R.drawable.ic_yuzde034, R.drawable.ic_yuzde035, R.drawable.ic_yuzde036, R.drawable.ic_yuzde037, R.drawable.ic_yuzde038, R.drawable.ic_yuzde039, R.drawable.ic_yuzde040, R.drawable.ic_yuzde041, R.drawable.ic_yuzde042, R.drawable.ic_yuzde043, R.drawable.ic_yuzde044, R.drawable.ic_yuzde045, R.drawable.ic_yuzde046, R.drawable.ic_yuzde047, R.drawable.ic_yuzde048, R.drawable.ic_yuzde049, R.drawable.ic_yuzde050, R.drawable.ic_yuzde051, R.drawable.ic_yuzde052, R.drawable.ic_yuzde053, R.drawable.ic_yuzde054, R.drawable.ic_yuzde055, R.drawable.ic_yuzde056, R.drawable.ic_yuzde057, R.drawable.ic_yuzde058, R.drawable.ic_yuzde059, R.drawable.ic_yuzde060, R.drawable.ic_yuzde061, R.drawable.ic_yuzde062, R.drawable.ic_yuzde063, R.drawable.ic_yuzde064, R.drawable.ic_yuzde065, R.drawable.ic_yuzde066, R.drawable.ic_yuzde067, R.drawable.ic_yuzde068, R.drawable.ic_yuzde069, R.drawable.ic_yuzde070, R.drawable.ic_yuzde071, R.drawable.ic_yuzde072, R.drawable.ic_yuzde073, R.drawable.ic_yuzde074, R.drawable.ic_yuzde075, R.drawable.ic_yuzde076, R.drawable.ic_yuzde077, R.drawable.ic_yuzde078, R.drawable.ic_yuzde079, R.drawable.ic_yuzde080, R.drawable.ic_yuzde081, R.drawable.ic_yuzde082, R.drawable.ic_yuzde083, R.drawable.ic_yuzde084, R.drawable.ic_yuzde085, R.drawable.ic_yuzde086, R.drawable.ic_yuzde087, R.drawable.ic_yuzde088, R.drawable.ic_yuzde089, R.drawable.ic_yuzde090, R.drawable.ic_yuzde091, R.drawable.ic_yuzde092, R.drawable.ic_yuzde093, R.drawable.ic_yuzde094, R.drawable.ic_yuzde095, R.drawable.ic_yuzde096, R.drawable.ic_yuzde097, R.drawable.ic_yuzde098, R.drawable.ic_yuzde099, R.drawable.ic_yuzde100};

    /**
     * Binds the layout and hides or blanks every slot widget so nothing shows before the reply
     * arrives. It reads the request and flash values from preferences, sends the request, and
     * wires the four slot taps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bak_futbol_pro);

        textView6=findViewById(R.id.textView6);
        textView7=findViewById(R.id.textView7);
        textView8=findViewById(R.id.textView8);
        textView9 = findViewById(R.id.textView9);
        textView10 = findViewById(R.id.textView10);
        textView11 = findViewById(R.id.textView11);
        textView12 = findViewById(R.id.textView12);

        // Countdown and slot texts stay invisible until coz reveals those that the reply actually
        // fills.
        textView6.setVisibility(View.INVISIBLE);
        textView7.setVisibility(View.INVISIBLE);
        textView8.setVisibility(View.INVISIBLE);
        textView9.setVisibility(View.INVISIBLE);
        textView10.setVisibility(View.INVISIBLE);
        textView11.setVisibility(View.INVISIBLE);
        textView12.setVisibility(View.INVISIBLE);

        textView5=findViewById(R.id.textView5);
        textView34=findViewById(R.id.textView34);

        imageView17=findViewById(R.id.imageView17);imageView17.setVisibility(View.INVISIBLE);
        imageView18=findViewById(R.id.imageView18);imageView18.setVisibility(View.INVISIBLE);
        imageView19=findViewById(R.id.imageView19);imageView19.setVisibility(View.INVISIBLE);
        imageView20=findViewById(R.id.imageView20);imageView20.setVisibility(View.INVISIBLE);
        imageView21=findViewById(R.id.imageView21);imageView21.setVisibility(View.INVISIBLE);
        imageView22=findViewById(R.id.imageView22);imageView22.setVisibility(View.INVISIBLE);
        imageView23=findViewById(R.id.imageView23);imageView23.setVisibility(View.INVISIBLE);
        imageView24=findViewById(R.id.imageView24);imageView24.setVisibility(View.INVISIBLE);

        imageView37=findViewById(R.id.imageView37);imageView37.setVisibility(View.INVISIBLE);
        imageView38=findViewById(R.id.imageView38);imageView38.setVisibility(View.INVISIBLE);
        imageView39=findViewById(R.id.imageView39);imageView39.setVisibility(View.INVISIBLE);
        imageView40=findViewById(R.id.imageView40);imageView40.setVisibility(View.INVISIBLE);

        imageView33=findViewById(R.id.imageView33);imageView33.setVisibility(View.INVISIBLE);
        imageView34=findViewById(R.id.imageView34);imageView34.setVisibility(View.INVISIBLE);
        imageView35=findViewById(R.id.imageView35);imageView35.setVisibility(View.INVISIBLE);
        imageView36=findViewById(R.id.imageView36);imageView36.setVisibility(View.INVISIBLE);

        textView18=findViewById(R.id.textView18);
        textView14=findViewById(R.id.textView14);
        textView19=findViewById(R.id.textView19);

        // Score texts are emptied here, so slots the reply does not fill stay blank.
        textView18.setText("");
        textView14.setText("");
        textView19.setText("");

        textView20=findViewById(R.id.textView20);
        textView15=findViewById(R.id.textView15);
        textView21=findViewById(R.id.textView21);

        textView20.setText("");
        textView15.setText("");
        textView21.setText("");

        textView22=findViewById(R.id.textView22);
        textView16=findViewById(R.id.textView16);
        textView23=findViewById(R.id.textView23);

        textView22.setText("");
        textView16.setText("");
        textView23.setText("");

        textView24=findViewById(R.id.textView24);
        textView17=findViewById(R.id.textView17);
        textView25=findViewById(R.id.textView25);

        textView24.setText("");
        textView17.setText("");
        textView25.setText("");

        imageView41=findViewById(R.id.imageView41);imageView41.setVisibility(View.INVISIBLE);
        imageView42=findViewById(R.id.imageView42);imageView42.setVisibility(View.INVISIBLE);
        imageView43=findViewById(R.id.imageView43);imageView43.setVisibility(View.INVISIBLE);
        imageView44=findViewById(R.id.imageView44);imageView44.setVisibility(View.INVISIBLE);

        textView30=findViewById(R.id.textView30);
        textView31=findViewById(R.id.textView31);
        textView32=findViewById(R.id.textView32);
        textView33=findViewById(R.id.textView33);

        textView30.setText("");
        textView31.setText("");
        textView32.setText("");
        textView33.setText("");

        imageView29=findViewById(R.id.imageView29);imageView29.setVisibility(View.INVISIBLE);
        imageView30=findViewById(R.id.imageView30);imageView30.setVisibility(View.INVISIBLE);
        imageView31=findViewById(R.id.imageView31);imageView31.setVisibility(View.INVISIBLE);
        imageView32=findViewById(R.id.imageView32);imageView32.setVisibility(View.INVISIBLE);

        textView26=findViewById(R.id.textView26);
        textView27=findViewById(R.id.textView27);
        textView28=findViewById(R.id.textView28);
        textView29=findViewById(R.id.textView29);

        textView26.setText("");
        textView27.setText("");
        textView28.setText("");
        textView29.setText("");

        imageView13=findViewById(R.id.imageView13);imageView13.setVisibility(View.INVISIBLE);
        imageView9=findViewById(R.id.imageView9);imageView9.setVisibility(View.INVISIBLE);
        imageView25=findViewById(R.id.imageView25);imageView25.setVisibility(View.INVISIBLE);

        imageView14=findViewById(R.id.imageView14);imageView14.setVisibility(View.INVISIBLE);
        imageView10=findViewById(R.id.imageView10);imageView10.setVisibility(View.INVISIBLE);
        imageView26=findViewById(R.id.imageView26);imageView26.setVisibility(View.INVISIBLE);

        imageView15=findViewById(R.id.imageView15);imageView15.setVisibility(View.INVISIBLE);
        imageView11=findViewById(R.id.imageView11);imageView11.setVisibility(View.INVISIBLE);
        imageView27=findViewById(R.id.imageView27);imageView27.setVisibility(View.INVISIBLE);

        imageView16=findViewById(R.id.imageView16);imageView16.setVisibility(View.INVISIBLE);
        imageView12=findViewById(R.id.imageView12);imageView12.setVisibility(View.INVISIBLE);
        imageView28=findViewById(R.id.imageView28);imageView28.setVisibility(View.INVISIBLE);

        imageView46=findViewById(R.id.imageView46);imageView46.setVisibility(View.INVISIBLE);
        imageView47=findViewById(R.id.imageView47);imageView47.setVisibility(View.INVISIBLE);

        textView54=findViewById(R.id.textView54);textView54.setVisibility(View.INVISIBLE);

        imageView7=findViewById(R.id.imageView7);
        imageView8=findViewById(R.id.imageView8);

        // The screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // All reads and writes in this class go through the private "KOK" store and the single
        // editor e.
        sp = getSharedPreferences("KOK", Context.MODE_PRIVATE);
        e = sp.edit();

        // Request parameters; an absent TUR is "1" as in BakFutbol, the others an empty string.
        tur = sp.getString("TUR", "1");
        dil = sp.getString("DIL", "");
        kodo = sp.getString("KODO", "");

        // Tur "1" and tur "2" each hide one of textView34 and textView5 and use a separate block
        // of FLASHID keys. If tur is neither value, the flash IDs stay null.
        if (tur.equals("1")) {
            textView34.setVisibility(View.INVISIBLE);
            flashID1 = sp.getString("FLASHID2", "");
            flashID2 = sp.getString("FLASHID3", "");
            flashID3 = sp.getString("FLASHID4", "");
            flashID4 = sp.getString("FLASHID5", "");
        }
        if (tur.equals("2")) {
            textView5.setVisibility(View.INVISIBLE);
            flashID1 = sp.getString("FLASHID7", "");
            flashID2 = sp.getString("FLASHID8", "");
            flashID3 = sp.getString("FLASHID9", "");
            flashID4 = sp.getString("FLASHID10", "");
        }

        // The request is sent once per creation, and the widgets are filled later in the response
        // callback.
        istekGonder();

        // Tapping slot 1's image stores "1" under HUCRE before Detay starts. commit is
        // synchronous, so the value is on disk before startActivity. The timer is cancelled and
        // nulled here, and nothing in this class restarts it, so the countdown stays frozen if the
        // user comes back to this instance. The catch absorbs the NullPointerException raised when
        // the timer was already nulled.
        imageView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                e.putString("HUCRE", "1");
                e.commit();

                try {
                    timer.cancel();
                    timer = null;
                } catch (Exception er) {}

                Intent intent = new Intent(BakFutbolPro.this, Detay.class);
                startActivity(intent);
            }
        });

        // Same as the first slot, with HUCRE set to "2".
        imageView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                e.putString("HUCRE", "2");
                e.commit();

                try {
                    timer.cancel();
                    timer = null;
                } catch (Exception er) {}

                Intent intent = new Intent(BakFutbolPro.this, Detay.class);
                startActivity(intent);
            }
        });

        // Same as the first slot, with HUCRE set to "3".
        imageView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                e.putString("HUCRE", "3");
                e.commit();

                try {
                    timer.cancel();
                    timer = null;
                } catch (Exception er) {}

                Intent intent = new Intent(BakFutbolPro.this, Detay.class);
                startActivity(intent);
            }
        });

        // Same as the first slot, with HUCRE set to "4".
        imageView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                e.putString("HUCRE", "4");
                e.commit();

                try {
                    timer.cancel();
                    timer = null;
                } catch (Exception er) {}

                Intent intent = new Intent(BakFutbolPro.this, Detay.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a POST StringRequest whose form body comes from getParams. Volley delivers both
     * listeners on the main thread, so coz can update views directly.
     */
    private void istekGonder() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://tahmin-server.example/tahmin/bakmacprodepai.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Trimming removes leading and trailing whitespace, which would otherwise
                        // break Long.parseLong on the edge fields.
                        gelData = response.trim();
                        // strip a UTF-8 byte order mark read as single characters
                        gelData = gelData.replaceAll("ï", "");
                        gelData = gelData.replaceAll("»", "");
                        gelData = gelData.replaceAll("¿", "");
                        coz(gelData);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the error text is shown as a long toast and printed. No slot
                        // is filled and no timer starts.
                        Toast.makeText(BakFutbolPro.this, error.toString(),Toast.LENGTH_LONG).show();
                        System.out.println(error.toString());
                    }
                }) {
            // Volley calls getParams when it encodes the body, so it sends the tur, dil and kodo
            // values read in onCreate.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("tur", tur);
                params.put("dil", dil);
                params.put("kodo", kodo);
                return params;
            }
        };
        // A new request queue is created for each call.
        RequestQueue requestQueue = Volley.newRequestQueue(BakFutbolPro.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Parses the reply by position. Fields 1 and 2 are numeric times, and slot k (0 to 3) occupies
     * fields 3+10k to 11+10k. Those fields hold the ID, end time, event code, total line,
     * percentage, a text, a result code and two score texts. A missing or non-numeric field at a
     * parsed position throws from inside the response callback.
     */
    private void coz(String gelNew) {

        System.out.println("GELEN DATA SS"+gelNew);

        // String.split drops trailing empty strings, so the length counts only up to the last
        // non-empty field.
        String dizi[] = gelNew.split("æ");

        for(int i=0;i<dizi.length;i++) {
            System.out.println("Gelen Veri "+i+" - "+dizi[i]);
        }

        // Both fields must be numeric, or Long.parseLong throws NumberFormatException.
        proTime = Long.parseLong(dizi[2]);
        suAn = Long.parseLong(dizi[1]);

        // A zero field 2 leads to ProTimeHicYok. finish removes this screen, so back does not
        // return to it.
        if (proTime == 0){
            Intent i = new Intent(BakFutbolPro.this, ProTimeHicYok.class);
            startActivity(i);
            finish();
        } else {
            // Field 2 below field 1 leads to ProTimeBitmis. Equal values fall through to the
            // display branch.
            if (proTime < suAn) {
                Intent i = new Intent(BakFutbolPro.this, ProTimeBitmis.class);
                startActivity(i);
                finish();
            } else {

                if (proTime >= suAn) {

                    // The header countdown is revealed only on this branch, so it stays hidden on
                    // both exit paths.
                    textView6.setVisibility(View.VISIBLE);

                    diziUzunlugu = dizi.length;
                    System.out.println("UZUNLUK " + diziUzunlugu);

                    // Taken once, right before the slots are filled, and it stays the reference
                    // point for every later tick.
                    ilkStartTime = System.currentTimeMillis() / 1000;

                    if (diziUzunlugu >= 3){
                        // Example: field 1 = 1000 and field 2 = 87400 give 86400. On the first
                        // tick the header then reads "00:00" with "1" in the day text.
                        zamanFarkiPro = Integer.parseInt(dizi[2]) - Integer.parseInt(dizi[1]);
                    }

                    if (diziUzunlugu == 3){
                        // A reply with exactly three fields carries no slots, and textView54 is
                        // shown instead.
                        textView54.setVisibility(View.VISIBLE);
                    }

                    // Thirteen fields guarantee that index 11, slot 1's last field, exists.
                    if (diziUzunlugu >= 13) {

                        imageView17.setVisibility(View.VISIBLE);
                        // Slot icon by sport. This works only for tur "1" or "2", since parseInt
                        // must give a valid array index.
                        imageView17.setImageResource(sporIkonlari[Integer.parseInt(tur)]);

                        textView9.setVisibility(View.VISIBLE);
                        zamanFarki1 = Integer.parseInt(dizi[4]) - Integer.parseInt(dizi[1]);

                        sonuc1 = Integer.parseInt(dizi[9]);

                        imageView21.setVisibility(View.VISIBLE);

                        detayID1 = dizi[3];

                        imageView33.setVisibility(View.VISIBLE);
                        // The percentage field selects one of the 101 percent drawables.
                        imageView33.setImageResource(yuzdeIkonlari[Integer.parseInt(dizi[7])]);

                        textView18.setText(dizi[10]);
                        textView14.setText("-");
                        textView19.setText(dizi[11]);

                        imageView41.setVisibility(View.VISIBLE);
                        // The event code selects one of the 32 event drawables.
                        imageView41.setImageResource(olayIkonlari[Integer.parseInt(dizi[5])]);

                        // For tur "2", event codes 30 and 31 also print the line from field 6 as
                        // an Under or Over total. Other codes leave the text blank.
                        if (tur.equals("2")){
                            if (dizi[5].equals("30")){
                                textView30.setText("Total "+dizi[6]+" Under");
                            }
                            if (dizi[5].equals("31")){
                                textView30.setText("Total "+dizi[6]+" Over");
                            }
                        }

                        imageView29.setVisibility(View.VISIBLE);
                        textView26.setText(dizi[8]);

                        imageView13.setVisibility(View.VISIBLE);
                        imageView9.setVisibility(View.VISIBLE);
                        imageView25.setVisibility(View.VISIBLE);

                        // Raw slot 1 fields are saved under HDDYUKLE1 to HDDYUKLE10, with field 1
                        // repeated in each slot's group. Slots 2 to 4 use the same keys with the
                        // suffixes B, C and D.
                        e.putString("HDDYUKLE1",dizi[1]);
                        e.putString("HDDYUKLE2",dizi[3]);
                        e.putString("HDDYUKLE3",dizi[4]);
                        e.putString("HDDYUKLE4",dizi[5]);
                        e.putString("HDDYUKLE5",dizi[6]);
                        e.putString("HDDYUKLE6",dizi[7]);
                        e.putString("HDDYUKLE7",dizi[8]);
                        e.putString("HDDYUKLE8",dizi[9]);
                        e.putString("HDDYUKLE9",dizi[10]);
                        e.putString("HDDYUKLE10",dizi[11]);

                        e.commit();
                    }
                    // Slot 2 uses the same layout shifted by ten fields, indices 13 to 21.
                    if (diziUzunlugu >= 23) {

                        imageView18.setVisibility(View.VISIBLE);
                        imageView18.setImageResource(sporIkonlari[Integer.parseInt(tur)]);

                        textView10.setVisibility(View.VISIBLE);
                        zamanFarki2 = Integer.parseInt(dizi[14]) - Integer.parseInt(dizi[1]);

                        sonuc2 = Integer.parseInt(dizi[19]);

                        imageView22.setVisibility(View.VISIBLE);

                        detayID2 = dizi[13];

                        imageView34.setVisibility(View.VISIBLE);
                        imageView34.setImageResource(yuzdeIkonlari[Integer.parseInt(dizi[17])]);

                        textView20.setText(dizi[20]);
                        textView15.setText("-");
                        textView21.setText(dizi[21]);

                        imageView42.setVisibility(View.VISIBLE);
                        imageView42.setImageResource(olayIkonlari[Integer.parseInt(dizi[15])]);

                        if (tur.equals("2")){
                            if (dizi[15].equals("30")){
                                textView31.setText("Total "+dizi[16]+" Under");
                            }
                            if (dizi[15].equals("31")){
                                textView31.setText("Total "+dizi[16]+" Over");
                            }
                        }

                        imageView30.setVisibility(View.VISIBLE);
                        textView27.setText(dizi[18]);

                        imageView14.setVisibility(View.VISIBLE);
                        imageView10.setVisibility(View.VISIBLE);
                        imageView26.setVisibility(View.VISIBLE);

                        e.putString("HDDYUKLE1B",dizi[1]);
                        e.putString("HDDYUKLE2B",dizi[13]);
                        e.putString("HDDYUKLE3B",dizi[14]);
                        e.putString("HDDYUKLE4B",dizi[15]);
                        e.putString("HDDYUKLE5B",dizi[16]);
                        e.putString("HDDYUKLE6B",dizi[17]);
                        e.putString("HDDYUKLE7B",dizi[18]);
                        e.putString("HDDYUKLE8B",dizi[19]);
                        e.putString("HDDYUKLE9B",dizi[20]);
                        e.putString("HDDYUKLE10B",dizi[21]);

                        e.commit();
                    }
                    // Slot 3 uses indices 23 to 31 and also reveals imageView46.
                    if (diziUzunlugu >= 33) {

                        imageView19.setVisibility(View.VISIBLE);
                        imageView19.setImageResource(sporIkonlari[Integer.parseInt(tur)]);

                        textView11.setVisibility(View.VISIBLE);
                        zamanFarki3 = Integer.parseInt(dizi[24]) - Integer.parseInt(dizi[1]);

                        sonuc3 = Integer.parseInt(dizi[29]);

                        imageView23.setVisibility(View.VISIBLE);

                        detayID3 = dizi[23];

                        imageView35.setVisibility(View.VISIBLE);
                        imageView35.setImageResource(yuzdeIkonlari[Integer.parseInt(dizi[27])]);

                        textView22.setText(dizi[30]);
                        textView16.setText("-");
                        textView23.setText(dizi[31]);

                        imageView43.setVisibility(View.VISIBLE);
                        imageView43.setImageResource(olayIkonlari[Integer.parseInt(dizi[25])]);

                        if (tur.equals("2")){
                            if (dizi[25].equals("30")){
                                textView32.setText("Total "+dizi[26]+" Under");
                            }
                            if (dizi[25].equals("31")){
                                textView32.setText("Total "+dizi[26]+" Over");
                            }
                        }

                        imageView31.setVisibility(View.VISIBLE);
                        textView28.setText(dizi[28]);

                        imageView15.setVisibility(View.VISIBLE);
                        imageView11.setVisibility(View.VISIBLE);
                        imageView27.setVisibility(View.VISIBLE);

                        imageView46.setVisibility(View.VISIBLE);

                        e.putString("HDDYUKLE1C",dizi[1]);
                        e.putString("HDDYUKLE2C",dizi[23]);
                        e.putString("HDDYUKLE3C",dizi[24]);
                        e.putString("HDDYUKLE4C",dizi[25]);
                        e.putString("HDDYUKLE5C",dizi[26]);
                        e.putString("HDDYUKLE6C",dizi[27]);
                        e.putString("HDDYUKLE7C",dizi[28]);
                        e.putString("HDDYUKLE8C",dizi[29]);
                        e.putString("HDDYUKLE9C",dizi[30]);
                        e.putString("HDDYUKLE10C",dizi[31]);

                        e.commit();
                    }
                    // Slot 4 uses indices 33 to 41 and also reveals imageView47.
                    if (diziUzunlugu >= 43) {

                        imageView20.setVisibility(View.VISIBLE);
                        imageView20.setImageResource(sporIkonlari[Integer.parseInt(tur)]);

                        textView12.setVisibility(View.VISIBLE);
                        zamanFarki4 = Integer.parseInt(dizi[34]) - Integer.parseInt(dizi[1]);

                        sonuc4 = Integer.parseInt(dizi[39]);

                        imageView24.setVisibility(View.VISIBLE);

                        detayID4 = dizi[33];

                        imageView36.setVisibility(View.VISIBLE);
                        imageView36.setImageResource(yuzdeIkonlari[Integer.parseInt(dizi[37])]);

                        textView24.setText(dizi[40]);
                        textView17.setText("-");
                        textView25.setText(dizi[41]);

                        imageView44.setVisibility(View.VISIBLE);
                        imageView44.setImageResource(olayIkonlari[Integer.parseInt(dizi[35])]);

                        if (tur.equals("2")){
                            if (dizi[35].equals("30")){
                                textView33.setText("Total "+dizi[36]+" Under");
                            }
                            if (dizi[35].equals("31")){
                                textView33.setText("Total "+dizi[36]+" Over");
                            }
                        }

                        imageView32.setVisibility(View.VISIBLE);
                        textView29.setText(dizi[38]);

                        imageView16.setVisibility(View.VISIBLE);
                        imageView12.setVisibility(View.VISIBLE);
                        imageView28.setVisibility(View.VISIBLE);

                        imageView47.setVisibility(View.VISIBLE);

                        e.putString("HDDYUKLE1D",dizi[1]);
                        e.putString("HDDYUKLE2D",dizi[33]);
                        e.putString("HDDYUKLE3D",dizi[34]);
                        e.putString("HDDYUKLE4D",dizi[35]);
                        e.putString("HDDYUKLE5D",dizi[36]);
                        e.putString("HDDYUKLE6D",dizi[37]);
                        e.putString("HDDYUKLE7D",dizi[38]);
                        e.putString("HDDYUKLE8D",dizi[39]);
                        e.putString("HDDYUKLE9D",dizi[40]);
                        e.putString("HDDYUKLE10D",dizi[41]);

                        e.commit();
                    }
                    // The timer starts only after at least the header fields exist, and at most
                    // once per parse.
                    if (diziUzunlugu >= 3) {
                        haydiBasla();
                    }
                }
            }
        }
    }

    /**
     * Schedules yapi every 1000 ms starting at once. The null check skips scheduling when a tap,
     * back or destroy has already cancelled the timer before the reply arrived.
     */
    private void haydiBasla() {
        if (timer == null) {
            return;
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the view update is posted to the
                // main-thread handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        yapi();
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * One tick redraws the header countdown with ya 0 and each slot present in the reply with ya 1
     * to 4. It uses the same length thresholds as coz, so it never reads a slot coz did not fill.
     */
    private void yapi(){

        if (diziUzunlugu >= 3){
            saatHesapla(zamanFarkiPro, 0, 0);
        }

        if (diziUzunlugu >= 13) {
            saatHesapla(zamanFarki1, 1, sonuc1);
        }

        if (diziUzunlugu >= 23) {
            saatHesapla(zamanFarki2, 2, sonuc2);
        }

        if (diziUzunlugu >= 33) {
            saatHesapla(zamanFarki3, 3, sonuc3);
        }

        if (diziUzunlugu >= 43) {
            saatHesapla(zamanFarki4, 4, sonuc4);
        }
    }

    /**
     * Computes the seconds left for one countdown and splits them into days, hours, minutes and
     * seconds. The text then goes to the header (ya 0) or to slot ya. Example: kalan = 90061 gives
     * day 1, kalan1 3661, hours 1 as "1:", kalan2 61, minutes "01:", seconds "01". A slot with
     * result 0 then shows "1 Days 1:01:01".
     */
    public void saatHesapla(Integer zamanFarki,Integer ya,Integer sonuc) {

        long suAn = System.currentTimeMillis() / 1000;
        // The server-side difference minus the seconds elapsed on the device since parsing.
        long kalan = zamanFarki - (suAn - ilkStartTime);

        if (kalan >= 0) {

            // Each step removes the larger unit before converting the rest to the next unit. This
            // keeps hours below 24 and minutes and seconds below 60.
            long day = TimeUnit.SECONDS.toDays(kalan);

            long kalan1 = kalan - (day*(24*3600));

            long saat = TimeUnit.SECONDS.toHours(kalan1);

            // Hours are left out when zero. For example, kalan 3590 gives "59:50" with no hour
            // part.
            if (saat == 0){
                saatStr = "";
            }else {
                saatStr = saat + ":";
            }

            long kalan2 = kalan1 - saat*(60*60);

            long dakika = TimeUnit.SECONDS.toMinutes(kalan2);

            long kalan3 = kalan2 - dakika*60;

            // Minutes and seconds are padded to two digits. Hours and days are not padded.
            if (dakika < 10){
                dakikaStr = "0"+dakika + ":";
            }else {
                dakikaStr = dakika + ":";
            }

            if (kalan3 < 10){
                saniyeStr = "0"+kalan3;
            }else {
                saniyeStr = ""+kalan3;
            }

            // The header shows days in the separate textView8 and hides the day texts when there
            // is less than a day left.
            if (ya == 0){
                textView6.setText(saatStr + dakikaStr + saniyeStr);
                if (day > 0){
                    textView7.setVisibility(View.VISIBLE);
                    textView8.setVisibility(View.VISIBLE);
                    textView8.setText(day+"");
                }else {
                    textView7.setVisibility(View.INVISIBLE);
                    textView8.setVisibility(View.INVISIBLE);
                }
            }

            // Slot 1 updates only while its result is 0, and the waiting icon is reset on every
            // tick. A slot with any other result is left untouched until its time runs out.
            if (ya == 1 && sonuc1 == 0) {
                if (day>0) {
                    gunStr = day+" Days ";
                }else {
                    gunStr = "";
                }
                textView9.setText(gunStr+saatStr + dakikaStr + saniyeStr);
                imageView21.setImageResource(R.drawable.ic_durum0);
                showYap(ya);
            }

            if (ya == 2 && sonuc2 == 0) {
                if (day>0) {
                    gunStr = day+" Days ";
                }else {
                    gunStr = "";
                }
                textView10.setText(gunStr+saatStr + dakikaStr + saniyeStr);
                imageView22.setImageResource(R.drawable.ic_durum0);
                showYap(ya);
            }

            if (ya == 3 && sonuc3 == 0) {
                if (day>0) {
                    gunStr = day+" Days ";
                }else {
                    gunStr = "";
                }
                textView11.setText(gunStr+saatStr + dakikaStr + saniyeStr);
                imageView23.setImageResource(R.drawable.ic_durum0);
                showYap(ya);
            }

            if (ya == 4 && sonuc4 == 0) {
                if (day>0) {
                    gunStr = day+" Days ";
                }else {
                    gunStr = "";
                }
                textView12.setText(gunStr+saatStr + dakikaStr + saniyeStr);
                imageView24.setImageResource(R.drawable.ic_durum0);
                showYap(ya);
            }

            // Checked for every ya, so any countdown with more than 500 days left also hides the
            // header countdown views for good.
            if (day > 500){
                textView6.setVisibility(View.GONE);
                textView7.setVisibility(View.GONE);
                textView8.setVisibility(View.GONE);
                imageView7.setVisibility(View.GONE);
                imageView8.setVisibility(View.GONE);
            }

        } else {

            // Time is up: this branch runs again on every later tick, setting the same texts and
            // icons each time.
            if (ya == 0) {
                textView6.setText("FINISHED");
                textView7.setVisibility(View.INVISIBLE);
                textView8.setVisibility(View.INVISIBLE);
            }

            if (ya == 1) {
                textView9.setText("CLOSED");
                // The closed icon depends on the result code. Code 2 also swaps the slot's total
                // icon to ic_oranalt2.
                if (sonuc1 == 0) {
                    imageView21.setImageResource(R.drawable.ic_durum3);
                }
                if (sonuc1 == 1) {
                    imageView21.setImageResource(R.drawable.ic_durum1);
                }
                if (sonuc1 == 2) {
                    imageView21.setImageResource(R.drawable.ic_durum2);
                    imageView29.setImageResource(R.drawable.ic_oranalt2);
                }
            }

            if (ya == 2) {
                textView10.setText("CLOSED");
                if (sonuc2 == 0) {
                    imageView22.setImageResource(R.drawable.ic_durum3);
                }
                if (sonuc2 == 1) {
                    imageView22.setImageResource(R.drawable.ic_durum1);
                }
                if (sonuc2 == 2) {
                    imageView22.setImageResource(R.drawable.ic_durum2);
                    imageView30.setImageResource(R.drawable.ic_oranalt2);
                }
            }

            if (ya == 3) {
                textView11.setText("CLOSED");
                if (sonuc3 == 0) {
                    imageView23.setImageResource(R.drawable.ic_durum3);
                }
                if (sonuc3 == 1) {
                    imageView23.setImageResource(R.drawable.ic_durum1);
                }
                if (sonuc3 == 2) {
                    imageView23.setImageResource(R.drawable.ic_durum2);
                    imageView31.setImageResource(R.drawable.ic_oranalt2);
                }
            }

            if (ya == 4) {
                textView12.setText("CLOSED");
                if (sonuc4 == 0) {
                    imageView24.setImageResource(R.drawable.ic_durum3);
                }
                if (sonuc4 == 1) {
                    imageView24.setImageResource(R.drawable.ic_durum1);
                }
                if (sonuc4 == 2) {
                    imageView24.setImageResource(R.drawable.ic_durum2);
                    imageView32.setImageResource(R.drawable.ic_oranalt2);
                }
            }
        }
    }

    /**
     * Blinks the flash image of slot ya once per tick while the stored flash ID differs from the
     * slot's ID. This stops after 20 ticks. Starting visible, the 20th toggle leaves the image
     * hidden.
     */
    private void showYap(Integer ya) {

        if (ya == 1 && (flashSay1 < 20)) {
            if (!flashID1.equals(detayID1)) {
                if (show1 == 1) {
                    imageView37.setVisibility(View.VISIBLE);
                    show1 = 0;
                } else {
                    imageView37.setVisibility(View.INVISIBLE);
                    show1 = 1;
                }
                // On the last tick, the slot's ID is saved under the same FLASHID key that
                // onCreate reads for that tur and slot. A later visit with the same slot ID
                // therefore does not blink again.
                if (flashSay1 >= 19) {
                    System.out.println("TAMAM");
                    if (tur.equals("1")) {
                        e.putString("FLASHID2", detayID1);
                        e.commit();
                    }
                    if (tur.equals("2")) {
                        e.putString("FLASHID7", detayID1);
                        e.commit();
                    }
                }
                flashSay1 = flashSay1 + 1;
            }
        }
        if (ya == 2 && (flashSay2 < 20)) {
            if (!flashID2.equals(detayID2)) {
                if (show2 == 1) {
                    imageView38.setVisibility(View.VISIBLE);
                    show2 = 0;
                } else {
                    imageView38.setVisibility(View.INVISIBLE);
                    show2 = 1;
                }
                if (flashSay2 >= 19) {
                    System.out.println("TAMAM");
                    if (tur.equals("1")) {
                        e.putString("FLASHID3", detayID2);
                        e.commit();
                    }
                    if (tur.equals("2")) {
                        e.putString("FLASHID8", detayID2);
                        e.commit();
                    }
                }
                flashSay2 = flashSay2 + 1;
            }
        }
        if (ya == 3 && (flashSay3 < 20)) {
            if (!flashID3.equals(detayID3)) {
                if (show3 == 1) {
                    imageView39.setVisibility(View.VISIBLE);
                    show3 = 0;
                } else {
                    imageView39.setVisibility(View.INVISIBLE);
                    show3 = 1;
                }
                if (flashSay3 >= 19) {
                    System.out.println("TAMAM");
                    if (tur.equals("1")) {
                        e.putString("FLASHID4", detayID3);
                        e.commit();
                    }
                    if (tur.equals("2")) {
                        e.putString("FLASHID9", detayID3);
                        e.commit();
                    }
                }
                flashSay3 = flashSay3 + 1;
            }
        }
        if (ya == 4 && (flashSay4 < 20)) {
            if (!flashID4.equals(detayID4)) {
                if (show4 == 1) {
                    imageView40.setVisibility(View.VISIBLE);
                    show4 = 0;
                } else {
                    imageView40.setVisibility(View.INVISIBLE);
                    show4 = 1;
                }
                if (flashSay4 >= 19) {
                    System.out.println("TAMAM");
                    if (tur.equals("1")) {
                        e.putString("FLASHID5", detayID4);
                        e.commit();
                    }
                    if (tur.equals("2")) {
                        e.putString("FLASHID10", detayID4);
                        e.commit();
                    }
                }
                flashSay4 = flashSay4 + 1;
            }
        }

    }

    /**
     * Cancels the timer so no task posts redraws to a destroyed activity. The catch covers a timer
     * that a tap or back has already nulled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            timer.cancel();
            timer = null;
        } catch (Exception er) {}
    }

    /**
     * The timer is stopped after the default back handling. Ana is then opened and this screen
     * finished.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

        try {
            timer.cancel();
            timer = null;
        } catch (Exception er) {}

        Intent i = new Intent(BakFutbolPro.this, Ana.class);
        startActivity(i);
        finish();
    }
}
