/*
 * Renders one V3ImageTextSnippetDataType31 as a card. init inflates a fixed layout once, and each
 * setData call fills the text views, sizes and loads the four images, picks a gradient, solid or
 * empty background, and clips the card and its edge images to one corner radius. The last bound
 * item is kept in data so that the click listener set in init can pass its clickAction to
 * Interaction. setData can run many times on a recycled view, so several branches reset what an
 * earlier item set, such as subtitle2 visibility, hidden images and the background.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type31

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.buildSymbolTextWithDefaults
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.parseIconFontSize
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutlineBoth
import com.zomato.ui.atomiclib.utils.setRoundOutlineLeft
import com.zomato.ui.atomiclib.utils.setRoundOutlineRight
import com.zomato.ui.lib.utils.resizeImageView

class V3ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
),
    DataSetter<V3ImageTextSnippetDataType31> {

    /**
     * White is used for subtitle2 text and icon colour when the data gives no colour or the colour
     * does not resolve.
     */
    private val fallbackColor: Int = ContextCompat.getColor(context, R.color.sushi_white)

    /**
     * All view references are looked up once in init from the inflated layout and reused on every
     * bind.
     */
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val leftImageView: ZRoundedImageView
    private val topImageView: ZRoundedImageView
    private val rightImageView: ZRoundedImageView
    private val bottomImageView: ZRoundedImageView

    init {
        inflate(context, R.layout.layout_v3_image_text_snippet_type_31, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        leftImageView = findViewById(R.id.left_image)
        topImageView = findViewById(R.id.top_image)
        rightImageView = findViewById(R.id.right_image)
        bottomImageView = findViewById(R.id.bottom_image)
        // data is declared below this block, but it is only read when a click arrives, after
        // construction. A recycled view therefore passes on the current item's action, and a null
        // item or a null clickAction makes the tap do nothing.
        setOnClickListener { data?.clickAction?.let { interaction?.onV3ImageTextSnippetType31Clicked(it) } }
    }

    private var data: V3ImageTextSnippetDataType31? = null

    override fun setData(data: V3ImageTextSnippetDataType31?) {
        this.data = data
        // A null item is still stored, so clicks stop, but the views keep whatever the previous
        // item showed.
        if (data == null) return
        // Title and subtitle fall back to white text when their data has no colour, and each
        // alignment string is mapped to gravity separately.
        titleView.setMarkdownTextDataWithDefaults(ZTextData.create(43, data.titleData, defaultTextColor = R.color.sushi_white))
        titleView.gravity = getGravityFromString(data.titleData?.alignment)
        subtitleView.setMarkdownTextDataWithDefaults(ZTextData.create(11, data.subtitleData, defaultTextColor = R.color.sushi_white))
        subtitleView.gravity = getGravityFromString(data.subtitleData?.alignment)
        data.subtitle2Data?.let { subtitle2Text ->
            subtitle2View.isVisible = true
            // Font type 21 is used when no font is given
            val fontType = subtitle2Text.font?.let { getTextViewType(it) }?.takeIf { it != -1 } ?: 21
            // Only one icon is read, the prefix if present and otherwise the suffix, so its colour
            // and size are what get passed for both symbol codes.
            val iconData = subtitle2Text.prefixIcon ?: subtitle2Text.suffixIcon
            val iconColor = resolveColorData(subtitle2View.context, iconData?.color) ?: fallbackColor
            // The icon size comes from the data only when fontSize is set; otherwise the fixed
            // sushi_textsize_100 dimension is passed below.
            val iconSize: Float? = if (iconData?.fontSize != null) {
                ZTextView.resolveDimensionPixelOffset(iconData.parseIconFontSize(), subtitle2View.context.resources).toFloat()
            } else {
                null
            }
            subtitle2View.compoundDrawablePadding = subtitle2View.resources.getDimensionPixelOffset(R.dimen.size_3)
            // The text colour resolves the same way as in setTextColor below, falling back to
            // white.
            subtitle2View.text = buildSymbolTextWithDefaults(
                subtitle2View.context,
                parseMarkdownTextWithDefaults(subtitle2View.context, subtitle2Text.text, false),
                resolveColorData(subtitle2View.context, subtitle2Text.color) ?: fallbackColor,
                subtitle2Text.suffixIcon?.code,
                subtitle2Text.prefixIcon?.code,
                subtitle2View.textSize,
                iconColors = listOf(iconColor),
                iconSizes = if (iconSize == null) floatArrayOf(subtitle2View.resources.getDimension(R.dimen.sushi_textsize_100)) else floatArrayOf(iconSize)
            )
            // One fontType controls the size here and the weight on the next line. A
            // getTextViewType result of -1 counts as a missing font. For the default 21, the
            // weight is (21 / 10 + 3) * 100 = (2 + 3) * 100 = 500, using integer division.
            subtitle2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZTextView.resolveDimensionPixelOffset(fontType, subtitle2View.context.resources).toFloat())
            // Font weight follows from the font type code
            subtitle2View.setTextFontWeight((fontType / 10 + 3) * 100)
            subtitle2View.setTextColor(resolveColorData(subtitle2View.context, subtitle2Text.color) ?: fallbackColor)
            // A missing maxLines means no line limit.
            subtitle2View.maxLines = subtitle2Text.maxLines ?: Integer.MAX_VALUE
            subtitle2View.gravity = getGravityFromString(subtitle2Text.alignment)
        } ?: run {
            // The view is hidden, not just cleared, so a recycled view drops the previous item's
            // second subtitle.
            subtitle2View.isVisible = false
        }
        // Unlike the top and bottom images, the left and right images always go through
        // resizeImageView and load straight away, whether or not a width is given.
        leftImageView.resizeImageView(data.leftImageData, R.dimen.size_50, R.dimen.size_50)
        leftImageView.loadZImageAndToggleVisibility(ZImageData.create(data.leftImageData), null)
        rightImageView.resizeImageView(data.rightImageData, R.dimen.size_50, R.dimen.size_50)
        rightImageView.loadZImageAndToggleVisibility(ZImageData.create(data.rightImageData), null)

        // Whether the top and bottom images load now or after layout depends on whether their data
        // gives a width; see bindImage.
        bindImage(topImageView,data.topImageData)
        bindImage(bottomImageView,data.bottomImageData)
        // A missing cornerRadius gives 0f, which makes the background and every outline set below
        // square.
        val radius = data.cornerRadius?.getDensityPixels()?.toFloat() ?: 0.0f
        // A gradient takes priority over bgColor. The shared gradient data object is changed in
        // place, given the radius, border colour and a pico-width stroke, and then converted into
        // the background drawable.
        data.gradientColorData?.apply {
            cornerRadius = radius
            strokeColor = data.borderColor
            strokeWidth = getDimenPixels(R.dimen.sushi_spacing_pico, context)
            background = getLinearGradientColorDrawable(context = context)
        } ?: run {
            // Without a gradient, a bgColor that resolves gives a rounded rectangle. Its border is
            // transparent when borderColor is missing or does not resolve.
            resolveColorData(context, data.bgColor)?.let {
                val strokeColor = resolveColorData(context, data.borderColor) ?: ContextCompat.getColor(context, R.color.color_transparent)
                setRectBackgroundWithDefaults(
                    bgColor = it,
                    cornerRadius = radius,
                    strokeWidth = getDimenPixels(R.dimen.sushi_spacing_pico, context),
                    strokeColor = strokeColor
                )
            } ?: run {
                // With neither a gradient nor a colour, the background is cleared so nothing from
                // a previous item remains.
                background = null
            }
        }
        // The clipping is applied after the background, so the card and each edge image share one
        // radius. Each image gets the outline helper that matches its side.
        setOutlineWithRadius(radius, 0, this)
        setBottomRoundOutline(topImageView, radius)
        bottomImageView.setRoundOutlineBoth(radius)
        leftImageView.setRoundOutlineRight(radius)
        rightImageView.setRoundOutlineLeft(radius)
    }

    /**
     * Null data hides the view, so a recycled card drops an old top or bottom image. When a width
     * is given, size_50 is passed as both fallback dimensions before loading.
     */
    fun bindImage(imageView: ZRoundedImageView, imageData: ImageData?) {
        imageData?.let {
            if (it.width!=null) {
                imageView.resizeImageView(imageData,R.dimen.size_50, R.dimen.size_50)
                imageView.loadImageAndToggleVisibilityDefault(imageData, null)
            } else {
                // Without a fixed width the image is loaded after layout
                post {
                    // post adds the load to this view's message queue, so it runs after the
                    // current bind returns. It uses the imageData captured at that moment.
                    imageView.loadImageAndToggleVisibilityDefault(imageData, null)
                }
            }
        } ?: run {
            imageView.visibility = View.GONE
        }
    }

    companion object{
        const val defaultFlag = 0
    }

    /**
     * Passed in through the renderer. The click listener only calls it with a non-null
     * clickAction, even though the parameter type is nullable.
     */
    interface Interaction {
        fun onV3ImageTextSnippetType31Clicked(clickAction: ActionItemData?)
    }
}
