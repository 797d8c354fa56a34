/*
 * Holds an activity through a weak reference and finds or creates the fragment that carries its
 * interactive request state. getRequestHandler first checks that the framework Fragment class can
 * be loaded, then looks up the fragment registered under FragmentProvider.FRAGMENT_TAG and returns
 * its state holder; if there is none, it adds a new RequestFragment and returns that fragment's
 * holder. equals and hashCode compare the referenced activity, so two wrappers of the same live
 * activity are equal.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;

import java.lang.ref.WeakReference;

public final class ActivityRef implements ActivityHolder
{
    /**
     * Weak, so this wrapper does not keep the activity from being garbage-collected; get() can
     * later return null.
     */
    public final WeakReference<Activity> activityRef;

    public ActivityRef(final Activity referent) {
        if (referent == null) {
            throw new IllegalArgumentException("activity must be non-null");
        }
        this.activityRef = new WeakReference<Activity>(referent);
    }

    public final FragmentTagOwner getRequestHandler() {
        // A collected activity makes this method return null.
        final Activity activity = this.activityRef.get();
        if (activity != null) {
            try {
                // Passing false for initialize only checks that the class loads without running
                // its static initializers.
                Class.forName("android.app.Fragment", false, ActivityRef.class.getClassLoader());
            }
            catch (ClassNotFoundException ex) {
                throw new AuthFragmentException("android.app.Fragment not found. To make a request from an activity, use minSdkVersion of at least 11, or use FragmentActivity from Android Support Library v4", ex);
            }

            final FragmentManager fragmentManager = activity.getFragmentManager();

            try {
                // If a fragment of another type holds this tag, the cast throws and the method
                // returns null.
                final FragmentProvider fragmentProvider = (FragmentProvider)fragmentManager.findFragmentByTag(FragmentProvider.FRAGMENT_TAG);
                if (fragmentProvider != null) {
                    return fragmentProvider.getColumnName();
                }
                final RequestFragment requestFragment = new RequestFragment();
                // The holder is built in RequestFragment's constructor, so it can be returned
                // before the transaction executes.
                fragmentManager.beginTransaction().add(requestFragment, FragmentProvider.FRAGMENT_TAG).commit();
                return requestFragment.getColumnName();
            }
            catch (ClassCastException ex2) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final ActivityRef activityRef = (ActivityRef)o;
        if (this.activityRef == null) {
            if (activityRef.activityRef != null) {
                return false;
            }
        }
        else {
            if (activityRef.activityRef == null) {
                return false;
            }
            // Two wrappers whose activities have both been collected compare equal.
            if (this.activityRef.get() == null) {
                if (activityRef.activityRef.get() != null) {
                    return false;
                }
            }
            else if (!this.activityRef.get().equals(activityRef.activityRef.get())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 when the activity is gone, which agrees with equals treating all
        // cleared wrappers as equal.
        return 31 + ((this.activityRef == null || this.activityRef.get() == null) ? 0 : this.activityRef.get().hashCode());
    }
}
