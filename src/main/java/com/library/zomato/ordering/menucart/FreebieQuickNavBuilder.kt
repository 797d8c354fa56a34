/*
 * Builds the freebie offer quick-nav strip for the menu from state read off the MenuCartRepo: the
 * offer card config, the freebie items before and after filters, whether the minimum order value
 * is reached, and the item the user has picked. buildQuickNavStrip first picks a state type and an
 * ordered fallback list of config types. The companion lookups and local helpers then resolve each
 * UI field by walking that list and taking the first config that matches. Titles and subtitles go
 * through formatFreebieText or formatFreebieSubtitle, which fill the item_name and filter_name
 * placeholders. A "v2" card type yields a V2QuickNavStripData with one row and button per filtered
 * item, and any other type yields a plain QuickNavStripData.
 */
package com.library.zomato.ordering.menucart

import com.application.zomato.R
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.ConfigData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.OfferItemSelectCardData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.replacePlaceholders
import java.util.Locale

/**
 * Reads the repo afresh on every call, so each build reflects the repo's current state; the only
 * state held here is firstPass.
 */
class FreebieQuickNavBuilder(
    val sharedModel: MenuCartRepo
) {
    companion object {
        /**
         * Picks the button config whose type matches the item's state, copies its icons, text and
         * disabled flag, and falls back to an "outline", "medium" button when no config matches.
         * Colours are filled only where the new ButtonData holds none yet.
         */
        fun createButtonData(
            isEligible: Boolean,
            isAdded: Boolean,
            availableAction: List<ConfigData?>?,
            hasReachedMov: Boolean,
            isItemSelected: Boolean
        ): ButtonData? {
            // Eligibility is checked first, so an ineligible item that is also added still maps to
            // "item_not_available".
            val type = when {
                !isEligible -> "item_not_available"
                isAdded -> "item_added"
                else -> "item_available"
            }

            // The type match ignores case; a null list or no match leaves button null, so text and
            // icons come out null and the defaults below apply.
            val button = availableAction?.firstOrNull {
                it?.type.equals(type, ignoreCase = true)
            }?.button

            ButtonData().apply {

                prefixIcon = button?.prefixIcon
                suffixIcon = button?.suffixIcon
                isActionDisabled = button?.isActionDisabled ?: 0
                text = button?.text
                this.type = button?.type ?: "outline"
                this.size = button?.size ?: "medium"
                // Any ineligible item, or any item while the minimum order value is unmet, gets
                // grey colours whatever the selection.
                if (!isEligible || !hasReachedMov) {
                    bgColor = bgColor ?: ColorData(
                        "grey",
                        "050"
                    )
                    color = color ?: ColorData(
                        "grey",
                        "300"
                    )
                    borderColor = borderColor ?: ColorData(
                        "grey",
                        "300"
                    )
                } else
                    if (isItemSelected) {
                        // The caller passes isItemSelected as "some freebie is picked", so only
                        // the picked row turns red here and every other row is greyed.
                        if (isAdded) {
                            bgColor = bgColor ?: ColorData(
                                "red",
                                "050"
                            )
                            color = color ?: ColorData(
                                "red",
                                "500"
                            )
                            borderColor = borderColor ?: ColorData(
                                "red",
                                "500"
                            )

                        } else {
                            bgColor = bgColor ?: ColorData(
                                "grey",
                                "050"
                            )
                            color = color ?: ColorData(
                                "grey",
                                "300"
                            )
                            borderColor = borderColor ?: ColorData(
                                "grey",
                                "300"
                            )
                        }
                    } else {
                        // With nothing picked, every eligible row shows red once the minimum order
                        // value is met.
                        bgColor = bgColor ?: ColorData(
                            "red",
                            "050"
                        )
                        color = color ?: ColorData(
                            "red",
                            "500"
                        )
                        borderColor = borderColor ?: ColorData(
                            "red",
                            "500"
                        )
                    }


            }.let { return it }

        }

        /**
         * Matches the state type exactly and case-sensitively, unlike createButtonData; returns
         * null when no state or action is found.
         */
        fun getStateAction(
            cardData: OfferItemSelectCardData,
            state: String
        ): ActionItemData? {
            return cardData.states
                ?.firstOrNull { it?.type == state }
                ?.data
                ?.actionData
        }

        /**
         * Walks stateHierarchy in order and, for each entry, finds the state of the given type and
         * its titleConfigs entry of that hierarchy type. For example, with hierarchy
         * ["item_added_single", "item_default_single", "default"] and only a "default" config, the
         * default title is returned. It returns null when the hierarchy is null or nothing
         * matches.
         */
        fun getTitle(
            cardData: OfferItemSelectCardData,
            type: String,
            stateHierarchy: List<String>?
        ): TextData? {
            stateHierarchy?.forEach {
                val config = cardData.states
                    ?.firstOrNull { state -> state?.type == type }
                    ?.data
                    ?.titleConfigs
                    ?.firstOrNull { configData -> configData?.type == it } ?: return@forEach
                // The return leaves getTitle from inside the inline forEach, so the earliest
                // matching hierarchy entry wins.
                return config.title
            }
            return null
        }

        /**
         * Same ordered walk as getTitle but over subtitleConfigs; the text returned is the matched
         * config's title field.
         */
        fun getSubtitle(
            cardData: OfferItemSelectCardData,
            type: String,
            stateHierarchy: List<String>?
        ): TextData? {
            stateHierarchy?.forEach {
                val config = cardData.states
                    ?.firstOrNull { state -> state?.type == type }
                    ?.data
                    ?.subtitleConfigs
                    ?.firstOrNull { configData -> configData?.type == it } ?: return@forEach
                return config.title
            }
            return null
        }
    }

    /**
     * Joins the non-null selected filter names with ", ", for example ["Veg", null, "Spicy"] gives
     * "Veg, Spicy"; it returns an empty string when there are none.
     */
    fun getSelectedFilterNames() : String{
        var filterNames = ""
        sharedModel.selectedFilters.forEach {
            if(it != null){
                // The separator is added only once a name is already present, so skipped nulls
                // never leave a leading comma.
                if(filterNames != "")
                filterNames += ", "
                filterNames += it
            }
        }
        return filterNames
    }

    /**
     * Fills item_name and filter_name in the given text and always returns a non-null string.
     */
    fun formatFreebieText(text: String?): String{
        val replacementMap = mutableMapOf<String, String>()

        val freebieselected = sharedModel.freebieAvailedByUser
        // With nothing picked and exactly one filtered item, that item is named. Otherwise the
        // picked item is named; if none is picked, toString() of the null name gives the text
        // "null".
        if(freebieselected == null && sharedModel.freebieItemsPostFilters.size == 1){
            replacementMap["item_name"]  = sharedModel.freebieItemsPostFilters.firstOrNull()?.name.toString()
        }else{
            replacementMap["item_name"] = sharedModel.freebieAvailedByUser?.name.toString()
        }
        replacementMap["filter_name"] = getSelectedFilterNames()

        // orEmpty turns a null result from replacePlaceholders into an empty string.
        return replacePlaceholders(text, replacementMap).orEmpty()
    }

    /**
     * Fills the same placeholders as formatFreebieText but names the first filtered item, or the
     * first of all freebie items when filters leave none.
     */
    fun formatFreebieSubtitle(text: String?,cardType: String? = null): String{
        val replacementMap = mutableMapOf<String, String>()

        if(sharedModel.freebieItemsPostFilters.isEmpty()){
            replacementMap["item_name"] = sharedModel.freebieItems.firstOrNull()?.name.toString()
        }else{
            replacementMap["item_name"] = sharedModel.freebieItemsPostFilters.firstOrNull()?.name.toString()
        }
        replacementMap["filter_name"] = getSelectedFilterNames()
        var subtitle_text = text
        // The item count is appended only for non-v2 cards, for example three filtered items turn
        // "Pick one" into "Pick one (3)" before placeholders are replaced.
        if(cardType != "v2") {
            if (sharedModel.freebieItemsPostFilters.size > 1) {
                subtitle_text += " (" + sharedModel.freebieItemsPostFilters.size +")"
            } else if (sharedModel.freebieItemsPostFilters.isEmpty() && sharedModel.freebieItems.size > 1) {
                subtitle_text += " (" + sharedModel.freebieItemsPostFilters.size + ")"
            }
        }

        return replacePlaceholders(subtitle_text, replacementMap).orEmpty()
    }


    /**
     * Starts true and is cleared after the first v2 build, so only that build asks for the strip
     * animation; the non-v2 path leaves it unchanged.
     */
    var firstPass = true
    /**
     * Returns null when dishOffers holds no FreebieOffer or when no offer card config exists.
     */
    fun buildQuickNavStrip(): BaseQuickNavStripData? {
        // Only the first entry of offerQuickNavStrip is ever used.
        val offerCardData = sharedModel
            .menuInfo
            ?.offerQuickNavStrip
            ?.firstOrNull()

        val freebieOfferInfo = sharedModel.dishOffers?.firstOrNull {
            it.offerData is FreebieOffer
        }
        val freebieitems = sharedModel.freebieItems
        val freebieitemspostfilters = sharedModel.freebieItemsPostFilters
        // Comparing with true turns a null result into false.
        val hasReachedMov = sharedModel.checkHasMovReachedFreebie() == true
        val freebieselected = sharedModel.freebieAvailedByUser
        // An empty filtered list takes precedence over the minimum order value, so
        // "offer_item_unavailable" is chosen even when the value is reached.
        val stateType = when {
            freebieitemspostfilters.isEmpty() -> "offer_item_unavailable"
            hasReachedMov -> "offer_unlocked"
            else -> "default"
        }
        // Lists the config types to try, most specific first, always ending in "default". For
        // example, one filtered item and nothing picked gives ["item_not_added_single",
        // "item_default_single", "default"].
        val stateHierarchy = when {
            freebieitemspostfilters.size > 1 -> {
                if (freebieselected == null)
                    listOf("item_default_multiple", "item_not_added_multiple", "default")
                else
                    listOf("item_added_multiple", "item_default_multiple", "default")

            }
            freebieitemspostfilters.size == 1 -> {
                if (freebieselected == null)
                    listOf("item_not_added_single", "item_default_single", "default")
                else
                    listOf("item_added_single", "item_default_single", "default")
            }
            // When filters leave nothing, the choice between multiple and single falls back to the
            // size of the unfiltered list.
            freebieitems.size > 1 -> listOf(
                "item_not_added_multiple",
                "item_default_multiple",
                "default"
            )
            else -> listOf("item_not_added_single", "item_default_single", "default")
        }

        // Also covers a null freebieOfferInfo, which leads to returning null.
        if (freebieOfferInfo?.offerData is FreebieOffer) {

            // A null cardType compares as not "v2", so it takes the plain branch below.
            if (offerCardData?.cardType.equals("v2",true)) {
                // Smart-cast to FreebieOffer so offerClaimButtonConfig can be read for each row's
                // button.
                val freebieOfferData = freebieOfferInfo.offerData
                val offerCardData = offerCardData ?: return null
                val title = getTitle(offerCardData, stateType, stateHierarchy)
                val subtitle = getSubtitle(offerCardData, stateType, stateHierarchy)
                // Resolves the right image through rightImageConfigs with the same ordered walk.
                // It rebuilds the ImageData with an empty url and a white placeholder colour when
                // those are missing.
                fun getImageData(
                    cardData: OfferItemSelectCardData,
                    type: String,
                    stateHierarchy: List<String>
                ): ImageData? {
                    stateHierarchy.forEach { stateHierarchyType ->
                        val config = cardData.states
                            ?.firstOrNull { state -> state?.type == type }
                            ?.data
                            ?.rightImageConfigs
                            ?.firstOrNull { configData -> configData?.type == stateHierarchyType }
                            ?: return@forEach
                        val image = config.image
                        return ImageData(
                            url = image?.url ?: "",
                            bgColor = image?.bgColor,
                            aspectRatio = image?.aspectRatio,
                            animationData = image?.animationData,
                            placeHolderColor = image?.placeHolderColor
                                ?: ColorData(
                                    "white",
                                    "500"
                                ),
                            scaleType = image?.scaleType
                        )
                    }
                    return null
                }

                val rightImageData = getImageData(offerCardData, stateType, stateHierarchy)

                // Resolves subtitle2Configs with the same walk; the result is shown as the strip's
                // subtitle2.
                fun getSubtitle2(
                    cardData: OfferItemSelectCardData,
                    type: String,
                    stateHierarchy: List<String>
                ): TextData? {
                    stateHierarchy.forEach { stateHierarchyType ->
                        val config = cardData.states
                            ?.firstOrNull { state -> state?.type == type }
                            ?.data
                            ?.subtitle2Configs
                            ?.firstOrNull { configData -> configData?.type == stateHierarchyType }
                            ?: return@forEach
                        return config.title
                    }
                    return null
                }

                val actionTitle = getSubtitle2(offerCardData, stateType, stateHierarchy)
                // The action depends only on the state type, not on the hierarchy.
                val actionData = getStateAction(offerCardData, stateType)

                // Unlike the right image, the left image config is returned as it is, with no
                // defaults added.
                fun getLeftImageData(
                    cardData: OfferItemSelectCardData,
                    type: String,
                    stateHierarchy: List<String>
                ): ImageData? {
                    stateHierarchy.forEach { stateHierarchyType ->
                        val config = cardData.states
                            ?.firstOrNull { state -> state?.type == type }
                            ?.data
                            ?.leftImageConfigs
                            ?.firstOrNull { configData -> configData?.type == stateHierarchyType }
                            ?: return@forEach
                        return config.image
                    }
                    return null
                }

                val leftImageData = getLeftImageData(offerCardData, stateType, stateHierarchy)


                fun getBgColorData(
                    cardData: OfferItemSelectCardData,
                    type: String,
                    stateHierarchy: List<String>
                ): ColorData? {
                    stateHierarchy.forEach { stateHierarchyType ->
                        val config = cardData.states
                            ?.firstOrNull { state -> state?.type == type }
                            ?.data
                            ?.bgColorConfigs
                            ?.firstOrNull { configData -> configData?.type == stateHierarchyType }
                            ?: return@forEach
                        return config.bgColor
                    }
                    return null
                }

                // A null result is replaced by white 500 when the strip is assembled.
                val bgColorData = getBgColorData(offerCardData, stateType, stateHierarchy)

                // These shadow the values read above; they read the same repo fields again.
                val hasReachedMov = sharedModel.checkHasMovReachedFreebie() == true
                val freebieitemspostfilters = sharedModel.freebieItemsPostFilters

                // Builds a new TextData instead of editing the config's own, so the config keeps
                // its placeholders for later builds. Only text, colour and font carry over, and
                // passing "v2" means no item count is appended.
                val formattedTitle = if (title != null) {
                    val newTitle = TextData(title.text, title.color, title.font).apply {
                        text = formatFreebieSubtitle(text, "v2")
                    }
                    newTitle
                } else null

                // The subtitle is formatted with formatFreebieText, so it names the picked item
                // rather than the first filtered one.
                val formattedSubtitle = if (subtitle != null) {
                    val newSubtitle = TextData(subtitle.text, subtitle.color, subtitle.font).apply {
                        text = formatFreebieText(text)
                    }
                    newSubtitle
                } else null

                // The strip is enabled for a single filtered item even before the minimum order
                // value is met; orderItems stays null when filters leave nothing.
                val freebieOfferV2Data = V2QuickNavStripData(
                    title = formattedTitle ?: title,
                    rightImage = rightImageData,
                    leftImage = leftImageData,
                    subtitle = formattedSubtitle ?: subtitle,
                    subtitle2 = actionTitle,
                    // True if either there is a single freebieitem shown or hasUserReachedMov is true.
                    isEnabled = if (freebieitemspostfilters.size == 1) true else hasReachedMov,

                    orderItems = if (freebieitemspostfilters.isEmpty()) null else freebieitemspostfilters.mapIndexed { _, item ->
                        val isSelected = sharedModel.freebieAvailedByUser == item
                        // Before the minimum order value is met every listed row is eligible.
                        // After it, a row is eligible only when nothing is picked or it is the
                        // picked item. For example, with item B picked, row A is ineligible and
                        // gets a grey button.
                        val isItemEligible =
                            (!hasReachedMov && freebieitemspostfilters.size == 1) || (!hasReachedMov && freebieitemspostfilters.size > 1) ||
                                    ((hasReachedMov) && (sharedModel.freebieAvailedByUser == null || (sharedModel.freebieAvailedByUser == item)))

                        // Pass sharedModel.tags so the row's food tag icon can be looked up.
                        val foodTagImageUrl: String? =
                            MenuCartHelper.getFoodTagImageUrl(item, sharedModel.tags)

                        // The price from getFinalPriceText, with gold state passed as goldState
                        // being non-null, goes through getStrikethroughText and sits beside the
                        // upper-cased free label.
                        QuickNavOrderItemData(
                            menuItem = item,
                            isEnabled = isItemEligible,
                            isAdded = isSelected,
                            title = item.name,
                            subtitle1 = TextData(
                                text = MenuCartUIHelper.getStrikethroughText(
                                    MenuCartUIHelper.getFinalPriceText(
                                        item,
                                        sharedModel.goldState.value != null,
                                        sharedModel.menuInfo?.currency ?: "",
                                        sharedModel.menuInfo?.isCurrencySuffix ?: false,
                                        false
                                    )
                                ).toString()
                                // minLines = 1: TextData has no minLines
                            ),
                            subtitle2 = ResourceHelper.getString(R.string.free)
                                .uppercase(Locale.getDefault()),
                            imageUrl = (item.media?.firstOrNull {
                                // Uses the first media entry of type "image" whose mediaData is an
                                // ImageData, otherwise item.imageUrl.
                                it?.type == "image"
                            }?.mediaData as? ImageData)?.url ?: item.imageUrl,
                            vegNonVegIcon = foodTagImageUrl,
                            isOfferUnlocked = hasReachedMov,
                            rightButton = createButtonData(
                                isItemEligible,
                                isSelected,
                                freebieOfferData.offerClaimButtonConfig,
                                hasReachedMov,
                                sharedModel.freebieAvailedByUser != null
                            ),
                            itemCurrentStatus = when {
                                // Before the minimum order value is met, single and multiple lists
                                // both end in CLAIM_LOCKED. After it is met, rows show CLAIM while
                                // nothing is picked, CLAIMED for the picked row, and CLAIM_LOCKED
                                // for the other rows.
                                !hasReachedMov && freebieitemspostfilters.size == 1 -> "CLAIM_LOCKED"
                                hasReachedMov && sharedModel.freebieAvailedByUser == null -> "CLAIM"
                                hasReachedMov && sharedModel.freebieAvailedByUser != null && sharedModel.freebieAvailedByUser == item -> "CLAIMED"
                                else -> "CLAIM_LOCKED"
                            }
                        )
                    },
                    bgColor = bgColorData ?: ColorData(
                        "white",
                        "500"
                    ),
                    actionData = actionData,
                    shouldShowOfferStripAnimation = firstPass
                )
                // Cleared only after firstPass has been read into the strip, so later builds skip
                // the animation.
                firstPass = false
                return freebieOfferV2Data
            }
            else
            {
                // Reached for any card type other than "v2", including a null one.
                val offerCardData = offerCardData ?: return null
                val title = getTitle(offerCardData, stateType, stateHierarchy)
                val subtitle = getSubtitle(offerCardData, stateType, stateHierarchy)

                // Resolves the right icon from rightIconConfigs with the same ordered walk as the
                // title.
                fun getIconData(
                    cardData: OfferItemSelectCardData,
                    type: String,
                    stateHierarchy: List<String>
                ): IconData? {
                    stateHierarchy.forEach { stateHierarchyType ->
                        val config = cardData.states
                            ?.firstOrNull { state -> state?.type == type }
                            ?.data
                            ?.rightIconConfigs
                            ?.firstOrNull { configData -> configData?.type == stateHierarchyType }
                            ?: return@forEach
                        return config.icon
                    }
                    return null
                }

                val rightIcon = getIconData(offerCardData, stateType, stateHierarchy)
                val actionData = getStateAction(offerCardData, stateType)

                // No card type is passed, so a count such as " (2)" is appended when several items
                // are listed.
                val formattedTitle = if (title != null) {
                    val newTitle = TextData(title.text, title.color, title.font).apply {
                        text = formatFreebieSubtitle(text)
                    }
                    newTitle
                } else null

                val formattedSubtitle = if (subtitle != null) {
                    val newSubtitle = TextData(subtitle.text, subtitle.color, subtitle.font).apply {
                        text = formatFreebieText(text)
                    }
                    newSubtitle
                } else null

                val freebieOfferData = QuickNavStripData(
                    title = formattedTitle ?: title,
                    subtitle = formattedSubtitle ?: subtitle,
                    rightIcon = rightIcon,
                    actionData = actionData
                )
                // Uses the menu's category highlight colour when present, otherwise red 500,
                // aligned to the top.
                val highlightData = SnippetHighlightData(
                    highlightColor = sharedModel.menuInfo?.categoryConfig?.highlight?.colorData
                        ?: ColorData(
                            "red",
                            "500"
                        ),
                    highlightAlignment = "top"
                )
                freebieOfferData.highlightData = highlightData
                // This branch always uses white 050 as its background and ignores bgColorConfigs.
                freebieOfferData.bgColor =
                    ColorData("white", "050")
                return freebieOfferData

            }
        } else return null
    }
}
