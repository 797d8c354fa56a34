/*
 * Custom ConstraintLayout that renders an InfoRailType7Data snippet from a fixed layout and
 * forwards taps to an optional InfoRailType7Interaction. Construction inflates the layout, binds
 * the child views and wires the button listener. setData then fills every child from the given
 * data and stores it in the data field, which the button listener reads at tap time. The nested
 * restaurant card is shown and wired only when the data carries a bottom container.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type7

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * JvmOverloads generates the Context and AttributeSet constructors used by XML inflation; those
 * leave interaction null, so taps are then dropped.
 */
class InfoRailType7View @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val interaction: InfoRailType7Interaction? = null) :
        ConstraintLayout(context, attrs, defStyleAttr), DataSetter<InfoRailType7Data> {

    companion object {
        const val ZERO = 0
    }

    // This block must stay above the findViewById properties, because Kotlin runs initializers in
    // declaration order and the lookups would find no children before the layout is inflated.
    init {
        inflate(context, R.layout.layout_info_rail_type_7, this)
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        setPaddingFromDimens(R.dimen.dimen_12, R.dimen.dimen_15, R.dimen.dimen_12, R.dimen.dimen_15)
    }

    private val topImage: ZRoundedImageView = findViewById(R.id.top_image)
    private val rightImage: ZRoundedImageView = findViewById(R.id.right_image)
    private val actionButton: ZButton = findViewById(R.id.button)
    private val restaurantCard: ZV2RestaurantCardType4 = findViewById(R.id.resCard)
    private val cardView: CardView = findViewById(R.id.cardView)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle)
    private val titleView: ZTextView = findViewById(R.id.title)
    // Set by setData and read by the button listener, so a tap reports the button of the most
    // recently bound data.
    @JvmField var data: InfoRailType7Data? = null

    init {
        cardView.radius = getDimenPixels(R.dimen.sushi_spacing_base, context).toFloat()
        // If data or its button is null, the tap is ignored instead of reporting null.
        actionButton.setOnClickListener {
            data?.button?.let {
                interaction?.onInfoType7ButtonClicked(it)
            }
        }
    }

    override fun setData(data: InfoRailType7Data?) {
        this.data = data

        // Background falls back from the solid color to the gradient, then to the theme color.
        val backgroundColor = context?.resolveColorData(data?.bgColor)
        when {
            backgroundColor != null -> setBackgroundColor(backgroundColor)
            data?.gradientColorData != null -> setGradientOrColorBackground(data.gradientColorData, R.color.sushi_red_050, GradientDrawable.Orientation.LEFT_RIGHT)
            else -> setBackgroundColor(ThemeUtils.resolveThemeColor(R.attr.themeColor050, context))
        }

        titleView.setMarkdownTextDataWithDefaults(ZTextData.create(47, data?.titleData, textColorRes = R.color.z_red))

        subtitleView.setMarkdownTextDataWithDefaults(ZTextData.create(12, data?.subtitleData, textColorRes = R.color.sushi_grey_800))

        actionButton.setButtonData(data?.button, R.dimen.dimen_0)

        // The top image is resized from its ImageData with the two dimension resources before
        // loading; the right image is loaded without resizing.
        ViewStyleUtils.resizeImageView(topImage, data?.topImageData, R.dimen.size_120, R.dimen.size_20)
        topImage.loadImageAndToggleVisibilityDefault(data?.topImageData, null)
        rightImage.loadImageAndToggleVisibilityDefault(data?.rightImageData, null)

        // Visibility follows bottomContainer. When it is present, the card gets a fresh
        // interaction and its data and becomes VISIBLE. When it is absent, the card is GONE and
        // keeps whatever interaction and data it had before.
        cardView.visibility = data?.bottomContainer?.let {
            restaurantCard.interaction = object : ZV2RestaurantCardType4.Interaction {
                override fun onResCardType4SnippetClicked(type: V2RestaurantCardDataType4) {
                    interaction?.onInfoRailType7BottomViewClick(type)
                }

                // These four callbacks do nothing, so only a tap on the card snippet itself
                // reaches interaction.
                override fun onBottomButtonClicked(data: ActionItemData?) {}

                override fun onBottomContainerClicked(data: ActionItemData?) {}

                override fun onRightBlockClicked(data: ActionItemData?) {}

                override fun onTrailingBlockClicked(data: ActionItemData?) {}
            }
            restaurantCard.setData(it)
            View.VISIBLE
        } ?: View.GONE
    }
}
