/*
 * Binds a ResDiningDetailRendererData onto a layout holding an icon, a title, a tappable subtitle,
 * an optional right-side action (shown either as a prefix icon or as a button), a primary button
 * and a rating snippet. Child views are looked up once in init, and setData then rewrites each of
 * them from data.restaurantDiningDetailsData on every call, so the same view can be rebound with
 * new data. The subtitle's listener is attached once at construction, while the right-side and
 * primary button listeners are set during each bind from each button's clickAction. setData also
 * writes default colors back into the passed button objects before it reads them.
 */
package com.application.zomato.newRestaurant.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionClickListener
import com.library.zomato.ordering.data.ResDiningDetailRendererData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.buildSymbolTextWithDefaults
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.parseIconFontSize
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * The optional initialInteraction only seeds the mutable interaction property, so a caller can
 * also attach the callback after construction.
 */
class DiningDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    initialInteraction: DiningDetailsInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<ResDiningDetailRendererData> {

    val primaryButton: ZButton
    val title: ZTextView
    val subtitle: ZTextView

    /** The subtitle under the name ActionClickListener (kind 11, the expand tap) reads it by. */
    val subtitleTextView: ZTextView
        get() = subtitle
    val icon: ZIconFontTextView
    val prefixIcon: ZIconFontTextView
    val rightButton: ZButton
    val ratingSnippet: RatingSnippetItem
    /**
     * Starts as the constructor's initialInteraction; nothing in this view reassigns it.
     */
    var interaction: DiningDetailsInteraction? = initialInteraction

    /**
     * Holds the last non-null data given to setData; a null call leaves it unchanged.
     */
    var rendererData: ResDiningDetailRendererData? = null

    /**
     * The layout is inflated straight into this view, so the findViewById lookups below must come
     * after it or they would find nothing.
     */
    init {
        inflate(context, R.layout.res_dining_details_vr, this)
        primaryButton = findViewById(R.id.button)
        icon = findViewById(R.id.icon)
        prefixIcon = findViewById(R.id.prefix_icon)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        rightButton = findViewById(R.id.right_button)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        // Full parent width, and height wrapped to content, whatever params the inflater set.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setLayoutParams(layoutParams)
        // Attached once here rather than in setData, so the subtitle keeps this listener across
        // every rebind.
        subtitle.setOnClickListener(ActionClickListener(this, 11))
    }

