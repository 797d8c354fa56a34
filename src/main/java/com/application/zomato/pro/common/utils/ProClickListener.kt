/*
 * Adapts an optional Kotlin callback to RefreshClickListener, and every type value leads to the
 * same invoke.
 */
package com.application.zomato.pro.common.utils

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener

class ProClickListener(
    val type : Int,
    val callback : (() -> Unit)?
) : RefreshClickListener {
    override fun onClick(view: View?) {
        // A null callback makes the click a no-op.
        when(type) {
            0 -> {callback?.invoke()}
            1 -> {callback?.invoke()}
            else -> {callback?.invoke()}
        }
    }
}
