/*
 * Connects a ReviewTranslationViewModel to a review-translation snippet layout. It shows or hides
 * the container, progress bar, image, feedback row and thanks text, and fills the button labels
 * from the view model's translation for the device language. Property changes from the observed
 * view model arrive in onFieldChange, which turns each field id into a bit of dirtyFlags.
 * executeBindings later takes and clears those bits under the lock and rewrites only the views
 * whose masks are hit. Clicks on the three buttons go through shared CallbackOnClickListener
 * instances to _internalCallbackOnClick, which sends feedback or toggles between the original and
 * the translated review.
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
import com.zomato.ui.android.snippets.ReviewTranslationViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The private constructor receives the twelve-slot view array built by mapBindings. Four entries
 * go to the superclass and six more become fields in init, while slots 10 and 11 hold the views
 * listed in sViewsWithIds and are not kept.
 */
class ReviewTranslationFeedbackBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : SnippetButtonsBinding(
    bindingComponent,
    root,
    bindings[7] as ZButton,
    bindings[6] as ZButton,
    bindings[3] as ZRoundedImageView,
    bindings[1] as ZButton,
), CallbackOnClickListener.ClickCallback {
    val containerLayout: LinearLayout
    val progressBar: ProgressBar
    val expandableLayout: LinearLayout
    val feedbackTextView: ZTextView
    val actionsLayout: LinearLayout
    val thanksTextView: ZTextView
    val positiveCallback: CallbackOnClickListener
    val negativeCallback: CallbackOnClickListener
    val closeCallback: CallbackOnClickListener

    /**
     * Bit set of pending work: 0x1 is the whole view model, 0x2 through 0x400 are single
     * properties mapped in onFieldChange, and 0x800 marks a full rebind, the only state in which
     * click listeners are attached. It is read and written only under this object's lock.
     */
    var dirtyFlags: Long = -1L

    /**
     * mapBindings walks the root view and collects 12 views into the array that the private
     * constructor then casts by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds),
    )

    init {
        containerLayout = bindings[0] as LinearLayout
        // Each view's tag is cleared once it has been taken from the array, and setRootTag then
        // ties this binding to the root view.
        containerLayout.tag = null
        progressBar = bindings[2] as ProgressBar
        progressBar.tag = null
        expandableLayout = bindings[4] as LinearLayout
        expandableLayout.tag = null
        feedbackTextView = bindings[5] as ZTextView
        feedbackTextView.tag = null
        actionsLayout = bindings[8] as LinearLayout
        actionsLayout.tag = null
        thanksTextView = bindings[9] as ZTextView
        thanksTextView.tag = null
        this.primaryButton.tag = null
        this.secondaryButton.tag = null
        this.imageView.tag = null
        this.tertiaryButton.tag = null
        setRootTag(root)
        // Source ids passed back to _internalCallbackOnClick
        positiveCallback = CallbackOnClickListener(this, 2)
        negativeCallback = CallbackOnClickListener(this, 3)
        closeCallback = CallbackOnClickListener(this, 1)
        // Starts with a full rebind (0x800), so the first executeBindings sets every view and
        // attaches the click listeners.
        invalidateAll()
    }

    override fun setViewModel(viewModel: ReviewTranslationViewModel?) {
        // Slot 0 observes the view model, so its property changes reach onFieldChange with
        // localFieldId 0.
        this.updateRegistration(0, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 0x1 is in every mask executeBindings checks except the listener one, so a new
            // view model refreshes every view but does not reattach the listeners.
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(136)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x800 is part of every mask and alone is enough to
            // recompute and reapply all views and listeners.
            dirtyFlags = 0x800L
        }
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any bit, including the full-rebind bit, is still waiting for
            // executeBindings.
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // 136 is the view model's variable id; any other id is reported as unhandled by
            // returning false.
            136 ->
                setViewModel(variable as ReviewTranslationViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    // fieldId values are the BR ids of the view model's bindable properties
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only slot 0, the view model, is observed, so changes from any other slot are ignored.
        if (localFieldId != 0) {
            return false
        }
        // Example: fieldId 200 sets 0x8. In executeBindings only the masks 0xfff and 0x809 contain
        // 0x8, so only the progress bar's visibility is recomputed and written. fieldId 0 means
        // all properties changed and sets 0x1. Unknown ids return false without marking anything.
        val flag = when (fieldId) {
            0 -> 0x1L
            621 -> 0x2L
            730 -> 0x4L
            200 -> 0x8L
            613 -> 0x10L
            582 -> 0x20L
            198 -> 0x40L
            429 -> 0x80L
            363 -> 0x100L
            583 -> 0x200L
            197 -> 0x400L
            else -> return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or flag
        }
        return true
    }

    override fun executeBindings() {
        var currentDirtyFlags: Long = 0
        synchronized(this) {
            // Snapshots and clears the flags in one locked step, so a change arriving while views
            // are being written sets fresh bits that are kept for the next pass.
            currentDirtyFlags = dirtyFlags
            dirtyFlags = 0
        }
        // With a null viewModel every boolean falls back to false, so the gated views become GONE,
        // and the text values stay null.
        val viewModel = this.viewModel
        var viewModelFeedbackText: String? = null
        var viewModelToggleLabel: String? = null
        var viewModelThanksMessage: String? = null
        var viewModelPositiveText: String? = null
        var viewModelNegativeText: String? = null
        var viewModelShowFeedbackButtonsGetValue = false
        var translationAvailableVisibility = 0
        var fetchingTranslationVisibility = 0
        var showTranslatedReviewVisibility = 0
        var showFeedbackResponseVisibility = 0

        // 0xfff covers all twelve request bits, and the view model is read only when one of them
        // is set.
        if (currentDirtyFlags and 0xfffL != 0L) {
            if (currentDirtyFlags and 0xa01L != 0L) {
                // Each mask is 0x800, 0x1 and the property's own bit; for example, 0xa01 fires on
                // a full rebind, a new view model or a 0x200 change.
                val showFeedbackResponse = viewModel?.showFeedbackResponse ?: false
                currentDirtyFlags = currentDirtyFlags or if (showFeedbackResponse) 0x20000L else 0x10000L
                showFeedbackResponseVisibility = if (showFeedbackResponse) View.VISIBLE else View.GONE
            }
            if (currentDirtyFlags and 0x881L != 0L && viewModel != null) {
                // Button and feedback strings come from the translation stored for deviceLanguage.
                // A missing translation, or a missing part of one, gives an empty string rather
                // than null.
                viewModelPositiveText = viewModel.translationsByLanguage[viewModel.deviceLanguage]
                    ?.feedback?.positiveButton?.text ?: ""
            }
            if (currentDirtyFlags and 0x803L != 0L) {
                val translationAvailable = viewModel?.translationAvailable ?: false
                currentDirtyFlags = currentDirtyFlags or if (translationAvailable) 0x80000L else 0x40000L
                translationAvailableVisibility = if (translationAvailable) View.VISIBLE else View.GONE
            }
            if (currentDirtyFlags and 0x805L != 0L) {
                viewModelToggleLabel = viewModel?.toggleLabel
            }
            if (currentDirtyFlags and 0x901L != 0L && viewModel != null) {
                viewModelNegativeText = viewModel.translationsByLanguage[viewModel.deviceLanguage]
                    ?.feedback?.negativeButton?.text ?: ""
            }
            if (currentDirtyFlags and 0xc01L != 0L && viewModel != null) {
                // A missing response message falls back to the app's thanks-for-feedback string
                // resource.
                viewModelThanksMessage = viewModel.feedbackResponse?.message
                    ?: ResourceHelper.getString(R.string.app_thanks_for_feedback)
            }
            if (currentDirtyFlags and 0x821L != 0L) {
                viewModelShowFeedbackButtonsGetValue = viewModel?.showFeedbackButtons ?: false
            }
            if (currentDirtyFlags and 0x811L != 0L) {
                val showTranslatedReview = viewModel?.showTranslatedReview ?: false
                currentDirtyFlags = currentDirtyFlags or if (showTranslatedReview) 0x2000L else 0x1000L
                showTranslatedReviewVisibility = if (showTranslatedReview) View.VISIBLE else View.GONE
            }
            if (currentDirtyFlags and 0x809L != 0L) {
                val fetchingTranslation = viewModel?.fetchingTranslation ?: false
                currentDirtyFlags = currentDirtyFlags or if (fetchingTranslation) 0x8000L else 0x4000L
                fetchingTranslationVisibility = if (fetchingTranslation) View.VISIBLE else View.GONE
            }
            if (currentDirtyFlags and 0x841L != 0L && viewModel != null) {
                viewModelFeedbackText = viewModel.translationsByLanguage[viewModel.deviceLanguage]
                    ?.feedback?.feedbackText ?: ""
            }
        }

        // Each write uses the same mask as its read above, so a view is touched only when a value
        // it depends on was recomputed in this pass.
        if (currentDirtyFlags and 0x803L != 0L) {
            this.containerLayout.visibility = translationAvailableVisibility
        }
        if (currentDirtyFlags and 0x809L != 0L) {
            this.progressBar.visibility = fetchingTranslationVisibility
        }
        if (currentDirtyFlags and 0x821L != 0L) {
            ViewUtils2.setVisible(this.expandableLayout, viewModelShowFeedbackButtonsGetValue)
        }
        if (currentDirtyFlags and 0x841L != 0L) {
            TextViewBindingAdapter.setText(this.feedbackTextView, viewModelFeedbackText)
        }
        if (currentDirtyFlags and 0xa01L != 0L) {
            this.actionsLayout.visibility = showFeedbackResponseVisibility
        }
        if (currentDirtyFlags and 0xc01L != 0L) {
            TextViewBindingAdapter.setText(this.thanksTextView, viewModelThanksMessage)
        }
        // Listeners are attached only on a full rebind: the negative callback goes on
        // primaryButton, the positive on secondaryButton and the toggle callback on
        // tertiaryButton.
        if (currentDirtyFlags and 0x800L != 0L) {
            this.primaryButton.setOnClickListener(negativeCallback)
            this.secondaryButton.setOnClickListener(positiveCallback)
            this.tertiaryButton.setOnClickListener(closeCallback)
        }
        if (currentDirtyFlags and 0x901L != 0L) {
            TextViewBindingAdapter.setText(this.primaryButton, viewModelNegativeText)
        }
        if (currentDirtyFlags and 0x881L != 0L) {
            TextViewBindingAdapter.setText(this.secondaryButton, viewModelPositiveText)
        }
        if (currentDirtyFlags and 0x811L != 0L) {
            this.imageView.visibility = showTranslatedReviewVisibility
        }
        if (currentDirtyFlags and 0x805L != 0L) {
            TextViewBindingAdapter.setText(this.tertiaryButton, viewModelToggleLabel)
        }
    }

    /**
     * Routes clicks by the source id given to each CallbackOnClickListener. Ids 2 and 3 send the
     * positive or negative feedback option for the device language, and id 1 toggles the
     * translation.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            2 -> {
                val viewModel = viewModel
                // sendingFeedback blocks a second send while one is in progress. With no
                // translation for deviceLanguage, sendFeedback receives null.
                if (viewModel != null && !viewModel.sendingFeedback) {
                    val translationRes = viewModel.translationsByLanguage[viewModel.deviceLanguage]
                    val str = translationRes?.feedback?.positiveButton
                    viewModel.sendFeedback(str)
                }
            }
            3 -> {
                val viewModel = viewModel
                if (viewModel != null && !viewModel.sendingFeedback) {
                    val translationRes = viewModel.translationsByLanguage[viewModel.deviceLanguage]
                    val str = translationRes?.feedback?.negativeButton
                    viewModel.sendFeedback(str)
                }
            }
            1 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // When the translation is showing, the click hides it together with the
                    // feedback buttons and the feedback response, then calls onTranslationLoaded
                    // on the listener.
                    if (viewModel.showTranslatedReview) {
                        viewModel.showTranslatedReview = false
                        viewModel.showFeedbackResponse = false
                        viewModel.showFeedbackButtons = false
                        viewModel.listener?.get()?.onTranslationLoaded()
                    } else {
                        val translationRes = viewModel.translationsByLanguage[viewModel.deviceLanguage]
                        // A translation already stored for deviceLanguage is applied at once
                        // through onTranslationReceived, without a new request.
                        if (translationRes != null) {
                            viewModel.onTranslationReceived(translationRes)
                        } else if (!viewModel.fetchingTranslation) {
                            viewModel.fetchingTranslation = true
                            viewModel.notifyPropertyChanged(200)
                            viewModel.listener?.get()?.onViewModelBound(viewModel)
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Maps the two layout ids that have no binding expressions to array slots 10 and 11, so
         * mapBindings still records those views, though this binding keeps no fields for them.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.translation_by_label, 10)
            sViewsWithIds.put(R.id.iconfont, 11)
        }
    }

}
