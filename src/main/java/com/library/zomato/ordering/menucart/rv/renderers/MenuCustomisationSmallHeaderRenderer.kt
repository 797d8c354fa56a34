/*
 * Binds the small customisation header row. It sets the title text, may recolour it from the
 * item's bottom-sheet colour config, and shows or hides a prefix image with a bordered, rounded
 * background. Both branches of the image check set visibility explicitly, so a recycled
 * PrefixImageViewHolder never shows an image left over from an earlier item.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.PrefixImageViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class MenuCustomisationSmallHeaderRenderer :
    ScalableViewRenderer<MenuCustomisationSmallHeaderData, PrefixImageViewHolder>(
        MenuCustomisationSmallHeaderData::class.java) {

    override fun bindView(item: MenuCustomisationSmallHeaderData, holder: PrefixImageViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            // The title colour changes only when the colour config exists, ResourceHelper has a
            // context, and the colour resolves to non-null. Otherwise the text keeps whatever
            // colour the view already had, including one set for a previous item.
            item.customizationHelperData?.customisationBottomSheetColorConfig?.apply {
                ResourceHelper.context?.let {
                    val textColor = resolveColorData(it, headerColorConfig?.titleTextColor)
                    textColor?.let { titleView.setTextColor(it) }
                }
            }

            titleView.text = item.title
            if (item.prefixImageData != null) {
                imageContainer.visibility = View.VISIBLE
                prefixImageView.visibility = View.VISIBLE
                prefixImageView.loadZImage(ZImageData.create(
                    imageData = item.prefixImageData
                ))
                // An aspect ratio of 1 keeps the prefix image square.
                prefixImageView.aspectRatio = 1f

                // The background is a white fill with a grey_400 stroke, a corner radius from
                // sushi_spacing_base and a stroke width from dimen_point_five.
                imageContainer.setRectBackgroundWithDefaults(
                    bgColor = ResourceHelper.getColor(R.color.sushi_white),
                    cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    strokeColor = ResourceHelper.getColor(R.color.sushi_grey_400),
                    strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )

            } else {
                prefixImageView.visibility = View.GONE
                imageContainer.visibility = View.GONE
            }
        }

    }

    override fun createViewHolder(parent: ViewGroup): PrefixImageViewHolder {
        return PrefixImageViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.item_menu_customisation_small_header,
            parent,
            false
        ))
    }
}
