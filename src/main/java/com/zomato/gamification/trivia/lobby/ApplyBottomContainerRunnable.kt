/*
 * Pushes a loaded bottom container's text and colour into the lobby fragment's views, then marks
 * the container loaded and completes the bottom button's loader. Because it is a Runnable, it can
 * be posted and run later, and it does nothing once the activity is gone.
 */
package com.zomato.gamification.trivia.lobby

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

/**
 * Applies the bottom container's title, subtitle and background colour while the activity
 * is still alive, then completes the bottom button's progress.
 */
class ApplyBottomContainerRunnable(
    private val activity: FragmentActivity?,
    private val fragment: TriviaLobbyFragment,
    private val container: TriviaBottomContainer,
) : Runnable {
    override fun run() {
        val act = activity
        // A null activity makes the isFinishing check null, which is not false, so a missing
        // activity also returns here.
        val safeAct = if (act?.isFinishing == false && !act.isDestroyed) act else null
        if (safeAct == null) return

        // Falls back to sushi_white when the container's colour data resolves to null.
        val bgColor = safeAct.resolveColorData(container.bgColor)
            ?: ContextCompat.getColor(safeAct, R.color.sushi_white)

        fragment.titleBottom?.setMarkdownTextDataWithDefaults(
            ZTextData.create(24, container.titleData),
        )
        fragment.titleBottom?.setBackgroundColor(bgColor)

        fragment.subTitleBottom?.setMarkdownTextDataWithDefaults(
            ZTextData.create(13, container.subTitleData),
        )
        fragment.subTitleBottom?.setBackgroundColor(bgColor)

        fragment.viewModel.isBottomContainerLoaded = true
        fragment.bottomButton?.setLoaderProgress(100f)
        // Clears every pending callback and message on the fake progress handler once the loader
        // has been set to 100.
        fragment.viewModel.fakeProgressHandler.removeCallbacksAndMessages(null)
    }
}
