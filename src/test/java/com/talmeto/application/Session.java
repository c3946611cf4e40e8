package com.talmeto.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.talmeto.application.activity.AuthActivity;
import com.talmeto.application.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Host;
import stubserver.ShopServer;

/** Test helper: the server stand-in in its seed state, and a login as the app saves it. */
final class Session {

    private Session() {
    }

    /**
     * The server stand-in, reset to its seed data. Also clears what a test which ends early leaves
     * behind for the next: ButterKnife's click debouncing (a flag that a task posted to the main
     * looper sets again) and the referral code that a link opening the launcher left for
     * registration.
     */
    static ShopServer server() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        com.talmeto.application.fragments.RegisterFragment.code = null;
        ShopServer server = Host.start();
        server.reset();
        return server;
    }

    /** Saves what a login by OTP saves for this seed account (LoginFragment and VerifyOtpFragment). */
    static void logIn(ShopServer server, String email) {
        JsonObject user = null;
        for (com.google.gson.JsonElement account : server.data.getAsJsonArray("accounts")) {
            if (account.getAsJsonObject().get("email").getAsString().equals(email)) {
                user = account.getAsJsonObject();
            }
        }
        SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("Garmato", Context.MODE_PRIVATE).edit();
        prefs.putBoolean("isLogin", true)
                .putString("PREF_UNIT", "PCS")
                .putString("PREF_USER_NAME", user.get("name").getAsString())
                .putString("PREF_USER_MOBILE", user.get("whatsapp").getAsString())
                .putString("PREF_USER_STORE_NAME", user.get("store_name").getAsString())
                .putString("PREF_USER_EMAIL", email)
                .putString("PREF_USER_COUNTRY", user.get("country_name").getAsString())
                .putString("PREF_USER_CURRENCY_CODE", user.get("currency_code").getAsString())
                .putString("PREF_USER_CURRENCY_SYMBOL_LEFT", user.get("currency_symbol_left").getAsString())
                .putString("PREF_USER_CURRENCY_SYMBOL_RIGHT", user.get("currency_symbol_right").getAsString())
                .putString("PREF_USER_CUST_ID", user.get("customer_id").getAsString())
                .putString("retailer_id", user.get("retailer_id").getAsString())
                .putString("PREF_EXCHANGE_RATE", user.get("exchange_rate").getAsString())
                .putString("PREF_USER_ACCOUNT", user.toString())
                .putBoolean("PREF_CUSTOM_MARGIN", false)
                .putInt("stitching", Integer.parseInt(user.get("stitching").getAsString()))
                .putString("PREF_CATEGORY_JSON", server.data.get("categories").toString())
                .commit();
    }

    /** Starts the launcher, which hands on to Home when logged in, and returns Home once its calls are answered. */
    static HomeActivity home() {
        Activity launcher = Robolectric.buildActivity(AuthActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        Host.settle();
        return home;
    }

    /** Binds one new holder to the row at from and then to the row at to, as scrolling reuses rows. */
    static android.view.View rebind(androidx.recyclerview.widget.RecyclerView rows, int from, int to) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
                rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(from));
        rows.getAdapter().bindViewHolder(holder, from);
        rows.getAdapter().bindViewHolder(holder, to);
        return holder.itemView;
    }

    /** Recreates the activity as a rotation does and returns the new one once its calls are answered. */
    static <T extends Activity> T recreate(T activity) {
        org.robolectric.android.controller.ActivityController<T> controller =
                org.robolectric.util.ReflectionHelpers.getField(shadowOf(activity), "controller");
        controller.recreate();
        Host.settle();
        return controller.get();
    }
}
