// Stand-in for Firebase Auth (a sign-in service): signs in with a phone credential whose code is the
// one PhoneAuthProvider "sent" for its verification id, and fails with
// FirebaseAuthInvalidCredentialsException for any other code.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<FirebaseUser> signInWithCredential(PhoneAuthCredential credential) {
        String[] sent = PhoneAuthProvider.sentCodes.get(credential.verificationId);
        if (sent == null || !sent[1].equals(credential.getSmsCode())) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        currentUser = new FirebaseUser(sent[0]);
        return Tasks.forResult(currentUser);
    }
}
