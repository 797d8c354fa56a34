package com.zomato.gamification.trivia.views

import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.ui.android.baseClasses.BaseActivity

/**
 * Base of the trivia screens. A screen that implements BackPressHandler gets the back press first;
 * when it consumes it, the default back handling is skipped.
 */
abstract class TriviaBaseActivity : BaseActivity() {

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if ((this as? BackPressHandler)?.handleBackPress() == true) return
        super.onBackPressed()
    }
}
