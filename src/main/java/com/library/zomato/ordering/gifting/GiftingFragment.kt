/*
 * Runs the gifting screen: it binds the toolbar, billboard, shimmer, overlay and a snippet list,
 * then redraws them from the view model's LiveData streams. Every snippet click goes through
 * handleClickAction, which may start a location search (request 111) or the order-for-someone flow
 * (request 301). onActivityResult keeps the picked address in addressResultModel and writes a
 * returned contact id back into the fragment arguments. completeGifting publishes the gifting
 * params through AppContextualParamsHelper, applies the picked address or posts refresh events,
 * and then finishes the host activity. Views and viewModel exist only after onViewCreated has run.
 */
package com.library.zomato.ordering.gifting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.instructions.utils.InstructionsSpacingConfigurationProvider
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.library.zomato.ordering.utils.AppCommunicator
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.OrderEvents
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.fragments.ZomatoFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.isNumeric
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

class GiftingFragment : ZomatoFragment() {

    /**
     * Stays null until onViewCreated builds it, so safe calls on it before then do nothing.
     */
    internal var viewModel: GiftingPageView? = null
    internal var adapter: UniversalAdapter? = null
    /**
     * Holds the last address returned by the location search; completeGifting reads it only when
     * the gifting address differs from the current location.
     */
    private var addressResultModel: AddressResultModel? = null
    private lateinit var shimmerView: ShimmerView
    /**
     * The lateinit views are bound in onViewCreated; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var parentOverlay: NitroOverlay<NitroOverlayData>
    private var zToolbar: ZToolBar? = null
    internal lateinit var billboardImage: AppCompatImageView
    internal lateinit var billBoardLayout: LinearLayout
    internal lateinit var billBoardContainer: FrameLayout
    internal lateinit var bottomButton: ZButton

    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView

    /**
     * Pass null to leave gifting. isAddressChanged(null) is false, so the helper params are
     * cleared, no location is set and the refresh events are posted.
     */
    internal fun completeGifting(giftingParams: GiftingContextualParamsData?) {
        if (isAddressChanged(giftingParams)) {
            giftingParams?.hasAddressChanged = true
        }
        // Stores the same object that the later hasAddressChanged reset mutates, so the reset is
        // also seen through AppContextualParamsHelper.
        AppContextualParamsHelper.giftingParams = giftingParams
        var locationSet = false
        addressResultModel?.zomatoLocation?.let {
            // The picked location is applied only when the gifting address differs from the
            // current one. For example, params addressId "42" against a current addressId of 7
            // applies it, while 42 against 42 does not.
            val zomatoLocation: ZomatoLocation? = if (isAddressChanged(giftingParams)) it else null
            if (zomatoLocation != null) {
                LocationController.getInstance()
                    .setUserLocation(zomatoLocation, LocationSearchSource.GIFTING.source)
                locationSet = true
            }
        }
        // When no location was set, two events with null payloads are posted instead, so listeners
        // still hear that gifting finished.
        if (!locationSet) {
            EventBus.post(EventMessage(AppCommunicator, null))
            EventBus.post(EventMessage(OrderEvents, null))
        }
        // Clears the flag after the location or events have gone out, so a later pass starts
        // without a stale true.
        giftingParams?.hasAddressChanged = null
        // Finishing the host activity ends the flow; every exit path (back icon, remove_gift,
        // completion) comes through here.
        activity?.finish()
    }

