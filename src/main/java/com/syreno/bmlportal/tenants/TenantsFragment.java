/*
 * Shows a tenant directory fetched from the server, in name order with letter section headers,
 * narrowed by category chips and by search text, plus a button that either logs the user out or
 * opens the login screen. onCreateView builds the progress dialog and the category chips and
 * starts the fetch. onActivityCreated then creates tenantsAdapter, which the fetch callback, the
 * search watcher and the section headers all read, so it must exist by the time a response
 * arrives. The fetch fills the shared tenantslist plus one bucket list per tenant type. Picking a
 * category copies one bucket into tenantslist, while picking All fetches again. Tapping a tenant
 * opens a details fragment stacked over this one.
 */
package com.syreno.bmlportal.tenants;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syreno.bmlportal.FirebaseEventManager;
import com.syreno.bmlportal.R;
import com.syreno.bmlportal.bean.TenantsBean;
import com.syreno.bmlportal.bean.TenantsTypeBean;
import com.syreno.bmlportal.home.HomeFragment;
import com.syreno.bmlportal.home.HomePageActivity;
import com.syreno.bmlportal.home.login.LoginActivity;
import com.syreno.bmlportal.retrofit.RestClient;
import com.syreno.bmlportal.tenantsdetails.TenantsDetailsFragment;
import com.syreno.bmlportal.utils.AppConstants;
import com.syreno.bmlportal.utils.SharedObjects;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the listener on both adapters: setOnCategorySelatedListner handles a category
 * choice and onTenantSelected handles a tenant tap.
 */
public class TenantsFragment extends Fragment implements TenantsTypeAdapter.OnCategorySelectedListner , TenantsAdapter.OnTenantSelectedListner {


