/*
 * Builds a card view for type-57 image-text data inside a FrameLayout. The init block inflates the
 * layout first, because the shared V2ImageTextType57Helper is built from the inflated views and
 * then gets the interaction. setData sends the data through the helper, which fills the bottom
 * res-card area and then shows either a swipeable media carousel (more than one item) or a single
 * image. After that the view binds the header gradient, the title, subtitle, rating and top-left
 * tag. The two getters at the end return handlers from the helper's bottom view switcher.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientBackgroundFromResources
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.lib.databinding.CarouselSwipeBinding
import com.zomato.ui.lib.databinding.GradientMediaBindingBase
import com.zomato.ui.lib.molecules.AnimationEventListener
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDefaultConfigData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ResBottomContainerRenderer
import com.zomato.ui.lib.utils.applyGradientBackground

class V2ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interactionListener: BaseInteraction?
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType57> {
    /**
     * The setter is private, so only setData changes it, including setting it to null.
     */
    var snippetData: V2ImageTextSnippetDataType57? = null
        private set
    val binding: GradientMediaBindingBase
    val snippetHelper: V2ImageTextType57Helper

    init {
        // Because attachToRoot is true, the layout becomes this frame's own child.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_v2_image_text_snippet_type_57,
            this,
            true
        )
        // The view and the helper use the same image, media stub and action container, so both of
        // them change the same views.
        snippetHelper = V2ImageTextType57Helper(
            this,
            binding.image,
            binding.mediaStub,
            binding.outerRightActionContainer,
        )

        // With both flags off, children may draw outside this frame's padding and bounds.
        clipToPadding = false
        clipChildren = false

        // With radius r, the array gives the first and last corner pairs 0 and the middle two
        // pairs r, so two corners are rounded and two stay square.
        val radius = getDimenPixels(R.dimen.v2_type1_corner_radius, context).toFloat()
        binding.topTagText.setStrokedRoundedBackground(
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f),
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            getDimenPixels(R.dimen.sushi_spacing_femto, context)
        )

        // The same listener goes to the res-card helper and to the snippet helper, so bottom-card
        // clicks and carousel clicks reach one receiver.
        snippetHelper.resCardHelper.setInteraction(interactionListener)
        snippetHelper.interaction = interactionListener
    }

    override fun setData(data: V2ImageTextSnippetDataType57?) {
        // The data is stored before the null check, so a null input clears the stored data but
        // leaves every view as it was.
        snippetData = data
        data ?: return
        snippetHelper.apply {
            snippetData = data
            // For example, a 1080 px screen with 16 px page-side spacing gives 1048 px of width;
            // with no aspect ratio the default 1.65 gives a height of 1048/1.65 ≈ 635.15, and
            // toInt makes that 635.
            val widthFactorPx = getScreenWidth() - 2 * getDimenPixels(R.dimen.sushi_spacing_page_side, context)
            val heightFactorPx = widthFactorPx / (snippetData?.imageData?.aspectRatio ?: 1.65f)

            val resCardDefaultConfigData = ResCardDefaultConfigData(
                defaultBottomTitleTextTypeData = ZTextData.create(
                    36,
                    snippetData?.title,
                    maxLines = 1
                ),
                defaultBottomLeftTextData = ZTextData.create(
                    23,
                    snippetData?.subtitle,
                    color = R.color.sushi_grey_800,
                    maxLines = 2
                ),
                defaultBottomRightTextData = ZTextData.create(
                    23,
                    snippetData?.subtitle,
                    color = R.color.sushi_grey_800
                ),
                simpleImageDimension = SimpleImageDimension(
                    widthFactorPx.toInt(),
                    heightFactorPx.toInt()
                )
            )

            // The bottom card's click uses the secondary action, which is also the secondary
            // action sent on carousel item clicks.
            resCardHelper.setData(
                baseData = data,
                clickAction = data.secondaryClickAction,
                defaultConfigData = resCardDefaultConfigData
            )

            // A swipeable carousel is shown only for more than one media item
            snippetData?.mediaCarousel?.takeIf { it.isNotEmpty() }?.takeIf { it.size > 1 }?.let { mediaCarousel ->
                image.visibility = View.GONE
                // When the stub is already inflated, an existing carousel binding is kept and
                // reused, so rebinding only updates its content.
                if (mediaStub.isInflated) {
                    if (binding == null) {
                        binding = mediaStub.binding as? CarouselSwipeBinding
                    }
                    bindMediaCarousel(mediaCarousel)
                }
                else {
                    // Otherwise binding waits for the inflate callback, which inflate() on the
                    // next line triggers.
                    mediaStub.setOnInflateListener { _, _ ->
                        binding = mediaStub.binding as? CarouselSwipeBinding
                        bindMediaCarousel(mediaCarousel)
                    }
                    mediaStub.viewStub?.inflate()
                }
            } ?: run {
                // This path handles zero or one media item: the image and any inflated carousel
                // are hidden first, so a stale carousel from earlier data does not stay on screen.
                image.visibility = View.GONE
                if (mediaStub.isInflated) {
                    mediaStub.root?.visibility = View.GONE
                }
                getItemAt(0, snippetData?.mediaCarousel)?.run {
                    // Only an item of type "image" is loaded, so a single item of another type
                    // leaves the media area empty.
                    if (mediaContent?.type == "image") {
                        image.loadZImageAndToggleVisibility(
                            ZImageData.create(mediaContent?.mediaData as? ImageData),
                            null
                        )
                        // Page 0 is refreshed only after the single image is loaded.
                        refreshForPage(false, 0)
                    }
                }
            }
        }

        // The gradient runs from solid black through 80% and 60% black to transparent.
        setGradientBackgroundFromResources(binding.gradientView, intArrayOf(
            R.color.sushi_black,
            R.color.color_black_alpha_eighty,
            R.color.color_black_alpha_sixty,
            R.color.color_transparent
        ))
        binding.titleView.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(44, data.title, color = R.color.sushi_white)
        )
        binding.subtitleView.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(22, data.subtitle, color = R.color.sushi_white)
        )
        binding.ratingSnippet.setRatingSnippetItemWithVisibility(data.ratingData)
        // With no tag, the whole container is hidden and the text and tint steps are skipped.
        if (data.topLeftTag == null) {
            binding.topTagContainer.visibility = GONE
        } else {
            binding.topTagContainer.visibility = VISIBLE
            binding.topTagText.bindTextDataWithDefaults(
                ZTextData.create(23, snippetData?.topLeftTag?.tagText, color = R.color.sushi_white)
            )
            // This becomes true only when the first gradient colour resolves and the background
            // view has a drawable to tint.
            var isGradientApplied = false
            data.topLeftTag?.gradientColorData?.let {
                // The radius array keeps the first and last corner pairs at dimen_0 and uses the
                // micro spacing for the middle two pairs.
                val topLeftRadius = context.resources.getDimension(R.dimen.dimen_0)
                val bottomLeftRadius = context.resources.getDimension(R.dimen.sushi_spacing_micro)
                binding.topTagText.visibility = VISIBLE
                binding.topTagText.applyGradientBackground(
                    gradientColorData = it,
                    cornerRadii = floatArrayOf(
                        topLeftRadius,
                        topLeftRadius,
                        bottomLeftRadius,
                        bottomLeftRadius,
                        bottomLeftRadius,
                        bottomLeftRadius,
                        topLeftRadius,
                        topLeftRadius
                    ),
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
                // Only the first gradient colour tints the separate background view, and a null
                // background skips the tint.
                resolveColorData(context, it.colors?.firstOrNull())?.let { processedColor ->
                    (binding.topTagBackgroundView.background)?.let { bg ->
                        bg.setTint(processedColor)
                        isGradientApplied = true
                    }
                }
            }
            // The tag text is hidden only when the tint step did not run and there is no tag
            // text to show.
            if (!isGradientApplied && data.topLeftTag?.tagText == null)
            binding.topTagText.visibility = GONE
        }
    }

    /**
     * The handlers of the card's bottom switcher.
     */
    val animationPauserListener: AnimationEventListener?
        get() = snippetHelper.resCardHelper.viewSwitcherVH.animationController
    /**
     * Both getters read through the helper's view switcher each time they are called, so they
     * always give its current controller and renderer.
     */
    val windowAwareVHImpl: ActionListener?
        get() = snippetHelper.resCardHelper.viewSwitcherVH.viewRenderer
}
