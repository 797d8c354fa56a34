/*
 * Shows the redeem form as a bottom sheet. A view model, built with a repository for the "url"
 * argument, exposes live data for the rows, overlay, button, footer text, validation result,
 * alert, success flag and toast text. onViewCreated subscribes one handler to each and then
 * fetches the page. Most handlers check that the fragment is added and its activity is not
 * finishing or destroyed before they touch views. The views bound in onCreateView must exist
 * before those observers fire. The adapter and recycler view are public because the focus lambda
 * reads them.
 */
package com.zomato.library.editiontsp.redeem

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.chatsdk.activities.MultiTargetClickListener
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.library.zomato.ordering.utils.AppUtils
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.edition.poller.ActivityEventObserver
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.helpers.EditionPageType
import com.zomato.library.editiontsp.misc.models.EditionAlertDialogData
import com.zomato.library.editiontsp.misc.models.EditionFormValidationModel
import com.zomato.library.editiontsp.misc.views.ObserverDispatcher
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.EditionRefreshPagesModel
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.misc.helpers.RadioGroupResetter
import com.zomato.library.editiontsp.misc.helpers.RadioGroupResetterImpl
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.viewrenderers.CheckBox2Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionSpaceRenderer
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.CheckBoxViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.InputType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetConfigSeparatorViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer

