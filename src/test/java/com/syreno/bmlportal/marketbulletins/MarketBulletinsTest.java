/*
 * Checks the market bulletins list and detail screens and how opening the list clears the home
 * badge. Both tests log in and open the list through the first featured home button, then wait for
 * the list's adapter, which may not exist until loading completes.
 */
package com.syreno.bmlportal.marketbulletins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syreno.bmlportal.PortalTestCase;
import com.syreno.bmlportal.R;

import org.junit.Test;

public class MarketBulletinsTest extends PortalTestCase {

    private View bulletinsButton() {
        // Relies on Market Bulletins being the first featured button in the portal's list.
        return ((ViewGroup) find(R.id.featuredButtonListLayout)).getChildAt(0);
    }

    private RecyclerView openFromHome() {
        click(bulletinsButton());
        RecyclerView list = waitForScreen(MarketBulletinsFragment.class).getView().findViewById(R.id.rvBulletins);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void listsBulletinsAndShowsATappedOne() {
        storeLogin();
        startApp();
        RecyclerView list = openFromHome();
        // Opening the list records a last-seen time, and the home badge counts from that time.
        assertTrue(prefs().getLastSeenBulletinsDate() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Christmas trading hours", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        // Publication dates are shown as the full month name, a two-digit day and the year.
        assertEquals("December 01 2026", ((TextView) first.findViewById(R.id.tvPubDate)).getText().toString());

        click(row(list, 1));
        waitForScreen(MarketBulletinDetailsFragment.class);
        assertEquals("Gate 3 closure", text(R.id.tvTitle));
        // The bulletin body reaches the WebView through loadDataWithBaseURL and is read back from
        // its shadow.
        String html = shadowOf((WebView) find(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Gate 3 is closed for roadworks"));
    }

    @Test
    public void homeBadgeCountsANewBulletinUntilTheBulletinsAreOpened() throws Exception {
        storeLogin();
        startApp();
        openFromHome();
        // Waits over a second so the new bulletin is stamped clearly later than the last-seen time
        // just recorded.
        Thread.sleep(1100);
        server.addBulletin("Power outage", "<p>Power is off in building C tonight.</p>");

        activity.openMenuItem(R.id.navigation_home);
        waitForHome();
        TextView badge = bulletinsButton().findViewById(R.id.badge);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // One bulletin is newer than the last visit, so the badge shows 1.
        assertEquals("1", badge.getText().toString());

        openFromHome();
        activity.openMenuItem(R.id.navigation_home);
        waitForHome();
        settle();
        // Opening the list again clears the count, and the badge is then INVISIBLE rather than the
        // GONE used when logged out.
        assertEquals(View.INVISIBLE, bulletinsButton().findViewById(R.id.badge).getVisibility());
    }
}
