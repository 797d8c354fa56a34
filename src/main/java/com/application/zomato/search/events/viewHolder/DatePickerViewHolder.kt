/*
 * Binding view holder for the date-picker row, typed to EventDateItem items;
 * EventsViewHolderFactory sets the view model on the binding before passing both here.
 */
package com.application.zomato.search.events.viewHolder

import androidx.databinding.ViewDataBinding
import com.application.zomato.search.events.model.EventDateItem
import com.application.zomato.search.events.viewModel.DatePickerViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class DatePickerViewHolder(binding: ViewDataBinding, viewModel: DatePickerViewModel) : BindingViewHolder<EventDateItem, DatePickerViewModel>(binding, viewModel) {
    companion object
}
