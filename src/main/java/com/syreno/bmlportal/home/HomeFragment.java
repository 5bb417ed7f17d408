package com.syreno.bmlportal.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syreno.bmlportal.FirebaseEventManager;
import com.syreno.bmlportal.R;
import com.syreno.bmlportal.databinding.LayoutHomeFeaturedButtonBinding;
import com.syreno.bmlportal.databinding.LayoutHomeQuickLinkBinding;
import com.syreno.bmlportal.home.login.LoginActivity;
import com.syreno.bmlportal.news.NewsFragment;
import com.syreno.bmlportal.retrofit.GetBannersResponse;
import com.syreno.bmlportal.retrofit.GetButtonsResponse;
import com.syreno.bmlportal.retrofit.RestClient;
import com.syreno.bmlportal.utils.AppConstants;
import com.syreno.bmlportal.utils.SharedObjects;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonElement;
import com.onesignal.OneSignal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen that builds the hero, featured, quick-link and banner views from server responses.
 * Throughout, the user counts as logged out when STATUS is empty or equals STATUS_LOGOUT, and any
 * other value counts as logged in.
 */
public class HomeFragment extends Fragment {

    /**
     * This is the request code for every login launched from the option button and the
     * login-required buttons. onActivityResult reacts only to this code.
     */
    private static final int LOGIN_REQUEST_CODE = 1001;

