/*
 * Pager adapter with one page per tab title. Each page is a DailyAndTextMenuFragment that is given
 * its position and uses it to pick the matching section in the shared repository. The adapter also
 * supplies the tab labels as TabData.
 */
package com.application.zomato.activities.dailytextmenu;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zomato.ui.android.tabs.TabItem;
import com.zomato.ui.lib.organisms.snippets.tabsnippet.legacy.TabData;

import java.util.ArrayList;

public final class MenuTabsAdapter extends FragmentStatePagerAdapter implements TabData.TabDataProvider {

    /**
     * Its size sets the page count, so it must line up with the repository's menuSections.
     */
    public ArrayList<TabItem> tabs;


    public MenuTabsAdapter( FragmentManager fm, ArrayList<TabItem> items) {
        super(fm);
        tabs = items;
    }


    @Override
    public final Fragment getItem(int position) {
        // A new fragment is made on each call. The position is kept in the arguments, so a page
        // recreated by FragmentStatePagerAdapter still finds its index.
        Fragment fragment = new DailyAndTextMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("MENU_INDEX_BUNDLE_KEY", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getCount() {
        return tabs.size();
    }

    @Override
    public final TabData getTabData(int position) {
        // A null tab item gives an empty label.
        return new TabData(position, tabs.get(position) != null ? tabs.get(position).title : "", null, null, null);
    }
}
