/*
 * Shows a bottom sheet with a title, a markdown message and a column of buttons, all built from an
 * ActionInputBottomSheetType1Data read from the "DATA" argument. The host context becomes the
 * listener in onAttach, the data is read in onCreate, and onViewCreated binds the views and builds
 * the buttons. That order means data is already set when the views are filled. Tapping a button
 * sends that ActionableButton to the listener and dismisses the sheet, while onDismissRequested
 * sends null, so the host gets either the chosen button or no choice.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.baseClasses.Dismissible
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.helpers.ActionCallback
import com.zomato.chatsdk.utils.helpers.createChatThemedInflater
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class ActionInputBottomSheetFragmentType1 :
    BaseBottomSheetProviderChatSDKFragment(),
    Dismissible {
    /**
     * Overwritten in onAttach by casting the host context, so a value assigned before attach is
     * replaced; if the host does not implement ActionInputListener it becomes null and every
     * callback is silently skipped.
     */
    var listener: ActionInputListener? = null
    private var data: ActionInputBottomSheetType1Data? = null
    private var titleView: ZTextView? = null
    private var messageView: ZTextView? = null
    private var buttonsLayout: LinearLayout? = null
    private var closeButton: ZIconFontTextView? = null
    private var innerLayout: LinearLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ActionInputListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetEditTextDialogTheme
        )
        // Null when the argument is missing or of another type; the title and message are then
        // given null text and no buttons are added.
        data = arguments?.getSerializable("DATA") as? ActionInputBottomSheetType1Data

        ChatEventTracker.trackEvent("ACTIONABLE_BOTTOM_SHEET_OPENED")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val themedInflater = createChatThemedInflater(inflater)
        return themedInflater.inflate(
            R.layout.fragment_action_input_bottom_sheet_type_1,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        buttonsLayout = view.findViewById(R.id.buttonsLayout)
        closeButton = view.findViewById(R.id.closeButton)
        innerLayout = view.findViewById(R.id.innerLayout)
        messageView = view.findViewById(R.id.messageView)
        titleView = view.findViewById(R.id.titleView)

        // Rounds only the bottom corners, using sushi_spacing_base from the application resources
        // as the radius.
        innerLayout?.let {
            setBottomRoundOutline(
                it,
                ChatSdk.requireApplication()
                    .resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    .toFloat()
            )
        }

        closeButton?.setCircleStrokeBackground(
            ContextCompat.getColor(requireContext(), R.color.sushi_grey_400),
            null,
            null
        )
        // A plain dismiss here does not call the listener itself.
        closeButton?.setOnClickListener {
            dismiss()
        }

        titleView?.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                25,
                data?.title
            )
        )

        messageView?.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                22,
                data?.message,
                colorResId = R.color.sushi_grey_700
            )
        )

        // Adds one full-width ZButton per actionable button, each with a sushi_spacing_base top
        // margin; a null or empty list adds nothing, leaving only the close button.
        context?.let { context ->
            data?.let {
                it.actionableButtons?.forEach { button ->
                    val actionButton = ZButton(context)
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    layoutParams.topMargin =
                        getDimenPixels(R.dimen.sushi_spacing_base, context)
                    actionButton.layoutParams = layoutParams
                    actionButton.setButtonData(button.buttonData, R.dimen.dimen_0)
                    actionButton.setOnClickListener { onButtonClick(button) }
                    buttonsLayout?.addView(actionButton)
                }
            }
        }
    }

    /**
     * Reports the choice before dismissing, so the listener already has the button when the sheet
     * closes.
     */
    private fun onButtonClick(button: ActionableButton) {
        listener?.onActionSubmitted(button)
        dismiss()
    }

    /**
     * Sends null, which onButtonClick never sends because it always passes a non-null
     * ActionableButton, so the host can tell "no choice" apart from a tap.
     */
    override fun onDismissRequested() {
        listener?.onActionSubmitted(null)
    }

    /**
     * The response is typed Any?, but this fragment only ever passes an ActionableButton or null.
     */
    interface ActionInputListener : ActionCallback {
        fun onActionSubmitted(response: Any?)
    }

    companion object {
    }
}
