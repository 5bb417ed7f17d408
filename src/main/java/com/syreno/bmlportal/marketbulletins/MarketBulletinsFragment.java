/*
 * Lists market bulletins. Opening the screen binds the views, stamps the current time as the
 * last-seen bulletins date, starts the fetch and logs a page event. The fetch answer arrives on
 * the main thread. It is parsed from JSON, each item's date is reformatted and bulletinlist is
 * rebuilt, and a new NewsAdapter is installed with this fragment as its tap listener. A tap opens
 * MarketBulletinDetailsFragment on top of this screen through the back stack.
 */
package com.syreno.bmlportal.marketbulletins;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syreno.bmlportal.FirebaseEventManager;
import com.syreno.bmlportal.R;
import com.syreno.bmlportal.bean.NewsBean;
import com.syreno.bmlportal.home.HomePageActivity;
import com.syreno.bmlportal.news.NewsAdapter;
import com.syreno.bmlportal.retrofit.RestClient;
import com.syreno.bmlportal.utils.AppUtils;
import com.syreno.bmlportal.utils.SharedObjects;
import com.google.gson.JsonElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The market bulletins, newest first as the portal sends them. Opening the screen records when the
 * bulletins were last seen, which the home badge counts from; a tapped bulletin opens its content.
 */
public class MarketBulletinsFragment extends Fragment implements NewsAdapter.OnNewsidSelectedListner {

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.rvBulletins)
    RecyclerView rvBulletins;
    Unbinder unbinder;

    /**
     * The same list object is handed to each adapter. It is cleared before every refill so that a
     * repeated answer does not duplicate rows.
     */
    private final ArrayList<NewsBean> bulletinlist = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_bulletins, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvToolbarTitle.setText(getString(R.string.market_bulletins));

        // The time is in milliseconds since the epoch. It is written on every view creation,
        // before any answer arrives, so the bulletins count as seen even when loading fails.
        new SharedObjects(getActivity()).setLastSeenBulletinsDate(System.currentTimeMillis());
        getMarketBulletins();

        FirebaseEventManager.getInstance(getContext()).logPageEvent("Market Bulletins");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getMarketBulletins() {
        // Uses the client for the second base URL, whose callbacks run on the main thread.
        RestClient.post2().getMarketBulletins().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                // The screen may have been left before the answer came.
                if (rvBulletins == null) {
                    return;
                }
                try {
                    // String.valueOf turns a null body into the text "null". JSONObject rejects
                    // that text with JSONException, so an empty answer ends in onFailure.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    // getString throws when "success" is missing, which also leads to onFailure. A
                    // boolean true still reads as "true". Any other value returns with no message
                    // and leaves the current list untouched.
                    if (!jsonObject.getString("success").equals("true")) {
                        return;
                    }
                    JSONArray items = jsonObject.getJSONArray("items");
                    // Turns an input such as year-month-day followed by hours:minutes:seconds into
                    // the full month name, a two-digit day and the year, using the default locale.
                    SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat outputDateFormat = new SimpleDateFormat("MMMM dd yyyy");
                    bulletinlist.clear();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        String date = item.getString("date");
                        try {
                            // When parsing fails, the date text is kept exactly as it came.
                            date = outputDateFormat.format(inputDateFormat.parse(date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Only id, title, date and content are read from the item, and a missing
                        // key throws JSONException. The other constructor slots get empty strings
                        // or null.
                        bulletinlist.add(new NewsBean(item.getString("id"), item.getString("title"), "", date, "",
                                item.getString("content"), "", null));
                    }
                    // A fresh adapter is built for each answer, and it attaches its own scroll
                    // listener to rvBulletins. No load-more listener is set, so reaching the end
                    // never asks for another page.
                    NewsAdapter bulletinsAdapter = new NewsAdapter(getActivity(), bulletinlist, rvBulletins);
                    bulletinsAdapter.setOnNewsidSelectedListner(MarketBulletinsFragment.this);
                    rvBulletins.setAdapter(bulletinsAdapter);
                } catch (JSONException e) {
                    // Parse errors reuse the failure path, so the user sees the same toast.
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // getString and the toast need an attached activity, so a detached fragment stays
                // silent.
                if (!isAdded()) {
                    return;
                }
                AppUtils.ShortToast(getActivity(), getString(R.string.something_went_wrong));
            }
        });
    }

    @OnClick({R.id.ivDrawer, R.id.ivOptionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDrawer:
                HomePageActivity.finalDrawer.openDrawer(GravityCompat.START);
                break;
            case R.id.ivOptionBtn:
                ((HomePageActivity) getActivity()).onOptionButton(this);
                break;
        }
    }

    /**
     * position is unused. Only the bean's content travels to the details screen.
     */
    @Override
    public void setOnNewsidSelatedListner(int position, NewsBean bean) {
        // Added over this screen, which is only hidden, so Back returns to the list as it was.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, MarketBulletinDetailsFragment.newInstance(bean), null)
                .hide(this)
                .addToBackStack(MarketBulletinDetailsFragment.class.getName())
                .commit();
    }
}
