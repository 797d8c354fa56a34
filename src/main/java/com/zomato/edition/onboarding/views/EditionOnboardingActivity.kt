/*
 * Hosts the onboarding page. onCreate sets up the toolbar with a back icon and listener, reads the
 * card type and source from the intent, and adds an EditionOnboardingFragment built from them. The
 * EditionToolbarView callbacks bind the toolbar model, put the footer title in the toolbar and
 * pick the status bar style; the timeline and toolbar button callbacks do nothing.
 */
package com.zomato.edition.onboarding.views

import android.os.Bundle
import com.application.zomato.R
import com.zomato.edition.onboarding.models.StatusBarColor
import com.zomato.library.editiontsp.EditionCardType
import com.zomato.library.editiontsp.misc.helpers.EditionBaseActivity
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import unnamed.ViewBuilderUtils

class EditionOnboardingActivity: EditionBaseActivity(), EditionToolbarView{

    companion object {
        /**
         * The same key names the card type argument that EditionOnboardingSheet reads.
         */
        const val CARD_TYPE = "card_type"
        const val SOURCE = "source"
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_onboarding)
        toolbar = findViewById(R.id.toolbar_edition_onboarding)
        toolbar?.interaction = OnboardingToolbarListener(this)
        toolbar?.showBackIcon()
        toolbar?.tintLeftIconWhite()
        val type = intent.getSerializableExtra(CARD_TYPE)
        val source = intent.getStringExtra(SOURCE)

        // A missing or wrongly typed extra becomes INVALID, which the view model's submit methods
        // turn into the ECLAIR error instead of a request.
        val cardType = type as? EditionCardType ?: EditionCardType.INVALID

        val fragmentManager = supportFragmentManager
        val transaction = ViewBuilderUtils.beginTransaction(fragmentManager, fragmentManager)
        val fragment = EditionOnboardingFragment.newInstance(cardType, source)
        transaction.add(R.id.fl_edition_onboarding_container, fragment, null)
        transaction.commit()
    }

    override fun setTimelineProgressStepperData(data: ZTimelineProgressStepperData) {
        return
    }

    override fun setSubmitFooterData(title: TextData) {
        // The footer title is shown as the toolbar title rather than in a separate footer.
        toolbar?.setToolbarTitle(
            ZTextData.Companion.create(23, title)
        )
    }

    override fun setToolbarButton(buttonData: ButtonData) {
        return
    }

    override fun setToolbarModel(model: ZEditionToolbarModel) {
        toolbar?.bindData(model,this)
        toolbar?.setSeparatorVisibility(false)
    }

    /**
     * Only an exact match with StatusBarColor.DARK.value gives a black bar with light icons; any
     * other value, null included, gives a white bar with dark icons.
     */
    override fun setStatus(status: String?) {
        if(status == StatusBarColor.DARK.value){
            StatusBarUtils.clearLightStatusBar(this)
            StatusBarUtils.setStatusBarColorCompat(this,R.color.sushi_black)
        }else{
            StatusBarUtils.setLightStatusBar(this)
            StatusBarUtils.setStatusBarColorCompat(this,R.color.sushi_white)
        }
    }

}
