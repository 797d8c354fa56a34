/*
 * Binds a rating popup with a negative/positive icon pair plus titles, subtitles and a button that
 * other code fills through the exposed fields. bindRatingPopup draws each icon from the popup
 * data's selection flags. A tap sets those flags on the shared data object, reports the chosen
 * action through the communicator, then rebinds so both icons redraw. The selected icon turns
 * black and stops taking clicks, while the other stays grey and clickable. Because the data is
 * changed in place, the selection holds across later binds of the same object.
 */
package com.library.zomato.ordering.restaurant.viewholder

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.mediakit.model.RatingPopupData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircleIconView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.CircularIconData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class RatingPopupViewHolder(itemView: View, internal val communicator: ActionCommunicator) {
    internal val ratingSnippet = itemView.findViewById<RatingSnippetItem>(R.id.popup_rating)
    internal val popupTitle = itemView.findViewById<ZTextView>(R.id.popup_title)
    private val negativeButton = itemView.findViewById<ZCircleIconView>(R.id.negative_button)
    private val positiveButton = itemView.findViewById<ZCircleIconView>(R.id.positive_button)
    internal val popupSubtitle1 = itemView.findViewById<ZTextView>(R.id.popup_subtitle1)
    internal val popupSubtitle2 = itemView.findViewById<ZTextView>(R.id.popup_subtitle2)
    internal val popupSubtitle3 = itemView.findViewById<ZTextView>(R.id.popup_subtitle3)
    internal val bottomButton = itemView.findViewById<ZButton>(R.id.bottom_button)
    internal val popupSubtitle4 = itemView.findViewById<ZTextView>(R.id.popup_subtitle4)
    internal val ratingDetailsContainer = itemView.findViewById<LinearLayout>(R.id.rating_detail_items_container)

    init {
        // White rounded-rect background; clipToOutline below clips the children to those rounded
        // corners.
        itemView.setRectBackgroundWithDefaults(
            ResourceHelper.getColor(R.color.sushi_white),
            ResourceHelper.getDimension(R.dimen.corner_radius),
            0,
            0
        )
        itemView.clipToOutline = true
        // Makes links inside the second subtitle respond to taps.
        popupSubtitle2.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bindRatingPopup(alertData: RatingPopupData) {
        // New listeners are made on every bind, each holding the same data object that clicks
        // change.
        val negativeButtonListener = NegativeClickListener(alertData, this)


        val positiveButtonListener = PositiveClickListener(alertData, this)

        // apply runs on a nullable receiver, so this is null when the action or its icon is
        // missing, and bindIcon then hides the button.
        alertData.negativeAction?.prefixIcon.apply {
            bindIcon(this, negativeButton, alertData.isNegativeSelected, negativeButtonListener)
        }

        alertData.positiveAction?.prefixIcon.apply {
            bindIcon(this, positiveButton,alertData.isPositiveSelected, positiveButtonListener)
        }

    }

    private class NegativeClickListener(
        val data: RatingPopupData,
        private val holder: RatingPopupViewHolder) : View.OnClickListener {
        override fun onClick(p0: View?) {
            // Flags change before the report and the rebind, so the redraw shows this icon
            // selected and the other unselected.
            data.isNegativeSelected = true
            data.isPositiveSelected = false
            holder.communicator.onActionClicked(data.negativeAction?.clickAction)
            holder.bindRatingPopup(data)
        }

    }

    private class PositiveClickListener(
        private val data: RatingPopupData,
        private val holder: RatingPopupViewHolder) : View.OnClickListener{
        override fun onClick(p0: View?) {
            data.isNegativeSelected = false
            data.isPositiveSelected = true
            holder.communicator.onActionClicked(data.positiveAction?.clickAction)
            holder.bindRatingPopup(data)
        }

    }
    
    companion object {
        /**
         * A null view is ignored and null icon data hides the view. Otherwise it draws the
         * circular icon with a small stroke, black 500 when selected and grey 400 when not.
         */
        fun bindIcon(data: IconData?, view: ZCircleIconView?, isSelected : Boolean, listener: View.OnClickListener?) {
            view?.let {
                it.apply {
                    if (data != null) {
                        val code = data._code
                        val colorData = if(isSelected) {
                            ColorData("black", "500")
                        } else {
                            ColorData("grey", "400")
                        }
                        val strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
                        bindData(CircularIconData(
                            code = code,
                            color = colorData,
                            explicitStrokeWidth = strokeWidth),
                            8)
                        // Selecting turns clicks off, and setOnClickListener on an unselected icon
                        // makes the view clickable again, so switching choices re-enables the
                        // other icon.
                        if(isSelected) {
                            it.isClickable = false
                        } else {
                            it.setOnClickListener(listener)
                        }
                    } else {
                        it.visibility = View.GONE
                    }
                }
            }
        }
    }
}
