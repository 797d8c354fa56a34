/*
 * Shows MediaShowCaseFragment in a transparent container with fade transitions, handing it the
 * EverydayCookData read from the intent. The data is kept in cookData and passed on under the key
 * "data".
 */
package com.application.zomato.newRestaurant.view

import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.data.EverydayCookData
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.atomiclib.utils.getActivity

class MediaShowCaseActivity : BaseActivity() {

    companion object

    var cookData: EverydayCookData? = null

    override fun onBackPressed() {
        super.onBackPressed()
        this.getActivity()?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the fade applies when the screen opens.
        this.getActivity()?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        super.onCreate(savedInstanceState)
        // The safe cast leaves cookData null if the extra is missing or of another type, and that
        // null is passed to the fragment.
        cookData = intent.extras?.getSerializable("media_showcase_activity") as? EverydayCookData
        setContentView(R.layout.activity_media_showcase)
        val fragment = MediaShowCaseFragment().apply {
            arguments = Bundle().apply {
                putSerializable("data", cookData)
            }
        }
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.transparent_container,
                fragment
            )
            // Replace puts this new fragment in the container even after recreation, and
            // committing with state loss allowed avoids an exception if the state was already
            // saved.
            commitAllowingStateLoss()
        }
    }
}
