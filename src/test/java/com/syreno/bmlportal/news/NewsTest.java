/*
 * Checks the news screen: paging of the main list, recovery from a failed page, reloading on login
 * and logout, the category strip, and the details screen. openNews starts the app, opens news from
 * the menu and keeps both lists in fields that the other helpers read, so it must run first. Page
 * sizes are read from adapter counts: a full page adds twenty rows, and a loading row is counted
 * while the next page is fetched.
 */
package com.syreno.bmlportal.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.syreno.bmlportal.PortalTestCase;
import com.syreno.bmlportal.R;
import com.syreno.bmlportal.newsdetails.NewsDetailsFragment;
import com.syreno.bmlportal.retrofit.RestClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import portalstub.PortalServer;

public class NewsTest extends PortalTestCase {

    private RecyclerView newsList;
    private RecyclerView categories;

    private void openNews() {
        startApp();
        activity.openMenuItem(R.id.navigation_news);
        NewsFragment news = waitForScreen(NewsFragment.class);
        newsList = news.getView().findViewById(R.id.rvNewsByCat);
        categories = news.getView().findViewById(R.id.rvCategory);
        waitFor(() -> newsList.getAdapter() != null);
    }

    /** Scrolls the news list from its top to its last row, as a reader does. */
    private void scrollToEnd() {
        // Each jump is followed by idle so the list can lay out and react to its new position
        // before the next step.
        newsList.scrollToPosition(0);
        idle();
        newsList.scrollToPosition(newsList.getAdapter().getItemCount() - 1);
        idle();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Binds each row of the strip in order and collects its title.
     */
    private List<String> categoryNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < categories.getAdapter().getItemCount(); i++) {
            names.add(rowText(categories, i, R.id.tvTitle));
        }
        return names;
    }

    @Test
    public void listsAPageOfNewsAndLoadsTheNextWithoutRepeats() {
        openNews();
        // Opening news records a last-seen time for the home badge.
        assertTrue(prefs().getLastSeenNewsDate() > 0);
        assertEquals(20, newsList.getAdapter().getItemCount());
        assertEquals("Mango season opens", rowText(newsList, 0, R.id.tvTitle));
        assertEquals("November 30 2026", rowText(newsList, 0, R.id.tvPubDate));

        // Reaching row 19, the last of the first twenty, asks for the next page.
        newsList.scrollToPosition(19);
        // 24 posts are outside the excluded categories 29, 35 and 49.
        waitFor(() -> newsList.getAdapter().getItemCount() == 24);
        HashSet<String> titles = new HashSet<>();
        for (int i = 0; i < 24; i++) {
            titles.add(rowText(newsList, i, R.id.tvTitle));
        }
        // Twenty-four distinct titles in 24 rows shows that the second page added only the four
        // remaining posts and repeated none.
        assertEquals(24, titles.size());

        // A page past the last ends the list: its loading row goes and no further page is asked.
        settle();
        scrollToEnd();
        settle();
        // Still 24 after two more scrolls, so the empty page ended the list.
        assertEquals(24, newsList.getAdapter().getItemCount());
        scrollToEnd();
        assertEquals(24, newsList.getAdapter().getItemCount());
    }

    @Test
    public void aFailedNextPageGivesBackItsRowAndIsAskedAgain() throws Exception {
        openNews();
        // The loading row is counted before the portal goes away, so its failure comes after.
        beforeAnswers(() -> {
            newsList.scrollToPosition(19);
            idle();
            // 21 is the twenty posts plus the loading row; when the request then fails, that row
            // is removed and the count falls back to 20.
            assertEquals(21, newsList.getAdapter().getItemCount());
            server.stop();
        });
        waitFor(() -> newsList.getAdapter().getItemCount() == 20);

        // The portal answers again, and the reader scrolls down to the end once more.
        server = new PortalServer();
        // The new server has its own address, so the base URL setting is pointed at it before the
        // retry.
        System.setProperty(RestClient.BASEURL_SETTING, server.baseUrl());
        // Binding the first row brings the list to its top, and the large scroll then drags it to
        // the end, which asks for the failed page again.
        row(newsList, 0);
        newsList.scrollBy(0, 100000);
        waitFor(() -> newsList.getAdapter().getItemCount() == 24);
    }

    @Test
    public void loginAndLogoutReloadTheFirstPage() {
        openNews();
        newsList.scrollToPosition(19);
        waitFor(() -> newsList.getAdapter().getItemCount() == 24);
        settle();
        // Clears earlier intents so the next one taken is login's.
        nextStarted();
        click(shown().getView().findViewById(R.id.ivOptionBtn));
        Intent login = nextStarted();
        storeLogin();
        // The login is stored before RESULT_OK is delivered, so the reload sees the logged-in
        // state.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        settle();
        // 28 posts are outside 29 and 35: the first page of them, once.
        assertEquals(20, newsList.getAdapter().getItemCount());

        newsList.scrollToPosition(19);
        // Once logged in, all 28 posts can be paged in.
        waitFor(() -> newsList.getAdapter().getItemCount() == 28);
        settle();
        click(shown().getView().findViewById(R.id.ivOptionBtn));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        // Logging out through the confirmation dialog reloads the first page of twenty again.
        assertEquals(20, newsList.getAdapter().getItemCount());
    }

    @Test
    public void categoryStripHidesExcludedCategoriesByLoginState() {
        openNews();
        // While logged out, Fresh News is missing from the strip; logging in adds it at the end.
        assertEquals(List.of("All", "Market News", "Events", "Industry"), categoryNames());

        storeLogin();
        openNews();
        assertEquals(List.of("All", "Market News", "Events", "Industry", "Fresh News"), categoryNames());
    }

    @Test
    public void aCategoryShowsOnlyItsNews() {
        openNews();
        // Row 2 is Events, after All and Market News.
        click(row(categories, 2));
        // Events has six posts, fewer than a page, so one request fills the list.
        waitFor(() -> newsList.getAdapter().getItemCount() == 6);
        for (int i = 0; i < 6; i++) {
            assertEquals("Events", rowText(newsList, i, R.id.tvCat));
        }
        // The category's list ends at its own posts; all news does not page into it.
        scrollToEnd();
        settle();
        assertEquals(6, newsList.getAdapter().getItemCount());
    }

    @Test
    public void tappedNewsOpensItsDetails() {
        openNews();
        click(row(newsList, 1));
        NewsDetailsFragment details = waitForScreen(NewsDetailsFragment.class);
        // The details load after the screen opens, so the test waits for the title before checking
        // the other fields.
        waitFor(() -> text(R.id.tvTitle).equals("Citrus prices steady"));
        assertEquals("November 29 2026", text(R.id.tvPubDate));
        assertEquals("Market News", text(R.id.tvCat));
        WebView webView = details.getView().findViewById(R.id.webView);
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Citrus prices steady: news for the market"));
        // The body is wrapped in HTML with a device-width viewport.
        assertTrue(html.contains("width=device-width"));
    }
}
