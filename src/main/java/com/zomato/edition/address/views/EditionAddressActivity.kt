/*
 * Hosts the address fragment under an edition toolbar and serves as the toolbar view that the
 * fragment reports to. The fragment finds this activity in onAttach, so its LiveData updates reach
 * the toolbar methods here. Those methods do nothing until onCreate has found the toolbar view.
 */
package com.zomato.edition.address.views

import android.os.Bundle
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData

class EditionAddressActivity  : BaseActivity(),EditionToolbarView {

    companion object {}

    private var toolbar: EditionToolbar? = null

    override fun setTimelineProgressStepperData(data: ZTimelineProgressStepperData) {
        toolbar?.setProgressStepperData(data)
    }

    override fun setSubmitFooterData(title: TextData) {
        toolbar?.setToolbarTitle(
            ZTextData.create(23, title)
        )
    }

    override fun setStatus(status: String?) {

    }

    override fun setToolbarModel(model: ZEditionToolbarModel) {
        toolbar?.bindData(model, this)
    }

    override fun setToolbarButton(buttonData: ButtonData) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_address)

        toolbar = findViewById(R.id.toolbar_edition_address)
        // Taps on the toolbar go through ToolbarInteraction, which closes this activity when the
        // back icon is tapped.
        toolbar?.interaction = ToolbarInteraction(this)

        // If the extra is missing, the home type is used, which is the same default the fragment
        // applies.
        val addressType = intent.getStringExtra(EditionAddressFragment.ADDRESS_TYPE_KEY) ?: EditionAddressFragment.ADDRESS_TYPE_HOME

        toolbar?.showBackIcon()

        val fragmentManager = supportFragmentManager
        // After recreation the fragment manager restores the existing fragment, so adding one only
        // when there is no saved state keeps a second copy out of the container.
        if (savedInstanceState == null) fragmentManager.beginTransaction().apply {
            val fragment = EditionAddressFragment.getInstance(addressType)
            add(R.id.fl_edition_address_container, fragment)
        }.commit()
    }
}
