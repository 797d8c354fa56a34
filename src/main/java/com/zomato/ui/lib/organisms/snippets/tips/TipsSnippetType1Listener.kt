/*
 * Handles pill events from the tip options row of a type-1 tips snippet and forwards them to the
 * snippet's Interaction. On a click whose pill carries tipsAnimation, it first fills that
 * animation with the snippet's root container, the pill's image view and a start point built from
 * the x offsets of the nested views. It then reports the click along with the snippet data's
 * identification id. Toggles and selections pass straight through.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import android.graphics.Point
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

class TipsSnippetType1Listener(
    private val snippet: TipsSnippetType1VH,
    private val snippetData: ZTipsSnippetDataType1
) : TipOptionViewHolder.Listener {
    /**
     * Animation setup runs before the interaction callback, so a handler reading tipsAnimation
     * sees container, view and start point already set; null data skips setup but still calls
     * onTipsSnippetType1Click with null.
     */
    override fun onPillClicked(data: ZTipPillViewData?) {
        data?.let {
            if (it.tipsAnimation != null) {
                val tipPillBottomSheetContainer = snippet.itemView as? ConstraintLayout
                var xPos = 0f
                val tipOptionViewHolderChildCount = snippet.tipOptionsView.childCount
                // The pills are looked for in a LinearLayout at child 0 of the options view; if it
                // is empty or child 0 is another type, linearLayout is null and every later lookup
                // falls back to null.
                val linearLayout = if (tipOptionViewHolderChildCount > 0) {
                    snippet.tipOptionsView.getChildAt(0) as? LinearLayout
                } else {
                    null
                }
                val selectedTipView = linearLayout?.let { layout ->
                    if (layout.childCount > it.viewindex) {
                        layout.getChildAt(it.viewindex)
                    } else {
                        null
                    }
                }
                val tipImage = selectedTipView?.findViewById<ZRoundedImageView>(R.id.ztip_tag_view_image)
                // Each x is relative to its parent, so the sum places the image within the
                // snippet. For example, options view 16, row 0, pill 120 and image 8 give 144, and
                // a missing view adds 0. Only the options view's y is used for the start point.
                xPos += snippet.tipOptionsView.x + (linearLayout?.x ?: 0f) + (selectedTipView?.x
                    ?: 0f) + (tipImage?.x ?: 0f)
                it.tipsAnimation?.apply {
                    this.container = tipPillBottomSheetContainer
                    this.animatedView = tipImage
                    this.startPoint = Point(xPos.toInt(), snippet.tipOptionsView.y.toInt())
                }
            }
        }

        snippet.interaction?.onTipsSnippetType1Click(
            data,
            snippetData.identificationData?.id
        )
    }

    override fun onPillToggled(view: View, toggled: Boolean) {
        snippet.interaction?.onTipsSnippetType1ToggleKeyboard(toggled)
    }

    override fun onPillSelected(data: ZTipPillViewData?) {
        snippet.interaction?.onTipsSnippetType1ApplyClicked(data)
    }
}
