/*
 * Turns a click into a page-load request: a tap on any view it is attached to calls
 * activateAddressForm on the held view model with the stored PageLoadData and ignores the view
 * itself.
 */
package com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.impl

import android.view.View
import com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.NewUserLocationViewModel
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

class ViewModelPageLoadClickListener(
    val viewModel: NewUserLocationViewModelImpl,
    val pageLoadData: NewUserLocationViewModel.PageLoadData
) : ViewClickListener, RefreshClickListener {

    override fun onClick(view: View?) {
        viewModel.activateAddressForm(pageLoadData)
    }
}
