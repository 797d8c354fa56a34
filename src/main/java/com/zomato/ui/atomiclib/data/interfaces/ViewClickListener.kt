package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

interface ViewClickListener {
    fun onClick(v: View?)
}
