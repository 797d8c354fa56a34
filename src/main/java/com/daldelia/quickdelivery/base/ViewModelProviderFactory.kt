/*
 * Factory that returns the supplier's view model for any requested class it can satisfy.
 */
package com.daldelia.quickdelivery.base

import androidx.core.util.Supplier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactory<T : ViewModel>(
    private val viewModelClass: Class<T>,
    private val viewModelSupplier: Supplier<T>,

    ) : ViewModelProvider.NewInstanceFactory() {

    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // The requested class must be the same as, or a supertype of, viewModelClass. Asking for
        // ViewModel itself also succeeds.
        if (modelClass.isAssignableFrom(viewModelClass)) {
            return viewModelSupplier.get() as VM
        }
        throw IllegalArgumentException("Unknown Class name ${viewModelClass.name}")
    }
}
