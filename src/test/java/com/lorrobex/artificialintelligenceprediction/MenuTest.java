/*
 * Tests for the main menu Ana, the intro pair Aciklama0 and Aciklama1, and the screens
 * AnalizYapiliyor and BaglantiBasarisiz, whose Back leads to the menu. Ana asks the server for the
 * slots, stores each slot's match id under NNISA<n> and only then shows its four buttons. A tap on
 * a slot stores NISA and opens the intro, the full-ad match screen, the banner match screen or
 * AnalizYapiliyor. Which one depends on ACIKLAMA, on QNISA<n> and on whether the slot has an id
 * yet. A missing or empty reply sends the menu to BaglantiBasarisiz, while the other screens
 * tested here ignore an empty reply.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import predictionserver.FixedReply;
import predictionserver.PredictionServer;

import static com.lorrobex.artificialintelligenceprediction.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4-7: the main menu, the intro, and the two screens whose Back returns to the menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Opens the menu and waits for the fourth button, imageView8. Its showing means the reply has
     * been handled.
     */
    private static Ana menu() throws Exception {
        Ana ana = open(Ana.class);
        until(() -> shown(ana, R.id.imageView8));
        return ana;
    }

    @Test
    public void menuShowsButtonsAfterReplyStoresSlotsAndSwallowsBack() throws Exception {
        shippedServer();
        Ana ana = open(Ana.class);
        until(() -> shown(ana, R.id.imageView5));
        // The ids of slots 1, 2 and 4 are stored from the reply under NNISA1, NNISA2 and NNISA4.
        assertEquals("48213", prefs().getString("NNISA1", ""));
        assertEquals("48214", prefs().getString("NNISA2", ""));
        assertEquals("48216", prefs().getString("NNISA4", ""));
        // Back on the menu is swallowed: the activity neither finishes nor starts another screen.
        back(ana);
        settle();
        assertFalse(ana.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ana.findViewById(R.id.imageView5).performClick(); // ACIKLAMA absent: "0"
        assertEquals("Aciklama0", nextScreen());
        // Opening the intro keeps the menu alive, unlike a slot tap, which finishes the menu.
        assertFalse(ana.isFinishing());
        ana.findViewById(R.id.imageView8).performClick();
        assertEquals("RTG", nextScreen());
    }

    @Test
    public void slotTapStoresNisaAndOpensFullAdOrBannerByQnisa() throws Exception {
        shippedServer();
        // ACIKLAMA "1" marks the intro as seen. QNISA4 already equals slot 4's id 48216, so a tap
        // on slot 4 opens the banner screen. Slot 2 has no QNISA2, so it opens the full-ad screen.
        put("ACIKLAMA", "1", "QNISA4", "48216");
        Ana first = menu();
        first.findViewById(R.id.imageView6).performClick();
        assertEquals("BirMacaBak", nextScreen());
        assertEquals("2", prefs().getString("NISA", ""));
        assertTrue(first.isFinishing());
        // A new menu is opened, because the first one finished after its tap.
        menu().findViewById(R.id.imageView7).performClick();
        assertEquals("BirMacaBakBanner", nextScreen());
        assertEquals("4", prefs().getString("NISA", ""));
    }

    @Test
    public void slotNotYetComputedOpensAnalysisInProgress() throws Exception {
        // Slot 1 with match id 0 has not been computed yet, so its tap opens AnalizYapiliyor.
        PredictionServer server = serverWith("SLOT|1|0");
        put("ACIKLAMA", "1");
        menu().findViewById(R.id.imageView5).performClick();
        assertEquals("AnalizYapiliyor", nextScreen());
        server.stop();
    }

    @Test
    public void menuWithoutServerLeavesForConnectionFailed() throws Exception {
        noServer();
        Ana ana = open(Ana.class);
        assertEquals("BaglantiBasarisiz", nextScreen());
        assertTrue(ana.isFinishing());
        // All four menu buttons stay invisible, since only a reply makes them visible.
        for (int id : new int[] {R.id.imageView5, R.id.imageView6, R.id.imageView7, R.id.imageView8}) {
            assertEquals(View.INVISIBLE, ana.findViewById(id).getVisibility()); // only a reply shows them
        }
    }

    @Test
    public void replyWithoutFieldsLeavesMenuForConnectionFailedAndOtherScreensAsTheyWere() throws Exception {
        PredictionServer server = FixedReply.pointedHere(""); // as an empty body or an error page
        Ana ana = open(Ana.class);
        assertEquals("BaglantiBasarisiz", nextScreen());
        assertFalse(shown(ana, R.id.imageView5));
        // With the same empty reply, each of these screens must stay open and start nothing.
        for (Class<? extends Activity> screen : List.of(RTG.class, RTGJava.class, Rakamlar.class,
                ProTimePaketler.class, SponsorYonlendirme.class)) {
            Activity a = open(screen);
            settle();
            assertFalse(screen.getSimpleName(), a.isFinishing());
            assertNull(screen.getSimpleName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        server.stop();
    }

    @Test
    public void introLeadsToMatchAndStoresItsMarkOrBackToMenu() throws Exception {
        // The first intro page leads on to the second.
        open(Aciklama0.class).findViewById(R.id.imageView25).performClick();
        assertEquals("Aciklama1", nextScreen());
        Aciklama1 skip = open(Aciklama1.class);
        // Skipping returns to the menu without storing ACIKLAMA, so the intro will come up again.
        skip.findViewById(R.id.imageView26).performClick();
        assertEquals("Ana", nextScreen());
        assertFalse(prefs().contains("ACIKLAMA"));
        Aciklama1 done = open(Aciklama1.class);
        // Finishing the intro stores ACIKLAMA as "1", opens BirMacaBak and closes the intro.
        done.findViewById(R.id.imageView27).performClick();
        assertEquals("BirMacaBak", nextScreen());
        assertEquals("1", prefs().getString("ACIKLAMA", ""));
        assertTrue(done.isFinishing());
    }

    @Test
    public void analysisInProgressBackOpensMenu() throws Exception {
        AnalizYapiliyor screen = open(AnalizYapiliyor.class);
        // Back opens the menu and finishes the screen.
        back(screen);
        assertEquals("Ana", nextScreen());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void connectionFailedBackOpensMenu() throws Exception {
        // Back opens the menu and finishes the screen.
        BaglantiBasarisiz screen = open(BaglantiBasarisiz.class);
        back(screen);
        assertEquals("Ana", nextScreen());
        assertTrue(screen.isFinishing());
    }
}
