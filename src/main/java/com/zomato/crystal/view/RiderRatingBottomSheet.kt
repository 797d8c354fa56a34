/*
 * Shows a rating bottom sheet built from GenericBottomSheetData serialized into the fragment
 * arguments. onCreateView inflates the layout and rounds the container, onViewCreated looks up the
 * button, list and cross views, and onActivityCreated then reads the data and fills those views,
 * so this call order matters. The ratingFeedback pair of rating and feedback text, stored on the
 * sheet, feeds callSubmitApi. That method tracks the tap, posts the rating on the EventBus, merges
 * the rating into the request body and dispatches the action. Cancelling the sheet, or missing
 * data, posts a rating event of 0.
 */
package com.zomato.crystal.view

import android.content.DialogInterface
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.utils.ActionItemLauncher
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.GsonHelper
import com.zomato.crystal.data.AppUiHelper
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.crystal.data.UpdateSectionVisibilityAction
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.util.CrystalSnippetMapper
import com.zomato.crystal.view.snippets.viewrenderer.RiderRatingRenderer
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.utils.isActivityDestroyed
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.utils.GenericBottomSheetSpacingProvider

class RiderRatingBottomSheet() : BaseBottomSheetProviderFragment() {

    // Color index for which the button keeps its fallback color
    val defaultColorType = -2147483647

    companion object {
        /**
         * Key under which the sheet data is stored, read back from the saved state first and then
         * from the arguments.
         */
        const val KEY_SETUP = "init_model"

        /**
         * Creates a new instance of the Rider Rating BottomSheet.
         */
        fun newInstance(riderRatingBottomSheetData: GenericBottomSheetData): RiderRatingBottomSheet {
            val fragment = RiderRatingBottomSheet()
            // putSerializable needs the data to be Serializable; onActivityCreated reads it back
            // with a safe cast.
            val bundle = Bundle().apply { putSerializable(KEY_SETUP, riderRatingBottomSheetData) }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Handles button click actions within the bottom-sheet.
         * Tracks the click, posts the rating event and dispatches the button's action.
         */
        internal fun callSubmitApi(sheet: RiderRatingBottomSheet, data: ButtonData) {
            // With no feedback chosen, the tracking values fall back to "rating" and an empty
            // var5.
            val trackingMap = HashMap<String, String>().apply {
                put("var4", sheet.ratingFeedback?.first ?: "rating")
                put("var5", sheet.ratingFeedback?.second ?: "")
            }
            if (!data.disableClickTracking()) {
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(data, "tap", trackingMap)
            }
            // Posts the rating as an Int, or null when there is no feedback; the rating string
            // must be numeric, because toInt throws on any other text.
            EventBus.post(EventMessage(ChatDataMapper, sheet.ratingFeedback?.first?.toInt()))
            // Tracking and the event above still happen when the button has no click action; only
            // the dispatch is skipped.
            val clickAction = data.clickAction ?: return
            val actionData = data.clickAction?.actionData
            if (actionData is ApiCallActionData) {
                sheet.bottomButton?.setLoading(true)
                // Body keys are added after the rating params, so a body key named "rating" or
                // "feedback_text" overrides them. For example, ("4","Quick") with body
                // {"order_id":"12"} gives {rating:4, feedback_text:Quick, order_id:12}.
                val params = sheet.buildRatingParams()
                params.putAll(parseBodyMap(actionData.postBody))

                val actionDataNew = ApiCallActionData(
                    url = actionData.url,
                    postBody = GsonHelper.toJson(params, "Zomato"),
                    successAction = actionData.successAction
                )
                // The callback always clears the loading state. It dismisses the sheet and posts
                // any UpdateSectionVisibilityAction only when the call succeeded and the activity
                // is still alive.
                OrderTrackingSDK.orderTracking.handleApiCallAction(actionDataNew, { isSuccessful: Boolean ->
                    sheet.bottomButton?.setLoading(false)
                    if (isSuccessful && !isActivityDestroyed(sheet.activity)) {
                        sheet.dismissAllowingStateLoss()
                        val successActionData = actionDataNew.successAction?.actionData
                        if (successActionData is UpdateSectionVisibilityAction) {
                            EventBus.post(EventMessage(AppUiHelper.INSTANCE, successActionData))
                        }
                    }
                }, true, null, null, null)
            } else if (actionData is APICallMultiActionData) {
                sheet.bottomButton?.setLoading(true)
                val params = sheet.buildRatingParams()
                params.putAll(parseBodyMap(actionData.body))

                // Rebuilt as a POST that carries the merged rating body in place of the original
                // body.
                val actionDataNew = APICallMultiActionData(
                    actionData.url,
                    GsonHelper.toJson(params, "Zomato"),
                    APIRequestType.POST.type
                )

                // The action is launched only while the sheet is attached and its activity is
                // neither finishing nor destroyed.
                val fragment: Fragment? = if (sheet.isAdded) sheet else null
                val activity = fragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    ActionItemLauncher.launchAction(
                        OrderTrackingSDK.orderTracking,
                        ActionItemData("api_call_multi_action", actionDataNew),
                        activity,
                        RatingSubmitCallback(sheet)
                    )
                }
            } else {
                // Any other action type is launched unchanged, with no rating params and no result
                // callback.
                val fragment: Fragment? = if (sheet.isAdded) sheet else null
                val activity = fragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    ActionItemLauncher.launchAction(
                        OrderTrackingSDK.orderTracking, clickAction, activity, null
                    )
                }
            }
        }

