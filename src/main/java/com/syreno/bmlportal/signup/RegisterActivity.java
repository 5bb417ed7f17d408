/*
 * Registers an account. The form fields are checked locally, then two chained calls go through the
 * post client. getNonce comes first, and its nonce is saved to preferences and passed to
 * registerUser along with the form values. Every answer passes through ResponseCallback, which
 * forwards only status "ok". Any other status shows the server's error, and failures show a toast.
 * The progress dialog stays up across both calls and is dismissed on final success or any failure.
 */
package com.syreno.bmlportal.signup;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syreno.bmlportal.R;
import com.syreno.bmlportal.retrofit.RestClient;
import com.syreno.bmlportal.utils.AppConstants;
import com.syreno.bmlportal.utils.AppUtils;
import com.syreno.bmlportal.utils.SharedObjects;
import com.google.gson.JsonElement;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a portal account: a nonce from getNonce, then registerUser with it.
 */
public class RegisterActivity extends AppCompatActivity {

    @BindView(R.id.edtUsername)
    EditText edtUsername;
    @BindView(R.id.edtFirstname)
    EditText edtFirstname;
    @BindView(R.id.edtLastname)
    EditText edtLastname;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtPassword)
    EditText edtPassword;

    SharedObjects sharedObjects;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        sharedObjects = new SharedObjects(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        // Not cancelable, so the dialog goes away only through the callbacks below.
        progressDialog.setCancelable(false);
    }

    @OnClick({R.id.tvRegister, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRegister:
                register();
                break;
            case R.id.tvCancel:
                finish();
                break;
        }
    }

    private void register() {
        // The text fields are trimmed, but the password is not, so its spaces count.
        String username = edtUsername.getText().toString().trim();
        String firstname = edtFirstname.getText().toString().trim();
        String lastname = edtLastname.getText().toString().trim();
        String email = edtEmail.getText().toString().trim();
        String password = edtPassword.getText().toString();
        // A single blank field stops everything before any network call.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(firstname) || TextUtils.isEmpty(lastname)
                || TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            AppUtils.ShortToast(this, getString(R.string.fill_all_fields));
            return;
        }
        // The whole trimmed address must match Android's email pattern.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            AppUtils.ShortToast(this, "Please enter a valid email address.");
            return;
        }
        // Shown before the first call and dismissed only in the callbacks.
        progressDialog.show();
        RestClient.post().getNonce().enqueue(new ResponseCallback() {
            @Override
            void onOk(JSONObject jsonObject) throws JSONException {
                // A missing "nonce" throws JSONException, which ResponseCallback turns into the
                // failure toast.
                String nonce = jsonObject.getString("nonce");
                sharedObjects.preferencesEditor.setPreference(AppConstants.NONCE, nonce);
                // Starts only after the nonce has arrived, because the registration needs it.
                // Callbacks run on the main thread, so the views can be touched here.
                RestClient.post().registerUser(username, firstname, lastname, email, nonce, password, "no", username)
                        .enqueue(new ResponseCallback() {
                            @Override
                            void onOk(JSONObject jsonObject) {
                                progressDialog.dismiss();
                                AppUtils.ShortToast(RegisterActivity.this, getString(R.string.register_success));
                                // Closing the activity returns the user to the screen that opened
                                // it.
                                finish();
                            }
                        });
            }
        });
    }

    /**
     * Hands a portal answer whose status is "ok" on; any other answer shows the server's error.
     */
    private abstract class ResponseCallback implements Callback<JsonElement> {

        /**
         * onOk may throw JSONException, and onResponse catches it and routes it to onFailure.
         */
        abstract void onOk(JSONObject jsonObject) throws JSONException;

        @Override
        public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
            try {
                // Retrofit gives a null body for an unsuccessful HTTP status. String.valueOf makes
                // that "null", which fails to parse and ends in onFailure.
                JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                // optString returns an empty string when "status" is missing, so such an answer
                // counts as an error.
                if ("ok".equals(jsonObject.optString("status"))) {
                    onOk(jsonObject);
                    return;
                }
                progressDialog.dismiss();
                // Shows the server's "error" text, or the generic message when the answer has
                // none.
                AppUtils.showAlertDialog(RegisterActivity.this, getString(R.string.register),
                        jsonObject.optString("error", getString(R.string.something_went_wrong)));
            } catch (JSONException e) {
                onFailure(call, e);
            }
        }

        @Override
        public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
            // Every failure dismisses the dialog, so the form becomes usable again.
            progressDialog.dismiss();
            AppUtils.ShortToast(RegisterActivity.this, getString(R.string.something_went_wrong));
        }
    }
}
