/*
 * Gives a bottom sheet dialog one shared look. The sheet's own frame gets a transparent
 * background, the content container gets a white background with a rounded bottom outline, and the
 * header bar and exit icon are shown, both calling the same exit callback.
 */
package com.zomato.ui.lib.utils

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline

object BottomSheetStyler {

    fun styleBottomSheet(
        dialog: Dialog?,
        containerLayout: ViewGroup?,
        headerBar: View?,
        exitIcon: ZIconFontTextView?,
        onExitClick: () -> Unit
    ) {
        // Every argument is nullable, and each step is skipped when its view is null, so callers
        // may pass any subset of views.
        dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))

        containerLayout?.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
        setBottomRoundOutline(containerLayout, ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_base).toFloat())

        headerBar?.visibility = View.VISIBLE

        exitIcon?.apply {
            visibility = View.VISIBLE
            contentDescription = "exit"
            setOnClickListener { onExitClick() }
        }

        headerBar?.setOnClickListener { onExitClick() }
    }
}
