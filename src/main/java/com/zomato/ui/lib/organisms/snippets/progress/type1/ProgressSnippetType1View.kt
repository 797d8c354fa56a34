/*
 * Shows a ZProgressBar and a right-hand ZButton, and replays a timed progress animation each time
 * data is bound. setData stores the data, binds the button, then calls setProgressData.
 * setProgressData reads the stored data again for duration and background color, so
 * progressSnippetData must be set first. Button clicks and animation completion are reported
 * through the optional ProgressSnippetType1Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.progress.type1

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.ProgressAnimation

class ProgressSnippetType1View
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val interaction: ProgressSnippetType1Interaction? = null,
    ) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ProgressSnippetType1Data> {
        // Last bound data. The click listener and the animation-end callback read it when they
        // fire, so they report whatever was bound most recently, or null before the first setData.
        var progressSnippetData: ProgressSnippetType1Data? = null

        // Milliseconds between resetting the bar and starting the animation.
        private val animationDelay: Long = 30
        // Units used when progress_data has no displayDuration; with durationPerUnit this gives 5
        // × 1000 = 5000 ms.
        private val defaultDisplayDuration = 5
        private val animationFromValue = 1f
        private val durationPerUnit = 1000L
        val progressBar: ZProgressBar
        private val rightButton: ZButton

        init {
            inflate(context, R.layout.layout_progress_snippet_type_1, this)
            progressBar = findViewById(R.id.progress)
            rightButton = findViewById(R.id.right_button)
            // The listener is attached once here; a later bind changes only the data it reads.
            rightButton.setOnClickListener {
                interaction?.onProgressSnippetType1RightButtonClicked(progressSnippetData?.rightButtonData)
            }
        }

        // Null data hides the bar and returns before any animation is built, so no finished
        // callback is scheduled for that bind.
        private fun setProgressData(data: ProgressBarData?) {
            if (data == null) {
                progressBar.visibility = GONE
                return
            }

            progressBar.visibility = VISIBLE
            val progressBarAnimation =
                ProgressAnimation(progressBar, 0f, animationFromValue).apply {
                    // Duration is durationPerUnit times displayDuration; for example,
                    // displayDuration 3 gives 3000 ms.
                    duration =
                        (durationPerUnit * (progressSnippetData?.progressBarData?.displayDuration ?: defaultDisplayDuration))
                    interpolator = AccelerateDecelerateInterpolator()
                }
            progressBar.setBackGroundColor(
                progressSnippetData
                    ?.progressBarData
                    ?.bgColorData,
            )

            val animationListener =
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) = Unit

                    // Passes the data stored at the moment the animation ends, not a copy taken
                    // when it started.
                    override fun onAnimationEnd(animation: Animation) {
                        interaction?.onProgressSnippetType1AnimationFinished(
                            progressSnippetData,
                        )
                    }

                    override fun onAnimationRepeat(animation: Animation) = Unit
                }

            progressBarAnimation.setAnimationListener(animationListener)
            // Cancels any animation left from an earlier bind and resets progress to
            // DEFAULT_VALUE, so each bind starts from zero.
            progressBar.clearAnimation()
            progressBar.progress = DEFAULT_VALUE
            // The start is posted to run animationDelay (30 ms) later instead of running inline.
            progressBar.postDelayed(
                { progressBar.startAnimation(progressBarAnimation) },
                animationDelay,
            )
        }

        override fun setData(data: ProgressSnippetType1Data?) {
            // Null input leaves the previous button, bar and stored data untouched.
            if (data == null) return

            progressSnippetData = data
            ZButton.setButtonData(
                rightButton,
                data.rightButtonData,
            )
            // Runs after progressSnippetData is assigned, which setProgressData relies on for
            // duration and background color.
            setProgressData(progressSnippetData?.progressBarData)
        }
        companion object {
            const val DEFAULT_VALUE = 0
        }
        interface ProgressSnippetType1Interaction {
            fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)

            fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)
        }
    }
