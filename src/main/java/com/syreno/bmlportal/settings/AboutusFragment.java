/*
 * Shows an about page in a WebView under a toolbar whose two buttons either open the navigation
 * drawer or drive login and logout. onCreateView binds the views, reads the saved login status,
 * configures the WebView and loads a small inline HTML page. If a network is connected, it then
 * points the WebView at the portal through startWebView; otherwise it shows an alert. startWebView
 * installs a client that shows a shared progress dialog on each page start, dismisses and drops it
 * when a page finishes while it is showing, and passes every followed link to handleUri.
 * onDestroyView dismisses any remaining dialog before clearing the bindings made in onCreateView.
 */
package com.syreno.bmlportal.settings;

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

public class AboutusFragment extends Fragment {
    /**
     * Read from preferences in onCreateView and read again on each option button click, so a login
     * or logout made elsewhere is seen.
     */
    String loginStatus;
    SharedObjects sharedObjects;
    /**
     * Shared by onCreateView and the WebView client. It is set to null after each finished load
     * and built again lazily on the next page start.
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
    @BindView(R.id.wvabout)
    WebView wvabout;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it to null the view
     * fields and remove the click listeners.
     */
    Unbinder unbinder;

    public AboutusFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aboutus, container, false);
        // Binding fills the annotated view fields and wires onViewClicked, so every later use of
        // tvToolbarTitle or wvabout depends on this line running first.
        unbinder = ButterKnife.bind(this, view);
        sharedObjects = new SharedObjects(getActivity());
        loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
        tvToolbarTitle.setText(getString(R.string.abouts_us));
        // The dialog is only created here; it is first shown from onPageStarted.
        if(progressDialog ==null){
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading...");
        }
        wvabout.getSettings().setLoadsImagesAutomatically(true);
        wvabout.getSettings().setJavaScriptEnabled(true);
        wvabout.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // A wide view port with overview mode makes pages open zoomed out to fit the screen width,
        // and pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        WebSettings settings = wvabout.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setDatabasePath("data/data/com.bml/databases");
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Every request from this WebView carries the default user agent plus a fixed suffix,
        // which a server can match on.
        settings.setUserAgentString(settings.getUserAgentString() + " (XY ClientApp)");
        settings.setSavePassword(false);
        settings.setSupportMultipleWindows(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccessFromFileURLs(false);
        // Compatibility mode lets an HTTPS page load some insecure subresources, such as images,
        // while still blocking others.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        String summary = "<html><head><title>Title of the document</title></head>" +
                "<body><h1><a href=\"demoapp://second_activity\">LINK to second activity</a></h1>" +
                "<h1><a href=\"http://www.google.com/\">Link to GOOGLE.COM</a></h1>" +
                "</body></html>";
        // The inline page is shown first. If the network check below passes, startWebView loads
        // the portal and replaces it, so the inline page remains only when offline.
        wvabout.loadData(summary,"text/html",null);
        if (AppConstants.isNetworkConnected(getActivity())) {
            startWebView("https://portal.example/");
        } else {
            AppUtils.showAlertDialog(getActivity(), getString(R.string.internet_title), getString(R.string.internet_msg));
        }
        return view;
    }

    /**
     * Sets the client before calling loadUrl, so the first page start already shows the dialog and
     * later link taps reach handleUri; any client set earlier is replaced.
     */
    private void startWebView(String url) {
        wvabout.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs for every page start, including redirects and followed links, so a dialog
                // dropped after an earlier load is made again.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("Loading...");
                }
                progressDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // If no page start preceded this call, the field is null and isShowing throws;
                    // the catch below prints that exception instead of letting it escape.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        // Dropping the reference makes the next onPageStarted build a fresh
                        // dialog.
                        progressDialog=null;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links the page follows come through here; the initial loadUrl call does not.
                Uri uri=Uri.parse(url);
                return  handleUri(uri);
            }
        });

        wvabout.getSettings().setJavaScriptEnabled(true);
        wvabout.loadUrl(url);

    }

    /**
     * Returns false to let the WebView load a web link in place. Otherwise it hands the URI to an
     * ACTION_VIEW intent and reports the link as handled.
     */
    private boolean handleUri(final Uri uri) {
        // Only the exact lowercase schemes http and https stay in the WebView. A tel: link, or a
        // URI with no scheme, falls through to the intent below.
        if ( "http".equals(uri.getScheme()) || "https".equals(uri.getScheme()) ) {

            return false;
        }

        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // No installed app may handle the URI; the link is then dropped.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
        }
        // Returns true even when no activity was found, so the WebView never tries to load a
        // non-web link itself.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog still showing for an unfinished load goes with the view.
        if (progressDialog != null) {
            // The field keeps its reference after dismissal, so a later onCreateView skips
            // creation and reuses this same dialog.
            progressDialog.dismiss();
        }
        // After this call the bound view fields are null, and a second call to unbind throws.
        unbinder.unbind();
    }

    /**
     * Both toolbar buttons reach this method through the binding class, which filters rapid repeat
     * clicks.
     */
    @OnClick({R.id.ivDrawer,R.id.ivOptionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDrawer:
                // finalDrawer is a static field on HomePageActivity and must be set before this
                // button is tapped.
                HomePageActivity.finalDrawer.openDrawer(Gravity.START);
                break;
            case R.id.ivOptionBtn:
                loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
                // A non-empty status other than STATUS_LOGOUT counts as logged in and asks for
                // logout confirmation. An empty or missing status counts as logged out and opens
                // the login screen.
                if (!TextUtils.isEmpty(loginStatus) && !loginStatus.equals(AppConstants.STATUS_LOGOUT)) {
                    AlertDialog.Builder alertJob = new AlertDialog.Builder(getActivity());
                    alertJob.setIcon(R.mipmap.ic_launcher);
                    alertJob.setTitle("You are already logged in");
                    alertJob.setMessage("Are you sure you want to logout?").setCancelable(false)
                            .setNegativeButton(getActivity().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // if this button is clicked, just close
                                    // the dialog box and do nothing
                                    dialog.cancel();
                                }
                            })
                            .setPositiveButton(getActivity().getString(R.string.logout), new DialogInterface.OnClickListener() {
                                // Logout removes the saved NONCE and stores STATUS_LOGOUT, then
                                // selects the home tab and loads a new HomeFragment. The cast
                                // assumes the host is a HomePageActivity, and the navigation steps
                                // are skipped once the fragment is detached.
                                public void onClick(DialogInterface dialog, int id) {
                                    // log out and go back to the home page
                                    sharedObjects.preferencesEditor.removeSinglePreference(AppConstants.NONCE);
                                    sharedObjects.preferencesEditor.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);
                                    HomePageActivity activity = (HomePageActivity) getActivity();
                                    if (activity != null) {
                                        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
                                        navigation.setSelectedItemId(R.id.navigation_home);
                                        activity.loadFragment(new HomeFragment());
                                    }
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alertDialogJob = alertJob.create();

                    // show alert
                    alertDialogJob.show();
                } else {
                    Log.d("AboutusFragment", "ivOptionBtn Logged Out");
                    Intent i = new Intent(getContext(), LoginActivity.class);
                    // The result comes back through onActivityResult with LOGIN_REQUEST_CODE.
                    startActivityForResult(i, AppConstants.LOGIN_REQUEST_CODE);
                }
                break;
        }
    }
}
