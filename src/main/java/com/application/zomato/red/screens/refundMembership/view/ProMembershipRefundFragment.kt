/*
 * Runs the refund page. It reads an init model from saved state or arguments and gets a
 * ProMembershipRefundViewModel through ProMembershipRefundViewModelFactory, which reads initModel
 * back from this fragment. It then observes the view model's LiveData to fill the list, overlay,
 * bottom button and disclaimer, and only after that calls loadPage. Clicks on the bottom button
 * and the cancel-membership result both go through handleAction. Toolbar data is handed to the
 * RefundFragmentListener host.
 */
package com.application.zomato.red.screens.refundMembership.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.red.screens.cancelmembership.data.RefundAmountData
import com.application.zomato.red.screens.refundMembership.domain.ProMembershipRefundContract
import com.application.zomato.red.screens.refundMembership.domain.ProMembershipRefundViewModel
import com.application.zomato.red.screens.refundMembership.model.ProMembershipRefundInitModel
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class ProMembershipRefundFragment : BaseFragment() {

    /**
     * View references are assigned in onViewCreated and stay null before it.
     */
    var rootLayout: LinearLayout? = null
    var recyclerView: RecyclerView? = null
    var disclaimerText: ZTextView? = null

    /**
     * Set in onAttach; stays null when neither the parent fragment nor the context implements
     * RefundFragmentListener, and toolbar updates are then dropped.
     */
    var listener: RefundFragmentListener? = null
    var initModel: ProMembershipRefundInitModel? = null
    var viewModel: ProMembershipRefundContract? = null

    var button: ZButton? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Built lazily because it casts activity to a non-null FragmentActivity, which throws if the
     * adapter is first read while the fragment is detached; the first read happens in
     * onViewCreated.
     */
    private val lazyAdapter =
        lazy {
            val snippetInteractionProvider = object : SnippetInteractionProvider(
                activity as FragmentActivity,
                "key_interaction_source_pro_membership_cancellation_page",
            ) {}

            // The renderer list comes from the shared factory, so clicks inside snippets are
            // routed through the provider rather than through handleAction.
            val list = SnippetRendererFactory.createSnippetRenderers(snippetInteractionProvider)
            UniversalAdapter(list)
        }

    internal val adapter: UniversalAdapter
        get() = lazyAdapter.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When nested, the parent fragment is the listener host; otherwise the context is.
        val host: Any = parentFragment ?: context
        listener = host as? RefundFragmentListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_pro_membership_refund, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        button = view.findViewById(R.id.button)
        overlay = view.findViewById(R.id.overlay)
        rootLayout = view.findViewById(R.id.root)
        recyclerView = view.findViewById(R.id.rv)
        disclaimerText = view.findViewById(R.id.tv_disclaimer)

        // Saved state takes precedence over arguments, which are used when it lacks the key. A value
        // missing from both, or differently typed, leaves initModel null.
        val model = savedInstanceState?.getSerializable("init_model") ?: arguments?.getSerializable("init_model")

        // A safe cast, so a serializable of another type leaves initModel null instead of
        // throwing.
        initModel = model as? ProMembershipRefundInitModel

        // Must follow the initModel assignment, because the factory reads fragment.initModel when
        // it builds the view model; when the ViewModelStore already holds one, the factory is not
        // called and the stored instance keeps its original model.
        val factory = ProMembershipRefundViewModelFactory(this)
        viewModel = ViewModelProvider(this, factory)[ProMembershipRefundViewModel::class.java]

        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // The fall-down animation is replayed on every list update by scheduleLayoutAnimation
            // below.
            it.layoutAnimation = AnimationUtils.loadLayoutAnimation(it.context, R.anim.layout_animation_fall_down)
            it.adapter = adapter
        }
        recyclerView?.addItemDecoration(SpacingItemDecoration(RefundSpacingProvider(this)))
        recyclerView?.addItemDecoration(GradientDividerDecoration(RefundColorProvider(this)))

        // Observers are bound to viewLifecycleOwner so they detach when the view is destroyed and
        // re-register on the next onViewCreated.
        viewModel?.run {
            toolbarData.observe(viewLifecycleOwner) {
                listener?.onDisclaimerChanged(it)
            }
            rvItemsLD.observe(viewLifecycleOwner) {
                adapter.setItems(it)
                recyclerView?.scheduleLayoutAnimation()
            }
            nitroOverlayLD
                .observe(viewLifecycleOwner) { data: NitroOverlayData? ->
                    overlay?.setItem(data)
                }

            // Each emission replaces the click listener, and the click reads the first button of
            // that emission; a null container clears the button and makes clicks do nothing.
            bottomContainerLD.observe(viewLifecycleOwner) { buttonData ->
                button?.setButtonData(buttonData?.buttons?.firstOrNull())
                setTextDataWithDefaults(disclaimerText, buttonData?.disclaimer)
                button?.setOnClickListener {
                    buttonData?.buttons?.firstOrNull()?.clickAction?.let { action ->
                        handleAction(action)
                    }
                }
            }

            // Fires handleAction with the result's action, so a RefundAmountData here would call
            // cancelMembership again.
            cancelMembershipLD.observe(viewLifecycleOwner) {
                it.actionData?.let { action -> handleAction(action) }
            }
        }

        // Called after all observers are registered.
        viewModel?.loadPage()
    }

    /**
     * A "dismiss_page" action finishes the activity, RefundAmountData asks the view model to
     * cancel the membership, and any other action goes to resolveActionItem; nothing happens while
     * the fragment is detached.
     */
    fun handleAction(action: ActionItemData) {
        activity?.let { activity ->
            when (action.actionType) {
                "dismiss_page" -> {
                    activity.finish()
                }
                else -> {
                    val actionData = action.actionData
                    when (actionData) {
                        is RefundAmountData -> viewModel?.cancelMembership(actionData)
                        else -> {
                            resolveActionItem(activity, action, null)
                        }
                    }
                }
            }
        }
    }

    companion object

    /**
     * Implemented by the parent fragment or the hosting context; it receives the view model's
     * toolbar data.
     */
    interface RefundFragmentListener {
        fun onDisclaimerChanged(disclaimer: ZTextData)
    }
}
