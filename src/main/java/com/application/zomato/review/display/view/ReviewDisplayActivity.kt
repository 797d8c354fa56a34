/*
 * Hosts the reviews list fragment under a toolbar with a write action, and links that fragment to
 * the tag search screen. When the fragment reports searchable tags, the activity opens
 * ReviewsSearchActivity with request code 2334. The tags chosen there come back through
 * onActivityResult and are applied to the same fragment, which is found by its tag. Text search is
 * switched off here, and createArguments builds a Bundle of restaurant id, tag, filters, keyword
 * and extra params.
 */
package com.application.zomato.review.display.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.application.zomato.app.AppConfig2
import com.application.zomato.brandreferral.view.ClickDispatcher
import com.application.zomato.databinding.FrameBinding
import com.application.zomato.newRestaurant.tracking.ReviewPageTrackerImpl
import com.application.zomato.review.display.listeners.ReviewSearchCallback
import com.application.zomato.review.display.model.SearchableTag
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.mediakit.initialise.MediaKitInitializer
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.zdatakit.restaurantModals.ReviewTag
import java.io.Serializable

class ReviewDisplayActivity : ToolbarActivity(), ReviewSearchCallback {
    lateinit var binding: FrameBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment is looked up by the tag it was added under in onCreate, so this still finds
        // it after recreation.
        val fragment = supportFragmentManager.findFragmentByTag("ReviewDisplayFragment")
        val reviewDisplayFragment = fragment as? ReviewDisplayFragment
        // Only results for 2334, the request code that ReviewsSearchActivity.start uses, are
        // handled. A missing fragment or empty result leaves the current tags as they are.
        if (requestCode == 2334 && reviewDisplayFragment != null && data != null) {
            data.getSerializableExtra("key_selected_tags")?.let {
                reviewDisplayFragment.applySearchTags(it as ArrayList<SearchableTag>)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_display) as FrameBinding
        showTitleToolbar(ResourceHelper.getString(R.string.Reviews))
        val toolbar = supportActionBar?.customView as ZToolBar
        val iconFont = ResourceHelper.getString(R.string.icon_font_write)
        val iconColor = ResourceHelper.getColor(R.color.sushi_red_500)
        toolbar.setSecondActionIconFontSource(iconFont)
        toolbar.secondActionIconView.setTextColor(iconColor)
        toolbar.setSecondActionVisibility(0)
        toolbar.setOnSecondActionClickListener(ClickDispatcher(this, 20))
        toolbar.setToolBarType(ZToolBar.ZToolbarType.SINGLE_TITLE_ICON_ACTION)
        // After recreation the fragment manager already holds the fragment, so a new one is
        // created only when none is found, which avoids adding a second copy.
        val fragment = supportFragmentManager.findFragmentByTag("ReviewDisplayFragment")
        if (fragment !is ReviewDisplayFragment) {
            val fragment = ReviewDisplayFragment()
            // The launch extras become the fragment's arguments unchanged, so the keys the caller
            // used are the keys the fragment reads.
            if (intent.extras != null) {
                fragment.arguments = intent.extras
            }
            FragmentUtils.replaceFragment(fragment, binding.frameLayout.id, supportFragmentManager, "ReviewDisplayFragment")
        }
    }

    override fun onSearchableTagsReceived(tags: ArrayList<SearchableTag>) {
        val fragmentFromId = supportFragmentManager.findFragmentByTag("ReviewDisplayFragment")
        val fragment = if (fragmentFromId is ReviewDisplayFragment) {
            fragmentFromId
        } else {
            null
        }
        // Falls back to restaurant id 0 when the fragment or its restaurant is not available.
        val resId = fragment?.viewModel?.restaurant?.id ?: 0
        ReviewsSearchActivity.start(this, resId, tags,"orp")
    }

    /**
     * Text search is disabled on this screen because isSearchEnabled returns false, so typed text
     * is ignored and the query is always empty.
     */
    override fun onSearchTextChanged(key: String) {
    }

    override fun getSearchText(): String {
        return ""
    }

    override fun isSearchEnabled(): Boolean {
        return false
    }

    companion object {
        fun createArguments(
            context: Context,
            resId: Int,
            triggerPoint: String,
            selectedTag: ReviewTag? = null,
            searchKeyword: String? = null,
            filterList: Set<String?>? = null,
            extraParams: Map<String, String>? = null
        ): Bundle {
            MediaKitInitializer.config as AppConfig2
            // Tracks ResReviewsLoaded with the restaurant id and trigger point each time arguments
            // are built.
            ReviewPageTrackerImpl.instance?.trackEvent("ResReviewsLoaded", resId.toString(), triggerPoint)
            // The as? casts put null in place of filterList or extraParams when the passed object
            // is not Serializable, so such values are dropped instead of failing.
            return Bundle().apply {
                putInt("res_id", resId)
                putSerializable("SELECTED_TAG", selectedTag)
                putSerializable("CURRENT_FILTERS", filterList as? Serializable)
                putString("SEARCH_KEYWORD", searchKeyword)
                putSerializable("EXTRA_PARAMS", extraParams as? Serializable)
            }
        }
    }
}
