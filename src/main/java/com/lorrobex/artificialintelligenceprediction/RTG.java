/*
 * Loads one record from the server by POST as soon as the screen opens. If field 1 of that record
 * is not "-", it reveals three hidden text views and puts the field into the third. The request
 * runs asynchronously while onCreate goes on to wire the image tap, which opens a fixed store link
 * in whatever app handles it. A failed request shows the error and swaps this screen for
 * BaglantiBasarisiz, and Back leads to Ana.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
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

public class RTG extends AppCompatActivity {
    /**
     * Cleaned copy of the latest response; it is set and read only inside the success listener.
     */
    private String gelData;
    private ImageView imageView24;
    private String link;
    private TextView textView45;
    private TextView textView46;
    private TextView textView47;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtg);
        textView45 = findViewById(R.id.textView45);
        textView46 = findViewById(R.id.textView46);
        textView47 = findViewById(R.id.textView47);
        // All three stay hidden unless coz later receives a field 1 other than "-", so a short or
        // failed response leaves them invisible.
        textView45.setVisibility(View.INVISIBLE);
        textView46.setVisibility(View.INVISIBLE);
        textView47.setVisibility(View.INVISIBLE);
        imageView24 = findViewById(R.id.imageView24);
        link = "https://play.google.com/store/apps/details?id=com.lorrobex.raffleticketgame";
        istekGonder();
        imageView24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(browse);
            }
        });
    }

    private void istekGonder() {
        // Volley calls both listeners on the main thread, which is why they can touch views and
        // start activities directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://www.predictions.example/tahmin/allrtg.php", new Response.Listener<String>() {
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
                Toast.makeText(RTG.this, error.toString(), Toast.LENGTH_LONG).show();
                System.out.println(error.toString());
                // Finishing after starting BaglantiBasarisiz keeps the user from returning to this
                // screen with its views still hidden.
                Intent intent = new Intent(RTG.this, BaglantiBasarisiz.class);
                startActivity(intent);
                finish();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // An empty map means the POST carries no form fields.
                return new HashMap<>();
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    // Fields in the response are separated by 'æ'; field 1 is "-" when there is nothing to show
    private void coz(String data) {
        System.out.println("GELEN DATA SS" + data);
        // Trailing empty fields are dropped by split: "xæ12æ" gives ["x","12"] and shows 12, "xæ-"
        // keeps the views hidden, and "abc" gives one element and hits the guard below.
        String[] dataArray = data.split("æ");
        for (int i = 0; i < dataArray.length; i++) {
            System.out.println("Gelen Veri " + i + " - " + dataArray[i]);
        }
        if (dataArray.length < 2) {
            return;
        }
        if (!dataArray[1].equals("-")) {
            textView45.setVisibility(View.VISIBLE);
            textView46.setVisibility(View.VISIBLE);
            textView47.setVisibility(View.VISIBLE);
            textView47.setText(dataArray[1]);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by a fresh Ana screen, finishing this one instead of
        // returning to whatever opened it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, Ana.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
