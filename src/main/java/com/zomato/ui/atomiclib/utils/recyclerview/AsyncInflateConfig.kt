/*
 * Holds an optional LayoutInflater.Factory2 for asynchronous inflation; null by default.
 */
package com.zomato.ui.atomiclib.utils.recyclerview

import android.view.LayoutInflater

class AsyncInflateConfig(
    val options: LayoutInflater.Factory2? = null
)
