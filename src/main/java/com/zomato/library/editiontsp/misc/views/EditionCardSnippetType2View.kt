/*
 * Builds a credit-limit card in code. A FrameLayout stacks the card image with a text overlay
 * sized to match it, and the vertical root places an info box below the card. setData applies the
 * background, elevation, image and info box straight away. The overlay texts are bound separately
 * by updateContentInsideImage from an item, and that step is queued with post. The overlay's child
 * order and weights decide where each text sits, so adding or reordering its children changes the
 * card's layout.
 */
package com.zomato.library.editiontsp.misc.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.chatsdk.activities.ClickDispatcher
import com.zomato.crystal.view.TaskRunnable
import com.zomato.library.editiontsp.misc.models.EditionCreditLimitData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * Edition card with its credit limit: the card image with title, subtitle, holder name and
 * member-since text drawn on it, and an info box (title, subtitle, stroke) below. A tap on the
 * card goes to [interaction]; once the texts on the image are set the interaction hears
 * onCreditLimitUpdated.
 */
class EditionCardSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<EditionCreditLimitData> {

    /**
     * Starts null and can be assigned at any time after construction.
     */
    var interaction: CardInteraction? = null
    /**
     * Holds the last item passed to setData, null included. After setData(null), data reports null
     * even though the views still show the previous item's content.
     */
    private var mData: EditionCreditLimitData? = null
    val data: EditionCreditLimitData?
        get() = mData

    /**
     * These pixel sizes are read once at construction. elevationDefault comes from the macro
     * spacing dimension and is used as the card's elevation, not as a margin.
     */
    val spacingBase: Int = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    val spacingMicro: Int = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    val elevationDefault: Int = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    val cardContainer = FrameLayout(context)
    val ivCard = ImageView(context)
    private val imageTextContainer = LinearLayout(context)
    private val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    private val nameView = ZTextView(context)
    private val cardSinceView = ZTextView(context)
    private val infoContainer = LinearLayout(context)
    private val infoTitleView = ZTextView(context)
    private val infoSubtitleView = ZTextView(context)

    init {
        orientation = VERTICAL

        cardContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(cardContainer)
        ivCard.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // ivCard decides the card's height. With adjustViewBounds and a wrap_content height, the
        // image keeps its aspect ratio and the FrameLayout wraps it.
        ivCard.adjustViewBounds = true
        cardContainer.addView(ivCard)

        // Drawn over the image, so added after it.
        imageTextContainer.orientation = VERTICAL
        imageTextContainer.setPadding(spacingBase, spacingBase, spacingBase, spacingBase)
        // Match parent inside the wrap_content FrameLayout makes the overlay exactly as tall as
        // the image, so its padding and weighted child stay within the card picture.
        imageTextContainer.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        listOf(titleView, subtitleView, nameView, cardSinceView).forEach { imageTextContainer.addView(it) }
        // Name and member-since sit at the bottom of the card.
        nameView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f).also { it.topMargin = spacingBase }
        // Height 0 with weight 1 gives nameView all the overlay height left after the title and
        // subtitle. Bottom gravity then puts its text just above cardSinceView.
        nameView.gravity = Gravity.BOTTOM
        cardContainer.addView(imageTextContainer)

        infoContainer.orientation = VERTICAL
        infoContainer.setPadding(spacingBase, spacingMicro, spacingBase, spacingMicro)
        // The top margin separates the box from the card. Its background and stroke are applied in
        // setData, and only when info details are present.
        infoContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
            it.topMargin = spacingMicro
        }
        infoContainer.addView(infoTitleView)
        infoContainer.addView(infoSubtitleView)
        addView(infoContainer)

        // The listener is attached to cardContainer, so taps on the info box below the card do not
        // go through it.
        cardContainer.setOnClickListener(ClickDispatcher(this, 13))
    }

    override fun setData(item: EditionCreditLimitData?) {
        mData = item
        // A null item returns here, so the background, elevation, image and texts keep whatever
        // the previous item set.
        item ?: return
        setBackgroundColor(
            resolveColorData(context, item.bgColor) ?: ContextCompat.getColor(context, R.color.color_transparent)
        )
        // Only an explicit true adds elevation and the rounded white fill. False and null both
        // clear them, so a reused view drops a previous item's shadow.
        if (item.showElevation == true) {
            cardContainer.elevation = elevationDefault.toFloat()
            // The rounded white background gives the elevation an outline to cast its shadow from,
            // with spacingBase as the corner radius.
            setSolidBackgroundWithRadius(spacingBase, ContextCompat.getColor(context, R.color.color_white), cardContainer)
        } else {
            cardContainer.elevation = 0f
            cardContainer.background = null
        }
        ivCard.loadImageWithDefaults(item.imageData)
        // The texts on the image are set once the image has been laid out.
        post(TaskRunnable(this, 1, item))

        val info = item.infoDetails
        // Without infoDetails the box is hidden. With them, visibility is set back to VISIBLE, so
        // a reused view that had hidden the box shows it again.
        if (info == null) {
            infoContainer.visibility = View.GONE
        } else {
            infoContainer.visibility = View.VISIBLE
            infoTitleView.bindTextDataWithDefaults(ZTextData.create(13, info.titleData))
            infoSubtitleView.bindTextDataWithDefaults(ZTextData.create(13, info.subTitleData))
            // When strokeColor is missing or cannot be resolved, the transparent fallback still
            // draws the dimen_point_five border, only invisibly, rather than leaving it out.
            infoContainer.setRectBackgroundWithDefaults(
                bgColor = ContextCompat.getColor(context, R.color.color_white),
                cornerRadius = spacingMicro,
                strokeColor = resolveColorData(context, info.strokeColor)
                    ?: ContextCompat.getColor(context, R.color.color_transparent),
                strokeWidth = context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
            )
        }
    }

    /**
     * Binds the texts drawn on the card image; null data leaves them as they are.
     */
    fun updateContentInsideImage(item: EditionCreditLimitData?) {
        item ?: return
        titleView.bindTextDataWithDefaults(ZTextData.create(11, item.titleData))
        subtitleView.bindTextDataWithDefaults(ZTextData.create(25, item.subTitle))
        nameView.bindTextDataWithDefaults(ZTextData.create(13, item.nameData))
        cardSinceView.bindTextDataWithDefaults(ZTextData.create(11, item.cardSinceData))
    }

    /**
     * onCardClicked carries the card's data, while onCreditLimitUpdated carries nothing.
     */
    interface CardInteraction {
        fun onCardClicked(data: EditionCreditLimitData?)
        fun onCreditLimitUpdated()
    }
}
