/*
 * Shows a startup screen with three actions: open registration on top of this screen, open login
 * while closing this screen, or go back. Clicks are bound through ButterKnife once the layout is
 * set, and one handler switches on the clicked view's id.
 */
package com.syreno.bmlportal.home.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syreno.bmlportal.R;
import com.syreno.bmlportal.signup.RegisterActivity;

public class StartupActivity extends AppCompatActivity {


    @BindView(R.id.btnRegistration)
    TextView btnRegistration;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.tvGoback)
    TextView tvGoback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        // Must follow setContentView, since binding looks up the annotated ids in the installed
        // layout.
        ButterKnife.bind(this);


    }

    @OnClick({R.id.btnRegistration, R.id.btnLogin, R.id.tvGoback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRegistration:
                startActivity(new Intent(StartupActivity.this, RegisterActivity.class));
                break;
            case R.id.btnLogin:
                startActivity(new Intent(StartupActivity.this, LoginActivity.class));
                // Finishing removes the startup screen from the back stack, so backing out of
                // login does not return here; the registration branch keeps it.
                finish();
                break;
            case R.id.tvGoback:
                onBackPressed();
                break;
        }
    }
}
