/*
 * Fragment that owns an InteractiveRequestManager and keeps its pending request records across
 * recreation. onSaveInstanceState writes the request id and records into a nested bundle, but only
 * when records exist. onCreate reads them back into the holder that the constructor made.
 * ActivityRef adds this fragment under FragmentProvider.FRAGMENT_TAG and hands out the holder
 * through getColumnName.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.UUID;

public final class RequestFragment extends Fragment implements FragmentProvider
{
    /**
     * Created in the constructor with this fragment passed in, so it exists before onCreate
     * restores any state.
     */
    public InteractiveRequestManager stateHolder;
    
    public RequestFragment() {
        this.stateHolder = new InteractiveRequestManager(this);
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final InteractiveRequestManager stateHolder = this.stateHolder;
        // The bundle is null on first creation, and then nothing is restored.
        if (bundle != null) {
            // Restore pending interactive requests saved by onSaveInstanceState
            final Bundle savedState = bundle.getBundle(InteractiveRequestManager.INSTANCE_STATE_KEY);
            if (savedState != null) {
                final String interactiveStateId = savedState.getString("interactiveStateId");
                if (interactiveStateId != null) {
                    // UUID.fromString throws IllegalArgumentException if the saved text is not a
                    // valid UUID.
                    stateHolder.requestId = UUID.fromString(interactiveStateId);
                }
                final ArrayList requestRecords = savedState.getParcelableArrayList("requestRecords");
                if (requestRecords != null) {
                    // Restored records are appended to whatever the holder already contains.
                    stateHolder.records.addAll(requestRecords);
                }
            }
        }
    }
    
    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        final InteractiveRequestManager stateHolder = this.stateHolder;
        // With no records nothing is saved, so a later onCreate finds no nested bundle and keeps
        // the defaults. When records exist, requestId must be non-null or toString throws.
        if (stateHolder.records.size() > 0) {
            final Bundle savedState = new Bundle();
            savedState.putString("interactiveStateId", stateHolder.requestId.toString());
            // Copied into a new ArrayList, the type that putParcelableArrayList accepts.
            savedState.putParcelableArrayList("requestRecords", new ArrayList<>(stateHolder.records));
            bundle.putBundle(InteractiveRequestManager.INSTANCE_STATE_KEY, savedState);
        }
        super.onSaveInstanceState(bundle);
    }
    
    @Override
    public final Activity getActivity2() {
        return this.getActivity();
    }
    
    @Override
    public final Fragment createFragment(final Bundle bundle) {
        // Returns the fragment that the FragmentManager stored in this bundle under the key
        // "wrappedFragment".
        return this.getFragmentManager().getFragment(bundle, "wrappedFragment");
    }
    
    @Override
    public final InteractiveRequestManager getColumnName() {
        return this.stateHolder;
    }
}
