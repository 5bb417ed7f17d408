/*
 * Hosts every screen as a single fragment in fl_container, switched from the navigation drawer,
 * from the bottom bar, or by code that calls openMenuItem. onCreate binds the views, publishes the
 * drawer through a static field so fragments can open it, and shows the home screen, sending a
 * user who has never logged in to StartupActivity. Every switch first clears the fragment back
 * stack and skips reloading a screen that is already shown. The option button handler shares login
 * state with LoginActivity through SharedObjects preferences.
 */
package com.syreno.bmlportal.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.syreno.bmlportal.utils.SharedObjects;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * The launcher: every screen is a fragment in fl_container, chosen from the drawer, the bottom bar
 * or a home button's appTag (a menu item id).
 */
public class HomePageActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Static so that fragments can open the drawer without an activity reference. It points at the
     * drawer of the most recently created activity and keeps it until replaced.
     */
    public static DrawerLayout finalDrawer;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        ButterKnife.bind(this);
        finalDrawer = drawerLayout;
        // The activity listens to both menus, and both paths end in openMenuItem.
        navView.setNavigationItemSelectedListener(this);
        bottomNavigation.setOnNavigationItemSelectedListener(this);

        // Runs only on a fresh start. After a recreation the fragment manager restores the shown
        // fragment itself, and loading HomeFragment here would replace a restored News or Tenants
        // screen.
        if (savedInstanceState == null) {
            loadFragment(new HomeFragment());
            // No login status is stored before the first login or logout.
            if (TextUtils.isEmpty(new SharedObjects(this).preferencesEditor.getPreference(AppConstants.STATUS))) {
                // The startup screen opens over the home screen, which is already loaded
                // underneath it.
                startActivity(new Intent(this, StartupActivity.class));
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        openMenuItem(item.getItemId());
        // Returning true tells the sending menu to show the tapped item as selected.
        return true;
    }

    /**
     * Opens the screen of a drawer or bottom bar item; an unknown id does nothing.
     */
    public void openMenuItem(int menuId) {
        Fragment fragment;
        // A new fragment is built for every known id; loadFragment compares its class with the one
        // already shown.
        switch (menuId) {
            case R.id.navigation_home:
                fragment = new HomeFragment();
                break;
            case R.id.navigation_news:
                fragment = new NewsFragment();
                break;
            case R.id.navigation_bulletins:
                fragment = new MarketBulletinsFragment();
                break;
            case R.id.navigation_tenants:
                fragment = new TenantsFragment();
                break;
            case R.id.navigation_maps:
                fragment = new MapFragment();
                break;
            case R.id.navigation_safety:
                fragment = new SafetyRegulationsFragment();
                break;
            case R.id.navigation_training:
                fragment = new TrainingBrismarkFragment();
                break;
            case R.id.navigation_contact:
                fragment = new ContactUsFragment();
                break;
            case R.id.navigation_settings:
                fragment = new SettingsFragment();
                break;
            default:
                return;
        }
        // An id that exists only in the drawer menu gives null here, and the bottom bar then keeps
        // its current selection.
        MenuItem bottomItem = bottomNavigation.getMenu().findItem(menuId);
        if (bottomItem != null) {
            // Checking the item by hand keeps the bottom bar in step when the screen was opened
            // from the drawer or from a home button.
            bottomItem.setChecked(true);
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        loadFragment(fragment);
    }

    /**
     * Shows the fragment in place of the screen and of any screens opened over it, unless a screen
     * of its class is shown already.
     */
    public void loadFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        // Popping everything first drops the screens opened over the current one, so fl_container
        // then holds the base screen. The pop runs synchronously, so findFragmentById below
        // already sees its result.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment current = fm.findFragmentById(R.id.fl_container);
        // Classes are compared, not instances. For example, choosing News while NewsFragment is
        // shown keeps the existing fragment and its state, and the new instance is discarded.
        if (current != null && current.getClass() == fragment.getClass()) {
            return;
        }
        // commitNow applies the swap at once and adds nothing to the back stack, so Back does not
        // return to the previous tab.
        fm.beginTransaction().replace(R.id.fl_container, fragment).commitNow();
    }

    /**
     * The toolbar option button of the contact and bulletin screens: login when logged out, else a
     * logout confirmation that returns to the home tab.
     */
    public void onOptionButton(Fragment fragment) {
        SharedObjects sharedObjects = new SharedObjects(this);
        String loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
        // An empty status covers a user who has never logged in, and STATUS_LOGOUT covers one who
        // has logged out.
        if (TextUtils.isEmpty(loginStatus) || loginStatus.equals(AppConstants.STATUS_LOGOUT)) {
            // Started from the fragment so that the fragment's onActivityResult receives the
            // result under LOGIN_REQUEST_CODE.
            fragment.startActivityForResult(new Intent(this, LoginActivity.class), AppConstants.LOGIN_REQUEST_CODE);
            return;
        }
        // Any other stored status counts as logged in.
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("You are already logged in")
                .setMessage("Are you sure you want to logout?")
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.logout, (dialog, id) -> {
                    // Only the nonce is removed and the status is set to logout. The other user
                    // values that LoginActivity stored remain in preferences.
                    sharedObjects.preferencesEditor.removeSinglePreference(AppConstants.NONCE);
                    sharedObjects.preferencesEditor.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);
                    // Selecting home passes through onNavigationItemSelected, so the home screen
                    // is loaded and the back stack cleared just as after a tap.
                    bottomNavigation.setSelectedItemId(R.id.navigation_home);
                })
                .show();
    }
}
