/*
 * Collects interactive request records and pairs each one with a response URI waiting in the
 * shared PendingStore, handing every matched pair to a background task. addRecord fills the set,
 * and tryProcess scans it only when both the set and the store's URI map are non-empty. For each
 * record whose request id has a stored URI, processPendingRecords resolves an owner object (a
 * fragment rebuilt from saved state, or else the provider's activity) and goes on only when
 * RequestRegistry maps that owner to the given request context. The URI is then taken out of the
 * store, logged, and a task is run on ThreadUtils.executor. The provider is held weakly, and once
 * it is gone nothing is processed.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Objects;
import java.util.UUID;

public final class InteractiveRequestManager implements FragmentTagOwner
{
    /**
     * Built from the FragmentTagOwner class name plus ".instanceState".
     */
    public static final String INSTANCE_STATE_KEY;
    /**
     * Weak so this manager does not keep the provider alive; processPendingRecords returns at once
     * when it has been cleared.
     */
    public WeakReference<FragmentProvider> activityRef;
    /**
     * Raw set of InteractiveRequestRecord; equal records collapse into one entry.
     */
    public final HashSet records;
    /**
     * A fresh random id per manager, used only for the string conversions beside the debug flag
     * reads.
     */
    public UUID requestId;
    
    public final PendingStore store;
    public final RequestRegistry registry;
    
    static {
        INSTANCE_STATE_KEY = FragmentTagOwner.class.getName() + ".instanceState";
    }
    
    public InteractiveRequestManager(final FragmentProvider fragmentProvider) {
        final PendingStore store = PendingStore.getInstance();
        final RequestRegistry registry = RequestRegistry.getInstance();
        this.activityRef = new WeakReference<FragmentProvider>(fragmentProvider);
        this.store = store;
        this.registry = registry;
        this.records = new HashSet();
        this.requestId = UUID.randomUUID();
    }
    
    /**
     * ready becomes 1 only when both collections are non-empty; with 2 records and 0 stored URIs
     * it stays 0 and no scan happens. processPendingRecords then runs under this object's lock.
     */
    public final synchronized void tryProcess(final com.amazon.identity.auth.device.api.workflow.b requestContext) {
        final int notReady = 0;
        final boolean hasRecords = this.records.size() > 0;
        final boolean hasResponses = this.store.responseUris.size() > 0;
        int ready = notReady;
        if (hasRecords) {
            ready = notReady;
            if (hasResponses) {
                ready = 1;
            }
        }
        if (ready != 0) {
            this.processPendingRecords(requestContext);
            return;
        }

        final String id = Objects.toString(this.requestId);
        final boolean debug = Log2.debugEnabled;
    }
    
    public final synchronized void addRecord(final InteractiveRequestRecord interactiveRequestRecord) {
        final String id = Objects.toString(this.requestId);
        final boolean debug = Log2.debugEnabled;
        this.records.add(interactiveRequestRecord);
    }
    
    public final void processPendingRecords(final com.amazon.identity.auth.device.api.workflow.b requestContext) {
        final FragmentProvider provider = this.activityRef.get();
        if (provider == null) {
            return;
        }
        final LinkedList<InteractiveRequestRecord> list = new LinkedList<InteractiveRequestRecord>();
        // Handled records are gathered in a separate list and removed after the loop, since
        // removing from the set while iterating it would throw ConcurrentModificationException.
        for (final InteractiveRequestRecord interactiveRequestRecord : (HashSet<InteractiveRequestRecord>) this.records) {
            final String recordId = interactiveRequestRecord.requestId;
            final boolean containsKey;
            // The store is a shared singleton, so each lookup and removal locks it.
            synchronized (this.store) {
                containsKey = this.store.responseUris.containsKey(recordId);
            }
            if (containsKey) {
                Object fragment = null;
                final Bundle state = interactiveRequestRecord.fragmentState;
                // A record with saved fragment state is owned by the fragment created from it;
                // otherwise, or when creation returns null, the activity is the owner.
                if (state != null) {
                    fragment = provider.createFragment(state);
                }
                Object activity;
                if (fragment == null) {
                    activity = provider.getActivity2();
                }
                else {
                    activity = fragment;
                }
                // Identity comparison: records whose owner maps to another context, or to none,
                // are skipped and stay in the set for a later call.
                if (this.registry.requestMap.get(activity) != requestContext) {
                    continue;
                }
                final String id = Objects.toString(this.requestId);
                final boolean debug = Log2.debugEnabled;
                final Uri uri;
                synchronized (this.store) {
                    // Removing the URI means each response is handled at most once.
                    uri = (Uri) this.store.responseUris.remove(recordId);
                }
                if (uri == null) {
                    // Thrown only if the URI vanished or was stored as null between the two locked
                    // sections; it ends the scan before removeAll runs.
                    throw new IllegalArgumentException("uri must be non-null");
                }
                final StringBuilder sb = new StringBuilder();
                sb.append("RequestContext ");
                sb.append(requestContext.a);
                sb.append(": processing response");
                final String s = sb.toString();
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("uri=");
                sb2.append(uri.toString());
                Log2.log("com.amazon.identity.auth.device.api.workflow.b", s, sb2.toString(), null);
                // The context comes from a weak reference and may be null; it is passed on as is.
                final Context context = ((ContextHolder) requestContext.b).contextRef.get();
                ThreadUtils.executor.execute(new com.amazon.identity.auth.device.api.workflow.a(requestContext, context, uri, interactiveRequestRecord));
                // The record counts as handled as soon as its task is queued, not when the task
                // finishes.
                list.add(interactiveRequestRecord);
            }
        }
        this.records.removeAll(list);
    }
}
