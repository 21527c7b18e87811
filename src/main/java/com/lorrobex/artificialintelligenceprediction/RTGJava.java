/*
 * Screen that hides all its views, asks a server script for one value and then reveals them. The
 * value is shown as a prize line in Turkish or English depending on the device language. The only
 * inputs are the reply and Locale.getDefault(); nothing is read from preferences. The reply is
 * trimmed, cleaned of ï, », ¿ and every space, then split on "æ" in coz, where field 1 decides
 * which views appear. Tapping imageView230, visible only after a usable reply, opens the fixed
 * link with whatever app handles ACTION_VIEW.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.net.Uri;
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
import java.util.Locale;
import java.util.Map;

public class RTGJava extends AppCompatActivity {

    private TextView textView235,textView236,textView237,textView238,textView239,textView240,textView241;
    private ImageView imageView230,imageView237;
    /**
     * link is fixed in onCreate; dilAlgilama holds the default locale's language code, such as
     * "tr" or "en".
     */
    private String gelData,link,dilAlgilama;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtgjava);
        textView235=findViewById(R.id.textView235);
        textView236=findViewById(R.id.textView236);
        textView237=findViewById(R.id.textView237);
        textView238=findViewById(R.id.textView238);
        textView239=findViewById(R.id.textView239);
        textView240=findViewById(R.id.textView240);
        imageView230=findViewById(R.id.imageView230);
        textView241=findViewById(R.id.textView241);
        imageView237=findViewById(R.id.imageView237);
        // Every view starts as GONE so nothing shows until the reply decides what to reveal.
        textView235.setVisibility(View.GONE);
        textView236.setVisibility(View.GONE);
        textView237.setVisibility(View.GONE);
        textView238.setVisibility(View.GONE);
        textView239.setVisibility(View.GONE);
        textView240.setVisibility(View.GONE);
        imageView230.setVisibility(View.GONE);
        textView241.setVisibility(View.GONE);
        imageView237.setVisibility(View.GONE);
        link="https://play.google.com/store/apps/details?id=com.example.raffleticketgame";
        System.out.println("DİL ALGILAMA ");
        System.out.println(Locale.getDefault().getLanguage());
        // Read once at creation, so a language change while the screen is open is not picked up.
        dilAlgilama=Locale.getDefault().getLanguage();
        istekGonder();

        // The listener is set while the image is still GONE; it can only be tapped after coz makes
        // it visible.
        imageView230.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(link);
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });
    }

    private void istekGonder() {
        StringRequest stringRequest =new StringRequest(Request.Method.POST, "http://www.tahmin-api.example/tahmin/rtg.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelData=response.trim();
                        gelData = gelData.replaceAll("ï", "");
                        gelData = gelData.replaceAll("»", "");
                        gelData = gelData.replaceAll("¿", "");
                        // Removing every space also joins words inside field values, so a prize
                        // sent as "big prize" arrives as "bigprize".
                        gelData = gelData.replaceAll(" ", "");
                        coz(gelData);
                    }
                } ,new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(RTGJava.this,error.toString(),Toast.LENGTH_LONG).show();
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
        RequestQueue requestQueue= Volley.newRequestQueue(RTGJava.this);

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

        // A reply with fewer than two fields keeps every view hidden.
        if (dizi.length < 2) {
            return;
        }
        // "-" reveals everything except textView239, the prize line; for example "xæ-" shows eight
        // views, while "xæcar" shows all nine and fills textView239.
        if (dizi[1].equals("-")){
            //Gözükebilir mesajlar
            textView235.setVisibility(View.VISIBLE);
            textView236.setVisibility(View.VISIBLE);
            textView237.setVisibility(View.VISIBLE);
            textView238.setVisibility(View.VISIBLE);
            textView240.setVisibility(View.VISIBLE);
            imageView230.setVisibility(View.VISIBLE);
            textView241.setVisibility(View.VISIBLE);
            imageView237.setVisibility(View.VISIBLE);
        } else {
            textView235.setVisibility(View.VISIBLE);
            textView236.setVisibility(View.VISIBLE);
            textView237.setVisibility(View.VISIBLE);
            textView238.setVisibility(View.VISIBLE);
            textView239.setVisibility(View.VISIBLE);
            textView240.setVisibility(View.VISIBLE);
            imageView230.setVisibility(View.VISIBLE);
            textView241.setVisibility(View.VISIBLE);
            imageView237.setVisibility(View.VISIBLE);
            // Only the exact code "tr" gets the Turkish sentence and any other language gets
            // English; field "car" yields "You can win a car  prize." with the two spaces as
            // written.
            if (dilAlgilama.equals("tr")){
                textView239.setText(dizi[1]+" ödülü kazanabilirsiniz.");
            } else {
                textView239.setText("You can win a "+dizi[1]+"  prize.");
            }
        }
    }
}
