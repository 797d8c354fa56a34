/*
 * Shows one info-rail item as a vertical layout, with separators, texts, two images, a button, a
 * horizontally scrolling row of child snippet views, a background, an optional collapse animation
 * and one impression log per item. All binding happens in setData, which must store the new item
 * in data before starting the animation, because InfoRailType5AnimatorListener reads data from
 * this view when the animation starts and ends. The animator field is kept between binds so that a
 * new bind can cancel the animation from the previous one. Child views in the row are rebuilt on
 * every bind.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type5

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.android.zViewPager.indicator.IndicatorUpdateListener
import com.zomato.ui.lib.atom.ZigZagDivider
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetType16View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class InfoRailType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InfoRailType5Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<InfoRailType5Data> {
    /**
     * Public so InfoRailType5AnimatorListener can read it and set its flags.
     */
    @JvmField
    var data: InfoRailType5Data? = null

    /**
     * Initializers run in source order, so this inflate must stay above the findViewById fields
     * below, or they would find no views.
     */
    init {
        View.inflate(context, R.layout.layout_info_rail_type_5, this)
    }

    private val scrollContainer: LinearLayout = findViewById(R.id.bottom_item_scroll_container)
    private val scrollView: HorizontalScrollView = findViewById(R.id.bottom_item_scroll_view)
    private val bottomTicketSeparator: ZigZagDivider = findViewById(R.id.bottom_ticket_clip_separator)
    private val topTicketSeparator: ZigZagDivider = findViewById(R.id.top_ticket_clip_separator)
    private val button: ZButton = findViewById(R.id.button)
    private val leftImage: ZRoundedImageView = findViewById(R.id.left_image)
    private val rightImage: ZRoundedImageView = findViewById(R.id.right_image)
    private val subtitle1: ZTextView = findViewById(R.id.subitle1)
    private val subtitle2: ZTextView = findViewById(R.id.subitle2)
    private val title: ZTextView = findViewById(R.id.title)
    private val subtitle3: ZTextView = findViewById(R.id.subitle3)

    /**
     * Kept so that the next setData call can cancel it if it is still running.
     */
    var animator: ValueAnimator? = null

    init {
        orientation = LinearLayout.VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        button?.setOnClickListener(SnippetClickDispatcher(this, 5))
    }

    override fun setData(item: InfoRailType5Data?) {
        // Any animation still running belongs to the previous item, so it ends before data changes.
        if (animator?.isRunning == true) {
            // cancel also calls onAnimationEnd while data still holds the previous item, so that
            // item is marked animated before data is replaced.
            animator?.cancel()
        }
        data = item
        // Null when bgColor is missing, and then the separators fall back to transparent. The same
        // value is also used for the solid background below.
        val separatorColor = context?.let {
            it.resolveColorData(item?.bgColor)
        }
        val topSeparatorVisible = item?.topSeparator?.snippetConfigSeparatorType

        // Any non-null separator type shows the separator; its value is not checked.
        topSeparatorVisible?.let {
            topTicketSeparator?.visibility = View.VISIBLE
            separatorColor?.let {
                topTicketSeparator?.setBackgroundColor(it)
            } ?: topTicketSeparator?.setBackgroundResource(android.R.color.transparent)
        } ?: run {
            topTicketSeparator?.visibility = View.GONE
        }

        val bottomSeparatorVisible = item?.bottomSeparator?.snippetConfigSeparatorType

        bottomSeparatorVisible?.let {
            bottomTicketSeparator?.visibility = View.VISIBLE
            separatorColor?.let {
                bottomTicketSeparator?.setBackgroundColor(it)
            } ?: bottomTicketSeparator?.setBackgroundResource(android.R.color.transparent)
        } ?: run {
            bottomTicketSeparator?.visibility = View.GONE
        }

        title?.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(23, data?.titleData, textColorResId = R.color.sushi_grey_800))

        subtitle1?.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(23, data?.subtitleData, textColorResId = R.color.sushi_grey_800))

        subtitle2?.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(37, data?.subtitle2Data, textColorResId = R.color.sushi_grey_800))

        subtitle3?.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(23, data?.subtitle3Data, textColorResId = R.color.sushi_grey_800))

        // The height comes from the aspect value before loading, and the same aspect is passed to
        // the loader.
        setImageHeightByAspect(leftImage, data?.imageData, 6f, R.dimen.size_21)
        leftImage?.loadImageAndToggleVisibilityDefault(data?.imageData, 6F)

        setImageHeightByAspect(rightImage, data?.rightImageData, 0.88f, R.dimen.size_133)
        rightImage?.loadImageAndToggleVisibilityDefault(data?.rightImageData, 0.88F)

        button?.setButtonData(data?.buttonData, R.dimen.dimen_0)

        // as? checks only the outer SnippetItemListResponse type; the element type is erased and
        // is not checked here.
        @Suppress("UNCHECKED_CAST")
        val bottomRails: SnippetItemListResponse<V2ImageTextSnippetDataType16>? = data?.bottomItem?.snippetData as? SnippetItemListResponse<V2ImageTextSnippetDataType16>
        bottomRails?.let { it ->
            scrollView?.visibility = View.VISIBLE
            // Cleared so a reused view does not keep the children of the previous item.
            scrollContainer?.removeAllViews()

            val horizontalMargin = context.resources.getDimension(R.dimen.sushi_spacing_extra)
            val containerMargins = context.resources.getDimension(R.dimen.sushi_spacing_page_side) * 2 // Margins on either side of the container
            val itemsPerScreen = getFloatResource(R.dimen.items_per_screen_image_text_v2_type_16, context)
            // containerMargins already counts both sides; for example, with a 1080px screen, 2
            // items per screen, horizontalMargin 16 and containerMargins 24, the width is 1080 / 2
            // - 40 = 500px.
            val itemWidth = (context.getScreenWidthPx() / itemsPerScreen) - (horizontalMargin + containerMargins)

            val bottomItemSnippets = it.itemList?.map {
                ZV2ImageTextSnippetDataType16.fromNetworkData(it)
            }

            // The first item gets the macro start margin, the last gets the macro end margin, and
            // inner sides get micro; a single item gets macro on both sides.
            bottomItemSnippets?.forEachIndexed { index, snippet ->
                val leftMargin = if (index != 0) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_macro
                val rightMargin = if (index != bottomItemSnippets.size - 1) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_macro
                val itemView = V2ImageTextSnippetType16View(
                    context,
                    interaction = object : V2ImageTextSnippetType16View.Interaction {
                        // Taps go to the global logger's performAction, not to this view's
                        // interaction.
                        override fun handleV2ImageTextSnippetType16Tap(v2ImageType16Data: ZV2ImageTextSnippetDataType16?) {
                            context?.let { ctx ->
                                com.zomato.crystal.data.ResourceHelper.logger?.performAction(ctx, v2ImageType16Data?.actionItemData)
                            }
                        }

                        // Qualified to reach the outer view's listener from inside the anonymous
                        // object.
                        override fun onV2ImageTextSnippetType16StepperIncrement(v2ImageType16Data: ZV2ImageTextSnippetDataType16?) {
                            this@InfoRailType5View.interaction?.onV2ImageTextSnippetType16StepperIncrement(v2ImageType16Data)
                        }

                        override fun onToggleInteracted(toggleButtonData: ToggleButtonData?, sourceId: String?) {
                            this@InfoRailType5View.interaction?.onToggleInteracted(toggleButtonData, sourceId)
                        }
                    }
                ).apply {
                    // The fractional width is truncated to whole pixels.
                    layoutParams = LinearLayout.LayoutParams(itemWidth.toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                    setMarginsFromDimensWithDefaults(start = leftMargin, end = rightMargin)
                    setData(snippet)
                }
                scrollContainer?.addView(itemView)
            }
        } ?: run {
            scrollView?.visibility = View.GONE
        }

        //background color
        data?.gradientColorData?.let { bgColorData ->
            background = data?.gradientColorData?.let {
                // This sets the corner radius on the data's own gradient object before the
                // left-to-right drawable is built from it.
                it.cornerRadius = 0f
                it.getLinearGradientColorDrawable(context,orientation = GradientDrawable.Orientation.LEFT_RIGHT)
            }
        } ?: run {
            // With no gradient, a solid fill is used only if bgColor is set, and the theme colour
            // is used when separatorColor could not be resolved. Otherwise the background is
            // cleared so an old one is not kept.
            if (data?.bgColor != null) {
                setSolidBackgroundWithRadius(0f, separatorColor ?: ThemeUtils.resolveThemeColor(R.attr.themeColor100, context), this)
            } else {
                background = null
            }
        }

        //animation
        if (data?.shouldAnimateOnLoad == true && data?.isAlreadyAnimated == false && (data?.viewPossibleHeight ?: 0) > 0) {
            val receivedViewHeight = data?.viewPossibleHeight!!
            if (animator?.isRunning == true) {
                animator?.cancel()
            }
            // The value counts down from the given height to 0; for example, with a height of 300,
            // the update listener receives values from 300 down to 0 over 600 ms.
            animator = ValueAnimator.ofInt(receivedViewHeight, 0)
            animator?.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
            animator?.addUpdateListener(IndicatorUpdateListener(this, receivedViewHeight))
            // Its end callback sets isAlreadyAnimated, so binding the same data again does not
            // replay the animation.
            animator?.addListener(InfoRailType5AnimatorListener(this))
            animator?.duration = 600L
            animator?.start()
        } else {
            // Cancelling here also ends any animation left from an earlier bind.
            if(animator?.isRunning == true) {
                animator?.cancel()
            }
        }

        // The impression is sent at most once per data object; a null isTracked is not false, so
        // no impression is sent.
        if (data != null && data?.isTracked == false) {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()
                ?. let{
                    it.trackImpression(data)
                }
        }
        // The flag is set even when no tracking provider is available, so a later bind never sends
        // that impression.
        data?.isTracked = true
    }

    companion object
}
