package com.library.zomato.ordering.home.repo

import android.view.View
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SingleServeCartDataModel
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData

/**
 * Open so it can be extended. Most callbacks hand the relevant clickAction to handleClickAction,
 * which receives null when any link in the chain is missing. Type29 and Type39 instead inspect the
 * action data and may open the menu page or the healthy-meal customisation sheet directly.
 */
open class SnippetInteractionProvider :
    BaseSnippetInteractionProvider {

    override fun onTipsSnippetType2TipClicked(
        tipPillViewData: ZTipPillViewData?,
        id: String?,
    ) {
        handleClickAction(tipPillViewData?.clickAction)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(clickAction: ActionItemData) {
        handleClickAction(clickAction)
    }

    override fun onToggleVoteSnippetRightButtonClicked(
        data: ToggleVoteSnippetData,
    ) {
        handleClickAction(data.rightButton?.clickAction)
    }

    override fun onTopRightButtonClicked(buttonData: ButtonData?) {
        // The tap is tracked before the action runs, including when buttonData is null.
        UIKitDataTrackerProviderImpl.trackAll(buttonData, "tap", null, null, null)
        handleClickAction(buttonData?.clickAction)
    }

    override fun onTopRightCircularIconClicked(
        id: String?,
        anchorView: View,
        iconData: IconData?,
    ) {
        // The anchor view is passed on so the action can be positioned against the tapped icon.
        handleClickAction(
            actionItemData = iconData?.clickAction,
            view = anchorView
        )
    }

    override fun onType14ItemClicked(itemData: Any?) {
        val snippetData = itemData as? ImageTextSnippetDataType14
        // itemData is forwarded as the row data even when it is not a Type14. The cast accepts
        // null but expects any non-null value to be a UniversalRvData.
        handleClickAction(
            snippetData?.clickAction,
            SnippetClickHandlerData(null, null, null, null, null, itemData as UniversalRvData?)
        )
    }

    override fun onType27ItemClicked(itemData: ImageTextSnippetDataType27?) {
        handleClickAction(itemData?.clickAction)
    }

    override fun onType28ItemClicked(itemData: ImageTextSnippetDataType28?) {
        handleClickAction(itemData?.clickAction)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onType29ItemClicked(itemData: ImageTextSnippetDataType29?) {
        // The elvis falls back to handleClickAction when actionData is null, is not a
        // SingleServeCartDataModel, or there is no current activity. `also` returns the non-null
        // activity once the menu page is opened, so the fallback is skipped only in that case.
        itemData?.clickAction?.actionData?.let { data ->
            (data as? SingleServeCartDataModel)?.let { destinationData ->
                getCurrentActivity()?.also { activity ->
                    val bundle = destinationData.menuCartModel.toBundle().apply {
                        putInt("init_mode", 1)
                    }
                    OrderSDK.openMenuPage(
                        destinationData.resId ?: 0,
                        activity,
                        bundle,
                        null,
                        ""
                    )
                }
            }
        } ?: handleClickAction(itemData?.clickAction)
    }

    /**
     * The bottom container, not the whole snippet, is passed as the item, and its subtitle2 text
     * as the label.
     */
    override fun onType36ItemClicked(
        actionItemData: ActionItemData?,
        snippetData: ImageTextSnippetDataType36?,
        fromFavs: Boolean,
    ) = handleDishSearchAddClick(
        actionItemData,
        snippetData?.bottomContainer?.subtitle2Data?.text,
        snippetData?.bottomContainer,
        fromFavs
    )

    /**
     * fromFavs is not passed here, so the handler's default applies.
     */
    override fun onType36ItemIncremented(itemData: ImageTextSnippetDataType36?) = handleDishSearchAddClick(
        itemData?.bottomContainer?.stepperData?.clickAction,
        itemData?.bottomContainer?.subtitle2Data?.text,
        itemData?.bottomContainer
    )

    override fun onType38ItemClicked(itemData: ImageTextSnippetDataType38?) = handleDishSearchAddClick(
        itemData?.clickAction,
        itemData?.subtitle2Data?.text,
        itemData
    )

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) {
        // Unlike onType39ItemClicked, there is no fallback here. Data other than
        // NextPageDataHealthy, or a missing activity, leaves the click unhandled.
        type?.clickAction?.actionData?.let { data ->
            (data as? NextPageDataHealthy)?.let { destinationData ->
                getCurrentActivity()?.let { activity ->
                    val fragment = MenuCustomizationFragment.createDefault(
                        CustomizationHelperData(
                            nextPageDataHealthy = destinationData,
                            doNotUpdateCart = true,
                            source = "menu"
                        ),
                        CustomizationType.HealthyMeal
                    )
                    fragment.show(activity.supportFragmentManager, "MenuCustomizationFragment")
                }
            }
        }
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        // The fallback to handleClickAction follows the same rule as onType39ItemClicked's sibling
        // for Type29. It runs for null action data, non-NextPageDataHealthy data, or no current
        // activity. Both the customisation and menu branches count as handled.
        type?.clickAction?.actionData?.let { data ->
            (data as? NextPageDataHealthy)?.let { destinationData ->
                getCurrentActivity()?.also { activity ->
                    // Customisation opens only when the first item asks for it; otherwise the menu opens
                    var isInvalidState = true
                    destinationData.menuItems?.let { menuItems ->
                        if (menuItems.isNotEmpty()) {
                            getItemAt(0, menuItems)?.let { menuItem ->
                                if (menuItem.isShowCustomisation) {
                                    isInvalidState = false
                                    val fragment = MenuCustomizationFragment.createDefault(
                                        CustomizationHelperData(
                                            nextPageDataHealthy = destinationData,
                                            doNotUpdateCart = true,
                                            source = "menu"
                                        ),
                                        CustomizationType.HealthyMeal
                                    )
                                    fragment.show(
                                        activity.supportFragmentManager,
                                        "MenuCustomizationFragment"
                                    )
                                }
                            }
                        }
                    }

                    // The flag stays true when menuItems is null or empty, when the first item is
                    // null, or when it does not ask for customisation. Each of these opens the
                    // menu page instead.
                    if (isInvalidState) {
                        destinationData.menuCartModel.toBundle().apply {
                            putInt("init_mode", 1)
                            // Inside apply, `this` is the bundle being built, so the restaurant id
                            // comes from the cart model's own "res_id" entry, defaulting to 0 when
                            // absent.
                            OrderSDK.openMenuPage(getInt("res_id", 0), activity, this, null, "")
                        }
                    }
                }
            }
        } ?: handleClickAction(type?.clickAction)
    }

    override fun onType39RightButtonClicked(
        type: ImageTextSnippetDataType39?,
        listener: ApiCallActionListener?,
    ) {
        handleClickAction(
            actionItemData = type?.rightButton?.clickAction,
            apiCallActionListener = listener
        )
    }

    override fun onType40ItemClicked(itemData: ImageTextSnippetDataType40?) {
        handleClickAction(itemData?.clickAction)
    }

    /**
     * Decrease and increase send the same stepper click action; nothing in this class tells them
     * apart.
     */
    override fun onType7SnippetStepperDecrease(itemData: ZTextSnippetType7Data?) {
        runOnActivity { activity ->
            handleActionItemData(activity, itemData?.stepperData?.clickAction)
        }
    }

    override fun onType7SnippetStepperIncrease(itemData: ZTextSnippetType7Data?) {
        runOnActivity { activity ->
            handleActionItemData(activity, itemData?.stepperData?.clickAction)
        }
    }

    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) {
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(selectedData: V2ImageTextSnippetDataType59?) {
        handleClickAction(selectedData?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(selectedData: V2ImageTextSnippetDataType59?) {
        handleClickAction(selectedData?.buttonData?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(selectedData: V2ImageTextSnippetDataType59?) {
        handleClickAction(selectedData?.rightIcon1?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(selectedData: V2ImageTextSnippetDataType59?) {
        handleClickAction(selectedData?.rightIcon2?.clickAction)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        runOnActivity {
            handleClickAction(type?.stepperData?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        runOnActivity {
            handleClickAction(type?.topButtonData?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        runOnActivity {
            handleClickAction(type?.stepper?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(itemData: V2ImageTextSnippetDataType23?, fromFavs: Boolean) = handleDishSearchAddClick(
        itemData?.button?.clickAction,
        itemData?.subtitle2Data?.text,
        itemData,
        fromFavs
    )

}
