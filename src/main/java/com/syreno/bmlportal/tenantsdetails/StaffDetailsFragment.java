/*
 * Shows one staff record (name, position, phone, email) from a list passed in the fragment
 * arguments, and lets the user step through that list with next and previous buttons. newInstance
 * packs the list and a starting index into a Bundle, and onCreateView reads them back, binds the
 * views and fills them for that index. The position field is shared state: onViewClicked moves it
 * by one inside the list bounds and refills the same fields, hiding any whose text is empty. The
 * toolbar option button either opens the login screen or offers a logout dialog, depending on a
 * status value kept in shared preferences.
 */
package com.syreno.bmlportal.tenantsdetails;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syreno.bmlportal.R;
import com.syreno.bmlportal.bean.TenantsBean;
import com.syreno.bmlportal.home.HomeFragment;
import com.syreno.bmlportal.home.HomePageActivity;
import com.syreno.bmlportal.home.login.LoginActivity;
import com.syreno.bmlportal.utils.AppConstants;
import com.syreno.bmlportal.utils.AppUtils;
import com.syreno.bmlportal.utils.SharedObjects;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

public class StaffDetailsFragment extends Fragment implements TenantsStaffAdapter.OnStaffSelectedListner {
    /**
     * Starts empty but is replaced in onCreateView by the list from the arguments, so every later
     * read sees the passed-in records.
     */
    ArrayList<TenantsBean> list = new ArrayList<>();
    /**
     * Index of the record on screen; the next and previous handlers change it by one and never
     * move it past 0 or list.size() - 1.
     */
    int position;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvnext)
    TextView tvnext;
    @BindView(R.id.tvpre)
    TextView tvpre;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the binding returned by ButterKnife.bind; it must be released in onDestroyView so the
     * view fields are cleared along with the view.
     */
    Unbinder unbinder;
    /**
     * Read here at creation and read again on each option-button click, so a login or logout made
     * elsewhere is picked up before the branch is chosen.
     */
    String loginStatus;
    SharedObjects sharedObjects;
    @BindView(R.id.ivOptionBtn)
    ImageView ivOptionBtn;
    @BindView(R.id.ivDrawer)
    ImageView ivDrawer;
    private TenantsStaffAdapter tenantsStaffAdapter;
    private ArrayList<TenantsBean> stafflist = new ArrayList<TenantsBean>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_details, container, false);
        // Binding has to happen before any view field below is used; until then those fields are
        // null.
        unbinder = ButterKnife.bind(this, view);
        sharedObjects = new SharedObjects(getActivity());
        loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
        // getArguments() is null unless the fragment was built through newInstance or given the
        // same "List" and "position" keys; the cast is unchecked.
        list = (ArrayList<TenantsBean>) getArguments().getSerializable("List");
        position = getArguments().getInt("position");
        // position must be a valid index, or list.get throws IndexOutOfBoundsException.
        tvTitle.setText(list.get(position).getNamestaff());

        // Each optional field is hidden when its text is empty rather than shown blank; equals is
        // called on the getter's result, so these getters must not return null. Example: an email
        // of "" leaves tvEmail GONE.
        if (list.get(position).getPositionstaff().equals("")) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(list.get(position).getPositionstaff());
        }
        if (list.get(position).getMobilestaff().equals("")) {
            tvPhone.setVisibility(View.GONE);
        } else {
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(list.get(position).getMobilestaff());
        }
        if (list.get(position).getEmailstaff().equals("")) {
            tvEmail.setVisibility(View.GONE);
        } else {
            tvEmail.setVisibility(View.VISIBLE);
            tvEmail.setText(list.get(position).getEmailstaff());
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStaffSelected(int position, TenantsBean tenantsBean) {

    }

    /**
     * The keys written here, "List" and "position", are the ones onCreateView reads back.
     */
    public static StaffDetailsFragment newInstance(ArrayList list, int position) {
        StaffDetailsFragment fragment = new StaffDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("List", list);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * One handler serves all four clickable views and picks the action by view id.
     */
    @OnClick({R.id.ivOptionBtn, R.id.tvnext, R.id.tvpre, R.id.ivDrawer})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ivDrawer:
                // Relies on the static drawer held by HomePageActivity being set when this button
                // is tapped.
                HomePageActivity.finalDrawer.openDrawer(Gravity.START);
                break;
            case R.id.ivOptionBtn:
                // An empty or logged-out status sends the user to login; any other value offers
                // logout.
                loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
                if (TextUtils.isEmpty(loginStatus) || loginStatus.equals(AppConstants.STATUS_LOGOUT)) {
                    //not logged in
                    Log.d("StaffDetailsFragment", "ivOptionBtn Logged Out");
                    // The login result comes back with LOGIN_REQUEST_CODE.
                    startActivityForResult(new Intent(getContext(), LoginActivity.class), AppConstants.LOGIN_REQUEST_CODE);
                } else {
                    //already logged in
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle("You are already logged in");
                    // setCancelable(false) means the dialog closes only through its two buttons,
                    // not by back press or an outside tap.
                    builder.setMessage("Are you sure you want to logout?").setCancelable(false)
                            .setNegativeButton(getActivity().getString(R.string.cancel), new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int id) {

                                    dialog.cancel();
                                }
                            })
                            .setPositiveButton(getActivity().getString(R.string.logout), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                    // Removing NONCE and writing STATUS_LOGOUT makes the next
                                    // option-button click take the login branch.
                                    sharedObjects.preferencesEditor.removeSinglePreference(AppConstants.NONCE);
                                    sharedObjects.preferencesEditor.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);

                                    // The cast assumes HomePageActivity hosts this fragment; the
                                    // null check covers the fragment being detached when the
                                    // button is pressed.
                                    HomePageActivity activity = (HomePageActivity) getActivity();
                                    if (activity != null) {

                                        BottomNavigationView navigationView = activity.findViewById(R.id.bottom_navigation);
                                        // Selecting the home tab and loading HomeFragment leaves
                                        // this details page after logout.
                                        navigationView.setSelectedItemId(R.id.navigation_home);
                                        activity.loadFragment(new HomeFragment());
                                    }
                                    dialog.cancel();
                                }
                            });
                    builder.create().show();
                }
                break;
            case R.id.tvnext:
                // The button styling changes before the bounds check, so a tap on next shows next
                // as selected even when no move happens.
                tvnext.setBackground(getResources().getDrawable(R.drawable.bg_next_selected));
                tvpre.setBackground(getResources().getDrawable(R.drawable.bg_pre_unelected));
                tvpre.setTextColor(getResources().getColor(R.color.appColor));
                tvnext.setTextColor(getResources().getColor(R.color.ColorWhite));
                // At the last index only a toast is shown and the record stays. Example: with 3
                // records, position 2 gives the toast, and position 1 moves to 2.
                if (position == list.size() - 1) {
                    AppUtils.ShortToast(getActivity(), "No Next record are available.");
                    break;
                }
                if (position + 1 < list.size()) {
                    position = position + 1;
                }
                // Refills the fields for the new index with the same empty-hides rules as
                // onCreateView.
                tvTitle.setText(list.get(position).getNamestaff());

                if (list.get(position).getPositionstaff().equals("")) {
                    tvType.setVisibility(View.GONE);
                } else {
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText(list.get(position).getPositionstaff());
                }
                if (list.get(position).getMobilestaff().equals("")) {
                    tvPhone.setVisibility(View.GONE);
                } else {
                    tvPhone.setVisibility(View.VISIBLE);
                    tvPhone.setText(list.get(position).getMobilestaff());
                }
                if (list.get(position).getEmailstaff().equals("")) {
                    tvEmail.setVisibility(View.GONE);
                } else {
                    tvEmail.setVisibility(View.VISIBLE);
                    tvEmail.setText(list.get(position).getEmailstaff());
                }

                break;
            case R.id.tvpre:

                // Mirrors the next case: styling first, then the bounds check, then the refill.
                tvpre.setBackground(getResources().getDrawable(R.drawable.bg_pre_selected));
                tvnext.setBackground(getResources().getDrawable(R.drawable.bg_next_unelected));
                tvpre.setTextColor(getResources().getColor(R.color.ColorWhite));
                tvnext.setTextColor(getResources().getColor(R.color.appColor));
                // At index 0 only a toast is shown; otherwise position drops by one, for example
                // from 1 to 0.
                if (position == 0) {
                    AppUtils.ShortToast(getActivity(), "No previous record are available.");
                    break;
                }
                if (position - 1 >= 0) {
                    position = position - 1;
                }
                tvTitle.setText(list.get(position).getNamestaff());
                if (list.get(position).getPositionstaff().equals("")) {
                    tvType.setVisibility(View.GONE);
                } else {
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText(list.get(position).getPositionstaff());
                }
                if (list.get(position).getMobilestaff().equals("")) {
                    tvPhone.setVisibility(View.GONE);
                } else {
                    tvPhone.setVisibility(View.VISIBLE);
                    tvPhone.setText(list.get(position).getMobilestaff());
                }
                if (list.get(position).getEmailstaff().equals("")) {
                    tvEmail.setVisibility(View.GONE);
                } else {
                    tvEmail.setVisibility(View.VISIBLE);
                    tvEmail.setText(list.get(position).getEmailstaff());
                }

                break;
            // Only the four ids above are wired to this handler, so nothing else is expected here.
            default:

                break;

        }
    }
}
