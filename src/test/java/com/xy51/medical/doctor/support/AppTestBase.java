package com.xy51.medical.doctor.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Base of the app's Robolectric tests: the app starts from its manifest with the stand-in server running and
 * ARouter's route cache filled ({@link AppTestRunner}). Results arrive on the PAUSED main looper: use {@link #waitFor}.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {
    public static final long TIMEOUT_MS = 10_000;

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The stand-in server the app talks to (started before the Application). */
    public static StubServer server() {
        return StubServer.current();
    }

    /** Each test starts from the seed's state. */
    @Before
    public void resetServer() throws IOException {
        server().reset();
    }

    /** Idles the main looper until {@code done} holds; fails after {@code timeoutMs}. */
    public static void waitFor(String what, long timeoutMs, BooleanSupplier done) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out after " + timeoutMs + " ms waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitFor(String what, BooleanSupplier done) {
        waitFor(what, TIMEOUT_MS, done);
    }

    /** Creates, starts and resumes an activity (and makes it visible). */
    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(app(), cls));
    }

    /** Starts the activity an explicit intent names, e.g. one the app fired (shadowOf(app()).getNextStartedActivity()). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Recreates a started activity as a rotation does: its state is saved and a new instance restores it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) return (T) controller.recreate().get();
        }
        throw new AssertionError(activity + " was not started by the test");
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Ends the screens a test started, so none of them (an EventBus subscriber, say) outlives it. */
    @After
    public void destroyStarted() {
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        started.clear();
    }
}
