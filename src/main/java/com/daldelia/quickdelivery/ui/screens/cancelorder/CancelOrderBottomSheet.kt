/*
 * Shows a bottom sheet that asks why the user wants to cancel an order, sends the cancellation,
 * and closes once a response arrives. initViews builds the list from a fixed header plus reasons
 * parsed from a remote-config JSON string, and sizes the sheet from the screen height. The chosen
 * reason is read as reasonId from the activity-scoped CancelOrderViewModel. The cancel button
 * calls cancelOrder, which launches the API call on the view model's scope and posts the result to
 * responseLiveData. The observer registered in initViews tracks the outcome and dismisses the
 * sheet.
 */
package com.daldelia.quickdelivery.ui.screens.cancelorder

import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.location.LocationHelpers
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageDataProvider
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.base.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrder.CancelOrderSnippetProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrder.ImageTextSnippetDataTypeCancelOrder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ActionEvent
import com.daldelia.blinkitanalytics.events.core.ClickTrackEvent
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.base.tracking.AnalyticsDefaultValue
import com.daldelia.quickdelivery.common.CancelOrderResponseListType
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper
import com.daldelia.quickdelivery.databinding.QdCancelOrderBottomsheetBinding
import com.daldelia.quickdelivery.ui.widgets.PagedItems
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type10Renderer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.lang.reflect.Type

/**
 * orderId is read only when the cancel button is clicked, so changing it before then changes which
 * order is cancelled.
 */
