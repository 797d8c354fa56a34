/*
 * Observes either cart button data or bottom-sheet data, picked by kind, and pushes it into the
 * cart fragment's views.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.menucart.NewCartButton
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class CartLiveDataObserver(private val fragment: BaseCartFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            // Kind 0 shows the button even when data is null. Only non-null data is bound to it.
            0 -> {
                val cartButtonDataNew = data as NewCartButton.CartButtonData?
                fragment.cartButton.visibility = View.VISIBLE
                if (cartButtonDataNew != null) {
                    fragment.cartButton.bindData(cartButtonDataNew)
                }

                val cartButtonDataNew2 = cartButtonDataNew

                var message: String? = null

                // The message is updated only when data exists and is not loading. It uses the
                // calculate-cart source from the repository's latest value, and passes null if the
                // view model, resource or response is missing.
                if ((if (cartButtonDataNew2 != null && !cartButtonDataNew2.loader) cartButtonDataNew2 else null) != null) {
                    val cartViewModel = fragment.viewModel
                    if (cartViewModel != null) {
                        val calculatedCartResource: Resource<CalculateCart>? = cartViewModel.cartRepo.calculateCartLiveData.value
                        if (calculatedCartResource != null) {
                            val calculatedCartResponse: CalculateCart? = calculatedCartResource.data
                            if (calculatedCartResponse != null) {
                                message = calculatedCartResponse.calculateCartSource
                            }
                        }
                    }
                    fragment.setMessageVisibility(message, false)
                }
            }
            else -> (data as GenericBottomSheetData?)?.let {
                fragment.showBottomSheet(it)
            }
        }
    }
}
