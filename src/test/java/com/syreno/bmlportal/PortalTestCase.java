/*
 * Base for Robolectric tests that drive the real app against a local PortalServer. Each test gets
 * a fresh server, whose base URL reaches RestClient through a system property that is cleared
 * afterwards. Answers arrive on other threads, so the helpers alternate idling the main looper
 * with short sleeps, either until a condition holds (waitFor) or for a fixed time (settle). The
 * screen helpers read the fragment in fl_container of the activity field, so startApp or the
 * subclass must set that field first.
 */
package com.syreno.bmlportal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syreno.bmlportal.home.HomeFragment;
import com.syreno.bmlportal.home.HomePageActivity;
import com.syreno.bmlportal.retrofit.RestClient;
import com.syreno.bmlportal.utils.AppConstants;
import com.syreno.bmlportal.utils.SharedObjects;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import portalstub.PortalServer;

/**
 * Runs the app from its start against the portal stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTestCase {

    protected PortalServer server;
    protected HomePageActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new PortalServer();
        // Set before the test builds any activity.
        System.setProperty(RestClient.BASEURL_SETTING, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so that a later test without a server of its own doesn't point at this stopped
        // one.
        System.clearProperty(RestClient.BASEURL_SETTING);
    }

    /**
     * A new wrapper on each call is harmless, because every instance opens the same "BMLPortal"
     * preferences file.
     */
    protected static SharedObjects prefs() {
        return new SharedObjects(RuntimeEnvironment.getApplication());
    }

    /** Stores a login as LoginActivity does, so the app starts logged in. */
    protected static void storeLogin() {
        prefs().preferencesEditor.setPreference(AppConstants.USERNAME, "tenant");
        prefs().preferencesEditor.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGIN);
    }

    /** Starts the launcher and waits for the home buttons from the server. */
    protected HomePageActivity startApp() {
        activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        waitForHome();
        return activity;
    }

    /** Waits for the home screen's buttons and banner from the server. */
    protected void waitForHome() {
        waitFor(() -> shown() instanceof HomeFragment
                && ((GridLayout) find(R.id.featuredButtonListLayout)).getChildCount() > 0
                && find(R.id.bannerImageView).getVisibility() == View.VISIBLE);
    }

    /** Runs the main thread's work until the condition holds, as requests come back. */
    protected static void waitFor(BooleanSupplier condition) {
        // 500 rounds of 10 ms sleeps allow at least about 5 seconds before the final check fails
        // with "timed out waiting".
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checks once more after the loop, so a condition met during the last sleep still passes.
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /**
     * Takes the steps while the stand-in holds back its answers (its request log is held), so they
     * come only after the steps are done.
     */
    protected void beforeAnswers(Runnable steps) {
        // The lock is released when steps returns or throws, so held answers always go on
        // afterwards.
        synchronized (server.requests) {
            steps.run();
        }
    }

    /** Lets the requests a screen started come back before the test goes on. */
    protected static void settle() {
        settle(800);
    }

    private static void settle(long millis) {
        // Unlike waitFor, this has no condition to stop on and runs for the whole period, so late
        // answers are delivered before the test checks anything.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs any work posted during the final sleep.
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        // performClick returns false when the view has no click listener, so this also asserts
        // that one is attached.
        assertTrue(view.performClick());
        idle();
    }

    /** The screen on top in fl_container. */
    protected Fragment shown() {
        // Idles first so that pending fragment transactions are committed before the lookup.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    protected <T extends Fragment> T waitForScreen(Class<T> type) {
        waitFor(() -> type.isInstance(shown()));
        return type.cast(shown());
    }

    protected View find(int id) {
        return shown().getView().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** Lays the list out and returns its row at the position, e.g. to tap it. */
    protected static View row(RecyclerView list, int position) {
        // Lays the list out at 480 by 2000 pixels so it creates rows without a real window. If the
        // row is still not laid out, findViewHolderForAdapterPosition returns null and the next
        // line throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    protected Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each started intent is seen
        // once, and it returns null when none is pending.
        return shadowOf(activity).getNextStartedActivity();
    }
}
