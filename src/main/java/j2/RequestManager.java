/*
 * Gives the app one shared Volley request queue: getInstance makes it on the first call and
 * returns the same one afterwards, and add puts requests on it.
 */
package j2;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one request queue, made on first use from the application context.
 */
public class RequestManager {
    private static RequestManager instance;
    public final RequestQueue queue;

    private RequestManager(Context context) {
        // The application context outlives activities, so the queue never keeps the caller's
        // activity alive.
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * synchronized keeps two first calls from making two queues.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    public <T> void add(Request<T> request) {
        queue.add(request);
    }
}
