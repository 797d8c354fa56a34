/*
 * Shows a bottom sheet that lists instruction entries from the RvDataSource, lets the user edit
 * the active ones and posts the edited texts back through that source. onViewCreated reads the
 * Serializable InitModel from the arguments and fills the UniversalAdapter. It also keeps one
 * working InstructionData for each active identifier in instructionsByIdentifier.
 * onInstructionChanged writes typed text into those entries and decides whether the submit button
 * is enabled, and the submit click collects them in adapter order. A KeyboardPaddingHelper pads
 * the sheet above the keyboard, and its layout listener is released on dismiss and in
 * onDestroyView.
 */
package com.library.zomato.ordering.crystalrevolution.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverRouter
import com.library.zomato.ordering.databinding.LayoutInstructionBottomSheetBinding
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.data.RvDataSource
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewRvData
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.NitroTextViewRenderer
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddInstructionData
import com.zomato.ui.lib.organisms.snippets.crystal.generic.AddInstructionSnippet
import com.zomato.ui.lib.organisms.snippets.crystal.generic.AddInstructionSnippetVR
import java.io.Serializable

class InstructionsBottomSheet : BaseBottomSheetProviderFragment(), AddInstructionSnippet.Interaction {
    /**
     * Supplies the rows and receives the posted instructions; if it is null when onViewCreated
     * runs, the list stays empty. onDetach sets it to null.
     */
    var viewModel: RvDataSource? = null
    var adapter: UniversalAdapter? = null
    var binding: LayoutInstructionBottomSheetBinding? = null
    var keyboardHelper: KeyboardPaddingHelper? = null
    /**
     * Holds working copies keyed by identifier, with the trimmed text the user typed. Only active
     * items get an entry, and a duplicate identifier keeps the last item's data.
     */
    var instructionsByIdentifier: LinkedHashMap<String, InstructionData> = LinkedHashMap()
    /**
     * Holds only active items, because inactive ones are filtered out in onViewCreated; the
     * button-enable check scans this list.
     */
    var addInstructionDataList = ArrayList<AddInstructionData>()
    /**
     * Last keyboard state reported by the helper's callback; onDetach reads it to decide whether
     * to toggle the soft input.
     */
    var isKeyboardVisible = false

