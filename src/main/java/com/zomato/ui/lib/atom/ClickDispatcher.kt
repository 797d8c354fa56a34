/*
 * Routes clicks from many snippet views and helpers through one View.OnClickListener class, where
 * the integer clickKind chosen at construction decides which type target is cast to and what the
 * click does. Most branches read the target's current data and interaction listener at click time
 * and forward that data, or an action taken from it, only when the listener is non-null. A few
 * branches change state first (accordion expansion, the loader flag, carousel paging), and some
 * report the click to a tracking provider reached through ResourceHelper.logger. Every branch
 * casts target with as, so a clickKind paired with the wrong target type throws ClassCastException
 * on the first click.
 */
package com.zomato.ui.lib.atom

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.providers.GsonProvider
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.lib.databinding.CarouselSwipeBinding
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.accordion.type8.ExpandCollapseConfig
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5View
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippet6Listener
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6View
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillView
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetListener
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType4View
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetType11Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetType11View
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetInteraction as ImageTextSnippetType17Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetView as ImageTextSnippetType17View
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetView as ImageTextSnippetType32View
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetInteraction as SnippetType32Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetType40View
import com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetView as ImageTextSnippetType47View
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetType8Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetType8View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetType3Interaction as V2ImageTextType3Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetType14ActionListener as ImageTextType14V2Interation
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetType14View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.ImageTextType23Interaction as V2ImageTextSnippetDataType23Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetType23View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetType32Interaction as V2ImageTextSnippetType32Interation
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ZV2ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37Interaction as V2ImageTextSnippetType37Interation
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetType37View as V2ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type43.V2ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type43.ZV2ImageTextSnippetType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextType57Helper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetInteraction as V2ImageTextSnippetDataType59RightIcon2Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetType71Actions
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetType76
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Actions
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetType10

/**
 * Shared click listener; [clickKind] selects which snippet view [target] is and how its click is handled.
 */
