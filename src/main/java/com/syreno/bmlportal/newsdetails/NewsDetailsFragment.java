/*
 * Shows one news article fetched by its id. newInstance stores the id in the fragment arguments,
 * and onCreateView reads it back, binds the views, enables JavaScript in the WebView, builds the
 * progress dialog and starts the request. The Retrofit callback fills the views: it strips tags
 * from the title, reformats the date, turns the content into HTML through Jsoup and WebHelper for
 * the WebView, sets the category text and loads the featured image with Glide. The toolbar icons
 * either open the host's drawer or, depending on the stored login status, offer a logout or start
 * the login screen. onDestroyView closes the dialog and releases the bindings, and the view fields
 * are null after that.
 */
package com.syreno.bmlportal.newsdetails;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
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
import com.syreno.bmlportal.retrofit.RestClient;
import com.syreno.bmlportal.utils.AppConstants;
import com.syreno.bmlportal.utils.SharedObjects;
import com.syreno.bmlportal.utils.WebHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects to be created through newInstance, because onCreateView reads the id from the arguments
 * without checking them.
 */
public class NewsDetailsFragment extends Fragment {
    @BindView(R.id.ivNews)
    ImageView ivNews;
    @BindView(R.id.tvCat)
    TextView tvCat;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPubDate)
    TextView tvPubDate;

    /**
     * Returned by ButterKnife.bind; unbinding it in onDestroyView sets every bound view field to
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.ivDrawer)
    ImageView ivDrawer;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivOptionBtn)
    ImageView ivOptionBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Built once per view in ProgressDialogSetup, and must exist before getNewsById calls show on
     * it.
     */
    ProgressDialog progressDialog;
    SharedObjects sharedObjects;
    /**
     * Read when the view is created, then read again on each option click, because logging in or
     * out elsewhere changes the stored value.
     */
    String loginStatus;
    String titlenews;
    String category;
    /**
     * Read from the "NewsID" argument set by newInstance, and sent as the key of the article
     * request.
     */
    String newsId;
    String featured_image_link;
    /**
     * Once the page's DOM is ready, this script removes the target attribute from every link
     * marked target="_blank", so those links open in the same page; UriWebViewClient runs it when
     * a URL load is intercepted.
     */
    private String js = "javascript:" +
            "document.addEventListener(\"DOMContentLoaded\", function(event) { Array.from(document.querySelectorAll('a[target=\"_blank\"]')).forEach(link => link.removeAttribute('target'));console.log('test');});";

    /**
     * The framework rebuilds fragments through this constructor, so the article id travels in the
     * arguments rather than as a parameter.
     */
    public NewsDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_news_details, container, false);

        // Must run before any bound field is touched; every view used below is null until it does.
        unbinder = ButterKnife.bind(this, rootView);

        sharedObjects = new SharedObjects(getActivity());
        loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);

        // JavaScript is enabled so that the evaluateJavascript calls in the callback and in
        // UriWebViewClient can run.
        webView.getSettings().setJavaScriptEnabled(true);

        newsId = getArguments().getString("NewsID");
        Log.d("newsId ===> ", newsId);


        // The order matters: getNewsById calls show on progressDialog straight away, so the dialog
        // has to be built first.
        ProgressDialogSetup();
        getNewsById();

        return rootView;
    }

    /**
     * Stores the id under "NewsID", the same key onCreateView reads, so the id survives when the
     * framework recreates the fragment.
     */
    public static NewsDetailsFragment newInstance(String newsId) {
        NewsDetailsFragment fragment = new NewsDetailsFragment();
        Bundle args = new Bundle();
        args.putString("NewsID", newsId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The dialog cannot be cancelled, so it stays up until a callback or onDestroyView dismisses
     * it.
     */
    private void ProgressDialogSetup() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
    }


    /**
     * The request is asynchronous. Retrofit on Android delivers onResponse and onFailure on the
     * main thread, so the callbacks may touch the views directly.
     */
    private void getNewsById() {
        progressDialog.show();

        RestClient.post().getNewsByNewsID(newsId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Dismissed before the isAdded check, so the spinner closes even when the answer
                // is thrown away.
                progressDialog.dismiss();
                Log.e("NewsById", String.valueOf(response.body()));
                // An answer that comes after the screen was left has no views to fill.
                if (!isAdded()) {
                    return;
                }

                try {
                    if (response.isSuccessful()) {
                        // The Gson tree is written back to a string and parsed again with
                        // org.json. An empty object skips every view update without an error.
                        JSONObject jsonObject = new JSONObject(response.body().toString());

                        if (jsonObject.length() > 0) {
                            // getString and getJSONArray throw JSONException when a key is
                            // missing. That jumps to the catch below, and any views already set
                            // keep their new values.
                            String articleId = jsonObject.getString("id");

                            String titleText = jsonObject.getString("title");
                            // Removes anything between '<' and '>', so "<b>Rates</b> rise" becomes
                            // "Rates rise". Entities such as "&amp;" are left as they are.
                            String title = titleText.replaceAll("<[^>]*>", "");
                            tvTitle.setText(title);

                            FirebaseEventManager.getInstance(getContext())
                                    .logNewsArticleEvent(title);

                            // Parses a timestamp with no zone and reformats it as full month name,
                            // two-digit day and four-digit year, using the device's default
                            // locale. If parsing fails, pubDate stays null and the date view shows
                            // nothing.
                            String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
                            String dtstart = jsonObject.getString("date");
                            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);

                            String outputPattern = "MMMM dd yyyy";
                            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

                            Date date = new Date();
                            String pubDate = null;
                            try {
                                // DateFormat.parse(String) reads from the start of the text and
                                // may ignore what follows the pattern, such as fractional seconds.
                                date = inputFormat.parse(dtstart);
                                System.out.println(dtstart);
                                pubDate = outputFormat.format(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            Log.e("date", String.valueOf(pubDate));
                            tvPubDate.setText(pubDate);

                            String content = jsonObject.getString("content");


                            webView.evaluateJavascript("javascript:(function() { document.getElementsBy('body')\u2003[0].style.fontFamily =\"HelveticaNeue\"", null);
                            webView.evaluateJavascript("javascript:(function() { document.getElementsByClassName('alignright')[0].style.margin =\"0 auto 10px 0\";document.getElementsByClassName('alignright')[0].style.cssFloat =\"none\";document.getElementsByClassName('alignright')[0].style.display =\"block\"", null);
                            webView.evaluateJavascript("javascript:(function() { document.getElementsByTagName('blockquote')[0].style.paddingLeft =\"0\";document.getElementsByTagName('blockquote')[0].style.margin =\"0 0 0 0 \";document.getElementsByTagName('blockquote')[0].style.fontWeight =\"bold\"", null);
                            webView.setFitsSystemWindows(true);


                            // Jsoup wraps a bare fragment in html and body elements. The string
                            // that WebHelper returns is what the WebView shows.
                            org.jsoup.nodes.Document doc = Jsoup.parse(content);
                            String htmlMessage = WebHelper.docToBetterHTML(doc, getActivity());
                            // Relative links in the content resolve against this base. For id "42"
                            // and title "Rates rise" it is "42/Rates rise".
                            String base = articleId + "/" + title;
                            webView.loadDataWithBaseURL(base, htmlMessage, "text/html", "utf-8", "");

                            // Only the last entry's name survives the loop. With an empty array,
                            // category keeps its earlier value, which is null on first load.
                            // Html.fromHtml turns entities such as "&amp;" into "&".
                            JSONArray jsonCategoryArray = jsonObject.getJSONArray("category_arr");

                            for (int j = 0; j < jsonCategoryArray.length(); j++) {
                                JSONObject jsonCatObj = jsonCategoryArray.getJSONObject(j);
                                category = String.valueOf(Html.fromHtml(jsonCatObj.getString("name")));
                             }
                            tvCat.setText(category);


                            Log.d("featured_image_link", jsonObject.getString("featured_image_link"));
                            // Kept in a field as well as used right away for the Glide load below.
                            featured_image_link = jsonObject.getString("featured_image_link");

                            // Glide shows ic_bg_img while loading and if the load fails. It first
                            // shows a copy at half the size, and DiskCacheStrategy.ALL caches both
                            // the source and the resized image.
                            Glide.with(getActivity())
                                    .load(featured_image_link)
                                    .thumbnail(0.5f)
                                    .placeholder(R.drawable.ic_bg_img)
                                    .error(R.drawable.ic_bg_img)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivNews);
                        }
                    }
                } catch (JSONException e) {
                    // Any missing key or wrong type ends the update part way, and the user sees
                    // the generic error toast.
                    Log.e("NewsDetail", "JSONException e", e);
                    e.printStackTrace();
                    Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // getString needs an attached fragment, so the toast is shown only when isAdded is
                // true. The dialog is closed either way.
                progressDialog.dismiss();
                if (isAdded()) {
                    Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Intercepts link loads and re-applies styling scripts when a page finishes. Each script goes
     * in its own evaluateJavascript call with no result callback.
     */
    private class UriWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Returning true tells the WebView the host has handled the URL, so it does not
            // navigate; only the js script runs against the current page.
            view.evaluateJavascript(js, null);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webView.evaluateJavascript("javascript:(function() { document.getElementsByTagName('body')\u2003[0].style.fontFamily =\"HelveticaNeue\"", null);
            webView.evaluateJavascript("javascript:(function() { document.getElementsByTagName('blockquote')[0].style.paddingLeft =\"0\";document.getElementsByTagName('blockquote')[0].style.margin =\"0 0 0 0 \";document.getElementsByTagName('blockquote')[0].style.fontWeight =\"bold\"", null);
            webView.evaluateJavascript("javascript:(function() { document.getElementsByClassName('alignright')[0].style.margin =\"0 auto 10px 0\";document.getElementsByClassName('alignright')[0].style.cssFloat =\"none\";document.getElementsByClassName('alignright')[0].style.display =\"block\"", null);
            webView.evaluateJavascript("javascript:(function() { document.getElementsByClassName('wp-caption-text')[0].style.fontWeight =\"normal\";document.getElementsByClassName('wp-caption-text')[0].style.fontSize =\"12px\";document.getElementsByClassName('wp-caption-text')[0].style.paddingTop =\"6px\"", null);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This is the older four-argument error callback; getActivity is used here for the
            // toast.
            Toast.makeText(getActivity(), "Failed loading app!", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog still showing for a pending request goes with the view.
        progressDialog.dismiss();
        // Clears the view fields and click listeners. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * One handler serves both toolbar icons, and ButterKnife wires them to it by id.
     */
    @OnClick({R.id.ivDrawer, R.id.ivOptionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDrawer:
            // Uses the static drawer held by HomePageActivity to open the drawer from the start
            // edge.
            HomePageActivity.finalDrawer.openDrawer(GravityCompat.START);
                break;
            case R.id.ivOptionBtn:
                loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
                // A status that is present and not STATUS_LOGOUT counts as logged in. A null or
                // empty status falls to the login branch.
                if (!TextUtils.isEmpty(loginStatus) && !loginStatus.equals(AppConstants.STATUS_LOGOUT)) {
                    AlertDialog.Builder logOutDialogBuilder = new AlertDialog.Builder(getActivity());
                    logOutDialogBuilder.setIcon(R.mipmap.ic_launcher);
                    logOutDialogBuilder.setTitle("You are already logged in");
                    logOutDialogBuilder.setMessage("Are you sure you want to logout?")
                            .setCancelable(false)

                            .setNegativeButton(getActivity().getString(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    })
                            .setPositiveButton(getActivity().getString(R.string.logout),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Logging out clears the stored NONCE and marks the
                                            // status as logged out before the user is sent back
                                            // home.
                                            sharedObjects.preferencesEditor.removeSinglePreference(AppConstants.NONCE);
                                            sharedObjects.preferencesEditor.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);

                                            // The cast assumes the host is HomePageActivity. The
                                            // null check skips navigation when the fragment is no
                                            // longer attached.
                                            HomePageActivity homePageActivity = (HomePageActivity) getActivity();
                                            if (homePageActivity != null) {
                                                // select the home tab
                                                BottomNavigationView bottomNavigationView = homePageActivity.findViewById(R.id.bottom_navigation);
                                                // The home tab is selected first so that the bottom
                                                // bar matches the HomeFragment loaded next.
                                                bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                                                homePageActivity.loadFragment(new HomeFragment());
                                            }
                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog alertDialog = logOutDialogBuilder.create();
                    alertDialog.show();
                } else {
                    Log.d("NewsDetailsFragment", "ivOptionBtn Logged Out");

                    // When not logged in, the button opens LoginActivity.
                    Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                    // LOGIN_REQUEST_CODE identifies this login launch when the result comes back to
                    // onActivityResult.
                    startActivityForResult(loginIntent, AppConstants.LOGIN_REQUEST_CODE);
                }

                break;
        }
    }


}
