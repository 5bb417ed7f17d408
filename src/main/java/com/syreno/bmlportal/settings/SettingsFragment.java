/*
 * Shows the settings screen: a switch that turns push notifications on or off through OneSignal
 * and stores the choice as the NOTIFICATION preference, a row that opens AboutusFragment, and
 * toolbar buttons for the drawer and for login or logout. onCreateView binds the views, reads the
 * login status, and sets the switch from the stored preference before attaching its listener.
 * onViewClicked handles taps on the toolbar buttons and on the about row. onDestroyView clears the
 * bindings, so no bound view may be used after it.
 */
package com.syreno.bmlportal.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syreno.bmlportal.R;
import com.syreno.bmlportal.home.HomeFragment;
import com.syreno.bmlportal.home.HomePageActivity;
import com.syreno.bmlportal.home.login.LoginActivity;
import com.syreno.bmlportal.utils.AppConstants;
import com.syreno.bmlportal.utils.SharedObjects;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onesignal.OneSignal;

public class SettingsFragment extends Fragment {
    @BindView(R.id.ivDrawer)
    ImageView ivDrawer;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivOptionBtn)
    ImageView ivOptionBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtpushnotify)
    TextView txtpushnotify;
    @BindView(R.id.pushswitch)
    Switch pushswitch;
    @BindView(R.id.linpush)
    LinearLayout linpush;
    @BindView(R.id.aboutus)
    TextView aboutus;
    @BindView(R.id.imgabouterrow)
    ImageView imgabouterrow;
    @BindView(R.id.linabout)
    LinearLayout linabout;
    Unbinder unbinder;
    String loginStatus;
    SharedObjects sharedObjects;
    /**
     * Stays false until the switch is first turned on in this fragment instance; it is never reset
     * to false.
     */
    private boolean activityStarted = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Must run before any bound field is touched; every line below uses one.
        unbinder = ButterKnife.bind(this, view);
        tvToolbarTitle.setText(getString(R.string.settings));
        sharedObjects = new SharedObjects(getActivity());
        loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
        // Setting the checked state before the listener is attached keeps this starting value from
        // calling OneSignal or rewriting the preference.
        pushswitch.setChecked(sharedObjects.preferencesEditor.getBoolean("NOTIFICATION"));
        pushswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Push is re-enabled on every turn-on. The first turn-on only sets
                    // activityStarted and saves true. A later turn-on, while the host's intent
                    // carries FLAG_ACTIVITY_REORDER_TO_FRONT, saves true and finishes the host
                    // activity instead.
                    OneSignal.disablePush(false);
                    // if false -> enable push notifications & in-app alerts
                    if (activityStarted && getActivity().getIntent() != null &&
                            (getActivity().getIntent().getFlags() &
                                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
                        sharedObjects.preferencesEditor.setBoolean("NOTIFICATION", true);
                        getActivity().finish();
                        return;
                    }
                    activityStarted = true;
                    sharedObjects.preferencesEditor.setBoolean("NOTIFICATION", true);
                } else {
                    // Turning the switch off stops push and saves false, but leaves
                    // activityStarted as it was.
                    OneSignal.disablePush(true);
                    sharedObjects.preferencesEditor.setBoolean("NOTIFICATION", false);
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding removes the click listeners, but the checked-change listener set in
        // onCreateView stays on the switch.
        unbinder.unbind();
    }

    /**
     * pushswitch is wired here too, but no case matches its id, so its state changes are handled
     * only by the checked-change listener.
     */
    @OnClick({R.id.ivDrawer, R.id.ivOptionBtn,R.id.pushswitch,R.id.linabout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDrawer:
                HomePageActivity.finalDrawer.openDrawer(Gravity.START);
                break;
            case R.id.ivOptionBtn:
                loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
                // The same rule as the about page applies: a non-empty status other than
                // STATUS_LOGOUT means logged in, and anything else opens the login screen.
                if (!TextUtils.isEmpty(loginStatus) && !loginStatus.equals(AppConstants.STATUS_LOGOUT)) {
                    AlertDialog.Builder alertJob = new AlertDialog.Builder(getActivity());
                    alertJob.setIcon(R.mipmap.ic_launcher);
                    alertJob.setTitle("You are already logged in");
                    alertJob.setMessage("Are you sure you want to logout?").setCancelable(false)
                            .setNegativeButton(getActivity().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // if this button is clicked, just close
                                    // the dialog box and do nothing
                                    dialog.cancel();
                                }
                            })
                            .setPositiveButton(getActivity().getString(R.string.logout), new DialogInterface.OnClickListener() {
                                // Clears NONCE and stores STATUS_LOGOUT, then resets the bottom
                                // navigation to home and loads HomeFragment only while a host
                                // activity is attached.
                                public void onClick(DialogInterface dialog, int id) {
                                    // log out and go back to the home page
                                    sharedObjects.preferencesEditor.removeSinglePreference(AppConstants.NONCE);
                                    sharedObjects.preferencesEditor.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);
                                    HomePageActivity activity = (HomePageActivity) getActivity();
                                    if (activity != null) {
                                        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
                                        navigation.setSelectedItemId(R.id.navigation_home);
                                        activity.loadFragment(new HomeFragment());
                                    }
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alertDialogJob = alertJob.create();

                    // show alert
                    alertDialogJob.show();
                } else {
                    Log.d("SettingsFragment", "ivOptionBtn Logged Out");
                    Intent i = new Intent(getContext(), LoginActivity.class);
                    // The result comes back through onActivityResult with LOGIN_REQUEST_CODE.
                    startActivityForResult(i, AppConstants.LOGIN_REQUEST_CODE);
                }
                break;

            case R.id.linabout:
                // The cast assumes the host is a HomePageActivity; a fresh AboutusFragment is
                // created on every tap.
                HomePageActivity activity = (HomePageActivity) getActivity();
                activity.loadFragment(new AboutusFragment());
                break;
        }
    }
}
