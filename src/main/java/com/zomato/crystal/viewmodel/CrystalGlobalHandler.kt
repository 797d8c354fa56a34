/*
 * Each invocation returns a new Handler bound to the main looper.
 */
package com.zomato.crystal.viewmodel

import android.os.Handler
import android.os.Looper

internal object CrystalGlobalHandler : () -> Handler {
    override fun invoke() = Handler(Looper.getMainLooper())
}
