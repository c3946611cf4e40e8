// Stand-in for the Facebook SDK's com.facebook.FacebookSdk (sign-in and social service, not served):
// only the member the app calls. The real SDK initialises itself with the application context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /** The running application, as the SDK's own start-up would have kept it. */
    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new FacebookException("The Facebook SDK has no application context", e);
        }
    }
}
