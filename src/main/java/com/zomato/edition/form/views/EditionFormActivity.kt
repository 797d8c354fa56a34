package com.zomato.edition.form.views

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.edition.form.additional.views.EditionFormAdditionalFragment
import com.zomato.edition.form.basic.views.EditionBasicFormFragment
import com.zomato.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.edition.options.EditionKYCOptionsFragment
import com.zomato.library.editiontsp.misc.helpers.EditionBaseActivity
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData

/**
 * Hosts one edition form step, chosen by the "form_type" extra: "additional", "schedule", "kyc"
 * (the KYC options page) or, for anything else, the basic form. The fragment gets "form_type" and
 * "kyc_type" as arguments and pushes its toolbar data here through EditionToolbarView.
 */
class EditionFormActivity : EditionBaseActivity(), EditionToolbarView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_generic)
        toolbar = findViewById(R.id.toolbar_edition)
        // The left icon closes the screen; buttons use the toolbar's shared handling.
        toolbar?.interaction = object : EditionToolbar.ToolbarInteraction {
            override fun onLeftIconClick() {
                finish()
            }
        }
        toolbar?.showBackIcon()

        // After recreation the fragment manager restores the step that was shown.
        if (savedInstanceState != null) return
        val formType = intent.getStringExtra("form_type") ?: "basic"
        val args = Bundle().apply {
            putString("form_type", formType)
            putString("kyc_type", intent.getStringExtra("kyc_type"))
        }
        val fragment: Fragment = when (formType) {
            "additional" -> EditionFormAdditionalFragment()
            "schedule" -> EditionScheduleFormFragment()
            "kyc" -> EditionKYCOptionsFragment()
            else -> EditionBasicFormFragment()
        }
        fragment.arguments = args
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_edition_container, fragment)
            .commit()
    }

    override fun setToolbarModel(model: ZEditionToolbarModel) {
        toolbar?.bindData(model, this)
    }

    override fun setTimelineProgressStepperData(data: ZTimelineProgressStepperData) {
        toolbar?.setProgressStepperData(data)
    }

    override fun setSubmitFooterData(data: TextData) {
        // The page title the form sends is shown as the toolbar title.
        toolbar?.setToolbarTitle(ZTextData.create(23, data))
    }

    override fun setToolbarButton(data: ButtonData) {
    }

    override fun setStatus(status: String?) {
    }
}
