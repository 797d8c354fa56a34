/*
 * Builds the background drawable for a review tag from the tag's own colors and shape, and
 * declares the tag click callback. Colors come from the tag data when they resolve. Otherwise they
 * come from the caller's default color resources.
 */
package com.zomato.library.mediakit.reviews.display.viewmodel

import android.graphics.drawable.GradientDrawable
import com.application.zomato.R
import com.zomato.commons.common.CommonApp
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel
import com.zomato.zdatakit.restaurantModals.ReviewTag
import com.zomato.zdatakit.restaurantModals.ReviewTagShapes

class ReviewTagViewModel(val tag: ReviewTag, val interaction: ReviewTagInteraction?) : ViewModel() {

    companion object {
    }

    fun createTagDrawable(
        colorResDefaultBackground: Int,
        colorResDefaultBorder: Int
    ): GradientDrawable {
        // A null from resolveColorData means the tag color is absent or unresolvable, so the
        // caller's default resource is used. The border color falls back the same way.
        val color = CommonApp.getInstance().context.resolveColorData(tag.bgColor)
            ?: ResourceHelper.getColor(colorResDefaultBackground)
        val borderColor = CommonApp.getInstance().context.resolveColorData(tag.borderColor)
            ?: ResourceHelper.getColor(colorResDefaultBorder)

        val backgroundColor = color
        // Only RECT_ROUNDED_CORNER uses the nano spacing radius; every other shape value gets the
        // action-item drawable size.
        val curvedCornersRadius = if (tag.reviewTagShapes == ReviewTagShapes.RECT_ROUNDED_CORNER)
            ResourceHelper.getDimension(R.dimen.sushi_spacing_nano)
        else
            ResourceHelper.getDimension(R.dimen.sushi_action_item_drawable_size)
        val curvedCornersBorder = borderColor
        // toInt drops any fraction, and a result of 0 skips the stroke below.
        val curvedCornersBorderThickness = ResourceHelper.getDimension(R.dimen.half_dp).toInt()


        val d = GradientDrawable()
        d.shape = GradientDrawable.RECTANGLE
        d.setColor(backgroundColor)

        // A zero radius leaves square corners.
        if(curvedCornersRadius>0)
        d.cornerRadius = curvedCornersRadius.toFloat()
        if (curvedCornersBorderThickness > 0) {
            d.setStroke(curvedCornersBorderThickness, curvedCornersBorder)
        }

        return d
    }

    interface ReviewTagInteraction {
        fun onTagClick(tag: ReviewTag)
    }

}
