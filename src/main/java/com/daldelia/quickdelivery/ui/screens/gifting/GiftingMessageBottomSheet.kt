/*
 * Shows a bottom sheet where the user types a gift message and a sender name, then hands both back
 * to the MessageHolder it was built with. Text field edits arrive through
 * interactionProvider.handleFormField and are stored in GiftingMessageViewModel. initViews
 * observes the view model's message and sender LiveData and rebuilds the footer button, green or
 * grey, on every change. A tap on that footer reaches onImageTextType43Click, which checks both
 * values again, passes them to listener.setMessagaData and dismisses the sheet. baseRvView ties
 * the view model and the interaction provider to the list, and initViews starts it last.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.SnippetRendererFactory
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.base.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.databinding.GiftingMessageBottomSheetBinding
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingTransformationHelper.GREEN_700
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingTransformationHelper.GREY_400
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingTransformationHelper.buildImageTextSnippet
import com.daldelia.quickdelivery.ui.screens.gifting.models.MessageHolder
import com.daldelia.quickdelivery.ui.screens.gifting.models.MessagaData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.util.HashMap

/**
 * listener receives the finished MessagaData, and updateFooter also asks it for any data that is
 * already saved.
 */
class GiftingMessageBottomSheet(val listener: MessageHolder) :
    ViewBindingBottomSheetFragment<GiftingMessageBottomSheetBinding>() {
    companion object {
        const val ZERO = 0
    }

    /**
     * Built lazily on first use and scoped to this fragment through ViewModelProvider, so repeated
     * reads return the same instance. The factory is given this sheet.
     */
    private val viewModel: GiftingMessageViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(GiftingMessageViewModel::class.java) {
                GiftingMessageViewModelFactory(this@GiftingMessageBottomSheet).get()
            }
        )[GiftingMessageViewModel::class.java]
    }

    /**
     * Passed to the snippet renderers in baseRvView, so text field edits and footer clicks from
     * the list come back to the two overrides below.
     */
    val interactionProvider: CalvizoSnippetInteractionProvider =
        object : CalvizoSnippetInteractionProvider(CalvizoInteractionSources.COMMON_WIDGETIZED) {

            override fun handleFormField(formField: FormFieldData) {
                // value is null when the field is not a TextFieldData or has no text, and that
                // null goes to the view model unchanged. Ids other than the two below are ignored.
                val value = (formField as? TextFieldData)?.text?.text
                when (formField.id) {
                    "sender_name" -> {
                        getGiftingViewModel().setSenderName(value)
                    }

                    "edit_message" -> {
                        getGiftingViewModel().setMessage(value)
                    }
                }
            }

            override fun onImageTextType43Click(data: ActionItemData?) {
                // This check does not depend on the footer colour. A tap on a grey footer still
                // lands here and is rejected if either value is null, blank, or outside 2 to 30
                // characters.
                if (getGiftingViewModel().messageLd.value.isValidText() &&
                    getGiftingViewModel().senderNameLd.value.isValidText()
                ) {
                    listener.setMessagaData(
                        MessagaData(
                            getGiftingViewModel().messageLd.value,
                            getGiftingViewModel().senderNameLd.value
                        )
                    )
                    // The sheet closes only after the listener holds the data.
                    dismiss()
                } else {
                    // context is null once the fragment is detached, and in that case an invalid
                    // tap is dropped without a toast.
                    context?.let {
                        showToast(ZERO, "Please enter valid details!", it)
                    }
                }
            }
        }

    /**
     * Lazy because it reads binding and requireActivity, which exist only after the view is
     * created. initViews triggers it through init().
     */
    private val baseRvView by lazy {
        BaseRecyclerViewInitializerImpl(
            binding.rvView,
            this,
            viewModel,
            SnippetRendererFactory.buildDefaultRenderers(interactionProvider),
            requireActivity(),
            ::getSpacingConfigProvider,
            stickyOverlay = binding.stickyOverlay
        )
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> GiftingMessageBottomSheetBinding =
         GiftingMessageBottomSheetBinding::inflate

    override fun getTheme(): Int = R.style.QDCustomBottomSheetDialogTheme

    override fun getViewModel(): BaseViewModel = getGiftingViewModel()

    override fun getPageName(): String = ScreenEventName.GiftingMessageBottomSheet.event

    override fun getScreenType(): ScreenType {
        return ScreenType.GiftMessageBottomSheet
    }

    override fun getAttributes(): HashMap<String, Any>? {
        return null
    }

    override fun getVisitTrackMode(): ScreenVisitTrackMode = ScreenVisitTrackMode.AUTO

    override fun createSpacingConfig(adapter: UniversalAdapter): SpacingHelper {
        return GiftingItemDecoration(adapter)
    }

    override fun initViews() {

        getGiftingViewModel().messageLd.observe(viewLifecycleOwner) { message ->
            updateFooter(message)
        }
        // Each observer passes its own value, so a sender name change runs the length checks on
        // the sender name rather than on the message.
        getGiftingViewModel().senderNameLd.observe(viewLifecycleOwner) { senderName ->
            updateFooter(senderName)
        }

        // The sheet takes 60% of the screen height
        val height: Double = getScreenHeight() * 0.6
        // Replaces the root's layout params: the width fills the parent and the height is fixed,
        // so a 2000 px screen gives 1200 px.
        binding.root.layoutParams =
            FrameLayout
                .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                .apply {
                    this.height = height.toInt()
                }

        binding.topButtonContainer.visibility = View.VISIBLE

        // The top button closes the sheet without passing any data to listener.
        binding.topButtonContainer.setOnClickListener {
            dismiss()
        }

        baseRvView.init()
    }

    /**
     * Length is counted before trimming: "a" fails, "ab" passes, " a" passes because it is not
     * blank and has length 2, and 31 characters fail.
     */
    private fun String?.isValidText(): Boolean = !this.isNullOrBlank() && (this?.length in 2..30)

    // Shows the grey footer for a blank or too long text, the green one once the text and sender name are filled in
    private fun updateFooter(message: String) {
        val trimmedMessage = message.trim()
        if (!trimmedMessage.isBlank() && trimmedMessage.length <= 30) {
            // A one-character message still turns green when listener already holds saved
            // MessagaData. For example, "a" with saved data and a sender name gives green, while
            // "a" without saved data gives grey.
            if ((trimmedMessage.length in 2..30) || listener.getMessagaData() != null) {
                // If the sender name is blank here, no footer is set, so the previous footer stays
                // on screen.
                if (!getGiftingViewModel().senderNameLd.value.isNullOrBlank()) {
                    getGiftingViewModel().setPageLevelFooters(listOf(buildImageTextSnippet("Done", GREEN_700)))
                    // Each of the three branches that set a footer follows it with
                    // onPageRenderComplete.
                    getGiftingViewModel().onPageRenderComplete()
                }
            } else {
                getGiftingViewModel().setPageLevelFooters(listOf(buildImageTextSnippet("Done", GREY_400)))
                getGiftingViewModel().onPageRenderComplete()
            }
        } else {
            getGiftingViewModel().setPageLevelFooters(listOf(buildImageTextSnippet("Done", GREY_400)))
            getGiftingViewModel().onPageRenderComplete()
        }
    }

    private fun getGiftingViewModel() = viewModel
}
