/*
 * Logs tracking events for combo screens, and also builds video codec strings and supplies default
 * checkbox colours. Each tracking override either forwards to MenuTrackingImpl after null checks
 * or builds a CustomEventMetric and hands it to JumboLogger.logEvent. For those events, the isPu
 * flag picks between a PU event name and an O2 event name. The companion delegates every
 * MenuTrackingCallbacks call to its own ComboTrackingUtils instance, so the callbacks can be
 * invoked on the class itself. Companion and instances report the same event key, and the codec
 * helpers keep no state.
 */
package com.library.zomato.ordering.utils

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import com.google.android.exoplayer2.util.Util
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.tracking.MenuTrackingCallbacks
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.zomato.commons.events.KeyedEvent

class ComboTrackingUtils : KeyedEvent, MenuTrackingCallbacks {

    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : com.zomato.commons.events.EventType, MenuTrackingCallbacks by ComboTrackingUtils() {

        /**
         * Returns the same canonical name as the instance getKey, so events posted on the class
         * and on an instance are keyed alike.
         */
        override fun getKey(): String? = ComboTrackingUtils::class.java.canonicalName

        /**
         * eventInstance, measurementInstance and trackingInstance are three separate objects, and
         * the companion's delegate is a fourth; each reports the same key.
         */
        @JvmField
        val eventInstance = ComboTrackingUtils()

        @JvmField
        val annexBStartCode = byteArrayOf(0, 0, 0, 1)

        /**
         * Indexed by generalProfileSpace in hevcCodecString; only indices 0 to 3 exist, so any
         * other profile space throws ArrayIndexOutOfBoundsException.
         */
        @JvmField
        val PROFILE_STRINGS = arrayOf("", "A", "B", "C")

        @JvmField
        val measurementInstance = ComboTrackingUtils()

        @JvmField
        val trackingInstance = ComboTrackingUtils()

        /**
         * Packs the three values as two-digit uppercase hex after the avc1 prefix; for example
         * profile 100, constraints 0 and level 40 give avc1.640028.
         */
        @JvmStatic
        fun avcCodecString(profile: Int, constraints: Int, level: Int): String {
            return String.format(
                "avc1.%02X%02X%02X",
                profile, constraints, level,
            )
        }

        /**
         * Builds the codec string from the profile fields, then appends each constraint byte as a
         * dot and two hex digits, dropping trailing zero bytes. Example: profile space 1, profile
         * 2, compatibility flags 4, tier flag false, level 120 and constraint bytes [0x90, 0, 0,
         * 0, 0, 0] give hvc1.A2.4.L120.90.
         */
        @JvmStatic
        fun hevcCodecString(
            generalProfileSpace: Int,
            generalProfile: Int,
            generalProfileCompatibilityFlags: Int,
            generalLevel: Int,
            generalTierFlag: Boolean,
            constraintBytes: IntArray,
        ): String {
            // Util.formatInvariant formats without the device locale; the tier flag becomes H when
            // set and L otherwise.
            val builder = StringBuilder(
                Util.formatInvariant(
                    "hvc1.%s%d.%X.%c%d",
                    PROFILE_STRINGS[generalProfileSpace],
                    generalProfile,
                    generalProfileCompatibilityFlags,
                    if (generalTierFlag) 'H' else 'L',
                    generalLevel,
                ),
            )

            // trailing zero constraint bytes are left out
            var trailingZeroIndex = constraintBytes.size
            // Walks back from the end and stops at the first non-zero byte, so zeros between
            // non-zero bytes are kept; an empty or all-zero array leaves the index at 0 and
            // nothing is appended.
            while (trailingZeroIndex > 0 && constraintBytes[trailingZeroIndex - 1] == 0) {
                trailingZeroIndex--
            }
            for (i in 0 until trailingZeroIndex) {
                // Each kept byte becomes a dot plus two uppercase hex digits, e.g. 144 becomes
                // .90.
                builder.append(String.format(".%02X", constraintBytes[i]))
            }
            return builder.toString()
        }

        /**
         * The default Material 3 checkbox colours of the current theme: the checked box and border
         * take the primary colour, the checkmark the content colour, the unchecked border the
         * outline colour, and the disabled states the scheme colour at 0.38f alpha.
         */
        @Composable
        @JvmStatic
        fun createColorScheme(): CheckboxColors {
            // CheckboxDefaults.colors() reads the current MaterialTheme, which is why this is
            // @Composable and must be called from composition.
            val colors = CheckboxDefaults.colors()
            return colors
        }
    }