    /**
     * Returns null when the arguments are missing or the stored value is not an InitModel. Callers
     * then fall back to their own defaults.
     */
    fun getInitModel() = arguments?.get(INIT_MODEL)
            as? InitModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is already in place when the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EditTextBottomSheet)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_instruction_bottom_sheet, container, false)
        binding = DataBindingUtil.bind<LayoutInstructionBottomSheetBinding>(view)
        val bottomSpace = binding?.bottomSpace
        // Keeps the content clear of the system navigation bar.
        val resources = activity!!.resources
        // getIdentifier returns 0 when the platform has no such dimension, and the spacer height
        // is then 0.
        val navigationBarHeightId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        ViewUtils.setViewHeight(
                if (navigationBarHeightId > 0) resources.getDimensionPixelSize(navigationBarHeightId) else 0,
                bottomSpace
        )

        view.post(object : Runnable {
            override fun run() {
                val window = dialog?.window
                val decorView = window?.decorView
                val bottomSheetContainer = binding?.instructionRoot
                // Because the check is != false, a missing InitModel still installs the helper;
                // only an explicit false skips it. Any earlier helper is released first so its
                // global layout listener does not stay registered.
                if (decorView != null && bottomSheetContainer != null && getInitModel()?.isKeyBoardUtilRequired != false) {
                    releaseKeyboardHelper()
                    keyboardHelper =
                            KeyboardPaddingHelper(decorView, bottomSheetContainer)
                    keyboardHelper?.registerListener { isOpen: Boolean ->
                        isKeyboardVisible = isOpen
                        // When the keyboard closes, the padding goes back to 0 and removeListener
                        // is called, so later keyboard changes are not handled through this
                        // callback.
                        if (!isKeyboardVisible) {
                            keyboardHelper?.setPadding(0, false)
                            keyboardHelper?.removeListener()
                        }
                    }
                }
            }
        })
        return view
    }

    /**
     * Releases the layout listener before dismissing. onDestroyView releases it too, and the
     * second release does nothing because rootView is already null.
     */
    override fun dismiss() {
        releaseKeyboardHelper()
        super.dismiss()
    }

    override fun onDestroyView() {
        releaseKeyboardHelper()
        super.onDestroyView()
    }

    /**
     * Removes the helper's global layout listener from its root view and clears both references,
     * so the helper no longer points at the decor view. The helper object itself stays in
     * keyboardHelper.
     */
    private fun releaseKeyboardHelper() {
        keyboardHelper?.apply {
            rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
            rootView = null
            layoutListener = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val initModel = getInitModel()

        val renderers: ArrayList<ScalableViewRenderer<*, *>> = arrayListOf(
            AddInstructionSnippetVR(this),
            NitroTextViewRenderer()
        )
        adapter = UniversalAdapter(renderers)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.title?.text = initModel?.title

        // Every row goes to the adapter, but only active AddInstructionData rows get a map entry
        // and a place in addInstructionDataList.
        viewModel?.getData()?.let { list ->
            for (data in list) {
                (data as? AddInstructionData)?.let {
                    if (!it.isInactive) {
                        instructionsByIdentifier[it.identifier] = InstructionData(
                            it.instructionText,
                            it.postbackParams,
                            it.identifier
                        )
                        addInstructionDataList.add(it)
                    }
                    // The order-level limit replaces each item's own limit, inactive items
                    // included, only when empty strings are not allowed. For example,
                    // maxTextLengthOrderLevel 100 with allowEmptyString false gives every item
                    // maxTextLength 100.
                    if (initModel != null && initModel.maxTextLengthOrderLevel != null && !initModel.allowEmptyString) {
                        it.maxTextLength = initModel.maxTextLengthOrderLevel
                    }
                }
            }
            adapter?.replaceItems(list)
        }

        // The list holds only active items, so this is true exactly when there are none, including
        // when the data source is empty; the button is then hidden.
        val isAllItemsInactive = addInstructionDataList.all { it.isInactive }

        binding?.button?.apply {
            if (isAllItemsInactive) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }

        if (initModel != null) {
            val bottomText = initModel.bottomText
            if (bottomText != null) {
                val bottomTextItem = NitroTextViewRvData().apply {
                    text = bottomText.text
                    textViewColor = 4
                    nitroTextViewType = 17
                    topPadding = 0
                }
                // Added after replaceItems, so the bottom text appears below every instruction
                // row.
                adapter?.append(bottomTextItem)
            }
        }

        // Starts disabled; onInstructionChanged is the only place here that enables it.
        binding?.button?.isEnabled = false

        BottomSheetUtils.setupBottomSheet(
                dialog,
                binding?.instructionRoot,
                binding?.crossButtonContainer,
                binding?.crossButton,
                {
                    // Skips dismiss when the fragment is no longer added or its activity is
                    // missing, finishing or destroyed.
                    if (!isAdded || activity == null || requireActivity().isFinishing || requireActivity().isDestroyed) return@setupBottomSheet

                    dismiss()
                }
        )


        // Walks the adapter rows in order and skips non-instruction rows such as the bottom text.
        // An inactive row has no map entry, so it adds null to the list.
        binding?.button?.setOnClickListener {
            val instructionsList = mutableListOf<InstructionData?>()

            for (index in 0 until adapter?.itemCount!!) {
                val item = adapter?.items?.get(index)
                if (item is AddInstructionData) {
                    instructionsList.add(instructionsByIdentifier[item.identifier])
                }
            }

            viewModel?.postInstructions(instructionsList)
            dismiss()
        }

        // Set in onViewCreated, so the listener is on the dialog before it is shown and the sheet
        // opens fully expanded.
        dialog?.setOnShowListener(BottomSheetShowListener())
    }

    companion object {
        private const val INIT_MODEL = "init_model"

    }

    /**
     * Second setup path: a new helper is created only when the InitModel exists and
     * isKeyBoardUtilRequired is true. registerListener is then called without a callback on
     * whatever helper keyboardHelper holds.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        val decorView = window?.decorView

        val bottomSheetContainer = binding?.instructionRoot
        if (decorView != null && bottomSheetContainer != null) {
            getInitModel()?.let {
                if (it.isKeyBoardUtilRequired) {
                    keyboardHelper = KeyboardPaddingHelper(decorView, bottomSheetContainer)
                }
            }
            keyboardHelper?.registerListener()
        }

        // Tied to viewLifecycleOwner, so observation stops when the view is destroyed.
        viewModel?.getLiveData()?.observe(viewLifecycleOwner, ObserverRouter(this, 23))
    }

    // Enables the button once any active instruction is non-empty and within its length limit.
    override fun onInstructionChanged(identifier: String, instruction: String) {
        // Identifiers of inactive or unknown rows have no entry, so their text is dropped here.
        instructionsByIdentifier[identifier]?.instruction = instruction.trim()

        binding?.button?.let {
            // Example: an item limited to 10 with typed text "  hello  " trims to "hello", which
            // has length 5, so the button is enabled. Text of 11 characters makes that item fail,
            // and the button stays enabled only if another active item qualifies.
            val isButtonEnabled =
                    if (getInitModel()?.allowEmptyString == true) {
                        true
                    } else {
                        addInstructionDataList.any { addInstructionData ->
                            val allowedLength = addInstructionData.maxTextLength
                            val instructionData =
                                    instructionsByIdentifier[addInstructionData.identifier]
                            !addInstructionData.isInactive && !instructionData?.instruction.isNullOrEmpty() &&
                                    (allowedLength == null || (instructionData?.instruction != null && instructionData.instruction!!.length <= allowedLength))
                        }
                    }
            it.isEnabled = isButtonEnabled
        }
    }

    override fun onDetach() {
        super.onDetach()
        // toggleSoftInput(0, 0) flips the keyboard's visibility. It runs only while viewModel is
        // still set and the keyboard was last reported open.
        if (activity != null) {
            val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.apply {
                if (viewModel != null && isKeyboardVisible) {
                    toggleSoftInput(0, 0)
                }
            }
        }
        viewModel = null
    }

    /**
     * Stored in the arguments under INIT_MODEL. By default empty strings are not allowed, the
     * keyboard helper is on and there is no order-level length limit.
     */
    data class InitModel(
        val title: String,
        val bottomSheetType: String,
        val bottomText: TextData?,
        val allowEmptyString: Boolean = false,
        val isKeyBoardUtilRequired: Boolean = true,
        val maxTextLengthOrderLevel: Int? = null
    ) : Serializable

}
