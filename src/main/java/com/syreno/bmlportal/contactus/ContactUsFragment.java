/*
 * Collects a name, an email and a message, rejects the form if any of them is blank, and posts
 * them through RestClient. A reply whose JSON has success set to true opens
 * ContactUsSuccessActivity, and every other outcome shows a generic toast. Views are bound in
 * onCreateView and released in onDestroyView through the Unbinder. The drawer and option buttons
 * hand control back to HomePageActivity.
 */
package com.syreno.bmlportal.contactus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syreno.bmlportal.FirebaseEventManager;
import com.syreno.bmlportal.R;
import com.syreno.bmlportal.home.HomePageActivity;
import com.syreno.bmlportal.retrofit.RestClient;
import com.syreno.bmlportal.utils.AppUtils;
import com.google.gson.JsonElement;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The contact form: posts name, email and message to the portal, then opens the success screen.
 */
public class ContactUsFragment extends Fragment {

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtMessage)
    EditText edtMessage;
    /**
     * Set in onCreateView and used once in onDestroyView; the bound view fields are null after
     * that.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvToolbarTitle.setText(getString(R.string.contact_us));
        // Logged every time the view is created, so each return to this screen counts as another
        // page view.
        FirebaseEventManager.getInstance(getContext()).logPageEvent("Contact Us");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ivDrawer, R.id.ivOptionBtn, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDrawer:
                // Uses the activity's static drawer reference, which HomePageActivity.onCreate
                // sets.
                HomePageActivity.finalDrawer.openDrawer(GravityCompat.START);
                break;
            // Passing this fragment makes the login result arrive in this fragment's
            // onActivityResult.
            case R.id.ivOptionBtn:
                ((HomePageActivity) getActivity()).onOptionButton(this);
                break;
            case R.id.tvSubmit:
                sendMessage();
                break;
        }
    }

    private void sendMessage() {
        // All three fields are trimmed, so input made only of spaces counts as empty and is
        // rejected below.
        String name = edtName.getText().toString().trim();
        String email = edtEmail.getText().toString().trim();
        String message = edtMessage.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email) || TextUtils.isEmpty(message)) {
            AppUtils.ShortToast(getActivity(), getString(R.string.fill_all_fields));
            return;
        }
        // The request runs off the UI thread. On Android, Retrofit delivers both callbacks on the
        // main thread, so they can touch views and show toasts.
        RestClient.post().contactus(name, email, message).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    return;
                }
                try {
                    // Success needs both a 2xx status and a body whose success field is true. If
                    // that field is missing or not a boolean, getBoolean throws a JSONException.
                    // Every case that does not succeed falls through to onFailure.
                    if (response.isSuccessful() && new JSONObject(response.body().toString()).getBoolean("success")) {
                        startActivity(new Intent(getActivity(), ContactUsSuccessActivity.class));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reuses onFailure so that a rejected message and a network error end in the same
                // toast. The exception is never shown to the user.
                onFailure(call, new IllegalStateException("message not accepted"));
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // The same guard as in onResponse, because getString and the toast need the
                // fragment to be attached.
                if (!isAdded()) {
                    return;
                }
                AppUtils.ShortToast(getActivity(), getString(R.string.something_went_wrong));
            }
        });
    }
}
