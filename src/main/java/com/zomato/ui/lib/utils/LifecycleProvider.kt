/*
 * Contract for handing callers an optional LiveData of Boolean values.
 */
package com.zomato.ui.lib.utils

import androidx.lifecycle.LiveData

interface LifecycleProvider {
    fun getLifecycleOwner(): LiveData<Boolean>?
}