class EditionRedeemBottomSheet :
    BaseBottomSheetProviderFragment(),
    RadioGroupResetter by RadioGroupResetterImpl() {

    companion object

    /**
     * Created on first access, which is the run block in onViewCreated. ViewModelProvider keeps
     * one instance per fragment, so the factory and repository are built only once for that
     * instance.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            EditionRedeemSheetViewModel.Factory.RepositoryViewModelFactory(
                RedeemRepository(
                    RetrofitHelper.createEditionTspService(),
                    // The page url comes with the opener's extras, as on the rewards page.
                    arguments?.getString("url")
                )
            )
        ).get(EditionRedeemSheetViewModel::class.java)
    }

    /**
     * Five renderers cover the row kinds the page can send: text, checkbox, input, space and
     * separator.
     */
    val adapter by lazy {
        EditionRedeemSheetAdapter(
            listOf(
                ZTextViewItemRenderer(),
                CheckBox2Renderer(object : CheckBoxViewHolder.CheckBoxListener {
                    override fun onCheckChanged(
                        position: Int,
                        key: String,
                        isChecked: Boolean
                    ) {
                        //Empty list listener.
                    }
                }),
                InputType2ViewRenderer(),
                EditionSpaceRenderer(),
                SnippetConfigSeparatorViewRenderer()
            )
        )
    }

    /**
     * Set only when the host activity implements EditionToolbarView; otherwise it stays null.
     */
    private var callback: EditionToolbarView? = null
    private var closeIconView: ZIconFontTextView? = null
    var recyclerView: RecyclerView? = null
    private var redeemButton: ZButton? = null
    var footerText: ZTextView? = null
    private var pendingToast: Toast? = null
    private var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * The host is checked here because this is the first point where the fragment has a context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EditionToolbarView) {
            callback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the floating bottom-sheet
        // theme applies to its window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogWindowFloatingTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Wraps the activity in AppTheme, so the sheet's views inflate with that theme whatever
        // the dialog's own style is.
        val mContext = ContextThemeWrapper(activity, R.style.AppTheme)
        val view = View.inflate(mContext, R.layout.sheet_edition_redeem, container)
        // The dialog exists once onCreateView runs, so its window can be set up here; with no
        // dialog this block is skipped.
        dialog?.window?.apply {
            // ADJUST_RESIZE shrinks the window when the keyboard opens, so the focused input stays
            // visible above it.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            with(attributes) {
                dimAmount = 0.7f
                windowAnimations = R.style.DialogAnimationCart
                // Writing the edited params back through the setter makes the window apply the dim
                // and animation changes.
                this@apply.attributes = this
            }
        }

        closeIconView = view.findViewById(R.id.iftv_edition_redeem_sheet)
        recyclerView = view.findViewById(R.id.rv_edition_redeem_sheet)
        redeemButton = view.findViewById(R.id.btn_edition_redeem)
        overlay = view.findViewById(R.id.overlay_edition_redeem_sheet)
        footerText = view.findViewById(R.id.tv_edition_redeem_footer)

        recyclerView?.layoutManager = LinearLayoutManager(activity)
        // Row spacing comes from BottomSheetSpacingProvider, which is built on this sheet.
        recyclerView?.addItemDecoration(SpacingItemDecoration(BottomSheetSpacingProvider(this)))
        recyclerView?.adapter = adapter

        redeemButton?.setOnClickListener(MultiTargetClickListener(this, 10))
        closeIconView?.setOnClickListener(SnippetClickListener(this, 10))
        return view
    }

    // The overlay is only updated while the fragment is attached and its activity is alive.
    fun showOverlay(data: NitroOverlayData?) {
        val fragment = if (isAdded) this else null
        fragment?.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            EditionTSPHelper.setOverlayData(overlay, data, 1)
        }
    }

    /** The sheet is only updated while it is added and its activity is alive. */
    private fun isActivityActive(): Boolean {
        val safeActivity = if (isAdded) activity else null
        return safeActivity != null && !safeActivity.isFinishing && !safeActivity.isDestroyed
    }

    /** Replaces the rows, then focuses the first input and expands the sheet. */
    fun setDataToList(list: List<UniversalRvData>?) {
        // A null list leaves the current rows as they are.
        list ?: return
        if (!isActivityActive()) return
        // Clearing first means a new emission replaces the rows instead of adding to them.
        adapter.clearItems()
        adapter.appendAll(list)
        // Waiting for layout means view holders exist for the new rows before the lambda looks up
        // the first input's holder; called right away, the lookup could find no holder.
        recyclerView?.let { rv -> rv.runAfterLayout { EditionRedeemBottomSheetSetDataToListLambda(this).invoke(rv) } }
    }

    /**
     * Despite its name, this fills the redeem button with the button data and a zero dimen.
     */
    fun setHeader(data: ButtonData?) {
        if (!isActivityActive()) return
        redeemButton?.setButtonData(data, R.dimen.dimen_0)
    }

    /** The footer text, markdown or plain (ObserverDispatcher kind 1). */
    fun showRewardsList(textData: TextData?) {
        ObserverDispatcher<TextData?>(this, 1).onChanged(textData)
    }

    /** Scrolls to the first invalid row and shows its error (ActivityEventObserver kind 3). */
    fun handleRedeemActionStatus(model: EditionFormValidationModel?) {
        ActivityEventObserver(this, 3).onChanged(model)
    }

    /**
     * A null alert, or a detached or dying activity, drops the alert without showing it.
     */
    fun showAlertDialog(data: EditionAlertDialogData?) {
        data ?: return
        val safeActivity = (if (isAdded) activity else null) ?: return
        if (safeActivity.isFinishing || safeActivity.isDestroyed) return
        val okayAction = EditionRedeemBottomSheetShowAlertDialogLambda(safeActivity)
        // Nothing is shown when no verification listener is set. The tapped button, if it is
        // ButtonData, goes to the okay action, which runs its click action.
        EditionDialogHelper.verificationListener?.showAlertDialog(safeActivity, data) { okayAction(it as? ButtonData) }
    }

    /**
     * After a successful redeem the page is reloaded, the communicator is reset, the rewards
     * refresh event is posted and the flow is finished, as on the full-screen redeem page.
     */
    fun showToastMessage(isSuccess: Boolean?) {
        // Null and false are both ignored; only true continues.
        if (isSuccess != true) return
        // Fetching the page again reloads the sheet's rows through the same observers.
        viewModel.repository.fetchRedeemPage()
        // The event key is AppUtils only when a listener exists, after that listener is reset.
        // With no listener there is no reset, no refresh event and no finishFlow call.
        val refreshEventKey = EditionDialogHelper.verificationListener?.let {
            it.reset()
            AppUtils
        }
        refreshEventKey?.let {
            // The refresh model names the rewards page type, so the rewards page learns to reload
            // after a redeem.
            EventBus.post(EventMessage(it, EditionRefreshPagesModel(EditionPageType.REWARDS.value, null)))
        }
        EditionDialogHelper.verificationListener?.finishFlow()
    }

    /** Toasts text; only the latest toast is held, so onDetach can cancel it. */
    fun setupButton(text: String?) {
        // Null text shows nothing, and neither does an inactive activity.
        text ?: return
        if (!isActivityActive()) return
        pendingToast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
        pendingToast?.show()
    }

    /**
     * Cancelling here keeps a queued toast from appearing after the sheet has left its activity.
     */
    override fun onDetach() {
        super.onDetach()
        pendingToast?.cancel()
        pendingToast = null
    }

    /**
     * Observing with viewLifecycleOwner stops delivery when the sheet's view is destroyed and
     * resubscribes when it is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            redeemPageData.observe(viewLifecycleOwner, Observer(::setDataToList))
            overlayData.observe(viewLifecycleOwner, Observer(::showOverlay))
            headerData.observe(viewLifecycleOwner, Observer(::setHeader))
            rewardsData.observe(viewLifecycleOwner, Observer(::showRewardsList))
            postData.observe(viewLifecycleOwner, Observer(::handleRedeemActionStatus))
            alertData.observe(viewLifecycleOwner, Observer(::showAlertDialog))
            toastData.observe(viewLifecycleOwner, Observer(::showToastMessage))
            // The post response goes to the same overlay handler as overlayData, so both streams
            // drive one overlay.
            postResponseData.observe(viewLifecycleOwner, Observer(::showOverlay))
            buttonData.observe(viewLifecycleOwner, Observer(::setupButton))
            // The fetch comes last, so every observer is registered before results arrive.
            repository.fetchRedeemPage()
        }
    }

}
