package com.calvizo.calvizoCommonsKit.base.viewmodel.factory

import androidx.core.util.Supplier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the view model of class clazz through supplier; ViewModelProvider calls it only when it
 * holds no instance yet. The supplier must return an instance of the requested class, or the
 * cast fails where the view model is used.
 */
class ViewModelFactory<VM : ViewModel>(
    clazz: Class<VM>,
    private val supplier: Supplier<out Any?>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = supplier.get() as T
}
