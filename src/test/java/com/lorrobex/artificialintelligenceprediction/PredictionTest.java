/*
 * Tests for the free prediction BakFutbol, the pro list BakFutbolPro, the prediction detail Detay
 * and the past prediction OncekiTahminDetay. TUR picks the sport (1 gives the football icons, 2
 * the basketball ones) and DIL picks the language. BakFutbol and BakFutbolPro store the rows they
 * fetch in preferences: the unsuffixed HDDYUKLE keys and then the B, C and D suffixes for pro rows
 * two to four. HUCRE records which row was tapped. Detay reads only those keys, which is why some
 * tests seed them directly with no server at all. A countdown and a blinking marker run on timers,
 * so the tests wait for text changes and check that each timer stops again.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


import java.util.Set;
import java.util.stream.Collectors;

import predictionserver.PredictionServer;

import static com.lorrobex.artificialintelligenceprediction.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15-18: the free prediction, the pro list, the prediction detail and the past prediction detail. */
@RunWith(RobolectricTestRunner.class)
public class PredictionTest {

    @Test
    public void freeFootballPredictionShowsItsRowAndLinksOn() throws Exception {
        shippedServer();
        put("TUR", "1", "DIL", "1");
        BakFutbol free = open(BakFutbol.class);
        // The countdown gets its colon only once the first tick has run.
        until(() -> text(free, R.id.textView36).contains(":"));
        assertEquals(R.drawable.ic_topfutbol30, icon(free, R.id.imageView53));
        assertEquals(R.drawable.ic_olaylar1, icon(free, R.id.imageView57));
        assertEquals(R.drawable.ic_yuzde074, icon(free, R.id.imageView56));
        assertEquals("1.85", text(free, R.id.textView40));
        assertEquals("Bayern Munich", text(free, R.id.textView38));
        assertEquals("Borussia Dortmund", text(free, R.id.textView39));
        // The pattern allows any minute from 00 to 39 in the first hour, so the test does not
        // depend on the exact second of the run.
        assertTrue(text(free, R.id.textView36).matches("1:[0-3]\\d:\\d\\d"));
        assertTrue("a new id blinks", shown(free, R.id.imageView58));
        // The row's id and team are stored under the HDDYUKLE keys that the detail screen reads.
        assertEquals("7101", prefs().getString("HDDYUKLE2", ""));
        assertEquals("Borussia Dortmund", prefs().getString("HDDYUKLE10", ""));
        // textView53 holds the text shown when there is no prediction, so it stays hidden when a
        // row arrives.
        assertFalse(shown(free, R.id.textView53));
        free.findViewById(R.id.imageView50).performClick();
        assertEquals("Detay", nextScreen());
        free.findViewById(R.id.imageView60).performClick();
        assertEquals("BakFutbolPro", nextScreen());
    }

    @Test
    public void countdownRunsAgainOnComingBackFromPro() throws Exception {
        shippedServer();
        put("TUR", "1", "DIL", "1");
        // A controller, unlike open, lets the test drive pause, stop and restart by hand.
        ActivityController<BakFutbol> controller = Robolectric.buildActivity(BakFutbol.class).setup();
        BakFutbol free = controller.get();
        until(() -> text(free, R.id.textView36).contains(":"));
        free.findViewById(R.id.imageView60).performClick();
        assertEquals("BakFutbolPro", nextScreen());
        // Stopping as if the pro screen had come to the front. The remaining time is taken at that
        // point.
        controller.pause().stop();
        String left = text(free, R.id.textView36);
        controller.restart().start().resume(); // Back from the screen Pro led to
        until(() -> !text(free, R.id.textView36).equals(left));
        assertNotEquals(left, text(free, R.id.textView36));
    }

