/*
 * Renders a text card with a gradient background and a title and subtitle. bindView builds a
 * two-colour drawable from the item's gradient model, using white for any colour that fails to
 * resolve. It rounds the drawable using the item's corner model and the holder's cornerRadius,
 * then binds both text views with the same default style. Each text view takes its gravity from
 * its own alignment string. createViewHolder inflates the gradient text layout into a
 * GradientTitleViewHolder.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionGradient
import com.zomato.library.editiontsp.misc.models.EditionGradientTextModel
import com.zomato.library.editiontsp.misc.viewholders.GradientTitleViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class EditionGradientTextRenderer: ScalableViewRenderer<
        EditionGradientTextModel,
        GradientTitleViewHolder
        >(EditionGradientTextModel::class.java) {

    override fun bindView(
        item: EditionGradientTextModel,
        holder: GradientTitleViewHolder?
    ) {
        super.bindView(item, holder)
        holder?.apply {
            val orientation =
                EditionGradient.toDrawableOrientation(item.gradientModel?.orientation)
            // If gradientModel is null, both ends resolve to white and the card renders as plain
            // white.
            val startColor = rootView.context.resolveColorData(item.gradientModel?.startColor)
                ?: ContextCompat.getColor(rootView.context, R.color.color_white)
            val endColor = rootView.context.resolveColorData(item.gradientModel?.endColor)
                ?: ContextCompat.getColor(rootView.context, R.color.color_white)

            val background =
                GradientDrawable(orientation, intArrayOf(startColor, endColor))
            // The corner shape comes from the item, but the radius value comes from the holder's
            // cornerRadius property inside apply, not from the model.
            background.cornerRadii = EditionTSPHelper.getCornerRadii(
                item.cornerRadiusModel,
                cornerRadius
            )
            rootView.background = background

            titleView.apply {
                // Title and subtitle are created with the same first argument (13), so any
                // difference in their styling must come from titleData and subtitleData.
                bindTextDataWithDefaults(ZTextData.create(13, item.titleData))
                // A missing titleData or alignment yields Gravity.START. A present alignment is
                // passed through getGravityFromString.
                gravity = item.titleData?.alignment?.let { getGravityFromString(it) }
                    ?: Gravity.START
            }

            subtitleView.apply {
                bindTextDataWithDefaults(ZTextData.create(13, item.subtitleData))
                // Subtitle alignment is resolved independently, so title and subtitle can align
                // differently.
                gravity = item.subtitleData?.alignment?.let { getGravityFromString(it) }
                    ?: Gravity.START
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): GradientTitleViewHolder {
        return GradientTitleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_gradient_text, parent, false)
        )
    }
}