        /**
         * Turns a JSON object of string values into a map. A null result, such as when the logger
         * or its Gson is unavailable, becomes an empty map, and any parse exception is logged and
         * also yields an empty map.
         */
        private fun parseBodyMap(postBodyString: String?): Map<String, String> {
            return try {
                val type = object : TypeToken<Map<String, String>>() {}.type
                val map = com.zomato.crystal.data.ResourceHelper.logger?.gson?.fromJson<Map<String, String>>(
                    CommonExtensions.orEmpty(postBodyString),
                    type
                )
                map ?: emptyMap()
            } catch (e: Exception) {
                com.zomato.crystal.data.ResourceHelper.logException(e)
                emptyMap()
            }
        }
    }

    lateinit var mView: View
    var adapter: UniversalAdapter? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var overlayCrossButton: ZIconFontTextView? = null
    lateinit var bottomsheetContainer: LinearLayout
    var bottomSheetData: GenericBottomSheetData? = null
    var ratingFeedback: Pair<String?, String?>? = null
    var bottomButton: ZUKButton? = null

    /**
     * Values are null while no rating option has set ratingFeedback.
     */
    fun buildRatingParams(): HashMap<String, String?> = HashMap<String, String?>().apply {
        put("rating", ratingFeedback?.first)
        put("feedback_text", ratingFeedback?.second)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity ?: return

        // A saved-state copy wins over the arguments; a value of the wrong type casts to null and
        // takes the dismiss path.
        bottomSheetData = (savedInstanceState?.getSerializable(KEY_SETUP)
            ?: arguments?.getSerializable(KEY_SETUP)) as? GenericBottomSheetData
        if (bottomSheetData == null) {
            // Posts the same 0 rating event as onCancel before dismissing.
            EventBus.post(EventMessage(ChatDataMapper, 0))
            dismiss()
        }

        // The adapter uses only the rider rating renderer; its option listener and
        // RatingItemProvider are handed this sheet.
        adapter = UniversalAdapter(listOf(RiderRatingRenderer(RatingOptionSelectListener(this))))

        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(requireContext(), itemLookup = RatingItemProvider(this))

        // RiderSpacingProvider applies the per-item spacing configuration, and the generic
        // provider below adds bottom-sheet spacing on top of it.
        recyclerView?.addItemDecoration(SpacingItemDecoration(RiderSpacingProvider(this)))

        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                GenericBottomSheetSpacingProvider(adapter = adapter)
            )
        )
        recyclerView?.adapter = adapter

        ViewStyleUtils.setCircleStrokeBackground(
            overlayCrossButton,
            ResourceHelper.getColor(R.color.sushi_black),
            null,
            null
        )
        overlayCrossButton?.setOnClickListener { dismiss() }

        // Each crystal item is mapped straight into this new list by CrystalSnippetMapper; null
        // crystalItems leaves the list empty.
        adapter?.replaceItems(ArrayList<UniversalRvData>().apply {
            bottomSheetData?.crystalItems?.let { items ->
                items.forEach { snippet ->
                    CrystalSnippetMapper().addSnippetItems(
                        snippetResponseData = snippet,
                        snippetList = this@apply
                    )
                }
            }
        })

        bottomButton?.run {
            // The button is shown only when its text is non-blank; otherwise it is hidden.
            val bottomBtn = bottomSheetData?.bottomButton?.takeIf { it.text.isNullOrBlank().not() }
            if (bottomBtn != null) {
                var buttonColor = 2
                // A known colour index replaces the fallback index 2; when colorIndexOf returns
                // defaultColorType, the fallback stays.
                if (ZUKButton.colorIndexOf(bottomBtn.bgColor?.type) != defaultColorType) {
                    buttonColor = ZUKButton.colorIndexOf(bottomBtn.bgColor?.type)
                }
                setButtonPrimaryText(CommonExtensions.orEmpty(bottomBtn.text))
                setButtonSubText(CommonExtensions.orEmpty(bottomBtn.subtext))
                setButtonColor(buttonColor)
                visibility = View.VISIBLE
                setSubtitleAllCaps(false)
                setEnabled(true)
                // The click passes the captured button data, so the current ratingFeedback is read
                // at tap time.
                setOnClickListener { callSubmitApi(this@RiderRatingBottomSheet, bottomBtn) }
            } else {
                visibility = View.GONE
            }
        }

        overlayCrossButton?.run {
            // The cross shows when the flag is true or absent, and hides only when it is
            // explicitly false.
            if (bottomSheetData?.shouldShowOverlayCross != false) {
                visibility = View.VISIBLE
                text = ResourceHelper.getString(R.string.icon_font_cross)
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onCancel runs on back press or an outside tap, not on dismiss(), so the 0 rating event
        // marks a sheet closed without submitting.
        EventBus.post(EventMessage(ChatDataMapper, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with a context wrapped in the app theme, instead of the dialog
        // style set in onCreate.
        mView = View.inflate(ContextThemeWrapper(activity, R.style.AppTheme), R.layout.layout_rider_rating_bottomsheet, container)

        bottomsheetContainer = mView.findViewById(R.id.rider_rating_bottomsheet_container)

        // Clipping to the outline below gives the container rounded corners.
        bottomsheetContainer.outlineProvider = BottomSheetOutlineProvider()
        bottomsheetContainer.clipToOutline = true
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lookups must run before onActivityCreated, which configures these views; a missing
        // id leaves the field null, and the ?. calls then skip it.
        bottomButton = view.findViewById(R.id.bottom_button)
        recyclerView = view.findViewById(R.id.recycler_view)
        overlayCrossButton = view.findViewById(R.id.overlay_cross_button)
    }

    class BottomSheetOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val radius = ResourceHelper.getDimension(R.dimen.sushi_spacing_base)
            // The rect extends radius pixels below the view, so only the top corners show rounded.
            // For example, a height of 400 with radius 12 gives a rect to 412 whose lower curve is
            // clipped away.
            outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
        }
    }
}
