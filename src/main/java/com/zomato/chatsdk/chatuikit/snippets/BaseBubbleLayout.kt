/*
 * Gives chat bubble layouts shared setup. Subclasses call setBaseLayoutParams to make the bubble
 * row fill its parent's width and to pick vertical padding from where the message sits in its
 * group. Static helpers pick the owner-specific bubble background and bind text in fixed blue or
 * grey styles.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.helpers.MaxWidthLinearLayout
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData

abstract class BaseBubbleLayout @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Replaces whatever layout params the view already had, so any params set earlier by a parent
     * are overwritten.
     */
    fun setBaseLayoutParams(data: BaseBubbleData?) {
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Large padding is used only when the message is last in its collection (or that flag is
        // null) and is not flagged last in the window. For example, null data gives size14, while
        // isLastMessageInWindow = true gives size_6.
        val verticalPadding = if (data?.isLastMessageInCollection != false &&
            data?.isLastMessageInWindow != true) {
            R.dimen.size14
        } else {
            R.dimen.size_6
        }
        setPaddingFromData(this, LayoutConfigData(
            paddingTop = verticalPadding,
            paddingBottom = verticalPadding
        ))
        this.layoutParams = layoutParams
    }

    companion object {
        @JvmStatic
        fun setBubbleBackground(
            layout: MaxWidthLinearLayout?,
            data: BaseBubbleData?,
            isContinuousMessage: Boolean
        ) {
            // Nothing changes when data, owner or ownerType is null, so the layout keeps its
            // previous background. Continuous messages get the tailed variant.
            data?.owner?.ownerType?.let { ownerType ->
                layout?.background = ContextCompat.getDrawable(
                    ChatUiKit.context,
                    if (isContinuousMessage) ownerType.tailedBackground else ownerType.normalBackground
                )
            }
        }

        @JvmStatic
        fun applyBlueTextStyle(view: ZTextView, data: TextData?) {
            // Both text helpers pass their fixed type number straight to ZTextData.create and
            // override only the color.
            view.bindTextDataWithDefaults(
                ZTextData.create(32, data, color = R.color.sushi_blue_700)
            )
        }

        @JvmStatic
        fun applyGreyTextStyle(view: ZTextView, data: TextData?) {
            view.bindTextDataWithDefaults(
                ZTextData.create(21, data, color = R.color.sushi_grey_600)
            )
        }
    }
}
