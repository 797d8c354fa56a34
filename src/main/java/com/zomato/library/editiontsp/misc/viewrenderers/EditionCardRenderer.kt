/*
 * Renders EditionCardDisplayModel into a card inflated from list_item_edition_card_display: a
 * background, an optional ribbon, an image, a title, a subtitle with an optional image, a
 * description and a button. bindView works top to bottom on the holder's views and falls back to
 * fixed colors and Gravity.START where the model leaves values out. Button clicks go through a
 * MultiActionClickListener that targets the holder, while the interaction given to the constructor
 * is handed to each holder at creation.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.MultiActionClickListener
import com.zomato.library.editiontsp.misc.models.EditionCardDisplayModel
import com.zomato.library.editiontsp.misc.models.EditionGradient
import com.zomato.library.editiontsp.misc.viewholders.EditionCardViewHolder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class EditionCardRenderer(
    private val interaction: EditionCardViewHolder.CardInteraction,
) : ScalableViewRenderer<EditionCardDisplayModel, EditionCardViewHolder>(EditionCardDisplayModel::class.java) {

    override fun bindView(
        data: EditionCardDisplayModel,
        holder: EditionCardViewHolder?,
    ) {
        super.bindView(data, holder)

        if (holder == null)
            return

        // A gradient model takes priority over bgColor. bgColor is read only when gradientModel is
        // null, and then falls back to black if it doesn't resolve.
        if (data.gradientModel != null) {
            // The gradient is applied only when both of its colors resolve
            val gradientModel = data.gradientModel
            val view = holder.rootView
            val startColor = resolveColorData(view.context, gradientModel?.startColor)
            if (startColor != null) {
                val endColor = resolveColorData(view.context, gradientModel?.endColor)
                if (endColor != null) {
                    // EditionGradient maps the model's orientation to a GradientDrawable
                    // orientation before the two colors are drawn.
                    val orientation = EditionGradient.toDrawableOrientation(gradientModel?.orientation)
                    view.background = GradientDrawable(orientation, intArrayOf(startColor, endColor))
                }
            }
        } else {
            holder.rootView.setBackgroundColor(
                resolveColorData(holder.rootView.context, data.bgColor)
                    ?: ContextCompat.getColor(holder.rootView.context, R.color.color_black),
            )
        }

        // The ribbon's background is set even when ribbonData is null, defaulting to
        // sushi_blue_500. The container below hides the ribbon in that case.
        holder.ribbonOverlayText.setBackgroundColor(
            resolveColorData(holder.rootView.context, data.ribbonData?.bgColor)
                ?: ContextCompat.getColor(holder.rootView.context, R.color.sushi_blue_500),
        )

        holder.ribbonOverlayText.bindTextDataWithDefaults(
            ZTextData.create(
                13,
                data.ribbonData?.titleData,
            ),
        )

        holder.ribbonContainer.visibility = if (data.ribbonData != null) View.VISIBLE else View.GONE

        holder.cardImage.loadImageWithDefaults(data.imageCard)

        holder.titleText.bindTextDataWithDefaults(
            ZTextData.create(
                13,
                data.titleData,
            ),
        )
        // A missing title alignment falls back to Gravity.START. letterSpacing is converted to
        // Float and set only when the model has one.
        holder.titleText.gravity =
            data.titleData?.alignment?.let { alignment ->
                getGravityFromString(alignment)
            } ?: Gravity.START
        data.titleData?.letterSpacing?.let { letterSpacing ->
            holder.titleText.letterSpacing = letterSpacing.toFloat()
        }

        holder.subtitleText.bindTextDataWithDefaults(
            ZTextData.create(
                13,
                data.subtitleData,
            ),
        )
        holder.subtitleText.gravity =
            data.subtitleData?.alignment?.let { alignment ->
                getGravityFromString(alignment)
            } ?: Gravity.START
        data.subtitleData?.letterSpacing?.let { letterSpacing ->
            holder.subtitleText.letterSpacing = letterSpacing.toFloat()
        }

        holder.subtitleImage.loadImageAndToggleVisibilityDefault(data.subtitleImageData, null)

        holder.descriptionText.bindTextDataWithDefaults(
            ZTextData.create(
                13,
                data.descriptionData,
            ),
        )
        // The description gets the same alignment fallback as the title and subtitle, but no
        // letterSpacing handling.
        holder.descriptionText.gravity =
            data.descriptionData?.alignment?.let { alignment ->
                getGravityFromString(alignment)
            } ?: Gravity.START

        // The button is filled from buttonData, then given a MultiActionClickListener whose target
        // is the holder and whose payload is the whole model, so the click handler receives the
        // card data that was bound.
        ZButton.setButtonData(holder.button, data.buttonData)
        holder.button.setOnClickListener(
            MultiActionClickListener(
                target = holder,
                actionType = 13,
                payload = data,
            ),
        )
    }

    /**
     * Inflated without attaching to the parent, because the RecyclerView attaches item views
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup): EditionCardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_card_display, parent, false)
        return EditionCardViewHolder(
            view,
            interaction,
        )
    }
}
