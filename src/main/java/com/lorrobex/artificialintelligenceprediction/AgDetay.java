/*
 * Shows one of two outcomes, as a globe image plus one of two texts, picked from a server reply.
 * onCreate hides all three views, reads the stored "KODO" value and posts it with istekGonder. The
 * Volley reply is trimmed, three characters are stripped from it, and it is passed to coz, which
 * compares two numeric fields and reveals the matching views. Back navigation opens Ana and closes
 * this screen.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AgDetay extends AppCompatActivity {

    private SharedPreferences sp; private SharedPreferences.Editor e;



    private ImageView imageView229;
    private TextView textView221,textView222;


    private String dil,gelData,kodo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ag_detay);

        imageView229 = findViewById(R.id.imageView229);
        textView221 = findViewById(R.id.textView221);
        textView222 = findViewById(R.id.textView222);
        // All three views start invisible, so nothing shows until coz picks a branch; a failed
        // request leaves them hidden and only shows a toast.
        imageView229.setVisibility(View.INVISIBLE);
        textView221.setVisibility(View.INVISIBLE);
        textView222.setVisibility(View.INVISIBLE);
        sp = getSharedPreferences("KOK", MODE_PRIVATE);
        e = sp.edit();
        dil = sp.getString("DIL","");
        // A missing "KODO" yields an empty string, which is still posted as the kodo parameter.
        kodo = sp.getString("KODO","");



        System.out.println("DİL ALGILAMA " );
        System.out.println(Locale.getDefault().getLanguage());

        istekGonder();
    }


    private void istekGonder() {
        // Posts kodo as a form parameter. Volley delivers both callbacks on the main thread, so
        // coz can change views directly. A new request queue is created on each call.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.service.example/tahmin/agbakdetay.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                gelData = response.trim();

                // replaceAll removes these characters anywhere in the reply, not only at its
                // start, before the split in coz.
                gelData = gelData.replaceAll("ï", "");
                gelData = gelData.replaceAll("»", "");
                gelData = gelData.replaceAll("¿", "");
                coz(gelData);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(AgDetay.this, error.toString(), Toast.LENGTH_LONG).show();
                System.out.println(error.toString());
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("kodo",kodo);

                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    private void coz(String textt) {
        System.out.println("GELEN DATA SS"+textt);

        // Field 0 is ignored, and fields 1 and 2 must exist and parse as longs. Example: "xæ5æ3"
        // gives 5 > 3, so textView222 and dunyagri show. "xæ3æ3" is a tie and takes the else
        // branch with textView221 and dunya.
        String[] parts = textt.split("æ");
        for (int x=0; x<parts.length;x++){
            System.out.println("Gelen Veri "+x+" - "+parts[x]);
        }


        if(Long.parseLong(parts[1]) >Long.parseLong(parts[2])){
            textView222.setVisibility(View.VISIBLE);
            imageView229.setVisibility(View.VISIBLE);
            imageView229.setImageResource(R.drawable.dunyagri);
        }
        else{
            textView221.setVisibility(View.VISIBLE);
            imageView229.setVisibility(View.VISIBLE);
            imageView229.setImageResource(R.drawable.dunya);
        }
    }

    @Override
    public void onBackPressed() {
        // Ana is started explicitly after the default back handling, then this activity is
        // finished.
        super.onBackPressed();
        Intent nextScreen = new Intent(this, Ana.class);
        startActivity(nextScreen);
        finish();
    }


}
