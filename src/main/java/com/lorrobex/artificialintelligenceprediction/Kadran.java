/*
 * Fetches two counts from a server and shows a dial image for their percentage. onCreate hides
 * imageView197 and calls istekGonder, which posts an empty form through Volley. The response
 * listener strips a few stray characters and passes the text to coz. coz splits the text on "æ",
 * reads a total from field 1 and a correct count from field 2, and picks one of 101 dial drawables
 * by the whole-number percentage. A malformed reply leaves the image hidden, while a network error
 * shows a toast instead.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class Kadran extends AppCompatActivity {
   private String gelData;
   /**
    * Set only by coz from response fields 1 and 2; both stay null until a reply parses.
    */
   private Integer toplam, dogru;
   private ImageView imageView197;

    /**
     * There are 101 drawables, kadran00 through kadran100, so the index is the percentage from 0
     * to 100 directly.
     */
    int kadranlar[]={ R.drawable.kadran00, R.drawable.kadran01, R.drawable.kadran02, R.drawable.kadran03,R.drawable.kadran04,
            R.drawable.kadran05, R.drawable.kadran06, R.drawable.kadran07, R.drawable.kadran08,R.drawable.kadran09, R.drawable.kadran10,
            R.drawable.kadran11, R.drawable.kadran12, R.drawable.kadran13, R.drawable.kadran14,R.drawable.kadran15, R.drawable.kadran16,
            R.drawable.kadran17, R.drawable.kadran18, R.drawable.kadran19, R.drawable.kadran20,R.drawable.kadran21, R.drawable.kadran22,
            R.drawable.kadran23, R.drawable.kadran24, R.drawable.kadran25, R.drawable.kadran26,R.drawable.kadran27, R.drawable.kadran28,
            R.drawable.kadran29, R.drawable.kadran30, R.drawable.kadran31, R.drawable.kadran32,R.drawable.kadran33, R.drawable.kadran34,
            R.drawable.kadran35, R.drawable.kadran36, R.drawable.kadran37, R.drawable.kadran38,R.drawable.kadran39, R.drawable.kadran40,
            R.drawable.kadran41, R.drawable.kadran42, R.drawable.kadran43, R.drawable.kadran44,R.drawable.kadran45, R.drawable.kadran46,
            R.drawable.kadran47, R.drawable.kadran48, R.drawable.kadran49, R.drawable.kadran50,R.drawable.kadran51, R.drawable.kadran52,
            R.drawable.kadran53, R.drawable.kadran54, R.drawable.kadran55, R.drawable.kadran56,R.drawable.kadran57, R.drawable.kadran58,
            R.drawable.kadran59, R.drawable.kadran60, R.drawable.kadran61, R.drawable.kadran62,R.drawable.kadran63, R.drawable.kadran64,
            R.drawable.kadran65, R.drawable.kadran66, R.drawable.kadran67, R.drawable.kadran68,R.drawable.kadran69, R.drawable.kadran70,
            R.drawable.kadran71, R.drawable.kadran72, R.drawable.kadran73, R.drawable.kadran74,R.drawable.kadran75, R.drawable.kadran76,
            R.drawable.kadran77, R.drawable.kadran78, R.drawable.kadran79, R.drawable.kadran80,R.drawable.kadran81, R.drawable.kadran82,
            R.drawable.kadran83, R.drawable.kadran84, R.drawable.kadran85, R.drawable.kadran86,R.drawable.kadran87, R.drawable.kadran88,
            R.drawable.kadran89, R.drawable.kadran90, R.drawable.kadran91, R.drawable.kadran92,R.drawable.kadran93, R.drawable.kadran94,
            R.drawable.kadran95, R.drawable.kadran96, R.drawable.kadran97, R.drawable.kadran98,R.drawable.kadran99, R.drawable.kadran100 };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kadran);

        imageView197=findViewById(R.id.imageView197);
        // Stays invisible until coz computes a usable percentage, so a failed or slow request
        // shows no dial at all.
        imageView197.setVisibility(View.INVISIBLE);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        istekGonder();
    }

    private void istekGonder(){

        // Volley delivers both listeners on the main thread, which lets coz change views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://www.predictions.example/tahmin/kadran.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        gelData=response.trim();
                        // replaceAll takes a regular expression, but each of these single
                        // characters matches itself literally. Each is removed wherever it occurs
                        // in the reply, not only at the start.
                        gelData = gelData.replaceAll("ï", "");
                        gelData = gelData.replaceAll("»", "");
                        gelData = gelData.replaceAll("¿", "");

                        coz(gelData);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Kadran.this, error.toString(),Toast.LENGTH_LONG).show();
                        System.out.println(error.toString());
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // The POST carries an empty form body.
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };

        // Queues the request asynchronously; onCreate returns before any reply, so the dial
        // appears later, if at all.
        Volley.newRequestQueue(Kadran.this).add(stringRequest);

    }

    private void coz(String gelData2) {
        System.out.println("GELEN DATA SS" + gelData2);
        // Field 0 is not used. For example, the reply "xæ8æ3" splits into three parts, giving a
        // total of 8 and a correct count of 3.
        String[] gd2 = gelData2.split("æ");

        for(int i=0; i < gd2.length; i++){
            System.out.println("Gelen Veri "+i+" - "+gd2[i]);
        }

        // Too few fields, non-numeric counts or a total of zero or less each return early and
        // leave the image hidden. The check on the total also keeps the division below from
        // dividing by zero.
        if (gd2.length < 3) {
            return;
        }
        try {
            toplam=Integer.parseInt(gd2[1]);
            dogru=Integer.parseInt(gd2[2]);
        } catch (NumberFormatException e) {
            return;
        }
        if (toplam <= 0) {
            return;
        }
        // Integer division truncates: a total of 8 with 3 correct gives 300/8 = 37, so
        // kadranlar[37] is shown. A correct count above the total, such as 9 of 8 giving 112,
        // falls outside 0 to 100 and is dropped by the range check.
        Integer oran1=((dogru*100)/(toplam));
        if (oran1 < 0 || oran1 >= kadranlar.length) {
            return;
        }
        imageView197.setVisibility(View.VISIBLE);
        imageView197.setImageResource(kadranlar[oran1]);



    }


}
