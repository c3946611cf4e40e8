/*
 * Gives every screen host one way to show a fragment: openFragment adds to or replaces the
 * subclass's container and can record a back-stack entry.
 */
package com.talmeto.application.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Host of the fragment screens: each subclass names the container that openFragment fills.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public enum PerformFragment {
        REPLACE, ADD
    }

    public abstract int getPlaceHolder();

    public void openFragment(Fragment fragment, String tag, PerformFragment performFragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // ADD stacks the fragment over what the container already shows; any other value, REPLACE
        // or null, removes those first.
        if (performFragment == PerformFragment.ADD) {
            transaction.add(getPlaceHolder(), fragment, tag);
        } else {
            transaction.replace(getPlaceHolder(), fragment, tag);
        }
        if (addToBackStack) {
            // The tag doubles as the back-stack entry's name.
            transaction.addToBackStack(tag);
        }
        // commit schedules the transaction instead of running it at once, and throws if called
        // after the activity's state is saved.
        transaction.commit();
    }
}
