/*
 * Tests for the credits page Kunye and the news cards Haber1 to Haber9. The cards fill in their
 * texts, colours, logos and buttons from the shared preferences HABERDATA1 to HABERDATA5, so these
 * tests need no server. HABERDATA5 picks each card's logo, and HABERDATA2 serves as a text and
 * colour choice on Haber1 but as a web address on Haber7 and Haber8. The colour helper reads a
 * TextView's current text colour so that it can be compared with a parsed hex colour.
 */
package com.lorrobex.artificialintelligenceprediction;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lorrobex.artificialintelligenceprediction.Screens.*;
import static org.junit.Assert.*;

/** Jobs 28-29: the credits page and the news cards Haber1..Haber9. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Returns the colour the TextView is drawing now, so the check covers the colour set in code
     * and not only the one in the layout.
     */
    private static int colour(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void creditsShowTheirText() {
        assertTrue(text(open(Kunye.class), R.id.textView).startsWith("Artificial Intelligence Prediction"));
    }

    @Test
    public void haber1TakesItsTextsAndColoursFromThePrefs() {
        // With HABERDATA2 "3" and HABERDATA3 "4", Haber1 shows the yapaZeka3macin text, HABERDATA1
        // as its value in #990000 and the other texts in #42740C.
        put("HABERDATA1", "%312", "HABERDATA2", "3", "HABERDATA3", "4", "HABERDATA4", "6", "HABERDATA5", "2");
        Haber1 card = open(Haber1.class);
        assertEquals(card.getString(R.string.yapaZeka3macin), text(card, R.id.textView146));
        assertEquals("%312", text(card, R.id.textView147));
        assertEquals(Color.parseColor("#990000"), colour(card, R.id.textView147));
        assertEquals(Color.parseColor("#42740C"), colour(card, R.id.textView146));
        assertEquals(Color.parseColor("#42740C"), colour(card, R.id.textView148));

        // Changing only HABERDATA2 and HABERDATA3 to "5" and "8" changes both the chosen text and
        // the value's colour, so these two fields drive that choice.
        put("HABERDATA2", "5", "HABERDATA3", "8");
        Haber1 other = open(Haber1.class);
        assertEquals(other.getString(R.string.yapaZekaSerisi), text(other, R.id.textView146));
        assertNotEquals(Color.parseColor("#990000"), colour(other, R.id.textView147));
    }

    @Test
    public void everyCardPicksItsLogoByHaberdata5() {
        Class<?>[] cards = {Haber1.class, Haber2.class, Haber3.class, Haber4.class, Haber5.class,
                Haber6.class, Haber7.class, Haber8.class, Haber9.class};
        int[] logos = {R.id.imageView154, R.id.imageView159, R.id.imageView162, R.id.imageView165, R.id.imageView170,
                R.id.imageView175, R.id.imageView178, R.id.imageView183, R.id.imageView188};
        // The expected logo for each HABERDATA5 value. Values 0 and 1 both give ic_haberbolum1, so
        // the five values 0 to 4 map to four logos.
        int[] byIndex = {R.drawable.ic_haberbolum1, R.drawable.ic_haberbolum1, R.drawable.ic_haberbolum2,
                R.drawable.ic_haberbolum3, R.drawable.ic_haberbolum4};
        // Every card is checked against every value, so one card that reads the index differently
        // fails with its name and the index.
        for (int index = 0; index < byIndex.length; index++) {
            put("HABERDATA5", String.valueOf(index));
            for (int c = 0; c < cards.length; c++) {
                assertEquals(cards[c].getSimpleName() + " " + index,
                        byIndex[index], icon(open(cards[c].asSubclass(Activity.class)), logos[c]));
            }
        }
        // commit writes at once, so the cards opened next find no HABERDATA5 at all. A missing
        // value must give the same logo as 0.
        prefs().edit().remove("HABERDATA5").commit(); // not stored yet: the first logo
        for (int c = 0; c < cards.length; c++) {
            assertEquals(cards[c].getSimpleName(), byIndex[0], icon(open(cards[c].asSubclass(Activity.class)), logos[c]));
        }
    }

    @Test
    public void haber4AndHaber5ButtonsOpenThePackages() throws Exception {
        put("HABERDATA5", "1");
        Activity haber4 = open(Haber4.class);
        // The button on Haber4 opens the packages screen and finishes the card.
        haber4.findViewById(R.id.imageView167).performClick();
        assertEquals("ProTimePaketler", nextScreen());
        assertTrue(haber4.isFinishing());
        Activity haber5 = open(Haber5.class);
        // The button on Haber5 opens the packages screen and finishes the card.
        haber5.findViewById(R.id.imageView172).performClick();
        assertEquals("ProTimePaketler", nextScreen());
        assertTrue(haber5.isFinishing());
    }

    @Test
    public void haber7AndHaber8ButtonsViewTheAddressInHaberdata2() throws Exception {
        String link = "https://www.news.example/story?id=7";
        // HABERDATA2 holds a web address here. The buttons on Haber7 and Haber8 view it with
        // ACTION_VIEW.
        put("HABERDATA2", link, "HABERDATA5", "1");
        open(Haber7.class).findViewById(R.id.imageView180).performClick();
        Intent seven = nextStarted();
        assertEquals(Intent.ACTION_VIEW, seven.getAction());
        assertEquals(link, seven.getDataString());
        open(Haber8.class).findViewById(R.id.imageView185).performClick();
        Intent eight = nextStarted();
        assertEquals(Intent.ACTION_VIEW, eight.getAction());
        assertEquals(link, eight.getDataString());
    }
}
