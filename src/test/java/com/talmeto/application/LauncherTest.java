/*
 * Checks what the launcher, AuthActivity, shows when no one is logged in and how a referral link
 * reaches the sign-up form. The referral test builds a dynamic link with the Firebase builder and
 * resolves it through the package manager to the launcher. It then opens sign-up and reads back
 * the referral code field, once for a plain intent and once for the link.
 */
package com.talmeto.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.talmeto.application.activity.AuthActivity;
import com.talmeto.application.fragments.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Host;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherWithoutLoginShowsTheLoginScreen() {
        // Starts the host without logging anyone in, so the launcher shows the login form rather
        // than passing on to Home.
        Host.start();
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        Host.settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.placeHolder) instanceof LoginFragment);
        assertTrue(activity.findViewById(R.id.editTextEmail) instanceof EditText);
        assertEquals("Login", ((Button) activity.findViewById(R.id.buttonLogin)).getText().toString());
        assertEquals("Sign up", ((Button) activity.findViewById(R.id.buttonSignup)).getText().toString());
    }

    @Test
    public void aReferralLinkOpensTheLauncherAndSignUpShowsItsCode() {
        Session.server();
        // A launch without link data leaves the referral code field empty.
        assertEquals("", referralCodeOnSignUp(new Intent()));

        // The link Refer & Earn shares for Asha's code, built as ReferEarnFragment builds it.
        Uri link = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://referral.example/R6GT?code=ASHA101"))
                .setDynamicLinkDomain("referral.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .buildDynamicLink().getUri();
        // A browsable VIEW intent for the link must resolve to AuthActivity, which shows the
        // manifest routes such links to the launcher.
        Intent open = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(AuthActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(open, 0).activityInfo.name);
        // setClass targets AuthActivity directly while keeping the link data, so the code
        // "ASHA101" must be taken from the link itself.
        assertEquals("ASHA101", referralCodeOnSignUp(open.setClass(RuntimeEnvironment.getApplication(), AuthActivity.class)));
    }

    /**
     * Opens the launcher with the given intent, switches to sign-up, and returns the text in the
     * referral code field; settling after each step lets the launcher's pending work finish first.
     */
    private static String referralCodeOnSignUp(Intent intent) {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        Host.settle();
        activity.findViewById(R.id.buttonSignup).performClick();
        Host.settle();
        return ((EditText) activity.findViewById(R.id.editTextReferralCode)).getText().toString();
    }
}
