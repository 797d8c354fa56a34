/*
 * Hosts the trivia quiz. It adds a quiz fragment only when both serializable extras are present,
 * and it paints the container with a diagonal red gradient. Back presses run the click action of
 * the first left toolbar icon. The latest action reported through onQuizAction is held until
 * onDestroy and dispatched there.
 */
package com.zomato.gamification.trivia.quiz

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.commit

import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.logging.CrashReporter
import com.zomato.gamification.GamificationUtils
import com.zomato.gamification.trivia.TriviaException
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig
import com.zomato.gamification.trivia.models.TriviaQuizConfigModel
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.gamification.trivia.views.TriviaBaseActivity
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

class TriviaQuizActivity : TriviaBaseActivity(), QuizActionListener, BackPressHandler {

    /**
     * Renames the generated setter on the JVM, because its default name and signature would clash
     * with the overridden setToolbarData below.
     */
    @set:JvmName("setToolbarDataValue")
    var toolbarData: TriviaToolbarData? = null
    var closeActionData: ActionItemData? = null
    var quizContainer: FrameLayout? = null

    /**
     * Returns true only when the first left icon has a click action, which it then dispatches;
     * otherwise it returns false and leaves the back press to the caller.
     */
    override fun handleBackPress(): Boolean {
        val actionItemData = toolbarData?.leftIconArray?.let {
            CommonExtensions.getOrNull(0, it)
        }?.clickActionData
        if (actionItemData != null) {
            GamificationUtils.dispatchActionItemClick(this, actionItemData, null)
            return true
        }
        return false
    }

    override fun setToolbarData(toolbarData: TriviaToolbarData?) {
        this.toolbarData = toolbarData
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the fade animations replace the default close transition.
        overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_slow)
    }

    /**
     * Each call overwrites the previous action; only the last one is dispatched, in onDestroy.
     */
    override fun onQuizAction(actionItemData: ActionItemData?) {
        closeActionData = actionItemData
    }

    override fun onQuizVisibilityChanged(isInvisible: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trivia_quiz)
        ViewUtils.setStatusBarColorSafe(this, R.color.sushi_red_600)
        // Keeps the screen awake for as long as the quiz is on screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        StatusBarUtils.clearLightStatusBar(this)

        // If either extra is missing, one exception is logged and no fragment is added, but the
        // container background below is still set.
        val data = intent.getSerializableExtra("key_trivia_config") as? TriviaQuizConfigModel
        if (data == null) {
            CrashReporter.logException(TriviaException("trivia data unavailable"))
        } else {
            val pageConfigData = intent.getSerializableExtra("key_page_config") as? TriviaGenericPageConfig
            if (pageConfigData == null) {
                CrashReporter.logException(TriviaException("trivia data unavailable"))
            } else {
                val fragment = TriviaQuizFragment()
                fragment.arguments = Bundle().apply {
                    putSerializable("key_trivia_config", data)
                    putSerializable("key_page_config", pageConfigData)
                }
                // replace swaps out any fragment already in the container, and the tag lets the
                // fragment be looked up later.
                supportFragmentManager.commit {
                    replace(
                        R.id.fl_trivia_question_container,
                        fragment,
                        "TriviaFragment"
                    )
                }
            }
        }

        quizContainer = findViewById(R.id.fl_quiz_container)

        val backgroundDrawable = GradientDrawable().apply {
            // The gradient runs from red 500 at the top-left corner to red 800 at the
            // bottom-right.
            orientation = GradientDrawable.Orientation.TL_BR
            colors = intArrayOf(
                ContextCompat.getColor(this@TriviaQuizActivity, R.color.sushi_red_500),
                ContextCompat.getColor(this@TriviaQuizActivity, R.color.sushi_red_800)
            )

        }

        quizContainer?.background = backgroundDrawable
    }

    override fun onDestroy() {
        // This runs before super.onDestroy and passes the stored action on even when none was ever
        // set.
        GamificationUtils.dispatchActionItemClick(this, closeActionData, null)
        super.onDestroy()
    }

    companion object
}
