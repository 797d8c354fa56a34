/*
 * Pages a list of menu tabs in a FragmentStatePagerAdapter and also serves their names as TabData
 * for a tab strip. Each page is a new MenuTabFragment whose tab id and curated flag travel in its
 * arguments under "INIT_MODEL". Page titles are parsed as markdown.
 */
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
     * Uses the raw name, so unlike getPageTitle it applies no markdown parsing and no Hindi
     * spacing.
     */
    override fun getTabData(position: Int): TabData =
        TabData(position, menuTabs[position].name)

    override fun getCount(): Int {
        return menuTabs.size
    }

    /**
     * Under the Hindi locale a space is appended to a copy of the name before parsing; the tab
     * list itself is not modified.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        var name = menuTabs[position].name
        if (Locale.getDefault().language == "hi") {
            name = name + " "
        }
        return parseMarkdownTextWithDefaults(context, name, false)
    }

    /**
     * The id and isCurated pair is put into the arguments as a Serializable rather than passed to
     * a constructor, so it survives the fragment being recreated from saved state. A position
     * outside the list throws from the list index.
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
