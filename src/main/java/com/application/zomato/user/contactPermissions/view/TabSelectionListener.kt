package com.application.zomato.user.contactPermissions.view

import android.widget.TextView
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.zomato.commons.helpers.getColor
import com.zomato.commons.helpers.getItemSafely
import com.zomato.ui.atomiclib.utils.resolveColorData

/**
 * Keeps the view pager position and the tab title colors in step with the tab layout.
 */
class TabSelectionListener(
    private val fragment: ContactPermissionsFragment
) : TabLayout.d {

    override fun c(tab: TabLayout.g?) = Unit

    override fun a(tab: TabLayout.g?) {
        // A null tab falls back to index 0.
        val selectedTabPosition = tab?.e ?: ContactPermissionsTabFragment.DEFAULT_POSITION
        // A missing view model, response or tab list gives a null config, and the title then falls
        // back to grey 900.
        val selectedTabConfig = getItemSafely(
            selectedTabPosition,
            fragment.viewModel
                ?.responseData
                ?.value
                ?.tabsList
        )
        val selectedTabTextColor = selectedTabConfig?.tabData?.titleData?.color
        fragment.viewPager.setCurrentItem(selectedTabPosition)
        tab?.f?.findViewById<TextView>(R.id.title)?.setTextColor(
            fragment.context
                ?.resolveColorData(selectedTabTextColor) ?: R.color.sushi_grey_900.getColor()
        )
    }

    override fun b(tab: TabLayout.g?) {
        // Sets the title to grey 500, whatever color the tab config gives.
        tab!!.f?.findViewById<TextView>(R.id.title)?.setTextColor(R.color.sushi_grey_500.getColor())
    }
}
