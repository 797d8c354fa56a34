/*
 * Hosts the redeem page as one fragment inside the generic edition layout, with the toolbar
 * hidden. On a fresh start it adds a new fragment under a fixed tag. On recreation it returns
 * early, so the restored fragment stays in place.
 */
package com.zomato.library.editiontsp.redeem

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.helpers.EditionBaseActivity

class EditionRedeemActivity : EditionBaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_generic)

        // The safe call leaves a layout that has no toolbar view untouched.
        findViewById<View>(R.id.toolbar_edition)?.visibility = View.GONE

        // A recreated activity keeps the fragment the system restored.
        if (savedInstanceState != null) return
        val fragmentManager = supportFragmentManager

        val transaction = fragmentManager.beginTransaction()
        val fragment: Fragment = EditionRedeemFragment()
        // The fragment gets an empty arguments bundle.
        fragment.arguments = Bundle()
        // Replace clears anything already in the container before adding this fragment.
        transaction.replace(R.id.fl_edition_container, fragment, "EditionRedeemPage")
        transaction.commit()
    }
}
