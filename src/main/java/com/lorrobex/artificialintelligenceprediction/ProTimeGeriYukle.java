/*
 * Screen that checks an email and password typed by the user and posts them, together with the
 * stored KODO value, to a server script. Tapping imageView124 checks the input in a fixed order:
 * first the email format, then that the password is not empty. Only when both pass does it call
 * istekGonder. Volley hands the reply back on the main thread, where ï, » and ¿ are removed before
 * coz splits it on "æ" and either opens BakFutbolPro or shows textView107. textView105,
 * textView106 and textView107 are error labels, hidden at start and shown for a bad email, an
 * empty password and a refused reply.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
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

public class ProTimeGeriYukle extends AppCompatActivity {

    private TextView textView105,textView106,textView107;
    private ImageView imageView124;
    private EditText editTextEmail,editTextPass;
    private SharedPreferences sp;
    private SharedPreferences.Editor e;
    /**
     * gelData keeps the last cleaned reply; kodo is read once from preferences "KOK" under key
     * "KODO" and is an empty string if never stored.
     */
    private String gelData,kodo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_time_geri_yukle);
        //Ekran Portrait Kullanımı İçin
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        textView105=findViewById(R.id.textView105);
        textView106=findViewById(R.id.textView106);
        textView107=findViewById(R.id.textView107);
        imageView124=findViewById(R.id.imageView124);
        editTextEmail=findViewById(R.id.editTextEmail);
        editTextPass=findViewById(R.id.editTextPass);
        //SharedPreferences Tanımlama
        sp=getSharedPreferences("KOK",MODE_PRIVATE);
        e=sp.edit();
        kodo=sp.getString("KODO","");
        // All three error labels start hidden, so the screen opens with no error showing.
        textView105.setVisibility(View.GONE);
        textView106.setVisibility(View.GONE);
        textView107.setVisibility(View.GONE);

        //addTextChangedListener for dynamic control
        editTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the email hides the email-format and server-reply labels; the
                // password label keeps its state until the next tap.
                kontrolEt();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        imageView124.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String mail=editTextEmail.getText().toString().trim();
                // The whole trimmed text must match, so an empty field fails here and the password
                // check is not reached.
                if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()){
                    textView105.setVisibility(View.VISIBLE);
                } else {
                    textView105.setVisibility(View.GONE);
                    if (editTextPass.getText().toString().trim().isEmpty()){
                        textView106.setVisibility(View.VISIBLE);
                    } else {
                        textView106.setVisibility(View.GONE);
                        System.out.println("BAĞLAN");
                        // Each tap that passes both checks creates and sends a new request.
                        istekGonder();
                    }
                }

            }
        });
    }

    private void kontrolEt(){
        textView105.setVisibility(View.GONE);
        textView107.setVisibility(View.GONE);
    }

    private void istekGonder() {
        StringRequest stringRequest =new StringRequest(Request.Method.POST, "https://www.tahmin-api.example/tahmin/paketgeriyukle.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelData=response.trim();
                        // replaceAll takes a regex, but these single characters have no special
                        // meaning there, so every occurrence anywhere in the reply is removed, not
                        // only one at the start.
                        gelData = gelData.replaceAll("ï", "");
                        gelData = gelData.replaceAll("»", "");
                        gelData = gelData.replaceAll("¿", "");
                        coz(gelData);
                    }
                } ,new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ProTimeGeriYukle.this,error.toString(),Toast.LENGTH_LONG).show();
                System.out.println(error.toString());

            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params=new HashMap<String, String>();
                // Volley calls getParams when it builds the form body, so the fields are read at
                // send time rather than when the request object was made.
                params.put("email",editTextEmail.getText().toString().trim()); //Edittan gelen
                params.put("sifre",editTextPass.getText().toString().trim()); //Edittan gelen
                params.put("kodo",kodo);

                return params;
            }
        };

        //Creating a Request Queue
        RequestQueue requestQueue= Volley.newRequestQueue(this);

        //Adding Request to the queue
        requestQueue.add(stringRequest);
    }

    //Gelen Veriyi Çözme
    private void coz(String gelen) {
        System.out.println("GELEN DATA SS"+gelen);
        // Field 0 is ignored and field 1 decides the outcome; for example "xæ1" splits to
        // ["x","1"] and opens BakFutbolPro, while "xæ0" or a bare "x" with only one field shows
        // textView107.
        String dizi[]=gelen.split("æ");
        for (int i=0;i<dizi.length;i++){
            System.out.println("Gelen Veri "+i+" - "+dizi[i]);
        }

        if (dizi.length < 2 || dizi[1].equals("0")){
            textView107.setVisibility(View.VISIBLE);
        } else {
            //Burada yönlendirme yapılıyor
            startActivity(new Intent(ProTimeGeriYukle.this,BakFutbolPro.class));
            // finish removes this form, so going back from BakFutbolPro does not return to it.
            finish();
        }
    }
}
