/*
 * Displays one site map image inside a zoomable WebView under a toolbar showing the map's name;
 * the image is picked by a map id in the fragment's arguments. newInstance packs the id and name
 * into the arguments, and onCreateView reads them back, so the fragment has to be created through
 * it. The toolbar's drawer button opens the host activity's navigation drawer. The option button
 * launches login when the stored status means logged out, and otherwise offers to log out and
 * return the host to its home tab. View fields are bound in onCreateView and released in
 * onDestroyView.
 */
package com.syreno.bmlportal.map;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syreno.bmlportal.R;
import com.syreno.bmlportal.home.HomeFragment;
import com.syreno.bmlportal.home.HomePageActivity;
import com.syreno.bmlportal.home.login.LoginActivity;
import com.syreno.bmlportal.utils.AppConstants;
import com.syreno.bmlportal.utils.SharedObjects;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MapDetailsFragment extends Fragment {


    /**
     * Holds the result of the bind in onCreateView; onDestroyView uses it to clear the view fields
     * and listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.ivDrawer)
    ImageView ivDrawer;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivOptionBtn)
    ImageView ivOptionBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wvImage)
    WebView wvImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Login status read from preferences; it is read again on each option button click, so a login
     * or logout after the view was created is still noticed.
     */
    String loginStatus;

    SharedObjects sharedObjects;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_map_details, container, false);
        // Binding has to come before any bound view field is used below.
        unbinder = ButterKnife.bind(this, view);


        sharedObjects = new SharedObjects(getActivity());
        loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
        tvToolbarTitle.setText(getString(R.string.mapdetail));

        // All settings are applied before any URL is loaded, so the first load already uses them.
        WebSettings ws = wvImage.getSettings();
        String mapName;

        ws.setJavaScriptEnabled(true);
        ws.setLoadsImagesAutomatically(true);
        // Combined with the wide viewport set below, overview mode starts zoomed out so the whole
        // image fits the view width.
        ws.setLoadWithOverviewMode(true);
        // Built-in zoom enables pinch zooming; its on-screen zoom buttons are switched off further
        // down.
        ws.setBuiltInZoomControls(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setAllowFileAccess(true);
        ws.setSupportZoom(true);
        ws.setGeolocationEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setDisplayZoomControls(false);
        ws.setDatabasePath("data/data/com.bml/databases");
        ws.setSavePassword(false);
        ws.setSupportMultipleWindows(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setAllowFileAccessFromFileURLs(true);
        // A transparent background lets the fragment's own background show around the image and
        // before it loads.
        wvImage.setBackgroundColor(Color.TRANSPARENT);

        // getArguments returns null when the fragment was not built by newInstance, in which case
        // this line throws.
        String mapId = getArguments().getString("mapId");
        mapName = getArguments().getString("mapName");
        tvTitle.setText(mapName);
        // Ids are compared as strings from "0" to "12", and each loads one image from the app's
        // assets; any other id, including null, matches no branch, so the title shows but the
        // WebView stays empty.
        if ("0".equals(mapId)) {
            wvImage.loadUrl("file:///android_asset/BML_ParkingMap_Marrkets_limited.jpg");

        } else if ("1".equals(mapId)) {
            wvImage.loadUrl("file:///android_asset/entire.jpg");

        } else if ("2".equals(mapId)) {
            wvImage.loadUrl("file:///android_asset/BML_ParkingMap_SiteService.jpg");

        } else if ("3".equals(mapId)) {
            wvImage.loadUrl("file:///android_asset/BML_ParkingMap_Detailed_FreshCentre.jpg");

        } else if ("4".equals(mapId)) {
            wvImage.loadUrl("file:///android_asset/BML_ParkingMap_CommercialCentre.jpg");

        } else if ("5".equals(mapId)) {
            wvImage.loadUrl("file:///android_asset/BML_ParkingMap_G2.jpg");

        } else if ("6".equals(mapId)) {
            wvImage.loadUrl("file:///android_asset/BPM_ParkingMap_PublicAccess.jpg");

        } else if ("7".equals(mapId)) {
            wvImage.loadUrl("file:///android_asset/BML_ParkingMap_SiteService.jpg");

        } else if ("8".equals(mapId)) {
            wvImage.loadUrl("file:///android_asset/BPM_ParkingMap_Transporters.jpg");

        } else if ("9".equals(mapId)) {
            wvImage.loadUrl("file:///android_asset/BPM_ParkingMap_Buyers.jpg");

        } else if ("10".equals(mapId)) {
            wvImage.loadUrl("file:///android_asset/BPM_ParkingMap_wholesalers.jpg");

        } else if ("11".equals(mapId)) {
            wvImage.loadUrl("file:///android_asset/BPM_ParkingMap_ServiceProviders.jpg");

        } else if ("12".equals(mapId)) {
            wvImage.loadUrl("file:///android_asset/BFM_ParkingMap.jpg");

        }


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners, so none of them may be used after the
        // view is destroyed.
        unbinder.unbind();
    }

    /**
     * Stores both values under the keys onCreateView reads; fragment arguments survive re-creation
     * by the system, so the map still shows after a restore.
     */
    public static MapDetailsFragment newInstance(String mapId, String mapName) {
        MapDetailsFragment fragment = new MapDetailsFragment();
        Bundle args = new Bundle();
        args.putString("mapId", mapId);
        args.putString("mapName", mapName);
        fragment.setArguments(args);
        return fragment;
    }


    private class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }


    /**
     * One handler serves both toolbar buttons, and they are told apart by view id.
     */
    @OnClick({R.id.ivDrawer, R.id.ivOptionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDrawer:
                // Goes through HomePageActivity's static drawer reference, so this works only
                // after that activity has set the reference.
                HomePageActivity.finalDrawer.openDrawer(GravityCompat.START);
                break;
            case R.id.ivOptionBtn:


                loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
                // An empty or missing status counts as logged out, the same as the explicit logout
                // value.
                if (TextUtils.isEmpty(loginStatus) || loginStatus.equals(AppConstants.STATUS_LOGOUT)) {
                    Log.d("MapDetailsFragment", "ivOptionBtn Logged Out");
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    // The result returns to this fragment under LOGIN_REQUEST_CODE.
                    startActivityForResult(intent, AppConstants.LOGIN_REQUEST_CODE);
                } else {
                    // Any other status is treated as logged in and the user is asked to confirm
                    // logout; setCancelable(false) means only the dialog's buttons can close it.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setIcon(R.mipmap.ic_launcher);
                    alertDialog.setTitle("You are already logged in");
                    alertDialog.setMessage("Are you sure you want to logout?").setCancelable(false).setNegativeButton(getActivity().getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).setPositiveButton(getActivity().getString(R.string.logout),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Logout removes the stored nonce and writes the logout
                                    // status, so the next option click takes the login branch.
                                    sharedObjects.preferencesEditor.removeSinglePreference(AppConstants.NONCE);
                                    sharedObjects.preferencesEditor.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);

                                    // The cast throws if the host is a different activity type; a
                                    // null activity, as after detaching, skips the navigation.
                                    HomePageActivity mainActivity = (HomePageActivity) getActivity();
                                    if (mainActivity != null) {
                                        BottomNavigationView navigation = mainActivity.findViewById(R.id.bottom_navigation);
                                        // Selecting the home tab keeps the bottom bar in step with
                                        // the home fragment that is loaded next.
                                        navigation.setSelectedItemId(R.id.navigation_home);
                                        mainActivity.loadFragment(new HomeFragment());
                                    }

                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialogBox = alertDialog.create();
                    alertDialogBox.show();
                }

                break;
        }
    }


}
