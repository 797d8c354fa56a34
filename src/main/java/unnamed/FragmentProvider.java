/*
 * Supplies an activity, builds a Fragment from a Bundle and returns an InteractiveRequestManager,
 * with a fixed fragment tag.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

public interface FragmentProvider {
    public static final String FRAGMENT_TAG = FragmentTagOwner.class.getName() + ".tag";

    Activity getActivity2();

    /** Creates the Fragment from the given arguments. */
    Fragment createFragment(final Bundle bundle);

    InteractiveRequestManager getColumnName();
}
