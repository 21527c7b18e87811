/*
 * Tests for the pro-time screens: ProTimeHicYok, ProTimeBitmis, the restore form ProTimeGeriYukle,
 * the packages list ProTimePaketler, the request form ProTimeIstek and its receipt
 * ProTimeIstekAlindi. Restore checks the address first, then the password, and only then asks the
 * server. Each failure has its own error text, and a matching account opens the pro list. The
 * request form stores EMAIL before it sends and BIZIMEMAIL only from a reply. The receipt shows
 * BIZIMEMAIL. A reply without fields keeps every form in place.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import predictionserver.FixedReply;
import predictionserver.PredictionServer;

import static com.lorrobex.artificialintelligenceprediction.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 19-24: no pro time, pro time ended, restoring, packages, requesting pro time and its receipt. */
@RunWith(RobolectricTestRunner.class)
public class ProTimeTest {

    @Test
    public void noProTimeLeadsToRestore() throws Exception {
        ProTimeHicYok none = open(ProTimeHicYok.class);
        // The no-pro-time button leads to restore and closes this screen.
        none.findViewById(R.id.imageView117).performClick();
        assertEquals("ProTimeGeriYukle", nextScreen());
        assertTrue(none.isFinishing());
    }

    @Test
    public void proTimeEndedShowsItsMessageAndGoesNowhere() {
        ProTimeBitmis ended = open(ProTimeBitmis.class);
        ImageView message = ended.findViewById(R.id.imageView127);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(R.drawable.buton_probitti, icon(ended, R.id.imageView127));
        assertEquals(ended.getString(R.string.proBitti), message.getContentDescription());
        // The ended message starts nothing when tapped.
        message.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void restoreWithAnAccountHoldingProTimeOpensPro() throws Exception {
        // The account row carries a different code than the stored KODO1, so restore matches on
        // address and password and not on KODO.
        PredictionServer server = serverWith("ACCOUNT|other|buyer@mail.example|secret|86400");
        put("KODO", "KODO1");
        ProTimeGeriYukle restore = open(ProTimeGeriYukle.class);
        ((EditText) restore.findViewById(R.id.editTextEmail)).setText("buyer@mail.example");
        ((EditText) restore.findViewById(R.id.editTextPass)).setText("secret");
        // A matching account with pro time opens the pro list and finishes the restore form.
        restore.findViewById(R.id.imageView124).performClick();
        assertEquals("BakFutbolPro", nextScreen());
        assertTrue(restore.isFinishing());
        server.stop();
    }

    @Test
    public void restoreShowsOneErrorPerWrongInput() throws Exception {
        shippedServer();
        put("KODO", "KODO1");
        ProTimeGeriYukle restore = open(ProTimeGeriYukle.class);
        TextView badEmail = restore.findViewById(R.id.textView105);
        TextView noPassword = restore.findViewById(R.id.textView106);
        TextView refused = restore.findViewById(R.id.textView107);
        EditText email = restore.findViewById(R.id.editTextEmail);
        View go = restore.findViewById(R.id.imageView124);

        // "buyer@mail" is rejected: only the address error shows and the password error stays
        // GONE.
        email.setText("buyer@mail");
        go.performClick();
        assertEquals(View.VISIBLE, badEmail.getVisibility());
        assertEquals(View.GONE, noPassword.getVisibility());

        email.setText("buyer@mail.example");
        // A valid address with an empty password swaps the errors: the address error is hidden and
        // the password error is shown.
        go.performClick();
        assertEquals(View.GONE, badEmail.getVisibility());
        assertEquals(View.VISIBLE, noPassword.getVisibility());

        ((EditText) restore.findViewById(R.id.editTextPass)).setText("secret");
        // Both inputs pass, but the shipped reply has no such account, so the refusal text shows
        // and the form stays open.
        go.performClick();
        until(() -> refused.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, refused.getVisibility());
        assertEquals(View.GONE, noPassword.getVisibility());
        assertFalse(restore.isFinishing());

        email.setText("other@mail.example"); // editing the address clears the refusal
        assertEquals(View.GONE, refused.getVisibility());
    }

    @Test
    public void formsAnsweredWithoutFieldsStayWithRestoreRefused() throws Exception {
        // Stops the server at the end.
        PredictionServer server = FixedReply.pointedHere(""); // as an empty body or an error page
        put("KODO", "KODO1");
        ProTimeGeriYukle restore = open(ProTimeGeriYukle.class);
        ((EditText) restore.findViewById(R.id.editTextEmail)).setText("buyer@mail.example");
        ((EditText) restore.findViewById(R.id.editTextPass)).setText("secret");
        restore.findViewById(R.id.imageView124).performClick();
        until(() -> shown(restore, R.id.textView107));
        assertTrue(shown(restore, R.id.textView107));

        // The request form and the partnership form get the same empty reply.
        ProTimeIstek request = open(ProTimeIstek.class);
        ((EditText) request.findViewById(R.id.editTextEmail2)).setText("me@mail.example");
        request.findViewById(R.id.imageView142).performClick();
        AgTalep partner = open(AgTalep.class);
        ((EditText) partner.findViewById(R.id.editTextEmail5)).setText("me@mail.example");
        partner.findViewById(R.id.imageView227).performClick();
        settle();
        // None of the three forms finishes or starts a screen.
        assertFalse(restore.isFinishing() || request.isFinishing() || partner.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // BIZIMEMAIL is stored only from a reply that has fields, so it is still absent.
        assertFalse(prefs().contains("BIZIMEMAIL"));
        server.stop();
    }

    @Test
    public void packagesShowSixTextsInTheStoredLanguageAndLeadToRequest() throws Exception {
        shippedServer();
        // DIL "1" gives the English package texts.
        put("DIL", "1");
        ProTimePaketler packages = open(ProTimePaketler.class);
        int[] ids = {R.id.textView114, R.id.textView116, R.id.textView118, R.id.textView120, R.id.textView122, R.id.textView124};
        // Each package text starts as "-", so waiting on the sixth one ensures all have been
        // filled in.
        until(() -> !text(packages, ids[5]).equals("-"));
        String[] english = {"1 Week Pro", "1 Month Pro", "3 Months Pro", "6 Months Pro", "1 Year Pro", "Partnership"};
        for (int i = 0; i < 6; i++) {
            assertTrue(text(packages, ids[i]).startsWith(english[i] + ": "));
        }
        // The button opens the request form while the packages list stays open.
        packages.findViewById(R.id.imageView136).performClick();
        assertEquals("ProTimeIstek", nextScreen());
        assertFalse(packages.isFinishing());

        // DIL "tr" gives the Turkish texts, so both "1" and "tr" serve as stored language values.
        put("DIL", "tr");
        ProTimePaketler turkish = open(ProTimePaketler.class);
        until(() -> !text(turkish, ids[0]).equals("-"));
        assertEquals("1 Hafta Pro: 7 gün boyunca tüm pro tahminler", text(turkish, ids[0]));
    }

    @Test
    public void requestRejectsABadAddressThenStoresOursAndOpensReceipt() throws Exception {
        PredictionServer server = serverWith();
        put("KODO", "KODO1", "DIL", "1");
        ProTimeIstek request = open(ProTimeIstek.class);
        TextView badEmail = request.findViewById(R.id.textView129);
        EditText email = request.findViewById(R.id.editTextEmail2);
        // With no stored EMAIL the field starts empty, and an empty address is rejected.
        assertEquals("", email.getText().toString());
        request.findViewById(R.id.imageView142).performClick();
        assertEquals(View.VISIBLE, badEmail.getVisibility());

        // Spaces around the address are dropped before it is stored and sent.
        email.setText(" me@mail.example ");
        request.findViewById(R.id.imageView142).performClick();
        assertEquals(View.GONE, badEmail.getVisibility());
        assertEquals("ProTimeIstekAlindi", nextScreen());
        assertTrue(request.isFinishing());
        assertEquals("me@mail.example", prefs().getString("EMAIL", ""));
        assertEquals("support@predictions.example", prefs().getString("BIZIMEMAIL", ""));
        // The request line holds the command word, the address, KODO and DIL, separated by spaces.
        assertEquals(java.util.List.of("protimeistek me@mail.example KODO1 1"), server.takenRequests());
        server.stop();
    }

    @Test
    public void requestThatFailsKeepsTheAddressAndStays() throws Exception {
        // With no server the request fails and only a toast reports it.
        noServer();
        ProTimeIstek request = open(ProTimeIstek.class);
        ((EditText) request.findViewById(R.id.editTextEmail2)).setText("me@mail.example");
        request.findViewById(R.id.imageView142).performClick();
        until(() -> ShadowToast.getLatestToast() != null); // the failure is reported
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(request.isFinishing());
        // EMAIL is stored before the request goes out, so it survives the failure.
        assertEquals("me@mail.example", prefs().getString("EMAIL", ""));
        assertFalse(prefs().contains("BIZIMEMAIL"));
        // A form opened again fills its field with the stored address.
        assertEquals("me@mail.example",
                ((EditText) open(ProTimeIstek.class).findViewById(R.id.editTextEmail2)).getText().toString());
    }

    @Test
    public void receiptShowsOurAddressAndReturnsToMenuByButtonOrBack() throws Exception {
        // The receipt shows whatever address is stored under BIZIMEMAIL.
        put("BIZIMEMAIL", "support@predictions.example");
        ProTimeIstekAlindi receipt = open(ProTimeIstekAlindi.class);
        assertEquals("support@predictions.example", text(receipt, R.id.textView137));
        // The receipt button opens the menu and finishes the receipt.
        receipt.findViewById(R.id.imageView146).performClick();
        assertEquals("Ana", nextScreen());
        assertTrue(receipt.isFinishing());

        ProTimeIstekAlindi again = open(ProTimeIstekAlindi.class);
        // Back on the receipt opens the menu and finishes it too.
        back(again);
        assertEquals("Ana", nextScreen());
        assertTrue(again.isFinishing());
    }
}
