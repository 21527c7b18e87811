/*
 * Screen that fetches two numbers from a server script when it opens and shows them with thousands
 * separators. The reply is trimmed, cleaned of ï, », ¿ and all spaces, and split on "æ" in coz.
 * Fields 1 and 2 are then formatted by virgulYap into textView219 and textView223.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class Rakamlar extends AppCompatActivity {

    private TextView textView219,textView223;
    private String gelData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rakamlar);
        textView219=findViewById(R.id.textView219);
        textView223=findViewById(R.id.textView223);
        // Each onCreate sends the request again, and the labels keep their layout text until a
        // reply arrives.
        istekGonder();
    }

    private void istekGonder() {
        StringRequest stringRequest =new StringRequest(Request.Method.POST, "http://www.tahmin-api.example/tahmin/rakamlar.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelData=response.trim();
                        gelData = gelData.replaceAll("ï", "");
                        gelData = gelData.replaceAll("»", "");
                        gelData = gelData.replaceAll("¿", "");
                        gelData = gelData.replaceAll(" ", "");
                        coz(gelData);
                    }
                } ,new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Rakamlar.this,error.toString(),Toast.LENGTH_LONG).show();
                System.out.println(error.toString());
            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params=new HashMap<String, String>();
                return params;
            }
        };

        //Creating a Request Queue
        RequestQueue requestQueue= Volley.newRequestQueue(Rakamlar.this);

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

        // Indexes 1 and 2 are used, so at least three fields are needed; shorter replies leave
        // both labels unchanged.
        if (dizi.length < 3) {
            return;
        }
        // virgulYap throws NumberFormatException for a field that is not a whole number or lies
        // outside int range, and the exception propagates out of the response callback.
        textView219.setText(virgulYap(dizi[1]));
        textView223.setText(virgulYap(dizi[2]));



    }
    //Sayıyı binlik ayraçlarla biçimlendirir
    public String virgulYap(String deger){
        // Integer.parseInt accepts an optional sign and digits only, so "1,000" or "12.5" fail
        // here.
        int gelen=Integer.parseInt(deger);
        // Digits are grouped in threes and the separator comes from the default locale; for
        // example 1234567 becomes "1,234,567" in an English locale and "1.234.567" in a Turkish
        // one.
        String pattern = "###,###,###";
        DecimalFormat myFormatter = new DecimalFormat(pattern);
        String output = myFormatter.format(gelen);
        return output;
    }
}
