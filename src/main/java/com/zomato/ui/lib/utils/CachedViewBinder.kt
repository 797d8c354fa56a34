/*
 * Contract to bind a view by id into a parent using a weakly held context, then release it.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.view.ViewGroup
import java.lang.ref.WeakReference

interface CachedViewBinder<T> {
    fun bindCachedView(
        context: WeakReference<Context>,
        id: Int,
        parent: ViewGroup
    )

    fun releaseView()
}
