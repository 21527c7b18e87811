/*
 * Collects an email address, saves it locally and submits it to a server together with the stored
 * "DIL" and "KODO" values. The field is prefilled from the saved "EMAIL" preference. Tapping
 * imageView227 validates the trimmed text; a failure shows textView218, and a success stores the
 * text and calls istekGonder. The reply is cleaned and handed to coz, which saves a returned field
 * and moves to ProTimeIstekAlindi when field 1 is "1".
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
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
import java.util.Map;

public class AgTalep extends AppCompatActivity {
    private SharedPreferences sp; private SharedPreferences.Editor e;



    private EditText editTextEmail5;
    private TextView textView218;
    private ImageView imageView227;


    private String email,dil,gelData,kodo;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ag_talep);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        editTextEmail5 = findViewById(R.id.editTextEmail5);
        textView218 = findViewById(R.id.textView218);
        imageView227 = findViewById(R.id.imageView227);

        // The error text is GONE rather than INVISIBLE, so it takes no layout space until
        // validation fails.
        textView218.setVisibility(View.GONE);
        sp = getSharedPreferences("KOK", MODE_PRIVATE);
        e = sp.edit();
        email = sp.getString("EMAIL","");
        dil = sp.getString("DIL","");
        kodo = sp.getString("KODO","");

        // Prefills the last saved address; on first run the preference is absent and the field
        // starts empty.
        editTextEmail5.setText(email);

        imageView227.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String target = editTextEmail5.getText().toString().trim();
                // Patterns.EMAIL_ADDRESS rejects malformed input, including an empty field, and
                // shows the error text without sending anything.
                if (!Patterns.EMAIL_ADDRESS.matcher(target).matches()){
                    textView218.setVisibility(View.VISIBLE);
                }
                else{
                    textView218.setVisibility(View.GONE);
                    if (editTextEmail5.getText().toString().trim().isEmpty()) {
                        textView218.setVisibility(View.VISIBLE);
                    }

                    else{
                        textView218.setVisibility(View.GONE);
                        email = editTextEmail5.getText().toString().trim();

                        // commit writes synchronously, so the address is saved before the request
                        // goes out. Each valid tap sends a new request.
                        e.putString("EMAIL",email);
                        e.commit();
                        System.out.println("BAĞLAN");
                        istekGonder();
                    }
                }
            }
        });


    }

    private void istekGonder() {
        // Volley calls getParams when it builds the POST body, so the email is read again from the
        // text field at that point rather than taken from the email member.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.service.example/tahmin/agortaklikistek.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                gelData = response.trim();

                // These characters are removed anywhere in the reply before it is split on "æ".
                gelData = gelData.replaceAll("ï", "");
                gelData = gelData.replaceAll("»", "");
                gelData = gelData.replaceAll("¿", "");
                coz(gelData);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(AgTalep.this, error.toString(), Toast.LENGTH_LONG).show();
                System.out.println(error.toString());
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("email",editTextEmail5.getText().toString().trim());
                params.put("dil",dil);
                params.put("kodo",kodo);

                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    private void coz(String gelen) {

        System.out.println("GELEN DATA SS"+gelen);

        // split drops trailing empty strings, so a reply "æ1æ" yields only ["", "1"] and changes
        // nothing, even though it ends with a separator.
        String[] parts = gelen.split("æ");
        for (int x=0; x<parts.length;x++){
            System.out.println("Gelen Veri "+x+" - "+parts[x]);
        }

        // Field 2 is stored as "BIZIMEMAIL" whatever field 1 says. A reply with fewer than three
        // "æ"-separated fields changes nothing.
        if (parts.length < 3) {
            return;
        }
        e.putString("BIZIMEMAIL",parts[2]);
        e.commit();

        // Example: "xæ1æy" stores "y" and opens ProTimeIstekAlindi, finishing this screen. "xæ0æy"
        // stores "y" and stays here with no visible change.
        if(parts[1].equals("1")){
            Intent i = new Intent(AgTalep.this,ProTimeIstekAlindi.class);
            startActivity(i);
            finish();
        }
    }
}
