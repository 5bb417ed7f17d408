/*
 * Keeps one process-wide wrapper around FirebaseAnalytics and turns each page, article, listing or
 * button action into an analytics event with a single string parameter. Callers reach it through
 * getInstance, and every public log method passes a fixed event name and parameter key to
 * logEvent, which builds a one-entry Bundle and sends it.
 */
package com.syreno.bmlportal;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the app's analytics events through Firebase Analytics.
 */
public class FirebaseEventManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static FirebaseEventManager instance;
    private final FirebaseAnalytics firebaseAnalytics;

    private FirebaseEventManager(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Synchronized so that two first calls from different threads cannot build two instances. Only
     * the application context reaches FirebaseAnalytics, so a caller's activity is never handed to
     * the long-lived instance.
     */
    public static synchronized FirebaseEventManager getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseEventManager(context.getApplicationContext());
        }
        return instance;
    }

    public void logPageEvent(String pageName) {
        logEvent("page_view", "page_name", pageName);
    }

    public void logNewsArticleEvent(String articleTitle) {
        logEvent("news_article_view", "article_title", articleTitle);
    }

    public void logDirectoryListingEvent(String listingName) {
        logEvent("directory_listing_view", "listing_name", listingName);
    }

    public void logDynamicButtonEvent(String buttonTitle) {
        logEvent("dynamic_button_click", "button_title", buttonTitle);
    }

    /**
     * Each event carries exactly one parameter, and the value is put into the bundle as given,
     * null included.
     */
    private void logEvent(String event, String param, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(param, value);
        firebaseAnalytics.logEvent(event, bundle);
    }
}
