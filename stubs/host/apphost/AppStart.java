/*
 * Stand-in for the Android host (Robolectric plays the device here). It starts the prediction
 * server stand-in, points the app's URLs at it, launches a screen (MainActivity, or -Dscreen=Name
 * as an Intent would), runs the main looper and starts each activity the app asks for, as Android
 * would (stopping the screen it covers, and restarting that when it shows again), printing each
 * screen reached, its visible texts and the names of its images, until the app waits for the user.
 * -Dprefs=TAHMINID=6902,... first writes those strings into the prefs file KOK, as the part of the
 * program that writes them would (a value can't hold a comma).
 * -Dtaps=imageView4,back,editTextEmail=me@mail.example,... then taps those views, presses Back or
 * types into a field, one at a time.
 */
package apphost;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import predictionserver.PredictionServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final String APP = "com.lorrobex.artificialintelligenceprediction";

    @Test
    public void start() throws Exception {
        PredictionServer server = PredictionServer.start(0, PredictionServer.DEFAULT_DATA);
        server.pointJvmHere();
        SharedPreferences.Editor kok = RuntimeEnvironment.getApplication().getSharedPreferences("KOK", 0).edit();
        for (String pref : System.getProperty("prefs", "").split(",")) {
            if (pref.contains("=")) {
                kok.putString(pref.substring(0, pref.indexOf('=')), pref.substring(pref.indexOf('=') + 1));
            }
        }
        kok.commit();
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("taps", "").split(",")));
        taps.remove("");
        Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        Intent next = new Intent().setClassName(APP, APP + "." + System.getProperty("screen", "MainActivity"));
        while (true) {
            if (next != null && next.getComponent() != null) {
                System.out.println("-> " + next.getComponent().getShortClassName().substring(1));
                if (!screens.isEmpty() && ((LifecycleOwner) screens.peek().get()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    screens.peek().pause().stop();
                }
                screens.push(Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
            } else if (next != null) {
                System.out.println("-> hands to another app: " + next.getAction() + " " + next.getData());
            }
            next = settle();
            if (screens.peek().get().isFinishing()) {
                screens.pop().destroy();
                if (next == null && !screens.isEmpty()) {
                    screens.peek().restart().start().resume();
                    continue;
                }
            }
            if (next != null) {
                continue;
            }
            if (screens.isEmpty()) {
                break;
            }
            Activity screen = screens.peek().get();
            System.out.println("== " + screen.getClass().getSimpleName() + " waits for the user:");
            print(screen.getWindow().getDecorView());
            if (taps.isEmpty()) {
                break;
            }
            String tap = taps.remove(0);
            System.out.println("   (" + tap + ")");
            if (tap.equals("back")) {
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (tap.contains("=")) {
                String[] field = tap.split("=", 2);
                ((TextView) screen.findViewById(screen.getResources().getIdentifier(field[0], "id", APP))).setText(field[1]);
            } else {
                screen.findViewById(screen.getResources().getIdentifier(tap, "id", APP)).performClick();
            }
        }
        server.stop();
    }

    /** Runs the main looper until the app starts an activity, or nothing has come for 3 s. */
    private static Intent settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(30);
        }
        return null;
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println("   [" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "] (type: "
                    + view.getResources().getResourceEntryName(view.getId()) + "=...)");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            Drawable image = ((ImageView) view).getDrawable();
            int res = image == null ? 0 : shadowOf(image).getCreatedFromResId();
            String name = res > 0 ? "<" + view.getResources().getResourceEntryName(res) + "> " : "";
            if (view.hasOnClickListeners()) {
                System.out.println("   " + name + "[" + view.getContentDescription() + "] (tap: "
                        + view.getResources().getResourceEntryName(view.getId()) + ")");
            } else if (!name.isEmpty()) {
                System.out.println("   " + name.trim());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
