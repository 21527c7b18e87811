package com.lorrobex.artificialintelligenceprediction;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import predictionserver.PredictionServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the KOK prefs, the server stand-in, and the main looper run as Android runs it. */
final class Screens {
    private static PredictionServer shipped;

    private Screens() {
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("KOK", 0);
    }

    static void put(String... keysAndValues) {
        SharedPreferences.Editor e = prefs().edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            e.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        e.commit();
    }

    /** Points the app at the stand-in with its shipped data, started once for all tests. */
    static void shippedServer() throws Exception {
        if (shipped == null) {
            shipped = PredictionServer.start(0, PredictionServer.DEFAULT_DATA);
        }
        shipped.pointJvmHere();
    }

    /** Points the app at a stand-in whose data is these lines, then the shipped data (the first record found wins). */
    static PredictionServer serverWith(String... lines) throws Exception {
        Path data = Files.createTempFile("data", ".txt");
        data.toFile().deleteOnExit();
        Files.writeString(data, String.join("\n", lines) + "\n" + Files.readString(PredictionServer.DEFAULT_DATA));
        PredictionServer server = PredictionServer.start(0, data);
        server.pointJvmHere();
        return server;
    }

    /** Points the app at a stand-in with no data at all. */
    static PredictionServer emptyServer() throws Exception {
        Path data = Files.createTempFile("empty", ".txt");
        data.toFile().deleteOnExit();
        PredictionServer server = PredictionServer.start(0, data);
        server.pointJvmHere();
        return server;
    }

    /** Points the app at a port where no server listens. */
    static void noServer() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port));
        }
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Runs the main looper, its clock included, until the condition holds (at most 10 s). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        run(500, condition);
    }

    /** Runs the main looper for about one second of real time and 2.5 s of its clock. */
    static void settle() throws InterruptedException {
        run(50, () -> false);
    }

    private static void run(int steps, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The next activity the app starts, waiting for it as the looper runs; null if none comes. */
    static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static String nextScreen() throws InterruptedException {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getShortClassName().substring(1);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The drawable resource an ImageView was last given. */
    static int icon(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void back(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
