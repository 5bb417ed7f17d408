/*
 * Shows the contact-us success screen and, when its single button is tapped, returns to the home
 * page as the only activity in a new task. ButterKnife binds the btnCancle field in onCreate and
 * routes that button's clicks to onViewClicked.
 */
package com.syreno.bmlportal.contactus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syreno.bmlportal.R;
import com.syreno.bmlportal.home.HomePageActivity;

public class ContactUsSuccessActivity extends AppCompatActivity {


    @BindView(R.id.btnCancle)
    Button btnCancle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us_success);
        // Must come after setContentView, because binding looks up btnCancle in the layout just
        // set.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btnCancle)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btnCancle:
                Intent intent = new Intent(ContactUsSuccessActivity.this, HomePageActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task before
                // HomePageActivity starts, so Back cannot return to this screen; finish() ends
                // this one as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;

            default:
                break;
        }

    }
}
