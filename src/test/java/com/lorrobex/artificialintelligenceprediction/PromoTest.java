/*
 * Drives each promo screen through Robolectric against a local prediction server set up by
 * Screens, runs the main looper until the screen's reply shows, then checks texts, visibility, the
 * dial drawable or the intent that a tap starts. shippedServer reuses one server across tests.
 * serverWith and emptyServer start their own server, so those tests stop it before moving on.
 * Store links are checked through the ACTION_VIEW intent the app starts next.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import predictionserver.PredictionServer;

import static com.lorrobex.artificialintelligenceprediction.Screens.*;
import static org.junit.Assert.*;

/** Jobs 11-14 and 27: the raffle game promos, the accuracy dial, the figures and the new version page. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest {
    /**
     * Prefix of every store link, with the package appended, e.g. STORE +
     * "com.lorrobex.raffleticketgame".
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * Waits on the looper for the next started intent and requires a view of exactly this
     * package's store page; if nothing starts, the null intent fails at getAction.
     */
    private static void assertOpensStorePage(String app) throws Exception {
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE + app, view.getDataString());
    }

    @Test
    public void rtgShowsThePrizeAndOpensTheStorePage() throws Exception {
        shippedServer();
        RTG promo = open(RTG.class);
        TextView prize = promo.findViewById(R.id.textView47);
        // The prize label stays hidden until the server answers, so waiting for VISIBLE also waits
        // for the reply.
        until(() -> prize.getVisibility() == View.VISIBLE);
        assertEquals("Smartwatch", prize.getText().toString());
        promo.findViewById(R.id.imageView24).performClick();
        assertOpensStorePage("com.lorrobex.raffleticketgame");
    }

    @Test
    public void rtgHidesANoPrizeReplyAndGivesUpWithoutServer() throws Exception {
        // A PRIZE record with a dash, put ahead of the shipped data so it is the record found
        // first.
        PredictionServer server = serverWith("PRIZE|-");
        RTG promo = open(RTG.class);
        // Nothing turns visible in this case, so settle runs a fixed span instead of waiting on a
        // condition.
        settle();
        assertEquals(View.INVISIBLE, promo.findViewById(R.id.textView45).getVisibility());
        assertEquals(View.INVISIBLE, promo.findViewById(R.id.textView47).getVisibility());
        server.stop();

        noServer();
        RTG offline = open(RTG.class);
        assertEquals("BaglantiBasarisiz", nextScreen());
        // With no reply the screen starts the failure screen and finishes itself.
        assertTrue(offline.isFinishing());
    }

    @Test
    public void rtgJavaShowsItsTextsWithTheEnglishPrizeSentenceAndOpensTheStore() throws Exception {
        shippedServer();
        RTGJava promo = open(RTGJava.class);
        TextView sentence = promo.findViewById(R.id.textView239);
        until(() -> sentence.getVisibility() == View.VISIBLE);
        for (int id : new int[] {R.id.textView235, R.id.textView238, R.id.textView240, R.id.textView241}) {
            assertEquals(View.VISIBLE, promo.findViewById(id).getVisibility());
        }
        // The gap before "prize" may be more than one space, so the sentence is matched by
        // pattern; the message shows the actual text on failure.
        assertTrue(sentence.getText().toString(), sentence.getText().toString().matches("You can win a Smartwatch +prize\\."));
        promo.findViewById(R.id.imageView230).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Unlike assertOpensStorePage, only the prefix is checked, so the package is not pinned
        // here.
        assertTrue(view.getDataString(), view.getDataString().startsWith(STORE));
    }

    /**
     * The "tr" qualifier makes Robolectric load the Turkish resources for this test.
     */
    @Test
    @Config(qualifiers = "tr")
    public void rtgJavaSpeaksTurkishInTurkishAndLeavesOutANoPrizeSentence() throws Exception {
        shippedServer();
        TextView sentence = open(RTGJava.class).findViewById(R.id.textView239);
        until(() -> sentence.getVisibility() == View.VISIBLE);
        assertEquals("Smartwatch ödülü kazanabilirsiniz.", sentence.getText().toString());

        PredictionServer server = serverWith("PRIZE|-");
        RTGJava promo = open(RTGJava.class);
        // The sentence never becomes visible with this record, so the wait is on another text of
        // the screen.
        until(() -> shown(promo, R.id.textView235));
        // The sentence is GONE rather than INVISIBLE, while the store image stays shown.
        assertEquals(View.GONE, promo.findViewById(R.id.textView239).getVisibility());
        assertEquals(View.VISIBLE, promo.findViewById(R.id.imageView230).getVisibility());
        server.stop();
    }

    @Test
    public void kadranShowsTheDialForTheShareOfCorrectPredictions() throws Exception {
        shippedServer(); // the shipped data holds 8 finished predictions, 6 of them won: 600 / 8 = 75
        Kadran dial = open(Kadran.class);
        until(() -> shown(dial, R.id.imageView197));
        assertEquals(R.drawable.kadran75, icon(dial, R.id.imageView197));
    }

    @Test
    public void kadranKeepsTheDialHiddenForNoFinishedPredictionOrNoServer() throws Exception {
        // serverWith always adds the shipped predictions, so a total of 0 needs data of its own
        PredictionServer server = emptyServer();
        Kadran none = open(Kadran.class);
        settle();
        // With no data there is no finished prediction, so the dial stays INVISIBLE.
        assertEquals(View.INVISIBLE, none.findViewById(R.id.imageView197).getVisibility());
        server.stop();

        noServer();
        Kadran offline = open(Kadran.class);
        settle();
        assertEquals(View.INVISIBLE, offline.findViewById(R.id.imageView197).getVisibility());
        // Unlike RTG, the dial screen stays open when the server can't be reached.
        assertFalse(offline.isFinishing());
    }

    @Test
    public void rakamlarShowsBothSumsWithThousandsSeparators() throws Exception {
        shippedServer();
        Rakamlar figures = open(Rakamlar.class);
        TextView users = figures.findViewById(R.id.textView219);
        // The field starts as "0", so any other text means the reply has arrived.
        until(() -> !users.getText().toString().equals("0"));
        // Sums are printed with comma grouping, e.g. 1329230 becomes "1,329,230".
        assertEquals("1,329,230", users.getText().toString());
        assertEquals("29,532", text(figures, R.id.textView223));
    }

    @Test
    public void newVersionPageOpensTheAppsStorePage() throws Exception {
        // Needs no server: the tap alone starts a view of this app's own store page.
        open(VeriyonVar.class).findViewById(R.id.imageView242).performClick();
        assertOpensStorePage("com.lorrobex.artificialintelligenceprediction");
    }
}
