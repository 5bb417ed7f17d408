/*
 * Shows the details of one tenant company from a list passed in the arguments, and lets the user
 * step to the next or previous company in that list. onCreateView reads the list and starting
 * index, fills the detail rows and builds a staff adapter. The next and previous clicks move
 * position and positionstaff together and then repeat that fill. The staff list appears only when
 * the stored login status is neither empty nor logged-out; otherwise a login/register row shows
 * instead. That check runs on creation, after a login result, and after logout, and tapping a
 * staff member adds a StaffDetailsFragment on top of this one.
 */
package com.syreno.bmlportal.tenantsdetails;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.syreno.bmlportal.bean.TenantsBean;
import com.syreno.bmlportal.home.HomePageActivity;
import com.syreno.bmlportal.home.login.LoginActivity;
import com.syreno.bmlportal.signup.RegisterActivity;
import com.syreno.bmlportal.utils.AppConstants;
import com.syreno.bmlportal.utils.AppUtils;
import com.syreno.bmlportal.utils.SharedObjects;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class TenantsDetailsFragment extends Fragment implements TenantsStaffAdapter.OnStaffSelectedListner {

    // Request code used when starting the login screen
    private static final int LOGIN_CODE = 4;

    /**
     * View fields are filled by ButterKnife.bind in onCreateView and set back to null when
     * onDestroyView unbinds, so code must not touch them outside that window.
     */
    @BindView(R.id.ivDrawer)
    ImageView ivDrawer;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivOptionBtn)
    ImageView ivOptionBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvnext)
    TextView tvnext;
    @BindView(R.id.tvpre)
    TextView tvpre;

    @BindView(R.id.llLogReg)
    LinearLayout llLogReg;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvFacsimile)
    TextView tvFacsimile;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvLogin)
    TextView tvLogin;

    @BindView(R.id.rvStaff)
    RecyclerView rvStaff;

    /**
     * Holds every tenant the user can step through; onCreateView replaces it with the "List"
     * argument before any other use.
     */
    ArrayList<TenantsBean> list = new ArrayList<>();
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvProduct)
    TextView tvProduct;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    SharedObjects sharedObjects;
    /**
     * loginStatus is read only by the option button; loginStatus1 drives the login-row versus
     * staff-list visibility check.
     */
    String loginStatus, loginStatus1;
    /**
     * Index of the tenant on screen; the next and previous bounds checks keep it between 0 and
     * list.size() - 1.
     */
    int position;
    private TenantsStaffAdapter tenantsStaffAdapter;
    /**
     * Staff of the tenant on screen; onStaffSelected hands it to StaffDetailsFragment, so it must
     * be reassigned whenever the tenant changes.
     */
    private ArrayList<TenantsBean> stafflist = new ArrayList<>();
    /**
     * Starts equal to position, since both are read from the same "position" argument, and moves
     * by one with it on each step.
     */
    int positionstaff;

    /**
     * The framework recreates fragments through this no-argument constructor, so all data must
     * arrive through the arguments set in newInstance.
     */
    public TenantsDetailsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tenants_details, container, false);
        // Binding must happen before any view field is used below.
        unbinder = ButterKnife.bind(this, view);
        sharedObjects = new SharedObjects(getActivity());

        tvToolbarTitle.setText("Tenant Company Details");

        // An empty status or STATUS_LOGOUT counts as logged out and shows the login/register row;
        // any other value hides it and shows the staff list.
        loginStatus1 = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
        if (TextUtils.isEmpty(loginStatus1)) {
            llLogReg.setVisibility(View.VISIBLE);
            rvStaff.setVisibility(View.GONE);
        } else if (loginStatus1.equals(AppConstants.STATUS_LOGOUT)) {
            llLogReg.setVisibility(View.VISIBLE);
            rvStaff.setVisibility(View.GONE);
        } else {
            llLogReg.setVisibility(View.GONE);
            rvStaff.setVisibility(View.VISIBLE);
        }
        // Requires arguments set by newInstance; the cast is unchecked, so the "List" entry must
        // hold TenantsBean items, and position must be a valid index into it.
        list = (ArrayList<TenantsBean>) getArguments().getSerializable("List");
        position = getArguments().getInt("position");
        positionstaff = getArguments().getInt("position");
        // The title is set and the directory event logged only for a non-empty name; an empty name
        // leaves tvTitle at its layout text. The address visibility set in this block is then
        // decided again by the location check below.
        if (list.get(position).getName().equals("")) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvTitle.setText(list.get(position).getName());
            FirebaseEventManager.getInstance(getContext()).logDirectoryListingEvent(tvTitle.getText().toString());
        }
        // Type is shown unconditionally, even when empty.
        tvType.setText(list.get(position).getType());

        // Each optional row is hidden when its value equals "" so no blank line shows; the getters
        // must not return null, because equals is called on their result.
        if (list.get(position).getLocation().equals("")) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(list.get(position).getLocation());
        }
        if (list.get(position).getPhone().equals("")) {
            tvPhone.setVisibility(View.GONE);
        } else {
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(list.get(position).getPhone());
        }
        if (list.get(position).getEmail().equals("")) {
            tvEmail.setVisibility(View.GONE);
        } else {
            tvEmail.setVisibility(View.VISIBLE);
            tvEmail.setText(list.get(position).getEmail());
        }
        if (list.get(position).getFacsimile().equals("")) {
            tvFacsimile.setVisibility(View.GONE);
        } else {
            tvFacsimile.setVisibility(View.VISIBLE);
            tvFacsimile.setText(list.get(position).getFacsimile());
        }
        if (list.get(position).getAfterhours().equals("")) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(list.get(position).getAfterhours());
        }
        // The recycler lists the staff of the selected tenant; nested scrolling is turned off so
        // the list scrolls with its parent rather than on its own.
        stafflist = list.get(positionstaff).getArrStaff();
        tenantsStaffAdapter = new TenantsStaffAdapter(getActivity(), stafflist);
        rvStaff.setAdapter(tenantsStaffAdapter);
        rvStaff.setNestedScrollingEnabled(false);
        tenantsStaffAdapter.setOnStaffSelectedListner(this);
        tenantsStaffAdapter.notifyDataSetChanged();

        return view;
    }

    /**
     * The login visibility check is rerun only when the result code equals LOGIN_CODE, so the
     * login screen must finish with that result code for the staff list to appear here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == LOGIN_CODE) {
            loginStatus1 = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);

            if (TextUtils.isEmpty(loginStatus1)) {
                llLogReg.setVisibility(View.VISIBLE);
                rvStaff.setVisibility(View.GONE);
            } else if (loginStatus1.equals(AppConstants.STATUS_LOGOUT)) {
                llLogReg.setVisibility(View.VISIBLE);
                rvStaff.setVisibility(View.GONE);
            } else {
                llLogReg.setVisibility(View.GONE);
                rvStaff.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Unbinding clears the view fields and click listeners set by the binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Packs the list and starting index into the arguments read by onCreateView; the list must be
     * serializable and the index within its bounds.
     */
    public static TenantsDetailsFragment newInstance(ArrayList list, int position) {
        TenantsDetailsFragment pageFragment = new TenantsDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("List", list);
        arguments.putInt("position", position);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    /**
     * Dispatches on view id for the eight bound views; tvContact has no case, so its clicks do
     * nothing.
     */
    @OnClick({R.id.ivDrawer, R.id.tvRegister, R.id.tvLogin, R.id.ivOptionBtn, R.id.tvnext, R.id.tvpre, R.id.tvContact, R.id.tvProduct})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDrawer:
                // Uses the static drawer held by HomePageActivity, so this fragment must be hosted
                // where that drawer already exists.
                HomePageActivity.finalDrawer.openDrawer(Gravity.START);
                break;
            case R.id.ivOptionBtn:
                // The option button toggles login: logged out or empty status opens the login
                // screen for a result, and any other status asks to confirm logout. STATUS_LOGOUT
                // is compared before the empty check.
                loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
                if (loginStatus.equals(AppConstants.STATUS_LOGOUT)) {
                    // LOGIN_CODE is stored in SharedObjects before the login screen starts, the
                    // same as in the tvLogin case.
                    sharedObjects.setCode(LOGIN_CODE);
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), LOGIN_CODE);
                } else if (TextUtils.isEmpty(loginStatus)) {
                    sharedObjects.setCode(LOGIN_CODE);
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), LOGIN_CODE);
                } else {
                    AlertDialog.Builder alertBox = new AlertDialog.Builder(getActivity());
                    alertBox.setIcon(R.mipmap.ic_launcher);
                    alertBox.setTitle("You are already logged in");
                    alertBox.setMessage("Are you sure you want to logout?");
                    // The dialog cannot be cancelled from outside, so only its two buttons close
                    // it.
                    alertBox.setCancelable(false).setNegativeButton(getActivity().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                        }
                    })
                            .setPositiveButton(getActivity().getString(R.string.logout), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int id) {
                                    // Logout removes the nonce and writes STATUS_LOGOUT, so the
                                    // visibility check that follows always takes the logged-out
                                    // branch and hides the staff list.
                                    sharedObjects.preferencesEditor.removeSinglePreference(AppConstants.NONCE);
                                    sharedObjects.preferencesEditor.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);
                                    dialog.cancel();
                                    loginStatus1 = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
                                    if (TextUtils.isEmpty(loginStatus1)) {
                                        llLogReg.setVisibility(View.VISIBLE);
                                        rvStaff.setVisibility(View.GONE);
                                    } else if (loginStatus1.equals(AppConstants.STATUS_LOGOUT)) {
                                        llLogReg.setVisibility(View.VISIBLE);
                                        rvStaff.setVisibility(View.GONE);
                                    } else {
                                        llLogReg.setVisibility(View.GONE);
                                        rvStaff.setVisibility(View.VISIBLE);
                                    }
                                }
                            });

                    AlertDialog alert = alertBox.create();
                    alert.show();
                }

                break;
            case R.id.tvnext:
                // The next button is styled as selected and previous as unselected before the
                // bounds check, so the styling changes even when no move happens.
                tvnext.setBackground(getResources().getDrawable(R.drawable.bg_next_selected));
                tvpre.setBackground(getResources().getDrawable(R.drawable.bg_pre_unelected));
                tvpre.setTextColor(getResources().getColor(R.color.appColor));
                tvnext.setTextColor(getResources().getColor(R.color.ColorWhite));
                // With three tenants, position 2 shows the toast and stays put, while position 1
                // advances to 2 and refills every row.
                if (position == list.size() - 1) {
                    AppUtils.ShortToast(getActivity(), "No Next record are available.");
                } else {
                    position++;
                    tvTitle.setText(list.get(position).getName());
                    FirebaseEventManager.getInstance(getContext()).logDirectoryListingEvent(tvTitle.getText().toString());
                    tvType.setText(list.get(position).getType());
                    if (list.get(position).getLocation().equals("")) {
                        tvAddress.setVisibility(View.GONE);
                    } else {
                        tvAddress.setVisibility(View.VISIBLE);
                        tvAddress.setText(list.get(position).getLocation());
                    }
                    if (list.get(position).getPhone().equals("")) {
                        tvPhone.setVisibility(View.GONE);
                    } else {
                        tvPhone.setVisibility(View.VISIBLE);
                        tvPhone.setText(list.get(position).getPhone());
                    }
                    if (list.get(position).getEmail().equals("")) {
                        tvEmail.setVisibility(View.GONE);
                    } else {
                        tvEmail.setVisibility(View.VISIBLE);
                        tvEmail.setText(list.get(position).getEmail());
                    }
                    if (list.get(position).getFacsimile().equals("")) {
                        tvFacsimile.setVisibility(View.GONE);
                    } else {
                        tvFacsimile.setVisibility(View.VISIBLE);
                        tvFacsimile.setText(list.get(position).getFacsimile());
                    }
                    if (list.get(position).getAfterhours().equals("")) {
                        tvTime.setVisibility(View.GONE);
                    } else {
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(list.get(position).getAfterhours());
                    }
                    // Advancing positionstaff with position keeps stafflist on the tenant now
                    // shown, for example 1 to 2 alongside position 1 to 2.
                    positionstaff = positionstaff + 1;
                    stafflist = list.get(positionstaff).getArrStaff();
                    // A new adapter is built for each step instead of changing the old adapter's
                    // data.
                    tenantsStaffAdapter = new TenantsStaffAdapter(getActivity(), stafflist);
                    rvStaff.setAdapter(tenantsStaffAdapter);
                    rvStaff.setNestedScrollingEnabled(false);
                    tenantsStaffAdapter.setOnStaffSelectedListner(this);

                    tenantsStaffAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvpre:
                // Mirrors the next case: previous is styled as selected even when already at the
                // first record.
                tvpre.setBackground(getResources().getDrawable(R.drawable.bg_pre_selected));
                tvnext.setBackground(getResources().getDrawable(R.drawable.bg_next_unelected));
                tvpre.setTextColor(getResources().getColor(R.color.ColorWhite));
                tvnext.setTextColor(getResources().getColor(R.color.appColor));

                // Index 0 is the first tenant, so moving back from it only shows a toast.
                if (position == 0) {
                    AppUtils.ShortToast(getActivity(), "No previous record are available.");
                } else {
                    position--;
                    tvTitle.setText(list.get(position).getName());
                    FirebaseEventManager.getInstance(getContext()).logDirectoryListingEvent(tvTitle.getText().toString());
                    tvType.setText(list.get(position).getType());
                    if (list.get(position).getLocation().equals("")) {
                        tvAddress.setVisibility(View.GONE);
                    } else {
                        tvAddress.setVisibility(View.VISIBLE);
                        tvAddress.setText(list.get(position).getLocation());
                    }
                    if (list.get(position).getPhone().equals("")) {
                        tvPhone.setVisibility(View.GONE);
                    } else {
                        tvPhone.setVisibility(View.VISIBLE);
                        tvPhone.setText(list.get(position).getPhone());
                    }
                    if (list.get(position).getEmail().equals("")) {
                        tvEmail.setVisibility(View.GONE);
                    } else {
                        tvEmail.setVisibility(View.VISIBLE);
                        tvEmail.setText(list.get(position).getEmail());
                    }
                    if (list.get(position).getFacsimile().equals("")) {
                        tvFacsimile.setVisibility(View.GONE);
                    } else {
                        tvFacsimile.setVisibility(View.VISIBLE);
                        tvFacsimile.setText(list.get(position).getFacsimile());
                    }
                    if (list.get(position).getAfterhours().equals("")) {
                        tvTime.setVisibility(View.GONE);
                    } else {
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(list.get(position).getAfterhours());
                    }
                    if (list.get(position).getFacsimile().equals("")) {
                        tvFacsimile.setVisibility(View.GONE);
                    } else {
                        tvFacsimile.setVisibility(View.VISIBLE);
                        tvFacsimile.setText(list.get(position).getFacsimile());
                    }
                    if (list.get(position).getAfterhours().equals("")) {
                        tvTime.setVisibility(View.GONE);
                    } else {
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(list.get(position).getAfterhours());
                    }

                    // positionstaff steps back together with position so that the staff list
                    // matches the tenant now shown.
                    positionstaff = positionstaff - 1;
                    stafflist = list.get(positionstaff).getArrStaff();
                    tenantsStaffAdapter = new TenantsStaffAdapter(getActivity(), stafflist);
                    rvStaff.setAdapter(tenantsStaffAdapter);
                    rvStaff.setNestedScrollingEnabled(false);
                    tenantsStaffAdapter.setOnStaffSelectedListner(this);

                    tenantsStaffAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.tvProduct:
                AppUtils.ShortToast(getActivity(), "Coming Soon.");
                break;
            case R.id.tvRegister:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            case R.id.tvLogin:
                sharedObjects.setCode(LOGIN_CODE);
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), LOGIN_CODE);
                break;
        }
    }

    /**
     * If a fragment of the same class is already on the back stack, this returns to that entry and
     * drops the new instance. Otherwise it adds the fragment into fl_container and hides this one
     * instead of replacing it, so this fragment's views and state remain. The transaction is
     * recorded under the class name.
     */
    private void loadFragment(Fragment fragment) {
        // load fragment
        String backStateName = fragment.getClass().getName();
        FragmentManager manager = getActivity().getSupportFragmentManager();
        // Flag 0 pops only the entries above the named one, leaving it on top; false means no
        // entry has that name.
        boolean fragmentPopped = manager.popBackStackImmediate(backStateName, 0);
        if (!fragmentPopped) {
            //fragment not in back stack, create it.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(R.id.fl_container, fragment, null);
            ft.hide(TenantsDetailsFragment.this);
            ft.addToBackStack(backStateName);
            ft.commit();
        }
    }

    /**
     * Here position is the staff index within stafflist, not the tenant index held in the field of
     * the same name.
     */
    @Override
    public void onStaffSelected(int position, TenantsBean bean) {
        loadFragment(StaffDetailsFragment.newInstance(stafflist, position));
    }
}
