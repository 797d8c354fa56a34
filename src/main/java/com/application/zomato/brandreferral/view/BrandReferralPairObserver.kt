/*
 * Observes fragment state by type. Type 0 takes a pair of a Boolean and an item list and always
 * resets the overlay to type 0 first. It then either clears and hides the list, or shows the
 * items, either at once with the header resized or after a one-second delay. Any other type takes
 * an UpdateButtonActionModel and switches one bottom button between a loading spinner and its
 * button data.
 */
package com.application.zomato.brandreferral.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.b
import androidx.camera.camera2.internal.j
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton

class BrandReferralPairObserver(
    val fragment: BrandReferralFragment,
    val type: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val it = value as Pair<Boolean, List<Nothing>?>?
                fragment.nitroOverlay?.setItem(NitroOverlayData().apply { overlayType = 0 })
                // A null pair and a pair with a null list both clear the adapter and hide the
                // list.
                if (it == null || it.second == null) {
                    fragment.adapter?.clearItems()
                    fragment.contentRecyclerView?.visibility = View.GONE
                } else {
                    fragment.contentRecyclerView?.visibility = View.VISIBLE
                    if (!it.first) {
                        // The top container, app bar and collapsing toolbar all get the screen
                        // height minus halfScreenWidth; for example, a 2000 px screen with
                        // halfScreenWidth 540 gives 1460 px.
                        val height = (ViewUtils.getScreenHeight() - fragment.halfScreenWidth)
                        fragment.topContainer?.layoutParams?.height = height
                        fragment.appBarLayout?.layoutParams?.height = height
                        fragment.collapsingToolbar?.layoutParams?.height = height
                        fragment.collapsingToolbar?.requestLayout()
                        // it.second was checked for null above, so the !! cannot throw here.
                        fragment.adapter?.replaceItems(it.second!!)
                        fragment.updateBottomContainerVisibility()
                        fragment.contentRecyclerView?.post(b(fragment, 6))
                    }
                    else {
                        // Items are applied after a delay in this case
                        fragment.handler.postDelayed(j(fragment, 11, it.second), 1000)
                    }
                }
            }
            else -> {
                val it = value as UpdateButtonActionModel
                val position = it.position
                val buttonData = it.buttonData
                val showLoader = it.showLoader
                // The child at position must be a FrameLayout holding the ZButton at index 0 and
                // the ProgressBar at index 1; any other child type makes this update do nothing.
                val frameLayout = fragment.bottomButtonContainer?.getChildAt(position) as? FrameLayout
                if (frameLayout != null) {
                    val button = frameLayout.getChildAt(0) as? ZButton
                    val progress = frameLayout.getChildAt(1) as? ProgressBar
                    // While loading, the button text is blanked and the spinner is shown;
                    // otherwise the spinner is hidden and setButtonData restores the button.
                    if (showLoader) {
                        button?.text = ""
                        progress?.visibility = View.VISIBLE
                    } else {
                        progress?.visibility = View.GONE
                        button?.setButtonData(buttonData)
                    }
                }
            }
        }
    }

}
