/*
 * Fans out every callback of the listener interface it implements to each listener in a set, so
 * one object can stand in for many registrations. The constructor fixes a request type string and
 * rejects any listener whose I() value differs from it, so all members share one type. A null set
 * becomes an empty set, after which every callback does nothing. Calls reach the listeners in the
 * set's iteration order, and an exception thrown by one listener stops delivery to the ones after
 * it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

import java.util.Collections;
import java.util.Set;

public final class AggregateListener<T extends com.amazon.identity.auth.device.interactive.b<S, U, V>, S, U, V>
 implements com.amazon.identity.auth.device.interactive.b<S, U, V>
{
    /**
     * Every callback iterates this set; it is public and not final, so replacing it changes who
     * receives later calls.
     */
    public Set<T> listeners;
    public String requestType;
    
    /**
     * The type check runs only over a non-empty set, so a null type throws NullPointerException
     * only when there is at least one listener.
     */
    public AggregateListener(final String type, final Set<T> set) {
        this.requestType = type;
        Set<T> set2 = set;
        if (set == null) {
            set2 = Collections.emptySet();
        }
        this.listeners = set2;
        for (final com.amazon.identity.auth.device.interactive.b<S, U, V> listener : set2) {
            if (!type.equals(listener.I())) {
                // The message quotes both strings, e.g. types "x" and "y" give: created for
                // request type "x" but received listener with request type "y".
                throw new IllegalStateException(ViewBuilderUtils.concatThree("AggregateInteractiveListener created for request type \"", type, "\" but received listener with request type \"").append(listener.I()).append("\"").toString());
            }
        }
    }
    
    @Override
    public final String I() {
        return this.requestType;
    }
    
    @Override
    public final void b(final V v) {
        // Each forwarding method passes the same argument object unchanged to every listener.
        for (final com.amazon.identity.auth.device.interactive.b<S, U, V> listener : this.listeners) {
            listener.b(v);
        }
    }
    
    @Override
    public final void e(final Context context, final InteractiveRequestRecord interactiveRequestRecord, final Uri uri) {
        for (final com.amazon.identity.auth.device.interactive.b<S, U, V> listener : this.listeners) {
            listener.e(context, interactiveRequestRecord, uri);
        }
    }
    
    @Override
    public final void f(final AuthCancellation authCancellation) {
        for (final com.amazon.identity.auth.device.interactive.b<S, U, V> listener : this.listeners) {
            listener.f(authCancellation);
        }
    }
    
    @Override
    public final void onSuccess(final S s) {
        for (final com.amazon.identity.auth.device.interactive.b<S, U, V> listener : this.listeners) {
            listener.onSuccess(s);
        }
    }
}