    companion object {
        /**
         * Passed as the flag argument to ViewClickDispatcher for both the prefix icon and the
         * primary button, while the right button's SnippetClickListener gets 1 instead.
         */
        const val NO_FLAGS = 0
    }
    override fun setData(data: ResDiningDetailRendererData?) {
        // Null data returns early, leaving whatever was bound before on screen.
        data ?: return
        rendererData = data
        icon.setIconDataSimple(ZIconData.create(data.restaurantDiningDetailsData.icon))
        title.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                34,
                data.restaurantDiningDetailsData.title
            )
        )
        // The dashed underline takes the collapsed text's own color, and falls back to
        // sushi_color_black when that color is absent or unresolvable.
        subtitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                13,
                data.restaurantDiningDetailsData.subtitle?.collapsedText
            ),
            dashedUnderlineConfig = DashedUnderlineConfig(
                color = resolveColorData(context, data.restaurantDiningDetailsData.subtitle?.collapsedText?.color) ?: ResourceHelper.getColor(R.color.sushi_color_black),
                strokeWidth = ResourceHelper.getDimension(R.dimen.size_6),
                dashLength = ResourceHelper.getDimension(R.dimen.sushi_spacing_micro),
                dashGap = ResourceHelper.getDimension(R.dimen.sushi_spacing_nano),
                mOffsetY = ResourceHelper.getDimension(R.dimen.sushi_spacing_nano)
            )
        )
        // Both right-side views are hidden first, so that a view rebound with new data does not
        // keep the one shown by an earlier bind.
        rightButton.visibility = View.GONE
        prefixIcon.visibility = View.GONE
        data.restaurantDiningDetailsData.rightButton?.let {
            // Writes the default into the data object itself, so the icon color fallback below
            // always has a color to fall back to.
            it.color = it.color ?: ColorData("black", "500")
            // A prefixIcon on the right button decides the branch: it is drawn as an icon view,
            // and the button view stays hidden.
            if(it.prefixIcon!=null) {
                rightButton.visibility = View.GONE
                prefixIcon.setIconDataWithFallback(
                    IconData(
                        code = it.prefixIcon?._code,
                        fontSize = it.font?.size,
                        color = if(it.prefixIcon?.color == null) it.color else it.prefixIcon?.color
                    ),
                    8
                )
                it.clickAction?.let {
                    prefixIcon.setOnClickListener(ViewClickDispatcher(this, NO_FLAGS, it, data.restaurantDiningDetailsData.rightButton))
                }
            }
            else {
                prefixIcon.visibility = View.GONE
                rightButton.setButtonData(
                    if(data.restaurantDiningDetailsData!=null)
                        data.restaurantDiningDetailsData.rightButton
                    else null)
                it?.clickAction?.let {
                    rightButton.setOnClickListener(
                        SnippetClickListener(
                            this,
                            1,
                            it,
                            data.restaurantDiningDetailsData.rightButton
                        )
                    )
                }
            }
        }
        // As with the right button, the default color is stored back into the data, so the color
        // lookups further down see it and the sushi fallbacks there apply only if resolveColorData
        // returns null.
        data.restaurantDiningDetailsData.button?.color = data.restaurantDiningDetailsData.button?.color ?: ColorData("black", "500")
        // Hidden when there is no button, which also hides a button left over from an earlier
        // bind.
        primaryButton.visibility = if(data.restaurantDiningDetailsData.button!=null)View.VISIBLE else View.GONE
        data.restaurantDiningDetailsData.button?.let {
            primaryButton.setButtonData(data.restaurantDiningDetailsData.button)
        }

        data.restaurantDiningDetailsData.button?.text?.let {
            val txt = it
            // The icon size comes from the suffix icon's fontSize, mapped through ZTextView's text
            // size dimens, when one is set; otherwise it comes from sushi_textsize_300. It becomes
            // the single entry of iconSizes.
            val fontSize = (if(data.restaurantDiningDetailsData.button?.suffixIcon!=null && data.restaurantDiningDetailsData.button?.suffixIcon!!.fontSize != null) {
                val size = parseIconFontSize(data.restaurantDiningDetailsData.button?.suffixIcon)
                (primaryButton.resources.getDimensionPixelOffset(ZTextView.TextSizeMapper.getTextSizeDimen(size)))
            }else getDimenPixels(R.dimen.sushi_textsize_300,primaryButton.context)).toFloat()
            // This replaces any text that setButtonData put on the button; textSize is read from
            // the button after that call.
            primaryButton.text = buildSymbolTextWithDefaults(
                primaryButton.context,
                text = parseMarkdownTextWithDefaults(
                    primaryButton.context,
                    txt,
                    false,
                    dashedUnderlineConfig = DashedUnderlineConfig(
                        color = resolveColorData(primaryButton.context,
                            data.restaurantDiningDetailsData.button?.color) ?: ResourceHelper.getColor(R.color.sushi_color_black),
                        strokeWidth = ResourceHelper.getDimension(R.dimen.size_6),
                        dashLength = ResourceHelper.getDimension(R.dimen.sushi_spacing_micro),
                        dashGap = ResourceHelper.getDimension(R.dimen.sushi_spacing_nano),
                        mOffsetY = ResourceHelper.getDimension(R.dimen.sushi_spacing_nano)
                    )
                ),
                textColor = resolveColorData(primaryButton.context, data.restaurantDiningDetailsData.button?.color)
                    ?: ResourceHelper.getColor(R.color.sushi_grey_700),
                prefixIcon = data.restaurantDiningDetailsData.button?.prefixIcon?.code,
                suffixIcon = data.restaurantDiningDetailsData.button?.suffixIcon?.code ,
                textSize = primaryButton.textSize,
                iconColors = listOf(primaryButton.context?.let { ctx ->
                    resolveColorData(ctx, data.restaurantDiningDetailsData.button?.suffixIcon?.color)
                } ?: ContextCompat.getColor(primaryButton.context,R.color.sushi_red_500)),
                iconSizes = floatArrayOf(fontSize)
            )

        }


        // Without a clickAction the listener is cleared, so a rebound view does not keep the
        // previous data's action.
        data.restaurantDiningDetailsData.button?.clickAction?.let {
            primaryButton.setOnClickListener(ViewClickDispatcher(this,NO_FLAGS,it,data))
        } ?: primaryButton.setOnClickListener(null)

        // The weight is derived from the font's style value; for example a style value of 20 gives
        // (20 / 10 + 3) * 100 = 500, and no font gives 400.
        val textWeight = if(data.restaurantDiningDetailsData.button?.font!=null){
            (((data.restaurantDiningDetailsData.button?.font!!.buildTextStyle() / 10) + 3) * 100)
        }else{
            400
        }
        primaryButton.setTextFontWeight(textWeight)

        ratingSnippet.setRatingSnippetItemWithVisibility(data.restaurantDiningDetailsData.ratingData)

        // A bgColor draws a solid background with sushi_spacing_macro corner radius and uses
        // padding_side bottom and end padding; an unresolvable color falls back to transparent.
        data.restaurantDiningDetailsData?.bgColor?.let {
            setPaddingFromDimensWithDefaults(bottom = R.dimen.padding_side,end = R.dimen.padding_side)
            setSolidBackgroundWithRadius(ResourceHelper.getDimension(R.dimen.sushi_spacing_macro),this.context?.let { ctx -> resolveColorData(ctx, it) } ?: ContextCompat.getColor(context,R.color.color_transparent), this)
        } ?: run {
            setPaddingFromDimensWithDefaults(bottom = R.dimen.sushi_spacing_femto,end = R.dimen.sushi_spacing_femto)
            background = null
        }
    }
}
