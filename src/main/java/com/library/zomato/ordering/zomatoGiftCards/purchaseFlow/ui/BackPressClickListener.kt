/*
 * Click listener that forwards every click to the held activity's onBackPressed; the clicked view
 * is never used.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.view.View
import androidx.fragment.app.FragmentActivity

class BackPressClickListener(val activity: FragmentActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
