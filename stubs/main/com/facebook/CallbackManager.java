// Stand-in for the Facebook SDK's com.facebook.CallbackManager (not served): the screen forwards its
// activity results here, and a login result reaches the callback registered on this manager.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new LoginManager.LoginCallbackManager();
        }
    }
}
