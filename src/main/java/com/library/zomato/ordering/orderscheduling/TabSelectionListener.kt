package com.library.zomato.ordering.orderscheduling

import android.widget.TextView
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.zomato.commons.helpers.ResourceHelper

class TabSelectionListener(private val fragment: OrderScheduleSelectorFragment) :
    TabLayout.d {

    /**
     * Sets both the title and the subtitle of the tab's view to grey 600.
     */
    override fun b(p0: TabLayout.g?) {
        p0?.f?.findViewById<TextView>(com.appsflyer.R.id.title)?.setTextColor(
            ResourceHelper.getColor(
                R.color.sushi_grey_600
            )
        )
        p0?.f?.findViewById<TextView>(R.id.subtitle)?.setTextColor(
            ResourceHelper.getColor(
                R.color.sushi_grey_600
            )
        )
    }

    override fun c(p0: TabLayout.g?) {

    }

    override fun a(p0: TabLayout.g?) {
        // A null tab is passed on with 0 as the second argument.
        fragment.selectTab(
            p0,
            p0?.e ?: 0
        )
    }
}
