/*
 * One Observer class serves two TipsCartBottomSheet streams, chosen by kind. With kind 0, each
 * value is cast to DineActionProgressData and starts the sheet's cart action animation. With any
 * other kind, the value is an intent and request code pair, which is launched from the sheet.
 */
package com.library.zomato.ordering.crystal.tips

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.anim.DineActionProgressData

class TipsCartSheetEventObserver(val sheet: TipsCartBottomSheet, val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(kind) {
            0 -> {
                val b = sheet
                var data = t as DineActionProgressData
                b.cartActionAnimationHelper.startAnimation(data, UIKitDataTrackerProviderImpl)
            }
            else -> {
                val b = sheet
                @Suppress("UNCHECKED_CAST")
                val intentData = t as Pair<Intent, Int>?
                intentData?.let {
                    (b as? Fragment)?.takeIf { it.isAdded }?.activity?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }?.let {
                        // Runs only when the sheet is a Fragment that is added and whose activity
                        // is neither finishing nor destroyed. Otherwise, or when the pair is null,
                        // the event is dropped.
                        b.startActivityForResult(intentData.first, intentData.second)
                    }
                }
            }
        }
    }
}
