/*
 * Hosts the cover photo screen by setting a toolbar layout and then placing a CoverPhotoFragment
 * into the container. It looks the fragment up by TAG first. After recreation, the FragmentManager
 * restores the earlier fragment, so that one is reused instead of a second copy being added on
 * top.
 */
package com.application.zomato.user.cover.view

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R
import com.zomato.ui.android.baseClasses.ToolbarActivity

class CoverPhotoActivity : ToolbarActivity() {

    companion object {
        const val TAG = "CoverPhotoFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_toolbar_container)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), "Cover photos", true)
        val fragment = supportFragmentManager.findFragmentByTag(TAG) as? CoverPhotoFragment
        val updatedFragment = fragment ?: CoverPhotoFragment()
        if (fragment == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.container, updatedFragment, TAG)
            transaction.commit()
        }
    }
}
