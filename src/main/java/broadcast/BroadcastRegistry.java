/*
 * Keeps registered filters in an ArrayList, so they stay in registration order and a filter added
 * twice appears twice.
 */
package broadcast;

import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the intent filters that the screens register, one shared instance under lock. No
 * receiver is attached to them.
 */
public final class BroadcastRegistry {
    public static final Object lock = new Object();
    public static BroadcastRegistry instance;

    public final Context context;
    public final List<IntentFilter> filters = new ArrayList<>();

    public BroadcastRegistry(Context context) {
        this.context = context;
    }

    /**
     * ArrayList is not synchronized, so callers on several threads must hold lock around register
     * and any read of filters.
     */
    public void register(IntentFilter filter) {
        filters.add(filter);
    }
}
