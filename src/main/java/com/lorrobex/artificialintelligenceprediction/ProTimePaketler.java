/*
 * Screen that loads six text values from a server script as soon as it opens, sending the stored
 * DIL value, and shows them in six labels. The reply is cleaned of ï, » and ¿ and split on "æ" in
 * coz. Fields 1 to 6 go to textView114, 116, 118, 120, 122 and 124 in that order. Tapping
 * imageView136 opens ProTimeIstek on top without finishing this screen, so back returns here.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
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

import java.util.HashMap;
import java.util.Map;

public class ProTimePaketler extends AppCompatActivity {

    private TextView textView114,textView116,textView118,textView120,textView122,textView124;
    private ImageView imageView136;
    private SharedPreferences sp;
    private SharedPreferences.Editor e;
    private String dil,gelData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_time_paketler);
        //Ekran Portrait Kullanımı İçin
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        textView114=findViewById(R.id.textView114);
        textView116=findViewById(R.id.textView116);
        textView118=findViewById(R.id.textView118);
        textView120=findViewById(R.id.textView120);
        textView122=findViewById(R.id.textView122);
        textView124=findViewById(R.id.textView124);
        imageView136=findViewById(R.id.imageView136);
        //SharedPreferences Tanımlama
        sp=getSharedPreferences("KOK",MODE_PRIVATE);
        e=sp.edit();
        // dil has to be read before istekGonder because getParams sends it; an unset DIL is sent
        // as an empty string.
        dil=sp.getString("DIL","");
        // Called from onCreate, so each new instance of this screen fetches the values again.
        istekGonder();
        imageView136.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ProTimePaketler.this,ProTimeIstek.class);
                startActivity(intent);
            }
        });
    }

    private void istekGonder() {

        StringRequest stringRequest =new StringRequest(Request.Method.POST, "http://www.tahmin-api.example/tahmin/paketler.php",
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
                Toast.makeText(ProTimePaketler.this,error.toString(),Toast.LENGTH_LONG).show();
                System.out.println(error.toString());

            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params=new HashMap<String, String>();
                params.put("dil",dil);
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

        // Indexes 1 to 6 are used, so seven fields are needed; "hæaæbæcædæeæf" fills all six
        // labels, while a six-field reply fills none and the labels keep their layout text.
        if (dizi.length < 7) {
            return;
        }
        // Field 0 is not displayed.
        textView114.setText(dizi[1]);
        textView116.setText(dizi[2]);
        textView118.setText(dizi[3]);
        textView120.setText(dizi[4]);
        textView122.setText(dizi[5]);
        textView124.setText(dizi[6]);
    }
}
