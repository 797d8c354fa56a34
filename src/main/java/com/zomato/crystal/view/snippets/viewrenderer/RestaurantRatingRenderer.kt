/*
 * Binds RestaurantRatingSnippetData into RestaurantRatingVH holders inflated from
 * layout_crystal_res_rating_v2. Each bind fills the title, both subtitles and the rating title
 * with fixed text types and colours, sets up the reset button from the item, and pushes the item's
 * rating into the rating bar. Fresh reset and rating-bar listeners holding the current item and
 * holder are then installed. The bar is written before updateSubtitle2Visibility reads it back, so
 * subtitle 2 follows the bound rating.
 */
package com.zomato.crystal.view.snippets.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.crystal.view.snippets.viewholder.ResetRatingClickListener
import com.zomato.crystal.view.snippets.viewholder.RestaurantRatingBarListener
import com.zomato.crystal.view.snippets.viewholder.RestaurantRatingVH
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData

class RestaurantRatingRenderer(val interaction: RestaurantRatingVH.RestaurantRatingActions) :
    ScalableViewRenderer<RestaurantRatingSnippetData, RestaurantRatingVH>(RestaurantRatingSnippetData::class.java) {

    override fun bindView(item: RestaurantRatingSnippetData, viewHolder: RestaurantRatingVH?) {
        super.bindView(item, viewHolder)

        // The label lets the nested run on the button data still reach the view holder as
        // this@holder, and itemView is captured for the reset listener.
        viewHolder?.run holder@{
            val view = itemView

            titleView.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 24,
                    textData = item.title,
                    colorAttr = android.R.attr.textColorPrimary))
            subtitle1View.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 11,
                    textData = item.subtitle1,
                    colorRes = R.color.sushi_grey_400))
            subtitle2View.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 11,
                    textData = item.subtitle2,
                    colorRes = R.color.sushi_grey_400))

            // With button data, the button is filled and given a listener before the rating check
            // settles its visibility; without button data it is simply hidden.
            item.resetButton?.run {
                resetButton.visibility = View.VISIBLE
                resetButton.setButtonData(this)
                resetButton.setOnClickListener(
                    ResetRatingClickListener(this@holder, item, view, this))
                // The reset button stays visible only while a non-zero rating is set
                if (item.rating?.value?.takeIf { it != 0 } != null) {
                    resetButton.visibility = View.VISIBLE
                } else {
                    resetButton.visibility = View.GONE
                }
            } ?: run {
                resetButton.visibility = View.GONE
            }

            ratingBar.visibility = View.VISIBLE
            // A missing rating becomes 0, so a null rating leaves the bar empty and the
            // ratingBar.rating != 0 check below passes false.
            ratingBar.updateRating(item.rating?.value ?: 0)

            updateSubtitle2Visibility(item, ratingBar.rating != 0)


            // The title always comes from ratingTitle0 here, and a null rating or map gives null
            // text.
            ratingTitleView.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 23,
                    textData = item.rating?.titleMap?.ratingTitle0,
                    colorRes = R.color.sushi_black))

            // The listener is replaced on every bind so it carries this item, not the one from a
            // recycled row.
            ratingBar.setOnRatingChangeListener(
                RestaurantRatingBarListener(item, this@holder))
        }
    }

    override fun createViewHolder(parent: ViewGroup): RestaurantRatingVH =
        RestaurantRatingVH(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_crystal_res_rating_v2, parent, false),
            interaction)


}
