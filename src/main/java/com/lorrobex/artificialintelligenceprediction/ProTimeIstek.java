/*
 * Screen where the user confirms an email, which is saved in preferences "KOK" under EMAIL and
 * posted with the stored DIL and KODO values to a server script. Tapping imageView142 validates
 * the email, commits it, then calls istekGonder. The Volley reply is cleaned of ï, » and ¿ and
 * passed to coz. coz needs at least three "æ"-separated fields: it saves field 2 as BIZIMEMAIL,
 * which ProTimeIstekAlindi reads and shows, and opens that screen only when field 1 is "1".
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

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class ProTimeIstek extends AppCompatActivity {

    private ImageView imageView142;
    private EditText editTextEmail2;
    /**
     * email is prefilled from the EMAIL key; dil and kodo are read once in onCreate and fall back
     * to an empty string when absent.
     */
    private String email,dil,kodo,gelData;
    private TextView textView129;
    private SharedPreferences sp;
    private SharedPreferences.Editor e;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_time_istek);
        //Ekran Portrait Kullanımı İçin
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        editTextEmail2=findViewById(R.id.editTextEmail2);
        textView129=findViewById(R.id.textView129);
        imageView142=findViewById(R.id.imageView142);
        textView129.setVisibility(View.GONE);
        //SharedPreferences Tanımlama
        sp=getSharedPreferences("KOK",MODE_PRIVATE);
        e=sp.edit();
        email=sp.getString("EMAIL","");
        dil=sp.getString("DIL","");
        kodo=sp.getString("KODO","");
        // Shows the last saved email, so the field is empty on first use.
        editTextEmail2.setText(email);

        imageView142.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Patterns.EMAIL_ADDRESS.matcher(editTextEmail2.getText().toString().trim()).matches()){
                    textView129.setVisibility(View.VISIBLE);
                } else {
                    textView129.setVisibility(View.GONE);
                    if (editTextEmail2.getText().toString().trim().isEmpty()) {
                        textView129.setVisibility(View.VISIBLE);
                    } else {
                        textView129.setVisibility(View.GONE);
                        email=editTextEmail2.getText().toString().trim();
                        e.putString("EMAIL",email);
                        // commit writes synchronously before the request goes out, so the typed
                        // email stays saved even if the request then fails.
                        e.commit();
                        System.out.println("BAĞLAN");
                        istekGonder();
                    }
                }
            }
        });

    }

    private void istekGonder() {

        StringRequest stringRequest =new StringRequest(Request.Method.POST, "https://www.tahmin-api.example/tahmin/protimeistek.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelData=response.trim();
                        gelData = gelData.replaceAll("ï", "");
                        gelData = gelData.replaceAll("»", "");
                        gelData = gelData.replaceAll("¿", "");
                        coz(gelData);
                    }
                } ,new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ProTimeIstek.this,error.toString(),Toast.LENGTH_LONG).show();
                System.out.println(error.toString());

            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params=new HashMap<String, String>();
                // The field is read again at send time instead of using the email variable; both
                // hold the same trimmed text unless the user edits it in between.
                params.put("email",editTextEmail2.getText().toString().trim()); //Edittan gelen
                params.put("dil",dil);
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
        String dizi[]=gelen.split("æ");
        for (int i=0;i<dizi.length;i++){
            System.out.println("Gelen Veri "+i+" - "+dizi[i]);
        }

        // Replies with fewer than three fields are dropped with no message, leaving the user on
        // this screen; for example "okæ1" has only two.
        if (dizi.length < 3) {
            return;
        }
        //Sunucudan gelen e-posta adresi SharedPreferences içine kaydediliyor
        e.putString("BIZIMEMAIL",dizi[2]);
        e.commit();
        // Any value other than exactly "1" leaves the user here with no feedback.
        if (dizi[1].equals("1")){
            //İstek alındı, yönlendirme yapılıyor
            startActivity(new Intent(ProTimeIstek.this,ProTimeIstekAlindi.class));
            finish();
        }
    }
}
