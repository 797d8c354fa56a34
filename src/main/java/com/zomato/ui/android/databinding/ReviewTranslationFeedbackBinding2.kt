/*
 * Binds a TranslationDataViewModel onto a review translation block: a toggle button, positive and
 * negative feedback buttons, an image, a progress bar, feedback and thanks texts and their
 * containers. setSnippet registers the model as observed slot 0 and marks it dirty. onFieldChange
 * maps eleven property ids to single dirty bits, and executeBindings clears the mask under the
 * lock, recomputes only the values whose bits are set and pushes them into the views. Three
 * CallbackOnClickListener instances share _internalCallbackOnClick and are told apart by source
 * id: 1 toggles or loads the translation, 2 and 3 send positive or negative feedback.
 */
package com.zomato.ui.android.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.generated.callback.CallbackOnClickListener
import com.zomato.ui.android.mvvm.util.ViewUtils2
import com.zomato.ui.android.snippets.ReviewTranslationInteraction
import com.zomato.ui.android.snippets.TranslationDataViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.zdatakit.userModals.FeedbackButton

/**
 * The superclass takes slots 7 and 6 as buttons, 3 as the image and 1 as a button; init reads the
 * other slots, and slots 10 and 11 from sViewsWithIds are not kept.
 */
class ReviewTranslationFeedbackBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : ButtonGroupBinding(
    bindingComponent,
    root,
    bindings[7] as ZButton,
    bindings[6] as ZButton,
    bindings[3] as ZRoundedImageView,
    bindings[1] as ZButton
),
    CallbackOnClickListener.ClickCallback {

    /**
     * Source ids 3, 1 and 2 select the branch in _internalCallbackOnClick; executeBindings
     * attaches them to actionButton, tertiaryButton and secondaryButton respectively.
     */
    val negativeCallback: CallbackOnClickListener = CallbackOnClickListener(this, 3)
    val dismissCallback: CallbackOnClickListener = CallbackOnClickListener(this, 1)
    val positiveCallback: CallbackOnClickListener = CallbackOnClickListener(this, 2)
    /**
     * Bits 1 through 1024 come from onFieldChange and 2048 from invalidateAll; the initial -1 is
     * replaced when init calls invalidateAll.
     */
    var mDirtyFlags = -1L

    val actionsContainer: LinearLayout

    val feedbackContainer: LinearLayout

    val feedbackText: ZTextView

    val loadingProgress: ProgressBar

    val thanksText: ZTextView

    val translationContainer: LinearLayout

    /**
     * Every view field must be assigned before invalidateAll, because the executeBindings pass it
     * schedules writes to all of them.
     */
    init {
        this.feedbackContainer = bindings[0] as LinearLayout
        this.feedbackContainer.tag = null
        this.loadingProgress = bindings[2] as ProgressBar
        this.loadingProgress.tag = null
        this.translationContainer = bindings[4] as LinearLayout
        this.translationContainer.tag = null
        this.feedbackText = bindings[5] as ZTextView
        this.feedbackText.tag = null
        this.actionsContainer = bindings[8] as LinearLayout
        this.actionsContainer.tag = null
        this.thanksText = bindings[9] as ZTextView
        this.thanksText.tag = null
        actionButton.tag = null
        secondaryButton.tag = null
        imageView.tag = null
        tertiaryButton.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Source id 1 while the translation is shown hides it, clears the feedback response state on
     * both the model and its translationData, hides the feedback buttons and tells the listener
     * onDismiss.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val snippet1 = snippet
                if (snippet1 != null) {
                    if (snippet1.showTranslated) {
                        snippet1.setShowTranslatedReview(false)
                        snippet1.showFeedbackResponse = false
                        snippet1.notifyPropertyChanged(583)
                        snippet1.translationData?.showFeedbackResponse = false
                        snippet1.updateShowFeedbackButtons(false)
                        // The listener is read through get(); a null listener or null result skips
                        // onDismiss, and the cast throws if the object is another type.
                        val interaction = snippet1.listener?.get() as ReviewTranslationInteraction?
                        interaction?.onDismiss()
                    } else {
                        // Otherwise a cached translation is shown at once through
                        // onTranslationReceived; unit records whether that happened.
                        val feedbackResponse = snippet1.getCurrentTranslation()
                        var unit: Unit? = null
                        if (feedbackResponse != null) {
                            snippet1.onTranslationReceived(feedbackResponse)
                            unit = Unit
                        }
                        // Only with no cached translation and no fetch running does it ask the
                        // listener to load one. fetchingTranslation is set first, so repeated taps
                        // while loading stop here. A null translationData, id or listener ends the
                        // tap with no effect.
                        if (unit == null && !snippet1.fetchingTranslation) {
                            val translationData = snippet1.translationData
                            if (translationData != null) {
                                val translationId = translationData.id
                                if (translationId != null) {
                                    val interaction = snippet1.listener?.get() as ReviewTranslationInteraction?
                                    if (interaction != null) {
                                        snippet1.updateFetchingTranslation(true)
                                        interaction.onTranslationLoaded(translationId, snippet1)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Positive feedback is ignored once feedbackGiven is true; with no current translation
            // or no feedback block, sendFeedback receives null.
            2 -> {
                val snippet2 = snippet
                if (snippet2 == null || snippet2.feedbackGiven) {
                    return
                }
                val feedbackResponse2 = snippet2.getCurrentTranslation()
                var feedbackButton: FeedbackButton? = null
                if (feedbackResponse2 != null) {
                    val feedback = feedbackResponse2.feedback
                    feedbackButton = if (feedback != null) feedback.positiveButton else null
                }
                snippet2.sendFeedback(feedbackButton)
            }
            // Same as the positive branch but takes the negative button.
            3 -> {
                val snippet3 = snippet
                if (snippet3 == null || snippet3.feedbackGiven) {
                    return
                }
                val feedbackResponse3 = snippet3.getCurrentTranslation()
                var feedbackButton2: FeedbackButton? = null
                if (feedbackResponse3 != null) {
                    val feedback2 = feedbackResponse3.feedback
                    feedbackButton2 = if (feedback2 != null) feedback2.negativeButton else null
                }
                snippet3.sendFeedback(feedbackButton2)
            }
        }
    }

    /**
     * Locked snapshot-and-clear, so changes made during this pass set new bits for another rebind.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val snippet1 = snippet
        var feedbackTextValue: String? = null
        var progressVisibility = 0
        var positiveButtonText: String? = null
        var feedbackContainerVisibility = 0
        var toggleLabel: String? = null
        var thanksMessage: String? = null
        var actionsVisibility = 0
        var imageVisibility = 0
        var negativeButtonText: String? = null
        var showFeedbackButtons = false
        // 0xfff covers bits 1 through 2048. Each group mask below is bit 1 plus bit 2048 plus one
        // property bit; for example 0xa01 is 1 + 512 + 2048, so a change flagged as 512 reruns
        // only the actions container visibility.
        if ((dirtyFlags and 0xfffL) != 0L) {
            if ((dirtyFlags and 0xa01L) != 0L) {
                val showFeedbackResponse = snippet1 != null && snippet1.showFeedbackResponse
                if ((dirtyFlags and 0xa01L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (showFeedbackResponse) 131072L else 65536L)
                }
                // With no snippet the flag is false, so the actions container is GONE (8).
                actionsVisibility = if (showFeedbackResponse) 0 else 8
            }
            if ((dirtyFlags and 0x881L) != 0L && snippet1 != null) {
                // Any missing link from translation to button text gives an empty string, so the
                // button text is cleared rather than left as before.
                positiveButtonText = snippet1.getCurrentTranslation()?.feedback?.positiveButton?.text ?: ""
            }
            if ((dirtyFlags and 0x803L) != 0L) {
                val feedbackEnabled = snippet1 != null && snippet1.feedbackEnabled
                if ((dirtyFlags and 0x803L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (feedbackEnabled) 524288L else 262144L)
                }
                // feedbackEnabled false or a null snippet gives 8, hiding the feedback container.
                feedbackContainerVisibility = if (feedbackEnabled) 0 else 8
            }
            if ((dirtyFlags and 0x805L) != 0L && snippet1 != null) {
                toggleLabel = snippet1.toggleLabel
            }
            if ((dirtyFlags and 0x901L) != 0L && snippet1 != null) {
                negativeButtonText = snippet1.getCurrentTranslation()?.feedback?.negativeButton?.text ?: ""
            }
            // Uses the model's feedbackResponse message when present, otherwise the local thanks
            // string; a null snippet leaves thanksMessage null.
            if ((dirtyFlags and 0xc01L) != 0L && snippet1 != null) {
                thanksMessage = snippet1.feedbackResponse?.message
                    ?: ResourceHelper.getString(R.string.app_thanks_for_feedback)
            }
            // Stays false without a snippet, so ViewUtils2.setVisible receives false for the
            // translation container.
            if ((dirtyFlags and 0x821L) != 0L && snippet1 != null) {
                showFeedbackButtons = snippet1.showFeedbackButtons
            }
            if ((dirtyFlags and 0x811L) != 0L) {
                val showTranslated = snippet1 != null && snippet1.showTranslated
                if ((dirtyFlags and 0x811L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (showTranslated) 8192L else 4096L)
                }
                imageVisibility = if (showTranslated) 0 else 8
            }
            if ((dirtyFlags and 0x809L) != 0L) {
                val fetchingTranslation = snippet1 != null && snippet1.fetchingTranslation
                if ((dirtyFlags and 0x809L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (fetchingTranslation) 32768L else 16384L)
                }
                // progressVisibility defaults to 0, so the bar shows only while
                // fetchingTranslation is true; a null snippet counts as not fetching and hides it.
                if (!fetchingTranslation) {
                    progressVisibility = 8
                }
            }
            if ((dirtyFlags and 0x841L) != 0L && snippet1 != null) {
                feedbackTextValue = snippet1.getCurrentTranslation()?.feedback?.feedbackText ?: ""
            }
        }
        // View writes use the same masks as the computations, so a view is touched only when one
        // of its inputs is dirty.
        if ((dirtyFlags and 0x803L) != 0L) {
            feedbackContainer.visibility = feedbackContainerVisibility
        }
        if ((dirtyFlags and 0x809L) != 0L) {
            loadingProgress.visibility = progressVisibility
        }
        if ((dirtyFlags and 0x821L) != 0L) {
            ViewUtils2.setVisible(translationContainer, showFeedbackButtons)
        }
        if ((dirtyFlags and 0x841L) != 0L) {
            TextViewBindingAdapter.setText(feedbackText, feedbackTextValue)
        }
        if ((dirtyFlags and 0xa01L) != 0L) {
            actionsContainer.visibility = actionsVisibility
        }
        if ((dirtyFlags and 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(thanksText, thanksMessage)
        }
        // Listeners are set only on a pass that includes bit 2048, not on each model change.
        if ((dirtyFlags and 0x800L) != 0L) {
            actionButton.setOnClickListener(negativeCallback)
            secondaryButton.setOnClickListener(positiveCallback)
            tertiaryButton.setOnClickListener(dismissCallback)
        }
        if ((dirtyFlags and 0x901L) != 0L) {
            TextViewBindingAdapter.setText(actionButton, negativeButtonText)
        }
        if ((dirtyFlags and 0x881L) != 0L) {
            TextViewBindingAdapter.setText(secondaryButton, positiveButtonText)
        }
        if ((dirtyFlags and 0x811L) != 0L) {
            imageView.visibility = imageVisibility
        }
        if ((dirtyFlags and 0x805L) != 0L) {
            TextViewBindingAdapter.setText(tertiaryButton, toggleLabel)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the mask with just 2048 instead of OR-ing; every group mask contains 2048, so all
     * values are still recomputed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2048L
        }
        requestRebind()
    }

    /**
     * Only slot 0, the registered snippet, is tracked; an unknown property id returns false and
     * leaves the mask unchanged. Id 583 is also what the dismiss branch passes to
     * notifyPropertyChanged, so that tap sets bit 512 and refreshes the actions container.
     */
    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        if (i != 0) {
            return false
        }
        when (i2) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
            621 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2
                }
                return true
            }
            730 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4
                }
                return true
            }
            200 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8
                }
                return true
            }
            613 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 16
                }
                return true
            }
            582 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 32
                }
                return true
            }
            198 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 64
                }
                return true
            }
            429 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 128
                }
                return true
            }
            363 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 256
                }
                return true
            }
            583 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 512
                }
                return true
            }
            197 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1024
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Only variable id 136 is accepted; the cast throws if obj is another type.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (136 == i) {
            setSnippet(obj as TranslationDataViewModel?)
            return true
        }
        return false
    }

    /**
     * Registering before storing the snippet makes its property changes reach onFieldChange; bit 1
     * appears in every compute mask, so every value is recomputed from the new snippet.
     */
    override fun setSnippet(translationDataViewModel: TranslationDataViewModel?) {
        updateRegistration(0, translationDataViewModel)
        snippet = translationDataViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(136)
        super.requestRebind()
    }

    /**
     * Views with an id but no bound expression get slots 10 and 11 in the mapped array.
     */
    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.translation_by_label, 10)
            sViewsWithIds.put(R.id.iconfont, 11)
        }
    }

    /**
     * mapBindings fills a 12-slot array from the view tree for the private constructor.
     */
    constructor(dataBindingComponent: DataBindingComponent?, view: View) : this(
        dataBindingComponent,
        view,
        ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, sViewsWithIds)
    )
}
