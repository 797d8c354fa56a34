/*
 * Android view that shows a tag made of a small image beside a short text label, inflated from a
 * layout that holds one image and one text view. bindTag and bindImageTagData both go through
 * loadImage and setTagText, which take caller-chosen image sizes and give the text child its own
 * solid rounded background. setTagData instead styles the whole view, with a bordered rect
 * background, markdown text and an image size from SnippetTagHelper. Null input to bindTag or
 * setTagData, or an empty url and empty text in bindImageTagData, hides the whole view. loadImage
 * and setTagText hide only their own child when its url or text is empty.
 */
package com.zomato.ui.lib.snippets

import com.zomato.ui.lib.data.TimerData
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZImageTagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutlineLeft
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper

class ZImageTagView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val imageSize: Int = getDimenPixels(R.dimen.dimen_10, context)
    private val defaultSize: Int = getDimenPixels(R.dimen.dimen_15, context)
    /**
     * elevation and topMargin come from dimens named as negative spacing; setTagText applies them
     * to the text child.
     */
    private val elevation: Float = getDimenPixels(R.dimen.sushi_spacing_micro_negative, context).toFloat()
    private val horizontalPadding: Int = getDimenPixels(R.dimen.sushi_spacing_mini, context)
    private val topMargin: Int = getDimenPixels(R.dimen.sushi_spacing_nano_negative, context)
    private val spacing: Float = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
    private val defaultColor = ContextCompat.getColor(context, R.color.sushi_grey_500)
    val image: ZRoundedImageView
    val text: ZTextView

    init {
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.image_tag_view, this)
        image = findViewById(R.id.ztag_image)
        text = findViewById(R.id.ztag_text)
    }

    /**
     * Compares against the current laid-out size, which is 0 before the first layout, so a first
     * call normally installs new params. Fresh LinearLayout.LayoutParams carry no margins, so
     * margins are set again right after the image load.
     */
    fun loadImage(imageData: ImageData?, width: Int, height: Int) {
        if (!imageData?.url.isNullOrEmpty()) {
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            if (image.height != height || image.width != width) {
                val imageParams = LinearLayout.LayoutParams(width, height)
                image.layoutParams = imageParams
            }
            image.loadImageAndToggleVisibilityDefault(imageData, null)
            image.setMarginsWithDefaults(0, 0, 0)
        } else {
            image.visibility = View.GONE
        }
    }

    /**
     * The image defaults to defaultSize square (dimen_15). cornerRadius is an Int here and is
     * passed to setTagText as a Float for the text background.
     */
    fun bindTag(tagData: TagData?, width: Int = defaultSize, height: Int = defaultSize, verticalPadding: Int = 0, cornerRadius: Int = 0) {
        if (tagData != null) {
            visibility = View.VISIBLE
            loadImage(tagData.image, width, height)
            setTagText(tagData.tagText, tagData.tagColorData, verticalPadding, cornerRadius.toFloat())
        } else {
            visibility = View.GONE
        }
    }

    /**
     * A null scaleType falls back to CENTER_INSIDE. shouldAddPadding switches between a fixed
     * padding around the whole view and none.
     */
    fun setTagData(tagData: TagData?, shouldAddPadding : Boolean = true, scaleType : ImageView.ScaleType? = ImageView.ScaleType.CENTER_INSIDE) {
        if (tagData != null) {
            visibility = View.VISIBLE
            val tagImageData = tagData?.image

            // imageSize (dimen_10) is the fallback for both width and height, and the result is
            // destructured in width, height order.
            val (imageWidth, imageHeight) = SnippetTagHelper.resolveImageSize(tagImageData, imageSize, imageSize)

            // Image size update
            if(image.width != imageWidth || image.height != imageHeight) {
                // Mutates the existing params instead of replacing them, so margins set on the
                // image are kept, unlike in loadImage.
                image.layoutParams = image.layoutParams.apply {
                    width = imageWidth
                    height = imageHeight
                }
            }

            // Image Data and image style update

            image.scaleType = scaleType ?: ImageView.ScaleType.CENTER_INSIDE
            image.loadImageAndToggleVisibilityDefault(tagData.image, null)

            // Uses text type 21, the same type setTagText uses, but with markdown support.
            text.setMarkdownTextDataWithDefaults(ZTextData.create(textData = tagData?.tagText, textType = 21))

            // Set text compound padding
            if(tagData?.tagText?.prefixIcon != null) {
                // A prefix or suffix icon gets the wider sushi_spacing_between gap; text with no
                // icon gets only the femto gap.
                text.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
            }else if(tagData?.tagText?.suffixIcon != null) {
                text.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
            }else{
                text.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }

            // Dynamic margin based on text visibility
            val marginEnd = if(text.visibility == View.VISIBLE) R.dimen.size_3 else R.dimen.sushi_spacing_femto

            // Reads the text visibility left by the text bind above, so it must run after that
            // bind. A hidden text gives the image only a femto end margin.
            image.setMarginsFromDimensWithDefaults(end =marginEnd)

            // Check for background
            val bgColor = resolveColorData(context,tagData?.tagColorData) ?: defaultColor

            // Check for corner radius
            val cornerRadius = tagData?.cornerRadius?.let {
                // A cornerRadius from the data goes through toPixels; without one, the radius is
                // sushi_spacing_micro.
                it.toPixels().toFloat()
            } ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()

            // Apply rect background with border
            val borderColor = resolveColorData(context,tagData?.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_800)
            // Missing tag or border colors fall back to grey_500 and grey_800. The border width
            // comes from dimen_point_five.
            setRectBackgroundWithDefaults(bgColor, cornerRadius, borderColor, resources.getDimensionPixelSize(R.dimen.dimen_point_five))

            // Extra padding when needed
            if(shouldAddPadding){
                setPadding(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),resources.getDimensionPixelOffset(R.dimen.corner_radius_nano),resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),resources.getDimensionPixelOffset(R.dimen.corner_radius_nano))
            }else{
                setPadding(0,0,0,0)
            }
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Styles only the text child: the background and the left round outline go on the text view,
     * not on this container.
     */
    fun setTagText(textData: TextData?, colorData: ColorData?, verticalPadding: Int, cornerRadius: Float = 0.0f) {
        if (!textData?.text.isNullOrEmpty()) {
            text.visibility = View.VISIBLE
            text.elevation = elevation
            text.setMargins(topMargin, 0, 0, 0)
            text.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            text.setTextData(ZTextData.create(textType = 21, textData = textData, maxLines = 1, ellipsize = TextUtils.TruncateAt.END))
            setSolidBackgroundWithRadius(cornerRadius, resolveColorData(context,colorData) ?: defaultColor, text)
            text.setRoundOutlineLeft(spacing)
        } else {
            text.visibility = View.GONE
        }
    }

    /**
     * The color is set after the type, so it replaces any color that setTextViewType applied.
     */
    fun applyTextStyle(textViewType: Int) {
        text.setTextViewType(textViewType)
        text.setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_900))
    }

    /**
     * Same as bindImageTagData, except that every size argument must be passed explicitly.
     */
    fun setMenuItemTagData(imageTagData: ZImageTagData?, width: Int, height: Int, verticalPadding: Int) = bindImageTagData(imageTagData, width, height, verticalPadding)

    fun bindImageTagData(imageTagData: ZImageTagData?, width: Int = defaultSize, height: Int = defaultSize, verticalPadding: Int = 0) {
        // Hides the view only when both the image url and the text are empty (a null imageTagData
        // counts as both). If either one is present, the view shows and the empty half hides its
        // own child.
        if (imageTagData?.imageData?.url.isNullOrEmpty().and(imageTagData?.textData?.text.isNullOrEmpty())) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        loadImage(imageTagData?.imageData, width, height)
        // bgColor colors only the text background, and the corner radius stays at its default of
        // 0.
        setTagText(imageTagData?.textData, imageTagData?.bgColor, verticalPadding)
    }

    companion object {
        /** Binds a timer tag like any tag (TimerData is a TagData); null hides it. */
        fun setTimerData(view: ZImageTagView, timerData: TimerData?) = view.setTagData(timerData)
    }
}
