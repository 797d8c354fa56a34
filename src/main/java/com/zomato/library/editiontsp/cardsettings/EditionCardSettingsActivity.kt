package com.zomato.library.editiontsp.cardsettings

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

/**
 * Hosts EditionCardSettingsFragment. The intent's extras (the card activation screen sends
 * "OTP_VERIFIED_RESPONSE") are handed to the fragment as its arguments; the fragment reports its
 * toolbar model and page title back through EditionToolbarView.
 */
class EditionCardSettingsActivity : EditionBaseActivity(), EditionToolbarView {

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

        val extras = intent.extras
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.fl_edition_container,
                EditionCardSettingsFragment().apply { arguments = extras ?: Bundle() }
            )
        }.commit()
    }

    override fun setToolbarModel(model: ZEditionToolbarModel) {
        toolbar?.bindData(model, this)
    }

    override fun setSubmitFooterData(data: TextData) {
        // The page title the fragment sends is shown as the toolbar title.
        toolbar?.setToolbarTitle(ZTextData.create(25, data))
    }

    override fun setToolbarButton(data: ButtonData) {
    }

    override fun setTimelineProgressStepperData(data: ZTimelineProgressStepperData) {
    }

    override fun setStatus(status: String?) {
    }
}
