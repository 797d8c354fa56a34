/*
 * Styles a bottom sheet dialog. The sheet frame becomes transparent, the content container gets a
 * white fill with rounded bottom corners, and the header and close button are shown, both running
 * the given header callback.
 */
package com.calvizo.calvizoCommonsKit.utils.util

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.SnippetClickListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline

object BottomSheetUtils {

    fun styleBottomSheet(
        dialog: Dialog?,
        container: ViewGroup?,
        headerLayout: FrameLayout?,
        closeBtn: ZIconFontTextView?,
        onHeaderClick: () -> Unit,
    ) {
        // Every argument may be null, and each step is skipped when its view is missing, so a
        // partial layout does not fail.
        val bottomSheet: FrameLayout? = dialog?.findViewById(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(ResourceHelper.getColor(R.color.qd_color_transparent))
        container?.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
        container?.let { group ->
            group.context?.resources?.let { resources ->
                group.setBottomRoundOutline(resources.getDimension(R.dimen.sushi_spacing_base))
            }
        }
        headerLayout?.visibility = View.VISIBLE
        closeBtn?.visibility = View.VISIBLE
        closeBtn?.setOnClickListener(ClickActionListener(0, onHeaderClick))
        headerLayout?.setOnClickListener(SnippetClickListener(onHeaderClick, 5))
    }
}
