/*
 * Shows safety and regulations content in a WebView with two tab-like text buttons. onCreateView
 * binds the views, configures wvSafety and, when online, loads the regulations PDF through an
 * online document viewer. Tapping tvSafety or tvRegulations restyles the two tabs and reloads
 * wvSafety with the training page or the PDF. startWebView owns the loading path: it installs a
 * client that shows progressDialog from page start to page finish and hands non-web links to other
 * apps. The option button works as login or logout, depending on the STATUS preference read
 * through sharedObjects.
 */
package com.syreno.bmlportal.safetyregulations;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syreno.bmlportal.FirebaseEventManager;
import com.syreno.bmlportal.R;
import com.syreno.bmlportal.home.HomeFragment;
import com.syreno.bmlportal.home.HomePageActivity;
import com.syreno.bmlportal.home.login.LoginActivity;
import com.syreno.bmlportal.utils.AppConstants;
import com.syreno.bmlportal.utils.AppUtils;
import com.syreno.bmlportal.utils.SharedObjects;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Class is for displaying Safety and Regulations PDF
 */

public class SafetyRegulationsFragment extends Fragment {


    /**
     * ButterKnife fills these views in onCreateView and unbinder sets them back to null in
     * onDestroyView, so they are usable only between those two calls.
     */
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivOptionBtn)
    ImageView ivOptionBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wvSafety)
    WebView wvSafety;
    @BindView(R.id.wvRegulations)
    WebView wvRegulations;
    @BindView(R.id.ivDrawer)
    ImageView ivDrawer;
    @BindView(R.id.tvSafety)
    TextView tvSafety;
    @BindView(R.id.tvRegulations)
    TextView tvRegulations;
    Unbinder unbinder;


    /**
     * Created once per onCreateView and shared by every WebViewClient that startWebView installs.
     */
    ProgressDialog progressDialog;
    ProgressDialog progressDialog1;
    SharedObjects sharedObjects;
    /**
     * Cached at creation, but onViewClicked reads the preference again before deciding, because
     * login state can change while the fragment is shown.
     */
    String loginStatus;


    public SafetyRegulationsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_safety_regulations, container, false);
        // Binding must run right after inflation, before any bound view below is touched.
        unbinder = ButterKnife.bind(this, view);
        tvToolbarTitle.setText(getString(R.string.safety_amp_regulations));
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        sharedObjects = new SharedObjects(getActivity());
        loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
        // The settings are applied before the first loadUrl, so the first page already runs with
        // JavaScript, DOM storage and zoom configured as set here.
        wvSafety.getSettings().setLoadsImagesAutomatically(true);
        wvSafety.getSettings().setJavaScriptEnabled(true);
        wvSafety.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = wvSafety.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setDatabasePath("data/data/com.bml/databases");
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The marker is appended to the agent the WebView already reports, so the server sees the
        // normal agent followed by " (XY ClientApp)".
        settings.setUserAgentString(settings.getUserAgentString() + " (XY ClientApp)");
        settings.setSavePassword(false);
        settings.setSupportMultipleWindows(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccessFromFileURLs(true);

        // Without a connection nothing is loaded and the WebView stays empty, so the user sees
        // only the alert; tapping either tab checks the connection again.
        if (AppConstants.isNetworkConnected(getActivity())) {
            startWebView("https://docs.google.com/gview?embedded=true&url=https://portal-site.example/wp-content/uploads/2023/08/CH4-002-Regulations.pdf");
            // Logs only the PDF address, not the full viewer URL passed to startWebView.
            Log.v("Regulations PDF URL","https://portal-site.example/wp-content/uploads/2023/08/CH4-002-Regulations.pdf");

        } else {
            AppUtils.showAlertDialog(getActivity(), getString(R.string.internet_title), getString(R.string.internet_msg));
        }

        // Logged on every view creation, whether or not the page could be loaded.
        FirebaseEventManager.getInstance(getContext()).logPageEvent("Safety & Regulations");
        return view;
    }

    /**
     * Method to load safety page
     */

    private void safety() {
        // Applies the same settings as onCreateView plus mixed-content permission, then loads the
        // training page through startWebView, and therefore into wvSafety.
        wvSafety.getSettings().setLoadsImagesAutomatically(true);
        wvSafety.getSettings().setJavaScriptEnabled(true);
        wvSafety.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = wvSafety.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setDatabasePath("data/data/com.bml/databases");
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setUserAgentString(settings.getUserAgentString() + " (XY ClientApp)");
        settings.setSavePassword(false);
        settings.setSupportMultipleWindows(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        if (AppConstants.isNetworkConnected(getActivity())) {
            startWebView("https://training.portal-site.example/?mobileembed=1");


        } else {
            AppUtils.showAlertDialog(getActivity(), getString(R.string.internet_title), getString(R.string.internet_msg));
        }
    }

    /**
     * Method to load Regulation PDF
     */


    private void regulisation() {
        // Changes the settings of wvRegulations, including mixed content, while the load itself
        // goes through startWebView, which always targets wvSafety.
        wvRegulations.getSettings().setLoadsImagesAutomatically(true);
        wvRegulations.getSettings().setJavaScriptEnabled(true);
        wvRegulations.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = wvRegulations.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setDatabasePath("data/data/com.bml/databases");
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setUserAgentString(settings.getUserAgentString() + " (XY ClientApp)");
        settings.setSavePassword(false);
        settings.setSupportMultipleWindows(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        if (AppConstants.isNetworkConnected(getActivity())) {
            startWebView("https://docs.google.com/gview?embedded=true&url=https://portal-site.example/wp-content/uploads/2023/08/CH4-002-Regulations.pdf");

        } else {
            AppUtils.showAlertDialog(getActivity(), getString(R.string.internet_title), getString(R.string.internet_msg));
        }
    }

    /**
     * Method to set webview by giving URL
     *
     * @param url the page to load
     */

    private void startWebView(String url) {
        //Create new webview Client to show progress dialog
        //When opening a url or click on link
        wvSafety.setWebViewClient(new WebViewClient() {

            // Each startWebView call installs a fresh client that replaces the previous one. Every
            // page start, including links followed in place, shows the shared dialog again.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressDialog.show();
            }

            @SuppressWarnings("deprecation")
            public void onPageFinished(WebView view, final String url) {
                // Dismissal is guarded by isShowing, so a finish without a matching start does
                // nothing, and any exception from dismiss is printed and ignored instead of
                // propagating.
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Uses the String overload, and its result decides whether the WebView loads the link
            // itself (false) or treats it as already handled (true).
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                return handleUri(uri);
            }
        });
        //Enable Javascript
        wvSafety.getSettings().setJavaScriptEnabled(true);
        //Load the url in the webview
        wvSafety.loadUrl(url);

    }

    /**
     * Returns false only when the scheme is exactly "http" or "https", so only those links stay in
     * the WebView. The comparison is case-sensitive, so an upper-case "HTTPS" scheme goes the
     * external route. Anything else, for example "tel:123" with scheme "tel", is sent out as an
     * ACTION_VIEW intent.
     */
    private boolean handleUri(final Uri uri) {
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {

            // Keep the link in this WebView
            return false;
        }
        // Otherwise launch another Activity that handles URLs
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app handles the scheme, the exception is printed and the link is still
        // reported as handled, so the WebView neither loads it nor shows an error.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        // After unbinding, the bound fields stay null until the next onCreateView binds them
        // again.
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ivDrawer, R.id.ivOptionBtn, R.id.tvSafety, R.id.tvRegulations})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDrawer:
                // The drawer is reached through the static HomePageActivity.finalDrawer, which
                // must be non-null at this point.
                HomePageActivity.finalDrawer.openDrawer(GravityCompat.START);
                break;

            case R.id.ivOptionBtn:
                // Read again so that a login completed in LoginActivity since creation is counted;
                // an empty or missing value counts as logged out, the same as STATUS_LOGOUT.
                loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
                if (TextUtils.isEmpty(loginStatus) || loginStatus.equals(AppConstants.STATUS_LOGOUT)) {
                    Log.d("SafetyRegulationsFragment", "ivOptionBtn Logged Out");
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    // Started for result with LOGIN_REQUEST_CODE, so the result is delivered back
                    // to this fragment.
                    startActivityForResult(intent, AppConstants.LOGIN_REQUEST_CODE);
                } else {

                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle("You are already logged in");
                    builder.setMessage("Are you sure you want to logout?");
                    // The dialog is not cancelable, so the user must choose Cancel or Logout.
                    builder.setCancelable(false)
                            .setNegativeButton(getActivity().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .setPositiveButton(getActivity().getString(R.string.logout), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Logout removes the stored nonce and writes STATUS_LOGOUT, so
                                    // the next tap on the option button opens LoginActivity.
                                    sharedObjects.preferencesEditor.removeSinglePreference(AppConstants.NONCE);
                                    sharedObjects.preferencesEditor.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);

                                    // The cast requires the host to be HomePageActivity, and any
                                    // other host throws ClassCastException here. A null activity
                                    // skips the navigation but still closes the dialog.
                                    HomePageActivity activity = (HomePageActivity) getActivity();

                                    if (activity != null) {
                                        BottomNavigationView navView = activity.findViewById(R.id.bottom_navigation);
                                        // Selecting the home item first keeps the bottom bar in
                                        // step with the HomeFragment loaded next.
                                        navView.setSelectedItemId(R.id.navigation_home);
                                        activity.loadFragment(new HomeFragment());
                                    }
                                    dialog.cancel();
                                }
                            });

                    androidx.appcompat.app.AlertDialog alert = builder.create();
                    alert.show();
                }

                break;
            case R.id.tvSafety:
                // The tapped tab gets the selected background and white text, and the other tab
                // gets the unselected background and the app colour; the tvRegulations case
                // mirrors this.
                tvSafety.setBackground(getResources().getDrawable(R.drawable.bg_pre_selected));
                tvRegulations.setBackground(getResources().getDrawable(R.drawable.bg_next_unelected));
                tvSafety.setTextColor(getResources().getColor(R.color.ColorWhite));
                tvRegulations.setTextColor(getResources().getColor(R.color.appColor));
                if (AppConstants.isNetworkConnected(getActivity())) {
                    // Reuses wvSafety for the training page, so switching tabs replaces the
                    // current page instead of showing a second view.
                    startWebView("https://training.portal-site.example/?mobileembed=1");
                } else {
                    AppUtils.showAlertDialog(getActivity(), getString(R.string.internet_title), getString(R.string.internet_msg));
                }
                break;
            case R.id.tvRegulations:
                tvRegulations.setBackground(getResources().getDrawable(R.drawable.bg_next_selected));
                tvSafety.setBackground(getResources().getDrawable(R.drawable.bg_pre_unelected));
                tvSafety.setTextColor(getResources().getColor(R.color.appColor));
                tvRegulations.setTextColor(getResources().getColor(R.color.ColorWhite));
                if (AppConstants.isNetworkConnected(getActivity())) {
                    // Loads the same viewer address that onCreateView loads first.
                    startWebView("https://docs.google.com/gview?embedded=true&url=https://portal-site.example/wp-content/uploads/2023/08/CH4-002-Regulations.pdf");
                } else {
                    AppUtils.showAlertDialog(getActivity(), getString(R.string.internet_title), getString(R.string.internet_msg));
                }
                break;
        }
    }

}