    @Test
    public void basketballPredictionBlinksOnlyOncePerId() throws Exception {
        shippedServer();
        // TUR "2" gives the basketball icon and a total points line instead of a result.
        put("TUR", "2", "DIL", "1");
        BakFutbol first = open(BakFutbol.class);
        until(() -> text(first, R.id.textView36).contains(":"));
        assertEquals(R.drawable.ic_topbasket30, icon(first, R.id.imageView53));
        assertEquals("Total 214.5 Over", text(first, R.id.textView41));
        assertTrue(shown(first, R.id.imageView58));
        // 20 ticks of one second, then the id is remembered and the marker stays hidden
        until(() -> "7102".equals(prefs().getString("FLASHID6", "")));
        // Once the marker has blinked long enough, the id is written to FLASHID6.
        until(() -> "7102".equals(prefs().getString("FLASHID6", "")));
        assertEquals("7102", prefs().getString("FLASHID6", ""));
        // Only FLASHID6 is written; FLASHID1 stays empty, so each sport keeps its own seen id.
        assertEquals("", prefs().getString("FLASHID1", ""));
        assertFalse(shown(first, R.id.imageView58));

        // A second open finds 7102 already in FLASHID6 and never shows the marker.
        BakFutbol again = open(BakFutbol.class);
        until(() -> text(again, R.id.textView36).contains(":"));
        assertFalse("a seen id does not blink", shown(again, R.id.imageView58));
    }

    @Test
    public void noFreePredictionShowsTheNoneText() throws Exception {
        // The shipped data always has a free prediction per sport, so this stand-in gets no data at all.
        PredictionServer empty = emptyServer();
        // An empty reply must show the none text, hide the detail and pro links, and store nothing
        // under HDDYUKLE2.
        put("TUR", "1", "DIL", "1");
        BakFutbol free = open(BakFutbol.class);
        until(() -> shown(free, R.id.textView53));
        assertEquals(free.getString(R.string.tahminYok), text(free, R.id.textView53));
        assertFalse(shown(free, R.id.imageView50));
        assertFalse(shown(free, R.id.imageView60));
        assertNull(prefs().getString("HDDYUKLE2", null));
        empty.stop();
    }

    @Test
    public void proListLeavesForUsersWithoutOrWithEndedProTime() throws Exception {
        shippedServer();
        // The shipped reply has no account for this KODO, so the pro list leaves for ProTimeHicYok
        // and finishes.
        put("TUR", "1", "DIL", "1", "KODO", "ABC1700000000000");
        Activity list = open(BakFutbolPro.class);
        assertEquals("ProTimeHicYok", nextScreen());
        assertTrue(list.isFinishing());

        // An account row whose last field is negative counts as ended pro time and leads to
        // ProTimeBitmis.
        PredictionServer server = serverWith("ACCOUNT|OLDKODO|old@mail.example|pw|-60");
        put("KODO", "OLDKODO");
        open(BakFutbolPro.class);
        assertEquals("ProTimeBitmis", nextScreen());
        server.stop();
    }

