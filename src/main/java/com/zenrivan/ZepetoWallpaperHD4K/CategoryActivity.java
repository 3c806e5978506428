/*
 * Lists the wallpapers of the category named by CategoryHolder.categoryName in a two-column grid,
 * with a banner ad below. onCreate sets up the title, the grid and an empty items list. When a
 * network is active it queues a WallpaperRequest through RequestManager, handing this activity and
 * a progress dialog to SuccessListener. When offline it calls loadWallpapers, which reads the
 * bundled wallpaper.json asset instead. loadWallpapers uses recyclerView and items, so it can only
 * run after onCreate has set them.
 */
package com.zenrivan.ZepetoWallpaperHD4K;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import a3.AdSettings;

import c4.LoadErrorListener;
import c4.SuccessListener;

import app.wallpaper.list.AdAdapter;
import app.wallpaper.list.CategoryHolder;
import app.wallpaper.list.WallpaperAdapter;

import h2.AdHelper;

import h4.Wallpaper;

import j2.RequestManager;
import j2.WallpaperRequest;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryActivity extends AppCompatActivity {
    /**
     * The plain wallpaper adapter; when ads are enabled it is wrapped, and the wrapper is what the
     * RecyclerView ends up holding.
     */
    public WallpaperAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Created empty in onCreate; loadWallpapers appends to it and never clears it.
     */
    public ArrayList<Wallpaper> items;

    /**
     * Takes a View so it can serve as a layout click handler; it only closes the activity.
     */
    public void exit(View view) {
        finish();
    }

    /**
     * Parses the asset into Wallpaper objects, then installs the adapter. A JSONException at any
     * point ends the method with a toast, leaving any entries already added in items without an
     * adapter set.
     */
    public final void loadWallpapers() {
        try {
            String strJson = null;
            try {
                InputStream is = getAssets().open("wallpaper.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                strJson = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            JSONObject objects = new JSONObject(strJson);
            // "Data" must be the top-level array, and each element needs name_category, id, title
            // and image, or the getters throw JSONException.
            JSONArray data = objects.getJSONArray("Data");

            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);
                // The match is exact and case-sensitive: with categoryName "Nature", an entry
                // whose name_category is "nature" is skipped.
                if (object.getString("name_category").equals(CategoryHolder.categoryName)) {
                    int id = object.getInt("id");
                    String nameCategory = object.getString("name_category");
                    String title = object.getString("title");
                    String image = object.getString("image");
                    Wallpaper wallpaper = new Wallpaper(id, nameCategory, title, image);
                    items.add(wallpaper);
                }
            }

            // creating adapter object and setting it to recyclerview

            adapter = new WallpaperAdapter(items, this);
            recyclerView.setAdapter(adapter);

            // For these two networks the grid gets an AdAdapter that wraps the wallpaper adapter
            // with adInterval 5, replacing the adapter set just above; other networks keep the
            // plain adapter.
            if (AdSettings.adNetwork.equals("ADMOB") || AdSettings.adNetwork.equals("APPLOVIN-M")) {
                AdAdapter.AdAdapterBuilder builder = AdAdapter.AdAdapterBuilder.with(adapter);
                builder.params.adInterval = 5;
                AdAdapter adAdapter = builder.build();
                recyclerView.setAdapter(adAdapter);
            }
        } catch (JSONException e) {
            // The toast shows the exception text itself.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Closes the screen without calling super.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        TextView textView = findViewById(R.id.txtTitleCat);
        textView.setText(CategoryHolder.categoryName);

        recyclerView = findViewById(R.id.recWall);
        recyclerView.setHasFixedSize(true);

        // A grid of two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        items = new ArrayList<>();

        ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Online only when there is an active network that reports both connected and available; a
        // null NetworkInfo counts as offline and sends control to the asset fallback.
        boolean connected = networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();
        if (connected) {
            // fetch data and set it to the items arraylist
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Loading...");
            // The dialog is handed to SuccessListener below; nothing in this class dismisses it.
            dialog.show();

            SuccessListener listener = new SuccessListener(this, dialog);

            LoadErrorListener errorListener = new LoadErrorListener(this);

            WallpaperRequest jsonObjectRequest = new WallpaperRequest(listener, errorListener);

            // The request is only queued here, and its results come back through the two
            // listeners. On this path onCreate itself never fills items.
            RequestManager.getInstance(this).add(jsonObjectRequest);
        } else {
            loadWallpapers();
        }

        RelativeLayout layAds = findViewById(R.id.layAds);

        // Picks the banner provider by AdSettings.adNetwork; a value not listed here makes no
        // AdHelper call.
        switch (AdSettings.adNetwork) {
            case "ADMOB":
                AdHelper.showAdmob(CategoryActivity.this, layAds, AdSettings.bannerId, AdSettings.secondaryBannerId, AdSettings.backupBannerId,
                        AdSettings.admobOption1, AdSettings.admobOption2, AdSettings.admobOption3, AdSettings.admobOption4, AdSettings.admobOption5);
                break;
            case "STARTAPP":
                // StartApp takes only the primary and backup banner ids.
                AdHelper.showStartApp(CategoryActivity.this, layAds, AdSettings.bannerId, AdSettings.backupBannerId);
                break;
            case "FACEBOOK":
                AdHelper.showFacebook(CategoryActivity.this, layAds, AdSettings.bannerId, AdSettings.secondaryBannerId, AdSettings.backupBannerId);
                break;
            case "APPLOVIN-M":
                AdHelper.showAppLovinMax(CategoryActivity.this, layAds, AdSettings.bannerId, AdSettings.secondaryBannerId, AdSettings.backupBannerId);
                break;
            case "APPLOVIN-D":
                AdHelper.showAppLovinDiscovery(CategoryActivity.this, layAds, AdSettings.bannerId, AdSettings.secondaryBannerId, AdSettings.backupBannerId);
                break;
            case "IRON":
                AdHelper.showIronSource(CategoryActivity.this, layAds, AdSettings.bannerId, AdSettings.secondaryBannerId, AdSettings.backupBannerId);
                break;
            case "GOOGLE-ADS":
                AdHelper.showGoogleAds(CategoryActivity.this, layAds, AdSettings.bannerId, AdSettings.secondaryBannerId, AdSettings.backupBannerId);
                break;
        }
    }
}
