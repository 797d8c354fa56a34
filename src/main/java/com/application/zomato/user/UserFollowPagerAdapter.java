/*
 * Serves follow pages from a list of fragments and their tab titles from a parallel list of
 * TabItem objects. Callers fill both lists, matched by index, because the count comes from the
 * fragments and the titles from the tabs.
 */
package com.application.zomato.user;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zomato.ui.android.tabs.TabItem;
import com.zomato.ui.lib.organisms.snippets.tabsnippet.legacy.TabData;

import java.util.ArrayList;

public final class UserFollowPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter implements TabData.TabDataProvider {
    public final ArrayList fragments = new ArrayList(3);
    public final ArrayList tabs = new ArrayList(3);

    public UserFollowPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final TabData getTabData(int position) {
        // Throws if tabs holds fewer entries than fragments at this position; only the position
        // and title are filled in.
        TabData tabData = new TabData(position, ((TabItem) this.tabs.get(position)).title, "", null, null);
        return tabData;
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }
}
