package com.calvizo.calvizoCommonsKit.utils.util

import androidx.lifecycle.z

/**
 * Because this is a singleton object, every caller shares one stringLiveData instance.
 */
object LiveDataHolder {
    val stringLiveData = z<String>()
}
