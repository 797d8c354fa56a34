/*
 * Holds one rating option for binding: its item, question id, listener, and a selected flag that
 * the page's Listener clears on the other options.
 */
package com.application.zomato.npsreview.viewmodel

import androidx.databinding.Bindable
import com.zomato.library.mediakit.reviews.api.model.RatingItem
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class RatingOptionViewModel(
    @get:Bindable
    val item: RatingItem,
    @get:Bindable
    val questionId: Int,
    @get:Bindable
    val interaction: RatingInteraction,
) : ViewModel() {
    @get:Bindable
    var selected = false
}
