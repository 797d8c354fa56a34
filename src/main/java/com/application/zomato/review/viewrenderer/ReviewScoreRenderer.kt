/*
 * Renders score rows. createViewHolder inflates the score layout, sizes it from a dimension
 * resource and wraps it in ReviewScoreViewHolder. bindView lets the base renderer bind first, then
 * sets the score and the label from the item's score data, each with its own text type.
 */
package com.application.zomato.review.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.review.display.data.RHScoreItemRendererData
import com.application.zomato.review.viewholders.ReviewScoreViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class ReviewScoreRenderer :
    ScalableViewRenderer<RHScoreItemRendererData, ReviewScoreViewHolder>(RHScoreItemRendererData::class.java) {

    override fun bindView(item: RHScoreItemRendererData, holder: ReviewScoreViewHolder?) {
        val viewHolder = holder
        // The base class binds before the texts are set.
        super.bindView(item, viewHolder)
        viewHolder?.apply {
            // Without score data, both text views are left untouched.
            val rhScoreItemData = item.rhScoreItemData ?: return
            scoreView.bindTextDataWithDefaults(
                    with(ZTextData) {
                        create(
                                type = 24,
                                text = rhScoreItemData.score
                        )
                    }
            )
            textView.bindTextDataWithDefaults(
                    with(ZTextData) {
                        create(
                                type = 22,
                                text = rhScoreItemData.text
                        )
                    }
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): ReviewScoreViewHolder {
        // with returns its last expression, which is the holder built around the inflated view.
        return with (
            LayoutInflater.from(parent.context).inflate(R.layout.layout_rh_score, parent, false)
        ) {
            // The view gets its size and margins here, before it is wrapped, so every holder
            // starts with the same dimensions.
            setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_type_41, 2)
            ReviewScoreViewHolder(this)
        }
    }
}
