package com.library.zomato.ordering.views.genericbottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.DineRvChange
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.SnippetClickHandler
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.order.address.v2.models.GenericResponse
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.utils.toPostBodyMap
import com.library.zomato.ordering.utils.zUtilHandler
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.PostBodyProvider
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.textfield.CheckableFormFieldData
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data

class GenericBottomSheetVMImpl(
    private var bottomSheetData: GenericBottomSheetData?,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
) : ViewModel(),
    GenericBottomSheetVM,
    BaseSnippetInteractionProvider by snippetInteractionProvider {

    private var bottomButton2Exists: Boolean = false
    private var bottomButtonExists: Boolean = false

    private val pageContent = MutableLiveData<List<UniversalRvData>>()
    private val bottomButtonLD = MutableLiveData<ButtonData>()
    private val bottomButton2LD = MutableLiveData<ButtonData>()
    private val bottomTextLD = MutableLiveData<ZTextData?>()
    private val bottomTextLD1 = MutableLiveData<ZTextData>()
    private val snackBarDataLD = MutableLiveData<GenericBottomSheetData.SnackBarData>()
    private val overlayLiveData = MutableLiveData<NitroOverlayData>()
    private var voteApiHelperData: Pair<ActionItemData?, String?> = Pair(null, null)
    private val bottomSheetConfigLD = MutableLiveData<GenericBottomSheetData.BottomSheetConfigData>()
    private val pageRvPayload = MutableLiveData<DineRvChange?>()

    // Parses the fetched sheet and publishes its snippets, buttons, texts and preselected form fields
    private fun processNetWorkResponse(response: Any?) {
        // Set only when parsing succeeded; a null genericResponse leaves it null and shows the
        // error overlay.
        var success: Unit? = null

        val type = object : TypeToken<GenericResponse<GenericBottomSheetData>>() {}.type
        val genericResponse = try {
            val gson = ZomatoNetworkHelper.getGson()
            // The response is turned into a JSON tree and parsed again with the generic type, so
            // any parsed object shape becomes a typed GenericResponse; a tree that is not a JSON
            // object throws here and is caught below.
            gson.fromJson<GenericResponse<GenericBottomSheetData>>(
                gson.toJsonTree(response).asJsonObject,
                type
            )
        } catch (e: Exception) {
            // A parse failure is logged and yields null, which leads to the error overlay at the
            // end instead of a crash.
            CrashReporter.logException(e)
            null
        }

        if (genericResponse != null) {
            val snippets =
                SearchResultCurator.curateSnippets(genericResponse.response?.items, null)
            // Spacing is written into the snippet objects in place, before they are published to
            // pageContent.
            applySpacingToItems(snippets)

            // These flags only ever become true here, so a later response without buttons does not
            // reset them.
            genericResponse.response?.bottomButton?.let {
                setBottomButtonExists(true)
            }

            genericResponse.response?.bottomButton2?.let {
                setBottomButton2Exists(true)
            }

            pageContent.value = snippets
            bottomSheetData = genericResponse.response
            // Elvis binds tighter than !=, so an item is skipped only when shouldHide is true; a
            // missing config or a null flag keeps it.
            bottomSheetData?.items
                ?.filter { snippetDataResponse ->
                    snippetDataResponse.snippetConfig?.shouldHide
                        ?: false != true
                }
                ?.forEach { snippetDataResponse ->
                    if (snippetDataResponse.snippetData is SnippetItemListResponse) {
                        val responseData = snippetDataResponse.snippetData as? SnippetItemListResponse
                        // Every FormField with FormFieldData is handled, while a
                        // CheckableFormFieldData is handled only when it is both checkable and
                        // selected.
                        responseData?.itemList?.filterIsInstance<FormField>()
                            ?.forEach { formField ->
                                (formField.formFieldData as? FormFieldData)?.run {
                                    handleFormField(this)
                                }
                            }

                        responseData?.itemList?.filterIsInstance<CheckableFormFieldData>()
                            ?.forEach { formField ->
                                if (formField.checkable && formField.isSelected) {
                                    handleFormField(formField)
                                }
                            }
                    }
                }
            bottomButtonLD.value = genericResponse.response?.bottomButton
            bottomButton2LD.value = genericResponse.response?.bottomButton2
            snackBarDataLD.value = genericResponse.response?.snackBarData
            bottomTextLD.value = ZTextData.getZTextData(
                22,
                bottomSheetData?.bottomText,
                textColorRes = R.color.sushi_red_500,
            )
            bottomSheetConfigLD.value = bottomSheetData?.bottomSheetConfigData
            // Impressions are tracked only for a response that parsed.
            trackImpression(genericResponse.response)
            success = Unit
        }

        if (success == null) {
            overlayLiveData.value = getOverlayContent(Resource.Status.ERROR)
        }
    }

    /**
     * Each snippet takes the first matching branch only, and its spacing objects are mutated in
     * place; unmatched types and null entries are left unchanged.
     */
    fun applySpacingToItems(snippets: List<UniversalRvData?>) {
        var prevSnippet: UniversalRvData? = null
        for (index in snippets.indices) {
            val currentSnippet: UniversalRvData? = snippets[index]
            if (currentSnippet is ZTextViewItemRendererData) {
                currentSnippet.textViewItemData.layoutConfigData.apply {
                    paddingStart = R.dimen.sushi_spacing_page_side
                    paddingEnd = R.dimen.sushi_spacing_page_side
                    marginTop = R.dimen.sushi_spacing_page_side
                }
                (currentSnippet.subtitleTextViewItemData)?.layoutConfigData?.apply {
                    paddingStart = R.dimen.sushi_spacing_page_side
                    paddingEnd = R.dimen.sushi_spacing_page_side
                    marginTop = R.dimen.sushi_spacing_micro
                }
            } else if (currentSnippet is V2ImageTextSnippetDataType14) {
                (currentSnippet).layoutConfig = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_page_side,
                    paddingBottom = R.dimen.sushi_spacing_page_side,
                    paddingEnd = R.dimen.sushi_spacing_page_side,
                    paddingStart = R.dimen.sushi_spacing_page_side,
                )
            } else if (currentSnippet is ImageTextSnippetDataType37) {
                (currentSnippet).layoutConfig = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_page_side,
                    marginBottom = R.dimen.sushi_spacing_base,
                    paddingStart = R.dimen.sushi_spacing_page_side,
                    paddingEnd = R.dimen.sushi_spacing_page_side
                )
            } else if (currentSnippet is V2ImageTextSnippetDataType10) {
                (currentSnippet).layoutConfig = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_base,
                    marginStart = R.dimen.sushi_spacing_base,
                    marginEnd = R.dimen.sushi_spacing_base,
                    marginBottom = R.dimen.sushi_spacing_base
                )
            } else if (currentSnippet is V2ImageTextSnippetDataType10 && getOrNull(index + 1, snippets) is TextSnippetType10Data) {
                (currentSnippet).layoutConfig = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_mini,
                    paddingBottom = R.dimen.sushi_spacing_mini,
                    marginTop = R.dimen.sushi_spacing_page_side,
                    marginBottom = R.dimen.sushi_spacing_page_side,
                    marginEnd = R.dimen.sushi_spacing_page_side,
                    marginStart = R.dimen.sushi_spacing_page_side
                )
            } else if (currentSnippet is HorizontalRvData) {
                // Only a horizontal list whose first item is a PlanWidgetSnippetDataType3 gets
                // bottom spacing; an empty list gets none.
                if (getOrNull(0, currentSnippet.horizontalListItems) is PlanWidgetSnippetDataType3) {
                    currentSnippet.spacingConfiguration = DineUtils.createSpacingConfiguration(
                        bottomSideRes = R.dimen.sushi_spacing_page_side,
                    )
                }
            } else if (currentSnippet is PlanWidgetSnippetDataType3) {
                currentSnippet.spacingConfiguration = DineUtils.createSpacingConfiguration(
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side
                )
            } else if (currentSnippet is MultilineTextSnippetDataType1) {
                // Consecutive multiline snippets get the extra bottom spacing instead of the
                // page-side spacing, keeping a run of them tighter.
                currentSnippet.spacingConfiguration = DineUtils.createSpacingConfiguration(
                    topSideRes = R.dimen.sushi_spacing_page_side,
                    bottomSideRes = if (prevSnippet is MultilineTextSnippetDataType1) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_page_side,
                    leftSideRes = R.dimen.sushi_spacing_page_side,
                )
            } else if (currentSnippet is AccordionSnippetDataType1) {
                // The last snippet in the list gets the loose bottom spacing, and every other one
                // the femto spacing.
                currentSnippet.spacingConfiguration = DineUtils.createSpacingConfiguration(
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_extra,
                    if (index == snippets.size - 1) R.dimen.sushi_spacing_loose
                    else R.dimen.sushi_spacing_femto
                )
            } else if (currentSnippet is ImageTextSnippetDataType30) {
                (currentSnippet).imageWidth = ResourceHelper.getDimensionPixelSize(R.dimen.size_44)
                (currentSnippet).imageHeight = ResourceHelper.getDimensionPixelSize(R.dimen.size_44)
                currentSnippet.spacingConfiguration = DineUtils.createSpacingConfiguration(
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_loose,
                    if (index == snippets.size - 1) R.dimen.sushi_spacing_alone
                    else R.dimen.sushi_spacing_femto
                )
            }
            // Updated on every index, including nulls and unstyled snippets, so the multiline
            // check only sees the immediately preceding entry.
            prevSnippet = currentSnippet
        }
    }

    override fun getBottomButton2Exists(): Boolean? {
        return bottomButton2Exists
    }

    override fun getBottomButtonExists(): Boolean? {
        return bottomButtonExists
    }

    override fun getGetBottomSheetData(): GenericBottomSheetData? {
        return bottomSheetData
    }

    fun fetchBottomSheetData() {
        overlayLiveData.value = getOverlayContent(Resource.Status.LOADING)
        // Throws NullPointerException when bottomSheetData or its apiData is null.
        ApiCallHelper.callApiWithDefaults(
            apiData = bottomSheetData?.apiData!!,
            callback = object : ResponseCallback<Any> {
                override fun onFailure(throwable: Throwable) {
                    overlayLiveData.value = getOverlayContent(Resource.Status.ERROR)
                }

                override fun onSuccess(response: Any) {
                    // The loading overlay is cleared before parsing; processNetWorkResponse may
                    // still replace it with the error overlay.
                    overlayLiveData.value = getOverlayContent(Resource.Status.SUCCESS)
                    processNetWorkResponse(response)
                }
            }
        )
    }

    fun updateAndHandleClickAction(
        snippetData: UniversalRvData?,
        actionItemData: ActionItemData?,
        updatePostBody: String?,
        apiCallActionListener: ApiCallActionListener? = null
    ) {
        // Keys from updatePostBody overwrite matching keys in the action's existing post body. For
        // example {"a":1} merged with {"a":2,"b":3} becomes {"a":2,"b":3}.
        if (actionItemData?.actionData is PostBodyProvider) {
            zUtilHandler.run {
                // Merges the given post body into the action's existing one
                val postBody = (actionItemData.actionData as? PostBodyProvider)?.postBody.toPostBodyMap()
                val updatePostBodyMap = updatePostBody.toPostBodyMap()
                (actionItemData.actionData as? PostBodyProvider)?.run {
                    postBody.putAll(updatePostBodyMap)
                    // The merged map is written back as a JSON string, so the action carries the
                    // combined body when it is handled below.
                    this.postBody = ZomatoNetworkHelper.getGson().toJson(postBody)
                }
            }
        }
        // Passing this routes snippet interactions through the delegated
        // snippetInteractionProvider.
        SnippetClickHandler.handleClick(
            snippetInteractionProvider = this,
            actionItemData = actionItemData,
            snippetClickHandlerData = SnippetClickHandlerData(
                snippetData = snippetData
            ),
            apiCallActionListener = apiCallActionListener
        )
    }

    /**
     * SUCCESS and LOADING only set the overlay type; every other status builds the retry view.
     */
    override fun getOverlayContent(overlayStatus: Resource.Status): NitroOverlayData {
        return NitroOverlayData().apply {
            when (overlayStatus) {
                Resource.Status.SUCCESS -> overlayType = 0
                Resource.Status.LOADING -> overlayType = 2

                else -> {
                    // The retry view type depends on connectivity, and both kinds refetch the
                    // sheet when tapped.
                    if (NetworkUtils.isNetworkConnected()) {
                        ncvType = 1
                        setNcvRefreshClickListener { fetchBottomSheetData() }
                    } else {
                        ncvType = 0
                        setNcvRefreshClickListener { fetchBottomSheetData() }
                    }
                    sizeType = 5
                    overlayType = 1
                }
            }
        }
    }

    override fun getVoteApiHelperData(): Pair<ActionItemData?, String?> {
        return voteApiHelperData
    }
}
