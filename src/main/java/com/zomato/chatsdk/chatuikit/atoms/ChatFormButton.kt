/*
 * Builds a horizontal form button in code: a prefix icon, a text that takes the remaining width
 * and a suffix icon. setData copies the text, colours, icons and action from ChatFormButtonData,
 * and fills any colour that does not resolve with a fixed default. Clicks go through a
 * ClickDispatchListener built with this view.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatchListener
import com.zomato.chatsdk.chatuikit.atoms.data.ChatFormButtonData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

/**
 * A form row button: optional prefix icon, the text, optional suffix icon, on a rounded background
 * with a border. A tap reports the data's action to the interaction.
 */
class ChatFormButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<ChatFormButtonData> {

    interface Interaction {
        fun onPrimaryAction(item: Any?)
        fun onSecondaryAction(item: Any?)
    }

    /**
     * The setter has a different JVM name because the setInteraction function below has the same
     * signature as the property's default setter.
     */
    @set:JvmName("setInteractionValue")
    var interaction: Interaction? = null
    /**
     * Every non-null setData overwrites this field, so a button rebound with no action does not
     * keep the previous action.
     */
    var action: Any? = null

    private val prefixIcon = ZIconFontTextView(ctx)
    private val textView = ZTextView(ctx)
    private val suffixIcon = ZIconFontTextView(ctx)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = ChatUiKit.getPixelSize(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        addView(prefixIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginEnd = ChatUiKit.getPixelSize(R.dimen.sushi_spacing_mini)
        })
        // Zero width with weight 1 gives the text all the space the icons leave, which keeps the
        // suffix icon at the end.
        addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(suffixIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener(ClickDispatchListener(this, 28))
    }

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    /**
     * Null data keeps the current look.
     */
    override fun setData(data: ChatFormButtonData?) {
        data ?: return
        action = data.action
        textView.text = data.text
        // When resolveColor returns null, the text falls back to grey 800. Below, the background
        // falls back to white and the border to grey 300.
        textView.setTextColor(ChatUiKit.resolveColor(data.color) ?: ChatUiKit.getColor(R.color.sushi_grey_800))
        setIconDataSimple(prefixIcon, data.prefixIcon?.let { ZIconData.create(it) })
        setIconDataSimple(suffixIcon, data.suffixIcon?.let { ZIconData.create(it) })
        setRectBackgroundWithDefaults(
            ChatUiKit.resolveColor(data.bgColorData) ?: ChatUiKit.getColor(R.color.sushi_white),
            ChatUiKit.getDimension(R.dimen.sushi_spacing_base),
            ChatUiKit.resolveColor(data.borderColorData) ?: ChatUiKit.getColor(R.color.sushi_grey_300),
            ChatUiKit.getPixelSize(R.dimen.sushi_spacing_pico)
        )
    }
}
