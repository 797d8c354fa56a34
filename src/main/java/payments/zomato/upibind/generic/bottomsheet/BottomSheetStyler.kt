/*
 * Styles a bottom-sheet dialog. It clears the sheet frame's background, gives the container a
 * white background with a rounded outline, shows the close layout and icon, and routes taps on
 * either to onClose. Nullable views are reached through safe calls, except the container, which is
 * passed unchanged to setBottomRoundOutline.
 */
package payments.zomato.upibind.generic.bottomsheet

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline

object BottomSheetStyler {
    fun applyStyle(
        dialog: Dialog?,
        container: ViewGroup?,
        closeLayout: FrameLayout?,
        closeIcon: ZIconFontTextView?,
        onClose: () -> Unit = {},
    ) {
        // The frame is made transparent so that the container's rounded shape shows instead of a
        // square background.
        dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))
        container?.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
        setBottomRoundOutline(container,
            ResourceHelper.getDimension(R.dimen.sushi_spacing_base),
        )
        closeLayout?.visibility = View.VISIBLE
        closeIcon?.visibility = View.VISIBLE

        closeIcon?.setOnClickListener { onClose.invoke() }
        closeLayout?.setOnClickListener { onClose.invoke() }
    }
}
