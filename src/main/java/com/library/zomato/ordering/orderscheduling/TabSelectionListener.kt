/*
 * Handles tab changes in a TabLayout. An unselected tab's custom title and subtitle turn grey,
 * reselection does nothing, and a newly selected tab is passed with its position to
 * OrderScheduleSelectorFragment.selectTab.
 */
package com.library.zomato.ordering.orderscheduling

import android.widget.TextView
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.zomato.commons.helpers.ResourceHelper

class TabSelectionListener(private val fragment: OrderScheduleSelectorFragment) :
    TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(p0: TabLayout.Tab?) {
        // Safe calls skip tabs with no custom view or without the TextView.
        p0?.customView?.findViewById<TextView>(com.appsflyer.R.id.title)?.setTextColor(
            ResourceHelper.getColor(
                R.color.sushi_grey_600
            )
        )
        p0?.customView?.findViewById<TextView>(R.id.subtitle)?.setTextColor(
            ResourceHelper.getColor(
                R.color.sushi_grey_600
            )
        )
    }

    override fun onTabReselected(p0: TabLayout.Tab?) {

    }

    override fun onTabSelected(p0: TabLayout.Tab?) {
        // A null tab is reported as position 0.
        fragment.selectTab(
            p0,
            p0?.position ?: 0
        )
    }
}
