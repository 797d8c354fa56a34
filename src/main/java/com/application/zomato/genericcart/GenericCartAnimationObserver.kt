/*
 * Forwards LiveData changes by kind: kinds 0, 1 and 2 cast the owner to a one-argument function
 * and call it with the value. Any other kind treats the owner as GenericCartFragment and starts
 * its animation helper with the value as DineActionProgressData.
 */
package com.application.zomato.genericcart

import androidx.lifecycle.Observer
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.anim.DineActionProgressData

class GenericCartAnimationObserver(
    private val owner: Any,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (owner as (Any?) -> kotlin.Unit)(value)
            1 -> (owner as (Any?) -> kotlin.Unit)(value)
            2 -> (owner as (Any?) -> kotlin.Unit)(value)
            else -> {
                val self = owner as GenericCartFragment
                val progressData = value as DineActionProgressData
                val helper = self.animationHelper
                helper.startAnimation(progressData, UIKitDataTrackerProviderImpl)
            }
        }
    }
}
