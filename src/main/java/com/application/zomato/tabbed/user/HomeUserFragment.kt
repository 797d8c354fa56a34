/*
 * Hosts the user tab. On inflation it reuses or creates a child ProfileFragment. Each time the tab
 * is shown, logged-in users get the container hidden, while logged-out users get a background
 * image and a login button. Activity callbacks come from the context in onAttach, and child status
 * bar requests reach the parent only while this tab is visible.
 */
package com.application.zomato.tabbed.user

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.databinding.ImageButtonBinding
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.tabbed.TabbedPageListener
import com.application.zomato.tabbed.TabbedUtil
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBarAware
import com.application.zomato.tabbed.data.TrackingData
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarListener
import com.zomato.ui.android.baseClasses.TabFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.zimageloader.ZImageLoader

class HomeUserFragment : TabFragment(), Observer<Int?>, UserTabCallbacks {
    var binding: ImageButtonBinding? = null
    private var bottomNavigationCallbacks: BottomNavigationBarAware? = null
    private var drawerCallbacks: DrawerFragment.DrawerHostCallbacks? = null

    private var profileFragment: ProfileFragment? = null

    /**
     * Forwards a status bar request only while userVisibleHint is true, so a hidden tab does not
     * change the parent's status bar.
     */
    private val statusBarListener = object : StatusBarListener {
        override fun setStatusBarConfig(statusBarConfig: StatusBarConfig) {
            if (userVisibleHint) {
                (getFromParent(StatusBarListener::class.java))?.setStatusBarConfig(statusBarConfig)
            }
        }
    }

    override fun onChanged(t: Int?) {
    }

    override fun openDrawer() {
        // Only refreshes the drawer, while onLoggedInProfileClicked() is the method that opens it.
        drawerCallbacks?.onDrawerRefresh()
    }

    /**
     * A request for HomeUserFragment or any of its supertypes returns this fragment. A request for
     * StatusBarListener or a supertype returns the visibility-gated listener, and any other
     * request returns null.
     */
    override fun <T> get(classType: Class<T>): T? = when {
        classType.isAssignableFrom(HomeUserFragment::class.java) -> this as T
        classType.isAssignableFrom(StatusBarListener::class.java) -> statusBarListener as T
        else -> null
    }

    /**
     * Becomes true once onViewInflated has assigned a profile fragment.
     */
    override fun goToTopLevel(): Boolean {
        return profileFragment != null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With as?, a callback stays null when the activity does not implement it, so later ?.
        // calls do nothing.
        bottomNavigationCallbacks = context as? BottomNavigationBarAware
        drawerCallbacks = context as? DrawerFragment.DrawerHostCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Child fragments are cleared together with the view, and onViewInflated looks up or
        // recreates the profile fragment the next time.
        TabbedUtil.removeAllFragments(childFragmentManager)

        childFragmentManager.fragments.forEach {
            if(it::class == ProfileFragment::class) {

            }
        }
    }

    override fun setupStatusBar() {
        getFromParent(StatusBarListener::class.java)?.setStatusBarConfig(
            StatusBarConfig(
                true,
                StatusBarConfig.StatusBarColorType.DARK,
                ResourceHelper.getColor(R.color.color_transparent)
            )
        )
    }

    override fun isBackNavigationHandled(): Boolean = true

    override fun isStatusBarHidden(): Boolean = false

    override fun onFragmentShown() {
        super.onFragmentShown()
        // The parent is told that the page has loaded only in the logged-out branch.
        if(AppNavigator.isLoggedIn()) {
            binding?.container?.visibility = View.GONE
            binding?.image?.setImageBitmap(null)
        } else {
            binding?.container?.visibility = View.VISIBLE
            // The bitmap comes back through HomeUserImageCallback, which sets it only if binding
            // is still present.
            ZImageLoader.loadResourceBitmap(requireContext(), R.drawable.profile_blurred, ViewUtils.getScreenWidth(), ViewUtils.getScreenHeight(), HomeUserImageCallback(this))
            binding?.actionButton?.setOnClickListener(LoginClickListener(this))
            (getFromParent(TabbedPageListener::class.java))?.onPageLoaded()

        }
    }

    override fun onTabReselected() {
    }

    override fun isLoggedIn(): Boolean = AppNavigator.isLoggedIn()

    // The profile toolbar's left icon: opens the drawer when logged in, the login screen otherwise.
    override fun onLoggedInProfileClicked() {
        drawerCallbacks?.openDrawer()
    }

    override fun onLoggedOutProfileClicked() {
        startActivity(LoginActivityV2.newIntent(context, "HomeUserFragmentLoginButton"))
    }

    override fun getLayoutResourceId(): Int = R.layout.home_user_fragment

    override fun onViewInflated(rootView: View, savedInstanceState: Bundle?) {
        binding = viewBinding as ImageButtonBinding?

        profileFragment = childFragmentManager.findFragmentByTag("ProfileFragment")
            ?.let { it as? ProfileFragment?}
            ?:  run {
                // Created only when no child has the ProfileFragment tag, as on first inflation.
                ProfileFragment.newInstance(
                    0, arguments?.getParcelable<TrackingData>("TRACKING_DATA_BUNDLE_KEY")
                )
            }

        // Adds the fragment only when it is not already attached, so a restored child is not added
        // a second time.
        if (profileFragment?.isAdded != true) {
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, profileFragment!!, "ProfileFragment")
                .commit()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        profileFragment?.userVisibleHint = isVisibleToUser
    }

    companion object
}
