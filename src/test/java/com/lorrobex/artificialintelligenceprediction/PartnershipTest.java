/*
 * Tests for the partnership request AgTalep and the partnership status AgDetay. AgTalep fills its
 * address field from EMAIL and shows an error for an address it rejects. For an accepted address
 * it sends a request built from the address, KODO and DIL, stores EMAIL and the reply's
 * BIZIMEMAIL, and opens the receipt. AgDetay asks the server about the KODO stored in preferences
 * and shows either the active or the none text, each with its own world drawable.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import predictionserver.PredictionServer;

import static com.lorrobex.artificialintelligenceprediction.Screens.*;
import static org.junit.Assert.*;

/** Jobs 25-26: the partnership request and the partnership status. */
@RunWith(RobolectricTestRunner.class)
public class PartnershipTest {

    @Test
    public void partnershipRequestRejectsABadAddressThenStoresBothAndOpensReceipt() throws Exception {
        // A server with no extra rows, used here to record the request line.
        PredictionServer server = serverWith();
        put("KODO", "KODO1", "DIL", "1", "EMAIL", "old@mail");
        AgTalep request = open(AgTalep.class);
        TextView badEmail = request.findViewById(R.id.textView218);
        EditText email = request.findViewById(R.id.editTextEmail5);
        assertEquals("old@mail", email.getText().toString());
        // The prefilled "old@mail" is rejected, so the error text becomes visible and no screen
        // starts.
        request.findViewById(R.id.imageView227).performClick();
        assertEquals(View.VISIBLE, badEmail.getVisibility());

        email.setText("partner@mail.example");
        request.findViewById(R.id.imageView227).performClick();
        // An accepted address hides the error again, with GONE rather than INVISIBLE.
        assertEquals(View.GONE, badEmail.getVisibility());
        assertEquals("ProTimeIstekAlindi", nextScreen());
        assertTrue(request.isFinishing());
        assertEquals("partner@mail.example", prefs().getString("EMAIL", ""));
        // The support address is not typed anywhere; it comes from the server's reply and is
        // stored for the receipt screen.
        assertEquals("support@predictions.example", prefs().getString("BIZIMEMAIL", ""));
        // The request line holds the command word, the address, KODO and DIL, in that order and
        // separated by spaces.
        assertEquals(List.of("agortaklikistek partner@mail.example KODO1 1"), server.takenRequests());
        server.stop();
    }

    @Test
    public void noPartnershipShowsTheGreyWorldAndBackGoesToMenu() throws Exception {
        shippedServer();
        put("KODO", "KODO1");
        AgDetay status = open(AgDetay.class);
        TextView active = status.findViewById(R.id.textView221);
        TextView none = status.findViewById(R.id.textView222);
        ImageView world = status.findViewById(R.id.imageView229);
        // The shipped reply has no partnership for KODO1, so the none text becomes visible.
        until(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(View.INVISIBLE, active.getVisibility());
        assertEquals(View.VISIBLE, world.getVisibility());
        // With no partnership the world image switches to its grey drawable instead of being
        // hidden.
        assertEquals(R.drawable.dunyagri, icon(status, R.id.imageView229));
        back(status);
        assertEquals("Ana", nextScreen());
        assertTrue(status.isFinishing());
    }

    @Test
    public void runningPartnershipShowsTheWorld() throws Exception {
        // A PARTNER row whose code matches the stored KODO "kodo".
        PredictionServer server = serverWith("PARTNER|kodo|86400");
        put("KODO", "kodo");
        AgDetay status = open(AgDetay.class);
        TextView active = status.findViewById(R.id.textView221);
        until(() -> active.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, active.getVisibility());
        assertEquals(View.INVISIBLE, status.findViewById(R.id.textView222).getVisibility());
        // A running partnership shows the coloured world drawable instead of the grey one.
        assertEquals(R.drawable.dunya, icon(status, R.id.imageView229));
        server.stop();
    }
}
