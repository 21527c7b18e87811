/*
 * Asks the server by POST for a sponsor link when the screen opens, and through coz stores field 1
 * of the reply in link. A delayed task posted in onCreate fires once after BEKLEME milliseconds.
 * It opens link in a browser only if the link has arrived by then, the activity is not finishing,
 * and the scheme is http or https. A failed request shows the error and moves to
 * BaglantiBasarisiz, and Back leads to Ana.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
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

public class SponsorYonlendirme extends AppCompatActivity {
    /**
     * 2000 ms; a reply slower than this is still stored but never opened, since the delayed task
     * runs only once.
     */
    private static int BEKLEME = 2000;
    private String gelData;
    /**
     * Stays null until coz stores field 1; it is written by the Volley listener and read by the
     * delayed task, both on the main thread.
     */
    private String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsor_yonlendirme);
        istekGonder();
        // The no-argument Handler binds to the calling thread's looper, here the main one, so the
        // task runs on the same thread as the Volley callbacks without locking.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the redirect when the reply is late or missing, or when Back or the error
                // path has already finished the activity.
                if (link == null || isFinishing()) {
                    return;
                }
                Uri uri = Uri.parse(link);
                String scheme = uri.getScheme();
                if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // With this category only activities that declare themselves browsable can take
                // the link.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            }
        }, BEKLEME);
    }

    private void istekGonder() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://www.predictions.example/tahmin/sponsorlink.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                gelData = response.trim();
                // strip leftover UTF-8 byte order mark characters
                gelData = gelData.replaceAll("ï", "");
                gelData = gelData.replaceAll("»", "");
                gelData = gelData.replaceAll("¿", "");
                coz(gelData);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(SponsorYonlendirme.this, error.toString(), Toast.LENGTH_LONG).show();
                System.out.println(error.toString());
                Intent intent = new Intent(SponsorYonlendirme.this, BaglantiBasarisiz.class);
                startActivity(intent);
                finish();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    // Fields in the response are separated by 'æ'; field 1 holds the sponsor link
    private void coz(String data) {
        System.out.println("GELEN DATA SS" + data);
        String[] dataArray = data.split("æ");
        for (int i = 0; i < dataArray.length; i++) {
            System.out.println("Gelen Veri " + i + " - " + dataArray[i]);
        }
        if (dataArray.length < 2) {
            return;
        }
        // Only field 1 is kept; with "aæbæ", split drops the trailing empty field and link becomes
        // "b".
        link = dataArray[1];
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, Ana.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
