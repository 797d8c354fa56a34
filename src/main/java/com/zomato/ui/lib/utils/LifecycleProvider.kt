package com.zomato.ui.lib.utils

import androidx.lifecycle.LifecycleOwner

interface LifecycleProvider {
    fun getLifecycleOwner(): LifecycleOwner?
}
