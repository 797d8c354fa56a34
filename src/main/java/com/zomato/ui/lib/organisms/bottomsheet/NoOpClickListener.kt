/*
 * Click listener that ignores every tap, used to make a view inert.
 */
package com.zomato.ui.lib.organisms.bottomsheet

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
