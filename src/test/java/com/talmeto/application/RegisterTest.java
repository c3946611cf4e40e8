/*
 * Robolectric tests of signing up from the login screen. Each test resets the stub server, builds
 * AuthActivity and taps sign-up so that RegisterFragment fills the placeholder. The helpers type
 * into fields, press register and walk the country sheet and then the state sheet, both shown
 * under the fragment tag "check". The tests check the order of validation messages, the account
 * the server stores, the welcome dialog that leads back to login, and how a known email is handled
 * on losing focus and on register.
 */
package com.talmeto.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talmeto.application.activity.AuthActivity;
import com.talmeto.application.dialog.BottomSheetDialog;
import com.talmeto.application.dialog.BottomSheetDialogState;
import com.talmeto.application.dialog.WellcomeDialog;
import com.talmeto.application.fragments.LoginFragment;
import com.talmeto.application.fragments.RegisterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Host;
import stubserver.ShopServer;

/** Issue 3: sign up from the login screen, with the country and state sheets. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private ShopServer server;
    private AuthActivity activity;

    @Before
    public void openRegister() {
        server = Session.server();
        activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // Settles once after the launcher starts and again after the sign-up tap, so the register
        // form and any calls it makes are ready.
        Host.settle();
        activity.findViewById(R.id.buttonSignup).performClick();
        Host.settle();
    }

    @Test
    public void goodFormRegistersAnAccountAwaitingApprovalAndTheWelcomeLeadsBackToLogin() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.placeHolder) instanceof RegisterFragment);
        // A mixed-case address with a hyphen and a multi-part domain must pass validation and be
        // stored exactly as typed.
        type(R.id.editTextEmail, "Neha.Rao@Mail-2.example.co.uk");
        type(R.id.editTextName, "Neha Rao");
        pickCountryAndState("United Kingdom", "England");
        assertEquals("+44", text(R.id.textViewCountryCode));
        // Picking a country requests that country's state list, with the country's id as the
        // country_id parameter.
        assertEquals("222", server.last("statelist").param("country_id"));
        type(R.id.editTextMobileNo, "7700900123");
        type(R.id.editTextReferralCode, "ASHA101");
        register();

        // Index 3 because the three seed accounts come first; the new one is appended after them.
        JsonObject account = server.data.getAsJsonArray("accounts").get(3).getAsJsonObject();
        assertEquals("Neha.Rao@Mail-2.example.co.uk", account.get("email").getAsString());
        // The stored number is the country code shown in textViewCountryCode joined to the typed
        // mobile: "+44" + "7700900123".
        assertEquals("+447700900123", account.get("whatsapp").getAsString());
        assertEquals("England", account.get("native_state").getAsString());
        assertEquals("ASHA101", account.get("referre_code").getAsString());
        // A new account starts unapproved.
        assertFalse(account.get("approved").getAsBoolean());

        DialogFragment welcome = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("WellcomeDialog");
        assertTrue(welcome instanceof WellcomeDialog);
        // The welcome cannot be dismissed by tapping outside; only its button leaves it.
        assertFalse(welcome.isCancelable());
        assertEquals("Welcome Neha Rao", ((TextView) welcome.requireView().findViewById(R.id.txtDialogTitle)).getText().toString());
        welcome.requireView().findViewById(R.id.btnSendNow).performClick();
        Host.settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.placeHolder) instanceof LoginFragment);
    }

    @Test
    public void eachMissingFieldGivesItsMessageInTurn() {
        // Each press with one more field filled shows the next rule in order: email, email form,
        // name, country, state, mobile, mobile form.
        register();
        assertEquals("Please Enter Email", snackbar());
        type(R.id.editTextEmail, "neha@example");
        register();
        assertEquals("Please Enter Valid Email", snackbar());
        type(R.id.editTextEmail, "neha@example.com");
        register();
        assertEquals("Please Enter Name", snackbar());
        type(R.id.editTextName, "Neha Rao");
        register();
        assertEquals("Please Select Country", snackbar());
        pickCountryAndState("India", null);
        register();
        assertEquals("Please Select State", snackbar());
        pickCountryAndState("India", "Gujarat");
        register();
        assertEquals("Please Enter Mobile", snackbar());
        // another country drops the state picked for the first
        pickCountryAndState("United Kingdom", null);
        register();
        assertEquals("Please Select State", snackbar());
        pickCountryAndState("United Kingdom", "England");
        // Eleven digits are rejected, while the ten-digit numbers used in the other tests pass.
        type(R.id.editTextMobileNo, "98111111112");
        register();
        assertEquals("Please Enter Valid Mobile", snackbar());
        // No validation failure reached the register endpoint.
        assertEquals(null, server.last("register"));
    }

    @Test
    public void aKnownEmailIsReportedWhenTheFieldLosesFocusAndRefusedOnRegister() {
        View email = activity.findViewById(R.id.editTextEmail);
        type(R.id.editTextEmail, "asha@example.com");
        // Focus is never moved in the test, so the listener is called directly to stand for the
        // field losing focus.
        email.getOnFocusChangeListener().onFocusChange(email, false);
        Host.settle();
        assertEquals("Email already exist please login with your Email.", snackbar());

        // An account awaiting approval passes the check, and the server refuses it.
        type(R.id.editTextEmail, "ravi@example.com");
        // Ravi's account is awaiting approval, so the focus check raises no message for it.
        email.getOnFocusChangeListener().onFocusChange(email, false);
        type(R.id.editTextName, "Ravi");
        pickCountryAndState("India", "Gujarat");
        type(R.id.editTextMobileNo, "9811111111");
        register();
        assertEquals("This e-mail is already registered.", snackbar());
        // Still only the three seed accounts: the refused registration added nothing.
        assertEquals(3, server.data.getAsJsonArray("accounts").size());
    }

    @Test
    public void aStateListAnsweredWithAnErrorStatusHidesTheLoader() {
        // Without the key, the state list call gets an error status after a country is tapped.
        server.data.remove("states");
        activity.findViewById(R.id.layoutCountry).performClick();
        Host.settle();
        tapRow(BottomSheetDialog.class, "India");
        Host.settle();
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
    }

    /** Opens the country sheet and taps the country, then taps the state in the sheet that opens (none: closes it). */
    private void pickCountryAndState(String country, String state) {
        activity.findViewById(R.id.layoutCountry).performClick();
        Host.settle();
        tapRow(BottomSheetDialog.class, country);
        Host.settle();
        // With no state given, the state sheet is dismissed unanswered, leaving the form without a
        // state.
        if (state == null) {
            ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("check")).dismiss();
        } else {
            tapRow(BottomSheetDialogState.class, state);
        }
        Host.settle();
    }

    private void tapRow(Class<? extends DialogFragment> sheet, String name) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("check");
        // Both sheets share the tag "check", so the type check confirms which sheet is currently
        // showing.
        assertTrue(sheet.isInstance(dialog));
        RecyclerView rows = dialog.requireView().findViewById(R.id.rvBottomSheet);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = rows.getChildAt(i).findViewById(R.id.text);
            // Matches the row text exactly and taps only the first match among the rows laid out.
            if (row.getText().toString().equals(name)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        // Fails the test if the name is not in the sheet, instead of tapping nothing and carrying
        // on.
        throw new AssertionError(name + " not in the sheet");
    }

    private void register() {
        activity.findViewById(R.id.buttonRegister).performClick();
        Host.settle();
    }

    private void type(int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String snackbar() {
        // Reuses LoginTest's snackbar reader on this activity.
        return LoginTest.snackbar(activity);
    }
}
