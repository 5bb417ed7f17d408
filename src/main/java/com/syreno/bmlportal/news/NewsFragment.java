/*
 * Shows a news screen with a category list and a news list under it, both loaded from a REST
 * service through RestClient and parsed with org.json. On view creation the stored login status
 * picks the category exclusion list, then category() fetches categories, and its response calls
 * bindCategoryAdapter, which starts either paged loading of all news (getAllNews) or one
 * category's news (getNewsId), depending on the stored "IsFreshnews" flag. categorylist and
 * newslist are handed to the adapters by reference and changed in place by the network callbacks,
 * which then notify the adapters. per_page, catid and categories_exclude are shared between the
 * callbacks, the category taps, the load-more hook and the login and logout flows. The progress
 * dialog is the static one on HomeFragment; it is shown only for a first page and dismissed in the
 * callbacks.
 */
package com.syreno.bmlportal.news;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syreno.bmlportal.FirebaseEventManager;
import com.syreno.bmlportal.R;
import com.syreno.bmlportal.bean.CategoriesBean;
import com.syreno.bmlportal.bean.NewsBean;
import com.syreno.bmlportal.home.HomeFragment;
import com.syreno.bmlportal.home.HomePageActivity;
import com.syreno.bmlportal.home.login.LoginActivity;
import com.syreno.bmlportal.newsdetails.NewsDetailsFragment;
import com.syreno.bmlportal.retrofit.RestClient;
import com.syreno.bmlportal.utils.AppConstants;
import com.syreno.bmlportal.utils.SharedObjects;
import com.google.gson.JsonElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends Fragment implements CategoryAdapter.OnCategorySelectedListner, NewsAdapter.OnNewsidSelectedListner, NewsAdapter.OnLoadMoreListener, NewsByCategoryAdapter.OnNewsidSelectedListner {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are null outside that span.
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
    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;
    @BindView(R.id.settextitemall)
    TextView settextitemall;
    @BindView(R.id.rr123)
    LinearLayout rr123;
    @BindView(R.id.rvNewsByCat)
    RecyclerView rvNewsByCat;
    @BindView(R.id.tvAll)
    TextView tvAll;


    /**
     * Preference wrapper for login status, the IsFreshnews flag, the last-seen news time and the
     * request code; it is created in onCreateView, so it is null before the view exists.
     */
    SharedObjects sharedObjects;

    /**
     * categories_exclude is the comma-separated id list sent with every category and search call;
     * catid is the category passed to getNewsId; parentId is overwritten by every parsed news
     * category, so the last one parsed wins.
     */
    String categories_exclude, catid, parentId, loginStatus;

    /**
     * Page number of the last search request, counted from 1. Page 1 replaces newslist and later
     * pages append to it; onLoadMore raises it by one and a failed later page lowers it again.
     */
    private int per_page = 1;
    private CategoryAdapter categoryAdapter;
    /**
     * Null until the first non-empty list is bound; each bind replaces it with a new adapter over
     * the same newslist.
     */
    private NewsAdapter newsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // Binding must come before any use of the view fields below, such as tvToolbarTitle.
        unbinder = ButterKnife.bind(this, view);

        sharedObjects = new SharedObjects(getActivity());

        loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);

        // An empty status is treated like a logout and excludes three ids; any other status
        // excludes only the first two. For example, status STATUS_LOGOUT gives "29,35,49", while a
        // logged-in status gives "29,35", so category 49 is then requested too.
        if (TextUtils.isEmpty(loginStatus))
            categories_exclude = "29,35,49";
        else {
            if (loginStatus.equals(AppConstants.STATUS_LOGOUT)) {
                categories_exclude = "29,35,49";
            } else {
                categories_exclude = "29,35";
            }
        }
        tvToolbarTitle.setText(getString(R.string.news));

        per_page = 1;
        // Stores the current time in milliseconds as the moment news was last seen.
        sharedObjects.setLastSeenNewsDate(System.currentTimeMillis());
        // Only categories are requested here; news is requested from bindCategoryAdapter once a
        // non-empty category list arrives.
        category();

        FirebaseEventManager.getInstance(getContext()).logPageEvent("News");


        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUECTCODENEWS matches the login launches in onViewClicked. resultCode is not checked,
        // so the exclusion list and categories refresh even when login is backed out of.
        if (requestCode == AppConstants.REQUECTCODENEWS) {

            // Same three-way decision as in onCreateView, now with the status that the login
            // screen may have written.
            loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
            if (TextUtils.isEmpty(loginStatus))
                categories_exclude = "29,35,49";
            else {
                if (loginStatus.equals(AppConstants.STATUS_LOGOUT)) {
                    categories_exclude = "29,35,49";
                } else {
                    categories_exclude = "29,35";
                }

            }
            // Back to the first page, so the reload replaces the list rather than appending to it.
            per_page = 1;
            // Reloads categories and the first news page under the new exclusion list.
            category();

            getAllNews(per_page);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears every bound view field and click listener; that is why the network callbacks
        // check isAdded before touching views.
        unbinder.unbind();
    }

    private void category() {
        RestClient.post().category(categories_exclude).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {

                // Dismissed before the status is checked, so the dialog closes on any answer that
                // arrives.
                HomeFragment.progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {

                        // The Gson body is turned back into text and reparsed; a missing "items"
                        // array throws JSONException, which is logged below.
                        JSONObject mainJsonObject = new JSONObject(response.body().toString());
                        JSONArray jsonArr = mainJsonObject.getJSONArray("items");
                        // An empty "items" array leaves the previous categorylist as it was and
                        // binds nothing, so no news is requested either.
                        if (jsonArr.length() > 0) {
                            categorylist.clear();
                            // Position 0 is always this synthetic "All" entry with an empty id;
                            // setOnCategorySelatedListner treats position 0 as the request for all
                            // news.
                            categorylist.add(new CategoriesBean("", "All", "", false));

                            for (int i = 0; i < jsonArr.length(); i++) {
                                JSONObject jo_inside = jsonArr.getJSONObject(i);

                                // Only top-level categories are kept. For example, items with
                                // parents "0", "12" and "0" give a list of "All" plus two entries.
                                if (jo_inside.getString("parent").equals("0")) {
                                    //Add your values in your `ArrayList` as below:
                                    String name = String.valueOf(Html.fromHtml(jo_inside.getString("name")));
                                    String id = jo_inside.getString("id");
                                    String parent = jo_inside.getString("parent");
                                    categorylist.add(new CategoriesBean(id, name, parent, false));

                                }

                            }
                            // A failure while binding is only logged, so the flag below is still
                            // reset.
                            try {
                                bindCategoryAdapter();
                            } catch (Exception e) {
                                Log.e("Category", "bindCategoryAdapter", e);
                            }
                            // Cleared after bindCategoryAdapter has read it, so a true value
                            // affects just one category load.
                            sharedObjects.preferencesEditor.setBoolean("IsFreshnews", false);

                        }

                        Log.e("Cat size : ", "" + categorylist.size());

                    }
                } catch (JSONException e) {
                    Log.e("Category", "JSONException e", e);
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // A Toast needs an attached context, so nothing is shown once the screen is gone.
                if (isAdded()) {
                    Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The parameter hides the field; the callbacks below use the page captured at call time, not
     * the field's later value.
     */
    private void getAllNews(final int per_page) {
        // Only the first page uses the blocking dialog; later pages rely on the loading row added
        // in onLoadMore.
        if (per_page == 1) {
            HomeFragment.progressDialog.show();
        }
        // Search with no query, the current exclusion list, the page number and the fixed page
        // size.
        RestClient.post().search(null, categories_exclude, per_page, AppConstants.NEWS_PER_PAGE_COUNT).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                if (per_page == 1) {
                    HomeFragment.progressDialog.dismiss();
                }
                // An answer that comes after the screen was left has no views to fill.
                if (!isAdded()) {
                    return;
                }
                // An empty body ends the adapter's loading state so that a later scroll can ask
                // again.
                if (response.body() == null && newsAdapter != null) {
                    newsAdapter.setLoaded();
                    newsAdapter.notifyDataSetChanged();
                }
                Log.e("News", response.toString());
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        Log.e("News", "response.isSuccessful() = true");
                        JSONObject mainJsonObject = new JSONObject(response.body().toString());
                        JSONArray jsonArr = mainJsonObject.getJSONArray("items");
                        if (per_page == 1) {
                            Log.e("News", "per_page = 1");
                            // A first page replaces the whole list, including any loading row.
                            newslist.clear();

                            if (jsonArr.length() > 0) {
                                Log.e("News", "jsonArr.length() > 0");
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    JSONObject jo_inside = jsonArr.getJSONObject(i);

                                    //Add your values in your `ArrayList` as below:
                                    String id = jo_inside.getString("id");
                                    String title = jo_inside.getString("title");
                                    String date = jo_inside.getString("date");
                                    // The input pattern reads the service's timestamp without a
                                    // zone; the output gives the full month name, a two-digit day
                                    // and the year, using the device's default locale.
                                    SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    SimpleDateFormat outputDateFormat = new SimpleDateFormat("MMMM dd yyyy");

                                    Date date1 = new Date();
                                    try {
                                        date1 = inputDateFormat.parse(date);
                                        System.out.println(date);
                                        date = outputDateFormat.format(date1);

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                        // On a parse failure the item is kept with a null date.
                                        date = null;
                                    }
                                    Log.e("date", String.valueOf(date));

                                    String getFeaturedImage = jo_inside.getString("featured_image_link");
                                    // A missing "category_arr" throws and ends parsing of the
                                    // whole page; categoryName ends as the name of the last entry,
                                    // or null when the array is empty.
                                    JSONArray CategoryArray = jo_inside.getJSONArray("category_arr");
                                    String categoryName = null;
                                    for (int j = 0; j < CategoryArray.length(); j++) {
                                        JSONObject jsonObjectCategory = CategoryArray.getJSONObject(j);
                                        parentId = jsonObjectCategory.getString("parent");

                                        categoryName = String.valueOf(Html.fromHtml(jsonObjectCategory.getString("name")));
                                    }
                                    newslist.add(new NewsBean(id, title, date, getFeaturedImage, categoryName));
                                }
                                // Binds a new adapter with the load-more listener only when the
                                // list is non-empty.
                                bindCategoryAdapternews();
                            } else if (newsAdapter != null) {
                                Log.i("News", "jsonArr.length() < 0");
                                newsAdapter.setLoaded();
                                newsAdapter.notifyDataSetChanged();
                            }

                        } else {
                            Log.e("News", "per_page != 1");
                            if (jsonArr.length() > 0) {
                                // Drops the null loading row that onLoadMore appended, before the
                                // new items are added after it.
                                newslist.remove(newslist.size() - 1);
                                newsAdapter.notifyItemRemoved(newslist.size());
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    JSONObject jo_inside = jsonArr.getJSONObject(i);

                                    //Add your values in your `ArrayList` as below:
                                    String id = jo_inside.getString("id");
                                    String title = jo_inside.getString("title");
                                    String date = jo_inside.getString("date");
                                    SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    SimpleDateFormat outputDateFormat = new SimpleDateFormat("MMMM dd yyyy");

                                    Date date1 = new Date();
                                    try {
                                        date1 = inputDateFormat.parse(date);
                                        System.out.println(date);
                                        date = outputDateFormat.format(date1);

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                        date = null;
                                    }
                                    Log.e("date", String.valueOf(date));

                                    String getFeaturedImage = jo_inside.getString("featured_image_link");
                                    JSONArray CategoryArray = jo_inside.getJSONArray("category_arr");
                                    String categoryName = null;
                                    for (int j = 0; j < CategoryArray.length(); j++) {
                                        JSONObject jsonObjectCategory = CategoryArray.getJSONObject(j);
                                        parentId = jsonObjectCategory.getString("parent");

                                        categoryName = String.valueOf(Html.fromHtml(jsonObjectCategory.getString("name")));
                                    }
                                    newslist.add(new NewsBean(id, title, date, getFeaturedImage, categoryName));

                                    // The adapter is notified and its loading state reset after
                                    // each appended item.
                                    newsAdapter.notifyDataSetChanged();
                                    newsAdapter.setLoaded();

                                }
                            } else {
                                // A later page with no items ends loading, so the adapter can
                                // report the end again.
                                newsAdapter.setLoaded();
                                newsAdapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        Log.e("News", "response.isSuccessful() = false");
                        if (per_page == 1) {
                            // Also closes the first-page dialog when the answer is not a success.
                            HomeFragment.progressDialog.dismiss();
                        }

                        // Only the loading row of a later page is taken away, never a news item.
                        if (!newslist.isEmpty() && newslist.get(newslist.size() - 1) == null) {
                            newslist.remove(newslist.size() - 1);
                            newsAdapter.notifyItemRemoved(newslist.size());
                        }
                    }
                } catch (JSONException e) {
                    Log.e("News", "JSONException e", e);
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // Dismissed for every failure, also for later pages that never showed it.
                HomeFragment.progressDialog.dismiss();
                Log.e("LoginRes", t.toString());
                // A later page that failed gives back its loading row and its page number, so the
                // next scroll to the end asks for that page again.
                if (!newslist.isEmpty() && newslist.get(newslist.size() - 1) == null) {
                    newslist.remove(newslist.size() - 1);
                    newsAdapter.notifyItemRemoved(newslist.size());
                    newsAdapter.setLoaded();
                    // Example: onLoadMore raised the field to 3, the request failed, so the field
                    // goes back to 2 and the next load asks for page 3 again.
                    NewsFragment.this.per_page = per_page - 1;
                }
            }
        });
    }

    private void getNewsId() {

        // Up to 100 latest items of catid in one request; this list does not page.
        RestClient.post().getAllLatestNewsbyCategory(catid, 100).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {

                // Dismissed before isAdded is checked, so the dialog closes even when the screen
                // is gone.
                HomeFragment.progressDialog.dismiss();
                if (!isAdded()) {
                    return;
                }
                try {
                    if (response.isSuccessful()) {

                        JSONObject mainJsonObject = new JSONObject(response.body().toString());
                        JSONArray jsonArr = mainJsonObject.getJSONArray("items");
                        // The list is cleared before its size is checked, so an empty answer
                        // leaves newslist empty without rebinding the adapter.
                        newslist.clear();
                        if (jsonArr.length() > 0) {
                            for (int i = 0; i < jsonArr.length(); i++) {
                                JSONObject jo_inside = jsonArr.getJSONObject(i);
                                //Add your values in your `ArrayList` as below:
                                String id = jo_inside.getString("id");
                                String title = jo_inside.getString("title");
                                String date = jo_inside.getString("date");
                                SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                SimpleDateFormat outputDateFormat = new SimpleDateFormat("MMMM dd yyyy");

                                Date date1 = new Date();
                                try {
                                    date1 = inputDateFormat.parse(date);
                                    System.out.println(date);
                                    date = outputDateFormat.format(date1);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    date = null;
                                }
                                Log.e("date", String.valueOf(date));
                                String getFeaturedImage = jo_inside.getString("featured_image_link");

                                JSONArray CategoryArray = jo_inside.getJSONArray("category_arr");
                                String categoryName = null;
                                for (int j = 0; j < CategoryArray.length(); j++) {
                                    JSONObject jsonObjectCategory = CategoryArray.getJSONObject(j);
                                    parentId = jsonObjectCategory.getString("parent");
                                    categoryName = String.valueOf(Html.fromHtml(jsonObjectCategory.getString("name")));
                                }

                                newslist.add(new NewsBean(id, title, date, getFeaturedImage, categoryName));

                            }
                            // This adapter gets no load-more listener, so scrolling a single
                            // category never calls onLoadMore.
                            bindCategoryAdapternewsbyCategory();
                        }


                    } else {
                        HomeFragment.progressDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                HomeFragment.progressDialog.dismiss();
                Log.e("LoginRes", t.toString());
            }
        });
    }

    private void bindCategoryAdapter() {
        // This returns early when the screen has been left before the category response arrived.
        if (!isAdded())
            return;
        // After the loop catid holds the id of the last category in the list, and categoryAdapter
        // is the adapter set on the last pass.
        if (categorylist.size() > 0) {
            for (int i = 0; i < categorylist.size(); i++) {
                categoryAdapter = new CategoryAdapter(getActivity(), categorylist);
                categoryAdapter.setOnCategorySelectedListner(this);
                rvCategory.setAdapter(categoryAdapter);
                catid = categorylist.get(i).getId();
            }

            // When the flag is true, news of category "49", the id the logged-out list adds to the
            // exclusion list, is loaded in one request, while "All" is shown as selected;
            // otherwise the first page of all news is loaded.
            if (sharedObjects.preferencesEditor.getBoolean("IsFreshnews")) {
                catid = "49";
                categorylist.get(0).setSelected(true);
                getNewsId();
            } else {
                categorylist.get(0).setSelected(true);
                getAllNews(per_page);

            }

            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds only a non-empty list, so an empty first page keeps whatever adapter was already set.
     */
    private void bindCategoryAdapternews() {
        if (newslist.size() > 0) {
            newsAdapter = new NewsAdapter(getActivity(), newslist, rvNewsByCat);
            newsAdapter.setOnLoadMoreListener(this);
            newsAdapter.setOnNewsidSelectedListner(this);
            rvNewsByCat.setAdapter(newsAdapter);
        }
    }

    private void bindCategoryAdapternewsbyCategory() {
        if (newslist.size() > 0) {
            newsAdapter = new NewsAdapter(getActivity(), newslist, rvNewsByCat);
            newsAdapter.setOnNewsidSelectedListner(this);
            rvNewsByCat.setAdapter(newsAdapter);
        }
    }

    /**
     * Clicks on tvAll are received but do nothing.
     */
    @OnClick({R.id.ivDrawer, R.id.ivOptionBtn, R.id.tvAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDrawer:
                // Uses the drawer held statically by HomePageActivity, so that activity must
                // already have set it.
                HomePageActivity.finalDrawer.openDrawer(GravityCompat.START);
                break;
            case R.id.ivOptionBtn:


                // An empty or logged-out status opens the login screen for a result; any other
                // status asks for confirmation before logging out.
                loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
                if (TextUtils.isEmpty(loginStatus)) {
                    // REQUECTCODENEWS is what onActivityResult checks to refresh after login.
                    sharedObjects.setCode(AppConstants.REQUECTCODENEWS);
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, AppConstants.REQUECTCODENEWS);
                } else {
                    if (loginStatus.equals(AppConstants.STATUS_LOGOUT)) {
                        sharedObjects.setCode(AppConstants.REQUECTCODENEWS);
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivityForResult(intent, AppConstants.REQUECTCODENEWS);

                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setIcon(R.mipmap.ic_launcher);
                        builder.setTitle("You are already logged in");
                        builder.setMessage("Are you sure you want to logout?");
                        builder.setCancelable(false);
                        builder.setNegativeButton(getActivity().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                        builder.setPositiveButton(getActivity().getString(R.string.logout), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Logging out removes NONCE and stores STATUS_LOGOUT, so the check
                                // below always gives the three-id exclusion list.
                                sharedObjects.preferencesEditor.removeSinglePreference(AppConstants.NONCE);
                                sharedObjects.preferencesEditor.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);
                                dialog.cancel();
                                loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
                                if (TextUtils.isEmpty(loginStatus))
                                    categories_exclude = "29,35,49";
                                else {
                                    if (loginStatus.equals(AppConstants.STATUS_LOGOUT)) {
                                        categories_exclude = "29,35,49";
                                    } else {
                                        categories_exclude = "29,35";
                                    }
                                }
                                // Start again from the first page so that the reload replaces the
                                // list.
                                per_page = 1;
                                category();
                                getAllNews(per_page);
                            }
                        });

                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                    }
                }
                break;

            case R.id.tvAll:
                break;
        }
    }

    @Override
    public void setOnCategorySelatedListner(int position, CategoriesBean CatBean) {
        // Position 0 is "All" and starts paged loading from page 1; any other position loads that
        // category's news through getNewsId. Both paths clear every selection and mark only the
        // tapped bean.
        if (position == 0) {
            per_page = 1;
            getAllNews(per_page);
            for (int i = 0; i < categorylist.size(); i++) {
                categorylist.get(i).setSelected(false);
            }
            catid = CatBean.getId();
            CatBean.setSelected(true);
            categoryAdapter.notifyDataSetChanged();
        } else {
            per_page = 1;
            for (int i = 0; i < categorylist.size(); i++) {
                categorylist.get(i).setSelected(false);
            }
            categoryAdapter.notifyDataSetChanged();
            catid = CatBean.getId();
            getNewsId();
            CatBean.setSelected(true);
        }

    }

    private void loadFragment(Fragment fragment) {

        // The class name serves as the back-stack name; when an entry with that name is already on
        // the stack, popBackStackImmediate returns to it (flag 0 keeps that entry) and the new
        // fragment is not used.
        String backStateName = fragment.getClass().getName();

        FragmentManager manager = getActivity().getSupportFragmentManager();
        boolean fragmentPopped = manager.popBackStackImmediate(backStateName, 0);

        if (!fragmentPopped) { //fragment not in back stack, create it.

            FragmentTransaction ft = manager.beginTransaction();
            // The details screen is added over the container while this fragment is hidden, not
            // replaced, so its views and list are still there on back.
            ft.add(R.id.fl_container, fragment, null);
            ft.hide(NewsFragment.this);
            ft.addToBackStack(backStateName);
            ft.commit();
        }
    }

    @Override
    public void setOnNewsidSelatedListner(int position, NewsBean newsBean) {


        // Only the news id is passed to the details screen.
        loadFragment(NewsDetailsFragment.newInstance(newsBean.getId()));
    }

    @Override
    public void onLoadMore() {
        Log.e("haint", "Load More");

        // Guarded by the adapter's isLoading flag, so repeated scroll events start one request at
        // a time. The null entry is the loading row that later removes; per_page goes from 1 to 2
        // after the first page.
        if (!newsAdapter.isLoading) {
            newslist.add(null);
            newsAdapter.notifyDataSetChanged();
            per_page = per_page + 1;
            getAllNews(per_page);

        }
    }

    /**
     * Both lists are owned here and shared by reference with the adapters; callbacks change them
     * in place and then notify.
     */
    private ArrayList<CategoriesBean> categorylist = new ArrayList<>();
    private ArrayList<NewsBean> newslist = new ArrayList<>();
}
