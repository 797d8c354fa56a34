/*
 * Hosts the waitlist screen. It sets up a black toolbar with a white back icon, places the
 * waitlist fragment under a fixed tag, and takes the toolbar title and model from calls made on
 * it. When an API action succeeds, it finds that fragment by its tag and reloads the page. The
 * other toolbar and observer callbacks do nothing.
 */
package com.zomato.edition.waitlist

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.helpers.EditionBaseActivity
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.atomiclib.data.action.ApiCallActionObserver
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import okhttp3.Request
import unnamed.FragmentTransactionHelper

class EditionWaitlistActivity : EditionBaseActivity(), EditionToolbarView, ApiCallActionObserver {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_waitlist)
        // The first-visit flag defaults to false and is handed to the fragment, which puts it into
        // its request body.
        val isFirstVisit = intent.getBooleanExtra(EditionWaitlistFragment.KEY_IS_FIRST_VISIT, false)

        val editionToolbar = findViewById<EditionToolbar>(R.id.toolbar_edition)
        toolbar = editionToolbar
        editionToolbar?.interaction = EditionToolbarInteraction(this)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_black))
        toolbar?.showBackIcon()
        toolbar?.tintLeftIconWhite()

        // Replacing under EDITION_WAITLIST_PAGE is what lets onSuccess find the fragment again, so
        // changing the tag here alone would stop the reload.
        FragmentTransactionHelper.beginTransaction(supportFragmentManager, supportFragmentManager).apply {
            replace(
                R.id.fl_edition_waitlist_container,
               EditionWaitlistFragment.getInstance(isFirstVisit),
                com.zomato.edition.waitlist.EditionWaitlistFragment.Companion.EDITION_WAITLIST_PAGE
            )
            commit()
        }
    }

    override fun setTimelineProgressStepperData(data: ZTimelineProgressStepperData) {}

    override fun setSubmitFooterData(title: TextData) {
        toolbar?.setToolbarTitle(
            ZTextData.Companion.create(
                23,
                title
            )
        )
    }

    override fun setStatus(status: String?) {}

    override fun setToolbarModel(model: ZEditionToolbarModel) {
        toolbar?.bindData(model, this)
    }

    override fun setToolbarButton(buttonData: ButtonData) {}

    /**
     * Reloads only when the tagged fragment exists and is attached. A success that arrives before
     * the fragment is added, or after it is removed, is dropped.
     */
    override fun onSuccess(response: ApiCallActionResponse?) {
        (supportFragmentManager.findFragmentByTag(com.zomato.edition.waitlist.EditionWaitlistFragment.Companion.EDITION_WAITLIST_PAGE) as? EditionWaitlistFragment)?.let { fragment ->
            if (fragment.isAdded) {
                fragment.viewModel.getPageDetails()
            }
        }
    }

    override fun onFailure(response: ApiCallActionResponse?, error: Request?) {
    }

    override fun onStarted() {
    }

    companion object
}
