package com.syreno.bmlportal.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.syreno.bmlportal.PortalTestCase;
import com.syreno.bmlportal.R;
import com.syreno.bmlportal.home.HomePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ContactUsTest extends PortalTestCase {

    private void fill(String name, String email, String message) {
        ((EditText) find(R.id.edtName)).setText(name);
        ((EditText) find(R.id.edtEmail)).setText(email);
        ((EditText) find(R.id.edtMessage)).setText(message);
        click(find(R.id.tvSubmit));
    }

    private void openForm() {
        startApp();
        // Discards any intent that startApp left, so nextStarted later returns only the success
        // screen or null.
        nextStarted();
        activity.openMenuItem(R.id.navigation_contact);
        waitForScreen(ContactUsFragment.class);
    }

    @Test
    public void sentMessageReachesPortalAndSuccessScreenReturnsHome() {
        openForm();
        fill("Pat", "pat@buyers.example", "Where is gate 3?");
        // Sending is asynchronous, so this waits until an intent is queued. peek leaves it in
        // place for nextStarted below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent success = nextStarted();
        assertEquals(ContactUsSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(1, server.messages.size());
        assertEquals("Where is gate 3?", server.messages.get(0).get("message"));

        // Starts the success screen with the intent that was sent to it, extras included.
        ContactUsSuccessActivity screen = Robolectric.buildActivity(ContactUsSuccessActivity.class, success).setup().get();
        click(screen.findViewById(R.id.btnCancle));
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Clearing the task takes a new one; without it the screens below stay.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedAndAFailedRequestSaysSo() {
        openForm();
        fill("Pat", "pat@buyers.example", "");
        assertEquals(activity.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        // settle gives any request time to reach the server, so a count of 0 shows that none was
        // sent.
        settle();
        assertEquals(0, server.messages.size());

        server.stop();
        fill("Pat", "pat@buyers.example", "Hello");
        waitFor(() -> activity.getString(R.string.something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
        // null shows that the failed request did not open the success screen.
        assertEquals(null, nextStarted());
    }
}
