/*
 * Checks where the splash screen routes depending on whether the KODO pref is set, what the
 * welcome button writes to the KOK prefs before opening the menu, and that the agreement opens
 * from welcome and holds its text.
 */
package com.lorrobex.artificialintelligenceprediction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lorrobex.artificialintelligenceprediction.Screens.*;
import static org.junit.Assert.*;

/** Jobs 1-3: splash routing, the welcome screen and the agreement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashWithoutKodoLeadsToWelcomeAfterItsDelay() throws Exception {
        MainActivity splash = open(MainActivity.class);
        // Nothing has started before the looper runs, so the move to Ayrim waits for the splash
        // delay.
        assertNull(org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity());
        assertEquals("Ayrim", nextScreen());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithKodoLeadsToMainMenu() throws Exception {
        // With KODO set, the splash goes to Ana instead of Ayrim.
        put("KODO", "ABC1700000000000");
        open(MainActivity.class);
        assertEquals("Ana", nextScreen());
    }

    @Test
    public void welcomeStoresANewKodoAndOpensTheMenu() throws Exception {
        Ayrim welcome = open(Ayrim.class);
        welcome.findViewById(R.id.imageView4).performClick();
        assertEquals("Ana", nextScreen());
        String kodo = prefs().getString("KODO", "");
        // A new KODO is 32 digits or capital letters followed by 13 digits; the message shows the
        // value on failure.
        assertTrue(kodo, kodo.matches("[0-9A-Z]{32}\\d{13}"));
        assertEquals("1", prefs().getString("DIL", ""));
        // Each of FLASHID1 to FLASHID10 starts as "0".
        for (int i = 1; i <= 10; i++) {
            assertEquals("0", prefs().getString("FLASHID" + i, ""));
        }
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void agreementOpensFromWelcomeAndShowsItsText() throws Exception {
        Ayrim welcome = open(Ayrim.class);
        welcome.findViewById(R.id.imageView152).performClick();
        assertEquals("Sozlesme", nextScreen());
        // Welcome stays open under the agreement, unlike the menu tap, which finishes it.
        assertFalse(welcome.isFinishing());
        // Robolectric doesn't launch started intents, so the agreement screen is built directly.
        Sozlesme agreement = open(Sozlesme.class);
        assertTrue(text(agreement, R.id.textView).contains("agreement"));
    }
}
