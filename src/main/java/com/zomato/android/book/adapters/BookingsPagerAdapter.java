/*
 * Supplies the two pages of the bookings screen, an upcoming list and a previous list. Both pages
 * are BookingsFragment instances, told their kind through a "type" argument. The constructor
 * creates the fragments and the tab titles together and in the same order. So position 0 is
 * upcoming and position 1 is previous, for both getItem and getPageTitle.
 */
package com.zomato.android.book.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.application.zomato.R;
import com.zomato.android.book.fragments.BookingsFragment;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.tabs.TabItem;

import java.util.ArrayList;

public final class BookingsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Holds exactly the two fragments built in the constructor, and getCount assumes this size.
     */
    public ArrayList<BookingsFragment> fragments = new ArrayList<>(2);
    public ArrayList<TabItem> tabTitles = new ArrayList<>(2);

    public BookingsPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());

        Fragment fragment1;
        fragment1 = new BookingsFragment();
        Bundle args1 = new Bundle();
        args1.putSerializable("type", BookingsFragment.BookingFragmentType.UPCOMING);
        fragment1.setArguments(args1);
        fragments.add((BookingsFragment) fragment1);


        Fragment fragment2;
        fragment2 = new BookingsFragment();
        Bundle args2 = new Bundle();
        args2.putSerializable("type", BookingsFragment.BookingFragmentType.PREVIOUS);
        fragment2.setArguments(args2);
        fragments.add((BookingsFragment) fragment2);

        tabTitles.add(new TabItem(ResourceHelper.getString(R.string.upcoming_booking_small)));
        tabTitles.add(new TabItem(ResourceHelper.getString(R.string.previous_booking_small)));
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Title of the tab at this position, read from the TabItem added in the constructor.
        return tabTitles.get(position).title;
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        // Fixed at 2 to match the two fragments and two titles added in the constructor, so adding
        // or removing a page means keeping all three in step.
        return 2;
    }
}
