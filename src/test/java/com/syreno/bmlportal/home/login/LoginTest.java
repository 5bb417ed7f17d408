/*
 * Runs the startup, login and registration screens end to end against the test portal and its
 * known accounts. Each activity is built with Robolectric from the intent the app started, driven
 * by typing into fields and clicking, and judged by isFinishing, its result code and intent,
 * stored preferences, or the latest dialog or toast. A login result is handed back to the home
 * activity through receiveResult to check that home reacts to it.
 */
package com.syreno.bmlportal.home.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.syreno.bmlportal.PortalTestCase;
import com.syreno.bmlportal.R;
import com.syreno.bmlportal.signup.RegisterActivity;
import com.syreno.bmlportal.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends PortalTestCase {

    /**
     * Checks that the intent targets the expected class before building that activity from it, so
     * a wrong target fails here and not deeper in the test.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static LoginActivity login(LoginActivity login, String username, String password) {
        type(login, R.id.edtUsername, username);
        type(login, R.id.edtPassword, password);
        click(login.findViewById(R.id.tvLogin));
        // A login ends in one of two ways: success finishes the activity and failure shows an
        // alert dialog, so waiting for either lets this one helper serve both kinds of test.
        waitFor(() -> login.isFinishing() || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return login;
    }

    private static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void startupScreenLeadsToRegisterLoginOrBack() {
        startApp();
        // The startup intent is kept so that a second startup screen can be built from it at the
        // end.
        Intent startupIntent = nextStarted();
        StartupActivity startup = open(StartupActivity.class, startupIntent);
        click(startup.findViewById(R.id.btnRegistration));
        open(RegisterActivity.class, shadowOf(startup).getNextStartedActivity());
        // Register opens on top of the startup screen, which stays open; login replaces it, so the
        // startup screen finishes.
        assertFalse(startup.isFinishing());
        click(startup.findViewById(R.id.btnLogin));
        open(LoginActivity.class, shadowOf(startup).getNextStartedActivity());
        assertTrue(startup.isFinishing());

        StartupActivity again = open(StartupActivity.class, startupIntent);
        click(again.findViewById(R.id.tvGoback));
        assertTrue(again.isFinishing());
    }

    @Test
    public void newUserRegistersThenLogsInAndHomeUnlocks() {
        startApp();
        StartupActivity startup = open(StartupActivity.class, nextStarted());
        click(startup.findViewById(R.id.btnRegistration));
        RegisterActivity register = open(RegisterActivity.class, shadowOf(startup).getNextStartedActivity());
        type(register, R.id.edtUsername, "buyer1");
        type(register, R.id.edtFirstname, "Bea");
        type(register, R.id.edtLastname, "Buyer");
        type(register, R.id.edtEmail, "bea@buyers.example");
        type(register, R.id.edtPassword, "greens42");
        click(register.findViewById(R.id.tvRegister));
        waitFor(register::isFinishing);
        // A successful registration finishes its screen and leaves a non-empty nonce in the
        // preferences.
        assertFalse(prefs().preferencesEditor.getPreference(AppConstants.NONCE).isEmpty());

        // A locked home button opens login for the home screen's result.
        click(((android.view.ViewGroup) find(R.id.featuredButtonListLayout)).getChildAt(0));
        Intent loginIntent = nextStarted();
        LoginActivity login = login(open(LoginActivity.class, loginIntent), "buyer1", "greens42");
        assertTrue(login.isFinishing());
        // The result is RESULT_OK here because no code was stored before this login, and the
        // isLoggedIn extra tells the caller that the login succeeded.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("isLoggedIn", false));
        // The profile the portal returns is stored in preferences: status, email and first name.
        assertEquals(AppConstants.STATUS_LOGIN, prefs().preferencesEditor.getPreference(AppConstants.STATUS));
        assertEquals("bea@buyers.example", prefs().preferencesEditor.getPreference(AppConstants.EMAIL));
        assertEquals("Bea", prefs().preferencesEditor.getPreference(AppConstants.FIRSTNAME));
        // The password goes in the request body, never in an address that logs keep.
        assertFalse(server.requests.toString().contains("greens42"));

        // Robolectric built the login activity apart from home, so its result is delivered to home
        // by hand, and idle then lets home rebuild its buttons.
        shadowOf(activity).receiveResult(loginIntent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        idle();
        View lock = ((android.view.ViewGroup) find(R.id.featuredButtonListLayout)).getChildAt(0).findViewById(R.id.lockContainer);
        // GONE shows that the lock was removed once the result arrived.
        assertEquals(View.GONE, lock.getVisibility());
    }

    @Test
    public void wrongPasswordShowsServerErrorAndStoresNothing() {
        // No intent is needed here, so the login screen is built on its own.
        LoginActivity login = login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "tenant", "wrong");
        assertFalse(login.isFinishing());
        // The dialog shows the server's own error text, and the status stays empty, so a failed
        // login stores nothing.
        assertEquals("Invalid username/email and/or password.", dialogMessage());
        assertEquals("", prefs().preferencesEditor.getPreference(AppConstants.STATUS));
    }

    @Test
    public void loginReturnsTheCodeTheCallerStored() {
        // A caller stores a code before opening login; the login returns that code as its result
        // and resets it to zero, so a stale code cannot carry over to a later login.
        prefs().setCode(AppConstants.TENANTSDETAIL);
        LoginActivity login = login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "tenant", "market123");
        assertEquals(AppConstants.TENANTSDETAIL, shadowOf(login).getResultCode());
        assertEquals(0, prefs().getCode());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edtUsername, "tenant");
        // With only the username typed, login refuses with a toast, and registration does the same
        // when only some fields are filled.
        click(login.findViewById(R.id.tvLogin));
        assertEquals(login.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.edtUsername, "someone");
        click(register.findViewById(R.id.tvRegister));
        assertEquals(register.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        settle();
        // settle leaves time for any request to run, yet neither screen may finish and no nonce
        // may appear.
        assertFalse(login.isFinishing() || register.isFinishing());
        assertEquals("", prefs().preferencesEditor.getPreference(AppConstants.NONCE));
    }

    @Test
    public void registrationRefusedByServerShowsItsMessage() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The username tenant already exists on the portal, so registration is refused with the
        // server's message and the screen stays open.
        type(register, R.id.edtUsername, "tenant");
        type(register, R.id.edtFirstname, "T");
        type(register, R.id.edtLastname, "T");
        type(register, R.id.edtEmail, "other@market.example");
        type(register, R.id.edtPassword, "pw");
        click(register.findViewById(R.id.tvRegister));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Username already exists.", dialogMessage());
        assertFalse(register.isFinishing());
    }

    @Test
    public void loginLinks() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tvForgotlink));
        // The forgot-password link opens the AppConstants.FORGOTPWD address as data, the register
        // link opens RegisterActivity, and cancel just finishes login.
        assertEquals(AppConstants.FORGOTPWD, shadowOf(login).getNextStartedActivity().getDataString());
        click(login.findViewById(R.id.tvLoginlink));
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(login.findViewById(R.id.tvCancel));
        assertTrue(login.isFinishing());
    }
}
