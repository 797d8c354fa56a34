/*
 * Wraps a TimingObject for binding and calls notifyChange once when it is constructed.
 */
package com.library.zomato.ordering.popup

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel
import com.zomato.zdatakit.restaurantModals.TimingObject

class TimingViewModel(
    var timing: TimingObject,
) : ViewModel() {
    init {
        notifyChange()
    }
}
