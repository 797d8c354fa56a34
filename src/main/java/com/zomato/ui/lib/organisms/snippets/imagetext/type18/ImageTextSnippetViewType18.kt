/*
 * Builds a vertical card in code: a FrameLayout stacking an overlay image on a rounded main image,
 * then a title and a subtitle. The init block creates this view tree once. setData restyles and
 * rebinds it on every call and stores the data last in snippetData. Both click listeners read
 * snippetData to pass the current item to interaction. Impressions are reported once per data
 * object through that object's isTracked flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type18

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setScaleType
import com.zomato.ui.atomiclib.utils.setLayoutGravity
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.lib.utils.ViewStyleUtils

class ImageTextSnippetViewType18 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ImageTextType18Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes)
        , DataSetter<ImageTextSnippetDataType18>
        , ItemMarker {

    private val imageView = ZRoundedImageView(context)
    private val overlayImageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)

    /**
     * Read by the click listeners, so a tap before the first setData, or after setData(null),
     * reports nothing.
     */
    var snippetData: ImageTextSnippetDataType18? = null

    companion object{
        const val DEFAULT_VALUE  = 0
    }

    init {
        val smallSpace = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        orientation = VERTICAL
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener {
            snippetData?.let { interaction?.onImageTextType18Click(it) }
        }
        // Once this listener is set, the overlay consumes its own taps. Taps on it reach only the
        // overlay callback and never the card's click callback.
        overlayImageView.setOnClickListener {
            snippetData?.let { interaction?.onImageTextType18OverlayImageClick(it) }
        }
        // Clips children to the card's outline, so the image follows the rounded background that
        // setData may set.
        clipToOutline = true

        val holder = FrameLayout(context)

        // add image
        val layoutParamsImage = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            // Insets the main image from the holder's sides only. The top and bottom stay flush.
            setMarginStart(smallSpace)
            setMarginEnd(smallSpace)
        }
        imageView.apply {
            // The aspect ratio is fixed here, and setData never changes it.
            aspectRatio = 0.75f
            scaleType = ImageView.ScaleType.CENTER_CROP
            setCornerRadius(resources.getDimension(R.dimen.corner_radius_base))
        }

        //add overlayimageview
        val overlayImageLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        // Applies the same press-scale animator the card uses, so the overlay gives its own visual
        // feedback.
        overlayImageView.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            overlayImageView.context, R.animator.scale_animator)
        overlayImageView.aspectRatio = 1f
        overlayImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Gives the image stack its own shadow, separate from the card elevation that setData
        // sets.
        holder.elevation = holder.resources.getDimension(R.dimen.elevation_medium)
        holder.addView(imageView, layoutParamsImage)
        // The overlay is added after the main image, so it draws on top. Its wrap-content size and
        // centered gravity are set in setData.
        holder.addView(overlayImageView, overlayImageLayoutParams)
        addView(holder)

        // add title
        val layoutParamsOthers  = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleView.apply {
            setTextViewType(14)
            setTextColor(ThemeUtils.resolveThemeColor(android.R.attr.textColorPrimary, context))
            // setData later passes titleLayoutConfigData to setPaddingFromData for this view,
            // which can replace this padding.
            setPadding(DEFAULT_VALUE, smallSpace, DEFAULT_VALUE, DEFAULT_VALUE)
        }
        addView(titleView, layoutParamsOthers)

        // add subtitle
        subtitleView.apply {
            setTextColor(ThemeUtils.resolveThemeColor(android.R.attr.textColorSecondary, context))
            setTextViewType(12)
            setPadding(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, smallSpace)
        }
        addView(subtitleView, layoutParamsOthers)
    }

    /**
     * Views are reused across items, so every branch must reset what an earlier binding set.
     * Examples are the background cleared in the else branch and the corner radius falling back to
     * its default.
     */
    override fun setData(data: ImageTextSnippetDataType18?) {
        // tracking
        if (data != null && !data.isTracked) {
            data.isTracked = true
            interaction?.onImageTextType18Impression(data)
        }
        // A disabled card performs no click, so the card callback fires only when clickAction is
        // present. Being disabled does not pass to the overlay, which still takes taps.
        isEnabled = data?.clickAction != null

        setPaddingFromData(this, data?.layoutConfigData)

        val cardUIData = data?.cardUIData
        // Card styling needs both data and cardUIData. The elevation and radius fall back to
        // sushi_spacing_femto, and an unresolvable bgColor falls back to white.
        if (data != null && cardUIData != null) {
            elevation = (cardUIData.elevation ?: resources.getDimension(R.dimen.sushi_spacing_femto))
            val bgColor = resolveColorData(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
            setSolidBackgroundWithRadius(
                cardUIData.radius ?: resources.getDimension(R.dimen.sushi_spacing_femto),
                bgColor, this
            )
        } else {
            elevation = resources.getDimension(R.dimen.sushi_spacing_femto)
            // Clears any background a previous item left on this reused view.
            background = null
        }

        // colorBackground is the theme color attribute handed to ZImageData.create.
        imageView.loadZImage(ZImageData.create(data?.imageData, android.R.attr.colorBackground))

        val scaleType = data?.imageData?.scaleType
        // A null scaleType from the data falls back to CENTER_CROP, the same as in init.
        setScaleType(imageView, scaleType, ImageView.ScaleType.CENTER_CROP)

        // A cornerRadius of 8, for example, goes through toPixels before it is applied. A null
        // value restores corner_radius_base.
        imageView.setCornerRadius(
            data?.cornerRadius?.toPixels()?.toFloat() ?: resources.getDimension(R.dimen.corner_radius_base)
        )

        // loadImageAndToggleVisibilityDefault handles the overlay's visibility from overlayImage,
        // so cards without one do not keep an old overlay.
        overlayImageView.loadImageAndToggleVisibilityDefault(data?.overlayImage, null)
        // Sizes the overlay square, with size_36 as the default dimension.
        ViewStyleUtils.resizeAppCompatImage(overlayImageView, data?.overlayImage, 1f, R.dimen.size_36)
        // Centers the overlay over the main image inside the holder.
        setLayoutGravity(Gravity.CENTER, overlayImageView)

        // title
        titleView.gravity = getGravityFromString(data?.titleData?.alignment)
        setPaddingFromData(titleView, data?.titleLayoutConfigData)

        titleView.bindTextDataWithDefaults(
            ZTextData.create(14, data?.titleData, textColorAttr = android.R.attr.textColorPrimary)
        )

        subtitleView.bindTextDataWithDefaults(
            ZTextData.create(12, data?.subtitleData, textColorAttr = android.R.attr.textColorSecondary)
        )

        // Stored last, after every view is bound, so click listeners always see the data currently
        // shown.
        snippetData = data
    }
}
