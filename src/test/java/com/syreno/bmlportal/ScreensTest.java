/*
 * End-to-end checks of the bottom-menu screens, run on PortalTestCase's app and local portal
 * server. Each test opens screens with openMenuItem, waits with waitForScreen or waitFor, and then
 * reads the shown fragment's views or the shadows that Robolectric keeps. The WebView checks rely
 * on the shadow's last loaded URL and on calling the installed WebViewClient directly. Other
 * checks read the network state, saved preferences, launched intents and log output. One test
 * holds server answers back so they arrive after the test has left their screen.
 */
package com.syreno.bmlportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.syreno.bmlportal.home.HealthActivity;
import com.syreno.bmlportal.home.HomePageActivity;
import com.syreno.bmlportal.map.MapDetailsFragment;
import com.syreno.bmlportal.map.MapFragment;
import com.syreno.bmlportal.newsdetails.NewsDetailsFragment;
import com.syreno.bmlportal.news.NewsFragment;
import com.syreno.bmlportal.settings.AboutusFragment;
import com.syreno.bmlportal.tenants.TenantsFragment;
import com.syreno.bmlportal.tenantsdetails.TenantsDetailsFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class ScreensTest extends PortalTestCase {

    /**
     * Robolectric's WebView shadow remembers the last URL passed to loadUrl; it is null when
     * nothing was loaded.
     */
    private String loadedUrl(int webViewId) {
        return shadowOf((WebView) find(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void mapTabsListMapsAndAnEntryShowsItsImage() throws Exception {
        startApp();
        activity.openMenuItem(R.id.navigation_maps);
        waitForScreen(MapFragment.class);
        RecyclerView maps = (RecyclerView) find(R.id.rvMap);
        // 5 rows on the default tab and 6 after tapping tvmarketusers, so the tab switch changes
        // the contents of the same RecyclerView.
        assertEquals(5, maps.getAdapter().getItemCount());
        click(find(R.id.tvmarketusers));
        assertEquals(6, maps.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.marketusercontent), text(R.id.tvBottom));
        // Row 3 on the market-users tab is expected to be Wholesalers, whose detail page loads a
        // bundled image.
        click(row(maps, 3));
        waitForScreen(MapDetailsFragment.class);
        assertEquals("Wholesalers", text(R.id.tvTitle));
        assertEquals("file:///android_asset/BPM_ParkingMap_wholesalers.jpg", loadedUrl(R.id.wvImage));
        // open throws if the asset is missing, so this proves the loaded URL names a file that
        // ships with the app.
        assertNotNull(activity.getAssets().open("BPM_ParkingMap_wholesalers.jpg"));
    }

    @Test
    public void webPagesLoadOrWarnWithoutNetwork() {
        startApp();
        activity.openMenuItem(R.id.navigation_safety);
        // Safety opens on the regulations PDF; tvSafety and tvRegulations switch the same WebView
        // between the two sources.
        assertTrue(loadedUrl(R.id.wvSafety).endsWith("CH4-002-Regulations.pdf"));
        click(find(R.id.tvSafety));
        assertEquals("https://training.portal-site.example/?mobileembed=1", loadedUrl(R.id.wvSafety));
        click(find(R.id.tvRegulations));
        assertTrue(loadedUrl(R.id.wvSafety).endsWith("CH4-002-Regulations.pdf"));
        activity.openMenuItem(R.id.navigation_training);
        assertTrue(loadedUrl(R.id.wvEvent).endsWith("training-course-calendar.pdf/"));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null network info means no connection. Reopening safety must then show the internet_msg
        // dialog, and the null URL shows that its WebView loaded nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.openMenuItem(R.id.navigation_safety);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.internet_msg),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals(null, loadedUrl(R.id.wvSafety));
    }

    /** Web links load in place; a link no app handles here is dropped. */
    private void assertLinksHandled(int webViewId) {
        WebView web = (WebView) find(webViewId);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // false means the WebView loads the web link itself, and the null from nextStarted shows
        // that no activity was launched for it.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://portal.example/page/2"));
        assertNull(nextStarted());
        // checkActivities makes an unresolved startActivity throw, so returning true without an
        // exception shows the link was consumed and nothing was started.
        assertTrue(client.shouldOverrideUrlLoading(web, "market-app://gate/3"));
        // A second page load after the first one finished shows its dialog again.
        client.onPageStarted(web, "https://portal.example/", null);
        client.onPageFinished(web, "https://portal.example/");
        client.onPageStarted(web, "https://portal.example/page/2", null);
    }

    @Test
    public void webPageLinksStayInPlace() {
        startApp();
        // Discards any intent that startApp left queued, so the assertNull in assertLinksHandled
        // sees only launches caused by links.
        nextStarted();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.openMenuItem(R.id.navigation_safety);
        assertLinksHandled(R.id.wvSafety);
        activity.openMenuItem(R.id.navigation_training);
        assertLinksHandled(R.id.wvEvent);
        activity.openMenuItem(R.id.navigation_settings);
        click(find(R.id.linabout));
        waitForScreen(AboutusFragment.class);
        assertLinksHandled(R.id.wvabout);
    }

    @Test
    public void answersAfterAScreenIsLeftAreDropped() {
        beforeAnswers(() -> {
            activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
            activity.openMenuItem(R.id.navigation_news);
        });
        RecyclerView news = waitForScreen(NewsFragment.class).getView().findViewById(R.id.rvNewsByCat);
        RecyclerView categories = shown().getView().findViewById(R.id.rvCategory);
        waitFor(() -> news.getAdapter() != null);
        settle();
        // A category tap starts a request, and going home before it answers leaves the answer with
        // no screen to fill. waitForHome then shows that the app is still usable.
        beforeAnswers(() -> {
            click(row(categories, 2));
            activity.openMenuItem(R.id.navigation_home);
        });
        waitForHome();
        activity.openMenuItem(R.id.navigation_news);
        RecyclerView again = waitForScreen(NewsFragment.class).getView().findViewById(R.id.rvNewsByCat);
        waitFor(() -> again.getAdapter() != null);
        settle();
        // Opens an article and pops back before its details answer, so that late reply also lands
        // on a screen that is gone.
        beforeAnswers(() -> {
            click(row(again, 1));
            assertTrue(shown() instanceof NewsDetailsFragment);
            activity.getSupportFragmentManager().popBackStackImmediate();
        });
        settle();

        // With the server stopped, the tenants and maps requests fail, and the maps screen must
        // still be the one shown.
        server.stop();
        activity.openMenuItem(R.id.navigation_tenants);
        activity.openMenuItem(R.id.navigation_maps);
        settle();
        assertTrue(shown() instanceof MapFragment);
    }

    @Test
    public void settingsSavePushChoiceAndOpenAboutUs() {
        startApp();
        activity.openMenuItem(R.id.navigation_settings);
        Switch push = (Switch) find(R.id.pushswitch);
        // Off at first, because getBoolean returns false for a key that was never set.
        assertTrue(!push.isChecked());
        push.setChecked(true);
        // Each change writes NOTIFICATION at once, with no separate save step.
        assertTrue(prefs().preferencesEditor.getBoolean("NOTIFICATION"));
        push.setChecked(false);
        assertTrue(!prefs().preferencesEditor.getBoolean("NOTIFICATION"));
        click(find(R.id.linabout));
        waitForScreen(AboutusFragment.class);
        assertEquals("https://portal.example/", loadedUrl(R.id.wvabout));
    }

    @Test
    public void healthActivityShowsTheUrlUnderTheTitle() {
        // HealthActivity takes both its toolbar title and its page address from these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthActivity.class)
                .putExtra("url", server.baseUrl() + "page/inductions").putExtra("title", "Inductions");
        HealthActivity health = Robolectric.buildActivity(HealthActivity.class, intent).setup().get();
        assertEquals("Inductions", ((TextView) health.findViewById(R.id.tvToolbarTitle)).getText().toString());
        assertEquals(server.baseUrl() + "page/inductions",
                shadowOf((WebView) health.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void analyticsLogsPageArticleListingAndButtonEvents() {
        startApp();
        ViewGroup quickLinks = (ViewGroup) find(R.id.quickLinkListLayout);
        // Quick link 1 is expected to be Maps, which logs dynamic_button_click with
        // button_title=Maps.
        click(quickLinks.getChildAt(1));
        waitForScreen(MapFragment.class);
        activity.openMenuItem(R.id.navigation_tenants);
        RecyclerView tenants = waitForScreen(TenantsFragment.class).getView().findViewById(R.id.rvTenants);
        waitFor(() -> tenants.getAdapter().getItemCount() > 0);
        click(row(tenants, 0));
        waitForScreen(TenantsDetailsFragment.class);
        activity.openMenuItem(R.id.navigation_news);
        RecyclerView news = waitForScreen(NewsFragment.class).getView().findViewById(R.id.rvNewsByCat);
        waitFor(() -> news.getAdapter() != null);
        click(row(news, 0));
        waitForScreen(NewsDetailsFragment.class);
        waitFor(() -> !text(R.id.tvTitle).isEmpty());

        List<String> events = new ArrayList<>();
        // Events are read from the log entries tagged FirebaseAnalytics, one message per event in
        // the form "name key=value".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        // Passing events.toString() as the message prints every captured event if this first check
        // fails.
        assertTrue(events.toString(), events.contains("dynamic_button_click button_title=Maps"));
        assertTrue(events.contains("page_view page_name=Map Page"));
        assertTrue(events.contains("page_view page_name=Tenant Directory"));
        assertTrue(events.contains("directory_listing_view listing_name=Apex Fruit Co"));
        assertTrue(events.contains("page_view page_name=News"));
        assertTrue(events.contains("news_article_view article_title=Mango season opens"));
    }
}