    @BindView(R.id.ivDrawer)
    ImageView ivDrawer;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivLock)
    ImageView ivLock;
    @BindView(R.id.ivOptionBtn)
    ImageView ivOptionBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bannerImageView)
    ImageView bannerImageView;

    @BindView(R.id.heroImageBgView)
    FrameLayout heroImageBgView;
    @BindView(R.id.heroDescriptionView)
    TextView heroDescriptionView;
    @BindView(R.id.heroTitleView)
    TextView heroTitleView;
    @BindView(R.id.heroImageView)
    ImageView heroImageView;
    @BindView(R.id.heroLayout)
    LinearLayout heroLayout;
    @BindView(R.id.quickLinkListLayout)
    GridLayout quickLinkListLayout;
    @BindView(R.id.featuredButtonListLayout)
    GridLayout featuredButtonListLayout;

    Unbinder unbinder;

    public static ProgressDialog progressDialog;
    Context mContext;
    SharedObjects sharedObjects;
    String loginStatus, categories_exclude;

    private LayoutHomeFeaturedButtonBinding bulletinsButtonBinding;
    private LayoutHomeQuickLinkBinding newsButtonBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // The binding must come before any bound view is used below. The unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, v);

        mContext = getActivity();
        sharedObjects = new SharedObjects(getActivity());

        // The status is read once here to choose the news filter and the top lock, and later
        // handlers read it again.
        loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);

        // categories_exclude is set only here and is used only by the news badge request. The
        // logged-out list has one more id than the logged-in list. A later login or logout does
        // not change it until the view is created again.
        if (TextUtils.isEmpty(loginStatus)) {
            categories_exclude = "29,35,49";
            ivLock.setVisibility(View.VISIBLE);
        } else {
            if (loginStatus.equals(AppConstants.STATUS_LOGOUT)) {
                categories_exclude = "29,35,49";
                ivLock.setVisibility(View.VISIBLE);
            } else {
                categories_exclude = "29,35";
                ivLock.setVisibility(View.GONE);
            }
        }

        // The dialog must exist before either badge method calls progressDialog.show(). Both badge
        // methods can run from the button callback started just below.
        ProgressDialogSetup();
        getAppBanners();
        getAppButtons();
        sendOneSignalTag();

        // Button views are added only by the asynchronous buttons callback, and that cannot run
        // before this method returns on the main thread. So on first creation this pass finds no
        // tagged buttons, and loadFeaturedButtons sets the lock state for each new button itself.
        toggleLockIcons();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("HomeFragment", "onResume");

        // Re-check lock icons each time the Fragment is shown again,
        // in case the user logged in.
        toggleLockIcons();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("HomeFragment", "onActivityResult");
        Log.d("HomeFragment", "ResultCode: " + resultCode);
        Log.d("HomeFragment", "requestCode: " + requestCode);

        // Only LOGIN_REQUEST_CODE is handled. The fresh-news login uses AppConstants.FRESHNEWS, so
        // its result only reaches the else branch and is logged.
        if (requestCode == LOGIN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Log.d("HomeFragment",
                        "onActivityResult: isLoggedIn = " +
                                data.getBooleanExtra("isLoggedIn", false));
                // Refresh the stored login state
                loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
                Log.d("HomeFragment", "Updated login status: " + loginStatus);

                // onResume runs after this callback and calls toggleLockIcons again.
                toggleLockIcons();

            } else {
                Log.d("HomeFragment", "onActivityResult: resultCode or data is null");
            }
        } else {
            Log.d("HomeFragment", "LOGIN_REQUEST_CODE not set");
        }
    }

    /**
     * Iterates over the views in featuredButtonListLayout and toggles
     * the lockContainer visibility based on the btn's loginRequired flag,
     * then refreshes the bulletins and news badges.
     */
    public void toggleLockIcons() {
        // This local shadows the field, so the pass always reads the current preference.
        String loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
        Log.d("HomeFragment", "toggleLockIcons Start");

        for (int i = 0; i < featuredButtonListLayout.getChildCount(); i++) {
            View childView = featuredButtonListLayout.getChildAt(i);
            // The tag is the ButtonItem stored when the view was built. Untagged children are
            // skipped, and a tagged child must hold a ButtonItem for the cast to succeed.
            GetButtonsResponse.ButtonItem item = (GetButtonsResponse.ButtonItem) childView.getTag();

            if (item != null) {
                // Only handle the lock if this btn requires login
                if ("true".equals(item.getLoginRequired())) {
                    View lockContainer = childView.findViewById(R.id.lockContainer);
                    if (lockContainer != null) {
                        if (TextUtils.isEmpty(loginStatus) || AppConstants.STATUS_LOGOUT.equals(loginStatus)) {
                            Log.d("HomeFragment", "toggleLockIcons Show");
                            // Not logged in OR explicitly logged out => show lock
                            lockContainer.setVisibility(View.VISIBLE);
                        } else {
                            Log.d("HomeFragment", "toggleLockIcons Hide");
                            // Some other non-empty loginStatus => hide lock
                            lockContainer.setVisibility(View.GONE);
                        }
                    }
                }

                // The badge is keyed by a case-insensitive title match, not by an id. It updates
                // the stored bulletins binding, not this child.
                if(item.getTitle().equalsIgnoreCase("Market Bulletins")) {
                    getAndShowBulletinsBadge();
                }
            }
        }

        // Refresh the News badge among the quick links
        for (int i = 0; i < quickLinkListLayout.getChildCount(); i++) {
            View childView = quickLinkListLayout.getChildAt(i);
            GetButtonsResponse.ButtonItem item = (GetButtonsResponse.ButtonItem) childView.getTag();
            if(item.getTitle().equalsIgnoreCase("News")) {
                getAndShowNewsBadge();
            }
        }
    }


    public void ProgressDialogSetup() {

        // A new dialog is built on every onCreateView and stored in the static field, so the field
        // holds the dialog of the most recently created view. It cannot be cancelled by the user
        // and is dismissed only by the badge callbacks.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound view fields must not be used.
        unbinder.unbind();
    }

    private void loadFragment(Fragment fragment) {
        // The class name is the back-stack tag, so each fragment class has at most one entry.
        // popBackStackImmediate with flags 0 pops back to that entry and keeps it; the passed
        // instance is then discarded.
        String backStateName = fragment.getClass().getName();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        boolean fragmentPopped = fm.popBackStackImmediate(backStateName, 0);
        if (!fragmentPopped) { //fragment not in back stack, create it.
            FragmentTransaction transaction = fm.beginTransaction();
            // add and hide, rather than replace, keep this fragment's views and state while the
            // other fragment is shown.
            transaction.add(R.id.fl_container, fragment, null);
            transaction.hide(HomeFragment.this);
            transaction.addToBackStack(backStateName);
            transaction.commit();
        }
    }

    @OnClick({R.id.ivDrawer, R.id.ivOptionBtn, R.id.llInduction, R.id.llFreshNews})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDrawer:
                // This relies on the static finalDrawer being set by HomePageActivity.
                if (HomePageActivity.finalDrawer.isDrawerVisible(Gravity.START)) {
                    HomePageActivity.finalDrawer.closeDrawer(Gravity.START);
                } else {
                    HomePageActivity.finalDrawer.openDrawer(Gravity.START);
                }
                break;

            case R.id.ivOptionBtn: {
                loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
                if (!TextUtils.isEmpty(loginStatus) && !loginStatus.equals(AppConstants.STATUS_LOGOUT)) {

                    Log.d("HomeFragment", "ivOptionBtn Logged In");

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle("You are already logged in");
                    builder.setMessage("Are you sure you want to logout?").setCancelable(false).setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //  Action for 'Cancel' Button
                            dialog.cancel();
                        }
                    }).setPositiveButton(mContext.getString(R.string.logout), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //  Action for 'Logout' Button

                            sharedObjects.preferencesEditor.removeSinglePreference(AppConstants.NONCE);
                            sharedObjects.preferencesEditor.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);

                            ivLock.setVisibility(View.VISIBLE);
                            toggleLockIcons();
                            dialog.cancel();

                        }
                    });
                    //Creating dialog box
                    AlertDialog alert = builder.create();
                    alert.show();


                } else {

                    Log.d("HomeFragment", "ivOptionBtn Logged Out");
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivityForResult(intent, LOGIN_REQUEST_CODE);
                }
            }
            break;

            case R.id.llInduction:
                Intent intent1 = new Intent(getActivity(), HealthActivity.class);
                intent1.putExtra("url", "https://www.userlogin.com.au/syreno/login.php");
                intent1.putExtra("title", "Inductions");
                startActivity(intent1);
                break;

            case R.id.llFreshNews:
                loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);

                if (TextUtils.isEmpty(loginStatus)) {
                    ivLock.setVisibility(View.VISIBLE);
                    sharedObjects.setCode(AppConstants.FRESHNEWS);
                    // The fresh-news login uses AppConstants.FRESHNEWS as its request code and
                    // records it in sharedObjects before starting.
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), AppConstants.FRESHNEWS);
                } else {
                    if (loginStatus.equals(AppConstants.STATUS_LOGOUT)) {
                        ivLock.setVisibility(View.VISIBLE);
                        sharedObjects.setCode(AppConstants.FRESHNEWS);
                        startActivityForResult(new Intent(getActivity(), LoginActivity.class), AppConstants.FRESHNEWS);
                    } else {
                        ivLock.setVisibility(View.GONE);

                        loadFragment(new NewsFragment());
                        sharedObjects.preferencesEditor.setBoolean("IsFreshnews", true);
                        // This break leaves the switch from the logged-in branch; the break below
                        // covers the two login branches.
                        break;
                    }
                }
                break;
        }
    }

    /**
     * --------------------------------------
     * Buttons Section
     * --------------------------------------
     * Retrieves the app buttons via Retrofit.
     */
    private void getAppButtons() {
        // Buttons are loaded only on an HTTP success with a non-null body and a success flag. A
        // failure only logs, and the grids keep their previous contents.
        Call<GetButtonsResponse> call = RestClient.get2().getAppButtons();
        call.enqueue(new Callback<GetButtonsResponse>() {
            @Override
            public void onResponse(Call<GetButtonsResponse> call,
                                   Response<GetButtonsResponse> response) {
                // The screen may have been left, and its views unbound, while the request was
                // under way.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    GetButtonsResponse res = response.body();
                    if (res.isSuccess()) {
                        loadButtons(res.getItems());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetButtonsResponse> call, Throwable t) {
                Log.e("AppButtons", "Failed to fetch buttons: " + t.getMessage());
            }
        });
    }

    public void sendOneSignalTag() {
        // The trigger value is sent as a string. It is read back only for logging.
        String APP_VERSION_KEY = "app_version_android";
        String APP_VERSION_VALUE = "29";

        OneSignal.addTrigger(APP_VERSION_KEY, APP_VERSION_VALUE);

        Log.d("OneSignalTrigger", "OneSignal Trigger saved!");

        Object value = OneSignal.getTriggerValueForKey(APP_VERSION_KEY);
        Log.d("OneSignalTrigger", String.valueOf(value));
    }

    /**
     * Splits the items into hero, featured and quick-link groups
     * and lays out each group.
     */
    private void loadButtons(List<GetButtonsResponse.ButtonItem> items) {
        // A null list leaves the current views as they are. An empty list hides the hero and
        // clears both grids.
        if (items == null) return;

        List<GetButtonsResponse.ButtonItem> hero = new ArrayList<>();
        List<GetButtonsResponse.ButtonItem> featured = new ArrayList<>();
        List<GetButtonsResponse.ButtonItem> quickLinks = new ArrayList<>();

        for (GetButtonsResponse.ButtonItem item : items) {
            // Unknown categories are dropped, and order within each group follows the server
            // order. A null category throws from the String switch.
            switch (item.getCategory()) {
                case "hero":
                    hero.add(item);
                    break;
                case "featured":
                    featured.add(item);
                    break;
                case "quick_links":
                    quickLinks.add(item);
                    break;
            }
        }

        loadHeroButton(hero);
        loadFeaturedButtons(featured);
        loadQuickLinkButtons(quickLinks);
    }

    private void loadHeroButton(List<GetButtonsResponse.ButtonItem> items) {
        if (items == null || items.isEmpty()) {
            heroLayout.setVisibility(View.GONE);
        } else {
            // Only the first hero item is shown, and the rest are ignored.
            GetButtonsResponse.ButtonItem bi = items.get(0);

            // Make hero visible
            heroLayout.setVisibility(View.VISIBLE);

            // Set background color if valid
            try {
                // An unparsable or missing colour is ignored, and the previous background stays.
                heroLayout.setBackgroundColor(Color.parseColor(bi.getColour()));
            } catch (Exception ignored) {
            }

            // Set texts
            heroTitleView.setText(bi.getTitle());
            heroDescriptionView.setText(bi.getDescription());

            // Load icon
            Glide.with(getContext())
                    .load(bi.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(heroImageView);

            // Tint the hero image with the button colour
            try {
                heroImageView.setColorFilter(Color.parseColor(bi.getColour()));
            } catch (Exception ignored) {
            }

            // Hero click
            heroLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickButton(bi);
                }
            });
        }
    }

    private void loadFeaturedButtons(List<GetButtonsResponse.ButtonItem> items) {
        // Old views are removed first so a reload does not duplicate buttons. An empty or null
        // list leaves the grid empty.
        featuredButtonListLayout.removeAllViews();
        if (items == null || items.isEmpty()) return;

        int screenWidth = getScreenWidth();

        // Four buttons per row
        int itemWidth = screenWidth / 4;

        for (GetButtonsResponse.ButtonItem item : items) {
            LayoutHomeFeaturedButtonBinding binding =
                    LayoutHomeFeaturedButtonBinding.inflate(LayoutInflater.from(getContext()));

            // Force the root to have width = screenWidth/4
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.rootLayout.setLayoutParams(lp);

            // Add to row
            featuredButtonListLayout.addView(binding.getRoot());

            // Store reference for later
            binding.getRoot().setTag(item);

            binding.text1.setText(item.getTitle());

            // With a null or empty icon, nothing is loaded and no tint is applied.
            if ( item.getIcon() != null && !item.getIcon().isEmpty()) {
                Glide.with(getContext())
                        .load(item.getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                return false; // Allow error handling to proceed
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Set image color to white after the image is successfully loaded
                                binding.image1.setColorFilter(Color.WHITE);
                                return false; // Allow resource readying to proceed
                            }
                        })
                        .into(binding.image1);
            }

            // bgImageView -> set background fill colour
            try {
                // A background that is not a GradientDrawable, or an unparsable colour, is caught
                // here, and the default fill stays.
                GradientDrawable gradDrawable = (GradientDrawable) binding.bgImageView.getBackground();
                gradDrawable.setColor(Color.parseColor(item.getColour()));
            } catch (Exception ignored) {
            }

            String loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);

            // Show or hide the lock if the user is not logged in
            if ("true".equals(item.getLoginRequired())) {
                if (TextUtils.isEmpty(loginStatus) || AppConstants.STATUS_LOGOUT.equals(loginStatus)) {
                    binding.lockContainer.setVisibility(View.VISIBLE);
                    Log.d("LoginRequired", "Showing lock for: " + item.getTitle());
                } else {
                    binding.lockContainer.setVisibility(View.GONE);
                    Log.d("LoginStatus", "User is logged in, hiding lock for: " + loginStatus);
                }
            } else {
                binding.lockContainer.setVisibility(View.GONE);
                Log.d("LoginRequired", "Hiding lock for: " + item.getTitle());
            }

            // Setup click
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If login required but user not logged in => go to LoginActivity
                    String status = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);

                    if ("true".equals(item.getLoginRequired())) {
                        if (TextUtils.isEmpty(status) || AppConstants.STATUS_LOGOUT.equals(status)) {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            startActivityForResult(intent, LOGIN_REQUEST_CODE);
                            return;
                        }
                    }

                    // Otherwise, process the button action
                    onClickButton(item);

                    // The action runs before the badge is cleared, and a button that redirected to
                    // login returns early and keeps its badge.
                    if(item.getTitle().equalsIgnoreCase("Market Bulletins")) {
                        clearUnreadBulletinsBadge();
                    }
                }
            });

            // If several items match, the last one keeps the binding. The badge count is requested
            // as soon as the button is built.
            if(item.getTitle().equalsIgnoreCase("Market Bulletins")) {
                bulletinsButtonBinding = binding;
                getAndShowBulletinsBadge();
            }
        }
    }

    private void loadQuickLinkButtons(List<GetButtonsResponse.ButtonItem> items) {
        quickLinkListLayout.removeAllViews();
        if (items == null || items.isEmpty()) return;

        int screenWidth = getScreenWidth();

        int itemWidth = screenWidth / 4;

        for (GetButtonsResponse.ButtonItem item : items) {
            LayoutHomeQuickLinkBinding binding =
                    LayoutHomeQuickLinkBinding.inflate(LayoutInflater.from(getContext()));

            // Force the root to have width = screenWidth/4
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.rootLayout.setLayoutParams(lp);

            // Add to row
            quickLinkListLayout.addView(binding.getRoot());

            // Store reference for later
            binding.getRoot().setTag(item);

            binding.text1.setText(item.getTitle());

            if ( item.getIcon() != null && !item.getIcon().isEmpty()) {
                Glide.with(getContext()).load(item.getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                return false; // Allow error handling to proceed
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Tint the image with the button colour after it is successfully loaded
                                try {
                                    binding.image1.setColorFilter(Color.parseColor(item.getColour()));
                                } catch (Exception ignored) {
                                }
                                return false; // Allow resource readying to proceed
                            }
                        })
                        .into(binding.image1);
            }

            try {
                GradientDrawable gradDrawable = (GradientDrawable) binding.bgImageView.getBackground();
                // Outline in the button colour
                gradDrawable.setStroke(3, Color.parseColor(item.getColour()));

            } catch (Exception ignored) {
            }

            // Setup click
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If login required but user not logged in => go to LoginActivity
                    loginStatus = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
                    if ("true".equals(item.getLoginRequired())) {
                        if (TextUtils.isEmpty(loginStatus) || AppConstants.STATUS_LOGOUT.equals(loginStatus)) {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            startActivityForResult(intent, LOGIN_REQUEST_CODE);
                            return;
                        }
                    }

                    // Otherwise, process the button action
                    onClickButton(item);

                    if(item.getTitle().equalsIgnoreCase("News")) {
                        clearUnreadNewsBadge();
                    }
                }
            });

            if(item.getTitle().equalsIgnoreCase("News")) {
                newsButtonBinding = binding;
                getAndShowNewsBadge();
            }
        }
    }

    /**
     * Utility to get screen width.
     */
    private int getScreenWidth() {

        // When detached this returns 0, so every button width becomes 0.
        if(getActivity() == null) {
            return 0;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Click handler for each button.
     * Performs the action based on the target: web or app.
     */
    private void onClickButton(GetButtonsResponse.ButtonItem item) {
        if (item == null) return;
        Log.d("URL", String.valueOf(item.getAction()));

        // Check target to see if we need to go to a webpage or an in-app screen
        if (item.getTarget().equalsIgnoreCase("web")) {
            // Cognito forms open in an external browser
            String url = item.getAction();
            Log.d(" ITEM URL", String.valueOf(url));
            // URLs containing this host string open in whatever app handles ACTION_VIEW. All other
            // web URLs open in HealthActivity with the item title. A missing or empty URL opens
            // nothing.
            if (TextUtils.isEmpty(url) || url.contains("cognitoforms.com")) {

                if (url != null && !url.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    // Handle the case where the URL is null or empty
                    Log.d("URL", "URL is null or empty");
                }
            } else {
                // Any other page opens in HealthActivity
                Intent intent = new Intent(getActivity(), HealthActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", item.getTitle());
                startActivity(intent);
            }
        } else if (item.getTarget().equalsIgnoreCase("app")) {
            // If it's an in-app menu item ID, open the corresponding fragment
            if (getActivity() instanceof HomePageActivity) {
                try {
                    // appTag must be a decimal integer, since a non-numeric tag is silently
                    // ignored. Nothing happens when the host is not a HomePageActivity.
                    int menuId = Integer.parseInt(item.getAppTag());
                    ((HomePageActivity) getActivity()).openMenuItem(menuId);
                } catch (NumberFormatException e) {
                }
            }
        }

        // Log the button event
        FirebaseEventManager.getInstance(getContext()).logDynamicButtonEvent(item.getTitle());
    }

    /**
     * INVISIBLE keeps the badge's space in the layout. The stored last-seen date is not changed
     * here.
     */
    public void clearUnreadBulletinsBadge() {

        if (bulletinsButtonBinding == null) {
            return;
        }

        // Set badge visibility to INVISIBLE.
        bulletinsButtonBinding.badge.setVisibility(View.INVISIBLE);
    }

    private void getAndShowBulletinsBadge() {

        // Wait until the binding for the bulletins button is initialized.
        if (bulletinsButtonBinding == null) {
            return;
        }

        String status = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
        // If the user is not logged in, hide the badge.
        if (TextUtils.isEmpty(status) || AppConstants.STATUS_LOGOUT.equals(status)) {
            bulletinsButtonBinding.badge.setVisibility(View.GONE);
            return;
        }

        // Retrieve the last seen date (in milliseconds) from shared preferences.
        final long lastSeenDate = sharedObjects.getLastSeenBulletinsDate();

        // No stored date: hide the badge without counting.
        if (lastSeenDate == 0) {
            bulletinsButtonBinding.badge.setVisibility(View.INVISIBLE);
            return;
        }

        // Show progress dialog.
        progressDialog.show();

        // Fetch the market bulletins.
        Call<JsonElement> call = RestClient.post2().getMarketBulletins();

        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                int unreadCount = 0;
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonResp = new JSONObject(response.body().toString());

                        // getString coerces a boolean to its string form, so this accepts both
                        // "true" and true. The news badge uses getBoolean instead, which accepts a
                        // boolean or a "true"/"false" string.
                        if (jsonResp.getString("success").equals("true")) {
                            JSONArray jsonArrayItems = jsonResp.getJSONArray("items");

                            if (jsonArrayItems.length() > 0) {
                                for (int i = 0; i < jsonArrayItems.length(); i++) {
                                    JSONObject obj = jsonArrayItems.getJSONObject(i);
                                    String bulletinDateStr = obj.getString("date");

                                    // Parse bulletin date string into a Date object.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    long bulletinTime = 0;
                                    try {
                                        Date date = sdf.parse(bulletinDateStr);
                                        if (date != null) {
                                            bulletinTime = date.getTime();
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    // If the bulletin's date is later than the last seen date, count it as unread.
                                    if (lastSeenDate < bulletinTime) {
                                        unreadCount++;
                                    }
                                }
                            }
                        }
                    }
                    // If the response is not successful, unreadCount remains 0.
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Update the badge on the bulletins button based on the unread count.
                if (unreadCount > 0) {
                    bulletinsButtonBinding.badge.setVisibility(View.VISIBLE);
                    // Cap the display at "10+".
                    if (unreadCount < 10) {
                        bulletinsButtonBinding.badge.setText(String.valueOf(unreadCount));
                    } else {
                        bulletinsButtonBinding.badge.setText("10+");
                    }
                } else {
                    bulletinsButtonBinding.badge.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure hides the badge instead of keeping an old count.
                progressDialog.dismiss();
                bulletinsButtonBinding.badge.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void clearUnreadNewsBadge() {

        if(newsButtonBinding == null) {
            return;
        }

        newsButtonBinding.badge.setVisibility(View.INVISIBLE);
    }

    private void getAndShowNewsBadge() {

        // Wait until the binding for the news button is initialized.
        if(newsButtonBinding == null) {
            return;
        }

        String status = sharedObjects.preferencesEditor.getPreference(AppConstants.STATUS);
        // If the user is not logged in, hide the badge.
        if (TextUtils.isEmpty(status) || AppConstants.STATUS_LOGOUT.equals(status)) {
            newsButtonBinding.badge.setVisibility(View.GONE);
            return;
        }

        // Retrieve the last seen date (in milliseconds) from shared preferences.
        final long lastSeenDate = sharedObjects.getLastSeenNewsDate();

        // No stored date: hide the badge without counting.
        if (lastSeenDate == 0) {
            newsButtonBinding.badge.setVisibility(View.INVISIBLE);
            return;
        }

        // Show progress dialog.
        progressDialog.show();

        // Fetch the news with the categories_exclude filter.
        Call<JsonElement> call = RestClient.post().getAllNews(categories_exclude, 11);

        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                int unreadCount = 0;

                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonResp = new JSONObject(response.body().toString());
                        // 'success' is expected to be returned as a boolean here.
                        if (jsonResp.has("success") && jsonResp.getBoolean("success")) {
                            // News entries are under the key "items".
                            JSONArray jsonArrayItems = jsonResp.getJSONArray("items");
                            if (jsonArrayItems.length() > 0) {
                                for (int i = 0; i < jsonArrayItems.length(); i++) {
                                    JSONObject obj = jsonArrayItems.getJSONObject(i);
                                    String newsDateStr = obj.getString("date");
                                    // Parse the date string into a Date object.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    long newsTime = 0;
                                    try {
                                        Date date = sdf.parse(newsDateStr);
                                        if (date != null) {
                                            newsTime = date.getTime();
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // If a news item is newer than the last seen news date, count it as unread.
                                    if (lastSeenDate < newsTime) {
                                        unreadCount++;
                                    }
                                }
                            }
                        }
                    }
                    // If the call was not successful, unreadCount remains 0.
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Update the badge on the news button based on the count.
                if (unreadCount > 0) {
                    newsButtonBinding.badge.setVisibility(View.VISIBLE);
                    // Cap the display at "10+".
                    newsButtonBinding.badge.setText(unreadCount < 10 ? String.valueOf(unreadCount) : "10+");
                } else {
                    newsButtonBinding.badge.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressDialog.dismiss();
                newsButtonBinding.badge.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * --------------------------------------
     * Banners Section
     * --------------------------------------
     * Retrieves the app promotional banners via Retrofit.
     */
    private void getAppBanners() {
        Call<GetBannersResponse> call = RestClient.get2().getAppPromotions();
        call.enqueue(new Callback<GetBannersResponse>() {
            @Override
            public void onResponse(Call<GetBannersResponse> call,
                                   Response<GetBannersResponse> response) {
                // A failed or unsuccessful banner request leaves the banner view unchanged, and
                // so does an answer that comes after the screen was left.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    GetBannersResponse bannersResponse = response.body();
                    if (bannersResponse.isSuccess()) {
                        loadBanners(bannersResponse.getItems());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetBannersResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Loads the banners returned from the API.
     * Picks the first available banner image and sets it to bannerImageView.
     */
    private void loadBanners(List<GetBannersResponse.BannerItem> items) {
        if (items == null || items.isEmpty()) {
            // No banners available, hide the view
            bannerImageView.setVisibility(View.GONE);
            return;
        }

        // Use the first available banner
        GetBannersResponse.BannerItem firstBanner = items.get(0);
        // Only the first banner is used. A null or empty image address hides the view.
        if (firstBanner == null || firstBanner.getBanner() == null || firstBanner.getBanner().isEmpty()) {
            bannerImageView.setVisibility(View.GONE);
            return;
        }

        // Make the banner visible and load the image using Glide
        bannerImageView.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(firstBanner.getBanner())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(bannerImageView);

        // Open the banner's action when tapped
        bannerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The banner's action is passed to HealthActivity as the url extra.
                Intent intent = new Intent(getActivity(), HealthActivity.class);
                intent.putExtra("url", firstBanner.getAction());
                intent.putExtra("title", firstBanner.getTitle());
                startActivity(intent);
            }
        });
    }
}
