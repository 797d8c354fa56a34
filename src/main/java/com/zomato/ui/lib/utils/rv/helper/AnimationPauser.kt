/*
 * Pauses or resumes the animations of one list item in response to RecyclerView payloads, passing
 * a separate key for each source of pausing. Lifecycle payloads use one key and visibility
 * payloads use another. For lifecycle payloads, the lifecycle key is also added to or removed from
 * the item's animationPauserSet.
 */
package com.zomato.ui.lib.utils.rv.helper

import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.lib.molecules.AnimationEventListener
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimDataHolder

object AnimationPauser {

    /**
     * Pauses or resumes the animations of [animationEventListener] according to the
     * lifecycle or visibility [payload]. For lifecycle payloads the pauser set of [data]
     * is kept in sync as well.
     */
    fun onPauserPayload(
        animationEventListener: AnimationEventListener,
        payload: Any,
        data: BaseAnimDataHolder
    ) {
        if (payload is Lifecycle.State) {
            when {
                payload.isAtLeast(Lifecycle.State.RESUMED) -> animationEventListener.onResume(
                    "animation_pauser_lifecycle"
                ).also {
                    data.baseAnimData?.animationPauserSet?.remove("animation_pauser_lifecycle")
                }
                // This branch covers STARTED but not RESUMED, because RESUMED is caught above.
                // CREATED and lower states match neither branch and change nothing.
                payload.isAtLeast(Lifecycle.State.STARTED) -> animationEventListener.onPause(
                    "animation_pauser_lifecycle"
                ).also {
                    data.baseAnimData?.animationPauserSet?.add("animation_pauser_lifecycle")
                }
            }
        }

        // This check is separate from the lifecycle one. Payloads of any other type are ignored.
        if (payload is CompletelyVisiblePayload) {
            when {
                payload.visible -> animationEventListener.onResume("animation_pauser_completely_visible")
                else -> animationEventListener.onPause("animation_pauser_completely_visible")
            }
        }
    }
}
