// Stand-in for the Facebook SDK's com.facebook.login.LoginManager (a sign-in service, not served):
// every login succeeds with a new token. As with the SDK, the result comes back to the fragment that
// asked, as an activity result, which the fragment forwards to its CallbackManager; that manager hands
// it to the callback registered on it.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {

    /** The request code of login results, as the SDK's login screen answers. */
    static final int LOGIN_REQUEST_CODE = 64206;
    static final String EXTRA_TOKEN = "com.facebook.LoginManager.token";

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((LoginCallbackManager) callbackManager).callback = callback;
    }

    /** Logs in at once (the token is current from now on) and answers the fragment on the main thread. */
    public void logInWithPublishPermissions(Fragment fragment, Collection<String> permissions) {
        AccessToken token = new AccessToken("fb-" + UUID.randomUUID());
        AccessToken.setCurrentAccessToken(token);
        Intent data = new Intent().putExtra(EXTRA_TOKEN, token.getToken());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) {
                fragment.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_OK, data);
            }
        });
    }

    /** The CallbackManager that CallbackManager.Factory creates. */
    public static class LoginCallbackManager implements CallbackManager {

        private FacebookCallback<LoginResult> callback;

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != LOGIN_REQUEST_CODE || callback == null) {
                return false;
            }
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(EXTRA_TOKEN)) {
                callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(EXTRA_TOKEN))));
            } else {
                callback.onCancel();
            }
            return true;
        }
    }
}
