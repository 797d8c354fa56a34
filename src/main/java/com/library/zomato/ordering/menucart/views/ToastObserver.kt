/*
 * Shows each non-blank message as a short toast on the fragment's context.
 */
package com.library.zomato.ordering.menucart.views

import android.widget.Toast

class ToastObserver  (private val fragment: MenuFragment) : (String) -> Unit { override operator fun invoke(msg: String) {
    val t = fragment
    // The duration of 0 is Toast.LENGTH_SHORT.
    if (!msg.isBlank()) Toast.makeText(t.getContext(), msg, 0).show()
  } }
