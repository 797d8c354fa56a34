/*
 * Hosts the transactions screen. onCreate inflates the layout, wires the toolbar with an
 * interaction handler and a back icon, then puts an EditionTransactionsFragment in the container
 * and passes on the "type" extra as its argument. As an EditionToolbarView, it takes toolbar model
 * and title updates from that fragment, which picks up the activity as its listener in onAttach.
 * The stepper, button and status callbacks have empty bodies, so those updates have no effect
 * here.
 */
package com.zomato.library.editiontsp.transactions

import android.os.Bundle
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.helpers.EditionBaseActivity
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData

class EditionTransactionsActivity :
    EditionBaseActivity(),
    EditionToolbarView {

    override fun setTimelineProgressStepperData(data: ZTimelineProgressStepperData) {
    }

    /**
     * The title goes to the toolbar's title, not to a footer view; it is wrapped through
     * ZTextData.create with the fixed value 23.
     */
    override fun setSubmitFooterData(title: TextData) {
        toolbar?.setToolbarTitle(
            ZTextData.Companion.create(
                23,
                title
            )
        )
    }

    override fun setToolbarModel(model: ZEditionToolbarModel) {
        // toolbar is only assigned in onCreate, so a call made before that is skipped by the safe
        // call.
        toolbar?.bindData(model, this)
    }

    override fun setToolbarButton(buttonData: ButtonData) {
    }

    override fun setStatus(status: String?) {
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_edition_transactions)
        val type = intent.getStringExtra("type")
        // The toolbar has to be found before the next two lines run, because they use safe calls
        // and would silently do nothing on null.
        toolbar = findViewById<EditionToolbar>(R.id.toolbar_edition)
        toolbar?.interaction = EditionTransactionsToolbarInteraction(this)
        toolbar?.showBackIcon()
        supportFragmentManager.beginTransaction().apply {
            // A missing type leaves this bundle empty, and the fragment then sends an empty string
            // as the type.
            val bundle = Bundle().apply {
                type?.let {
                    putString("type", it)
                }
            }
            // replace swaps out any fragment already in the container instead of stacking a second
            // one.
            replace(
                R.id.fl_edition_transactions,
                EditionTransactionsFragment().apply {
                    arguments = bundle
                }
            )
            commit()
        }
    }

    companion object
}
