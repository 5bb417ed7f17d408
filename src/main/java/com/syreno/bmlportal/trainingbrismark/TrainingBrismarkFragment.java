/*
 * Shows a training course calendar document in a WebView and gives the toolbar a drawer button and
 * a login/logout button. onCreateView binds the views with ButterKnife, reads the saved login
 * status, configures the WebView, then loads the document only when a network connection is
 * present, otherwise it shows an alert. The client installed by startWebView shows a shared
 * progress dialog while a page loads and sends non-web links to other apps through handleUri. The
 * option button reads the status again on every click; logout clears the stored nonce, marks the
 * status as logged out and returns to the home fragment.
 */
package com.syreno.bmlportal.trainingbrismark;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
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
import com.syreno.bmlportal.utils.AppUtils;
import com.syreno.bmlportal.utils.SharedObjects;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class TrainingBrismarkFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null outside
     * that span.
     */
    Unbinder unbinder;
    SharedObjects sharedObjects;
    /**
     * Cached login status, read again on each option-button click so it reflects logins or logouts
     * made elsewhere.
     */
    String loginStatus;
    /**
     * Built only while null, so one dialog is reused when the fragment's view is recreated.
     */
    ProgressDialog progressDialog;

    @BindView(R.id.ivDrawer)
    ImageView ivDrawer;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivOptionBtn)
    ImageView ivOptionBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wvEvent)
    WebView wvEvent;

    public TrainingBrismarkFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_training_brismark, container, false);
        unbinder = ButterKnife.bind(this, view);

        sharedObjects = new SharedObjects(getActivity());
        loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
        tvToolbarTitle.setText(getString(R.string.training_brismark));

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading...");
        }

        //webview configuration
        wvEvent.getSettings().setLoadsImagesAutomatically(true);
        wvEvent.getSettings().setJavaScriptEnabled(true);
        wvEvent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings settings = wvEvent.getSettings();
        settings.setJavaScriptEnabled(true);
        // Overview mode with zoom support lets wide document pages fit the screen width and stay
        // pinch-zoomable, while the on-screen zoom buttons are hidden further down.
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
        // Appends a fixed suffix to the platform's default user agent, so every request from this
        // view carries it.
        String newUA = settings.getUserAgentString() + " (XY ClientApp)";
        settings.setUserAgentString(newUA);
        settings.setSavePassword(false);
        settings.setSupportMultipleWindows(true);
        // LOAD_DEFAULT uses cached responses while they are valid and the network otherwise.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccessFromFileURLs(true);

        // Without a connection no client is set and no URL is loaded, so the WebView stays blank
        // and no progress dialog appears.
        if (AppConstants.isNetworkConnected(getActivity())) {
            // The PDF's address is passed as a query parameter to an embedded viewer page, so the
            // WebView renders the document as a web page instead of downloading it.
            startWebView("https://docs.google.com/gview?embedded=true&url=https://app.portal.example/documents/2019/03/training-course-calendar.pdf/");
        } else {
            AppUtils.showAlertDialog(getActivity(), getString(R.string.internet_title),
                    getString(R.string.internet_msg));
        }
        return view;
    }

    private void startWebView(String url) {

        //Create new webview Client to show progress dialog
        wvEvent.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown on every page start, including navigations inside the viewer, and hidden
                // again in onPageFinished.
                progressDialog.show();
            }

            public void onPageFinished(WebView view, String url) {
                // Any exception from checking or dismissing the dialog is printed and swallowed so
                // the page callback cannot crash the app.
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Returning true stops the WebView from loading the URL itself.
                return handleUri(uri);
            }

        });


        // Javascript enabled on webview
        wvEvent.getSettings().setJavaScriptEnabled(true);

        // Load the url into the webview
        wvEvent.loadUrl(url);
    }
    /**
     * Returns false to let the WebView load a web URI in place. Returns true after handing any
     * other URI to another app with ACTION_VIEW.
     */
    private boolean handleUri(final Uri uri) {

        // getScheme returns null for a URI without a scheme; the equals checks are then false, so
        // such a URI goes to the ACTION_VIEW branch.
        final String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            // Returning false here to allow current view to handle the url.
            return false;
        } else {
            // Otherwise open the url in another application, if one handles it.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // If no app handles the URI, the exception is only printed and the link is still
            // reported as handled, so the tap does nothing visible.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; a second unbind throws, as the binding class
        // shows.
        unbinder.unbind();
    }


    @OnClick({R.id.ivDrawer, R.id.ivOptionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDrawer:
                // Uses a static drawer on HomePageActivity, which must already be set by the
                // hosting activity.
                HomePageActivity.finalDrawer.openDrawer(Gravity.START);
                break;
            case R.id.ivOptionBtn:
                loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
                // A null or empty status, or the logout marker, counts as logged out and leads to
                // the login screen.
                if (TextUtils.isEmpty(loginStatus) || loginStatus.equals(AppConstants.STATUS_LOGOUT)) {
                    Log.d("TrainingBrismarkFragment", "ivOptionBtn Logged Out");
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    // LOGIN_REQUEST_CODE comes back to this fragment's onActivityResult.
                    startActivityForResult(intent, AppConstants.LOGIN_REQUEST_CODE);
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                    alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                    alertDialogBuilder.setTitle("You are already logged in");
                    alertDialogBuilder
                            .setMessage("Are you sure you want to logout?")
                            .setCancelable(false)
                            .setNegativeButton(getActivity().getString(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    }).setPositiveButton(getActivity().getString(R.string.logout),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // The nonce is removed before STATUS_LOGOUT is
                                            // written, so the next option click takes the login
                                            // branch.
                                            sharedObjects.preferencesEditor.removeSinglePreference(AppConstants.NONCE);
                                            sharedObjects.preferencesEditor.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);
                                            // If the fragment is detached by the time the button
                                            // is pressed, getActivity is null: only the
                                            // preferences change and the dialog closes.
                                            HomePageActivity homePageActivity = (HomePageActivity) getActivity();
                                            if (homePageActivity != null) {
                                                BottomNavigationView bottomNavigationView = homePageActivity.findViewById(R.id.bottom_navigation);
                                                // The home tab is selected before HomeFragment is
                                                // loaded so the bottom navigation matches the
                                                // fragment shown.
                                                bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                                                homePageActivity.loadFragment(new HomeFragment());
                                            }
                                            dialog.cancel();
                                        }
                                    });
                    // Because setCancelable(false) was used, back presses and outside taps leave
                    // the dialog open; only its two buttons close it.
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
                break;
        }
    }


}
