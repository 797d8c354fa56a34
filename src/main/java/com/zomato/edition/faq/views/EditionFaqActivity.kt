/*
 * Shows the FAQ screen by putting an EditionFaqFragment into this layout's container and
 * forwarding the two intent extras to it. The activity also serves as the EditionToolbarView that
 * the fragment finds through its context. Only the toolbar model and the footer title change what
 * is on screen. The timeline stepper, toolbar button and status callbacks are left empty.
 */
package com.zomato.edition.faq.views

import android.os.Bundle
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.helpers.EditionBaseActivity
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData

class EditionFaqActivity : EditionBaseActivity(), EditionToolbarView {

    companion object {}

    override fun setToolbarModel(model: ZEditionToolbarModel) {
        // The toolbar field is null until onCreate assigns it, so binding is skipped if this runs
        // earlier.
        toolbar?.bindData(model, this)
    }

    override fun setTimelineProgressStepperData(data: ZTimelineProgressStepperData) {
        // do nothing
    }

    /**
     * The footer title is not shown in a footer; it becomes the toolbar title.
     */
    override fun setSubmitFooterData(title: TextData) {
        toolbar?.setToolbarTitle(
            ZTextData.create(
                23,
                title
            )
        )
    }

    override fun setToolbarButton(buttonData: ButtonData) {
        // do nothing
    }

    override fun setStatus(message: String?) {
        // do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_faq)
        // The toolbar callbacks above all go through this field, so it must be set before the
        // fragment can report toolbar data.
        toolbar = findViewById(R.id.toolbar_edition_faq)
        toolbar?.interaction = EditionFaqToolbarListener(this)
        toolbar?.showBackIcon()

        // A missing extra is read as null and passed to the fragment as null, with no default
        // applied.
        val faqType = intent?.getStringExtra("faq_type")
        val planType = intent?.getStringExtra("faq_params")

        with(supportFragmentManager) {
            beginTransaction().apply {
                // Because replace removes whatever fragment is already in the container, the
                // container ends up holding only this FAQ fragment.
                replace(R.id.fl_edition_faq_container, EditionFaqFragment.getInstance(faqType, planType))
            }.commit()
        }
    }
}
