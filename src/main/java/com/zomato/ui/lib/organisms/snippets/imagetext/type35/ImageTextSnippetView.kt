/*
 * Draws one ImageTextSnippetDataType35 as a horizontal row of image, title and right icon. The
 * layout is inflated once in init and then refilled by each setData call. setData styles each
 * child and connects taps to the interaction listener only when the data has a click action. It
 * then picks the row background: a gradient, a colour rectangle with a stroke, or nothing. Each
 * non-null bind stores its data in snippetData and recomputes strokeWidth before the background is
 * drawn.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.helper.CornerType
import com.zomato.ui.lib.utils.ViewStyleUtils

class ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG,
    defStyleRes: Int = DEFAULT_FLAG,
    var interaction: ImageTextSnippetClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) , DataSetter<ImageTextSnippetDataType35>{

    companion object {
        const val DEFAULT_FLAG = 0
    }
    /**
     * Stroke width in pixels, used whenever the bound data gives no strokeWidth.
     */
    private val defaultStrokeWidth = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
    /**
     * These three radii are passed to ViewStyleUtils.applyCornerRadiusForType, which picks among
     * them using the image data.
     */
    private val spacingFemto = context.resources.getDimension(R.dimen.sushi_spacing_femto)
    private val spacingMini = context.resources.getDimension(R.dimen.sushi_spacing_mini)
    private val spacingExtra = context.resources.getDimension(R.dimen.sushi_spacing_extra)
    /**
     * Set only by a non-null setData call; setData reads the corner radius and stroke width back
     * from here right after assigning it.
     */
    var snippetData: ImageTextSnippetDataType35? = null
    private val titleView: ZTextView
    private val imageView : ZRoundedImageView
    private val rightIconView : ZIconFontTextView
    /**
     * Starts at the default and is overwritten on every non-null bind, so a value from an earlier
     * bind does not carry over.
     */
    private var strokeWidth =defaultStrokeWidth

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_35, this)
        titleView = findViewById(R.id.bannerTitle)
        imageView = findViewById(R.id.image)
        rightIconView = findViewById(R.id.rightIcon)
        orientation = HORIZONTAL
        clipChildren = false

        // The left padding uses the macro spacing, while the top, right and bottom all use the
        // page side spacing.
        with(context.resources) {
            val padding = getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            setPadding(
                getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                padding,
                padding,
                padding
            )
        }
    }

    override fun setData(data: ImageTextSnippetDataType35?) {
        // A null bind returns at once and leaves the previous content, click state and background
        // unchanged.
        data ?: return
        imageView.loadImageAndToggleVisibilityDefault (data.imageData, null)
        rightIconView.setIconDataWithFallback(data.rightIcon, defaultColor = R.color.sushi_red_500)
        data.imageData?.let { ViewStyleUtils.applyCornerRadiusForType(it,imageView,cardRadiusCornerRadius = spacingFemto,fixedCornerRadius = spacingMini,circularCornerRadius = spacingExtra,topCornerRadius = spacingFemto)}
        // The title uses text type 22, wraps to at most two lines, is black when the data gives no
        // colour, and takes its prefix and suffix from the title data itself.
        titleView.bindTextDataWithDefaults(ZTextData.create(type = 22,textData = data.titleData, prefixText = data.titleData?.prefixText, suffixText = data.titleData?.suffixText, defaultTextColor = R.color.sushi_black, maxLines = 2))
        // The listener captures this bind's data but reads interaction only when tapped, so a
        // listener assigned after binding still receives the tap. Without a click action, the row
        // is only made non-clickable.
        data.clickAction?.let {
            this@ImageTextSnippetView.isClickable=true
            this@ImageTextSnippetView.setOnClickListener { interaction?.onImageTextType35Click(data) }
        } ?: this@ImageTextSnippetView.run {isClickable=false }
        snippetData = data
        // Only ROUNDED corners use the data's radius, converted with getDensityPixels; any other
        // type, or a missing radius, falls back to corner_radius_base. For example, cornerType
        // NONE with cornerRadius 12 still gets corner_radius_base.
        val cornerRadius = if(data.cornerType == CornerType.ROUNDED) snippetData?.cornerRadius?.getDensityPixels() ?: context.resources.getDimensionPixelOffset(R.dimen.corner_radius_base) else context.resources.getDimensionPixelOffset(R.dimen.corner_radius_base)
        // A missing stroke_width keeps defaultStrokeWidth; a given value is converted with
        // getDensityPixels.
        strokeWidth = (snippetData?.strokeWidth)?.getDensityPixels() ?: defaultStrokeWidth
        // Gradient takes precedence over the plain background colour; with neither, the background is cleared
        data.gradientColorData?.let {
            // The gradient drawable always uses corner_radius_base, while the outline below uses
            // the radius computed above; the border colour and stroke width are not applied in
            // this branch.
            setGradientOrColorBackground(it, orientation = GradientDrawable.Orientation.LEFT_RIGHT,cornerRadius=context.resources.getDimension(R.dimen.corner_radius_base))
            setOutlineWithRadius(cornerRadius.toFloat(), 0, this@ImageTextSnippetView)
        } ?: snippetData?.snippetBg?.run {
            // Wherever resolveColorData yields null, the fill and the stroke each fall back to
            // grey 100 on their own. So a row with bg_color but no border_color gets a grey border
            // of width strokeWidth.
            this@ImageTextSnippetView.setRectBackgroundWithDefaults(
                bgColor = this@ImageTextSnippetView.context?.let { resolveColorData(it ,this) }  ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
                strokeColor = this@ImageTextSnippetView.context?.let { resolveColorData(it ,snippetData?.borderColor) }?: ContextCompat.getColor(context, R.color.sushi_grey_100),
                strokeWidth = strokeWidth,
                cornerRadius = cornerRadius.toFloat()
            )
        } ?: run { background = null }


    }

}
