/*
 * Hosts the card activation fragment under an edition toolbar and serves as the EditionToolbarView
 * that the fragment pushes its toolbar model and page title into. When a result comes back with
 * request code 9779, RESULT_OK and an OTP_VERIFIED_RESPONSE string, it opens the card settings
 * screen with that string and a fade transition, then closes itself.
 */
package com.zomato.library.editiontsp.cardactivation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import com.application.zomato.R
import com.zomato.library.editiontsp.cardsettings.EditionCardSettingsActivity
import com.zomato.library.editiontsp.misc.helpers.EditionBaseActivity
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData

class EditionCardActivationActivity : EditionBaseActivity(), EditionToolbarView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_generic)
        // The toolbar field is inherited from EditionBaseActivity, so every toolbar call here is
        // null-safe in case the layout lacks the view.
        toolbar = findViewById(R.id.toolbar_edition)

        toolbar?.interaction = object : EditionToolbar.ToolbarInteraction {
            override fun onLeftIconClick() {
                finish()
            }
        }
        toolbar?.showBackIcon()

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and a second add would stack a duplicate; commitNow
        // attaches it before onCreate returns.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(
                R.id.fl_edition_container,
                EditionCardActivationFragment.newInstance(),
                EditionCardActivationFragment.TAG
            )
        }.commitNow()
    }

    override fun setToolbarModel(model: ZEditionToolbarModel) {
        toolbar?.bindData(model, this)
    }

    override fun setToolbarButton(buttonData: ButtonData) {
        /* Not required */
    }

    override fun setStatus(status: String?) {
        /* Not required */
    }

    override fun setTimelineProgressStepperData(data: ZTimelineProgressStepperData) {
        /* Not required */
    }

    /**
     * The fragment's page title is shown as the toolbar title, not in a footer.
     */
    override fun setSubmitFooterData(title: TextData) {
        toolbar?.setToolbarTitle(
            ZTextData.create(
                type = 25,
                textData = title
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // 9779 is the same request code the fragment passes to the verification listener, so only
        // that flow's successful result is handled; any other code, a cancelled result or a
        // missing extra leaves this screen open.
        if (requestCode == 9779
            && resultCode == Activity.RESULT_OK) {
            val response = intent?.getStringExtra("OTP_VERIFIED_RESPONSE")
            response?.let {
                startActivity(
                    Intent(this, EditionCardSettingsActivity::class.java).apply {
                        putExtra("OTP_VERIFIED_RESPONSE", it)
                    },
                    ActivityOptionsCompat.makeCustomAnimation(
                        this,
                        R.anim.fade_in_fast,
                        R.anim.fade_out_fast
                    ).toBundle()
                )
                // Finishing after starting settings means back from settings does not return to
                // activation.
                finish()
            }
        }
    }

    companion object
}