class ClickDispatcher(
    val target: Any,
    val clickKind: Int
) : View.OnClickListener {
    /**
     * The View argument is never read; everything comes from target and clickKind, so one instance
     * can be attached to any view that should trigger the target's action.
     */
    override fun onClick(v: View?) {
        // Kinds 0 through 28 are matched explicitly; any other value, negative ones included,
        // falls to the else branch and is treated as a ZV3ImageTextSnippetType10.
        when (clickKind) {
            0 -> {
                val zTvSwitch: ZTvSwitch = target as ZTvSwitch
                // Acts only when the end button is not yet selected, so a repeat tap on the
                // already selected end leaves both selections and the listener untouched.
                if (!zTvSwitch.endButton.isSelected) {
                    // Selection is swapped by hand, with tvSwitch cleared before endButton is set,
                    // so exactly one side ends up selected.
                    zTvSwitch.tvSwitch.setSelected(false)
                    zTvSwitch.endButton.setSelected(true)
                    if (zTvSwitch.interaction != null) {
                        // Index 1 is reported for the end button, and only when the selection
                        // actually changed.
                        zTvSwitch.interaction?.onTabSelected(1)
                    }
                }
            }
            1 -> {
                val viewHolder: AccordionType1ViewHolder = target as AccordionType1ViewHolder
                val data: AccordionSnippetDataType1? = viewHolder.snippetData
                // With no data bound, the holder's interaction is not called at all; otherwise it
                // receives the non-null data directly.
                if (data != null) {
                    viewHolder.interaction.onAccordionSnippetType1ExpandClicked(data)
                }
            }
            2 -> {
                val accordionView: AccordionSnippetType8View = target as AccordionSnippetType8View
                val accordionSnippetDataType8: AccordionSnippetDataType8? = accordionView.snippetData
                // The toggle below runs only when the bound data has a config; with no config the
                // listener further down still fires, receiving null.
                val expandCollapseConfig: ExpandCollapseConfig? =
                    if (accordionSnippetDataType8 != null) accordionSnippetDataType8.expandCollapseConfig else null
                if (expandCollapseConfig != null) {
                    val currentData: AccordionSnippetDataType8? = accordionView.snippetData
                    val currentConfig: ExpandCollapseConfig? =
                        currentData?.expandCollapseConfig
                    // Toggles the flag, with true becoming false and both false and null becoming
                    // true. Example: isExpanded null on the first tap gives true, and a second tap
                    // gives false.
                    expandCollapseConfig.isExpanded = (!(currentConfig != null && currentConfig.isExpanded == true))
                }
                val accordionSnippetListener8: AccordionSnippetType8View.AccordionSnippetListener8? = accordionView.actionListener
                if (accordionSnippetListener8 != null) {
                    val updatedData: AccordionSnippetDataType8? = accordionView.snippetData
                    // Runs after the toggle, so the listener receives the new expansion state, not
                    // the one the user saw before tapping.
                    accordionSnippetListener8.onAccordion8ExpandCollapseButtonClicked(
                        if (updatedData != null) updatedData.expandCollapseConfig?.isExpanded else null
                    )
                }
                // The view redraws only after data and listener are updated, so both calls read
                // the toggled flag.
                accordionView.updateExpandState()
                accordionView.updateContent()
            }
            3 -> {
                val crystalType5View: CrystalSnippetType5View = target as CrystalSnippetType5View
                // Hands the click to the view's own click handling, so whatever listener the view
                // has set runs as if the view itself were tapped.
                crystalType5View.performClick()
            }
            4 -> {
                val crystalType6View: CrystalSnippetType6View = target as CrystalSnippetType6View
                val crystalSnippet6Listener: CrystalSnippet6Listener? = crystalType6View.interaction
                if (crystalSnippet6Listener != null) {
                    // Both the bottom button's clickAction and the whole data are passed, and both
                    // are null when no data is bound.
                    crystalSnippet6Listener.onSnippetAction(
                        crystalType6View.snippetData?.bottomButton?.clickAction,
                        crystalType6View.snippetData
                    )
                }
            }
            5 -> {
                val floatingPillView: FloatingPillView = target as FloatingPillView
                // Tracking runs before the action and is skipped silently when the logger or its
                // trackingProvider is null; widgetData may still be null when it is tracked.
                val refreshEvent: GsonProvider? = com.zomato.crystal.data.ResourceHelper.logger
                if (refreshEvent != null) {
                    val trackingProvider: TrackingProvider? = refreshEvent.trackingProvider
                    if (trackingProvider != null) {
                        trackingProvider.trackClick(floatingPillView.widgetData)
                    }
                }
                val zFloatingPillWidgetData: ZFloatingPillWidgetData? = floatingPillView.widgetData
                // The action listener is called only when widget data, its clickAction and the
                // listener are all present; if any is missing, the click ends after tracking.
                if (zFloatingPillWidgetData != null) {
                    val clickAction: ActionItemData? = zFloatingPillWidgetData.clickAction
                    if (clickAction != null) {
                        val floatingWidgetInteractionListener: FloatingPillView.ActionClickListener? = floatingPillView.interaction
                        if (floatingWidgetInteractionListener != null) {
                            floatingWidgetInteractionListener.onActionClick(clickAction)
                        }
                    }
                }
            }
            6 -> {
                val headerType9View: ZHeaderSnippetType9 = target as ZHeaderSnippetType9
                val headerSnippetListener: ZHeaderSnippetType9.Interaction? = headerType9View.listener
                if (headerSnippetListener != null) {
                    // data is forwarded without a null check, so the listener also fires for a
                    // header with nothing bound.
                    headerSnippetListener.onHeaderSnippetType9BottomContainerClicked(
                        headerType9View.data
                    )
                }
            }
            7 -> {
                val headerType4View: SectionHeaderType4View = target as SectionHeaderType4View
                val headerSnippetListener: HeaderSnippetListener? = headerType4View.interaction
                if (headerSnippetListener != null) {
                    // Both the listener and currentData must be non-null, so a click on an unbound
                    // header sends nothing.
                    headerType4View.currentData?.let { headerSnippetListener.onHeaderType4Clicked(it) }
                }
            }
            8 -> {
                // Kinds 8, 9, 10, 12, 14, 15, 16, 23, 25, 26 and 27 share this shape: cast, read
                // the interaction, and forward the bound data without a null check, so only a
                // missing interaction stops the call.
                val type11View: ImageTextSnippetType11View = target as ImageTextSnippetType11View
                val imageTextSnippetType11Interaction: ImageTextSnippetType11Interaction? =
                    type11View.interaction
                if (imageTextSnippetType11Interaction != null) {
                    imageTextSnippetType11Interaction.onImageTextSnippetType11Click(type11View.snippetData)
                }
            }
            9 -> {
                val type17View: ImageTextSnippetType17View = target as ImageTextSnippetType17View
                val imageTextSnippetType17Interaction: ImageTextSnippetType17Interaction? =
                    type17View.interaction
                if (imageTextSnippetType17Interaction != null) {
                    imageTextSnippetType17Interaction.onImageTextType17Click(type17View.currentData)
                }
            }
            10 -> {
                val type32View: ImageTextSnippetType32View = target as ImageTextSnippetType32View
                val snippetType32Interaction: SnippetType32Interaction? = type32View.interaction
                if (snippetType32Interaction != null) {
                    snippetType32Interaction.onSnippetType32Clicked(type32View.currentData)
                }
            }
            11 -> {
                val type37View: ImageTextSnippetType37View = target as ImageTextSnippetType37View
                val imageTextSnippetDataType37: ImageTextSnippetDataType37? = type37View.data
                // This bottom button callback needs bound data, and null data skips even the
                // interaction lookup, unlike kind 19, which forwards a possibly null action.
                if (imageTextSnippetDataType37 != null) {
                    val imageTextSnippetType37VRInteractionEvent: ImageTextSnippetType37View.Interaction? =
                        type37View.interaction
                    if (imageTextSnippetType37VRInteractionEvent != null) {
                        imageTextSnippetType37VRInteractionEvent.onSnippet37BottomButtonClicked(
                            imageTextSnippetDataType37
                        )
                    }
                }
            }
            12 -> {
                val type40View: ImageTextSnippetType40View = target as ImageTextSnippetType40View
                val imageTextSnippetType40Interaction: ImageTextSnippetType40View.ImageTextInteraction? =
                    type40View.interaction
                if (imageTextSnippetType40Interaction != null) {
                    imageTextSnippetType40Interaction.onType40ItemClicked(type40View.data)
                }
            }
            13 -> {
                val type47View: ImageTextSnippetType47View = target as ImageTextSnippetType47View
                val imageTextSnippetType47Interaction: ImageTextSnippetType47View.SnippetInteraction? =
                    type47View.interaction
                if (imageTextSnippetType47Interaction != null) {
                    // snippetData is unwrapped with let, so null data suppresses the callback even
                    // when an interaction is set.
                    type47View.snippetData?.let { imageTextSnippetType47Interaction.onSnippetInteraction(it) }
                }
            }
            14 -> {
                val type8View: ImageTextSnippetType8View = target as ImageTextSnippetType8View
                val imageTextSnippetType8Interaction: ImageTextSnippetType8Interaction? =
                    type8View.interaction
                if (imageTextSnippetType8Interaction != null) {
                    imageTextSnippetType8Interaction.onImageTextType8Click(type8View.data)
                }
            }
            15 -> {
                val v2Type3View: V2ImageTextSnippetType3View = target as V2ImageTextSnippetType3View
                val v2ImageTextType3Interaction: V2ImageTextType3Interaction? = v2Type3View.interaction
                if (v2ImageTextType3Interaction != null) {
                    v2ImageTextType3Interaction.onImageTextType3V2Click(v2Type3View.data)
                }
            }
            16 -> {
                val v2Type14View: V2ImageTextSnippetType14View = target as V2ImageTextSnippetType14View
                val imageTextType14V2Interation: ImageTextType14V2Interation? = v2Type14View.interaction
                if (imageTextType14V2Interation != null) {
                    imageTextType14V2Interation.onImageTextType14V2RightActionClick(v2Type14View.snippetData)
                }
            }
            17 -> {
                val v2Type23View: V2ImageTextSnippetType23View = target as V2ImageTextSnippetType23View
                // Tracks first and then notifies; the second argument is always false for clicks
                // routed through this kind.
                val refreshEvent: GsonProvider? = com.zomato.crystal.data.ResourceHelper.logger
                if (refreshEvent != null) {
                    val trackingProvider: TrackingProvider? = refreshEvent.trackingProvider
                    if (trackingProvider != null) {
                        trackingProvider.trackClick(v2Type23View.snippetData)
                    }
                }
                val v2ImageTextSnippetDataType23Interaction: V2ImageTextSnippetDataType23Interaction? =
                    v2Type23View.interaction
                if (v2ImageTextSnippetDataType23Interaction != null) {
                    v2ImageTextSnippetDataType23Interaction.onV2ImageTextSnippetType23Clicked(
                        v2Type23View.snippetData,
                        false
                    )
                }
            }
            18 -> {
                val v2Type32View: ZV2ImageTextSnippetType32 = target as ZV2ImageTextSnippetType32
                val v2ImageTextSnippetDataType32: V2ImageTextSnippetDataType32? = v2Type32View.snippetData
                // A tap while isShowingActionProgressBar is already true is ignored entirely, so
                // taps during loading neither change the flag nor reach the listener.
                if (v2ImageTextSnippetDataType32 != null && !v2ImageTextSnippetDataType32.isShowingActionProgressBar) {
                    val currentData: V2ImageTextSnippetDataType32? =
                        v2Type32View.snippetData
                    // The new flag is true only when showLoaderOnButtonClick is true and the
                    // button's clickAction has actionData; the guard above ensures the flag is
                    // false here, so not() yields true. Example: loader enabled with actionData
                    // gives true, and loader disabled gives false.
                    val expressionOperatorResult: Boolean
                    if (currentData?.showLoaderOnButtonClick == true)
                        expressionOperatorResult = if (v2Type32View.snippetData?.button
                                ?.clickAction
                                ?.actionData != null
                        ) {
                            v2Type32View.snippetData?.isShowingActionProgressBar?.not()
                                ?: false
                        } else {
                            false
                        }
                    else
                        expressionOperatorResult = false
                    // Written before the listener runs, so the listener sees the loading state for
                    // this click.
                    currentData?.isShowingActionProgressBar = expressionOperatorResult
                    val v2ImageTextSnippetType32Interation: V2ImageTextSnippetType32Interation? =
                        v2Type32View.interaction
                    if (v2ImageTextSnippetType32Interation != null) {
                        v2ImageTextSnippetType32Interation.onImageTextSnippetDataType32ActionButtonClicked(
                            v2Type32View.snippetData!!
                        )
                    }
                    val updatedData: V2ImageTextSnippetDataType32? =
                        v2Type32View.snippetData
                    // The flag is read again after the
                    // listener, so a change the listener makes is reflected. Missing data leaves
                    // the progress visible.
                    if (updatedData?.isShowingActionProgressBar ?: true) {
                        v2Type32View.progress.setVisibility(View.VISIBLE)
                    } else {
                        v2Type32View.progress.setVisibility(View.GONE)
                    }
                }
            }
            19 -> {
                val v2Type37View: V2ImageTextSnippetType37View = target as V2ImageTextSnippetType37View
                val imageTextSnippetType37Interaction: V2ImageTextSnippetType37Interation? =
                    v2Type37View.interaction
                if (imageTextSnippetType37Interaction != null) {
                    // Only the data's actionData is passed, not the data itself, and it is null
                    // when nothing is bound.
                    imageTextSnippetType37Interaction.onV2ImageTextSnippetType37SnippetClicked(
                        v2Type37View.snippetData?.actionData
                    )
                }
            }
            20 -> {
                val v2Type43View: ZV2ImageTextSnippetType43 = target as ZV2ImageTextSnippetType43
                val listener: ZV2ImageTextSnippetType43.Interaction? = v2Type43View.listener
                if (listener != null) {
                    val v2ImageTextSnippetDataType43: V2ImageTextSnippetDataType43? = v2Type43View.data
                    // Only clickAction is forwarded; null data yields a null action rather than
                    // skipping the listener.
                    listener.onV2ImageTextSnippetType43Clicked(
                        v2ImageTextSnippetDataType43?.clickAction
                    )
                }
            }
            21 -> {
                val v2ImageTextSnippetView: com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetView =
                    target as com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetView
                // callOnClick invokes the view's attached click listener directly, without the
                // sound and accessibility event that performClick also produces.
                v2ImageTextSnippetView.callOnClick()
            }
            22 -> {
                // The target here is a helper holding data and a binding rather than a view; the
                // click stops automatic movement and advances the carousel by one page.
                val v2ImageTextType57Helper: V2ImageTextType57Helper = target as V2ImageTextType57Helper
                val v2ImageTextSnippetDataType57: V2ImageTextSnippetDataType57? =
                    v2ImageTextType57Helper.snippetData
                if (v2ImageTextSnippetDataType57 != null) {
                    // Both enableScrolling and the carousel's shouldAutoScroll are cleared before
                    // paging, so after a tap the carousel no longer advances on its own for this
                    // data.
                    v2ImageTextSnippetDataType57.enableScrolling = false
                }
                val snippetDataForCarousel: V2ImageTextSnippetDataType57? =
                    v2ImageTextType57Helper.snippetData
                val carouselData: ZCarouselGalleryRvData? =
                    snippetDataForCarousel?.carouselData
                if (carouselData != null) {
                    carouselData.shouldAutoScroll = false
                }
                val snippetDataForPage: V2ImageTextSnippetDataType57? =
                    v2ImageTextType57Helper.snippetData
                val currentSelectedPage: Int =
                    snippetDataForPage?.currentSelectedPage ?: 0
                val binding: CarouselSwipeBinding? = v2ImageTextType57Helper.binding
                val enhancedViewPager: EnhancedViewPager? =
                    binding?.mediaCarousel?.viewPager
                if (enhancedViewPager != null) {
                    // Moves to currentSelectedPage + 1, so page 3 goes to 4. Without a binding or
                    // pager, the flags above are still cleared but the page stays.
                    enhancedViewPager.setCurrentItemLooped(currentSelectedPage + 1)
                }
            }
            23 -> {
                val v2Type59View: ZV2ImageTextSnippetType59 = target as ZV2ImageTextSnippetType59
                val rightIcon2Interaction: V2ImageTextSnippetDataType59RightIcon2Interaction? =
                    v2Type59View.interaction
                if (rightIcon2Interaction != null) {
                    rightIcon2Interaction.onV2ImageTextSnippetDataType59RightIcon2Clicked(
                        v2Type59View.currentData
                    )
                }
            }
            24 -> {
                val v2Type63View: V2ImageTextSnippetType63View = target as V2ImageTextSnippetType63View
                val v2ImageTextSnippetType63Interaction: V2ImageTextSnippetType63View.Interaction? =
                    v2Type63View.interaction
                if (v2ImageTextSnippetType63Interaction != null) {
                    v2ImageTextSnippetType63Interaction.onV2ImageTextSnippetType63Clicked(
                        v2Type63View.currentData
                    )
                }
                // Unlike kinds 5 and 17, tracking runs after the interaction callback, so it
                // records currentData as it stands once the listener has returned.
                val refreshEvent: GsonProvider? = com.zomato.crystal.data.ResourceHelper.logger
                if (refreshEvent != null) {
                    val trackingProvider: TrackingProvider? = refreshEvent.trackingProvider
                    if (trackingProvider != null) {
                        trackingProvider.trackClick(v2Type63View.currentData)
                    }
                }
            }
            25 -> {
                val v2Type71View: V2ImageTextSnippetType71Actions = target as V2ImageTextSnippetType71Actions
                val v2ImageTextType71Interaction: V2ImageTextSnippetType71Actions.V2ImageTextSnippetType71Interaction? = v2Type71View.interaction
                if (v2ImageTextType71Interaction != null) {
                    v2ImageTextType71Interaction.onV2Type71SnippetClick(v2Type71View.data)
                }
            }
            26 -> {
                val v2Type76View: ZV2ImageTextSnippetType76 = target as ZV2ImageTextSnippetType76
                val type76Interaction: ZV2ImageTextSnippetType76.InteractionListener? =
                    v2Type76View.interaction
                if (type76Interaction != null) {
                    type76Interaction.onV2ImageTextSnippetType76Clicked(v2Type76View.currentData)
                }
            }
            27 -> {
                val v2Type77View: V2ImageTextSnippetType77Actions = target as V2ImageTextSnippetType77Actions
                val v2ImageTextType77Interaction: V2ImageTextSnippetType77Actions.V2ImageTextSnippetType77Interaction? = v2Type77View.interaction
                if (v2ImageTextType77Interaction != null) {
                    v2ImageTextType77Interaction.handleV2ImageTextSnippetType77Interaction(v2Type77View.data)
                }
            }
            28 -> {
                target as com.zomato.ui.lib.organisms.snippets.imagetext.v2type80.V2ImageTextSnippetType80View
            }
            else -> {
                val v3Type10View: ZV3ImageTextSnippetType10 = target as ZV3ImageTextSnippetType10
                val v3ImageTextType10Interaction: ZV3ImageTextSnippetType10.SnippetInteraction? = v3Type10View.interaction
                if (v3ImageTextType10Interaction != null) {
                    // Forwards the right container's bottom button clickAction; a null data,
                    // rightContainerData or bottomButton yields null, and the callback still runs.
                    v3ImageTextType10Interaction.onZV3ImageTextSnippetType10Clicked(
                        v3Type10View.data?.rightContainerData?.bottomButton?.clickAction
                    )
                }
            }
        }
    }
}
