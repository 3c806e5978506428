package com.zenrivan.ZepetoWallpaperHD4K;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.PicassoProvider;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: the start of the app, waiting for work of other threads to reach the main thread, going
 * offline, starting the main screen, finding a view by its text.
 */
public final class TestSupport {
    public static void waitFor(BooleanSupplier condition) {
        // Fails after 10 seconds rather than hanging the build.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idles the main looper each round so results posted by other threads run and the
            // condition can turn true.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short sleep lets the other threads move forward between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * What Android does at an app's start and Robolectric leaves to the test: creates the
     * content provider that Picasso takes its context from, and grants the app's permissions.
     */
    public static void start() {
        // The authority must match the provider's: the application id followed by
        // ".com.squareup.picasso".
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zenrivan.ZepetoWallpaperHD4K.com.squareup.picasso");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_WALLPAPER);
    }

    public static void offline() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, the app sees no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    public static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work that onCreate posted before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The first view under root that shows the given text.
     */
    public static View withText(View root, String text) {
        // contentEquals compares by characters, so styled text matches as well. The search is
        // depth first and returns the first match in child order.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
