/*
 * The host's part of running the app under Robolectric, shared by the README's start and the
 * tests: start the server stand-in, acquire the manifest's content providers (Robolectric creates
 * a provider only when it is acquired; no manifest merging happens, so the app's manifest lists
 * the libraries' providers), and let the main looper run until the app's calls are answered.
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

public final class Host {

    private Host() {
    }

    public static ShopServer start() {
        ShopServer server = ShopServer.start();
        Context context = RuntimeEnvironment.getApplication();
        try {
            ProviderInfo[] providers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo provider : providers) {
                    context.getContentResolver().acquireContentProviderClient(provider.authority).close();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /**
     * Runs the main looper until no request has been in flight or arrived for a quarter of a
     * second (the answers of the app's calls come back on other threads), at most 10 s.
     */
    public static void settle() {
        ShopServer server = ShopServer.start();
        long end = System.currentTimeMillis() + 10_000;
        long quietSince = System.currentTimeMillis();
        int seen = server.requests.size();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            int now = server.requests.size();
            if (server.inFlight.get() > 0 || now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 250) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }
}
