/*
 * Shows a banner made of stacked text lines and an action button, and reports button taps to a
 * listener. The constructor inflates the layout and finds both child views. Each setData call
 * rebuilds the labels, styles the button and sets the background from the given data.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class BottomActionBannerSnippet @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface ActionListener {
        fun onActionClicked(data: Any?)
    }

    internal var data: BottomActionBannerData? = null
    internal var interaction: ActionListener? = null

    private val actionButton : ZButton
    private val textLayout : LinearLayout

    init {
        inflate(context, R.layout.bottom_action_banner, this)
        actionButton = findViewById(R.id.actionButton)
        textLayout = findViewById(R.id.textLayout)
    }

    fun setData(data: BottomActionBannerData?) {
        // With null input, the previous data and views stay as they are.
        if(data == null)
            return
        this.data = data
        // Clears earlier labels so that repeated setData calls do not stack them.
        textLayout.removeAllViews()
        this.data?.labels?.forEach { labelData ->
            textLayout.addView(ZTextView(context).apply {
                setMarkdownTextDataWithDefaults(
                    data = ZTextData.create(type = 23, textData = labelData, colorRes = R.color.sushi_yellow_900)
                )
            })
        }
        // apply changes the stored button data in place, filling a missing type with "outline" and
        // a missing size with "small".
        ZButton.setButtonData(actionButton, this.data?.actionableButton?.buttonData?.apply {
            type = type ?: "outline"
            size = size ?: "small"
        })
        // The click reads this.data when it happens, so it sends the latest button; with no
        // listener the tap is dropped.
        actionButton.setOnClickListener {
            interaction?.onActionClicked(this.data?.actionableButton)
        }
        // With no background color, yellow 100 is used; if the color can't be resolved, the
        // background is left unchanged.
        resolveColorData(context,this.data?.backgroundColor ?: ColorData("yellow","100"))?.let {
            this.setBackgroundColor(it)
        }
    }

    fun setInteraction(callback: ActionListener) {
        this.interaction = callback
    }
}
