/*
 * Shows one wallpaper full screen and offers three actions through a SideBubbles menu: set it as
 * the device wallpaper, toggle it as a favorite, and save it as a JPEG for 50 coins. The wallpaper
 * comes from one of two shared static lists, chosen by MainActivity.mode and indexed by position.
 * Picasso loads the image into imageView, and both the wallpaper and download actions read the
 * bitmap back from that view, so they depend on the load having finished. The favorite state lives
 * in the bubbles view tag while the screen is open, and FavoriteStore persists it.
 */
package com.zenrivan.ZepetoWallpaperHD4K;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import a3.AdSettings;

import com.kimganteng.alientwibbonframejson.buble.SideBubbles;
import com.squareup.picasso.Picasso;

import app.wallpaper.list.WallpaperAdapter;
import app.wallpaper.list.WallpaperCatalog;

import e4.FavoriteStore;

import h2.AdHelper;

import h4.Wallpaper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DetailWallpaperActivity extends AppCompatActivity {

    /**
     * Index into WallpaperAdapter.filteredItems when MainActivity.mode is 1, or into
     * WallpaperCatalog.wallpapers when it is 2.
     */
    public int position = 0;

    /**
     * Target of the Picasso loads; the set-wallpaper and download actions read the shown bitmap
     * back from it.
     */
    public ImageView imageView;
    /**
     * Bubble menu whose tag doubles as the favorite flag: "red" means the wallpaper is stored as a
     * favorite, "gray" means it is not.
     */
    public SideBubbles bubbles;
    /**
     * Reads and writes the persisted favorites list; onCreate makes a fresh instance each time.
     */
    public FavoriteStore favorites;

    /**
     * Takes the bitmap that the ImageView is already showing; until the image has loaded into a
     * BitmapDrawable, only the error toast appears.
     */
    public static void setAsWallpaper(DetailWallpaperActivity activity){
        // This also covers a null drawable, since instanceof is false for null.
        if (!(activity.imageView.getDrawable() instanceof BitmapDrawable)) {
            Toast.makeText(activity, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap image = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
        try {
            WallpaperManager manager = WallpaperManager.getInstance(activity.getApplicationContext());
            // The lock screen is set on API 24 and later only; below that the one wallpaper is
            // set without flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The lock screen is set before the home screen; if this step throws, the outer
                // catch reports the error and the home screen is left unchanged.
                manager.setBitmap(image,null,true, WallpaperManager.FLAG_LOCK);
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    manager.setBitmap(image,null,true, WallpaperManager.FLAG_SYSTEM);
                } else {
                    manager.setBitmap(image);
                }
                // Success is reported only after the home-screen step returns.
                Toast.makeText(activity, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(activity, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            Toast.makeText(activity, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scans the stored favorites using Wallpaper.equals, so a match depends on how Wallpaper
     * defines equality. A null list from the store counts as not favorite.
     */
    public final boolean isFavorite(Wallpaper wallpaper) {
        ArrayList<Wallpaper> wallpapers = favorites.getFavorites(this);
        if (wallpapers != null) {
            for (Wallpaper w : wallpapers) {
                if (w.equals(wallpaper)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draw content behind the status bar
        View decorView = getWindow().getDecorView();
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LAYOUT_STABLE keeps
        // the insets fixed as the system bars show or hide.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiOptions);
        // Alpha 68 of 255 gives a black bar about 27% opaque over the image.
        getWindow().setStatusBarColor(Color.argb(68, 0, 0, 0));
        setContentView(R.layout.activity_detail_wallpaper);
        // Initialize favorites
        favorites = new FavoriteStore();
        Bundle extras = getIntent().getExtras();
        // Intent extras take priority over saved state. Without either, position defaults to 0.
        if (extras != null) {
            position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = 0;
        }
        // The permission request does not block; the rest of onCreate continues whatever the
        // answer.
        int permission_check = ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER);
        if (permission_check != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SET_WALLPAPER}, 124);
        }
        RelativeLayout layAds = findViewById(R.id.layAds);
        // Same banner selection as the category screen: a value of AdSettings.adNetwork not listed
        // here makes no AdHelper call.
        switch (AdSettings.adNetwork) {
            case "ADMOB":
                AdHelper.showAdmob(DetailWallpaperActivity.this, layAds, AdSettings.bannerId, AdSettings.secondaryBannerId, AdSettings.backupBannerId,
                        AdSettings.admobOption1, AdSettings.admobOption2, AdSettings.admobOption3, AdSettings.admobOption4, AdSettings.admobOption5);
                break;
            case "STARTAPP":
                AdHelper.showStartApp(DetailWallpaperActivity.this, layAds, AdSettings.bannerId, AdSettings.backupBannerId);
                break;
            case "FACEBOOK":
                AdHelper.showFacebook(DetailWallpaperActivity.this, layAds, AdSettings.bannerId, AdSettings.secondaryBannerId, AdSettings.backupBannerId);
                break;
            case "APPLOVIN-M":
                AdHelper.showAppLovinMax(DetailWallpaperActivity.this, layAds, AdSettings.bannerId, AdSettings.secondaryBannerId, AdSettings.backupBannerId);
                break;
            case "APPLOVIN-D":
                AdHelper.showAppLovinDiscovery(DetailWallpaperActivity.this, layAds, AdSettings.bannerId, AdSettings.secondaryBannerId, AdSettings.backupBannerId);
                break;
            case "IRON":
                AdHelper.showIronSource(DetailWallpaperActivity.this, layAds, AdSettings.bannerId, AdSettings.secondaryBannerId, AdSettings.backupBannerId);
                break;
            case "GOOGLE-ADS":
                AdHelper.showGoogleAds(DetailWallpaperActivity.this, layAds, AdSettings.bannerId, AdSettings.secondaryBannerId, AdSettings.backupBannerId);
                break;
        }
        imageView = findViewById(R.id.imgWallDetail);
        // For a mode other than 1 or 2, no image is loaded here and no Favorite bubble is added
        // below.
        if (MainActivity.mode == 1) {
            Picasso.get()
                    .load(WallpaperAdapter.filteredItems.get(position).image)
                    .into(imageView, null);
        } else if (MainActivity.mode == 2) {
            Picasso.get()
                    .load(WallpaperCatalog.wallpapers.get(position).image)
                    .into(imageView, null);
        }

        bubbles = findViewById(R.id.sideBubbles);
        // Bubble titles double as the keys matched in the click listener, so renaming a bubble
        // means renaming its switch case too.
        bubbles.addBubble("Wallpaper", R.drawable.ic_baseline_wallpaper_24, ContextCompat.getColor(this, R.color.colorPrimaryDark));
        if (MainActivity.mode == 1) {
            // The filled heart with tag "red" marks a stored favorite; the outline with "gray"
            // marks one that is not stored.
            if (isFavorite(WallpaperAdapter.filteredItems.get(position))) {
                bubbles.addBubble("Favorite", R.drawable.ic_baseline_favorite_24, ContextCompat.getColor(this, R.color.colorPrimaryDark));
                bubbles.setTag("red");
            } else {
                bubbles.addBubble("Favorite", R.drawable.ic_baseline_favorite_border_24, ContextCompat.getColor(this, R.color.colorPrimaryDark));
                bubbles.setTag("gray");
            }
        } else if (MainActivity.mode == 2) {
            if (isFavorite(WallpaperCatalog.wallpapers.get(position))) {
                bubbles.addBubble("Favorite", R.drawable.ic_baseline_favorite_24, ContextCompat.getColor(this, R.color.colorPrimaryDark));
                bubbles.setTag("red");
            } else {
                bubbles.addBubble("Favorite", R.drawable.ic_baseline_favorite_border_24, ContextCompat.getColor(this, R.color.colorPrimaryDark));
                bubbles.setTag("gray");
            }
        }
        bubbles.addBubble("Download", R.drawable.ic_baseline_download_24, ContextCompat.getColor(this, R.color.colorPrimaryDark));
        bubbles.setClickItemListener(title -> {
            switch (title) {
                case "Wallpaper":
                    setAsWallpaper(this);
                    break;
                case "Favorite":
                    // The tag, not the store, decides whether a click adds or removes, and each
                    // click flips it. A non-favorite starts "gray": the first click adds it and
                    // sets "red", the second removes it and sets "gray".
                    String tag = bubbles.getTag().toString();
                    if (MainActivity.mode == 1) {
                        if (tag.equalsIgnoreCase("gray")) {
                            // A null list from the store starts a new one, so the first favorite
                            // still gets saved.
                            List<Wallpaper> list = favorites.getFavorites(this);
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            list.add(WallpaperAdapter.filteredItems.get(position));
                            favorites.saveFavorites(this, list);
                            bubbles.setTag("red");
                        } else {
                            ArrayList<Wallpaper> list = favorites.getFavorites(this);
                            if (list != null) {
                                // remove drops only a stored entry equal to this wallpaper by
                                // Wallpaper.equals. If the store returns null, nothing is saved,
                                // but the tag still turns gray.
                                list.remove(WallpaperAdapter.filteredItems.get(position));
                                favorites.saveFavorites(this, list);
                            }
                            bubbles.setTag("gray");
                        }
                    } else if (MainActivity.mode == 2) {
                        if (tag.equalsIgnoreCase("gray")) {
                            List<Wallpaper> list = favorites.getFavorites(this);
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            list.add(WallpaperCatalog.wallpapers.get(position));
                            favorites.saveFavorites(this, list);
                            bubbles.setTag("red");
                        } else {
                            ArrayList<Wallpaper> list = favorites.getFavorites(this);
                            if (list != null) {
                                list.remove(WallpaperCatalog.wallpapers.get(position));
                                favorites.saveFavorites(this, list);
                            }
                            bubbles.setTag("gray");
                        }
                    }
                    break;
                case "Download":
                    // The file name is the title plus ".jpg", from the list of the mode. Two
                    // wallpapers with the same title therefore map to one file.
                    Wallpaper current = MainActivity.mode == 2 ? WallpaperCatalog.wallpapers.get(position) : WallpaperAdapter.filteredItems.get(position);
                    // current comes from filteredItems for any mode except 2. This existence check
                    // is what stops the same title from being paid for twice.
                    File downloaded = new File(MainActivity.downloadPath + "/" + current.title + ".jpg");
                    if (!downloaded.exists()) {
                        // Needs at least 50 coins. With 120 coins a successful save leaves 70;
                        // with 40 only the toast below appears and nothing is written.
                        if (AdSettings.coins >= 50) {
                            if (MainActivity.mode == 1) {
                                // Picasso loads asynchronously, so this reload does not wait; the
                                // drawing cache read below captures whatever imageView shows at
                                // that moment.
                                Picasso.get()
                                        .load(WallpaperAdapter.filteredItems.get(position).image)
                                        .into(imageView, null);
                            } else if (MainActivity.mode == 2) {
                                Picasso.get()
                                        .load(WallpaperCatalog.wallpapers.get(position).image)
                                        .into(imageView, null);
                            }
                            imageView.buildDrawingCache();
                            Bitmap bmp = imageView.getDrawingCache();
                            // Same path as the existence check above, inside
                            // MainActivity.downloadPath.
                            File file = new File(MainActivity.downloadPath, current.title + ".jpg");
                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(file);
                                // JPEG at quality 100, the highest setting.
                                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.close();
                                Uri u = Uri.fromFile(file);
                                // Asks the media scanner to index the new file so gallery apps can
                                // list it.
                                Intent ii = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                ii.setData(u);
                                sendBroadcast(ii);
                                Toast.makeText(this, "Saved successfully " + current.title, Toast.LENGTH_SHORT).show();
                                // Coins are deducted only after the file has been written and
                                // closed; both exception paths keep the balance unchanged.
                                AdSettings.coins -= 50;
                                SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
                                // The balance is stored in the "Settings" preferences under the
                                // key "id", so that file and key must be used wherever the count
                                // is read back.
                                editor.putInt("id", AdSettings.coins);
                                editor.apply();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(this, "Error saving wallpaper", Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(this, "Error saving wallpaper", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, "Coins are not enough to download videos", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(DetailWallpaperActivity.this, "Wallpapers " + current.title + " has been downloaded", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        });
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saved under the same "position" key that onCreate reads when the intent carries no
        // extras.
        savedInstanceState.putInt("position", position);
    }
}
