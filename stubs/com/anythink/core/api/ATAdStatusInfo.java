/* Stand-in for the AnyThink ad SDK: an ad's load state, and the load that every ad of the stand-in goes through. */
package com.anythink.core.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class ATAdStatusInfo {
    private boolean loading;
    private boolean ready;

    public boolean isLoading() {
        return loading;
    }

    public boolean isReady() {
        return ready;
    }

    /** Loads through the main looper: the ad stays loading until it runs, and fails without an active network. */
    public void load(Context context, Runnable loaded, Consumer<AdError> failed) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            loading = false;
            // Here only the network decides; in AnyThink, a load can also fail while online.
            ready = network != null && network.isConnected();
            if (ready) {
                loaded.run();
            } else {
                failed.accept(new AdError("2001", "Network error", "no active network"));
            }
        });
    }
}
