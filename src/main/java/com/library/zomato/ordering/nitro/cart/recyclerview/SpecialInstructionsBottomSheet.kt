/*
 * Bottom sheet dialog fragment for typing a free-text special instruction, with optional chips for
 * earlier saved instructions. newInstance packs the title, hint, subtitle, existing text and
 * length limit into arguments, and setArguments copies them into fields. onCreateView inflates the
 * layout, finds the views and, when the remote-config flag is on, starts loading saved
 * instructions into chips. onActivityCreated then binds text and wires the listeners, so it
 * depends on the views set up before it. The host activity must be a LifecycleHost. It supplies
 * keyboard state and receives the final text through showMessage, which saveAndClose calls before
 * it dismisses the sheet.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartTouchListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.menucart.rv.viewholders.MultiActionClickListener
import com.library.zomato.ordering.menucart.views.ActionClickListener
import com.library.zomato.ordering.nitro.cart.instruction.SpecialInstruction
import com.library.zomato.ordering.nitro.cart.instruction.SpecialInstructionDB
import com.library.zomato.ordering.utils.CommonUtils3
import com.library.zomato.ordering.utils.LifecycleHost
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.NoControlCharFilter
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ComposeUtils

open class SpecialInstructionsBottomSheet : BottomSheetDialogFragment() {

    /**
     * -1 means no limit: the counter stays off and save is disabled only for empty text. Any other
     * value turns the counter on and disables save once the trimmed text is longer than the limit.
     */
    var maxTextLength = -1
    private var title = ""
    private var editHint = ""
    private var subtitle = ""
    /**
     * Holds the raw argument until the first edit. After that, every edit replaces it with the
     * trimmed input. saveAndClose reads it.
     */
    private var message = ""
    /**
     * Set in onAttach only when the host is a LifecycleHost, and cleared in onDetach.
     * onActivityCreated and saveAndClose dereference it with !!, so both throw for any other host.
     */
    private var listener: LifecycleHost? = null
    internal var inputField: ZTextInputField? = null
    private var saveButton: ZButton? = null
    private lateinit var closeButton: View
    private lateinit var titleView: TextView
    private lateinit var rootView: View
    private lateinit var touchLayer: View
    private var helperText: ZTextView? = null
    /**
     * Created and registered in onActivityCreated. onCancel and saveAndClose remove its layout
     * listener and null its fields, and they need it to be initialised first.
     */
    lateinit var keyboardHelper: KeyboardPaddingHelper
    /**
     * Assigned only in onCreateView while the remote-config flag is on. saveAndClose reads it only
     * under the same flag.
     */
    private lateinit var viewModel : CartViewModel2
    /**
     * Internal so InstructionChipObserver can append chips to it.
     */
    internal lateinit var flowLayout: FlowLayout

    /**
     * When false, onDismiss leaves the soft keyboard as it is.
     */
    var toggleKeyboardOnDismiss = true

    /**
     * Hides the keyboard while the context is still present, then drops the host reference once
     * detached.
     */
    override fun onDetach() {
        KeyboardPaddingHelper.hideKeyboard(context, inputField)
        super.onDetach()
        listener = null
    }

    /**
     * Fields are filled as soon as arguments are set. A null bundle keeps the defaults, and
     * missing keys fall back to empty strings and -1, matching what newInstance leaves out.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args == null) return
        title = args.getString("title", "")
        editHint = args.getString("edittext", "")
        subtitle = args.getString("edittextsubtitle", "")
        message = args.getString("specialinstruction", "")
        maxTextLength = args.getInt("maxtextlength", -1)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        titleView.text = title
        inputField?.setHint(editHint)

        // An empty subtitle hides the helper line entirely rather than showing blank space.
        if (!TextUtils.isEmpty(subtitle)) {
            helperText?.visibility = View.VISIBLE
            helperText?.setText(subtitle)
        } else {
            helperText?.visibility = View.GONE
        }

        inputField?.setErrorTextColor(
            ColorStateList.valueOf(
                ResourceHelper.getColor(
                    R.color.sushi_red_500
                )
            )
        )

        // For example, a limit of 140 sets the counter maximum to 140 and shows it, while -1 hides
        // the counter.
        if (maxTextLength != -1) {
            inputField?.setCounterMaxLength(maxTextLength)
            inputField?.setCounterEnabled(true)
        } else {
            inputField?.setCounterEnabled(false)
        }

        keyboardHelper = KeyboardPaddingHelper(requireActivity(), rootView)
        keyboardHelper.registerListener()

        // Keyboard state from the host goes to an EventDispatcher holding this sheet and 16. It is
        // bound to the view lifecycle, so it stops when the view is destroyed.
        listener!!.getKeyboardStateLiveData().observe(
            viewLifecycleOwner, EventDispatcher(
                this, 16
            )
        )

        touchLayer.setOnTouchListener(CartTouchListener(2))

        // Prefilled text is stripped of leading and trailing characters at or below the space
        // character before it is shown. Save starts enabled only when such text exists.
        if (!TextUtils.isEmpty(message)) {
            inputField?.setTextWithSelection(message.trim { it <= ' ' })
            saveButton?.isEnabled = true
        } else
            saveButton?.isEnabled = false

        CommonUtils3.setBackContentDescription(closeButton)
        closeButton.setOnClickListener(MultiActionClickListener(this, 4))

        inputField?.requestFocus()
        inputField?.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //Nothing needed here
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Worked example with a limit of 5: "  hello!  " trims to "hello!", whose length of 6
            // is over 5, so save is disabled. Text made only of spaces trims to empty and also
            // disables save.
            override fun afterTextChanged(p0: Editable?) {
                message = p0?.toString()?.trim { it <= ' ' } ?: ""
                if (TextUtils.isEmpty(message) ||
                    (maxTextLength != -1 && message.length > maxTextLength)) {
                    saveButton?.isEnabled = false
                } else {
                    saveButton?.isEnabled = true
                }
            }
        })

        saveButton?.setOnClickListener(ActionClickListener(this, 3))
        val themeColor = ResourceHelper.getStyledColor(R.attr.themeColor500)
        setSolidBackgroundWithRadius(
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
            themeColor, saveButton
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated through a ContextThemeWrapper around the activity, so it resolves
        // AppTheme attributes whatever theme the dialog has.
        rootView = View.inflate(
            ContextThemeWrapper(
                activity,
                R.style.AppTheme
            ), R.layout.special_instruction_bottom_sheet, container
        )

        titleView = rootView.findViewById(R.id.title)
        closeButton = rootView.findViewById(R.id.close)
        inputField = rootView.findViewById(R.id.text_input_field)
        helperText = rootView.findViewById(R.id.text_input_helper_info)
        saveButton = rootView.findViewById(R.id.button)
        touchLayer = rootView.findViewById(R.id.touch_layer)
        flowLayout = rootView.findViewById(R.id.flow_layout)

        //This is to expand the bottom dialog fully.
        requireDialog().setOnShowListener(BottomSheetExpander(INITIAL_STATE))
        // STATE_VISIBLE opens the keyboard when the window gains focus, and ADJUST_NOTHING keeps
        // the window from resizing or panning for it.
        requireDialog().window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )

        inputField?.addFilters(
            NoControlCharFilter()
        )

        // The same flag also gates storing in saveAndClose. When it is off, no view model is
        // created and no chips are shown.
        val isEnabled = FirebaseRemoteConfig.getInstance().getBoolean("should_load_cooking_instructions")
        if (isEnabled) {
            // The chain is database singleton, then repository, then factory. create is called
            // directly rather than through a ViewModelProvider, so each onCreateView builds a
            // fresh view model.
            val factory = SpecialInstructionDB.getInstance(requireContext()).let { InstructionRepository(it) }
                .let { CartViewModel2.CartViewModelFactory(it) }
            viewModel = factory.create(CartViewModel2::class.java)

            val drawablePadding =
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            val horizontalPadding =
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            val backgroundColor = resources.getColor(R.color.color_transparent)
            val borderColor = resources.getColor(R.color.sushi_grey_300)
            val cornerRadius = resources.getDimension(R.dimen.corner_radius_huge)

            // Restart loading the saved instructions, replacing any earlier load
            val model = viewModel
            model.loadJob?.cancel(null)
            // Runs on the IO dispatcher with the model's exception handler in its context.
            // postValue hands the messages to the main thread, still newest first as ordered by
            // the DAO.
            model.loadJob = model.viewModelScope.launch(Dispatchers.IO + model.exceptionHandler) {
                val instructions = model.repository.database.instructionDao().getAllInstructions()
                model.items.postValue(instructions.map { it.message })
            }

            // Clears chips left in the layout, because InstructionChipObserver only appends.
            flowLayout.removeAllViews()

            viewModel.items.observe(
                viewLifecycleOwner,
                InstructionChipObserver(
                    this,
                    drawablePadding,
                    horizontalPadding,
                    backgroundColor,
                    cornerRadius,
                    borderColor
                )
            )
        }
        return rootView
    }

    /**
     * Any other host leaves listener null, which later !! accesses turn into a crash.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LifecycleHost) {
            listener = context
        }
    }

    /**
     * toggleSoftInput flips the keyboard's visibility rather than only hiding it. It runs only
     * with an attached activity, a host listener and the toggle flag set.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        if (activity != null) {

            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (imm != null && listener != null && toggleKeyboardOnDismiss) {
                imm.toggleSoftInput(0, 0)
            }
        }
    }

    /**
     * Runs when the dialog is cancelled. It performs the same keyboard-helper teardown as
     * saveAndClose, removing the global layout listener so the helper no longer reacts to layout
     * changes, then dismisses while allowing state loss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val helperView = keyboardHelper.rootView
        if (helperView != null) {
            helperView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardHelper.layoutListener)
        }
        keyboardHelper.rootView = null
        keyboardHelper.layoutListener = null
        dismissAllowingStateLoss()
    }

    companion object {

        /**
         * Keys must match those read in setArguments. Existing text is stored only when it is
         * non-empty, and the limit only when it is non-null. For example, a null maxTextLength is
         * read back as -1, so no counter is shown.
         */
        fun newInstance(
            title: String,
            maxTextLength: Int?,
            edittext: String,
            edittextSubtitle: String,
            existingAddon: String?
        ): SpecialInstructionsBottomSheet {
            val instance = SpecialInstructionsBottomSheet()
            val args = ComposeUtils.createBundle(
                "title",
                title,
                "edittext",
                edittext
            )
            args.putString("edittextsubtitle", edittextSubtitle)
            if (!TextUtils.isEmpty(existingAddon)) {
                args.putString("specialinstruction", existingAddon)
            }
            if (maxTextLength != null)
                args.putInt("maxtextlength", maxTextLength)
            instance.arguments = args
            return instance
        }

        /**
         * Passed to BottomSheetExpander, where it selects the branch that requires the sheet frame
         * to exist.
         */
        const val INITIAL_STATE = 0

        /**
         * Takes the sheet explicitly. With the flag on, it replaces any pending save with an IO
         * insert of the trimmed message stamped with the current time. It then reports the message
         * to the host, tears down the keyboard helper and dismisses while allowing state loss.
         */
        fun saveAndClose(sheet: SpecialInstructionsBottomSheet) {

            val isEnabled = FirebaseRemoteConfig.getInstance().getBoolean("should_load_cooking_instructions")
            if (isEnabled) {
                // Store the trimmed instruction, replacing any earlier pending save
                val model = sheet.viewModel
                // Captured before launching, so the coroutine stores the text as it was when save
                // ran.
                val message = sheet.message
                model.saveJob?.cancel(null)
                model.saveJob = model.viewModelScope.launch(Dispatchers.IO + model.exceptionHandler) {
                    // trim() also covers a message taken straight from arguments that was never
                    // edited, which the text watcher has not trimmed.
                    val trimmed = message.trim()
                    // A message that is already saved repeats the message primary key. Room's
                    // default insert then throws inside this coroutine, and model.exceptionHandler
                    // receives it.
                    if (trimmed.isNotEmpty()) {
                        model.repository.database.instructionDao()
                            .insertInstruction(SpecialInstruction(trimmed, System.currentTimeMillis()))
                    }
                }
            }

            // Reports the current message, which can still be untrimmed argument text. The !!
            // means the host must be an attached LifecycleHost.
            sheet.listener!!.showMessage(sheet.message)
            // Removes the global layout listener exactly as onCancel does, so the helper drops its
            // view references before the sheet closes.
            val helperView = sheet.keyboardHelper.rootView
            if (helperView != null) {
                helperView.viewTreeObserver.removeOnGlobalLayoutListener(sheet.keyboardHelper.layoutListener)
            }
            sheet.keyboardHelper.rootView = null
            sheet.keyboardHelper.layoutListener = null
            sheet.dismissAllowingStateLoss()
        }
    }
}
