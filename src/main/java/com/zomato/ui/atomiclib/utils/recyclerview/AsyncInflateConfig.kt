package com.zomato.ui.atomiclib.utils.recyclerview

import androidx.asynclayoutinflater.view.a

/**
 * Null options make AsyncCell fall back to the default AsyncLayoutInflater.
 */
class AsyncInflateConfig(
    val options: a? = null
)