    @Test
    public void proListShowsFourRowsAndARowOpensItsDetail() throws Exception {
        // A positive last field gives the account pro time, so the list stays and fills four rows.
        PredictionServer server = serverWith("ACCOUNT|PROKODO|pro@mail.example|pw|200000");
        put("TUR", "1", "DIL", "1", "KODO", "PROKODO");
        BakFutbolPro pro = open(BakFutbolPro.class);
        // Waiting for the third row to read "CLOSED" ensures all four rows have been filled.
        until(() -> text(pro, R.id.textView11).equals("CLOSED"));
        assertTrue(text(pro, R.id.textView6).matches("7:33:\\d\\d"));
        assertEquals("2", text(pro, R.id.textView8));
        assertEquals("Liverpool", text(pro, R.id.textView18));
        // An hour-ahead match reads "1:00:00" before its first tick and "59:5x" after it; under an
        // hour, the hour part is dropped.
        assertTrue(text(pro, R.id.textView9).matches("59:5\\d|1:00:00"));
        assertEquals("Juventus", text(pro, R.id.textView21));
        assertTrue(text(pro, R.id.textView10).matches("2:59:5\\d|3:00:00"));
        assertEquals("CLOSED", text(pro, R.id.textView11));
        assertEquals(R.drawable.ic_durum1, icon(pro, R.id.imageView23));
        assertEquals("Ajax", text(pro, R.id.textView24));
        assertTrue(text(pro, R.id.textView12).matches("3:59:5\\d|4:00:00"));
        // The four row ids are stored under HDDYUKLE2, HDDYUKLE2B, HDDYUKLE2C and HDDYUKLE2D.
        assertEquals("7201 7202 7203 7204", prefs().getString("HDDYUKLE2", "") + " " + prefs().getString("HDDYUKLE2B", "")
                + " " + prefs().getString("HDDYUKLE2C", "") + " " + prefs().getString("HDDYUKLE2D", ""));

        // Tapping the third row writes HUCRE "3". Detay, opened separately, then reads the
        // C-suffixed keys.
        pro.findViewById(R.id.imageView11).performClick();
        assertEquals("3", prefs().getString("HUCRE", ""));
        assertEquals("Detay", nextScreen());
        Detay detail = open(Detay.class);
        until(() -> text(detail, R.id.textView45).equals("CLOSED"));
        assertEquals("Lyon - Paris Saint-Germain", text(detail, R.id.textView46));
        assertEquals("Paris Saint-Germain Wins", text(detail, R.id.textView47));
        assertTrue("won", shown(detail, R.id.textView50));
        server.stop();
    }

