/*
 * Finishes the held activity on any click, ignoring which view was clicked.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import android.view.View

class ActivityFinishClickListener(private val activity: GiftingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
