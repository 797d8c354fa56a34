/*
 * Binds a fee snippet with a left and a right column, each showing a price, a discount and a
 * title, all built as ZTextData with type 13. Each price can be struck through according to its
 * data's isStrikeThrough flag. The root background and the three line views take colors from the
 * model, falling back to sushi_grey_100 for the background and sushi_grey_200 for the lines. The
 * layout is inflated in createViewHolder, and all styling happens on each bind.
 */
package com.zomato.edition.onboarding.views.viewrenderers

import android.view.LayoutInflater

import android.graphics.Paint
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.edition.onboarding.models.EditionFeeSnippetModel
import com.zomato.edition.onboarding.views.viewholders.EditionFeeViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class FeeSnippetRenderer :
    ScalableViewRenderer<EditionFeeSnippetModel, EditionFeeViewHolder>(EditionFeeSnippetModel::class.java) {

    override fun bindView(item: EditionFeeSnippetModel, viewHolder: EditionFeeViewHolder?) {
        super.bindView(item, viewHolder)
        if (viewHolder == null) return
        viewHolder.rootView.setBackgroundColor(
            resolveColorData(viewHolder.rootView.context, item.bgColor)
                ?: ContextCompat.getColor(viewHolder.rootView.context, R.color.sushi_grey_100),
        )
        // One resolved stroke color is shared by the top line, the bottom line and the guideline
        // view.
        val strokeColor = resolveColorData(viewHolder.rootView.context, item.strokeColor)
            ?: ContextCompat.getColor(viewHolder.rootView.context, R.color.sushi_grey_200)

        viewHolder.topLineView.run {
            setBackgroundColor(strokeColor)
        }
        viewHolder.bottomLineView.run {
            setBackgroundColor(strokeColor)
        }
        viewHolder.guidelineView.run {
            setBackgroundColor(strokeColor)
        }
        viewHolder.originalFeeFirstView.bindTextDataWithDefaults(
            ZTextData.create(
                13,
                item.leftSection?.priceData,
            ),
        )
        // Both branches are needed because a recycled view keeps the paintFlags from its last
        // bind. OR-ing in STRIKE_THRU_TEXT_FLAG sets that single bit, and AND-ing with its inverse
        // clears only that bit, leaving other flags intact.
        if (item.leftSection?.priceData?.isStrikeThrough == true) {
            viewHolder.originalFeeFirstView.paintFlags =
                viewHolder.originalFeeFirstView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            viewHolder.originalFeeFirstView.paintFlags =
                viewHolder.originalFeeFirstView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        // Discount and title text are bound whether or not the price is struck through.
        viewHolder.discountFeeFirstView.bindTextDataWithDefaults(
            ZTextData.create(13, item.leftSection?.discountData),
        )
        viewHolder.descriptionFeeFirstView.bindTextDataWithDefaults(
            ZTextData.create(13, item.leftSection?.titleData),
        )
        viewHolder.originalFeeSecondView.bindTextDataWithDefaults(
            ZTextData.create(13, item.rightSection?.priceData),
        )
        // The right price follows the same set-or-clear strike rule as the left, driven by the
        // right section's own flag.
        if (item.rightSection?.priceData?.isStrikeThrough == true) {
            viewHolder.originalFeeSecondView.paintFlags =
                viewHolder.originalFeeSecondView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            viewHolder.originalFeeSecondView.paintFlags =
                viewHolder.originalFeeSecondView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        viewHolder.discountFeeSecondView.bindTextDataWithDefaults(
            ZTextData.create(13, item.rightSection?.discountData),
        )
        viewHolder.descriptionFeeSecondView.bindTextDataWithDefaults(
            ZTextData.create(13, item.rightSection?.titleData),
        )
    }

    override fun createViewHolder(parent: ViewGroup): EditionFeeViewHolder {
        // attachToRoot is false so the RecyclerView can attach the inflated row itself.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_fee_snippet, parent, false)
        return EditionFeeViewHolder(view)
    }
}
