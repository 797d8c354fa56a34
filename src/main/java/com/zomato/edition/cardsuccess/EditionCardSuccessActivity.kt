/*
 * Shows the card success screen. It inflates a layout with a closable toolbar and puts a single
 * EditionCardSuccessFragment, with an empty argument bundle, into the container view, committing
 * the transaction straight away in onCreate.
 */
package com.zomato.edition.cardsuccess

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.android.baseClasses.BaseActivity
import unnamed.ViewBuilderUtils

class EditionCardSuccessActivity : BaseActivity() {

    var editionToolbar: EditionToolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_card_success)
        editionToolbar = findViewById(R.id.toolbar_edition_card_success)
        editionToolbar?.showCloseIcon()
        // Toolbar interactions go to EditionCardSuccessToolbarListener, which is given this
        // activity.
        editionToolbar?.interaction = EditionCardSuccessToolbarListener(this)
        val fragmentManager = ViewBuilderUtils.beginTransaction(
            supportFragmentManager,
            supportFragmentManager
        )
        val fragmentBundle = Bundle()
        val fragment: Fragment = EditionCardSuccessFragment()
        fragment.arguments = fragmentBundle
        // replace, not add, swaps out whatever fragment sits in the container, such as one
        // restored after recreation, so only this one stays there. It is tagged with the class's
        // simple name.
        fragmentManager.replace(
            R.id.fl_card_success_container,
            fragment,
            EditionCardSuccessFragment::class.java.simpleName
        )
        fragmentManager.commit()
    }

    companion object
}
