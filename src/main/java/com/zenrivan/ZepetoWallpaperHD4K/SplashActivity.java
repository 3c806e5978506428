/*
 * Checks connectivity once and queues a WallpaperRequest with the splash listeners only when
 * online; the app-open ad load starts either way. A CountDownTimer drives the exit. When it
 * finishes, it either starts MainActivity or asks for storage permission, and in the second case
 * onRequestPermissionsResult completes the move once the user answers. onDestroy cancels the timer
 * so that onFinish cannot fire after the activity is gone.
 */
package com.zenrivan.ZepetoWallpaperHD4K;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import c4.SplashErrorListener;
import c4.SplashSuccessListener;

import com.aliendroid.alienads.AlienOpenAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import j2.RequestManager;
import j2.WallpaperRequest;

/**
 * Splash screen that starts the wallpaper request when online, begins loading an app-open ad, then
 * after 4 seconds moves to MainActivity once storage write permission is held or answered.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Held as a field so onDestroy can cancel it.
     */
    private CountDownTimer timer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Online only when an active network exists and reports both connected and available;
        // offline, no request is queued and the splash simply waits for the timer.
        boolean connected = networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();
        if (connected) {
            SplashSuccessListener listener = new SplashSuccessListener();
            SplashErrorListener errorListener = new SplashErrorListener(this);
            WallpaperRequest jsonObjectRequest = new WallpaperRequest(listener, errorListener);
            RequestManager.getInstance(this).add(jsonObjectRequest);
        }

        // The same ad unit id string is written to AlienOpenAds.c and passed to the load call
        // below.
        AlienOpenAds.c = "YOUR_APP_OPEN_AD_UNIT_ID";
        AdRequest request = new AdRequest.Builder().build();
        // Requests a portrait app-open ad; the load runs whether or not the network check passed.
        AppOpenAd.load(AlienOpenAds.d, "YOUR_APP_OPEN_AD_UNIT_ID", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, AlienOpenAds.f);

        // Runs 4000 ms in total with a tick every 1000 ms; onTick is empty, so only onFinish has
        // an effect.
        timer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                int permission_check = ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission_check != PackageManager.PERMISSION_GRANTED) {
                    // Request code 112 must match the check in onRequestPermissionsResult, which
                    // then starts MainActivity.
                    ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
                } else {
                    Intent intent = new Intent(getBaseContext(), MainActivity.class);
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so Back from MainActivity
                    // does not return here.
                    finish();
                }
            }
        }.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from starting MainActivity or requesting permission after the
        // splash has been destroyed.
        timer.cancel();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted or denied, the app moves on; only downloads need the permission. An empty result
        // (the request was interrupted) leaves the app on the splash screen.
        if (requestCode == 112 && grantResults.length > 0) {
            Intent intent = new Intent(getBaseContext(), MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
