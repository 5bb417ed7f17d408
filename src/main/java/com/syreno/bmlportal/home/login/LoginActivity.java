/*
 * Sends the typed username and password to the auth cookie endpoint. When the reply's status is
 * ok, it writes the user's id, names, email, cookie and a logged-in status to SharedObjects
 * preferences, sets the result and finishes. onCreate reads the stored caller code and resets it,
 * so each stored code applies to one login only. A progress dialog the user cannot dismiss covers
 * the request. Cancel finishes without setting a result, so the caller receives RESULT_CANCELED.
 */
package com.syreno.bmlportal.home.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syreno.bmlportal.R;
import com.syreno.bmlportal.retrofit.RestClient;
import com.syreno.bmlportal.signup.RegisterActivity;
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
 * Logs in with the portal's auth cookie call and stores the user. The result goes back to the
 * caller as the code it stored with SharedObjects.setCode, or else as RESULT_OK with "isLoggedIn".
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.tvLoginlink)
    TextView tvLoginlink;
    @BindView(R.id.edtUsername)
    EditText edtUsername;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvForgotlink)
    TextView tvForgotlink;

    SharedObjects sharedObjects;
    ProgressDialog progressDialog;
    /**
     * Zero when no caller stored a code before this screen started.
     */
    int callerCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        sharedObjects = new SharedObjects(this);
        // The stored code belongs to this login only.
        callerCode = sharedObjects.getCode();
        // With the code reset to 0, a later login started without setCode, such as one from the
        // option button, falls back to RESULT_OK.
        sharedObjects.setCode(0);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        // Because the dialog cannot be cancelled, the form cannot be submitted again while a
        // request is running.
        progressDialog.setCancelable(false);
    }

    @OnClick({R.id.tvLoginlink, R.id.tvCancel, R.id.tvLogin, R.id.tvForgotlink})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLogin:
                login();
                break;
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tvForgotlink:
                // Opens the password reset link in whichever app handles it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.FORGOTPWD)));
                break;
            case R.id.tvLoginlink:
                // Registration opens on top of this screen, which stays below it.
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    private void login() {
        String username = edtUsername.getText().toString().trim();
        // Unlike the username, the password is not trimmed, so leading or trailing spaces are sent
        // as typed.
        String password = edtPassword.getText().toString();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            AppUtils.ShortToast(this, getString(R.string.fill_all_fields));
            return;
        }
        // Dismissed in both callbacks, so every path out of the request closes it.
        progressDialog.show();
        RestClient.post().generateAuthCookieForLogin(username, password).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                progressDialog.dismiss();
                try {
                    // String.valueOf turns a null body, as returned for an HTTP error, into
                    // "null". JSONObject rejects that string, so the case ends in the toast below.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    // Any status other than ok, a missing one included, is shown in an alert with
                    // the server's error text or a generic message.
                    if (!"ok".equals(jsonObject.optString("status"))) {
                        AppUtils.showAlertDialog(LoginActivity.this, getString(R.string.login),
                                jsonObject.optString("error", getString(R.string.something_went_wrong)));
                        return;
                    }
                    // id, username, email and cookie are required: if one is missing, getString
                    // throws and the toast below is shown. First and last names default to empty
                    // strings.
                    JSONObject user = jsonObject.getJSONObject("user");
                    SharedObjects.PreferencesEditor editor = sharedObjects.preferencesEditor;
                    editor.setPreference(AppConstants.ID, user.getString("id"));
                    editor.setPreference(AppConstants.USERNAME, user.getString("username"));
                    editor.setPreference(AppConstants.EMAIL, user.getString("email"));
                    editor.setPreference(AppConstants.FIRSTNAME, user.optString("firstname"));
                    editor.setPreference(AppConstants.LASTNAME, user.optString("lastname"));
                    editor.setPreference(AppConstants.COOKIE, jsonObject.getString("cookie"));
                    // Written last, so a parse failure above never marks the user as logged in.
                    editor.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGIN);

                    if (callerCode != 0) {
                        // The stored code is returned as the result code itself, with no data
                        // Intent.
                        setResult(callerCode);
                    } else {
                        setResult(RESULT_OK, new Intent().putExtra("isLoggedIn", true));
                    }
                    finish();
                } catch (JSONException e) {
                    // The screen stays open so the user can try again.
                    AppUtils.ShortToast(LoginActivity.this, getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                AppUtils.ShortToast(LoginActivity.this, getString(R.string.something_went_wrong));
            }
        });
    }
}
