/*
 * LiveData that starts at its default value and hands that default to getters and lambda observers
 * in place of null.
 */
package com.library.zomato.ordering.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class NonNullMutableLiveData<T>(private val defaultValue: T) : MutableLiveData<T>() {

    init {
        this.value = this.defaultValue
    }

    override fun getValue(): T {
        return super.getValue() ?: defaultValue
    }

    fun observe(owner: LifecycleOwner, observer: (T) -> Unit) {
        super.observe(owner, Observer {
            observer(it ?: defaultValue)
        })
    }
}