    /**
     * Forwards to MenuTrackingImpl.trackStepperTap; a null orderType returns before anything is
     * logged, while a null id or category is passed on as an empty string.
     */
    override fun trackCartOpened(
        position: Int,
        orderType: OrderType?,
        id: String?,
        category: String?,
        menuType: Int
    ) {
        MenuTrackingImpl.trackStepperTap(position, orderType ?: return, id.orEmpty(), category.orEmpty(), menuType)
    }

    /**
     * Forwards to MenuTrackingImpl.trackCustomisationTap under the same null rules as
     * trackCartOpened.
     */
    override fun trackCartClosed(
        position: Int,
        orderType: OrderType?,
        id: String?,
        category: String?,
        menuType: Int
    ) {
        MenuTrackingImpl.trackCustomisationTap(
            position,
            orderType ?: return,
            id.orEmpty(),
            category.orEmpty(),
            menuType
        )
    }

    /**
     * Forwards to MenuTrackingImpl.trackItemModificationEvent with the source fixed to "menu" and
     * a null in the slot after isItemComboTemplate. Arguments are evaluated in order, so a null
     * item or a null orderType returns before the call and nothing is logged.
     */
    override fun trackCustomizationAdded(
        resId: Int,
        itemId: String?,
        item: ZMenuItem?,
        categoryId: String?,
        isVeg: Boolean,
        orderType: OrderType?,
        customizationHelperData: CustomizationHelperData?,
        dishCategoryRank: String?,
        dishPrice: Double?,
        isItemComboTemplate: Boolean?,
        currentFilters: List<String>,
    ) {
        MenuTrackingImpl.trackItemModificationEvent(
            resId,
            itemId,
            item ?: return,
            categoryId,
            isVeg,
            orderType ?: return,
            customizationHelperData,
            dishCategoryRank,
            "menu",
            isItemComboTemplate,
            null,
            currentFilters,
        )
    }

    /**
     * Logs one bottom-button tap named by isPu. The field order differs between branches: the PU
     * event carries resId then toggleName, the O2 event toggleName then resId, so the two events
     * do not share column meanings.
     */
    override fun trackToggle(resId: Int, toggleName: String?, isPu: Boolean) {
        if (isPu) {
            val eventMetric: CustomEventMetric.Builder = CustomEventMetric.Builder()
                .apply {
                    eventName = "PUComboBottomButtonTapped"
                    firstValue = resId.toString()
                    secondValue = toggleName
                }
            JumboLogger.logEvent(eventMetric.build())
        } else {
            val eventString: CustomEventMetric.Builder = CustomEventMetric.Builder()
                .apply {
                    eventName = "O2ComboBottomButtonTapped"
                    firstValue = toggleName
                    secondValue = resId.toString()
                }
            JumboLogger.logEvent(eventString.build())
        }
    }

    /**
     * A null isPu counts as false and logs the O2 event; both branches put navigatorName first and
     * resId, as text, second.
     */
    override fun trackCustomizationSelectionChanged(resId: Int, navigatorName: String?, isPu: Boolean?) {
        if (isPu ?: false) {
            val eventMetric: CustomEventMetric.Builder = CustomEventMetric.Builder()
                .apply {
                    eventName = "PUComboNavigatorButtonTapped"
                    firstValue = navigatorName
                    secondValue = resId.toString()
                }
            JumboLogger.logEvent(eventMetric.build())
        } else {
            val eventString: CustomEventMetric.Builder = CustomEventMetric.Builder()
                .apply {
                    eventName = "O2ComboNavigatorButtonTapped"
                    firstValue = navigatorName
                    secondValue = resId.toString()
                }
            JumboLogger.logEvent(eventString.build())
        }
    }

    /**
     * Logs resId, parentItemId, item id, the item's dishCategoryRank and rank. Kotlin's toString
     * on a null gives the text "null", so a null item still logs: resId 42, item null, rank 3
     * yields 42, parentItemId, null, null, 3.
     */
    override fun trackItemRemoved(
        resId: Int,
        parentItemId: String?,
        item: ZMenuItem?,
        rank: Int,
        isPu: Boolean
    ) {
        val itemId: String? = item?.id
        val dishCategoryRank: Int? = item?.dishCategoryRank
        if (isPu) {
            val eventMetric: CustomEventMetric.Builder = CustomEventMetric.Builder()
                .apply {
                    eventName = "PUComboDishRemoved"
                    firstValue = resId.toString()
                    secondValue = parentItemId
                    thirdValue = itemId.toString()
                    fourthValue = dishCategoryRank.toString()
                    fifthValue = rank.toString()
                }
            JumboLogger.logEvent(eventMetric.build())
        } else {
            val eventString: CustomEventMetric.Builder = CustomEventMetric.Builder()
                .apply {
                    eventName = "O2ComboDishRemoved"
                    firstValue = resId.toString()
                    secondValue = parentItemId
                    thirdValue = itemId.toString()
                    fourthValue = dishCategoryRank.toString()
                    fifthValue = rank.toString()
                }
            JumboLogger.logEvent(eventString.build())
        }
    }

