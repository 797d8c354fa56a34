package com.application.zomato.gold.newgold.cart.viewmodels

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

/**
 * A subclass of ViewModel which adds support of Observable to it.
 * Thus it can be used to support 2-way databinding.
 */
open class ObservableViewModel : ViewModel(), Observable {
    /**
     * Created on first use, so a view model that is never bound never allocates a registry.
     */
    private val callbacks: PropertyChangeRegistry by lazy { PropertyChangeRegistry() }

    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }

    /**
     * Final so that subclasses cannot bypass the registry that notifyPropertyChanged dispatches
     * through.
     */
    final override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    final override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}
