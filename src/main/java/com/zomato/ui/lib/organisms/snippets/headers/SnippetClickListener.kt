/*
 * Dispatches one click to the snippet view it belongs to, using an integer code fixed when the
 * listener is built. `onClick` casts `target` to the type that matches that code and forwards the
 * event to the view's `interaction` or `actionListener`. Some branches first change the snippet's
 * own data, such as a toggle flag, a tracking list, `shouldCallApi` or `rvItemData`, so the
 * callback sees the updated state. Some branches also send click tracking, either before or after
 * the callback. The code and the target's runtime type must agree, or the cast fails at click
 * time.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.view.View
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.init.providers.TrackingPayloads
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ImageTextActionTypeCActions
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextType2View
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetType24Actions
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetType38View
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextType41Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextType9View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.V2ImageTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetType14View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18Actions
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetType23View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ZV2ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetType47View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetType72Actions
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetType76
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetType78Actions
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type81.V2ImageTextSnippetType81View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ImageTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetType26View

/**
 * Each instance serves exactly one target and one code, so a view that needs several click
 * behaviours needs several listeners. Codes 0 to 28 have their own branches. Any other value falls
 * through to the `V3ImageTextSnippetType26View` branch.
 */
class SnippetClickListener(
    val target: DataSetter<*>,
    val clickType: Int
) : View.OnClickListener {
    /**
     * The `view` argument is never read. All state comes from `target`, so the same listener
     * behaves the same whichever view it is attached to.
     */
    override fun onClick(view: View?) {
        // Every branch uses a hard `as` cast. A code paired with the wrong target type throws
        // `ClassCastException` here rather than doing nothing.
        when (clickType) {

            //HeaderSnippetNActions click
            0 -> {
                (target as HeaderSnippetNActions).apply {
                    // `currentData` is passed as it is, even when null. Handling of a null value
                    // is left to the callback.
                    interaction?.onHeaderType4Clicked(currentData)
                }
            }

            //ImageTextActionTypeCActions
            1 -> {
                (target as ImageTextActionTypeCActions).apply {
                    // The flip only happens when `toggleData` exists. A null `isSelected` counts
                    // as not selected: null → true, true → false, false → true.
                    if (snippetData?.toggleData != null) {
                        snippetData?.toggleData?.isSelected =
                            snippetData?.toggleData?.isSelected != true
                    }
                    // The callback runs after the flip, so it receives the toggled state, not the
                    // state from before the click.
                    interaction?.onSwitchClicked(this, snippetData)
                }
            }

            //InteractiveSnippetType1.kt
            2 -> {
                (target as InteractiveSnippetType1).apply {
                    val map: HashMap<String, Any> = hashMapOf()
                    val trackers: List<TrackingData>? =
                        snippetData?.defaultButton?.trackingDataList
                    map.clear()
                    // Only the exact strings "head" and "tail" set `var1`. Any other selection,
                    // including null, leaves the map empty before it goes to `applyCommonPayload`.
                    if (snippetData?.currentSelection == "head") {
                        map["var1"] = """head"""
                    } else if (snippetData?.currentSelection == "tail"){
                        map["var1"] = """tail"""
                    }
                    // The list returned here replaces `defaultButton.trackingDataList` before
                    // `trackClick` runs. The click is therefore tracked with the merged list, and
                    // that list stays on the button for later clicks.
                    TrackingPayloads.applyCommonPayload(
                        map,
                        trackers
                    ).apply {
                        snippetData?.defaultButton?.trackingDataList = this
                        (ResourceHelper.logger?.trackingProvider)?.trackClick(snippetData?.defaultButton)
                    }
                    // An invisible choice image forces `shouldCallApi` to true. When the image is
                    // visible the flag is left as it was, not reset to false.
                    if(choiceImage.visibility == View.INVISIBLE){
                        (target).snippetData?.shouldCallApi = true
                    }
                    (target).snippetData?.apply {
                        // The three arguments are read after the flag update above. If
                        // `snippetData` is null, the callback does not run at all.
                        interaction?.interactiveSnippetType1ButtonClick(this, currentSelection, shouldCallApi)
                    }
                }
            }

            //ZTagLayout5
            3 -> {
                (target as ZTagLayout5).apply {
                    // `takeIf` keeps the action only when it is an `UpdateSnippetActionData` whose
                    // `data` is null. Every other case yields null, and nothing is attached below.
                    val finalAction = this.layoutData?.tagData?.clickAction?.actionData.takeIf {
                        it is UpdateSnippetActionData && it.data == null
                    }

                    finalAction?.apply {
                        // The type check is repeated because `finalAction` keeps the declared type
                        // of `actionData`, so the property is only reachable after a smart cast.
                        if (this is UpdateSnippetActionData) {
                            // `takeIf` returns the same object, so this writes `rvItemData` into
                            // the action held by `layoutData`. The callback below then receives
                            // layout data whose action carries it.
                            this.rvItemData = layoutData?.rvItemData
                        }
                    }
                    interaction?.onZTagLayout5Clicked(this.layoutData)
                }
            }

            //ZImageTextSnippetType13
            4 -> {
                (target as ZImageTextSnippetType13.ViewHolder)?.apply {
                    // The callback is skipped when `data` is null.
                    data?.let {
                        interaction?.OnImageTextSnippetClicked13(it)
                    }
                }
            }

            //ImageTextType2View
            5 -> {
                (target as ImageTextType2View).apply {
                    interaction?.onImageTextType2Click(snippetData)
                }
            }

            //ImageTextSnippetType24Actions
            6 -> {
                (target as ImageTextSnippetType24Actions).apply {
                    // The callback runs 200 ms later through the view's message queue, not
                    // inside this click. A second click within that window queues a second call.
                    postDelayed(
                    { interaction?.onSnippetClicked(snippetData) },
                    200L
                    )
                }
            }

            //ImageTextSnippetView
            7 -> {
                (target as ImageTextSnippetView).apply {
                    // Tracking comes before the callback in this branch. The type-64 branch uses
                    // the opposite order.
                    ResourceHelper.logger?.trackingProvider?.trackClick(
                        currentData?.bottomButton
                    )
                    interaction?.onSnippetType32BottomButtonClicked(
                        currentData
                    )
                }
            }

            //ImageTextSnippetType38View
            8 -> {
                (target as ImageTextSnippetType38View).apply {
                    interaction?.onMenuItemDescriptionExpanded(snippetData)
                }
            }

            //ImageTextType41Snippet
            9 -> {
                (target as ImageTextType41Snippet).apply {
                    interaction?.onImageTextType41Click(snippetData)
                }
            }

            //com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetView
            10 -> {
                (target as com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetView).apply {
                    // Only a non-null `snippetData` is forwarded.
                    snippetData?.let { interaction?.onSnippetInteraction(it) }
                }
            }

            //ImageTextType9View
            11 -> {
                (target as ImageTextType9View).apply {
                    interaction?.onImageTextType9Click(data)
                }
            }

            //V2ImageTextSnippetType1View
            12 -> {
                (target as V2ImageTextSnippetType1View).apply {
                    interaction?.onImageTextType1V2Click(snippetData)
                }
            }

            //V2ImageTextSnippetType6View
            13 -> {
                (target as V2ImageTextSnippetType6View).apply {
                    interaction?.onImageTextType6V2Click(snippetData)
                }
            }

            //V2ImageTextSnippetType14View
            14 -> {
                (target as V2ImageTextSnippetType14View).apply {
                    interaction?.onV2ImageTextSnippetType14Clicked(snippetData)
                }
            }

            //V2ImageTextSnippetType15View
            15 -> {
                (target as V2ImageTextSnippetType15View).apply {
                    interaction?.onImageTextType15V2ActionClick(currentData)
                }
            }

            //V2ImageTextSnippetType18Actions
            16 -> {
                (target as V2ImageTextSnippetType18Actions).apply {
                    interaction?.onV2ImageTextSnippetType17ItemClicked(snippetData)
                }
            }

            //V2ImageTextSnippetType23View
            17 -> {
                (target as V2ImageTextSnippetType23View).apply {
                    // The second argument is always false for clicks routed through this listener.
                    interaction?.onV2ImageTextSnippetType23Clicked(snippetData,false)
                }
            }

            //ZV2ImageTextSnippetType32
            18 -> {
                (target as ZV2ImageTextSnippetType32).apply {
                    // The callback is skipped when `snippetData` is null.
                    snippetData?.let {
                        interaction?.onImageTextSnippetDataType32Image2Clicked(it)
                    }
                }
            }

            //V2ImageTextSnippetType47View
            19 -> {
                (target as V2ImageTextSnippetType47View).apply {
                    // The tracked object is the top container, not the whole snippet. The callback
                    // still receives all of `snippetData`.
                    ResourceHelper.logger?.trackingProvider?.trackClick(
                        snippetData?.topContainer
                    )
                    interaction?.onZV2ImageTextSnippetType47TopContainerClick(snippetData)
                }
            }

            //com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetView
            20 -> {
                (target as com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetView).apply {
                    // This branch reports through `actionListener` instead of `interaction`. It
                    // passes `clickAction`, which may be null.
                    actionListener?.onActionClick(currentData?.clickAction)
                }
            }

            //V2ImageTextSnippetView
            21 -> {
                (target as V2ImageTextSnippetView).apply {
                    interaction?.v2ImageTextSnippetType56SnippetClick(snippetData)
                }
            }

            //ZV2ImageTextSnippetType59
            22 -> {
                (target as ZV2ImageTextSnippetType59).apply {
                    // The whole `currentData` object is tracked, and then passed unchanged to the
                    // callback.
                    ResourceHelper.logger?.trackingProvider?.trackClick(
                        currentData
                    )
                    interaction?.onV2ImageTextSnippetDataType59Clicked(currentData)
                }
            }

            //V2ImageTextSnippetType64View
            23 -> {
                (target as V2ImageTextSnippetType64View).apply {
                    // The callback runs before tracking here. Tracking still happens even if the
                    // callback changes the snippet's data.
                    interaction?.onV2ImageTextSnippetType64Clicked(currentData)
                    ResourceHelper.logger?.trackingProvider?.trackClick(
                        currentData
                    )
                }
            }

            //V2ImageTextSnippetType72Actions
            24 -> {
                (target as V2ImageTextSnippetType72Actions).apply {
                    // All click handling for this type is inside the view's own `handleClick`.
                    handleClick()
                }
            }

            //ZV2ImageTextSnippetType76
            25 -> {
                (target as ZV2ImageTextSnippetType76).apply {
                    // The callback runs whatever the tracking decision below turns out to be.
                    interaction?.onV2ImageTextSnippetType76ButtonClicked(currentData)
                    // Tracking is sent only when `rightButton` exists and `disableClickTracking()`
                    // does not return true. For example, a null `rightButton` gives false, and a
                    // button returning false from `disableClickTracking()` gives true.
                    var shouldTrack = currentData?.rightButton?.disableClickTracking() != true
                    shouldTrack = currentData?.rightButton != null && shouldTrack
                    if (shouldTrack) {
                        ResourceHelper.logger?.trackingProvider?.trackClick(
                            currentData?.rightButton
                        )
                    }
                }
            }

            //V2ImageTextSnippetType78Actions
            26 -> {
                (target as V2ImageTextSnippetType78Actions).apply {
                    // Every click on this target is reported as a stepper increase. There is no
                    // decrease path through this listener.
                    interaction?.onV2ImageTextSnippetType78StepperIncrease(snippetData)
                }
            }

            //V2ImageTextSnippetType81View: no action on click
            27 -> {
                // The cast is the only effect. A wrong target type still throws, and a correct one
                // does nothing.
                target as V2ImageTextSnippetType81View
            }

            //ImageTextSnippetType12View
            28 -> {
                (target as ImageTextSnippetType12View).apply {
                    // Clicks are forwarded only while the stepper is in `EnabledState`. Any other
                    // state, or missing `stepperData`, ignores the click.
                    if (data?.stepperData?.activeState == StepperState.EnabledState) {
                        interaction?.onZV3ImageTextSnippetType12Clicked(data)
                    }
                }
            }

            //V3ImageTextSnippetType26View
            else -> {
                (target as V3ImageTextSnippetType26View).apply {
                    // Tracking is attempted on every click, even when `snippetData` is null. The
                    // callback below, however, needs a non-null value.
                    ResourceHelper.logger?.trackingProvider?.trackClick(
                        snippetData
                    )
                    snippetData?.let { interaction?.onSnippetClicked(it) }
                }
            }
        }
    }
}
