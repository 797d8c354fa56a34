/*
 * Click listener that calls the held activity's onBackPressed on each click, whatever view was
 * clicked.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.view.View
import androidx.fragment.app.FragmentActivity

class ActivityBackPressClickListener(val activity: FragmentActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
