package com.zomato.ui.lib.utils

import androidx.lifecycle.z

interface LifecycleProvider {
    fun getLifecycleOwner(): z?
}
