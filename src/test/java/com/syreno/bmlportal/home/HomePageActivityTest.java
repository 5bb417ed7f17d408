/*
 * Exercises the main activity's navigation: the startup screen on first launch, the drawer, the
 * bottom bar, and logout from inner screens. Each test starts the app and then checks either the
 * fragment now shown or the next started intent; preferences stored before startApp decide whether
 * the startup screen opens. The drawer is reached through the static HomePageActivity.finalDrawer
 * field, and its slide is advanced step by step on a paused looper.
 */
package com.syreno.bmlportal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;


import com.syreno.bmlportal.PortalTestCase;
import com.syreno.bmlportal.R;
import com.syreno.bmlportal.contactus.ContactUsFragment;
import com.syreno.bmlportal.home.login.LoginActivity;
import com.syreno.bmlportal.home.login.StartupActivity;
import com.syreno.bmlportal.map.MapFragment;
import com.syreno.bmlportal.marketbulletins.MarketBulletinsFragment;
import com.syreno.bmlportal.news.NewsFragment;
import com.syreno.bmlportal.safetyregulations.SafetyRegulationsFragment;
import com.syreno.bmlportal.settings.SettingsFragment;
import com.syreno.bmlportal.tenants.TenantsFragment;
import com.syreno.bmlportal.trainingbrismark.TrainingBrismarkFragment;
import com.syreno.bmlportal.utils.AppConstants;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

public class HomePageActivityTest extends PortalTestCase {

    @Test
    public void firstStartShowsHomeAndOpensStartupScreen() {
        startApp();
        assertTrue(shown() instanceof HomeFragment);
        // With no stored status, the first launch opens the startup screen on top of home.
        assertEquals(StartupActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void startWithStoredStatusOpensNoStartupScreen() {
        // Any stored status, here logged out, counts as an earlier start, so no startup screen is
        // opened.
        prefs().preferencesEditor.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);
        startApp();
        assertTrue(shown() instanceof HomeFragment);
        assertNull(nextStarted());
    }

    @Test
    public void drawerOpensAndClosesFromToolbar() {
        startApp();
        // The same toolbar icon toggles the drawer, so the second tap closes it.
        click(find(R.id.ivDrawer));
        slideDrawer();
        assertTrue(HomePageActivity.finalDrawer.isDrawerOpen(Gravity.START));
        click(find(R.id.ivDrawer));
        slideDrawer();
        // isDrawerVisible is checked rather than isDrawerOpen, so the drawer must have slid fully
        // away and not merely be closing.
        assertFalse(HomePageActivity.finalDrawer.isDrawerVisible(Gravity.START));
    }

    /** Runs the drawer's slide, which a device animates frame by frame. */
    private static void slideDrawer() {
        // Sixty steps of 20 ms add up to 1200 ms of looper time, and computeScroll moves the
        // drawer once per step the way a drawn frame would.
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            HomePageActivity.finalDrawer.computeScroll();
        }
    }

    @Test
    public void everyDrawerItemOpensItsScreen() {
        startApp();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // items and screens are parallel arrays: the menu id at index i must open the fragment
        // class at the same index, ending back on home.
        int[] items = {R.id.navigation_news, R.id.navigation_bulletins, R.id.navigation_tenants, R.id.navigation_maps,
                R.id.navigation_safety, R.id.navigation_training, R.id.navigation_contact, R.id.navigation_settings,
                R.id.navigation_home};
        Class<?>[] screens = {NewsFragment.class, MarketBulletinsFragment.class, TenantsFragment.class,
                MapFragment.class, SafetyRegulationsFragment.class, TrainingBrismarkFragment.class,
                ContactUsFragment.class, SettingsFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            // The drawer menu's action is invoked directly, as a tap on that item would invoke it.
            drawer.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i], shown().getClass());
            settle();
        }
    }

    @Test
    public void bottomBarOpensScreensAndMarksItem() {
        startApp();
        BottomNavigationView bottom = activity.findViewById(R.id.bottom_navigation);
        // Selecting an item on the bottom bar opens its screen; openMenuItem goes the other way
        // and must also move the bar's selection.
        bottom.setSelectedItemId(R.id.navigation_tenants);
        assertTrue(shown() instanceof TenantsFragment);
        activity.openMenuItem(R.id.navigation_maps);
        assertTrue(shown() instanceof MapFragment);
        assertEquals(R.id.navigation_maps, bottom.getSelectedItemId());
    }

    @Test
    public void logoutFromAScreenReturnsToHomeTab() {
        storeLogin();
        // A stored nonce lets the test check that logout clears it to an empty string.
        prefs().preferencesEditor.setPreference(AppConstants.NONCE, "n1");
        startApp();
        activity.openMenuItem(R.id.navigation_settings);
        // The settings option button asks for confirmation in a dialog, and only its positive
        // button logs out.
        click(find(R.id.ivOptionBtn));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(AppConstants.STATUS_LOGOUT, prefs().preferencesEditor.getPreference(AppConstants.STATUS));
        assertEquals("", prefs().preferencesEditor.getPreference(AppConstants.NONCE));
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(R.id.navigation_home, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        // The home lock returns after logout but not at once, so the test waits for it.
        waitFor(() -> find(R.id.ivLock).getVisibility() == View.VISIBLE);
    }

    @Test
    public void optionButtonOfAddedScreensLogsInOrOut() {
        startApp();
        // Drops the startup-screen intent from the first launch, so the next check sees only the
        // option button's intent.
        nextStarted();
        activity.openMenuItem(R.id.navigation_contact);
        // While logged out, the option button on an added screen opens login directly, with no
        // dialog.
        click(find(R.id.ivOptionBtn));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Once logged in, the same button asks to confirm logout and then returns to the home tab.
        storeLogin();
        activity.openMenuItem(R.id.navigation_bulletins);
        settle();
        click(find(R.id.ivOptionBtn));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(AppConstants.STATUS_LOGOUT, prefs().preferencesEditor.getPreference(AppConstants.STATUS));
        assertTrue(shown() instanceof HomeFragment);
        settle();
    }
}
