/*
 * Recycler item view model for an editorial button. setItem casts the bound item to
 * EditorialButtonData, so a null item clears it and any other type throws. The host-set interactor
 * receives clicks with the button's type.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel

import com.application.zomato.newRestaurant.editorialReview.model.EditorialButtonData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class EditorialButtonViewModel : RecyclerItemViewModel<Any?>() {
    
    var buttonData: EditorialButtonData? = null
    var interactor: EditorialButtonInteractor? = null
    
    override fun setItem(item: Any?) {
        buttonData = item as EditorialButtonData?
    }
    
    interface EditorialButtonInteractor {
        fun onButtonClicked(buttonType: EditorialButtonData.EditorialButtonType)
    }
}
