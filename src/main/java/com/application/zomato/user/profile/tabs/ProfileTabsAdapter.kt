/*
 * Feeds a view pager with tab titles and page fragments taken from profileTabs. The tab id picks
 * the fragment: reviews get a review list, been-there gets BeenHereFragment, and any other id gets
 * a journey feed whose type is mapped from that id. Set profileTabs before the pager asks for
 * pages. getItemPosition makes the pager rebuild its pages after a data change.
 */
package com.application.zomato.user.profile.tabs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.application.zomato.reviewv2.views.GenericReviewListFragment
import com.application.zomato.reviewv2.views.GenericReviewListFragmentStarter
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.application.zomato.user.profile.model.UserProfileTabs
import com.application.zomato.user.profile.repository.UserJourneyRepository
import com.application.zomato.user.profile.views.UserJourneyFeedListFragment
import com.zomato.ui.lib.organisms.snippets.tabsnippet.legacy.TabData

class ProfileTabsAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager), TabData.TabDataProvider {

    /**
     * Null means no pages: getCount returns 0 and getItem throws.
     */
    var profileTabs: UserProfileTabs? = null

    override fun getTabData(position: Int): TabData {
        // A missing title falls back to an empty string. A position past the end of the list makes
        // get throw.
        return TabData(position, profileTabs?.tabs?.get(position)?.title ?: "")
    }

    override fun getCount(): Int {
        return profileTabs?.tabs?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return profileTabs?.tabs?.get(position)?.title
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE, so pages are rebuilt when the data set changes
        return -2
    }

    override fun getItem(position: Int): Fragment {
        // Fails fast when called with no data, or when the tab at this position is null.
        val userProfileTabs = profileTabs ?: throw IllegalArgumentException()
        val pageTab = userProfileTabs.tabs?.get(position) ?: throw IllegalArgumentException()

        return if (pageTab.id == TabType.USER_PROFILE_TAB_REVIEWS.id) {
            val map = HashMap<String, String>()
            // The review list receives the id as a string under USERID.
            map["USERID"] = userProfileTabs.userId.toString()
            val args = Bundle()
            args.putSerializable("extra", GenericReviewListFragmentStarter(map, 3))
            val fragment = GenericReviewListFragment()
            fragment.arguments = args
            fragment
        } else if(pageTab.id == TabType.USER_PROFILE_TAB_BEENTHERE.id){
            val bundle = Bundle()
            // The id goes under USER_ID_BUNDLE_KEY here, not under USERID.
            bundle.putInt("USER_ID_BUNDLE_KEY", userProfileTabs.userId)
            val fragment = BeenHereFragment()
            fragment.arguments = bundle
            fragment
        } else {
            val bundle = Bundle()
            bundle.putInt("USERID", userProfileTabs.userId)
            // For example, a media tab id yields JourneyType.PHOTOS.type, and an unknown id falls
            // back to DINELINE.
            bundle.putInt("type", when(pageTab.id) {
                TabType.USER_PROFILE_TAB_REVIEWS.id -> UserJourneyRepository.JourneyType.REVIEWS.type
                TabType.USER_PROFILE_TAB_MEDIA.id -> UserJourneyRepository.JourneyType.PHOTOS.type
                TabType.USER_PROFILE_TAB_BLOG.id -> UserJourneyRepository.JourneyType.BLOGS.type
                else -> UserJourneyRepository.JourneyType.DINELINE.type
            })
            val fragment = UserJourneyFeedListFragment()
            fragment.arguments = bundle
            fragment
        }
    }
}
