package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/** A view click; it is also a [TextClickListener], so it can be handed to text views. */
interface ViewClickListener : TextClickListener {
    override fun onClick(v: View?)
}
