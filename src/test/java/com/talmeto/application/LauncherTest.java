package com.talmeto.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import com.talmeto.application.activity.AuthActivity;
import com.talmeto.application.fragments.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Host;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherWithoutLoginShowsTheLoginScreen() {
        Host.start();
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        Host.settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.placeHolder) instanceof LoginFragment);
        assertTrue(activity.findViewById(R.id.editTextEmail) instanceof EditText);
        assertEquals("Login", ((Button) activity.findViewById(R.id.buttonLogin)).getText().toString());
        assertEquals("Sign up", ((Button) activity.findViewById(R.id.buttonSignup)).getText().toString());
    }
}
