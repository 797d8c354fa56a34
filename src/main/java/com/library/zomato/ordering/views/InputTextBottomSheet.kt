/*
 * Shows a bottom sheet dialog with a title, one review text input and a bottom button, built from
 * an InputBottomSheetData taken from the fragment arguments. onCreate sets the dialog style, and
 * onCreateView inflates the layout and adjusts the window. onViewCreated then finds the views,
 * reads the data, builds a FeedbackReviewInputViewHolder over an inflated input layout, and binds
 * the title, button and field. The sheet is the holder's callback, so validity reports from the
 * input decide whether the button is enabled. Closing goes through dismiss, which also hides the
 * keyboard.
 */
package com.library.zomato.ordering.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetExpandListener
import com.google.firebase.firestore.remote.q
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.util.UiActionRunnable
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackReviewInputViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatchListener
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.lib.data.action.InputBottomSheetData

class InputTextBottomSheet : BaseBottomSheetProviderFragment(), FeedbackReviewInputViewHolder.ReviewInputCallback {
    internal val dimAmount = 0.4f
    private lateinit var crossButtonContainer: FrameLayout
    private lateinit var inputRoot: LinearLayout
    private lateinit var title: ZTextView
    var inputData: InputBottomSheetData? = null
    /**
     * Created in onViewCreated with this fragment as its callback. It stays null when the
     * arguments carry no usable data.
     */
    internal var feedbackViewHolder: FeedbackReviewInputViewHolder? = null
    internal var overlay: NitroOverlay<NitroOverlayData>? = null
    private lateinit var bottomButton: ZButton
    private lateinit var crossButton: ZIconFontTextView

    override fun onInputFocused(interaction: AtomicTrackingInteraction) {
        // currently not imp
    }

    /**
     * Called by the review input holder; invalid text disables the bottom button. This relies on
     * onViewCreated having already assigned bottomButton.
     */
    override fun onTextChangedWithValidity(text: String?, isValid: Boolean) {
        bottomButton.isEnabled = isValid
    }

    /**
     * The keyboard is hidden after the dialog is dismissed, through the root view if one still
     * exists. With no view, only the dismissal happens.
     */
    override fun dismiss() {
        super.dismiss()
        view?.let { KeyboardPaddingHelper.hideKeyboard(context, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EditTextBottomSheet)
    }

    /**
     * The base result is discarded and the sheet's own layout is inflated unattached. When a
     * dialog window exists, its dim level and animation style are replaced.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_inputtext_bottomsheet, container, false)
        val window = dialog?.window
        window?.let {
            val params = it.attributes
            params.dimAmount = 0.7f
            params.windowAnimations = R.style.DialogAnimationCart
            it.attributes = params
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomButton = view.findViewById(R.id.bottom_button)
        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        inputRoot = view.findViewById(R.id.input_root)
        val headerLayout = view.findViewById<View>(R.id.header_layout)
        title = headerLayout.findViewById(R.id.title)
        // The arguments must hold an InputBottomSheetData under "model_data". A missing value, or
        // one of another type, makes the sheet dismiss before anything is bound.
        val data = arguments?.getSerializable("model_data")
        inputData = data as? InputBottomSheetData
        if (inputData == null) {
            dismiss()
            return
        }
        view.post(
            UiActionRunnable(
                view,
                8,
                this
            )
        )
        overlay = view.findViewById(R.id.overlay)
        overlay?.apply {
            val ovData = NitroOverlayData().apply {
                overlayType = 0
                progressBarType = 1
                sizeType = 5
            }
            setItem(ovData)
        }
        // The journey base view is inflated with inputRoot for its layout params but is not
        // attached. The review input layout goes inside its child_container, and the holder wraps
        // the whole base view.
        val baseviewjourney: View =
            LayoutInflater.from(context).inflate(R.layout.feedback_journey_base_view, inputRoot, false)
        val frameLayoutToAttachTo = baseviewjourney.findViewById<FrameLayout>(R.id.child_container)
        LayoutInflater.from(context).inflate(R.layout.feedback_review_input_layout, frameLayoutToAttachTo, false)
            .let { frameLayoutToAttachTo.addView(it) }

        feedbackViewHolder = FeedbackReviewInputViewHolder(baseviewjourney, this)
        feedbackViewHolder?.inputField?.post(
            q(this, 16)
        )
        baseviewjourney.setMarginsFromDimensWithDefaults(
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_between_large
        )
        // Inserted at child index 2, so inputRoot must already have at least two children or
        // addView throws.
        inputRoot.addView(baseviewjourney, 2)
        dialog?.setOnShowListener(
            BottomSheetExpandListener(
                1
            )
        )
        inputData?.apply {
            header?.let {
                title.bindTextDataWithDefaults(
                    ZTextData.create(27, it.title)
                )
            }
        }
        // Without bottom button data, the button shows empty text.
        bottomButton.text = inputData?.bottomButton?.text ?: ""
        bottomButton.setOnClickListener(
            ClickDispatchListener(
                this,
                11
            )
        )
        // The field is bound only when textFieldData exists. A null maxTextLength becomes
        // Int.MIN_VALUE, while a value such as 150 passes through as maxCharLength 150.
        inputData?.textFieldData?.apply {
            feedbackViewHolder?.apply {
                bind(
                    FeedbackReviewInputSnippetData(
                        placeHolder = ZTextData.create(14, placeholder),
                        isVisible = true,
                        maxCharLength = maxTextLength?.toInt() ?: Int.MIN_VALUE
                    )
                )
            }
        }
        BottomSheetUtils.setupBottomSheet(
            dialog,
            inputRoot,
            crossButtonContainer,
            crossButton
        ) {
            // A close request calls dismiss only while the fragment is added and its activity is
            // neither finishing nor destroyed. Otherwise it does nothing.
            if (isAdded) {
                activity?.let {
                    if (!it.isFinishing && !it.isDestroyed) {
                        dismiss()
                    }
                }
            }
        }
    }

    companion object
}
