/*
 * Shows a toolbar with no title and hosts a single LocationVideosFragment inside the fragment
 * container layout.
 */
package com.application.zomato.newRestaurant.editorialReview.view

import android.os.Bundle
import com.application.zomato.R
import com.zomato.ui.android.baseClasses.AerobarActivity

class LocationVideosActivity : AerobarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)
        showTitleToolbarWithIcon("",true ,0, null)

        // The fragment is added only on first creation. After the activity is recreated, the
        // fragment manager restores the existing fragment, so adding it again would create a
        // duplicate.
        if (savedInstanceState == null) {
            val fragment = LocationVideosFragment()
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, fragment)
            transaction.commit()
        }
    }
}
