/*
 * Renders a vertical title, subtitle and button from TextButtonSnippetDataType3 and forwards taps
 * to an optional interaction. setData keeps the latest item in currentData and binds it, and the
 * click listeners read currentData only when tapped, so they act on the item bound last.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.appsflyer.R as AppsflyerR
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class TextButtonType3View @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val interaction : TextButtonType3Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<TextButtonSnippetDataType3> {

    interface TextButtonType3Interaction {
        fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?)
        fun onTextButtonType3Clicked(actionItemData: ActionItemData?)
    }

    /**
     * This block must run before the findViewById fields below, because Kotlin runs initializers
     * in declaration order and those lookups need the inflated layout.
     */
    init {
        orientation = VERTICAL
        inflate(ctx, R.layout.layout_text_button_type_3, this)
    }

    private val button : ZButton = findViewById(R.id.button)
    private val subtitle : ZTextView = findViewById(R.id.subtitle)
    private val title : ZTextView = findViewById(AppsflyerR.id.title)
    var currentData : TextButtonSnippetDataType3? = null

    /**
     * currentData is stored before the null check, so a null item silences both click handlers
     * while the views keep showing the previous texts.
     */
    override fun setData(data: TextButtonSnippetDataType3?) {
        currentData = data
        if (data == null) return
        title.bindTextDataWithDefaults(ZTextData.create(14, data.titleData, textColor = R.color.sushi_black))
        subtitle.bindTextDataWithDefaults(ZTextData.create(13, data.subtitleData, textColor = R.color.sushi_black))
        ZButton.setButtonData(button, data.buttonData)
    }

    /**
     * This block sits after the view fields so that button is already assigned. A tap does nothing
     * when the item, its action or the interaction is null.
     */
    init {
        button.setOnClickListener {
            currentData?.buttonData?.clickAction?.let { interaction?.onTextButtonType3ButtonClicked(it) }
        }
        this.setOnClickListener {
            currentData?.clickAction?.let { interaction?.onTextButtonType3Clicked(it) }
        }
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
