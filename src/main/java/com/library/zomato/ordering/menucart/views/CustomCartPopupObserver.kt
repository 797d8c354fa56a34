/*
 * Passes each CustomCartPopupData unchanged to the fragment's showCustomCartPopup.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomCartPopupData

class CustomCartPopupObserver(private val fragment: BaseCartFragment) : (CustomCartPopupData) -> Unit {
    override fun invoke(data: CustomCartPopupData) {
        fragment.showCustomCartPopup(data)
    }
}
