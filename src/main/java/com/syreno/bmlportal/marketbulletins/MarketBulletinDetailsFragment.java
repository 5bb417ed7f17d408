/*
 * Shows one market bulletin. newInstance copies the bulletin's fields into the arguments bundle,
 * and onCreateView reads them back after binding the views. It fills the title and date texts and
 * renders the content as HTML in the web view. The toolbar's drawer and option buttons are handed
 * to the home activity, and the bound views are released in onDestroyView through the stored
 * unbinder.
 */
package com.syreno.bmlportal.marketbulletins;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syreno.bmlportal.R;
import com.syreno.bmlportal.bean.NewsBean;
import com.syreno.bmlportal.home.HomePageActivity;
import com.syreno.bmlportal.utils.AppConstants;
import com.syreno.bmlportal.utils.WebHelper;

import org.jsoup.Jsoup;

/**
 * One bulletin: its title, date and content, carried in the arguments under the bulletin keys.
 */
public class MarketBulletinDetailsFragment extends Fragment {

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPubDate)
    TextView tvPubDate;
    @BindView(R.id.webView)
    WebView webView;
    Unbinder unbinder;

    /**
     * The values go into the arguments bundle because the framework keeps arguments when it
     * recreates a fragment. The id is stored too, but onCreateView never reads it back.
     */
    public static MarketBulletinDetailsFragment newInstance(NewsBean bulletin) {
        Bundle args = new Bundle();
        args.putString(AppConstants.bulletinId, bulletin.getId());
        args.putString(AppConstants.bulletinTitle, bulletin.getTitle());
        args.putString(AppConstants.bulletinDate, bulletin.getDate());
        args.putString(AppConstants.bulletincontent, bulletin.getContent());
        MarketBulletinDetailsFragment fragment = new MarketBulletinDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_bulletin_details, container, false);
        // Binding has to happen before any view field is touched below. The returned unbinder is
        // kept so that onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        tvToolbarTitle.setText(getString(R.string.market_bulletins));

        // The bundle exists only when the fragment was built through newInstance, since nothing
        // else sets arguments.
        Bundle args = getArguments();
        tvTitle.setText(args.getString(AppConstants.bulletinTitle));
        tvPubDate.setText(args.getString(AppConstants.bulletinDate));
        // The content string is parsed by Jsoup into a document, then turned back into HTML by
        // WebHelper with the activity as context.
        String html = WebHelper.docToBetterHTML(Jsoup.parse(args.getString(AppConstants.bulletincontent)), getActivity());
        // A null base URL and a null history URL are passed, and the page is declared as UTF-8
        // HTML text.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so that nothing reaches the views after they are destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.ivDrawer, R.id.ivOptionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDrawer:
                // Uses the drawer held in a static field of HomePageActivity and opens it from the
                // start edge.
                HomePageActivity.finalDrawer.openDrawer(GravityCompat.START);
                break;
            case R.id.ivOptionBtn:
                ((HomePageActivity) getActivity()).onOptionButton(this);
                break;
        }
    }
}
