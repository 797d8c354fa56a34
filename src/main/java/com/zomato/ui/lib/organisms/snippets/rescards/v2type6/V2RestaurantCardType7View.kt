/*
 * Renders a type-7 restaurant card in a FrameLayout inflated from a fixed layout, with a sized top
 * image, an optional background image, a markdown title, vertical subtitles and one bottom item.
 * setData stores the card, sizes and loads the images and sets the title. It then binds subtitles
 * and the bottom item, and each is shown when its list is non-null and hidden otherwise. A tap on
 * the bottom item reaches the optional Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.ZLottieImageTextView
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.utils.VerticalSubtitleView

/**
 * interaction can be set or replaced after construction, because the click listener reads it only
 * when a tap happens. A null interaction makes taps do nothing.
 */
class V2RestaurantCardType7View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    var interaction: Interaction? = null,
) : FrameLayout(ctx, set, i),
    DataSetter<V2RestaurantCardDataType7> {

    private val maxSubtitleLines = 2

    // The layout must be inflated before the child views below are looked up
    init {
        View.inflate(context, R.layout.v2_res_snippet_layout_type_7, this)
    }

    private val topImageView: ZRoundedImageView = findViewById(R.id.top_image)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val bgImageView: ZRoundedImageView = findViewById(R.id.bg_image)
    private val verticalSubtitleView: VerticalSubtitleView = findViewById(R.id.vertical_subtitle_view)
    /**
     * Looked up as nullable, so every use goes through a safe call, and a layout without this id
     * leaves the bottom item unbound.
     */
    private val bottomItemView: ZLottieImageTextView? = findViewById(R.id.bottom_item)

    private val cornerRadius: Float = getDimenPixels(R.dimen.sushi_spacing_macro, context).toFloat()
    private var currentData: V2RestaurantCardDataType7? = null

    private fun setBottomItems(type: V2RestaurantCardDataType7?) {
        val bottomItems = type?.bottomItems
        if (bottomItems != null) {
            bottomItemView?.setVisibility(View.VISIBLE)
            // Each getItemAt call below reads index DEFAULT_POSITION, so only the first item is
            // shown, sized, tinted and made clickable.
            bottomItemView?.setData(
                getItemAt(DEFAULT_POSITION, bottomItems)?.apply {
                    zImageData = ZImageData.create(imageData)
                    zTitleData = ZTextData.create(12, titleData)
                },
            )
            val bottomItem = getItemAt(DEFAULT_POSITION, bottomItems)
            // A non-blank static url wins, so an item with both urls is sized from its static
            // image with false as the last flag. Only without a usable url does a non-blank
            // animation url size it, with true. A missing width or height falls back to
            // sushi_spacing_extra; for example, width 24 and no height gives 24.toPixels() by that
            // dimension.
            val isStaticImage = !bottomItem?.imageData?.url.isNullOrBlank()
            if (isStaticImage) {
                bottomItemView?.setImageDimensions(
                    bottomItem?.imageData?.width?.toPixels() ?: getDimenPixels(R.dimen.sushi_spacing_extra, context),
                    bottomItem?.imageData?.height?.toPixels() ?: getDimenPixels(R.dimen.sushi_spacing_extra, context),
                    null,
                    null,
                    false,
                )
            } else if (!bottomItem?.imageData?.animationData?.url.isNullOrBlank()) {
                bottomItemView?.setImageDimensions(
                    bottomItem?.imageData?.animationData?.width?.toInt()?.toPixels()
                        ?: getDimenPixels(R.dimen.sushi_spacing_extra, context),
                    bottomItem?.imageData?.animationData?.height?.toInt()?.toPixels()
                        ?: getDimenPixels(R.dimen.sushi_spacing_extra, context),
                    null,
                    null,
                    true,
                )
            }
            // Replaces any listener from an earlier bind, and reads the first item's clickAction
            // from type when the tap happens.
            bottomItemView?.setOnClickListener {
                interaction?.onResV2Type7BottomItemClicked(
                    getItemAt(DEFAULT_POSITION, type?.bottomItems)?.clickAction,
                )
            }
            // Writes this view's corner radius into the item's own gradient data, changing the
            // shared model object. A null gradient is passed on as null.
            bottomItemView?.setGradientOrColorBackground(
                getItemAt(DEFAULT_POSITION, bottomItems)?.gradientColorData?.apply {
                    cornerRadius = this@V2RestaurantCardType7View.cornerRadius
                },
            )
        } else {
            // Hiding alone would keep the listener from an earlier bind, so it is cleared as well.
            bottomItemView?.setVisibility(View.GONE)
            bottomItemView?.setOnClickListener(null)
        }
    }

    private fun setVerticalSubtitles(type: V2RestaurantCardDataType7?) {
        // A null card gives a null list, which hides the subtitle view.
        val list = (type as? VerticalSubtitlesProvider)?.verticalSubtitles
        if (list != null) {
            verticalSubtitleView.setVisibility(View.VISIBLE)
            verticalSubtitleView.bindSubtitles(
                list,
                23,
                R.color.sushi_grey_800,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_macro,
                maxSubtitleLines,
                null,
                null,
                false,
            )
        } else {
            verticalSubtitleView.setVisibility(View.GONE)
        }
    }

    override fun setData(data: V2RestaurantCardDataType7?) {
        currentData = data
        // A non-null top-image width or height is converted with toPixels, and a null one gives
        // WRAP_CONTENT. For example, width 40 and no height yields 40.toPixels() by WRAP_CONTENT.
        // The params are edited in place, and nothing changes if the view has none yet.
        topImageView.layoutParams?.apply {
            width = currentData?.topImage?.width
                ?.let {
                    currentData?.topImage?.width?.toPixels()
                }
                ?: ViewGroup.LayoutParams.WRAP_CONTENT
        }
        topImageView.layoutParams?.apply {
            height = currentData?.topImage?.height
                ?.let {
                    currentData?.topImage?.height?.toPixels()
                }
                ?: ViewGroup.LayoutParams.WRAP_CONTENT
        }
        topImageView?.loadImageWithDefaults(currentData?.topImage)
        bgImageView?.loadImageAndToggleVisibilityDefault(currentData?.bgImageData, null)
        titleView?.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                37,
                currentData?.title,
                textColorResId = R.color.sushi_grey_900,
            ),
        )
        setVerticalSubtitles(data)
        setBottomItems(data)
    }

    /**
     * The host implements this to handle bottom-item taps. The action is null when the first item
     * has no click_action.
     */
    interface Interaction {
        fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
