/*
 * Shows the gift card claim sheet, where two codes are typed into two lists of numeric pin fields.
 * onViewInflated binds the views, reads the InitModel argument, observes the view model's claim
 * response and overlay LiveData, and then calls claimGiftCard. getEnteredCodes joins the texts of
 * each list in order, and isInputValid checks both codes against the expected lengths. The
 * keyboard listener, registered in onResume, scrolls the data container by the header image's
 * bottom while the keyboard is up, and onPause hides the keyboard. The host activity must
 * implement GiftCardClaimCallbacks, or attaching fails.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.menucart.rv.viewholders.ClickHandler
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel.GiftCardBalanceVM
import com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel.GiftCardBalanceVMImpl
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.orEmptyCharSequence
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.ZTextSnippetType14
import java.io.Serializable
import java.util.HashMap

class GiftCardClaimFragment : LazyStubFragment() {

    companion object {
        const val ZERO_INDEX = 0
    }

    var headerImage: ZRoundedImageView? = null
    var dataContainer: FrameLayout? = null
    var sheetTitle: ZTextView? = null
    var maskIcon: ZIconFontTextView? = null
    var pinInputTitle: ZTextView? = null
    var sheetInputTitle: ZTextView? = null
    var submitButton: ZButton? = null
    var infoView: ZTextSnippetType14? = null
    var bottomText: ZTextView? = null
    var errorContainer: ZTextView? = null
    var sheetInputContainer: LinearLayout? = null
    var pinInputContainer: LinearLayout? = null
    var bottomContainer: LinearLayout? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * Set from the "init_model" argument in onViewInflated, and null when that argument is absent
     * or is not an InitModel.
     */
    var initModel: InitModel? = null
    /**
     * Holds the host activity: it is set in onAttach and cleared in onDetach, so it is non-null
     * only while the fragment is attached.
     */
    var callbacks: GiftCardClaimCallbacks? = null
    var isExpanded = false
    var isInputEnabled = true
    /**
     * Guards the keyboard listener so that each scroll is applied once, and repeated show or hide
     * notifications change nothing.
     */
    var isKeyboardShown = false
    /**
     * Expected lengths of the two codes; isInputValid requires each joined code to match its
     * length exactly.
     */
    var firstInputLength = 0
    var secondInputLength = 0
    var retryCount = 0
    var extraCount = 0
    /**
     * The texts of these fields are joined in list order to form the first code, and the second
     * list below forms the second code the same way.
     */
    var firstInputFields: ArrayList<ZTextInputField> = ArrayList()
    var secondInputFields: ArrayList<ZTextInputField> = ArrayList()

    /**
     * Created lazily and scoped to this fragment, so it is first built in onViewInflated, where it
     * is first read.
     */
    val viewModel: GiftCardBalanceVM by lazy {
        ViewModelProvider(this, GiftCardBalanceViewModelFactory2(this)).get(GiftCardBalanceVMImpl::class.java)
    }

    fun isInputValid(): Boolean {
        val codes = getEnteredCodes()
        // With lengths 4 and 6, the codes "1234" and "123456" pass. A three-digit first code
        // fails, and so does a first code of four spaces, because it is blank.
        return codes.first.isNotBlank() && codes.first.isNotEmpty() &&
            codes.second.isNotBlank() && codes.second.isNotEmpty() &&
            codes.first.length == this.firstInputLength &&
            codes.second.length == this.secondInputLength
    }

    // Scrolls the content past the header image while the keyboard is visible
    var keyboardListener = object : KeyboardVisibilityListener {
        override fun onKeyboardHidden() {
            // Does nothing while the fragment is detached or its activity is finishing or
            // destroyed.
            if (!isAdded ||
                activity == null ||
                activity?.isFinishing == true ||
                activity?.isDestroyed == true
            ) {
                return
            }
            if (!isKeyboardShown) {
                return
            }
            isKeyboardShown = false
            // Scrolls back by the header's current bottom, undoing the forward scroll from
            // onKeyboardShown, then clears focus from every field in both lists.
            headerImage?.bottom?.let { dataContainer?.scrollBy(0, -it) }
            firstInputFields.forEach { it.clearFocus() }
            secondInputFields.forEach { it.clearFocus() }
        }

        override fun onKeyboardShown() {
            if (isKeyboardShown) {
                return
            }
            // No lifecycle check runs here, and if headerImage or dataContainer is null the flag
            // is still set without any scroll.
            headerImage?.bottom?.let { dataContainer?.scrollBy(0, it) }
            isKeyboardShown = true
        }
    }

    fun createDividerView(): View {
        val view = View(requireContext())
        // The value named screenHeight is passed as the divider's width, giving a bar size_7 wide
        // and sushi_spacing_nano tall, centered vertically in a LinearLayout.
        val screenHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.size_7)
        val dividerHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        val layoutParams = LinearLayout.LayoutParams(screenHeight, dividerHeight).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        view.layoutParams = layoutParams
        view.setBackgroundColor(resources.getColor(R.color.sushi_color_white))
        view.setMarginsFromDimens(
            R.dimen.sushi_spacing_nano,
            R.dimen.size14,
            R.dimen.sushi_spacing_nano,
            R.dimen.sushi_spacing_macro
        )
        return view
    }

    /**
     * A null field text adds nothing, so fields holding "1", null and "3" give "13".
     */
    fun getEnteredCodes(): Pair<String, String> {
        var firstCode = ""
        var secondCode = ""
        this.firstInputFields.forEach {
            firstCode += it.getInputText().orEmptyCharSequence()
        }
        this.secondInputFields.forEach {
            secondCode += it.getInputText().orEmptyCharSequence()
        }
        return Pair(firstCode, secondCode)
    }

    fun createPinField(
        id: Int,
        width: Int,
        character: Char?
    ): ZTextInputField? {
        // Returns null before the fragment has a view, so callers must handle a missing field.
        val context = view?.context ?: return null
        val field = ZTextInputField(context).apply {
            setEditable(true)
            setMaxLines(1)
            this.id = id
            setZTextViewType(22)
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setEditTextColor(this@GiftCardClaimFragment.resources.getColor(R.color.sushi_grey_600))
            setInputType(InputType.TYPE_CLASS_NUMBER)
            // importantForAutofill exists only from API 26, so autofill is turned off only on
            // those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            }
            editText?.gravity = Gravity.CENTER
            // A non-null character prefills the field, and null leaves it empty.
            character?.let {
                editText?.setText(it.toString())
            }
            setOnClickListener(ClickHandler(this, 26))
        }
        // The caller fixes the width and the height wraps the content. These are plain
        // ViewGroup.LayoutParams, so they carry no margins.
        field.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        return field
    }

    interface GiftCardClaimCallbacks {
        fun onTextClicked(action: TextData)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that does not implement GiftCardClaimCallbacks throws at once, so
        // a wrong host fails early rather than on a later callback.
        if (context !is GiftCardClaimCallbacks) {
            throw RuntimeException("Activity must implement ${GiftCardClaimCallbacks::class.java.name}")
        }
        callbacks = context
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard on pause only while the fragment is attached to an activity that is
        // not finishing or destroyed.
        if (!isAdded ||
            activity == null ||
            activity?.isFinishing == true ||
            activity?.isDestroyed == true
        ) {
            return
        }
        KeyboardPaddingHelper.hideKeyboardForActivity(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Runs the same lifecycle guard, then registers the keyboard listener again on each
        // resume, but only when the host is a BaseActivity; other hosts get no keyboard scrolling.
        if (!isAdded ||
            activity == null ||
            activity?.isFinishing == true ||
            activity?.isDestroyed == true
        ) {
            return
        }
        (activity as? BaseActivity)?.setKeyboardListener(keyboardListener)
    }

    override fun onViewInflated(stubView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(stubView, savedInstanceState)
        overlay = stubView.findViewById(R.id.overlay)
        submitButton = stubView.findViewById(R.id.button)
        errorContainer = stubView.findViewById(R.id.errorContainer)
        sheetTitle = stubView.findViewById(R.id.expandedSheetTitle)
        sheetInputContainer = stubView.findViewById(R.id.expandedSheetInputContainer)
        maskIcon = stubView.findViewById(R.id.maskIcon)
        pinInputContainer = stubView.findViewById(R.id.pinInputContainer)
        pinInputTitle = stubView.findViewById(R.id.pinInputTitle)
        sheetInputTitle = stubView.findViewById(R.id.sheetInputTitle)
        bottomText = stubView.findViewById(R.id.bottom_text)
        bottomContainer = stubView.findViewById(R.id.bottomContainer)
        headerImage = stubView.findViewById(R.id.image)
        dataContainer = stubView.findViewById(R.id.data_container)
        infoView = stubView.findViewById(R.id.info_view)
        // Assigned before the next line first reads viewModel, so anything the lazy view model
        // reads from this fragment at creation sees this value.
        initModel = arguments?.getSerializable("init_model") as? InitModel
        // Both observers are tied to viewLifecycleOwner and are registered before the claim call,
        // so its results and overlay changes reach this view and stop when the view is destroyed.
        viewModel.claimResponseLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 24))
        viewModel.overlayLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 13))
        viewModel.claimGiftCard()
    }

    /**
     * Serializable so it can travel in the arguments Bundle under "init_model"; the data it
     * carries must also serialize.
     */
    public class InitModel(
        var data: GiftCardClaimResponseData? = null,
        var deeplinkQueryParams: HashMap<String, String>? = null
    ) : Serializable

    override fun getLayoutResourceId(): Int = R.layout.layout_gift_card_addition_fragment
}
