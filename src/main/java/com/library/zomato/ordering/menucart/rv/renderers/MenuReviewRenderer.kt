/*
 * Binds a review card and sizes it for a horizontal rail. bindView stores the data on the holder
 * and, when a review is present, sets title and subtitle, a minimum title line count, up to two
 * avatars and a rounded, stroked background. createViewHolder sets each card's width so that
 * itemsPerScreen cards fill the screen width minus the side margins on both edges.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuReviewRVData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuReviewViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.getWindowBackgroundColor
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextData

class MenuReviewRenderer(private val communicator: MenuReviewViewHolder.ReviewCommunicator) :
    ScalableViewRenderer<MenuReviewRVData, MenuReviewViewHolder>(MenuReviewRVData::class.java) {

    override fun bindView(data: MenuReviewRVData, holder: MenuReviewViewHolder?) {
        super.bindView(data, holder)
        holder?.apply {
            reviewData = data
            // With null reviewData only the holder's reviewData is updated; text, avatars and
            // background stay as they were.
            data.reviewData?.run {
                titleView.setTextData(
                    ZTextData.create(23, titleData, textColorAttr = android.R.attr.textColorPrimary)
                )
                subtitleView.setTextData(
                    ZTextData.create(11, subtitleData, textColorAttr = android.R.attr.textColorSecondary)
                )
                titleView?.minLines = data.minLinesCount
                with(MenuReviewViewHolder) {
                    // getOrNull hands null to bindImage when the image list is null or shorter
                    // than the index, so one or zero images never throw.
                    firstAvatar.bindImage(userProfileImages?.getOrNull(0))
                    secondAvatar.bindImage(userProfileImages?.getOrNull(1))
                }
                itemView.setRectBackgroundWithDefaults(
                    bgColor = itemView.context.resolveColorData(bgColorData)
                        ?: getWindowBackgroundColor(itemView.context),
                    cornerRadius = ResourceHelper.getDimension(R.dimen.corner_radius),
                    strokeColor = ResourceHelper.getColor(R.color.sushi_grey_200),
                    strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.corner_stroke_one)
                )
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): MenuReviewViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.menu_review_item, parent, false)

        val margin = ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
        val itemsPerScreen =
            getFloatResource(R.dimen.items_per_screen_review_item, parent.context)
        // The inflated view already has layout params because it was inflated against parent; they
        // are changed and reassigned so the new width applies.
        val newLayoutParams = view.layoutParams
        // Example: screen 1080px, margin 16px, itemsPerScreen 2.5 gives (1080 - 32) / 2.5 = 419.2,
        // truncated to 419px.
        newLayoutParams.width =
            ((ViewUtils.getScreenWidth() - 2f * margin) / itemsPerScreen).toInt()
        view.layoutParams = newLayoutParams
        return MenuReviewViewHolder(view, communicator)
    }
}
