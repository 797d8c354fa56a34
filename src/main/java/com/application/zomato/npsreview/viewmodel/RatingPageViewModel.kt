/*
 * Builds one RatingOptionViewModel per rating item on a page and wires them all to one shared
 * Listener. On a tap, the Listener deselects the other options and passes the tap on to whichever
 * RatingInteraction the host has set.
 */
package com.application.zomato.npsreview.viewmodel

import androidx.databinding.Bindable
import com.zomato.library.mediakit.reviews.api.model.RatingPageItemData
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class RatingPageViewModel(
    @get:Bindable
    val pageData: RatingPageItemData,
) : ViewModel() {
    @get:Bindable
    var interaction: RatingInteraction? = null

    private var _ratingOptions = ArrayList<RatingOptionViewModel>()

    var ratingOptions: ArrayList<RatingOptionViewModel>
        @Bindable get() = _ratingOptions
        set(value) {
            _ratingOptions = value
            // Replacing the list notifies bound views so they rebind the options.
            notifyPropertyChanged(82)
        }

    init {
        val internalList = ArrayList<RatingOptionViewModel>()
        // The listener keeps this same list, so it sees every option once they are added.
        val listener = Listener(internalList, this)

        pageData.ratingItems?.forEach {
            internalList.add(RatingOptionViewModel(it, pageData.questionId, listener))
        }

        ratingOptions = internalList
    }

    class Listener(
        private val ratingOptionViewModels: ArrayList<RatingOptionViewModel>,
        private val viewModel: RatingPageViewModel,
    ) : RatingInteraction {
        override fun onRatingSelected(
            optionId: Int,
            questionId: Int,
        ) {
            ratingOptionViewModels.forEach {
                // The tapped option's own selected flag is not changed here.
                if (optionId != it.item.id) {
                    it.selected = false
                    it.notifyPropertyChanged(688)
                    it.notifyPropertyChanged(24)
                }
            }
            // With no interaction set, a tap only clears the other options.
            viewModel.interaction?.onRatingSelected(optionId, questionId)
        }
    }
}
