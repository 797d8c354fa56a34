/*
 * Hosts ReviewSearchFragment and returns its selected tags as the result on every finish, so
 * leaving by back or by dismiss both deliver them. start launches the screen for a result with
 * request code 2334 and the extras the fragment reads.
 */
package com.application.zomato.review.display.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.review.display.model.SearchableTag
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

class ReviewsSearchActivity : ToolbarActivity() {
    override fun finish() {
        // When the fragment cannot be found, no result is set here.
        val fragment = supportFragmentManager.findFragmentByTag("ReviewSearchFragment")
        val reviewSearchFragment = fragment as? ReviewSearchFragment
        if (reviewSearchFragment != null) {
            val returnIntent = Intent()
            returnIntent.putExtra("key_selected_tags", reviewSearchFragment.viewModel.selectedTags)
            setResult(Activity.RESULT_OK, returnIntent)
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_reviews)
        showTitleToolbarWithIcon(ResourceHelper.getString(R.string.Reviews), true, 1, null)
        (supportActionBar?.customView as ZToolBar).setToolBarType(ZToolBar.ZToolbarType.SINGLE_TITLE_ICON_ACTION)
        // A fragment restored after recreation is reused instead of building a new one from the
        // intent extras.
        val fragment = supportFragmentManager.findFragmentByTag("ReviewSearchFragment")
        val fragmentToReplace = if (fragment is ReviewSearchFragment) {
            fragment
        } else {
            null
        } ?: run {
            ReviewSearchFragment.createInstance(intent.extras)
        }
        FragmentUtils.replaceFragment(
                fragmentToReplace,
                R.id.fragment_container,
                supportFragmentManager,
                "ReviewSearchFragment"
        )
    }

    companion object {
        fun start(activity: Activity,resId: Int,selectedTags:ArrayList<SearchableTag>?,source:String?) {
            val intent = Intent(activity, ReviewsSearchActivity::class.java)
            intent.putExtra("res_id",resId)
            intent.putExtra("key_selected_tags",selectedTags)
            intent.putExtra("source",source)
            // 2334 is the request code ReviewDisplayActivity.onActivityResult checks for.
            // selectedTags may be null, which the fragment turns into an empty list.
            activity.startActivityForResult(intent, 2334)
        }
    }
}
