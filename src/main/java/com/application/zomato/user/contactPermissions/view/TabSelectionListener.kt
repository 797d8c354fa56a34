/*
 * Keeps the contact-permissions tab strip and view pager in step. Selecting a tab moves the pager
 * to that page and colours its title from that tab's config in the view model's latest response,
 * while unselecting greys the title.
 */
package com.application.zomato.user.contactPermissions.view

import android.widget.TextView
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData

class TabSelectionListener(
    private val fragment: ContactPermissionsFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab falls back to position 0.
        val selectedTabPosition = tab?.position ?: ContactPermissionsTabFragment.DEFAULT_POSITION
        // A null view model, response or tabsList leaves the config null.
        val selectedTabConfig = getItemAt(
            selectedTabPosition,
            fragment.viewModel
                ?.responseData
                ?.value
                ?.tabsList
        )
        val selectedTabTextColor = selectedTabConfig?.tabData?.titleData?.color
        fragment.viewPager.setCurrentItem(selectedTabPosition)
        // Any missing config, tabData, titleData, colour or context gives grey 900 instead.
        tab?.customView?.findViewById<TextView>(R.id.title)?.setTextColor(
            fragment.context
                ?.resolveColorData(selectedTabTextColor) ?: ResourceHelper.getColor(R.color.sushi_grey_900)
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Unselected titles always use grey 500, whatever the config says.
        tab!!.customView?.findViewById<TextView>(R.id.title)?.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_500))
    }
}
