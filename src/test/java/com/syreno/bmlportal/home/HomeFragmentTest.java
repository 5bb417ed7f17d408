/*
 * Drives the home screen against the test portal, checking which server-sent buttons appear, which
 * carry a lock for the stored login state, where each button's target leads, and how unread badges
 * are counted. Each test arranges stored state such as the login and last-seen times before
 * calling startApp, because the screen reads that state as it builds. Taps that start activities
 * go through startedFor, while taps that swap fragments are checked through shown().
 */
package com.syreno.bmlportal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syreno.bmlportal.PortalTestCase;
import com.syreno.bmlportal.R;
import com.syreno.bmlportal.home.login.LoginActivity;
import com.syreno.bmlportal.news.NewsFragment;
import com.syreno.bmlportal.tenants.TenantsFragment;

import java.text.SimpleDateFormat;

import org.junit.Test;

import androidx.recyclerview.widget.RecyclerView;

public class HomeFragmentTest extends PortalTestCase {

    /**
     * Finds a button by its visible label rather than by its position in the grid, so a label that
     * is not there fails the test with that label's name instead of returning null.
     */
    private View button(int grid, String title) {
        ViewGroup buttons = (ViewGroup) find(grid);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            if (title.equals(((TextView) button.findViewById(R.id.text1)).getText().toString())) {
                return button;
            }
        }
        throw new AssertionError("no button " + title);
    }

    private static boolean shows(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Drains any intent already queued, such as the startup screen from a first launch, so the
     * second nextStarted returns only what the tap started, or null when the tap started nothing.
     */
    private Intent startedFor(View view) {
        nextStarted();
        click(view);
        return nextStarted();
    }

    @Test
    public void showsServerButtonsWithLocksWhenLoggedOut() {
        startApp();
        assertEquals("Welcome to the Market", text(R.id.heroTitleView));
        assertTrue(shows(find(R.id.bannerImageView)));
        // The counts follow the portal's button list: five featured buttons and four quick links.
        assertEquals(5, ((ViewGroup) find(R.id.featuredButtonListLayout)).getChildCount());
        assertEquals(4, ((ViewGroup) find(R.id.quickLinkListLayout)).getChildCount());
        // Market Bulletins needs a login and shows its lock while logged out, while Tenant
        // Directory is open to everyone and shows none.
        assertTrue(shows(button(R.id.featuredButtonListLayout, "Market Bulletins").findViewById(R.id.lockContainer)));
        assertTrue(!shows(button(R.id.featuredButtonListLayout, "Tenant Directory").findViewById(R.id.lockContainer)));
        assertTrue(shows(find(R.id.ivLock)));
    }

    @Test
    public void locksOpenWhenLoggedIn() {
        // The login must be stored before startApp, since the locks are decided while the home
        // screen is built.
        storeLogin();
        startApp();
        assertTrue(!shows(button(R.id.featuredButtonListLayout, "Market Bulletins").findViewById(R.id.lockContainer)));
        assertTrue(!shows(find(R.id.ivLock)));
    }

    @Test
    public void lockedButtonOpensLogin() {
        startApp();
        // Site Forms is locked while logged out, so tapping it opens login instead of the page.
        Intent login = startedFor(button(R.id.featuredButtonListLayout, "Site Forms"));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void webTargetsOpenHealthActivityOrBrowser() {
        storeLogin();
        startApp();
        Intent page = startedFor(button(R.id.featuredButtonListLayout, "Site Forms"));
        assertEquals(HealthActivity.class.getName(), page.getComponent().getClassName());
        // Web addresses are relative to the server's base URL, and HealthActivity receives the
        // full address together with the button's title.
        assertEquals(server.baseUrl() + "page/forms", page.getStringExtra("url"));
        assertEquals("Site Forms", page.getStringExtra("title"));

        // A web button the server sent without an address opens nothing.
        assertEquals(null, startedFor(button(R.id.featuredButtonListLayout, "Parking Permits")));

        Intent form = startedFor(button(R.id.featuredButtonListLayout, "Feedback"));
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        // Feedback goes to an outside browser through ACTION_VIEW, but its address is still built
        // on the server base URL.
        assertEquals(server.baseUrl() + "page/feedback.cognitoforms.com", form.getDataString());

        // The hero, banner and induction tile are targets as well, each opening a page with its
        // own address or title.
        assertEquals(server.baseUrl() + "page/welcome", startedFor(find(R.id.heroLayout)).getStringExtra("url"));
        Intent banner = startedFor(find(R.id.bannerImageView));
        assertEquals("Summer Market Day", banner.getStringExtra("title"));
        Intent induction = startedFor(find(R.id.llInduction));
        assertEquals("Inductions", induction.getStringExtra("title"));
    }

    @Test
    public void appTargetsOpenTheirScreens() {
        startApp();
        // App targets replace the shown fragment rather than starting an activity.
        click(button(R.id.featuredButtonListLayout, "Tenant Directory"));
        assertTrue(shown() instanceof TenantsFragment);
        settle();
        activity.openMenuItem(R.id.navigation_home);
        // Going back home rebuilds the quick-link grid, so the test waits for home before it looks
        // up the News button.
        waitForHome();
        click(button(R.id.quickLinkListLayout, "News"));
        assertTrue(shown() instanceof NewsFragment);
        settle();
    }

    @Test
    public void badgesCountUnreadNewsAndBulletinsWhenLoggedIn() throws Exception {
        storeLogin();
        // Last-seen times are set before startApp, and each badge then counts the posts or
        // bulletins newer than its time, here five news posts and two bulletins.
        prefs().setLastSeenNewsDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse("2026-11-25T23:00:00").getTime());
        prefs().setLastSeenBulletinsDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-11-15 00:00:00").getTime());
        startApp();
        TextView news = button(R.id.quickLinkListLayout, "News").findViewById(R.id.badge);
        TextView bulletins = button(R.id.featuredButtonListLayout, "Market Bulletins").findViewById(R.id.badge);
        // Badges fill in only after the counts arrive, so the test waits until both are visible
        // before reading them.
        waitFor(() -> shows(news) && shows(bulletins));
        assertEquals("5", news.getText().toString());
        assertEquals("2", bulletins.getText().toString());
    }

    @Test
    public void badgesHiddenWhenLoggedOut() {
        // Even with a last-seen time stored, a logged-out start hides the badge as GONE.
        prefs().setLastSeenNewsDate(1);
        startApp();
        settle();
        assertEquals(View.GONE, button(R.id.quickLinkListLayout, "News").findViewById(R.id.badge).getVisibility());
    }

    @Test
    public void freshNewsTileAsksLoginThenShowsFreshNews() {
        startApp();
        // While logged out, the fresh-news tile opens login and stores code 3, which the login
        // later hands back as its result code.
        assertEquals(LoginActivity.class.getName(), startedFor(find(R.id.llFreshNews)).getComponent().getClassName());
        assertEquals(3, prefs().getCode());

        storeLogin();
        // Once logged in, the same tile opens news filtered to the Fresh News category: four
        // posts, each labelled with it.
        click(find(R.id.llFreshNews));
        NewsFragment news = waitForScreen(NewsFragment.class);
        RecyclerView list = news.getView().findViewById(R.id.rvNewsByCat);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        for (int i = 0; i < 4; i++) {
            assertEquals("Fresh News", ((TextView) row(list, i).findViewById(R.id.tvCat)).getText().toString());
        }
    }
}
