/*
 * Shows one quick-reply pill as a button inside a frame and forwards taps and long presses, with
 * the bound item, to the supplied interaction. setData must run before taps do anything, since
 * both handlers skip while no item is bound.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.QuickPillsItemData
import com.zomato.chatsdk.chatuikit.helpers.microSpacing
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults

class QuickPillsItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE,
    internal val interaction: QuickPillsInteraction
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes), DataSetter<QuickPillsItemData> {

    private val button = ZButton(ctx)
    internal var data: QuickPillsItemData? = null

    init {
        addView(button)
        val spacing = microSpacing
        button.setMarginsFromDimensWithDefaults(start = R.dimen.sushi_spacing_mini, end = R.dimen.sushi_spacing_mini)
        button.setOnClickListener {
            data?.let { interaction.onPillClicked(it) }
        }
        button.setOnLongClickListener {
            // Returning true consumes the long press, so a normal click does not fire after it.
            data?.let { interaction.onPillLongClicked(it) }
            true
        }
    }

    override fun setData(data: QuickPillsItemData?) {
        // A null item is ignored and the previous binding stays.
        if (data == null) return
        this.data = data
        // apply changes the item's own button data, defaulting a missing type to outline; the
        // colour falls back to the kit's primary colour and is set only when it resolves.
        button.setButtonData(data.buttonData.apply {
            type = type ?: "outline"
        })
        (ChatUiKit.resolveColor(data.buttonData.color ?: ChatUiKit.getPrimaryColor()))
            ?.let { button.setButtonColor(it) }
        button.setCompoundDrawablePadding(microSpacing)
        data.lines?.let { button.setLines(it) }
        button.setEllipsize(TextUtils.TruncateAt.END)
        data.width?.let { button.setWidth(it) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface QuickPillsInteraction {
        fun onPillClicked(item: QuickPillsItemData)
        fun onPillLongClicked(item: QuickPillsItemData)
    }
}
