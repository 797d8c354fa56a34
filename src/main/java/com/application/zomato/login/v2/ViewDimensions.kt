package com.application.zomato.login.v2

import android.view.View

/**
 * The dimension resource resId in whole pixels, read through this view's resources.
 */
fun View.getDimenPixelOffset(resId: Int): Int = resources.getDimensionPixelOffset(resId)
