/*
 * Renders one CrystalSnippetDataType1 item into an inflated layout. setData walks the item field
 * by field, and for each optional part it either shows and fills the matching view or hides it.
 * The left image is sized and rounded through the ImageViewHelper extensions, and its container
 * then gets a border background and padding. Text parts go through ZTextData, and the buttons and
 * root get click listeners. The outer margins and padding depend on which parts are present. Most
 * branches also undo what an earlier call set, so the same view can be bound again with another
 * item, and the title's layout listener is kept between calls so the next bind can remove it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type1

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.activities.ActionClickListener
import com.application.zomato.activities.ViewClickDispatcher
import com.calvizo.calvizoCommonsKit.databinding.CrystalSnippetV2Type1Binding
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.TextTruncationLayoutListener

class CrystalSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: CrystalSnippetInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<CrystalSnippetDataType1> {

    /**
     * The three spacings are read once at construction and are used only for the closing padding
     * and margin choices in setData.
     */
    private val baseSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val microSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val macroSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    /**
     * Assigned in init from size_50; it is the full side of the left image before any border is
     * taken off.
     */
    private val imageSize : Int

    /**
     * Inflated with attachToParent = true, so the layout's root is added under this FrameLayout at
     * construction.
     */
    val binding = CrystalSnippetV2Type1Binding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the listener added to the title on the last bind, so the next setData can detach it
     * before it may add a new one.
     */
    private var layoutChangeListener: TextTruncationLayoutListener? = null
    /**
     * Comes from the constructor and can only be read from outside, through `interaction`.
     */
    private var interactionHolder = interaction
     val interaction
        get() = interactionHolder

    init {
        imageSize = resources.getDimensionPixelSize(R.dimen.size_50)
    }
    companion object{
        /**
         * The amount taken off imageSize when the left image has no border width.
         */
        const val DEFAULT_OFFSET = 0
    }

    override fun setData(item: CrystalSnippetDataType1?) {
        // A null item returns at once and leaves every child view as the previous bind set it.
        item ?: return
        // Image side minus the border on both sides, in px. For example, border width 2 dp at
        // density 3 gives dpToPx = 6, doubled to 12, so this is imageSize − 12. With no border or
        // no width, DEFAULT_OFFSET leaves it at imageSize. Despite its name, the value is passed
        // as the fallback image size and halved for the corner radius.
        val borderWidth = imageSize - (item.leftImage?.border?.width.takeUnless {
            item.leftImage?.border?.width == null || item.leftImage?.border == null
        }?.let { context.dpToPx(it).toInt() }?.times(2) ?: DEFAULT_OFFSET)
        binding.image.bindImage(borderWidth,item.leftImage)
        binding.overlayIcon.bindOverlayIcon(item.leftImage,binding.imageGradient)
        item.leftImage?.let {
            binding.containerView.visibility = View.VISIBLE
            // The image only takes taps when it carries a click action
            it.clickAction?.let { binding.image.setOnClickListener { } } ?: kotlin.run { binding.image.setOnClickListener(null) }
            // bindImage above already set a radius using a null fallback. This call overrides it
            // so a CIRCLE image gets half its fallback side (for example, side 138 gives radius
            // 69). ROUNDED uses sushi_spacing_mini, and any other type gets 0.
            val cornerRadius = binding.image.resolveCornerRadius(it.type, borderWidth / 2.0f)
            binding.image.cornerRadius = cornerRadius
            it.border?.let { border->
                binding.containerView.setSolidBackgroundWithRadius(
                    cornerRadius,
                    context.resolveColorData(border.colors?.getItemAt(0))
                        ?: ResourceHelper.getColor(R.color.sushi_white)
                )
                // The border width is truncated to an Int before it is scaled by the system
                // display density, so width 2 at density 3 gives 6 px of padding on each side.
                // With no width, sushi_spacing_pico is used.
                val padding: Int = border.width
                    ?.let { (it.toInt() * Resources.getSystem().displayMetrics.density).toInt() }
                    ?: ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                binding.containerView.setPadding(padding, padding, padding, padding)
            } ?: kotlin.run {
                // With no border, the container still gets a white rounded background and a
                // thinner femto padding, replacing any border from a previous bind.
                binding.containerView.setSolidBackgroundWithRadius(
                    cornerRadius,
                    ResourceHelper.getColor(R.color.sushi_white)
                )
                val defaultPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                binding.containerView.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
            }
            it.overlayText?.let { text->
                binding.overlayText.visibility = View.VISIBLE
                binding.overlayText.bindTextDataWithDefaults(
                    ZTextData.create(
                        type = 21,
                        textData = text,
                        colorRes = R.color.sushi_white
                    )
                )
                // Only the last four of the eight radii use cornerRadius, so the dark label takes
                // the image's rounding on one side and stays square on the other.
                setRoundedBackground(
                    resources.getColor(R.color.color_black_alpha_forty_four),
                    binding.overlayText,
                    floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                )
            } ?: kotlin.run { binding.overlayText.visibility = View.GONE }
            // A null or unresolvable colour clears the image background, so a colour from an
            // earlier item is not left behind.
            context.resolveColorData(it.bgColor)?.let { color->
                binding.image.setBackgroundColor(color)
            } ?: kotlin.run{binding.image.background = null}
        } ?: kotlin.run { binding.containerView.visibility = View.GONE }

        item.title?.let {
            // Removing first keeps listeners from piling up on the title when the view is bound
            // repeatedly.
            binding.title.removeOnLayoutChangeListener(layoutChangeListener)
            // The truncation listener is attached only to plain (non-markdown) titles whose
            // maxLines is unset or 1. Other titles get no listener after the removal above.
            if (it.isMarkdown != 1 && (it.maxLines == null || it.maxLines == 1)) {
                layoutChangeListener = binding.title?.run {
                    TextTruncationLayoutListener(
                        this,
                        it.maxLines ?: 1,
                        binding.title.context.resources.getDimensionPixelOffset(R.dimen.size_20),
                        it.suffixText?:""
                    ).also { addOnLayoutChangeListener(it) }
                }
            }
            binding.title.setTextData(
                ZTextData.create(
                    type = 24,
                    textData = it,
                    colorAttr = android.R.attr.textColorPrimary,
                    maxLines = 2
                )
            )
        } ?: kotlin.run { binding.title.visibility = View.GONE }

        item.subtitle1?.let {
            binding.subtitle1Container.visibility = View.VISIBLE
            // The tag is built from subtitle1Tag only when subtitle1 exists. Without subtitle1,
            // the whole container is hidden and the tag is never touched.
            binding.subtitle1Tag.setZTagDataWithVisibility(item.subtitle1Tag?.let { ZTagData.build(it) })
            binding.subtitle1.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 21,
                    textData = it,
                    colorRes = R.color.sushi_grey_500,
                    maxLines = 1,
                    prefixText = it.prefixText,
                    suffixText = it.suffixText
                )
            )
        } ?: kotlin.run {
            binding.subtitle1.visibility = View.GONE
            binding.subtitle1Container.visibility = View.GONE
        }

        // subtitle2 and subtitle3 have no null branch here: item.subtitle2 and item.subtitle3 are
        // handed straight to bindTextDataWithDefaults even when null.
        binding.subtitle2.bindTextDataWithDefaults(
            ZTextData.create(
                type = 21,
                textData = item.subtitle2,
                colorRes = R.color.sushi_grey_500
            )
        )
        binding.subtitle3.bindTextDataWithDefaults(
            ZTextData.create(
                type = 12,
                textData = item.subtitle3
            )
        )
        item.bottomButton?.let {data->
            binding.bottomButton.visibility = View.VISIBLE
            binding.bottomButton.setButtonData(item.bottomButton, R.dimen.sushi_spacing_micro)
            // Three different click paths are wired in this method: the bottom button uses
            // SnippetClickListener, the right button uses ViewClickDispatcher, and the root uses
            // ActionClickListener with the whole item.
            binding.bottomButton.setOnClickListener(SnippetClickListener(data, 0))
        } ?: kotlin.run { binding.bottomButton.visibility = View.GONE }
        item.rightButton?.let {data->
            binding.rightButton.visibility = View.VISIBLE
            binding.rightButton.setButtonData(item.rightButton, R.dimen.sushi_spacing_micro)
            // The padding is set after setButtonData, so these macro/base values replace any
            // padding that call applies.
            val verticalPadding = getDimenPixels(R.dimen.sushi_spacing_macro, context)
            val horizontalPadding = getDimenPixels(R.dimen.sushi_spacing_base, context)
            binding.rightButton.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            binding.rightButton.setOnClickListener(ViewClickDispatcher(data, 26))
        } ?: kotlin.run { binding.rightButton.visibility = View.GONE }

        // The root is clickable only when the item has a click action. Otherwise its listener is
        // cleared so a previous item's action cannot fire.
        item.clickAction?.let {
            binding.rootLayout.setOnClickListener(ActionClickListener(item, 18))
        } ?: kotlin.run { binding.rootLayout.setOnClickListener(null) }

        item.tagData?.let {
            binding.imageTextTag.visibility = View.VISIBLE
            binding.imageTextTag.setData(it)
        } ?: kotlin.run{ binding.imageTextTag.visibility = View.GONE }

        // The footer is shown only when footerData has a title. Its background falls back to
        // sushi_brown_050 when bgColor is missing or cannot be resolved.
        item.footerData?.titleData?.let {
            binding.footerData.visibility = View.VISIBLE
            binding.footerData.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 1,
                    textData = it,
                    colorRes = R.color.sushi_black
                )
            )
            binding.footerData.setBackgroundColor(
                context.resolveColorData(item.footerData?.bgColor)
                    ?: ResourceHelper.getColor(R.color.sushi_brown_050)
            )
        } ?: kotlin.run { binding.footerData.visibility = View.GONE }
        // A colour with alpha exactly 0.0 is treated as transparent and gets no vertical padding.
        // Any other colour is resolved, falling back to transparent, and gets microSpacing above
        // and below. No bgColor at all resets to transparent with zero padding.
        item.bgColor?.let {
            val color = if(it.alpha == 0.0)
                ContextCompat.getColor(context, R.color.color_transparent)
            else context.resolveColorData(it)
            val margin = if(it.alpha == 0.0) 0 else microSpacing
            setBackgroundColor(color?: ContextCompat.getColor(context, R.color.color_transparent))
            setPadding(0, margin, 0, margin)
        } ?: kotlin.run { setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
            setPadding(0, 0, 0, 0) }

        // Start margin is baseSpacing only when there is no left image, otherwise 0. End margin is
        // macroSpacing when a right button is present, otherwise baseSpacing. For example, image
        // plus button gives (0, macro), and neither gives (base, base).
        if(item.leftImage == null && item.rightButton == null)
            binding.llContainer.setMarginsIfChanged(baseSpacing,0, baseSpacing,0)
        else if(item.leftImage == null)
            binding.llContainer.setMarginsIfChanged(baseSpacing,0, macroSpacing,0)
        else if(item.rightButton == null)
            binding.llContainer.setMarginsIfChanged(0,0, baseSpacing,0)
        else binding.llContainer.setMarginsIfChanged(0,0, macroSpacing,0)

        binding.ratingSnippet.setRatingSnippetItemWithVisibility(item.ratingSnippet)
    }

}
