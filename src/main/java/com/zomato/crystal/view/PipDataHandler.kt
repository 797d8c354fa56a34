/*
 * Switches the screen between its picture-in-picture layout and its normal layout. With data, it
 * shows the PIP logo and bottom view and hides the toolbar and fragment container. It then fills
 * the title, subtitle and logo from the top and bottom containers. With null data, the PIP views
 * are hidden only while the current_pip_mode preference is false.
 */
package com.zomato.crystal.view

import android.view.View
import com.application.zomato.R
import com.zomato.crystal.data.PIPData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

internal class PipDataHandler(
    private val fragment: CrystalFragmentV2
) : (PIPData?) -> Unit {
    override fun invoke(pipData: PIPData?) {
        if (pipData != null) {
            fragment.pipTopLogo?.visibility = View.VISIBLE
            fragment.pipBottomView?.visibility = View.VISIBLE
            // INVISIBLE keeps the toolbar and container in layout, so their space stays reserved,
            // unlike GONE.
            fragment.toolbar?.visibility = View.INVISIBLE
            fragment.fragmentContainerView?.visibility = View.INVISIBLE
            // The title is white and the subtitle green. A missing bottom container passes null
            // text to both.
            fragment.orderStatusTitle.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(31, pipData.bottomContainer?.title, color = R.color.sushi_white)
            )
            fragment.orderStatusSubtitle.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(11, pipData.bottomContainer?.subtitle, color = R.color.sushi_green_500)
            )
            fragment.pipTopLogo.loadZImage(ZImageData.Companion.create(pipData.topContainer?.leftImage))
        } else if (!SharedPrefs.getBoolean("current_pip_mode", false)) {
            // While the preference reports PIP mode, null data leaves the views as they are.
            fragment.pipTopLogo?.visibility = View.GONE
            fragment.pipBottomView?.visibility = View.GONE
        }
    }
}
