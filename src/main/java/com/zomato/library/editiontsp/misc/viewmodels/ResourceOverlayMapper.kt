/*
 * Turns a Resource into UI data for one of two view models, chosen by the integer mode fixed at
 * construction. The owner must be the view model type that its mode expects, or the cast throws
 * ClassCastException.
 */
package com.zomato.library.editiontsp.misc.viewmodels

import androidx.arch.core.util.Function
import androidx.lifecycle.ViewModel

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.interfaces.EditionBaseResponse

class ResourceOverlayMapper(val owner: ViewModel, val mode: Int) :
    Function<Any?, Any?> {

    // Mode 0 maps a response to the submit footer of an EditionGenericListViewModel,
    // any other mode maps the resource state to overlay data for an EditionFailureViewModel.
    override fun apply(input: Any?): Any? =
        when(mode){
            0 -> {
                val vm = (owner as EditionGenericListViewModel)
                // The input must be a non-null Resource; any other value fails the cast with an
                // exception.
                val res = input as Resource<*>
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        // Only a successful response yields footer data, and its data may be null;
                        // loading and error states map to null.
                        vm.getSubmitFooterData(res.data as EditionBaseResponse?)
                    }
                    else -> null
                }
            }
            else -> {
                val vm = (owner as EditionFailureViewModel)
                val res = input as Resource<*>
                when (res.status) {
                    // LOADING builds the overlay with true and SUCCESS builds it with false.
                    Resource.Status.LOADING -> EditionTSPHelper.createLoadingOverlayData(true)
                    Resource.Status.SUCCESS -> EditionTSPHelper.createLoadingOverlayData(false)
                    Resource.Status.ERROR -> {
                        // A null error message falls back to a generic string resource; the
                        // callback wraps the failure view model.
                        EditionTSPHelper.buildEditionErrorOverlayData(res.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic),
                    "",EditionFailureOverlayCallback(vm))
                    }
                }
            }
        }
}
