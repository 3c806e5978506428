/*
 * Shows wallpapers in a two-column grid, fetched over the network when a connection is up and read
 * from a bundled JSON asset otherwise. onViewCreated sets up the grid and an empty wallpapers
 * list, then either queues a WallpaperRequest whose listeners receive this fragment (and, for
 * responses, a progress dialog) or calls loadWallpapers directly. loadWallpapers fills the shared
 * list, binds a WallpaperAdapter and, for two main ad networks, wraps it in an AdAdapter. The
 * options menu hands a search field to a SearchQueryListener that also gets this fragment.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.ZepetoWallpaperHD4K.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import a3.AdSettings;
import app.wallpaper.list.AdAdapter;
import app.wallpaper.list.WallpaperAdapter;
import h4.Wallpaper;
import j2.RequestManager;
import j2.WallpaperRequest;

public class RecentFragment extends Fragment {
    public FragmentActivity activity;
    public RecyclerView recyclerView;
    public ArrayList<Wallpaper> wallpapers;
    public WallpaperAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();

    }

    // Loads the wallpapers bundled in the app's assets
    public final void loadWallpapers() {

        // Reads the asset into a buffer sized by available() with a single read call and decodes
        // it as UTF-8; an IOException is printed and leaves jsonString null.
        String jsonString;
        try {
            InputStream is = activity.getAssets().open("wallpaper.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            jsonString = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            jsonString = null;
        }

        // Expects a root object whose "Data" array holds objects with an int "id" and strings
        // "name_category", "title" and "image"; a missing key or wrong type throws JSONException,
        // handled below.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("Data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObjectList = jsonArray.getJSONObject(i);

                int id = jsonObjectList.getInt("id");
                String name_category = jsonObjectList.getString("name_category");
                String title = jsonObjectList.getString("title");
                String image = jsonObjectList.getString("image");

                Wallpaper wallpaper = new Wallpaper(id, name_category, title, image);
                // Appends to the list that onViewCreated creates, so this method can run only
                // after that; each call adds every entry again.
                wallpapers.add(wallpaper);
            }

            // The adapter is built only after the loop, so a JSONException partway through leaves
            // the grid without an adapter even though earlier items were added to the list.
            adapter = new WallpaperAdapter(wallpapers, getContext());
            recyclerView.setAdapter(adapter);

            // For "ADMOB" or "APPLOVIN-M" the wrapper replaces the plain adapter on the grid,
            // while the adapter field still holds the inner WallpaperAdapter; any other name keeps
            // the plain adapter.
            if (AdSettings.mainAdNetwork.equals("ADMOB") ||
                    AdSettings.mainAdNetwork.equals("APPLOVIN-M")) {

                AdAdapter.AdAdapterBuilder builder = AdAdapter.AdAdapterBuilder.with(adapter);
                builder.params.adInterval = 4;
                AdAdapter adAdapter = builder.build();
                recyclerView.setAdapter(adAdapter);

            }

        } catch (JSONException e) {
            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The framework calls this only because onViewCreated calls setHasOptionsMenu(true); the
        // search item's action view must be an appcompat SearchView or the cast fails.
        inflater.inflate(R.menu.menu_cari, menu);
        MenuItem item = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recWall);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        wallpapers = new ArrayList<>();

        activity = getActivity();

        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when no network is active, so the null check comes
        // first; the network must report both connected and available to count as online.
        boolean isConnected = networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();

        if (isConnected) {
            ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            WallpaperRequest wallpaperRequest = new WallpaperRequest(new WallpaperResponseListener(this, progressDialog), new WallpaperErrorListener(this));
            RequestManager.getInstance(getActivity()).add(wallpaperRequest);
        } else {
            // Offline: fall back to the bundled wallpapers
            loadWallpapers();
        }

        setHasOptionsMenu(true);

        getActivity().setTitle(R.string.recent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_recent, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

}
