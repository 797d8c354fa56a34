/*
 * Hosts the pay bill screen: it inflates a generic edition layout, sets up the toolbar with a back
 * icon and, on first creation, adds an EditionPayBillFragment to the container. As an
 * EditionToolbarView it takes toolbar updates from that fragment, which finds it as its host when
 * attached. Only title and toolbar-model updates change the toolbar; status, button and stepper
 * updates do nothing.
 */
package com.zomato.library.editiontsp.paybill

import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.helpers.EditionBaseActivity
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData

class EditionPayBillActivity : EditionBaseActivity(), EditionToolbarView {
    override fun setStatus(status: String?) = Unit

    /**
     * The footer title becomes the toolbar title; while toolbar is null the call is skipped.
     */
    override fun setSubmitFooterData(title: TextData) {
        toolbar?.setToolbarTitle(
            ZTextData.create(
                23, title
            )
        )
    }

    override fun setToolbarModel(model: ZEditionToolbarModel) {
        toolbar?.bindData(
            data = model,
            activity = this
        )
    }

    override fun setToolbarButton(buttonData: ButtonData) = Unit

    override fun setTimelineProgressStepperData(data: ZTimelineProgressStepperData) = Unit

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_generic)
        // The toolbar must be looked up here before the fragment sends updates, because every
        // update method reaches it through a null-safe call.
        toolbar = findViewById(R.id.toolbar_edition)
        toolbar?.interaction = EditionPayBillToolbarListener(this)
        toolbar?.showBackIcon()
        // Checking for a null saved state keeps a recreated activity from adding a second fragment
        // over the one the fragment manager restores.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(
                R.id.fl_edition_container,
                EditionPayBillFragment.newInstance(),
                "EditionPayBill"
            )
            commit()
        }
    }

    companion object

}
