/*
 * Applies a new overlay type to the fragment's overlay and refreshes the step visibility to match
 * it.
 */
package com.library.zomato.ordering.menucart.views

class OverlayTypeObserver(private val fragment: BaseCartFragment) : (Int) -> Unit {
    override fun invoke(overlayType: Int) {
        // Only update and repost when the overlay type actually changed
        overlayType.takeIf { fragment.overlay.overlayType != it }?.let {
            fragment.overlay.overlayType = it
            // The runnable is queued on the overlay only after the new type is set, so it sees the
            // updated value.
            fragment.overlay.post(
                DeferredActionRunnable(
                    fragment,
                    0
                )
            )
        }
        // This runs on every event, even when the type is unchanged. The second flag is true only
        // for type 0.
        fragment.setStepVisibility(
            overlayType,
            overlayType == 0
        )
    }
}
