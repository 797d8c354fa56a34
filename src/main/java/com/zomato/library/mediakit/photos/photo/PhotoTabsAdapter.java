/*
 * Pager adapter backed by two parallel lists, fragments and titles, which callers fill after
 * construction. The page count comes from fragments, while the titles and tab data for each
 * position are read from titles. Both lists must therefore hold entries in matching order, and
 * titles must be at least as long as fragments.
 */
package com.zomato.library.mediakit.photos.photo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zomato.ui.lib.organisms.snippets.tabsnippet.legacy.TabData;

import java.util.ArrayList;

public final class PhotoTabsAdapter extends FragmentPagerAdapter implements TabData.TabDataProvider {

    public final ArrayList fragments;
    public final ArrayList titles;

    @Override
    public final TabData getTabData(int position) {
        return new TabData(position, (String) this.titles.get(position), null, null, null);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    public PhotoTabsAdapter(FragmentManager fm) {
        super(fm);
        this.fragments = new ArrayList<>(5);
        this.titles = new ArrayList<>(5);
    }
}
