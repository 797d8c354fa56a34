/*
 * Lets ViewModelProvider build BookingViewModel, wiring it to a BookingRepository over a
 * BookingApi service created by ZomatoNetworkHelper. Any other requested class throws
 * IllegalArgumentException.
 */
package com.zomato.android.book.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.android.book.network.BookingApi
import com.zomato.android.book.repository.BookingRepository

class BookingViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    /**
     * The unchecked cast is sound because that branch runs only when modelClass is exactly
     * BookingViewModel; a subclass fails the equality test and throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when {
            modelClass == BookingViewModel::class.java -> {
                // Each create call builds a fresh service and repository, so separate ViewModel
                // instances share neither.
                val repository = BookingRepository(ZomatoNetworkHelper.createService(BookingApi::class.java))
                return BookingViewModel(repository) as T
            }
            else -> throw IllegalArgumentException("No ViewModel Found for this modelClass.")
        }
    }
}