class CancelOrderBottomSheet(@JvmField var orderId: String) :
    ViewBindingBottomSheetFragment<QdCancelOrderBottomsheetBinding>(),
    PageDataProvider {
    /**
     * Stays null until initViews runs.
     */
    var adapter: UniversalAdapter? = null

    /**
     * Scoped to the activity, so this instance is shared with anything else using the same
     * activity store and outlives the sheet. It is lazy, and requireActivity throws if the first
     * access happens before the fragment is attached.
     */
    private val viewModel: CancelOrderViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(CancelOrderViewModel::class.java, LocationHelpers())
        )[CancelOrderViewModel::class.java]
    }

    /**
     * The base screen hooks get no view model, attributes or page params from this sheet; its own
     * view model is held in viewModel instead.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getAttributes(): HashMap<String, Any>? {
        return null
    }

    override fun getPageData(): ApiParams? {
        return null
    }

    override fun getVisitTrackMode(): ScreenVisitTrackMode {
        return ScreenVisitTrackMode.AUTO
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdCancelOrderBottomsheetBinding =
         QdCancelOrderBottomsheetBinding::inflate

    override fun initViews() {
        // Removes only the list's top padding and keeps the start, end and bottom values.
        binding.cancelDialog.setPadding(
            binding.cancelDialog.paddingStart,
            0,
            binding.cancelDialog.paddingEnd,
            binding.cancelDialog.paddingBottom
        )
        // One renderer draws the header snippet and the other draws the reasons snippet, which is
        // handed the shared view model.
        adapter = UniversalAdapter(
            listOf(
                ImageTextV2Type10Renderer(null), CancelOrderSnippetProvider(
                    viewModel
                )
            )
        )
        binding.cancelDialog.adapter = adapter
        val layoutManager: LinearLayoutManager =
            SpanLayoutConfigGridLayoutManager(requireContext(), itemLookup = CancelOrderItemProvider(this))
        // When the RecyclerView is detached, its child views go back to the recycled pool instead
        // of being kept.
        layoutManager.recycleChildrenOnDetach = true
        binding.cancelDialog.layoutManager = layoutManager
        // getRealSize reports the full display, including system bars. Only size.y is used, for
        // the peek height: a real height of 2400 px gives a peek of 1920 px.
        val display = (activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getRealSize(size)
        binding.closeButtonContainer.visibility = View.VISIBLE
        binding.closeButtonContainer.setOnClickListener(DispatchingClickListener(this, 0))
        binding.cancelButton.setCornerRadius(R.dimen.radius_8dp)
        binding.cancelButton.setOnClickListener { cancelOrder(this) }
        // If the dialog is not a BottomSheetDialog, the behavior is left untouched and no peek
        // height is set.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        if (bottomSheetDialog != null) {
            val behavior = bottomSheetDialog.behavior
            behavior?.let {
                it.isHideable = true
                // Peek at 80% of the real screen height
                it.peekHeight = ((size.y * .8).toInt())
                // Starts collapsed, so the sheet opens at the peek height.
                it.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        // Null when the remote-config string is empty.
        val cancellationReasonsItems = getCancellationReasons()
        val list = mutableListOf<UniversalRvData>()
        // The header goes in first, so it sits at position 0 and the reasons snippet at position
        // 1.
        list.add(
            V2ImageTextSnippetDataType10(
                TextData("Why do you want to cancel?", color = ColorData("grey", "900"),
                    font = TextSizeData("bold", "500")),
                TextData("Let us know so we can improve", font = TextSizeData("regular", "200")),
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                LayoutConfigData(
                    paddingStart = R.dimen.qd_padding_12,
                    paddingEnd = R.dimen.qd_padding_12,
                    paddingBottom = R.dimen.qd_padding_12
                ),
                LayoutConfigData(
                    paddingStart = R.dimen.sushi_spacing_micro,
                    paddingEnd = R.dimen.sushi_spacing_micro,
                    paddingBottom = R.dimen.sushi_spacing_mini
                )
            )
        )
        // Messages keep the config order, so a reason's position here matches the index
        // getSelectedReason looks up.
        val cancellationReason = mutableListOf<TextData>()
        if (cancellationReasonsItems != null) {
            for (item in cancellationReasonsItems) {
                cancellationReason.add(TextData(item.message))
            }
        }
        // A single snippet holds all reasons, and it is added even when the config gives none.
        list.add(
            ImageTextSnippetDataTypeCancelOrder(
                cancellationReason
            )
        )
        val cancelOrderPagedListResponse = PagedItems(list)
        adapter?.replaceItems(cancelOrderPagedListResponse.itemList)
        // Runs on each posted response. It tracks "Order Cancelled" with the selected reason, then
        // dismisses. A failed call posts nothing, so the sheet stays open.
        viewModel.responseLiveData.observe(this) {
            val eventAttributes = hashMapOf<String, String?>(
                "event_name" to "Order Cancelled",
                "reason" to getSelectedReason()
            )
            // A tracking failure is logged and does not stop the dismiss below.
            try {
                val eventName = eventAttributes["event_name"]
                if (eventName != null) {
                    AnalyticsManager.track(ActionEvent(eventName, eventAttributes))
                }
            } catch (e: Exception) {
                CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
            }
            dismiss()
        }
    }

    /**
     * reasonId is used as a position in the config list, not matched against a reason's id.
     * reasonId 1 returns the second entry's message. A null reasonId or a null message gives the
     * default analytics string.
     */
    fun getSelectedReason(): String {
        return viewModel.reasonId?.let {
            getCancellationReasons()?.get(it)?.message ?: AnalyticsDefaultValue.STRING.value
        } ?: AnalyticsDefaultValue.STRING.value
    }

    override fun getPageName(): String {
        return ScreenEventName.CancelOrderBottomSheet.event
    }

    override fun getScreenType(): ScreenType {
        return ScreenType.CancelOrderSheet
    }

    companion object {
        @JvmStatic
        fun cancelOrder(bottomSheet: CancelOrderBottomSheet) {
            // Reading viewModel here creates it if the lazy has not run yet.
            val viewModel = bottomSheet.viewModel
            val orderId: String = bottomSheet.orderId
            // launch returns at once, so the click event below is tracked before the API call
            // finishes, whatever its outcome.
            viewModel.viewModelScope.launch {
                val params = HashMap<String, String>()
                params["order_cancellation_reason_id"] = viewModel.reasonId.toString()
                params["cancellable"] = "false"
                try {
                    val result = viewModel.apiFetcher.service.cancelOrder(orderId, params)
                    viewModel.responseLiveData.postValue(result)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
                }
            }

            val eventAttributes = hashMapOf<String, String>(
                "event_name" to "Cancel Order Clicked", "reason" to bottomSheet.getSelectedReason()
            )
            try {
                val eventName = eventAttributes["event_name"]
                if (eventName != null) {
                    AnalyticsManager.track(ClickTrackEvent(eventName, eventAttributes))
                }
            } catch (e: Exception) {
                CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
            }
        }

        /**
         * Reads and parses the config on every call. An empty or missing string gives null. Gson
         * throws on malformed JSON, and that is not caught here.
         */
        fun getCancellationReasons(): List<CancelOrderResponse.OrderCancelReason>? {
            val cancellationReasons =
                AppConfigHelper.getRemoteConfig().config.getString("order_cancellation_reason_list")
            // Gson needs the full generic list type to build the element objects, because a plain
            // class literal loses the type argument.
            val listType: Type = CancelOrderResponseListType().getType()
            return if (TextUtils.isEmpty(cancellationReasons)) null else Gson().fromJson<List<CancelOrderResponse.OrderCancelReason>>(
                cancellationReasons,
                listType
            )
        }
    }

    /**
     * Applies the custom bottom-sheet dialog style.
     */
    override fun getTheme(): Int {
        return R.style.QDCustomBottomSheetDialogTheme
    }
}
