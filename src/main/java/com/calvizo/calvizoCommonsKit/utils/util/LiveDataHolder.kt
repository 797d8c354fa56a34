/*
 * One shared string LiveData that any code can observe or update.
 */
package com.calvizo.calvizoCommonsKit.utils.util

import androidx.lifecycle.MutableLiveData

object LiveDataHolder {
    val stringLiveData = MutableLiveData<String>()
}
