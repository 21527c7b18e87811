/*
 * Robolectric tests for the two match-prediction screens and the sponsor redirect: BirMacaBak
 * (shown after a full-screen ad), BirMacaBakBanner (shown with a banner) and SponsorYonlendirme.
 * Each test first sets up a prediction server reply through the Screens helpers and seeds shared
 * preferences with put: NISA picks the slot, NNISA<n> holds that slot's match id and TUR picks the
 * sport. It then opens a screen and waits for a view to change. Last, it checks texts, drawables,
 * visibility, stored preferences and the name of the next started screen. A screen either fills in
 * the match or leaves for BaglantiBasarisiz; the helpers loaded and nextScreenOf cover these two
 * outcomes.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import java.util.List;

import predictionserver.PredictionServer;

import static com.lorrobex.artificialintelligenceprediction.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8-10: the match prediction after a full-screen ad or with a banner, and the sponsor redirect. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    /**
     * Opens a screen and waits until either the percentage text textView38 is shown or the
     * activity is finishing. A screen that leaves early therefore ends the wait at once, instead
     * of the wait holding out for a text it will never show.
     */
    private static <T extends Activity> T loaded(Class<T> screen) throws Exception {
        T a = open(screen);
        until(() -> shown(a, R.id.textView38) || a.isFinishing());
        return a;
    }

    @Test
    public void fullAdScreenShowsMatchCountsDownStoresQnisaAndOpensSponsor() throws Exception {
        shippedServer();
        // Slot 1 with match id 48213. After the ad, the same id must appear under QNISA1.
        put("NISA", "1", "NNISA1", "48213");
        BirMacaBak match = loaded(BirMacaBak.class);
        assertEquals("Arsenal", text(match, R.id.textView11));
        assertEquals("Chelsea", text(match, R.id.textView12));
        assertTrue(shown(match, R.id.textView10)); // bet code 1: home win, the home team named
        assertEquals("Arsenal", text(match, R.id.textView23));
        // The accuracy value as the screen prints it: a colon and a percent sign in front of the
        // number.
        assertEquals(":%78", text(match, R.id.textView38));
        assertEquals("Premier League", text(match, R.id.textView13));
        // imageView16 is the VIP marker. Slot 1 leaves it hidden, while slot 2 in the banner test
        // shows it.
        assertFalse(shown(match, R.id.imageView16));
        assertEquals("48213", prefs().getString("QNISA1", "")); // stored only after the ad showed
        // The countdown text gets its colon only once the first tick has run, so waiting for ":"
        // skips the initial text.
        until(() -> text(match, R.id.textView9).contains(":"));
        String first = text(match, R.id.textView9);
        // The pattern takes an hour digit of 1 or 2 and two-digit minutes and seconds. A match
        // just under two hours away thus reads, for example, "1:59:58".
        assertTrue(first, first.matches("[12]:[0-5]\\d:[0-5]\\d")); // 2 h ahead
        // Waiting for a different value shows that the countdown keeps ticking and was not set
        // only once.
        until(() -> !text(match, R.id.textView9).equals(first));
        assertNotEquals(first, text(match, R.id.textView9));
        match.findViewById(R.id.imageView20).performClick();
        assertEquals("SponsorYonlendirme", nextScreen());
    }

    @Test
    public void pastMatchIsClosedAndBackOpensMenu() throws Exception {
        shippedServer();
        put("NISA", "4", "NNISA4", "48216");
        BirMacaBak match = loaded(BirMacaBak.class);
        // Slot 4's match has already begun, so the countdown ends at "CLOSED" instead of a time.
        until(() -> text(match, R.id.textView9).equals("CLOSED"));
        assertEquals("CLOSED", text(match, R.id.textView9));
        assertEquals(R.drawable.yazibar4, icon(match, R.id.imageView15));
        assertEquals("1X", text(match, R.id.textView23));
        // The match id is copied to QNISA4 even though the match is closed.
        assertEquals("48216", prefs().getString("QNISA4", ""));
        back(match);
        assertEquals("Ana", nextScreen());
    }

    @Test
    @Config(qualifiers = "tr")
    public void turkishReadsTurkishTextsAndTheTurkishSponsorFlag() throws Exception {
        // Runs under the "tr" qualifier, so the league name and the sponsor flag come from the
        // Turkish resources.
        shippedServer();
        put("NISA", "2", "NNISA2", "48214");
        BirMacaBak match = loaded(BirMacaBak.class);
        assertEquals("İspanya La Liga", text(match, R.id.textView13));
        assertTrue(shown(match, R.id.imageView20)); // flag 1 for Turkish, 0 for the others
    }

    @Test
    public void shortOrNonNumericReplyLeavesForConnectionFailed() throws Exception {
        // Slot 1 points to match 900, whose row cannot be read. Slot 2 points to 4711, for which
        // no MATCH row exists. Both must send the match screens to BaglantiBasarisiz.
        PredictionServer server = serverWith("SLOT|1|900", "MATCH|900|0æsoon|600|1|70|0|0|L|A|B", "SLOT|2|4711");
        put("NISA", "1"); // the VIP field carries one more field in front: the time is "soon"
        assertEquals("BaglantiBasarisiz", nextScreenOf(BirMacaBak.class));
        put("NISA", "2"); // no match for this slot: the short reply
        assertEquals("BaglantiBasarisiz", nextScreenOf(BirMacaBak.class));
        // The banner screen reads the same short reply for slot 2 and leaves in the same way.
        assertEquals("BaglantiBasarisiz", nextScreenOf(BirMacaBakBanner.class));
        // A server made by serverWith is stopped by the test that started it.
        server.stop();
    }

    /**
     * Opens a screen that is expected to fail and returns the name of the screen it started. It
     * also checks that the source activity finished without ever showing textView38, so no
     * half-filled match stays on screen.
     */
    private static String nextScreenOf(Class<? extends Activity> screen) throws Exception {
        Activity a = open(screen);
        String next = nextScreen();
        assertTrue(a.isFinishing());
        assertFalse(shown(a, R.id.textView38));
        return next;
    }

    @Test
    public void bannerScreenShowsMatchWithBannerAndBackOpensMenu() throws Exception {
        shippedServer();
        put("NISA", "2", "NNISA2", "48214");
        BirMacaBakBanner match = loaded(BirMacaBakBanner.class);
        // On the banner screen, the ad view takes the place of the full-screen ad.
        assertEquals("Ad", text(match, R.id.adView));
        assertEquals("Real Madrid", text(match, R.id.textView11));
        assertEquals("Sevilla", text(match, R.id.textView12));
        assertTrue(shown(match, R.id.textView22) && shown(match, R.id.textView27)); // bet code 9
        assertEquals(":%71", text(match, R.id.textView38));
        assertEquals("La Liga", text(match, R.id.textView13));
        assertTrue(shown(match, R.id.imageView16)); // VIP
        // With the default locale the sponsor flag stays hidden. The Turkish test shows it.
        assertFalse(shown(match, R.id.imageView20)); // sponsor only for Turkish
        until(() -> text(match, R.id.textView9).matches("4:[0-5]\\d:[0-5]\\d")); // 4.5 h ahead
        assertTrue(text(match, R.id.textView9).matches("4:[0-5]\\d:[0-5]\\d"));
        back(match);
        assertEquals("Ana", nextScreen());
    }

    @Test
    public void sponsorOpensItsWebLinkTwoSecondsLater() throws Exception {
        shippedServer();
        open(SponsorYonlendirme.class);
        // Straight after opening, nothing has started yet, because the redirect waits two seconds.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The next started intent must be a browsable ACTION_VIEW for the sponsor link from the
        // shipped reply.
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(Uri.parse("https://www.sponsor.example/offer?from=prediction"), view.getData());
    }

    @Test
    public void sponsorLinkOfAnotherSchemeOpensNothing() throws Exception {
        // A sponsor link with the market scheme instead of https. After settle lets the delay
        // pass, no activity may have started.
        PredictionServer server = serverWith("SPONSOR|market://x");
        open(SponsorYonlendirme.class);
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        server.stop();
    }

    @Test
    public void sponsorWithoutALinkLeavesAndOpensNothingLater() throws Exception {
        // With no server, the sponsor screen leaves for BaglantiBasarisiz right away. The redirect
        // it scheduled must not start anything later.
        noServer();
        SponsorYonlendirme sponsor = open(SponsorYonlendirme.class);
        assertEquals("BaglantiBasarisiz", nextScreen());
        settle(); // past the 2 s redirect
        assertTrue(sponsor.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void backBeforeTheReplyOpensMenuAndTheLateReplyChangesNothing() throws Exception {
        shippedServer();
        put("NISA", "1", "NNISA1", "48213", "TUR", "1");
        // Each of the three screens is left with Back while its request is still out. The later
        // reply must then neither start a screen nor change what Back opened.
        for (Class<? extends Activity> screen : List.of(BirMacaBak.class, BirMacaBakBanner.class, BakFutbol.class)) {
            Activity a = Robolectric.buildActivity(screen).create().get(); // the request is out, not its reply
            if (a instanceof BakFutbol) {
                a.onBackPressed(); // its Back handling; the key alone needs a shown window
            } else {
                back(a);
            }
            // The screen's name in the message shows which of the three failed.
            assertEquals(screen.getSimpleName(), "Ana", nextScreen());
            // settle lets the pending reply arrive after Back has already handled the screen.
            settle();
            assertNull(screen.getSimpleName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void sponsorBackOpensMenu() throws Exception {
        shippedServer();
        SponsorYonlendirme sponsor = open(SponsorYonlendirme.class);
        // Back on the sponsor screen leaves for the menu before the redirect fires.
        back(sponsor);
        assertEquals("Ana", nextScreen());
        assertTrue(sponsor.isFinishing());
    }
}
