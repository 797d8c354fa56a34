/*
 * Shows a bottom sheet with a list of titles, a text field and one submit button, and reports the
 * result to the host. The data arrives in the arguments and is read in onCreate. The views are
 * built in onCreateView, and onActivityCreated then wires the submit and close buttons to them.
 * Submit sends the host a copy of the data holding the typed text, while closing or dismissing
 * sends null. The submit button starts disabled, and a text watcher on the field is given this
 * fragment.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.baseClasses.Dismissible
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.helpers.ActionCallback
import com.zomato.chatsdk.utils.helpers.createChatThemedInflater
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class TextInputBottomSheetChatSDKFragment : BaseBottomSheetProviderChatSDKFragment(), Dismissible {
    /**
     * Set in onAttach only when the host context implements Listener. Otherwise it stays null and
     * both submit and dismiss do nothing.
     */
    internal var listener: Listener? = null
    private var innerLayout: NestedScrollView? = null
    internal var editText: EditText? = null
    var submitButton: ZButton? = null
    private var closeButton: ZIconFontTextView? = null
    private var titleLayout: LinearLayout? = null

    /**
     * Null when the "DATA" argument is missing or is another type. In that case no titles or
     * button data are applied.
     */
    internal var fragmentData: TextInputBottomSheetFragmentData? = null

    companion object

    interface Listener : ActionCallback {
        fun onSubmit(data: TextInputBottomSheetFragmentData?)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Wired here rather than in onCreateView because the buttons must already be found. The
        // copy leaves fragmentData unchanged, and if fragmentData is null the listener gets null,
        // just as on dismiss.
        submitButton?.setOnClickListener {
            listener?.onSubmit(fragmentData?.copy(editableText = editText?.text?.toString()))
        }
        closeButton?.setOnClickListener {
            onDismissRequested()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that does not implement Listener yields null instead of throwing.
        listener = context as? Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog and its view are created for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetEditTextDialogTheme)

        fragmentData = arguments?.getSerializable("DATA") as? TextInputBottomSheetFragmentData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = createChatThemedInflater(inflater).inflate(
            R.layout.fragment_text_input_bottom_sheet,
            container, false
        )
        innerLayout = v.findViewById(R.id.innerLayout)
        editText = v.findViewById(R.id.editText)
        editText?.apply {
            // The 14 maps to a dimension resource id, which is read in pixels. It is applied with
            // COMPLEX_UNIT_PX so the size is not scaled a second time.
            val textSize = ZTextView.getTextSizeDimen(14)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ChatSdk.requireApplication().resources.getDimensionPixelOffset(textSize).toFloat()
            )
        }
        submitButton = v.findViewById(R.id.submitButtom)
        closeButton = v.findViewById(R.id.closeButton)
        titleLayout = v.findViewById(R.id.titleLayout)
        editText?.setRectBackgroundWithDefaults(
            ResourceHelper.getColor(R.color.sushi_white),
            ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_mini),
            ResourceHelper.getColor(R.color.sushi_grey_400),
            ResourceHelper.getDimensionOffset(R.dimen.border_stroke_width)
        )
        innerLayout?.setBottomRoundOutline(ChatSdk.requireApplication().resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat())
        // Titles and button are applied only when data was passed in.
        fragmentData?.apply {
            val titleTexts = titles
            titleLayout?.let { layout ->
                layout.removeAllViews()
                titleTexts.forEach { textData ->
                    val titleView = ZTextView(layout.context)
                    titleView.setMarkdownTextDataWithDefaults(ZTextData.create(12, textData))
                    layout.addView(titleView)
                }
            }
            // Only the first button is used. Its type is overwritten to "solid" on the same
            // ButtonData object held in the data's list before it is applied.
            getItemAt(0, buttons)?.let { buttonData ->
                submitButton?.apply {
                    buttonData.type = "solid"
                    setButtonData(buttonData)
                }
            }
        }
        // Once shown, the peek height becomes the sheet's full measured height and the state is
        // set to expanded, so the sheet opens fully. If the sheet frame is not found, it stops
        // without changes.
        dialog?.setOnShowListener {
            (it as? BottomSheetDialog)?.apply {
                val bottomSheet = this.findViewById<FrameLayout>(
                    com.application.zomato.R.id.design_bottom_sheet
                ) ?: return@setOnShowListener
                behavior.apply {
                    peekHeight = bottomSheet.height
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editText?.apply {
            // Lets the text field scroll on its own inside the bottom sheet
            setOnTouchListener { v, event ->
                v.parent?.requestDisallowInterceptTouchEvent(true)
                // The mask strips pointer-index bits, so the gesture end is caught even in
                // multi-touch. After it, the parent may intercept touches again.
                if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                    v.parent?.requestDisallowInterceptTouchEvent(false)
                }
                // Returning false lets the EditText still handle the touch for cursor placement
                // and scrolling.
                false
            }
        }
        // Disabled before the watcher is attached, so no submit is possible until the text
        // changes.
        submitButton?.isEnabled = false
        editText?.addTextChangedListener(ButtonEnableTextWatcher(this))
        closeButton.setCircleStrokeBackground(
            ContextCompat.getColor(requireContext(), R.color.sushi_grey_400), null, null
        )
    }

    /**
     * Dismissal reuses onSubmit with null, so the listener tells a cancel from a submit by null.
     */
    override fun onDismissRequested() {
        listener?.onSubmit(null)
    }
}