    /**
     * Returned by ButterKnife.bind and released in onDestroyView, after which the bound view
     * fields must not be used.
     */
    Unbinder unbinder;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds the chosen category, but not in one form: the id "0" when All is picked and the
     * category name otherwise. After bindCategoryAdapter it holds the last category's name. It is
     * read only by the branch tests in setOnCategorySelatedListner.
     */
    String tensTypeid;
    @BindView(R.id.ivDrawer)
    ImageView ivDrawer;
    @BindView(R.id.ivOptionBtn)
    ImageView ivOptionBtn;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.rvTenantsType)
    RecyclerView rvTenantsType;
    private TenantsTypeAdapter tenantsTypeAdapter;
    /**
     * Twelve fixed categories built by tenantType, with All at position 0. This class clears every
     * selected flag before setting one, so at most one bean is marked selected by it.
     */
    private ArrayList<TenantsTypeBean> tenantsTypelist = new ArrayList<>();
    /**
     * The list backing tenantsAdapter and the section fallback. Both the fetch and the category
     * filter clear and refill it in place and then call notifyDataSetChanged, so anything holding
     * a reference to it sees the current rows.
     */
    private ArrayList<TenantsBean> tenantslist = new ArrayList<>();
    /**
     * Eleven buckets, one per tenant type string, filled during a fetch with separate beans for
     * the tenants whose type matches exactly. They keep the full fetched data while tenantslist
     * may hold only one category's subset.
     */
    private ArrayList<TenantsBean> tenantslistExporter = new ArrayList<>();
    private ArrayList<TenantsBean> tenantslistPrimary = new ArrayList<>();
    private ArrayList<TenantsBean> tenantslistSecondnary = new ArrayList<>();
    private ArrayList<TenantsBean> tenantslistMarketsupport = new ArrayList<>();
    private ArrayList<TenantsBean> tenantslistTransport = new ArrayList<>();
    private ArrayList<TenantsBean> tenantslistRetailDistribution = new ArrayList<>();
    private ArrayList<TenantsBean> tenantslistIndustryGroup = new ArrayList<>();
    private ArrayList<TenantsBean> tenantslistFlowerWholesaler = new ArrayList<>();
    private ArrayList<TenantsBean> tenantslistCommercialTenant = new ArrayList<>();
    private ArrayList<TenantsBean> tenantslistRetailer = new ArrayList<>();
    private ArrayList<TenantsBean> tenantslistOther = new ArrayList<>();
    /**
     * Scratch reference, given a new list for each parsed tenant so that each tenant bean gets its
     * own staff list. Unlike the buckets it is never cleared.
     */
    private ArrayList<TenantsBean> tenantslistStaff = new ArrayList<>();
    @BindView(R.id.rvTenants)
    RecyclerView rvTenants;
    /**
     * Created in onActivityCreated. The fetch callback, the search watcher and the section
     * callback all go through this field, so replacing it redirects all three.
     */
    private TenantsAdapter tenantsAdapter;
    /**
     * Non-cancelable spinner, dismissed only by the fetch callbacks.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    SharedObjects sharedObjects;
    /**
     * Login state read from preferences at view creation and read again on each option-button
     * click, because logging in or out changes it.
     */
    String loginStatus;
    
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tenants, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The title is a literal string, which the SetTextI18n suppression on this method covers.
        tvToolbarTitle.setText("Tenant Directory");

        sharedObjects = new SharedObjects(getActivity());
        loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);

        // ProgressDialogSetup has to run before getValueForTnants, which shows the dialog straight
        // away. tenantType only builds and binds the chips and does not depend on the fetch.
        ProgressDialogSetup();
        tenantType();
        getValueForTnants();

        // Records a page view under the screen's title each time the view is created.
        FirebaseEventManager.getInstance(getContext()).logPageEvent("Tenant Directory");
        return view;
    }

    /**
     * Builds the spinner shown during fetches. Because it cannot be cancelled, the back key does
     * not hide it; it goes away only when onResponse or onFailure dismisses it.
     */
    private void ProgressDialogSetup() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Gives the keyboard a Done action for the search box.
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("char", charSequence.toString());
                // Each change passes the whole current text, not just the typed character, to the
                // adapter's filter, so deleting back to nothing filters with an empty sequence.
                // tenantsAdapter is assigned a few lines below and is set by the time the user
                // types.
                tenantsAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Built over tenantslist itself, the same list the fetch and the category filter refill,
        // so those only need notifyDataSetChanged afterwards.
        tenantsAdapter = new TenantsAdapter(getActivity(), tenantslist);
        tenantsAdapter.setOnTenantSelectedListner(this);

        rvTenants.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The header height comes from the m25dp dimension. The callback receives getPeople(),
        // which is tenantslist itself sorted in place, so its fallback list follows later refills
        // rather than being a snapshot of this moment.
        RecyclerSectionItemDecoration sectionItemDecoration =
                new RecyclerSectionItemDecoration(getResources().getDimensionPixelSize(R.dimen.m25dp),
                        true,
                        getSectionCallback(getPeople()));
        rvTenants.addItemDecoration(sectionItemDecoration);
        rvTenants.setAdapter(tenantsAdapter);

    }

    /**
     * Sorts tenantslist in place using TenantsBean's natural ordering and returns the same object,
     * not a copy. Later refills are sorted again in the fetch callback and in the category
     * handler.
     */
    private List<TenantsBean> getPeople() {
        ArrayList<TenantsBean> people = tenantslist;
        Collections.sort(people);
        return people;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind clears the bound view fields. progressDialog, sharedObjects and the
        // adapters are not bound views and are left as they are.
        unbinder.unbind();
    }

    /**
     * Category names must equal the type strings from the server exactly, because
     * getValueForTnants buckets tenants by those strings and setOnCategorySelatedListner branches
     * on the same names. All, at position 0, has no bucket and is handled by fetching again.
     */
    private void tenantType() {
        tenantsTypelist.clear();
        tenantsTypelist.add(new TenantsTypeBean("0", "All", false));
        tenantsTypelist.add(new TenantsTypeBean("1", "Primary Wholesaler", false));
        tenantsTypelist.add(new TenantsTypeBean("2", "Secondary Wholesaler/Providore", false));
        tenantsTypelist.add(new TenantsTypeBean("3", "Exporter", false));
        tenantsTypelist.add(new TenantsTypeBean("4", "Market Support Service", false));
        tenantsTypelist.add(new TenantsTypeBean("5", "Transport", false));
        tenantsTypelist.add(new TenantsTypeBean("6", "Retail Distribution", false));
        tenantsTypelist.add(new TenantsTypeBean("7", "Industry Group", false));
        tenantsTypelist.add(new TenantsTypeBean("8", "Flower Wholesaler", false));
        tenantsTypelist.add(new TenantsTypeBean("9", "Commercial Tenant", false));
        tenantsTypelist.add(new TenantsTypeBean("10", "Retailer", false));
        tenantsTypelist.add(new TenantsTypeBean("11", "Other", false));

        bindCategoryAdapter();
    }

    /**
     * Decides headers by comparing the first characters of neighbouring names. For Apple, Avocado,
     * Banana, positions 0 and 2 start sections with headers "A" and "B", and position 1 does not.
     * The comparison is case sensitive, so "apple" following "Avocado" starts a new section.
     */
    private RecyclerSectionItemDecoration.SectionCallback getSectionCallback(List<TenantsBean> people) {
        return new RecyclerSectionItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {

                // prefer the search-filtered list, fall back to the full list
                List<TenantsBean> filteredTenantsBeanList = tenantsAdapter.getTenantsBeansFilteredList();

                if (filteredTenantsBeanList == null)
                    filteredTenantsBeanList = people;

                try {
                    return position == 0
                            || filteredTenantsBeanList.get(position)
                            .getName()
                            .charAt(0)
                            != filteredTenantsBeanList.get(position - 1)
                            .getName()
                            .charAt(0);
                } catch (Exception e) {
                    // Any exception, such as an index past the end of a shorter filtered list or
                    // an empty name with no first character, makes the row not a section start
                    // instead of throwing during drawing.
                    return false;
                }
            }

            @Nullable
            @Override
            public CharSequence getSectionHeader(int position) {

                List<TenantsBean> filteredTenantsBeanList = tenantsAdapter.getTenantsBeansFilteredList();

                if (filteredTenantsBeanList == null)
                    filteredTenantsBeanList = people;

                try {

                    // The header text is the name's first character exactly as stored, with no
                    // change of case.
                    return filteredTenantsBeanList.get(position)
                            .getName()
                            .subSequence(0, 1);

                } catch (Exception e) {
                    // Returns "A" as the header text when the position or the name cannot be read.
                    return "A";
                }

            }
        };
    }

    /**
     * Attaches the category adapter to rvTenantsType with this fragment as its listener. After the
     * loop, tenantsTypeAdapter and the attached adapter are the last ones built, and tensTypeid
     * holds the last category's name, "Other".
     */
    private void bindCategoryAdapter() {
        // With no categories nothing is attached and tenantsTypeAdapter stays null.
        if (tenantsTypelist.size() > 0) {
            for (int i = 0; i < tenantsTypelist.size(); i++) {
                tenantsTypeAdapter = new TenantsTypeAdapter(getActivity(), tenantsTypelist);
                rvTenantsType.setAdapter(tenantsTypeAdapter);
                rvTenantsType.setNestedScrollingEnabled(false);
                tenantsTypeAdapter.setOnCategorySelectedListner(this);
                tensTypeid = tenantsTypelist.get(i).getName();
            }
            // All is marked selected at the start, matching the initial fetch, which loads every
            // tenant.
            tenantsTypelist.get(0).setSelected(true);
            tenantsTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches every tenant and rebuilds tenantslist and the buckets. It runs at view creation and
     * again whenever All is picked.
     */
    private void getValueForTnants() {

        progressDialog.show();

        // enqueue runs the request asynchronously and reports back through the callback below.
        RestClient.post2().getTenants().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {

                // Dismissed before any parsing, so the spinner closes on every response, including
                // one that fails to parse.
                progressDialog.dismiss();
                // The list is emptied before the response is checked. An unsuccessful response, a
                // "success" other than "true", or an empty "items" array therefore leaves it
                // empty, and the adapter is told at once.
                tenantslist.clear();
                tenantsAdapter.notifyDataSetChanged();

                Log.e("Tenants", String.valueOf(response.body()));

                try {
                    if (response.isSuccessful()) {

                        // The Gson JsonElement body is turned back into text and reparsed with
                        // org.json. A missing "success" key, or an "items" value that is not an
                        // array, ends in the JSONException branch below.
                        JSONObject jObj = new JSONObject(response.body().toString());

                        if (jObj.getString("success").equals("true")) {

                            JSONArray jsonArray = jObj.getJSONArray("items");

                            // The buckets are cleared only inside this branch. When items is empty
                            // they keep what an earlier fetch stored, even though tenantslist is
                            // already empty.
                            if (jsonArray.length() > 0) {

                                tenantslistExporter.clear();
                                tenantslistPrimary.clear();
                                tenantslistSecondnary.clear();
                                tenantslistMarketsupport.clear();
                                tenantslistTransport.clear();
                                tenantslistRetailDistribution.clear();
                                tenantslistIndustryGroup.clear();
                                tenantslistFlowerWholesaler.clear();
                                tenantslistCommercialTenant.clear();
                                tenantslistRetailer.clear();
                                tenantslistOther.clear();

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject featureObject = jsonArray.getJSONObject(i);

                                    // A fresh list for each tenant, so a tenant without staff gets
                                    // an empty list rather than the previous tenant's staff.
                                    tenantslistStaff = new ArrayList<>();

                                    // Titles may carry HTML entities or tags. Html.fromHtml turns
                                    // them into display text and String.valueOf flattens that to a
                                    // plain string, so "Fruit &amp; Veg" becomes "Fruit & Veg".
                                    // The first character of this name is what the section headers
                                    // use.
                                    String name = String.valueOf(Html.fromHtml(featureObject.getString("title")));
                                    // Every one of these keys is required. A missing key throws
                                    // JSONException, which ends the loop early; tenants already
                                    // added stay in the lists and are shown with an error toast.
                                    String type = featureObject.getString("type");
                                    String phone = featureObject.getString("phone");
                                    String email = featureObject.getString("email");
                                    String location = featureObject.getString("location");
                                    String facsimile = featureObject.getString("facsimile");
                                    String afterhours = featureObject.getString("afterhours");

                                    // Staff is optional. When the key is present, its value must
                                    // be an array, or getJSONArray throws.
                                    if (featureObject.has("staff")) {
                                        JSONArray staffArr = featureObject.getJSONArray("staff");

                                        if (staffArr != null && staffArr.length() > 0) {
                                            tenantslistStaff = new ArrayList<>();
                                            for (int j = 0; j < staffArr.length(); j++) {

                                                JSONObject staffObj = staffArr.getJSONObject(j);

                                                // A staff entry without "name" is skipped. One with
                                                // "name" must also have "position", "email" and
                                                // "mobile", or the JSONException stops parsing of
                                                // the remaining tenants.
                                                if (staffObj.has("name")) {
                                                    String staffName = staffObj.getString("name");
                                                    String staffPos = staffObj.getString("position");
                                                    String staffEmail = staffObj.getString("email");
                                                    String staffMob = staffObj.getString("mobile");

                                                    tenantslistStaff.add(new TenantsBean(staffName, staffPos, staffEmail, staffMob));
                                                }
                                            }
                                        }
                                    }

                                    // Every tenant that parses goes into tenantslist, whatever its
                                    // type. A second, separate bean goes into the matching bucket,
                                    // and both beans share the same staff list object.
                                    tenantslist.add(new TenantsBean(name, type, phone, email, location, facsimile, afterhours, tenantslistStaff));

                                    // Matching is exact and case sensitive. A type that matches
                                    // none of the eleven strings, for example "Exporters", appears
                                    // only under All.
                                    if (type.equals("Exporter")) {
                                        tenantslistExporter.add(new TenantsBean(name, type, phone, email, location, facsimile, afterhours, tenantslistStaff));
                                    } else if (type.equals("Primary Wholesaler")) {
                                        tenantslistPrimary.add(new TenantsBean(name, type, phone, email, location, facsimile, afterhours, tenantslistStaff));
                                    } else if (type.equals("Secondary Wholesaler/Providore")) {
                                        tenantslistSecondnary.add(new TenantsBean(name, type, phone, email, location, facsimile, afterhours, tenantslistStaff));
                                    } else if (type.equals("Market Support Service")) {
                                        tenantslistMarketsupport.add(new TenantsBean(name, type, phone, email, location, facsimile, afterhours, tenantslistStaff));
                                    } else if (type.equals("Transport")) {
                                        tenantslistTransport.add(new TenantsBean(name, type, phone, email, location, facsimile, afterhours, tenantslistStaff));
                                    } else if (type.equals("Retail Distribution")) {
                                        tenantslistRetailDistribution.add(new TenantsBean(name, type, phone, email, location, facsimile, afterhours, tenantslistStaff));
                                    } else if (type.equals("Industry Group")) {
                                        tenantslistIndustryGroup.add(new TenantsBean(name, type, phone, email, location, facsimile, afterhours, tenantslistStaff));
                                    } else if (type.equals("Flower Wholesaler")) {
                                        tenantslistFlowerWholesaler.add(new TenantsBean(name, type, phone, email, location, facsimile, afterhours, tenantslistStaff));
                                    } else if (type.equals("Commercial Tenant")) {
                                        tenantslistCommercialTenant.add(new TenantsBean(name, type, phone, email, location, facsimile, afterhours, tenantslistStaff));
                                    } else if (type.equals("Retailer")) {
                                        tenantslistRetailer.add(new TenantsBean(name, type, phone, email, location, facsimile, afterhours, tenantslistStaff));
                                    } else if (type.equals("Other")) {
                                        tenantslistOther.add(new TenantsBean(name, type, phone, email, location, facsimile, afterhours, tenantslistStaff));
                                    }

                                    Log.e("featurNewsList size : ", "" + tenantslist.size());
                                }

                                // Reached only when items was non-empty and every entry parsed.
                                // The server's order is not relied on: headers need name order.
                                Collections.sort(tenantslist);
                                tenantsAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Refreshes the rows with whatever tenants were added before the parse failed.
                    tenantsAdapter.notifyDataSetChanged();
                    // getString needs the fragment attached to a context, and isAdded skips the
                    // toast once the user has left the screen.
                    if (isAdded()) {
                        Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // On a network failure tenantslist is left as it was, so rows from an earlier
                // fetch or category stay on screen.
                progressDialog.dismiss();
                // The screen may have been left while the request was under way.
                if (isAdded()) {
                    Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Replaces the adapter on rvTenants with a new one over tenantslist and registers this
     * fragment as its listener. With an empty list, the current adapter stays. Because the watcher
     * and the section callback read the field, a new adapter here becomes the one they filter and
     * query.
     */
    private void bindTenantsAdapter() {

        if (tenantslist.size() > 0) {

            tenantsAdapter = new TenantsAdapter(getActivity(), tenantslist);
            tenantsAdapter.setOnTenantSelectedListner(this);
            rvTenants.setAdapter(tenantsAdapter);
        }
    }

    /**
     * ButterKnife sends clicks on both images here, and the view id picks the action.
     */
    @OnClick({R.id.ivDrawer, R.id.ivOptionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDrawer:
                // Opens the host's drawer from the start edge through HomePageActivity's static
                // finalDrawer, so that field must be set when this is tapped.
                HomePageActivity.finalDrawer.openDrawer(Gravity.START);
                break;
            case R.id.ivOptionBtn:

                // Read again on each click, so a login finished since the view was created is
                // seen.
                loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);

                // Logged in means a non-empty status other than STATUS_LOGOUT. A missing or empty
                // status counts as logged out and leads to the login screen.
                if (!TextUtils.isEmpty(loginStatus) && !loginStatus.equals(AppConstants.STATUS_LOGOUT)) {

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                    // set title
                    alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                    alertDialogBuilder.setTitle("You are already logged in");

                    // set dialog message
                    alertDialogBuilder
                            .setMessage("Are you sure you want to logout?")
                            .setCancelable(false)
                            .setNegativeButton(getActivity().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    dialog.cancel();
                                }
                            })
                            .setPositiveButton(getActivity().getString(R.string.logout), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // Logging out removes the stored NONCE and marks STATUS as
                                    // logged out, so the next tap on this button takes the login
                                    // branch.
                                    sharedObjects.preferencesEditor.removeSinglePreference(AppConstants.NONCE);
                                    sharedObjects.preferencesEditor.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);

                                    // The host must be a HomePageActivity, or the cast throws. A
                                    // null host, when the fragment is detached, skips the
                                    // navigation, but the preferences have already been changed.
                                    HomePageActivity activity = (HomePageActivity) getActivity();
                                    if (activity != null) {

                                        BottomNavigationView navView = activity.findViewById(R.id.bottom_navigation);
                                        // Selects the home tab before loading HomeFragment through
                                        // the activity.
                                        navView.setSelectedItemId(R.id.navigation_home);
                                        activity.loadFragment(new HomeFragment());
                                    }
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else {
                    Log.d("TenantFragment", "ivOptionBtn Logged Out");
                    // Opens LoginActivity for a result under LOGIN_REQUEST_CODE.
                    startActivityForResult(new Intent(getContext(), LoginActivity.class), AppConstants.LOGIN_REQUEST_CODE);
                }
                break;
        }
    }

    /**
     * Position 0 (All) restores the full list by fetching again, because tenantslist may hold a
     * bucket copy. Other positions rebuild tenantslist from the bucket whose type matches the
     * category name, with no network call. With 3 exporters and 5 retailers, for example, choosing
     * Exporter shows 3 rows, Retailer then shows 5, and All fetches everything again. In both
     * branches every chip is deselected and the chosen bean is then marked selected.
     */
    @Override
    public void setOnCategorySelatedListner(int position, TenantsTypeBean bean) {
        if (position == 0) {
            // The fetch is asynchronous, so the chip selection below is updated before the new
            // rows arrive.
            getValueForTnants();
            for (int i = 0; i < tenantsTypelist.size(); i++) {
                tenantsTypelist.get(i).setSelected(false);
            }
            tensTypeid = bean.getId();
            bean.setSelected(true);
            tenantsTypeAdapter.notifyDataSetChanged();

        } else {
            for (int i = 0; i < tenantsTypelist.size(); i++) {
                tenantsTypelist.get(i).setSelected(false);
            }
            tensTypeid = bean.getName();
            // Each of the eleven non-All names built by tenantType has a branch here. A name with
            // none would leave tenantslist as it is apart from the sort.
            if (tensTypeid.equals("Exporter")) {
                // Each branch clears tenantslist and copies the bucket, field by field, into new
                // beans. The bucket itself is left intact for later choices, and the staff list
                // object stays shared with the bucket's bean.
                tenantslist.clear();
                for (int i = 0; i < tenantslistExporter.size(); i++) {
                    tenantslist.add(new TenantsBean(tenantslistExporter.get(i).getName(), tenantslistExporter.get(i).getType(),
                            tenantslistExporter.get(i).getPhone(), tenantslistExporter.get(i).getEmail(), tenantslistExporter.get(i).getLocation(),
                            tenantslistExporter.get(i).getFacsimile(), tenantslistExporter.get(i).getAfterhours(), tenantslistExporter.get(i).getArrStaff()));
                }
                // Reattaches the same adapter, then notifies it of the new contents.
                rvTenants.setAdapter(tenantsAdapter);
                tenantsAdapter.notifyDataSetChanged();
            } else if (tensTypeid.equals("Primary Wholesaler")) {
                tenantslist.clear();
                for (int i = 0; i < tenantslistPrimary.size(); i++) {
                    tenantslist.add(new TenantsBean(tenantslistPrimary.get(i).getName(), tenantslistPrimary.get(i).getType(),
                            tenantslistPrimary.get(i).getPhone(), tenantslistPrimary.get(i).getEmail(), tenantslistPrimary.get(i).getLocation(),
                            tenantslistPrimary.get(i).getFacsimile(), tenantslistPrimary.get(i).getAfterhours(), tenantslistPrimary.get(i).getArrStaff()));

                }
                rvTenants.setAdapter(tenantsAdapter);
                tenantsAdapter.notifyDataSetChanged();
            } else if (tensTypeid.equals("Secondary Wholesaler/Providore")) {
                tenantslist.clear();
                for (int i = 0; i < tenantslistSecondnary.size(); i++) {
                    tenantslist.add(new TenantsBean(tenantslistSecondnary.get(i).getName(), tenantslistSecondnary.get(i).getType(),
                            tenantslistSecondnary.get(i).getPhone(), tenantslistSecondnary.get(i).getEmail(), tenantslistSecondnary.get(i).getLocation(),
                            tenantslistSecondnary.get(i).getFacsimile(), tenantslistSecondnary.get(i).getAfterhours(), tenantslistSecondnary.get(i).getArrStaff()));

                }
                rvTenants.setAdapter(tenantsAdapter);
                tenantsAdapter.notifyDataSetChanged();
            } else if (tensTypeid.equals("Market Support Service")) {
                tenantslist.clear();
                for (int i = 0; i < tenantslistMarketsupport.size(); i++) {
                    tenantslist.add(new TenantsBean(tenantslistMarketsupport.get(i).getName(), tenantslistMarketsupport.get(i).getType(),
                            tenantslistMarketsupport.get(i).getPhone(), tenantslistMarketsupport.get(i).getEmail(), tenantslistMarketsupport.get(i).getLocation(),
                            tenantslistMarketsupport.get(i).getFacsimile(), tenantslistMarketsupport.get(i).getAfterhours(), tenantslistMarketsupport.get(i).getArrStaff()));

                }
                rvTenants.setAdapter(tenantsAdapter);
                tenantsAdapter.notifyDataSetChanged();
            } else if (tensTypeid.equals("Transport")) {
                tenantslist.clear();
                for (int i = 0; i < tenantslistTransport.size(); i++) {
                    tenantslist.add(new TenantsBean(tenantslistTransport.get(i).getName(), tenantslistTransport.get(i).getType(),
                            tenantslistTransport.get(i).getPhone(), tenantslistTransport.get(i).getEmail(), tenantslistTransport.get(i).getLocation(),
                            tenantslistTransport.get(i).getFacsimile(), tenantslistTransport.get(i).getAfterhours(), tenantslistTransport.get(i).getArrStaff()));

                }
                rvTenants.setAdapter(tenantsAdapter);
                tenantsAdapter.notifyDataSetChanged();
            } else if (tensTypeid.equals("Retail Distribution")) {
                tenantslist.clear();
                for (int i = 0; i < tenantslistRetailDistribution.size(); i++) {
                    tenantslist.add(new TenantsBean(tenantslistRetailDistribution.get(i).getName(), tenantslistRetailDistribution.get(i).getType(),
                            tenantslistRetailDistribution.get(i).getPhone(), tenantslistRetailDistribution.get(i).getEmail(), tenantslistRetailDistribution.get(i).getLocation(),
                            tenantslistRetailDistribution.get(i).getFacsimile(), tenantslistRetailDistribution.get(i).getAfterhours(), tenantslistRetailDistribution.get(i).getArrStaff()));

                }

                rvTenants.setAdapter(tenantsAdapter);
                tenantsAdapter.notifyDataSetChanged();

            } else if (tensTypeid.equals("Industry Group")) {
                tenantslist.clear();
                for (int i = 0; i < tenantslistIndustryGroup.size(); i++) {
                    tenantslist.add(new TenantsBean(tenantslistIndustryGroup.get(i).getName(), tenantslistIndustryGroup.get(i).getType(),
                            tenantslistIndustryGroup.get(i).getPhone(), tenantslistIndustryGroup.get(i).getEmail(), tenantslistIndustryGroup.get(i).getLocation(),
                            tenantslistIndustryGroup.get(i).getFacsimile(), tenantslistIndustryGroup.get(i).getAfterhours(), tenantslistIndustryGroup.get(i).getArrStaff()));

                }
                rvTenants.setAdapter(tenantsAdapter);
                tenantsAdapter.notifyDataSetChanged();
            } else if (tensTypeid.equals("Flower Wholesaler")) {
                tenantslist.clear();
                for (int i = 0; i < tenantslistFlowerWholesaler.size(); i++) {
                    tenantslist.add(new TenantsBean(tenantslistFlowerWholesaler.get(i).getName(), tenantslistFlowerWholesaler.get(i).getType(),
                            tenantslistFlowerWholesaler.get(i).getPhone(), tenantslistFlowerWholesaler.get(i).getEmail(), tenantslistFlowerWholesaler.get(i).getLocation(),
                            tenantslistFlowerWholesaler.get(i).getFacsimile(), tenantslistFlowerWholesaler.get(i).getAfterhours(), tenantslistFlowerWholesaler.get(i).getArrStaff()));

                }
                rvTenants.setAdapter(tenantsAdapter);
                tenantsAdapter.notifyDataSetChanged();
            } else if (tensTypeid.equals("Commercial Tenant")) {
                tenantslist.clear();
                for (int i = 0; i < tenantslistCommercialTenant.size(); i++) {
                    tenantslist.add(new TenantsBean(tenantslistCommercialTenant.get(i).getName(), tenantslistCommercialTenant.get(i).getType(),
                            tenantslistCommercialTenant.get(i).getPhone(), tenantslistCommercialTenant.get(i).getEmail(), tenantslistCommercialTenant.get(i).getLocation(),
                            tenantslistCommercialTenant.get(i).getFacsimile(), tenantslistCommercialTenant.get(i).getAfterhours(), tenantslistCommercialTenant.get(i).getArrStaff()));

                }
                rvTenants.setAdapter(tenantsAdapter);
                tenantsAdapter.notifyDataSetChanged();
            } else if (tensTypeid.equals("Retailer")) {
                tenantslist.clear();
                for (int i = 0; i < tenantslistRetailer.size(); i++) {
                    tenantslist.add(new TenantsBean(tenantslistRetailer.get(i).getName(), tenantslistRetailer.get(i).getType(),
                            tenantslistRetailer.get(i).getPhone(), tenantslistRetailer.get(i).getEmail(), tenantslistRetailer.get(i).getLocation(),
                            tenantslistRetailer.get(i).getFacsimile(), tenantslistRetailer.get(i).getAfterhours(), tenantslistRetailer.get(i).getArrStaff()));

                }
                rvTenants.setAdapter(tenantsAdapter);
                tenantsAdapter.notifyDataSetChanged();

            } else if (tensTypeid.equals("Other")) {
                tenantslist.clear();
                for (int i = 0; i < tenantslistOther.size(); i++) {
                    tenantslist.add(new TenantsBean(tenantslistOther.get(i).getName(), tenantslistOther.get(i).getType(),
                            tenantslistOther.get(i).getPhone(), tenantslistOther.get(i).getEmail(), tenantslistOther.get(i).getLocation(),
                            tenantslistOther.get(i).getFacsimile(), tenantslistOther.get(i).getAfterhours(), tenantslistOther.get(i).getArrStaff()));

                }
                rvTenants.setAdapter(tenantsAdapter);
                tenantsAdapter.notifyDataSetChanged();
            }
            // A bucket keeps the server's order; the rows are laid out in name order.
            Collections.sort(tenantslist);

            tenantsTypeAdapter.notifyDataSetChanged();
            bean.setSelected(true);
        }
    }

    /**
     * Opens a fragment over this one, using the fragment's class name as its back-stack tag. If an
     * entry with that tag exists, popBackStackImmediate with flags 0 pops the entries above it,
     * leaves it showing, and nothing new is added. Otherwise the new fragment is added to
     * fl_container and this one is hidden rather than replaced, so its views, list and filter
     * survive, and back returns here.
     */
    private void loadFragment(Fragment fragment) {

        String fragmentTag = fragment.getClass().getName();

        FragmentManager fm = getActivity().getSupportFragmentManager();

        boolean fragmentPopped = fm.popBackStackImmediate(fragmentTag, 0);
        if (!fragmentPopped) {

            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fl_container, fragment, null);
            ft.hide(TenantsFragment.this);
            ft.addToBackStack(fragmentTag);
            ft.commit();
        }
    }

    @Override
    public void onTenantSelected(ArrayList<TenantsBean> tenantslist, int position, TenantsBean bean) {

        // The list and position come from the tenant adapter. The parameter shadows the
        // tenantslist field, so whichever list the adapter passes is what the details screen
        // receives.
        loadFragment(TenantsDetailsFragment.newInstance(tenantslist,position));

    }
}
