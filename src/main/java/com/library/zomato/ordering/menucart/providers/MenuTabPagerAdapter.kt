package com.library.zomato.ordering.menucart.providers

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.lib.organisms.snippets.tabsnippet.legacy.TabData
import java.util.Locale

class MenuTabPagerAdapter(
    @JvmField val context: Context?,
    fragmentManager: FragmentManager,
    menuTabList: List<ZMenuTab>,
    @JvmField val isCurated: Boolean
) : FragmentStatePagerAdapter(fragmentManager), TabData.TabDataProvider {
    @JvmField
    val menuTabs: List<ZMenuTab> = menuTabList

    /**
     * Uses the raw tab name. The title from i is parsed as markdown instead.
     */
    override fun getTabData(position: Int): TabData =
        TabData(position, menuTabs[position].name)

    override fun getCount(): Int {
        return menuTabs.size
    }

    /**
     * Under the Hindi locale a space is appended to the stored name before parsing, so the tab
     * list itself is modified.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        if (Locale.getDefault().language == "hi") {
            menuTabs[position].name = menuTabs[position].name + " "
        }
        return parseMarkdownTextWithDefaults(context, menuTabs[position].name, false)
    }

    /**
     * Builds a new fragment on every call. The tab id and isCurated travel in the arguments Bundle
     * under "INIT_MODEL", so they survive fragment recreation.
     */
    override fun getItem(position: Int): Fragment {
        val initModel = MenuTabFragment.InitModel(menuTabs[position].id, isCurated)
        val fragment = MenuTabFragment()
        fragment.arguments = Bundle().apply {
            putSerializable(
                "INIT_MODEL",
                initModel
            )
        }
        return fragment
    }
}
