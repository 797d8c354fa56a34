package com.library.zomato.ordering.utils

interface LifecycleHost {
    fun getLifecycleOwner(): androidx.lifecycle.z<*>
    fun showMessage(msg: String)
}
