/*
 * Card view that shows a scratch-card snippet. It inflates a layout holding a title, a subtitle, a
 * button and an embedded image-text snippet, fills them from ScratchCardSnippetDataType1 in
 * setData, and styles the card from cardUIData. Clicks on the card or on the button go to the
 * interaction together with the last bound data.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40

class ScratchCardSnippetType1View @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ScratchCardSnippetType1Interaction? = null
) : CardView(ctx, attributeSet, defStyle), DataSetter<ScratchCardSnippetDataType1> {

    /**
     * Kotlin runs this block before the property initializers below it, and it must: they call
     * findViewById on children of this inflated layout.
     */
    init {
        View.inflate(context, R.layout.layout_scratch_card_snippet_type_1, this)
    }
    private val pageSideSpacing = getDimenPixels(R.dimen.sushi_spacing_page_side, context)
    private val femtoSpacing = getDimenPixels(R.dimen.sushi_spacing_femto, context)
    private val button: ZButton = findViewById(R.id.button)
    val scratchView: ZV2ImageTextSnippetType40 = findViewById(R.id.scratchView)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle)
    private val titleView: ZTextView = findViewById(R.id.title)
    /**
     * This holds the last bound data. It stays null until setData gets non-null data, so clicks
     * before then do nothing.
     */
    var currentData: ScratchCardSnippetDataType1? = null

    /**
     * These are defaults until the first bind, because setData overwrites radius and elevation
     * every time.
     */
    init {
        clipChildren = false
        clipToPadding = false
        radius = getDimenPixels(R.dimen.size_10_point_five, context).toFloat()
        cardElevation = getDimenPixels(R.dimen.corner_radius_micro, context).toFloat()
        button.setOnClickListener {
            currentData?.let { data -> interaction?.onScratchCardSnippetType1ButtonClicked(data) }
        }
        setOnClickListener {
            currentData?.let { data -> interaction?.onScratchCardSnippetType1Clicked(data) }
        }
    }

    override fun setData(data: ScratchCardSnippetDataType1?) {
        // Null data returns early and leaves the previous binding and click data in place.
        data ?: return
        this.currentData = data
        // The inner snippet can take this listener because ScratchCardSnippetType1Interaction
        // extends ImageTextInteraction.
        scratchView.interaction = interaction
        scratchView.setData(data.data)
        titleView.setMarkdownTextDataWithDefaults(ZTextData.create(44, data.titleData, textColor = R.color.sushi_black))

        // When getGravityFromString gives null, for example because alignment is missing, the text
        // is centred.
        titleView.gravity = getGravityFromString(data.titleData?.alignment) ?: Gravity.CENTER

        subtitleView.setMarkdownTextDataWithDefaults(ZTextData.create(11, data.subtitleData, textColor = R.color.sushi_grey_700))

        subtitleView.gravity = getGravityFromString(data.subtitleData?.alignment) ?: Gravity.CENTER

        ZButton.setButtonData(button, data.button)

        // With cardUIData, a missing elevation or radius falls back to femto spacing, the padding
        // is page side spacing, and bgColor applies, defaulting to white. Without cardUIData,
        // bgColor is ignored: the card gets femto spacing for elevation, radius and padding, and a
        // null background.
        data.cardUIData?.let {
            cardElevation = it.elevation ?: femtoSpacing.toFloat()
            radius = it.radius ?: femtoSpacing.toFloat()
            setContentPadding(pageSideSpacing, pageSideSpacing, pageSideSpacing, pageSideSpacing)
            setCardBackgroundColor(resolveColorData(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white))
        } ?: run {
            cardElevation = femtoSpacing.toFloat()
            radius = femtoSpacing.toFloat()
            setContentPadding(femtoSpacing, femtoSpacing, femtoSpacing, femtoSpacing)
            setCardBackgroundColor(null)
        }
    }

    companion object {
        const val zeroValue = 0
    }
}
