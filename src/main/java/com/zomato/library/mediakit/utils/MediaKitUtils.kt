package com.zomato.library.mediakit.utils

import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getColorResolved
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius

/**
 * Helpers for the bottom-sheet button containers: a ViewGroup that holds a ZButton.
 */
object MediaKitUtils {

    /**
     * Binds data to the first ZButton inside container and shows the container; null data hides
     * it.
     */
    @JvmStatic
    fun bindButton(container: ViewGroup?, data: ButtonData?) {
        container ?: return
        if (data == null) {
            container.visibility = View.GONE
            return
        }
        findButton(container)?.setButtonData(data)
        container.visibility = View.VISIBLE
    }

    /**
     * Fills container with color, with the same macro-spacing corners as the sheets' disabled
     * fill. A color that does not resolve leaves the background as it is.
     */
    @JvmStatic
    fun setBackground(container: ViewGroup?, color: ColorData?) {
        container ?: return
        val resolved = getColorResolved(container.context, color) ?: return
        setSolidBackgroundWithRadius(ResourceHelper.getDimension(R.dimen.sushi_spacing_macro), resolved, container)
    }

    private fun findButton(group: ViewGroup): ZButton? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is ZButton) return child
            if (child is ViewGroup) findButton(child)?.let { return it }
        }
        return null
    }
}