    @Test
    public void detailShowsTheChosenRowAndBackGoesToTheList() throws Exception {
        // Row 1 is seeded directly, so Detay builds its text, odds, accuracy and time from
        // preferences alone.
        put("HUCRE", "1", "HDDYUKLE1", "1000", "HDDYUKLE2", "7101", "HDDYUKLE3", "4700", "HDDYUKLE4", "4",
                "HDDYUKLE5", "0", "HDDYUKLE6", "81", "HDDYUKLE7", "1.72", "HDDYUKLE8", "0", "HDDYUKLE9", "Ajax",
                "HDDYUKLE10", "PSV");
        Detay detail = open(Detay.class);
        until(() -> !text(detail, R.id.textView45).equals("-"));
        assertEquals(R.drawable.ic_topfutbol50, icon(detail, R.id.imageView48));
        assertEquals("Ajax - PSV", text(detail, R.id.textView46));
        assertEquals("Ajax Wins or Draw", text(detail, R.id.textView47));
        assertEquals("1.72", text(detail, R.id.textView48));
        assertEquals("AI Accuracy Rate: %81", text(detail, R.id.textView49));
        // The pattern accepts seconds 30 to 49, which leaves room for the ticks that pass before
        // the check.
        assertTrue(text(detail, R.id.textView45).matches("1:01:[34]\\d"));
        back(detail);
        // Back from the detail opens BakFutbol and finishes the detail.
        assertEquals("BakFutbol", nextScreen());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void detailClosedOtherwiseThanByBackStopsItsTimer() throws Exception {
        put("HUCRE", "1", "HDDYUKLE1", "1000", "HDDYUKLE3", "4700", "HDDYUKLE4", "4", "HDDYUKLE8", "0");
        // Takes a snapshot of the live threads so that only the Timer thread started by Detay is
        // picked out afterwards.
        Set<Thread> before = Set.copyOf(Thread.getAllStackTraces().keySet());
        ActivityController<Detay> detail = Robolectric.buildActivity(Detay.class).setup();
        Set<Thread> started = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-") && !before.contains(t)).collect(Collectors.toSet());
        // The detail starts exactly one java.util.Timer thread, whose name begins with "Timer-".
        assertEquals(1, started.size());
        // The detail is closed through the lifecycle rather than Back. Its timer thread must still
        // end within two seconds.
        detail.pause().stop().destroy();
        for (Thread timer : started) {
            timer.join(2000);
            assertFalse(timer.isAlive());
        }
    }

    @Test
    @Config(qualifiers = "tr")
    public void detailInTurkishShowsAClosedLostBasketballTotal() throws Exception {
        // HUCRE "4" makes Detay read the D-suffixed keys.
        put("HUCRE", "4", "HDDYUKLE1D", "5000", "HDDYUKLE3D", "4000", "HDDYUKLE4D", "30", "HDDYUKLE5D", "161.5",
                "HDDYUKLE6D", "72", "HDDYUKLE7D", "1.87", "HDDYUKLE8D", "2", "HDDYUKLE9D", "Real Madrid",
                "HDDYUKLE10D", "Panathinaikos");
        Detay detail = open(Detay.class);
        // "KAPANDI" is the Turkish closed text; under the "tr" qualifier the totals and the
        // accuracy also read in Turkish.
        until(() -> text(detail, R.id.textView45).equals("KAPANDI"));
        assertEquals(R.drawable.ic_topbasket50, icon(detail, R.id.imageView48));
        assertEquals("Toplam 161.5 Alt", text(detail, R.id.textView47));
        assertEquals("Yapay Zeka Doğruluk Oranı %72", text(detail, R.id.textView49));
        assertEquals(R.drawable.ic_oranalt2, icon(detail, R.id.imageView69));
        // textView50 is the won text, so it stays hidden for this lost total.
        assertFalse(shown(detail, R.id.textView50));
    }

    @Test
    public void pastPredictionShowsSportResultAgeAndLine() throws Exception {
        shippedServer();
        // TAHMINID picks which past prediction of the shipped reply is shown.
        put("TAHMINID", "6903", "DIL", "1");
        OncekiTahminDetay past = open(OncekiTahminDetay.class);
        // Waits for both the odds text and the sport icon, since the icon alone can show before
        // the other fields are set.
        until(() -> !text(past, R.id.textView94).isEmpty() && shown(past, R.id.imageView106));
        assertEquals(R.drawable.ic_topbasket50, icon(past, R.id.imageView106));
        assertTrue(shown(past, R.id.textView91));
        assertEquals(R.drawable.ic_durum2, icon(past, R.id.imageView107));
        assertEquals(R.drawable.ic_oranalt2, icon(past, R.id.imageView111));
        assertTrue("lost", shown(past, R.id.textView96));
        assertEquals("Yesterday", text(past, R.id.textView92));
        assertEquals("Denver Nuggets - Phoenix Suns", text(past, R.id.textView93));
        assertEquals(R.drawable.ic_olaylar31, icon(past, R.id.imageView110));
        assertEquals("Total 208.5 Over", text(past, R.id.textView97));
        assertEquals("1.88", text(past, R.id.textView94));
    }

    @Test
    public void pastPredictionAgeAndWonResult() throws Exception {
        shippedServer();
        put("TAHMINID", "6901", "DIL", "1");
        OncekiTahminDetay today = open(OncekiTahminDetay.class);
        until(() -> shown(today, R.id.imageView106));
        assertEquals("Today", text(today, R.id.textView92));
        assertEquals(R.drawable.ic_topfutbol50, icon(today, R.id.imageView106));
        assertEquals(R.drawable.ic_durum1, icon(today, R.id.imageView107));
        assertEquals(R.drawable.ic_oranalt, icon(today, R.id.imageView111));
        assertTrue("won", shown(today, R.id.textView95));
        // The football prediction has no total line, so textView97 stays empty.
        assertEquals("", text(today, R.id.textView97));

        put("TAHMINID", "6904");
        OncekiTahminDetay older = open(OncekiTahminDetay.class);
        until(() -> shown(older, R.id.imageView106));
        // An older prediction reads as a count of days, for example "2 Day(s) Ago".
        assertEquals("2 Day(s) Ago", text(older, R.id.textView92));
    }
}
