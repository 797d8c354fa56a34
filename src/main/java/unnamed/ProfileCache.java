package unnamed;

import android.content.Context;

/**
 * The stored profiles of the app, kept in the Profile table.
 */
public final class ProfileCache {

    /** Opens the Profile table before a profile request, so its answer can be stored. */
    public static void prepare(final Context context) {
        ProfileTable.getInstance(context).open();
    }
}
