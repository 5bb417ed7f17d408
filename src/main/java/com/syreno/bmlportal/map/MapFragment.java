/*
 * Shows a map screen whose three tabs (parking, market users, flower market) each restyle the tab
 * row, set the bottom text and refill one shared list of MapBean entries, which bindMapAdapter
 * shows in a RecyclerView through MapAdapter. Tapping an entry calls back into onMapSelected,
 * which opens MapDetailsFragment with that entry's id and name through loadFragment. The option
 * button either starts LoginActivity for a result or, when already logged in, confirms a logout
 * that clears the stored session and returns to the home tab. View fields are bound in
 * onCreateView and released in onDestroyView, so they are only usable between those two calls.
 */
package com.syreno.bmlportal.map;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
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
import com.syreno.bmlportal.bean.MapBean;
import com.syreno.bmlportal.home.HomeFragment;
import com.syreno.bmlportal.home.HomePageActivity;
import com.syreno.bmlportal.home.login.LoginActivity;
import com.syreno.bmlportal.utils.AppConstants;
import com.syreno.bmlportal.utils.SharedObjects;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

/**
 * Implements the adapter's selection listener so each new MapAdapter can report taps straight back
 * to this fragment.
 */
public class MapFragment extends Fragment implements MapAdapter.OnMapSelectedListner {

    Unbinder unbinder;
    private MapAdapter mapAdapter;

