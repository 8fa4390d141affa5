/*
 * Base for tests that talk to the local HTTP server. Each test gets a new server on a free port,
 * the app's API address is pointed at it through a system property, and the app's static state is
 * reset. The static helpers drive screens the way a user would and then wait. await() pumps the
 * main looper so that answers delivered from other threads get handled. start(), next(), submit(),
 * register() and login() build on those waits, so each step starts only once the previous screen
 * has reacted.
 */
package com.jallezo.etgs.everythinggoesactivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.caomeigzx.nam.R;
import com.jallezo.etgs.everythinggoesutils.JallezoSigleUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.JallezoServer;

/**
 * Starts the server stand-in for each test and points the app at it; drives the app's screens.
 */
public abstract class ServerTestBase {
    /**
     * Every startServer call replaces it, including tests that call startServer again in the
     * middle after stopping the server.
     */
    JallezoServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port, which is read back through port().
        server = new JallezoServer(0, Path.of("stubs/server"));
        server.start();
        // Screens send their requests to the address in jallezo.api, so it is set before any
        // screen is built.
        System.setProperty("jallezo.api", "http://127.0.0.1:" + server.port() + "/api/");
        // Robolectric keeps the app's static state between tests.
        JallezoBaseApplication.everythinggoesp = null;
        JallezoSigleUtils.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper and its clock until the condition holds; answers come on OkHttp's threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The time limit is ten seconds of wall-clock time. Each round sleeps 10 ms so network
        // threads can post their answers, then advances the looper's clock by 20 ms so delayed
        // posts run too.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Builds the activity that the given one started, as Android would. */
    static Activity next(Activity from) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The target is rebuilt from the same intent, so its extras reach it; asSubclass throws if
        // the intent names a class that is not an activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills phone and password, ticks the agreement and taps the screen's submit button. */
    static void submit(Activity activity, String phone, String password) {
        type(activity, R.id.everythinggoesa, phone);
        type(activity, R.id.everythinggoesc, password);
        // The agreement is ticked before submitting because the login screen refuses without it.
        activity.findViewById(R.id.everythinggoescheck).performClick();
        activity.findViewById(R.id.everythinggoesb).performClick();
    }

    static void register(String phone, String password) throws InterruptedException {
        JallezoRegiterActivity register = start(JallezoRegiterActivity.class);
        submit(register, phone, password);
        // Registration counts as done when the register screen finishes itself; a refused
        // registration times out here.
        await(register::isFinishing);
    }

    /** Logs in through the login screen and returns the screen it opens. */
    static Activity login(String phone, String password) throws Exception {
        JallezoLoginActivity login = start(JallezoLoginActivity.class);
        submit(login, phone, password);
        // Returns only once login starts another screen, so a refused login times out here.
        return next(login);
    }
}
