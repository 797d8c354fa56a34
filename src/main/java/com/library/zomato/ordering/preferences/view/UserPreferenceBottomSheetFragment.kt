/*
 * Shows a bottom sheet dialog that lists preference snippets loaded through a view model, and
 * finishes the host activity when the sheet closes. onViewCreated binds the views and builds a
 * repository over a Retrofit service. It then creates the view model through a factory and sets up
 * a grid RecyclerView with a UniversalAdapter. Next it observes LiveData for the header, the list,
 * partial payloads, the overlay, the bottom button and the dismiss signal, and only then asks for
 * the options. The observers are tied to viewLifecycleOwner, so they stop when the view is
 * destroyed.
 */
package com.library.zomato.ordering.preferences.view

import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatcher
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.preferences.data.PreferencesApiService
import com.library.zomato.ordering.preferences.data.UserPreferenceRepoImpl
import com.library.zomato.ordering.preferences.domain.UserPreferenceViewModel
import com.library.zomato.ordering.preferences.domain.UserPreferenceViewModelImpl
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.BaseListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.zdatakit.utils.AppIntentUtils

class UserPreferenceBottomSheetFragment :
    BaseBottomSheetProviderFragment(), BaseListener {
    private lateinit var recyclerView: ZTouchInterceptRecyclerView
    private lateinit var title: ZTextView
    private lateinit var parentOverlay: NitroOverlay<NitroOverlayData>
    /**
     * Null until onViewCreated creates it, so every earlier call goes through a safe call and does
     * nothing.
     */
    internal var viewModel: UserPreferenceViewModel? = null
    /**
     * Assigned in onViewCreated before the RecyclerView gets it; payload updates skip silently
     * while it is null.
     */
    internal var adapter: UniversalAdapter? = null
    private lateinit var cross: ZIconFontTextView
    internal lateinit var bottomButton: ZButton
    internal lateinit var progressBar: ProgressBar

    /**
     * The dialog is closed first, then the dismissal is reported as "outside", and the host
     * activity is finished unless it is already gone, so closing the sheet also closes its screen.
     */
    override fun dismiss() {
        super.dismiss()
        viewModel?.handleDismiss("outside")
        if (!AppIntentUtils.isActivityGone(activity)) {
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, or the no-title flag and
        // theme would not apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetEditTextDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return activity?.let {
            // Wrapping the context in AppTheme makes the layout's attributes resolve against the
            // app theme rather than the dialog's theme.
            val contextThemeWrapper: Context = ContextThemeWrapper(context, R.style.AppTheme);
            val localInflater: LayoutInflater = inflater.cloneInContext(contextThemeWrapper);

            val view = localInflater.inflate(
                R.layout.fragment_user_preference,
                container,
                false
            )
            BottomSheetUtils.setupBottomSheetWithDefaults(dialog, view)
            return@let view
        } ?: kotlin.run {
            // With no activity attached, no view is returned, and onViewCreated does not run.
            return null
        }
    }


    /**
     * Runs for any dialog close, such as a swipe down or an outside tap, and mirrors dismiss():
     * report "outside", then finish the host activity if it is still alive.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel?.handleDismiss("outside")
        if (!AppIntentUtils.isActivityGone(activity)) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomButton = view.findViewById(R.id.bottomButton)
        cross = view.findViewById(R.id.cross)
        parentOverlay = view.findViewById(R.id.parent_overlay)
        progressBar = view.findViewById(R.id.progressBar)
        recyclerView = view.findViewById(R.id.recyclerView)
        title = view.findViewById(R.id.title)
        val repoImpl = (UserPreferenceRepoImpl(RetrofitHelper.createRetrofitService(
            PreferencesApiService::class.java,
            "Zomato")
        ))
        // The interaction provider is built on the attached activity, so this must run while the
        // fragment is attached.
        val impl = UserPreferenceViewModelImpl.ViewModelFactory(
            repoImpl, object : SnippetInteractionProvider(
                activity!!,
                "key_interaction_source_home"
            ) {}
        )
        // The provider is scoped to this fragment, so a recreated view reuses the same view model
        // and its data.
        viewModel = ViewModelProvider(this, impl).get(UserPreferenceViewModelImpl::class.java)
        adapter = UniversalAdapter(SnippetRendererFactory.createSnippetRenderers(viewModel!!))
        // UserPreferenceItemProvider gets this fragment and supplies the span lookup for each grid
        // item.
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(requireContext(), itemLookup = UserPreferenceItemProvider(this))
        recyclerView.addItemDecoration(SpacingItemDecoration(HomeSpacingConfigV2(adapter = adapter!!)))
        recyclerView.adapter = adapter
        bottomButton.setOnClickListener(ClickDispatcher(this, 21))
        cross.setOnClickListener { dismiss() }
        viewModel?.dismissSheet?.observe(viewLifecycleOwner) {
            dismiss()
        }
        viewModel?.overlayLD?.observe(viewLifecycleOwner) {
            // Null overlay values are ignored, so the overlay keeps its last state.
            if(it != null)
                parentOverlay.setItem(it)
        }
        viewModel?.headerDataLD?.observe(viewLifecycleOwner) {
            it?: return@observe
            title.bindTextDataWithDefaults(ZTextData.Companion.create(
                35,
                it.title,
                colorRes = R.color.sushi_black))
        }
        viewModel?.preferenceSnippetDataLD?.observe(viewLifecycleOwner) { list ->
            adapter?.replaceItems(list)
            recyclerView.runAfterLayout {
                // Once the items are laid out, let the sheet open to its full height
                val rootView = this@UserPreferenceBottomSheetFragment.view
                // runAfterLayout waits for the new items to be laid out, and post defers the
                // expansion again so the sheet measures its full content height.
                rootView?.post {
                    (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        // Payload changes update single rows in place without replacing the whole list.
        viewModel?.payloadsLD?.observe(viewLifecycleOwner) { changes ->
            adapter?.let { DineUtils.applyRvPayloads(it, changes) }
        }
        viewModel?.bottomButtonLD?.observe(viewLifecycleOwner) {
            it?: return@observe
            bottomButton.setButtonData(it.buttonData, R.dimen.dimen_0)
            bottomButton.isEnabled = it.isEnabled
            // While loading, the button text is blanked so only the spinner shows; the text comes
            // back only when a later emission calls setButtonData.
            if(it.showLoader) {
                progressBar.visibility = View.VISIBLE
                bottomButton.text = ""
            }
            else {
                progressBar.visibility = View.GONE
            }

        }
        // Called last, after all observers are attached.
        viewModel?.fetchPreferenceOptions()
    }

    /**
     * The back event reports "back_button", and the dismiss() that follows also reports "outside"
     * and finishes the activity.
     */
    override fun onEvent() {
        viewModel?.handleDismiss("back_button")
        dismiss()
    }

    companion object
}
