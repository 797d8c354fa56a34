/*
 * Runs the card upgrade page: a top section with a title, images and a card snippet, a hidden
 * bottom sheet holding a grid of snippets, and a footer with text and a submit button.
 * onCreateView binds the views and sets up the sheet, grid layout, adapter and spacing.
 * onViewCreated then registers every LiveData observer and only after that asks the view model to
 * load the page. The page reply fills the footer and button and hands the button data back to the
 * view model, while the submit reply either logs a verification event or runs next actions. Work
 * that needs the activity is skipped once the fragment is detached or its activity is finishing or
 * destroyed.
 */
package com.zomato.library.editiontsp.upgrade

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetActionHandler
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.library.editiontsp.misc.models.EditionPhoneVerificationModel
import com.zomato.library.editiontsp.misc.views.EditionCardSnippetType2View
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class EditionCardUpgradeFragment : BaseFragment() {

    /**
     * The sheet layout whose BottomSheetBehavior is built in onCreateView; null until then.
     */
    private var bottomSheet: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Public, unlike most of the view fields, so code outside this class can reach it.
     */
    var footerContainer: LinearLayout? = null
    private var footerText: ZTextView? = null
    private var submitButton: ZButton? = null
    var bottomView: View? = null
    /**
     * Null until onCreateView finds the sheet, and stays null if the layout has no sheet.
     */
    var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private var overlay: NitroOverlay<NitroOverlayData>? = null
    var topSectionLayout: LinearLayout? = null
    private var backgroundImage: ImageView? = null
    private var titleText: ZTextView? = null
    private var titleImage: ImageView? = null
    var snippetView: EditionCardSnippetType2View? = null

    /**
     * Built on first access; later calls return the same instance.
     */
    val viewModel: EditionCardUpgradeViewModel by lazy {
        val factory = EditionCardUpgradeViewModel.Companion.Factory(
            EditionCardUpgradeRepository(
                RetrofitHelper.createEditionTspService(),
                // The page url comes with the opener's extras, else the router's card upgrade page.
                arguments?.getString("url") ?: com.zomato.edition.EditionIntentRouter.cardUpgradePageUrl
            )
        )
        // The provider hands back the instance already held for this fragment if there is one, so
        // the factory and repository are only used when none exists.
        ViewModelProvider(this, factory)[EditionCardUpgradeViewModel::class.java]
    }

    // Built on first use in onCreateView, after onAttach, so the handler gets the activity.
    val adapter by lazy { UniversalAdapter(
        EditionSnippetInteractionDelegate(
            EditionSnippetActionHandler(activity, UniversalAdapterProvider(this))
        ).createAllRenderers()
    ) }

    companion object

    /**
     * Resolves the activity only while the fragment is added, so a late reply after detach or
     * during finish is dropped instead of shown.
     */
    fun showToast(message: String) {
        val safeActivity = (if (isAdded) this else null)?.activity
        if (safeActivity != null && !safeActivity.isFinishing && !safeActivity.isDestroyed) {
            Toast.makeText(safeActivity, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        val v = inflater.inflate(R.layout.fragment_edition_card_upgrade, container, false)
        if (v is FrameLayout) {
            (v as FrameLayout)
        }

        overlay = v
            .findViewById(R.id.overlay_edition_card_upgrade)

        topSectionLayout = v.findViewById(R.id.ll_edition_card_upgrade_top_section)
        titleText = v.findViewById(R.id.tv_edition_card_upgrade_title)
        titleImage = v.findViewById(R.id.iv_edition_card_upgrade_title)
        backgroundImage = v.findViewById(R.id.iv_edition_card_upgrade_background)
        snippetView = v.findViewById(R.id.card_snippet_upgrade)

        bottomSheet = v.findViewById(R.id.ll_edition_card_upgrade_bottom_sheet)

        recyclerView = v.findViewById(R.id.rv_edition_card_upgrade)
        footerContainer = v.findViewById(R.id.ll_footer_container)
        footerText = v.findViewById(R.id.tv_edition_card_upgrade_footer)
        submitButton = v.findViewById(R.id.btn_submit)
        bottomView = v.findViewById(R.id.view_bottom)

        // setBottomRoundOutline is still called on the nullable sheet, while the behavior is only
        // created when the sheet exists.
        bottomSheet?.let { bottomSheetBehavior = BottomSheetBehavior.from(it) }
        bottomSheet.setBottomRoundOutline(
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra).toFloat()
        )
        // Hideable is set first because BottomSheetBehavior does not accept STATE_HIDDEN on a
        // sheet that cannot hide, so the sheet starts hidden.
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        // requireActivity throws if the fragment is not attached; the item provider gets this
        // fragment to work out each item's layout in the grid.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            context = requireActivity(),
            itemLookup = EditionCardItemProvider(this)
        )
        // First access to the lazy adapter, which creates it and its renderers here.
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                EditionCardSpacingProvider(this)
            )
        )

        // The click only forwards to the view model, which handles the submit.
        submitButton?.setOnClickListener { viewModel.onSubmitButtonClicked() }

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every overlay state, loading or error alike, is drawn full size over the page.
        viewModel.overlayLD.observe(viewLifecycleOwner) {
            EditionTSPHelper.showOverlayFullSize(overlay, it)
        }

        viewModel.showToastLD.observe(viewLifecycleOwner) {
            if (it != null) {
                showToast(it)
            }
        }

        // Each list emission replaces the whole list: clear first, then append what modifyCuration
        // makes of it, so repeated emissions never stack items; null is ignored.
        viewModel.pageListLD.observe(viewLifecycleOwner) { it ->
            it ?: return@observe
            adapter.clearItems()
            val items = viewModel.modifyCuration(it)
            adapter.appendAll(items)
        }

        // Null emissions are skipped, and nothing is bound once the activity is finishing or
        // destroyed.
        viewModel.topSectionLD.observe(viewLifecycleOwner) { topSection ->
            topSection ?: return@observe
            val safeActivity = (if (isAdded) this else null)?.activity
            if (safeActivity != null && !safeActivity.isFinishing && !safeActivity.isDestroyed) {
                titleText?.bindTextDataWithDefaults(
                    ZTextData.Companion.create(
                        23,
                        topSection.title,
                        color = R.color.sushi_grey_300
                    )
                )

                titleImage?.loadImageAndToggleVisibility(topSection.topImageData, null)
                backgroundImage?.loadImageAndToggleVisibility(topSection.bgImage, null)

                // With no card display model the snippet is hidden, yet setData still receives the
                // null model below.
                snippetView?.visibility = when {
                    (topSection.cardDisplayModel == null) -> {
                        View.GONE
                    }

                    else -> {
                        View.VISIBLE
                    }
                }

                snippetView?.setData(topSection.cardDisplayModel)
                // A new interaction object is set on every emission, each pointing back at this
                // fragment.
                snippetView?.interaction = EditionCardSnippetInteraction(this)
            }
        }

        // Only an EditionCardUpgradeResponse carries button and footer data; any other data type
        // gives null to both.
        viewModel.pageGetResponseLD.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            val data = response.data

            submitButton?.setButtonData(
                (data as? EditionCardUpgradeResponse)?.submitButtonData,
                R.dimen.dimen_0
            )

            // Kept on the view model as well as shown on the button.
            viewModel.submitButtonData = (data as? EditionCardUpgradeResponse)?.submitButtonData

            val submitFooterData = when (data) {
                is EditionCardUpgradeResponse -> {
                    data.submitFooterData
                }

                else -> {
                    null
                }
            }

            // Markdown is used only when isMarkdown equals 1; a missing version falls back to 1.
            footerText?.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(
                    23,
                    submitFooterData
                ),
                isMarkdown = submitFooterData?.isMarkdown == 1,
                markDownVersion = submitFooterData?.markDownVersion ?: 1
            )

            // Links become tappable only for markdown text; otherwise the movement method is
            // cleared to null.
            footerText?.movementMethod = when {
                (submitFooterData?.isMarkdown == 1) -> {
                    LinkMovementMethod.getInstance()
                }

                else -> {
                    null
                }
            }
        }

        // An OTP model takes precedence: its branch logs a verification event and runs no next
        // action.
        viewModel.postCardUpgradeResponseLD.observe(viewLifecycleOwner) { response ->
            response ?: return@observe

            val safeActivity = (if (isAdded) this else null)?.activity
            if (safeActivity != null && !safeActivity.isFinishing && !safeActivity.isDestroyed) {
                val otpModel = response.otpModel
                when {
                    (otpModel != null) -> {
                        val otpActivity = (if (isAdded) this else null)?.activity
                        if (otpActivity != null && !otpActivity.isFinishing && !otpActivity.isDestroyed) {
                            val verificationModel = EditionPhoneVerificationModel.toPhoneVerificationModel(otpModel)
                            if (verificationModel != null && !otpActivity.isFinishing && !otpActivity.isDestroyed) {
                                // Nothing is sent when no verification listener is set; a missing
                                // request or country id becomes 0, a country id that is not a
                                // number also becomes 0, and a missing ISD code becomes an empty
                                // string.
                                EditionDialogHelper.verificationListener?.sendAnalyticsEvent(
                                    otpActivity,
                                    1941,
                                    "",
                                    verificationModel.requestID ?: 0,
                                    verificationModel.countryID?.toIntOrNull() ?: 0,
                                    verificationModel.countryISDCode ?: "",
                                    10,
                                    null,
                                    verificationModel.titleData?.text,
                                    verificationModel.pageTitle?.text,
                                    null
                                )
                            }
                        }
                    }

                    else -> {
                        if (!safeActivity.isFinishing && !safeActivity.isDestroyed) {
                            val nextActionList = response.multiNextAction
                            val nextAction = response.nextAction
                            // A non-null action list wins over the single action even when it is
                            // empty: a reply with an empty list and a nextAction runs nothing.
                            if (nextActionList != null) {
                                for (action in nextActionList) {
                                    // Actions run one after another in list order on the same
                                    // activity.
                                    EditionTSPHelper.handleEditionAction(safeActivity, action)
                                }
                            } else if (nextAction != null) {
                                EditionTSPHelper.handleEditionAction(safeActivity, nextAction)
                            }
                        }
                    }
                }
            }
        }

        // Called last so that every observer is registered before the first data arrives; it runs
        // again whenever the view is recreated.
        viewModel.getPageDetails()
    }
}
