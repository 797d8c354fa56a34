/*
 * Binds one restaurant event into a list row. createViewHolder inflates the row layout and hands
 * the interaction listener to the holder. bindView first rebuilds the row's margins from
 * layoutConfigData and sets a click listener that carries the item. It then fills the title, date,
 * subtitle, image and tags from restaurantEventItemData, hiding each optional view when its data
 * is absent. When restaurantEventItemData is null, none of the content views are touched.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickActionListener
import com.application.zomato.newRestaurant.models.data.v14.RestaurantEventItemRendererData
import com.application.zomato.newRestaurant.viewholders.ResEventItemVH
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.zimageloader.ZImageLoader

class EventItemRenderer(val interaction: ResEventItemVH.EventInteractionListener?) :
    ScalableViewRenderer<RestaurantEventItemRendererData, ResEventItemVH>(
        RestaurantEventItemRendererData ::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): ResEventItemVH {
        // Passing the parent with attachToRoot false lets the row's layout params be resolved
        // against the parent while leaving the attaching to the list.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.res_item_events_layout, parent, false)
        return ResEventItemVH(view, interaction)
    }

    override fun bindView(item: RestaurantEventItemRendererData, holder: ResEventItemVH?) {
        super.bindView(item, holder)
        holder?.apply {
            itemView.apply {
                // Setting Margins
                val layoutParams =
                    ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // Each margin in layoutConfigData is a dimension resource id that ResourceHelper
                // resolves to whole pixels; a fresh params object is built on every bind, so
                // margins from an item bound earlier to this holder never carry over.
                layoutParams.bottomMargin = ResourceHelper.getDimensionPixelOffset(item.layoutConfigData.marginBottom)
                layoutParams.topMargin = ResourceHelper.getDimensionPixelOffset(item.layoutConfigData.marginTop)
                layoutParams.leftMargin = ResourceHelper.getDimensionPixelOffset(item.layoutConfigData.marginStart)
                layoutParams.rightMargin = ResourceHelper.getDimensionPixelOffset(item.layoutConfigData.marginEnd)
                itemView.layoutParams = layoutParams
            }
            // The listener gets the bound item and this holder, so a tap can report which event
            // was clicked.
            itemView.setOnClickListener(
                ClickActionListener(
                    item,
                    5,
                    this
                )
            )
            item.restaurantEventItemData?.let {
                titleView.setTextData(
                    ZTextData.create(
                        24,
                        it.title,
                        textColor = android.R.attr.textColorPrimary
                    )
                )
                timingsView.setTextData(
                    ZTextData.create(
                        12,
                        it.date,
                        textColorRes = R.color.sushi_indigo_300
                    )
                )
                // Only null hides the subtitle, so it takes no space; an empty string still leaves
                // the view visible.
                if (it.subtitle == null) {
                    subtitleView.visibility = View.GONE
                } else {
                    subtitleView.visibility = View.VISIBLE
                    subtitleView.setTextData(
                        ZTextData.create(
                            24,
                            it.subtitle,
                            textColor = android.R.attr.textColorPrimary
                        )
                    )
                }
                val image = it.image
                // A null image and an image without a url are both hidden; in the else branch the
                // smart cast hands a non-null url to the loader.
                if (image?.url == null) {
                    eventImageView.visibility = View.GONE
                } else {
                    eventImageView.visibility = View.VISIBLE
                    ZImageLoader.loadUrlInto(image.url, eventImageView)
                }
                val tags = it.tags
                // A null or empty tag list hides the tag strip; otherwise the holder's adapter
                // receives the list as is.
                if (!tags.isNullOrEmpty()) {
                    eventTagsView.visibility = View.VISIBLE
                    adapter.setItems(tags)
                } else {
                    eventTagsView.visibility = View.GONE
                }
            }
        }
    }
}
