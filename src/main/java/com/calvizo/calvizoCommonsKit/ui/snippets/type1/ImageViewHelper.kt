/*
 * Extension helpers that bind ImageData onto the rounded image view and its overlay icon, plus the
 * shared rule that turns an ImageType into a corner radius. Both binders call resolveCornerRadius
 * with a null fallback. ImageViewHelper repeats the three functions with the receiver passed as
 * the first argument.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type1

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.toPixels

/**
 * Hides the view when data is null. Otherwise it sizes, rounds and loads the image.
 */
fun ZRoundedImageView.bindImage(size: Int,data: ImageData?){

    if(data != null){
        visibility = View.VISIBLE
        // The null fallback means a CIRCLE here gets sushi_spacing_extra. CrystalSnippetType1View
        // overrides this radius right after the call.
        val cornerRadius = resolveCornerRadius( data.type,null)
        (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            height = data.height?.toPixels() ?: size
            width = data.width?.toPixels() ?: size
        }
        this.cornerRadius = cornerRadius
        this.loadImageWithDefaults(data)
        requestLayout()
    } else {
        visibility = View.GONE
    }
}

/**
 * The icon and the gradient view behind it are always shown or hidden together. Both are hidden
 * when data is null or has no overlayIcon.
 */
fun ZIconFontTextView.bindOverlayIcon(data: ImageData?,rectbg : View?){

    if(data != null){

        val radius = resolveCornerRadius(data.type,null)
        data.overlayIcon?.let{
            // Runs from 60%-alpha black at the bottom-right to transparent at the top-left,
            // rounded with the same radius as the image so it lines up with the image's corners.
            val drawable = GradientDrawable(GradientDrawable.Orientation.BR_TL,
                intArrayOf(
                    resources.getColor(R.color.color_black_alpha_sixty),
                    resources.getColor(R.color.color_transparent)
                )
            ).apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = radius
            }
            visibility = View.VISIBLE
            setIconDataWithFallback(it)
            rectbg?.visibility = View.VISIBLE
            rectbg?.background = drawable
        } ?: kotlin.run {
            visibility = View.GONE
            rectbg?.visibility = View.GONE
        }

    } else {

        visibility = View.GONE
        rectbg?.visibility = View.GONE

    }

}

/**
 * ROUNDED always uses sushi_spacing_mini, and any other or null type uses dimen_0. Only CIRCLE
 * looks at the `cornerRadius` argument, taking it when non-null and sushi_spacing_extra otherwise.
 */
fun View.resolveCornerRadius(
    shape: ImageType?,
    cornerRadius: Float?
): Float {
    return when (shape) {
        ImageType.ROUNDED ->
            resources.getDimension(R.dimen.sushi_spacing_mini)

        ImageType.CIRCLE ->
            cornerRadius ?: resources.getDimension(R.dimen.sushi_spacing_extra)

        else ->
            resources.getDimension(R.dimen.dimen_0)
    }
}

/**
 * The same helpers in call form, for views that pass the view as the first argument.
 */
object ImageViewHelper {
    fun bindImage(size: Int, zRoundedImageView: ZRoundedImageView, imageData: ImageData?) =
        zRoundedImageView.bindImage(size, imageData)

    fun bindOverlayIcon(overlayIcon: ZIconFontTextView, data: ImageData?, rectbg: View?) =
        overlayIcon.bindOverlayIcon(data, rectbg)

    fun resolveCornerRadius(view: View, shape: ImageType?, cornerRadius: Float?): Float =
        view.resolveCornerRadius(shape, cornerRadius)
}