    /**
     * Same five fields and null handling as trackItemRemoved; only the event names differ.
     */
    override fun trackItemAdded(
        resId: Int,
        parentItemId: String?,
        item: ZMenuItem?,
        rank: Int,
        isPu: Boolean
    ) {
        val itemId: String? = item?.id
        val dishCategoryRank: Int? = item?.dishCategoryRank
        if (isPu) {
            val eventMetric: CustomEventMetric.Builder = CustomEventMetric.Builder()
                .apply {
                    eventName = "PUComboDishAdded"
                    firstValue = resId.toString()
                    secondValue = parentItemId
                    thirdValue = itemId.toString()
                    fourthValue = dishCategoryRank.toString()
                    fifthValue = rank.toString()
                }
            JumboLogger.logEvent(eventMetric.build())
        } else {
            val eventString: CustomEventMetric.Builder = CustomEventMetric.Builder()
                .apply {
                    eventName = "O2ComboDishAdded"
                    firstValue = resId.toString()
                    secondValue = parentItemId
                    thirdValue = itemId.toString()
                    fourthValue = dishCategoryRank.toString()
                    fifthValue = rank.toString()
                }
            JumboLogger.logEvent(eventString.build())
        }
    }

    /**
     * menuName and categoryId are passed as they are and may be null, whereas a missing item id or
     * dishCategoryRank is stringified to "null".
     */
    override fun trackItemImpression(
        resId: Int,
        item: ZMenuItem?,
        categoryId: String?,
        isPu: Boolean
    ) {
        val itemId: String? = item?.id
        val menuName: String? = item?.menuName
        val dishCategoryRank: Int? = item?.dishCategoryRank
        if (isPu) {
            val eventMetric: CustomEventMetric.Builder = CustomEventMetric.Builder()
                .apply {
                    eventName = "PUComboPageLoaded"
                    firstValue = resId.toString()
                    secondValue = itemId.toString()
                    thirdValue = menuName
                    fourthValue = dishCategoryRank.toString()
                    fifthValue = categoryId
                }
            JumboLogger.logEvent(eventMetric.build())
        } else {
            val eventString: CustomEventMetric.Builder = CustomEventMetric.Builder()
                .apply {
                    eventName = "O2ComboPageLoaded"
                    firstValue = resId.toString()
                    secondValue = itemId.toString()
                    thirdValue = menuName
                    fourthValue = dishCategoryRank.toString()
                    fifthValue = categoryId
                }
            JumboLogger.logEvent(eventString.build())
        }
    }

    /**
     * Logs six values, with categoryId fifth and rank sixth; null handling matches trackItemAdded.
     */
    override fun trackItemCustomizationSelected(
        resId: Int,
        parentItemId: String?,
        item: ZMenuItem?,
        categoryId: String?,
        rank: Int,
        isPu: Boolean
    ) {
        val itemId: String? = item?.id
        val dishCategoryRank: Int? = item?.dishCategoryRank
        if (isPu) {
            val eventMetric: CustomEventMetric.Builder = CustomEventMetric.Builder()
                .apply {
                    eventName = "PUComboCustomizationLoaded"
                    firstValue = resId.toString()
                    secondValue = parentItemId
                    thirdValue = itemId.toString()
                    fourthValue = dishCategoryRank.toString()
                    fifthValue = categoryId
                    sixthValue = rank.toString()
                }
            JumboLogger.logEvent(eventMetric.build())
        } else {
            val eventString: CustomEventMetric.Builder = CustomEventMetric.Builder()
                .apply {
                    eventName = "O2ComboCustomizationLoaded"
                    firstValue = resId.toString()
                    secondValue = parentItemId
                    thirdValue = itemId.toString()
                    fourthValue = dishCategoryRank.toString()
                    fifthValue = categoryId
                    sixthValue = rank.toString()
                }
            JumboLogger.logEvent(eventString.build())
        }
    }

    /**
     * Combo screens report count changes through trackCartOpened / trackCartClosed, so a quantity
     * change logs nothing of its own here.
     */
    override fun trackItemQuantityChanged(
        resId: Int,
        cartType: String?,
        item: ZMenuItem?,
        menuSessionId: String?,
        quantity: Int,
        isAdding: Boolean
    ) = Unit

    override fun getKey(): String = ComboTrackingUtils::class.java.canonicalName
}
