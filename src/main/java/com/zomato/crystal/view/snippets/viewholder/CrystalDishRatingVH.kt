/*
 * Binds a dish rating snippet made of a title, a star bar, a reset button and a wrapping list of
 * rating tags. bindData writes the title and the reset button, and shows the button only when a
 * rating is already set. It then installs a star listener that writes each new value back into the
 * same DishRatingSnippetData, creating its RatingData if absent, and reports it through
 * Interaction. The same listener refills the tag list from ChatErrorHelper.filterRatingTags. One
 * tag adapter is created per holder and reused across binds, with this holder given to its
 * renderer as the RatingTagsSubmitter.
 */
package com.zomato.crystal.view.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.zomato.crystal.view.snippets.viewrenderer.RatingTagRenderer
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.FlexBoxManager
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingData
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

class CrystalDishRatingVH(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView),
    RatingTagsSubmitter {

    private val titleView: ZTextView = itemView.findViewById(R.id.title)
    val resetButton: ZButton = itemView.findViewById(com.application.zomato.R.id.reset_button)
    val ratingBar: ZStarRatingBar = itemView.findViewById(com.application.zomato.R.id.dishRatingBar)
    val feedbackList: ZTouchInterceptRecyclerView =
        itemView.findViewById(com.application.zomato.R.id.dishFeedbackFlexLayout)

    /**
     * Built once per holder and attached to feedbackList on every rating change, so items from an
     * earlier bind stay in it until the next change replaces them.
     */
    private val adapter: UniversalAdapter = UniversalAdapter(listOf(RatingTagRenderer(this)))

    interface Interaction {
        fun onRatingChanged(data: DishRatingSnippetData?)
    }

    fun bindData(data: DishRatingSnippetData) {
        titleView.setTextData(
            ZTextData.Companion.create(
                22, data.title, null, null, null, null, null, 0,
                com.application.zomato.R.color.sushi_grey_700
            )
        )
        resetButton.setButtonData(data.resetButton)

        // A missing rating counts as DEFAULT_VALUE: a null rating gives 0 and hides the button,
        // while a value of 3 shows it.
        if ((data.rating?.value ?: DEFAULT_VALUE) != DEFAULT_VALUE) {
            // show resetbutton
            bindResetButton(true, itemView, data)
        } else {
            // hide resetButton
            bindResetButton(false, itemView, data)
        }

        ratingBar.run {
            setRating(data.rating?.value ?: DEFAULT_VALUE)
            // The listener mutates the bound data object in place, so rebinding the same object
            // later shows the chosen stars and the reset button again.
            setOnRatingChangeListener { rating ->
                data.rating?.apply {
                    value = rating
                } ?: let {
                    data.rating = RatingData(rating)
                }
                bindResetButton(true, itemView, data)
                interaction.onRatingChanged(data)
                feedbackList.visibility = View.VISIBLE
                // A new manager is built on every change and replaces the one set by the previous
                // change.
                val manager = FlexBoxManager(itemView.context)
                manager.flexWrap = 1
                if (manager.justifyContent != 1) {
                    manager.justifyContent = 1
                    manager.requestLayout()
                }
                feedbackList.run {
                    layoutManager = manager
                    adapter = this@CrystalDishRatingVH.adapter
                }

                // The raw star value and the updated RatingData are both passed, so the tags
                // follow the value just chosen.
                this@CrystalDishRatingVH.adapter.setItems(ChatErrorHelper.filterRatingTags(rating, data.rating), false)
                true
            }
        }
    }

    private fun bindResetButton(show: Boolean, itemView: View, data: DishRatingSnippetData) {
        // The button is shown only when asked and the data carries a resetButton; otherwise its
        // click listener is cleared so a recycled holder keeps no listener tied to earlier data.
        if (show && data.resetButton != null) {
            resetButton.run {
                visibility = View.VISIBLE
                setOnClickListener(DishRatingResetClickListener(itemView, this@CrystalDishRatingVH, data, true))
            }
        } else {
            resetButton.run {
                visibility = View.GONE
                setOnClickListener(null)
            }
        }
    }

    override fun submitSelectedTags() {
    }

    companion object {
        /**
         * The rating treated as unset: null ratings fall back to it and the reset button stays
         * hidden at it.
         */
        const val DEFAULT_VALUE = 0
    }
}