    /**
     * Known action types are handled inline. Anything else falls through to an alert dialog or the
     * shared action resolver.
     */
    internal fun handleClickAction(actionItemData: ActionItemData?) {
        var isHandled = true
        when (actionItemData?.actionType) {
            "change_app_location" -> {
                val locationConfig = viewModel?.getLocationSearchConfig()
                // Skips starting a new screen while the activity is finishing or destroyed. The
                // same guard appears in the other branches.
                activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
                    if (locationConfig != null) {
                        // 111: location search request
                        LocationController.getInstance()
                            .startForResult(it, locationConfig, 111)
                    }
                }
            }
            "order_for_someone_else" -> {
                // Passes the contact id saved in the arguments, which onActivityResult updates, so
                // reopening the sheet sends the most recently returned id.
                activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
                    // 301: order for someone else request
                    it.startActivityForResult(
                        OrderForSomeOneActivity.createIntent(
                            it,
                            null,
                            0,
                            OrderForSomeOneActivity.Source.O2_GIFT.toString(),
                            OrderForSomeOneActivity.PresentationStyle.BOTTOMSHEET.style,
                            arguments?.getString("contact_id"),
                            actionItemData
                        ),
                        301
                    )
                }
            }
            "remove_gift" -> {
                // Removing the gift finishes with null params, which clears
                // AppContextualParamsHelper.giftingParams.
                completeGifting(null)
            }
            else -> isHandled = false
        }
        // An AlertData payload opens a dialog whose first callback feeds a click action back into
        // this method, so nested actions resolve recursively. Any other payload goes to
        // resolveActionItemIfPresent, including a null action.
        if (!isHandled) {
            (actionItemData?.actionData as? AlertData)?.let {
                AlertDialogHelper.showAlertDialog(
                    it,
                    context,
                    {
                        handleClickAction(it?.clickAction)
                    },
                    {}
                )
            } ?: run {
                resolveActionItemIfPresent(actionItemData, activity, null, null)
            }
        }
    }

    /**
     * Shows nothing when the message is null or the activity is gone.
     */
    internal fun showToast(message: String?) {
        activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            message?.let {
                Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returning false tells ZomatoFragment that this screen does not support reloading.
     */
    override fun canReload(): Boolean {
        return false
    }

    /**
     * resultCode is not checked, so any result that carries the expected extra is accepted for
     * request 111 or 301.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 111 && data?.hasExtra("extra_user_address") == true) {
            val resultModel = data.getSerializableExtra("extra_user_address")
            (resultModel as? AddressResultModel)?.let {
                addressResultModel = it
            }
            // The picked address id is surfaced through the view model, which presumably emits it
            // as an error message or toast.
            addressResultModel?.zomatoLocation?.addressId?.toString()?.let {
                viewModel?.showToast(it)
            }
        } else if (requestCode == 301 && data != null) {
            data.let { intent: Intent ->
                val message = intent.extras?.getString("contact_id")
                message?.let {
                    // If the fragment has no arguments bundle, the contact id is not persisted,
                    // but it is still forwarded to the view model.
                    arguments?.apply {
                        putString("contact_id", it)
                    }
                }
                viewModel?.showMessage(message)
            }
        } else {
            // Only request codes this fragment does not handle reach the superclass.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.gifting_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        billboardImage = view.findViewById(R.id.billboard_image)
        billBoardLayout = view.findViewById(R.id.billBoardLayout)
        billBoardContainer = view.findViewById(R.id.bill_board_container)
        recyclerView = view.findViewById(R.id.recycler_view)
        bottomButton = view.findViewById(R.id.bottom_button)
        shimmerView = view.findViewById(R.id.shimmerView)
        parentOverlay = view.findViewById(R.id.parent_overlay)
        // Both constructor inputs come from the arguments. A gifting_params value of any other
        // type becomes null.
        val factory = GiftFSEViewModelImpl.Factory(
            arguments?.getSerializable("gifting_params") as? GiftingContextualParamsData,
            arguments?.getString("res_id")
        )
        // Scoped to this fragment, so the view model and its LiveData survive configuration
        // changes; it is stored through the GiftingPageView type.
        viewModel = ViewModelProvider(this, factory).get(GiftFSEViewModelImpl::class.java)
        activity?.apply {
            StatusBarUtils.clearLightStatusBar(this)
        }

        // The toolbar is added to the layout's Toolbar container before it is configured; the back
        // icon exits gifting through completeGifting(null).
        zToolbar = ZToolBar(requireContext(), ZToolBar.ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION).also {
            toolbar.addView(it)
        }?.apply {
            setLeftIconType(0)
            setOnLeftIconClickListener {
                completeGifting(null)
            }
            setLeftIconVisible(true)
            setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback)
            setCustomToolbarColor(ResourceHelper.getColor(R.color.color_transparent))
            setToolbarIconsColor(ResourceHelper.getColor(R.color.sushi_white))
        }

        zToolbar?.rightIcon1?.visibility = View.VISIBLE
        zToolbar?.leftIcon1?.visibility = View.VISIBLE

        // Each snippet callback only extracts the relevant clickAction and hands it to
        // handleClickAction, so action routing lives in one place.
        adapter = UniversalAdapter(SnippetRendererFactory.createSnippetRenderers(
            object : SnippetInteractionProvider(
                requireActivity(),
                "key_interaction_source_generic_bottomsheet") {
                override fun onCrystalSnippet1Clicked(item: CrystalSnippetDataType1) {
                    handleClickAction(item.clickAction)
                }

                override fun onLeftImageClicked(item: CrystalSnippetDataType1) {
                    handleClickAction(item.leftImage?.clickAction)
                }

                override fun onRightActionClicked(sectionHeaderData: SectionHeaderVR.Data?) {
                    handleClickAction(
                        sectionHeaderData?.data?.rightImage?.clickAction
                    )
                }

                override fun onRightButtonClicked(item: CrystalSnippetDataType1) {
                    handleClickAction(item.rightButton?.clickAction)
                }

                override fun onBottomButtonClicked(item: CrystalSnippetDataType1) {
                    handleClickAction(item.bottomButton?.clickAction)
                }

                override fun onBottomButtonClicked(sectionHeaderData: SectionHeaderVR.Data) {
                    handleClickAction(
                        sectionHeaderData?.data?.bottomButton?.clickAction
                    )
                }
            }, listOf(SeparatorRenderer2())))
        recyclerView.apply {
            // GiftingRvDataProvider gets the fragment itself as the span lookup, so it can read
            // the fragment's adapter when sizing items.
            layoutManager = SpanLayoutConfigGridLayoutManager(
                requireContext(),
                itemLookup = GiftingRvDataProvider(this@GiftingFragment)
            ).apply {
                // Lets the layout manager recycle its children when the RecyclerView is detached,
                // so view holders can be reused.
                recycleChildrenOnDetach = true
            }
            // The spacing decoration needs the adapter, which was assigned just above.
            this@GiftingFragment.adapter?.let {
                addItemDecoration(SpacingItemDecoration(InstructionsSpacingConfigurationProvider(
                                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base), it,
                                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_alone))))
            }
            setAdapter(this@GiftingFragment.adapter)
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // never touch stale views; each emission replaces the whole list.
        viewModel?.getItemsLiveData()?.observe(viewLifecycleOwner, Observer {
            adapter?.replaceItems(it)
        })

        viewModel?.getShowShimmerLiveData()?.observe(viewLifecycleOwner, Observer {
            shimmerView.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel?.getOverlayLiveData()?.observe(viewLifecycleOwner, Observer {
            it?.let {
                parentOverlay.setItem(it)
            }
        })

        viewModel?.getPageLiveData()?.observe(viewLifecycleOwner, Observer {
            it?.let {
                // A null or false gifting_enabled hides both the billboard and the left toolbar
                // icon.
                if (it.gifting_enabled == true) {
                    zToolbar?.leftIcon1?.visibility = View.VISIBLE
                    billBoardContainer.visibility = View.VISIBLE
                } else {
                    billBoardContainer.visibility = View.GONE
                    zToolbar?.leftIcon1?.visibility = View.GONE
                }
            }
        })

        viewModel?.getErrorMessageLiveData()?.observe(viewLifecycleOwner, Observer {
            showToast(it)
        })

        // The event's Boolean payload is ignored; every delivery shows the generic failure text.
        viewModel?.getShowFailureToast()?.observe(viewLifecycleOwner, LiveDataEventObserver<Boolean> {
            showToast(context?.getString(R.string.something_went_wrong_generic))
        })

        // Called after all observers are registered, so the overlay update reaches parentOverlay.
        viewModel?.hideOverlay()
    }

    companion object {
        /**
         * Returns true only when addressId is numeric and either there is no current location or
         * its addressId differs. For example, "42" with no location gives true, "42" against 42
         * gives false, and a null or non-numeric id gives false.
         */
        fun isAddressChanged(giftingParamsData: GiftingContextualParamsData?): Boolean {
            if (giftingParamsData?.addressId != null && giftingParamsData.addressId.isNumeric()
            ) {
                val location = LocationController.getLocation()
                return !(location != null &&
                        (giftingParamsData.addressId.toInt() == location.addressId))
            }
            return false
        }
    }
}
