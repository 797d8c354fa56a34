/*
 * Connects the onboarding toolbar to the activity. The left icon finishes the activity, and button
 * clicks go to the toolbar's shared click handler with the given weak reference and button data.
 */
package com.zomato.edition.onboarding.views

import androidx.fragment.app.FragmentActivity
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.lang.ref.WeakReference

class OnboardingToolbarListener(val activity: EditionOnboardingActivity) : EditionToolbar.ToolbarInteraction {

    override fun onLeftIconClick() = activity.finish()

    override fun onButtonClick(weakReference: WeakReference<FragmentActivity>?, buttonData: ButtonData?) =
        EditionToolbar.ToolbarInteraction.ButtonClickHandler.handleButtonClick(weakReference, buttonData)
}
