/*
 * Sets up a full-screen activity with a transparent status bar, then shows the preference bottom
 * sheet fragment. The sheet is added at most once per fragment manager, found by tag, so a
 * recreated activity does not stack a second copy.
 */
package com.library.zomato.ordering.preferences.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.ViewUtils

/**
 * This activity provides the container for the preference bottom sheet.
 */
class UserPreferenceBottomSheetActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_preference)
        window.let {
            // Window styling failures are logged and swallowed so the sheet is still shown.
            try {
                ViewUtils.setFullscreenLayout(it)
                ViewUtils.setStatusBarColorSafe(this, R.color.color_transparent)
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
        activityCreation()
    }

    private fun FragmentActivity.activityCreation() {
        // The tag looked up here must match the tag passed to show(), otherwise duplicates are no
        // longer detected.
        if (!isFinishing && !isDestroyed && supportFragmentManager.findFragmentByTag("UserPreferenceBottomSheetFragment") == null) {
            UserPreferenceBottomSheetFragment().show(
                supportFragmentManager,
                "UserPreferenceBottomSheetFragment"
            )
        }
    }
}
