/*
 * Drives the authentication screens under Robolectric against a stub shop server: e-mail login,
 * the approval dialog for an unapproved account, the SMS code step, and the shortcut to Home once
 * logged in. Each test gets its server and a fresh AuthActivity from launch(). The helpers logIn
 * and submitCode type into a field, click its button and call Host.settle before anything is
 * asserted. Results are read from four places: the fragment in the placeholder, the preferences
 * file named Garmato, the server's last request of a kind, and the newest snackbar found by
 * walking the view tree.
 */
package com.talmeto.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.PhoneAuthProvider;
import com.talmeto.application.activity.AuthActivity;
import com.talmeto.application.activity.HomeActivity;
import com.talmeto.application.dialog.AppTypeDialog;
import com.talmeto.application.fragments.LoginFragment;
import com.talmeto.application.fragments.VerifyOtpFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Host;
import stubserver.ShopServer;

import java.time.Duration;

/** Issue 3: login by e-mail, the approval dialog, the SMS code, and the relaunch. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Reassigned in launch for each test; tests read its recorded requests and may edit its seeded
     * data before acting.
     */
    private ShopServer server;
    private AuthActivity activity;

    @Before
    public void launch() {
        server = Session.server();
        // setup() runs create, start and resume, so the views exist before the first lookup;
        // Host.settle follows, as it does after every action in these tests.
        activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        Host.settle();
    }

    @Test
    public void approvedEmailSavesTheAccountAndOpensTheOtpScreen() {
        // The spaces around the address check that it is trimmed before sending: the request must
        // hold the bare address.
        logIn(" asha@example.com ");
        assertEquals("asha@example.com", server.last("account").param("email"));
        assertTrue(screen() instanceof VerifyOtpFragment);
        assertEquals("+919811111111", text(R.id.textViewNumber));
        SharedPreferences prefs = prefs();
        assertEquals("Asha Boutique", prefs.getString("PREF_USER_STORE_NAME", null));
        assertEquals("101", prefs.getString("PREF_USER_CUST_ID", null));
        // The account is stored as JSON text, so a substring test is enough to see that the unit
        // type was kept.
        assertTrue(prefs.getString("PREF_USER_ACCOUNT", "").contains("\"unit_type\":\"BOTH\""));
        assertFalse(prefs.getString("PREF_TOKEN", "").isEmpty());
        assertEquals("OTP sent to your Mobile Number +919811111111.", snackbar());
    }

    @Test
    public void badEmailsGiveTheirMessages() {
        // The three cases share one test because snackbar() idles past each bar's life, so each
        // message is read on its own.
        logIn("");
        assertEquals("Please Enter Email", snackbar());
        logIn("asha@example");
        assertEquals("Please Enter Valid Email", snackbar());
        // This address, with dots, hyphens and digits, passes the format check but is not a seeded
        // account, so the server's answer is the not-registered message and the login fragment
        // stays.
        logIn("No.Body-2@Mail-2.example.co.in");
        assertEquals("Sorry, you are not registered. Register Now!", snackbar());
        assertTrue(screen() instanceof LoginFragment);
    }

    @Test
    public void accountAwaitingApprovalOpensTheApprovalDialogWhoseButtonStartsWhatsApp() {
        logIn("ravi@example.com");
        AppTypeDialog dialog = (AppTypeDialog) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        assertNotNull(dialog);
        View view = dialog.requireView();
        assertEquals("Talmeto", ((TextView) view.findViewById(R.id.txtDialogTitle)).getText().toString());
        assertEquals("Your account ravi@example.com is waiting for approval. Please contact us to get it approved.",
                ((TextView) view.findViewById(R.id.txtWellcomeMsg1)).getText().toString());
        // Recreating the activity checks that the dialog and its message outlive a configuration
        // change, not only their first display.
        activity = Session.recreate(activity);
        view = activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog").requireView();
        assertEquals("Your account ravi@example.com is waiting for approval. Please contact us to get it approved.",
                ((TextView) view.findViewById(R.id.txtWellcomeMsg1)).getText().toString());
        view.findViewById(R.id.btnSendNow).performClick();
        Intent whatsApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertTrue(whatsApp.getDataString().startsWith("https://wa.me/+10000000000/?text=Hi"));
        // Nothing of an account awaiting approval is stored.
        assertNull(prefs().getString("PREF_USER_ACCOUNT", null));
    }

    @Test
    public void rightCodeLogsInLoadsTheCategoriesAndStartsHome() {
        logIn("asha@example.com");
        // The code is read back from PhoneAuthProvider's last sent code rather than hard-coded,
        // and the server must receive that same code.
        submitCode(PhoneAuthProvider.getLastSmsCode());
        assertEquals(PhoneAuthProvider.getLastSmsCode(), server.last("account").param("otp"));
        SharedPreferences prefs = prefs();
        assertTrue(prefs.getBoolean("isLogin", false));
        assertEquals("PCS", prefs.getString("PREF_UNIT", null));
        assertTrue(prefs.getString("PREF_CATEGORY_JSON", "").contains("Lehenga"));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyOrWrongCodeGivesItsMessageAndChangeEmailGoesBack() {
        logIn("asha@example.com");
        submitCode("");
        assertEquals("Please Enter OTP", snackbar());
        String right = PhoneAuthProvider.getLastSmsCode();
        // Picks a code sure to differ from the sent one: if the sent code is 000000 the wrong one
        // is 111111, otherwise it is 000000.
        submitCode(right.equals("000000") ? "111111" : "000000");
        assertEquals("Invalid Verification Code.", snackbar());
        assertFalse(prefs().getBoolean("isLogin", false));
        activity.findViewById(R.id.buttonChangeEmail).performClick();
        Host.settle();
        assertTrue(screen() instanceof LoginFragment);
        assertEquals("asha@example.com", text(R.id.editTextEmail));
    }

    @Test
    public void aMobileNumberNotInInternationalFormIsRejected() {
        // The first seeded account's number loses its plus sign and country code before login, so
        // the check runs on the number the server returns.
        server.data.getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("whatsapp", "9811111111");
        logIn("asha@example.com");
        assertEquals("9811111111 Mobile Number seems invalid.Please check.", snackbar());
    }

    @Test
    public void onceLoggedInTheLauncherGoesStraightToHome() {
        // Session.logIn leaves a logged-in state behind, so a freshly built AuthActivity must
        // start HomeActivity at once and finish itself.
        Session.logIn(server, "asha@example.com");
        Activity launcher = Robolectric.buildActivity(AuthActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    private void logIn(String email) {
        ((TextView) activity.findViewById(R.id.editTextEmail)).setText(email);
        activity.findViewById(R.id.buttonLogin).performClick();
        Host.settle();
    }

    private void submitCode(String code) {
        ((TextView) activity.findViewById(R.id.editTextVerificationCode)).setText(code);
        activity.findViewById(R.id.buttonSubmit).performClick();
        Host.settle();
    }

    /**
     * The fragment in the placeholder container tells which step of the flow is on screen.
     */
    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.placeHolder);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private SharedPreferences prefs() {
        // The same file name is written directly by other tests in the package.
        return activity.getSharedPreferences("Garmato", Context.MODE_PRIVATE);
    }

    /** The text of the snackbar shown last. */
    private String snackbar() {
        return snackbar(activity);
    }

    /** The text of the snackbar shown last, once one it replaces has slid away. */
    static String snackbar(Activity activity) {
        // Idling the main looper for a duration advances Robolectric's clock, so animations and
        // delayed callbacks run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String text = lastSnackbar(activity.getWindow().getDecorView());
        // The bar then runs out, so the next one shows at once instead of queueing behind it
        // (the bar manager holds a queued bar only weakly).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return text;
    }

    /**
     * Depth-first walk of the whole tree in child order; a later match replaces an earlier one, so
     * the result is the last snackbar text view found, or null if there is none.
     */
    private static String lastSnackbar(View view) {
        String found = null;
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            found = ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String inChild = lastSnackbar(((ViewGroup) view).getChildAt(i));
                // A null from a child keeps the earlier match.
                found = inChild != null ? inChild : found;
            }
        }
        return found;
    }
}
