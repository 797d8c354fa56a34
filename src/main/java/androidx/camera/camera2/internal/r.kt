package androidx.camera.camera2.internal

import androidx.lifecycle.Observer
import com.zomato.commons.events.Event

/**
 * Shared event observer; [dispatchType] selects which behaviour applies to [target].
 */
class r(@JvmField val target: Any?, @JvmField val dispatchType: Int) : Observer<Event> {

    /**
     * Kind 22 is ZPLMatchFragment's listener on ApiHelpers.primaryInstance. The shipped body is not
     * in the project and nothing in it posts that event, so it does nothing.
     */
    override fun onChanged(value: Event) {
        when (dispatchType) {
            22 -> {}
            else -> {}
        }
    }
}
