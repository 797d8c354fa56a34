/*
 * Runs once per step, after the step's subtitle label is measured, and positions both the step's
 * circle and its label by rewriting the stepper's ConstraintSet. The circle is pinned to the top
 * and chained after previousViewId. The label sits below it and is centered unless its measured
 * width calls for anchoring it to one edge.
 */
package com.zomato.ui.atomiclib.snippets.timelineprogressstepper

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zomato.ui.atomiclib.atom.ZTextView

class ProgressLabelRunnable(
    private val progressText: ZTextView,
    private val stepperView: ZTimelineProgressStepperView,
    private val progressView: FrameLayout,
    private val previousViewId: Int?,
    private val maxTextWidth: Int,
    private val index: Int,
    private val lastIndex: Int,
    private val centerAligned: Boolean,
) : Runnable {
    override fun run() {
        // This width is the measured one, because the runnable runs from a pre-draw callback after
        // layout.
        val textWidth = progressText.width

        val constraintSet = ConstraintSet()
        constraintSet.clone(stepperView)
        constraintSet.connect(
            progressView.id, ConstraintSet.TOP,
            ZTimelineProgressStepperView.TIMELINE_TAG_ZERO,
            ConstraintSet.TOP
        )
        // With no previous view, the circle starts at the parent's start.
        constraintSet.connect(
            progressView.id, ConstraintSet.START,
            previousViewId ?: ZTimelineProgressStepperView.TIMELINE_TAG_ZERO,
            if (previousViewId != null) ConstraintSet.END else ConstraintSet.START,
        )
        constraintSet.connect(
            progressText.id, ConstraintSet.TOP,
            progressView.id, ConstraintSet.BOTTOM,
            stepperView.microSpacing
        )
        constraintSet.connect(progressText.id, ConstraintSet.START, progressView.id, ConstraintSet.START)
        constraintSet.connect(progressText.id, ConstraintSet.END, progressView.id, ConstraintSet.END)

        // A wide label on the first step keeps only its start edge, so it extends toward the end.
        // On the final step it keeps only its end edge; lastIndex is the step count, so lastIndex
        // - 1 is the last index. With center alignment the label always keeps both edges.
        when {
            index == 0 && (textWidth > maxTextWidth) && !centerAligned -> {
                constraintSet.clear(progressText.id, ConstraintSet.END)
            }
            index == lastIndex - 1 && (textWidth > maxTextWidth) && !centerAligned -> {
                constraintSet.clear(progressText.id, ConstraintSet.START)
            }
            else -> {
                constraintSet.connect(progressText.id, ConstraintSet.START, progressView.id, ConstraintSet.START)
                constraintSet.connect(progressText.id, ConstraintSet.END, progressView.id, ConstraintSet.END)
            }
        }

        constraintSet.applyTo(stepperView)
    }
}
