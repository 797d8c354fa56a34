/*
 * Renders a rounded card that shows a title, two subtitles, optional left and right image boxes, a
 * top tag image and an optional background image. The child views are looked up once in init and
 * reused on every bind. setData fills the texts and image boxes, picks a background-image branch
 * and then calls applyStyle with a fallback fill colour for the card. That fallback is transparent
 * when a background image shows or the override hides it, and white otherwise. A click passes the
 * most recently bound item to the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.ViewStyleUtils

class ImageTextSnippetType29View @JvmOverloads constructor(
    ctx: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: V2ImageTextSnippetType29Interaction? = null
) : FrameLayout(
    ctx,
    attr,
    defStyle
), DataSetter<V2ImageTextSnippetDataType29> {

    private val mainContainer: FrameLayout
    private val bgImage: ZRoundedImageView
    private val leftImage: ZRoundedImageView
    private val rightImage: ZRoundedImageView
    private val titleText: ZTextView
    private val subtitleText: ZTextView
    private val subtitle2Text: ZTextView
    private val imageContainer: FrameLayout
    private val rightImageContainer: FrameLayout
    private val topTagImage: ZRoundedImageView
    private val rootContainer: LinearLayout

    init {
        // Passing this as the root attaches the inflated layout here, which is why the
        // findViewById calls that follow can succeed.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_29, this)

        mainContainer = findViewById(R.id.mainContainer)
        bgImage = findViewById(R.id.bgImage)
        leftImage = findViewById(R.id.leftImage)
        rightImage = findViewById(R.id.rightImage)
        titleText = findViewById(R.id.title)
        subtitleText = findViewById(R.id.subTitle)
        subtitle2Text = findViewById(R.id.subTitle2)
        imageContainer = findViewById(R.id.imageContainer)
        rightImageContainer = findViewById(R.id.rightImageContainer)
        topTagImage = findViewById(R.id.topTagImage)
        rootContainer = findViewById(R.id.rootContainer)

        // Makes the card full width and as tall as its content when the parent does not supply its
        // own layout params.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // The animator resource reacts to view state changes, for example when the card is
        // pressed.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        subtitle2Text.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        // Lets children draw into the top padding that applyStyle adds when a top image is
        // present.
        clipToPadding = false
    }

    /**
     * backgroundRes is a colour resource used only when item.bgColor does not resolve. The corner
     * radius falls back to size_12 and the border colour to sushi_grey_200, while the stroke width
     * is always dimen_point_five. A null item gets every default.
     */
    fun applyStyle(item: V2ImageTextSnippetDataType29?, backgroundRes: Int) {
        mainContainer.setRectBackgroundWithDefaults(
            resolveColorData(mainContainer.context, item?.bgColor) ?: ContextCompat.getColor(mainContainer.context, backgroundRes),
            item?.topRadius ?: mainContainer.context.resources.getDimensionPixelOffset(R.dimen.size_12).toFloat(),
            resolveColorData(mainContainer.context, item?.borderColor) ?: ContextCompat.getColor(mainContainer.context, R.color.sushi_grey_200),
            mainContainer.context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
        )

        mainContainer.setPaddingFromData(item?.layoutConfigData)
        mainContainer.setMarginsFromData(item?.layoutConfigData)

        // Both this view and rootContainer get extra top padding when topImageData exists, which
        // leaves room for the top tag image; otherwise both fall back to the femto spacing.
        rootContainer.setPaddingFromDimensWithDefaults(
            top = if (item?.topImageData != null) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_femto
        )

        this.setPaddingFromDimensWithDefaults(
            top = if (item?.topImageData != null) R.dimen.size_3 else R.dimen.sushi_spacing_femto
        )

        // Uses the server margins when subtitleConfigData is present, otherwise a mini top margin
        // with femto margins on the other three sides.
        item?.subtitleConfigData?.let {
            subtitleText.setMarginsFromData(it)
        } ?: run {
            subtitleText.setMarginsFromDimens(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        }
    }

    /**
     * When the item is null, the texts get null textData, both image boxes are hidden and the card
     * is styled with a white fill.
     */
    override fun setData(item: V2ImageTextSnippetDataType29?) {
        titleText.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                type = 23,
                textData = item?.title,
                colorRes = R.color.sushi_grey_900,
            )
        )

        subtitleText.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                type = 11,
                textData = item?.subtitle,
                prefixIconCode = item?.subtitle?.suffixIcon?.code,
                colorRes = R.color.sushi_grey_500,
            )
        )

        subtitle2Text.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                type = 11,
                textData = item?.subtitle2,
                prefixIconCode = item?.subtitle2?.suffixIcon?.code,
                colorRes = R.color.sushi_grey_500,
            )
        )

        // The border colour is the first entry of border.colors. It falls back to sushi_grey_300
        // when the border is missing, the list is null or the colour does not resolve.
        imageContainer.setRectBackgroundWithDefaults(
            resolveColorData(context, item?.imageData?.bgColor) ?: ThemeUtils.resolveThemeColor(R.attr.themeColor050, context),
            context.resources.getDimensionPixelOffset(R.dimen.size_8).toFloat(),
            item?.imageData?.border?.let { border ->
                resolveColorData(context, border.colors?.let { colors -> getItemAt(0, colors) })
            } ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
            context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
        )

        rightImageContainer.setRectBackgroundWithDefaults(
            bgColor = item?.rightImageData?.bgColor?.let {
                // Unlike the left box, the right box resolves its colours through
                // getColorWithTransparency.
                getColorWithTransparency(context, it)
            } ?: ThemeUtils.resolveThemeColor(R.attr.themeColor050, context),
            cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.size_8).toFloat(),
            strokeColor = item?.rightImageData?.border?.let { border ->
                getColorWithTransparency(context, border.colors?.let { colors -> getItemAt(0, colors) })
            } ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
            strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
        )

        // When overriding, an empty background url hides the background image entirely
        if(item?.shouldOverrideBgImageVisibility == true && item.bgImageData?.url.isNullOrEmpty()) {
            // With the override set, an empty url hides the image and gives a transparent fill. A
            // blank url such as "  " is not empty, so it goes to the else branch, which also hides
            // the image but uses a white fill.
            bgImage.visibility = GONE
            applyStyle(item, R.color.color_transparent)
        } else {
            item?.bgImageData?.takeUnless { it.url.isNullOrBlank() }?.let {
                // item.bgImageData is the same non-blank value checked above, so the image is
                // loaded and its visibility is left to the helper.
                bgImage.loadImageAndToggleVisibility(item.bgImageData)
                applyStyle(item, R.color.color_transparent)
            } ?: run {
                bgImage.visibility = GONE
                applyStyle(item, R.color.sushi_white)
            }
        }

        // A blank or missing url hides both the image and its container. Each bind sets both
        // states, so a recycled view does not keep the previous item's image.
        item?.imageData?.takeUnless { it.url.isNullOrBlank() }?.let {
            imageContainer.visibility = VISIBLE
            leftImage.visibility = VISIBLE
            leftImage.loadImageAndToggleVisibilityDefault(it, null)
            // The image is resized after the load call, with height_image_dessert_snippet_29
            // passed as both size arguments.
            ViewStyleUtils.resizeImageView(
                leftImage, it,
                R.dimen.height_image_dessert_snippet_29, R.dimen.height_image_dessert_snippet_29
            )
        } ?: run{
            leftImage.visibility = GONE
            imageContainer.visibility = GONE
        }

        item?.rightImageData?.takeUnless { it.url.isNullOrBlank() }?.let {
            rightImageContainer.visibility = VISIBLE
            rightImage.visibility = VISIBLE
            // Unlike the left image, the right image gets its dimensions and a size_8 radius
            // before loading.
            ViewStyleUtils.applyImageDimensions(
                rightImage,
                it,
                R.dimen.height_image_dessert_snippet_29,
                R.dimen.height_image_dessert_snippet_29,
                context.resources.getDimension(R.dimen.size_8), true
            )
            rightImage.loadImageAndToggleVisibilityDefault(it, null)
        } ?: run {
            rightImageContainer.visibility = GONE
            rightImage.visibility = GONE
        }

        // Visibility of the tag image is left entirely to the helper, including when topImageData
        // is null.
        topTagImage.loadImageAndToggleVisibilityDefault(item?.topImageData, null)

        // The listener is replaced on every bind, so it always captures the current item. When the
        // item is null, a click does nothing.
        this.setOnClickListener {
            item?.let { interaction?.onV2Type29ItemClicked(it) }
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
