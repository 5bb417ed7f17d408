/*
 * Opens a web page chosen by the caller: the "title" and "url" intent extras set the toolbar text
 * and the page. JavaScript and DOM storage are switched on so that script-driven pages work.
 */
package com.syreno.bmlportal.home;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syreno.bmlportal.R;

/**
 * Shows the page of the "url" extra in a WebView, under the "title" extra.
 */
public class HealthActivity extends AppCompatActivity {

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health);
        ButterKnife.bind(this);

        tvToolbarTitle.setText(getIntent().getStringExtra("title"));
        // Both settings are off in a WebView by default, and pages that rely on scripts or
        // localStorage need them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
