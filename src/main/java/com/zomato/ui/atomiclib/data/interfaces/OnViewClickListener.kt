/*
 * A callback that receives the view that was clicked.
 */
package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

interface OnViewClickListener {
    fun onClick(view: View)
}
