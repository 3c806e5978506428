/*
 * Hands each posted value to the registered listeners in list order; with none registered, post
 * does nothing.
 */
package survey;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each posted event to every registered listener.
 */
public final class EventRegistry {
    public interface Listener {
        void onEvent(Object value);
    }

    /**
     * CopyOnWriteArrayList lets a listener unregister during post without breaking the loop; that
     * pass still reaches it.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public final void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public final void post(Object value) {
        for (Listener listener : listeners) {
            listener.onEvent(value);
        }
    }
}
