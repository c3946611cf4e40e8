// Stand-in for Firebase Auth's signed-in user: only deletion (which signs it out) is used.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Task<Void> delete() {
        if (FirebaseAuth.getInstance().currentUser == this) {
            FirebaseAuth.getInstance().currentUser = null;
        }
        return Tasks.forResult(null);
    }
}
