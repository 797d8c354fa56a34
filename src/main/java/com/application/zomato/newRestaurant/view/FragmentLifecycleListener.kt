package com.application.zomato.newRestaurant.view

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseClasses.BaseFragment

// Keeps the count of BaseFragment and BaseBottomSheetProviderFragment instances on the activity.
class FragmentLifecycleListener(private val activity: ResMenuCartActivity) :
    FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Recounts from the activity's own fragment manager rather than fm, so the result is the same
     * whichever manager reports. No match gives 0.
     */
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        activity.lastTabPosition = activity
            .supportFragmentManager
            .fragments.filter { it is BaseFragment || it is BaseBottomSheetProviderFragment }
            .size
    }

    /**
     * Same full recount as on attach, so the two events can never drift the count apart.
     */
    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        activity.lastTabPosition = activity
            .supportFragmentManager
            .fragments.filter { it is BaseFragment || it is BaseBottomSheetProviderFragment }
            .size
    }
}