    @BindView(R.id.ivDrawer)
    ImageView ivDrawer;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivOptionBtn)
    ImageView ivOptionBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvparking)
    TextView tvparking;
    @BindView(R.id.tvmarketusers)
    TextView tvmarketusers;
    @BindView(R.id.tvflowermarket)
    TextView tvflowermarket;
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    @BindView(R.id.rvMap)
    RecyclerView rvMap;
    /**
     * One list instance is reused by every tab: each getValueFor method clears it and refills it
     * before the adapter is rebuilt over it.
     */
    private ArrayList<MapBean> maplist = new ArrayList<>();
    /**
     * Cached at creation but read again on each option-button tap, so a login made after the view
     * was created is seen.
     */
    String loginStatus;
    SharedObjects sharedObjects;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        unbinder = ButterKnife.bind(this, view);

        tvToolbarTitle.setText(getString(R.string.maps));

        // Must be set here before any click, because onViewClicked reads preferences through it.
        sharedObjects = new SharedObjects(getActivity());
        loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);

        // The screen opens on the parking tab, so its text and list are loaded before any tab is
        // tapped.
        tvBottom.setText(getString(R.string.parkingcontent));
        getValueForParking();

        FirebaseEventManager.getInstance(getContext()).logPageEvent("Map Page");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound view fields; a second call throws IllegalStateException from the
        // binding's unbind.
        unbinder.unbind();
    }

    /**
     * Five parking entries in display order; the string id of each is what MapDetailsFragment
     * receives.
     */
    private void getValueForParking() {
        maplist.clear();
        maplist.add(new MapBean("0", "Brisbane Markets Limited"));
        maplist.add(new MapBean("2", "Site Service Centre"));
        maplist.add(new MapBean("3", "Fresh Centre"));
        maplist.add(new MapBean("4", "Commercial Centre"));
        maplist.add(new MapBean("5", "Commercial Centre - Building G2"));
        bindMapAdapter();
    }

    /**
     * Six market-user entries, with the "1" entry placed last even though its id is the lowest.
     */
    private void getValueForMarket() {
        maplist.clear();
        maplist.add(new MapBean("7", "Site Service Centre"));
        maplist.add(new MapBean("8", "Transporters"));
        maplist.add(new MapBean("9", "Buyers"));
        maplist.add(new MapBean("10", "Wholesalers"));
        maplist.add(new MapBean("11", "Service Providers"));
        maplist.add(new MapBean("1", "Entire Site"));
        bindMapAdapter();
    }

    private void getValueForFlowerMarket() {
        maplist.clear();
        maplist.add(new MapBean("12", "Brisbane Flower Market"));
        bindMapAdapter();
    }

    private void bindMapAdapter() {
        // An empty list skips rebinding, leaving whatever adapter is already attached.
        if (maplist.size() > 0) {
            // Each pass attaches a fresh adapter over the same list and sets this fragment as its
            // listener; the one from the final pass stays attached (for parking, the fifth).
            for (int i = 0; i < maplist.size(); i++) {
                mapAdapter = new MapAdapter(getActivity(), maplist);
                rvMap.setAdapter(mapAdapter);
                rvMap.setNestedScrollingEnabled(false);
                mapAdapter.setOnMapSelectedListner(this);
            }
            mapAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ivDrawer, R.id.ivOptionBtn, R.id.tvparking, R.id.tvmarketusers, R.id.tvflowermarket})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDrawer:
                // Relies on the static drawer held by HomePageActivity, so the hosting activity
                // must already have set it.
                HomePageActivity.finalDrawer.openDrawer(Gravity.START);
                break;
            case R.id.ivOptionBtn:
                loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
                // No stored status, or an explicit logout value, counts as logged out and opens
                // the login screen under LOGIN_REQUEST_CODE.
                if (TextUtils.isEmpty(loginStatus) || loginStatus.equals(AppConstants.STATUS_LOGOUT)) {
                    Log.d("MapFragment", "ivOptionBtn Logged Out");
                    Intent mIntent = new Intent(getContext(), LoginActivity.class);
                    startActivityForResult(mIntent, AppConstants.LOGIN_REQUEST_CODE);
                } else {
                    // Logged in: a non-cancelable dialog forces an explicit Cancel or Logout
                    // choice.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle("You are already logged in");
                    builder.setMessage("Are you sure you want to logout?")
                            .setCancelable(false)
                            .setNegativeButton(getActivity().getString(R.string.cancel)
                                    , new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                            .setPositiveButton(getActivity().getString(R.string.logout)
                                    , new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Dropping the nonce and writing the logout status
                                            // means the next option tap takes the login branch.
                                            sharedObjects.preferencesEditor.removeSinglePreference(AppConstants.NONCE);
                                            sharedObjects.preferencesEditor.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);
                                            final HomePageActivity mActivity = (HomePageActivity) getActivity();
                                            // getActivity() is null if the fragment was detached
                                            // while the dialog was open; the cast assumes the host
                                            // is HomePageActivity.
                                            if (mActivity != null) {
                                                BottomNavigationView bottomNavigationView = mActivity.findViewById(R.id.bottom_navigation);
                                                // The bottom tab is switched to home before
                                                // HomeFragment is loaded, so the selected tab
                                                // matches the shown screen.
                                                bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                                                mActivity.loadFragment(new HomeFragment());
                                            }
                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                break;
            case R.id.tvparking:
                // Each tab case follows one pattern: the tapped tab gets white text and its
                // selected background, the other two get app-colour text and unselected
                // backgrounds, then the matching list is loaded.
                tvBottom.setText(getString(R.string.parkingcontent));
                tvparking.setTextColor(getResources().getColor(R.color.ColorWhite));
                tvmarketusers.setTextColor(getResources().getColor(R.color.appColor));
                tvflowermarket.setTextColor(getResources().getColor(R.color.appColor));
                tvparking.setBackground(getResources().getDrawable(R.drawable.bg_pre_selected));
                tvmarketusers.setBackground(getResources().getDrawable(R.drawable.bg_marketuserbtn_unselected));
                tvflowermarket.setBackground(getResources().getDrawable(R.drawable.bg_next_unelected));
                getValueForParking();
                break;
            case R.id.tvmarketusers:
                tvBottom.setText(getString(R.string.marketusercontent));
                tvparking.setTextColor(getResources().getColor(R.color.appColor));
                tvmarketusers.setTextColor(getResources().getColor(R.color.ColorWhite));
                tvflowermarket.setTextColor(getResources().getColor(R.color.appColor));
                tvparking.setBackground(getResources().getDrawable(R.drawable.bg_pre_unelected));
                tvmarketusers.setBackground(getResources().getDrawable(R.drawable.bg_marketuserbtn));
                tvflowermarket.setBackground(getResources().getDrawable(R.drawable.bg_next_unelected));
                getValueForMarket();
                break;
            case R.id.tvflowermarket:
                tvBottom.setText(getString(R.string.flowermarketcontent));
                tvparking.setTextColor(getResources().getColor(R.color.appColor));
                tvmarketusers.setTextColor(getResources().getColor(R.color.appColor));
                tvflowermarket.setTextColor(getResources().getColor(R.color.ColorWhite));
                tvparking.setBackground(getResources().getDrawable(R.drawable.bg_pre_unelected));
                tvmarketusers.setBackground(getResources().getDrawable(R.drawable.bg_marketuserbtn_unselected));
                tvflowermarket.setBackground(getResources().getDrawable(R.drawable.bg_next_selected));
                getValueForFlowerMarket();
                break;
        }
    }


    private void loadFragment(Fragment fragment) {
        // The back-stack name is the class name, so every MapDetailsFragment shares one entry name
        // whatever map it shows.
        String backStateName = fragment.getClass().getName();
        FragmentManager manager = getActivity().getSupportFragmentManager();
        // With flags 0 this pops back to the newest entry with that name, leaving it showing; when
        // that succeeds, the newly built fragment and its arguments are not added.
        boolean fragmentPopped = manager.popBackStackImmediate(backStateName, 0);
        if (!fragmentPopped) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            // Adding and hiding, rather than replacing, keeps this fragment's view and selected
            // tab alive; going back pops the transaction and shows it again.
            fragmentTransaction.add(R.id.fl_container, fragment, null);
            fragmentTransaction.hide(this);
            fragmentTransaction.addToBackStack(backStateName);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onMapSelected(int position, MapBean mapBean) {
        // Only the bean's id and name are passed on; the list position is not used.
        loadFragment(MapDetailsFragment.newInstance(mapBean.getId(), mapBean.getName()));
    }
}
