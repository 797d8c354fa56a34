/*
 * Turns a loosely filled builder into a fixed row, an event name plus numbered string slots, and
 * can hand that row to JumboLogger.logEvent. TrackingEvent holds hundreds of public alias fields
 * and an explicit slot map. resolveSlots merges them in a fixed precedence: alias chains for slots
 * 1 to 6, then explicit slots, then the label group, then every other field into the lowest free
 * slot. build splits the result into six columns and an extras map. Builder, TrackingEventBuilder
 * and the companion factories add nothing beyond TrackingEvent, and resolution reruns on every
 * build or toMap call, so a builder may be changed and built again.
 */
package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.JumboLogger
import java.util.TreeMap

/**
 * One row of the custom event table: the event name ("ename") and the values "var1", "var2", ...
 * Slots 1 to 6 are the standard columns; higher slots are extra columns of the same row.
 */
class CustomEventMetric(
    @JvmField val eventName: String?,
    @JvmField val value1: String?,
    @JvmField val value2: String?,
    @JvmField val value3: String?,
    @JvmField val value4: String?,
    @JvmField val value5: String?,
    @JvmField val value6: String?,
    /** Slots 7 and up, by slot number. */
    @JvmField val extraValues: Map<Int, String?>
) {

    /** Slot n's value (1-based), or null. */
    fun valueAt(slot: Int): String? = when (slot) {
        // Slots 1 to 6 come from the constructor columns. Any other number, including 0 or a
        // negative one, is looked up in extraValues, which build fills only with slots above 6, so
        // valueAt(0) is null for a built row.
        1 -> value1
        2 -> value2
        3 -> value3
        4 -> value4
        5 -> value5
        6 -> value6
        else -> extraValues[slot]
    }

    /**
     * Builds a custom event. Callers fill the columns under several names:
     * - the event name: eventName (or ename, name, eventType ... when eventName is unset; action
     *   only when no name field is set),
     * - an explicit slot: varN / valueN / paramN / firstValue ... sixthValue, or setVar(n, value)
     *   and its other forms for any slot,
     * - label, metaData, labelDetail, newLabel, extra2, extra take slots 1 to 6 when those are free,
     * - every other named field takes the next free slot, in the order declared below.
     */
    open class TrackingEvent {

    /**
     * Ten fields can name the event. nameField takes the first non-null in the order eventName,
     * ename, builder, name, mName, metricName, eventType, eventNamePage, tableName, eventTag, and
     * falls back to action, then category, only when all ten are null.
     */
    @JvmField var eventName: String? = null
    @JvmField var ename: String? = null
    @JvmField var builder: String? = null
    @JvmField var name: String? = null
    @JvmField var mName: String? = null
    @JvmField var metricName: String? = null
    @JvmField var eventType: String? = null
    @JvmField var eventNamePage: String? = null
    @JvmField var tableName: String? = null
    @JvmField var eventTag: String? = null
    /**
     * var1 through data1 are aliases for slot 1, and the first non-null in declaration order wins;
     * the rest are dropped, not moved to other slots. For example, var1 null, param1 "p" and key1
     * "k" give slot 1 "p", and "k" is lost.
     */
    @JvmField var var1: String? = null
    @JvmField var value1: String? = null
    @JvmField var firstValue: String? = null
    @JvmField var param1: String? = null
    @JvmField var firstParam: String? = null
    @JvmField var firstId: String? = null
    @JvmField var customVar1: String? = null
    @JvmField var eventValue1: String? = null
    @JvmField var stringParam1: String? = null
    @JvmField var additionalParams1: String? = null
    @JvmField var extra1: String? = null
    @JvmField var key1: String? = null
    @JvmField var data1: String? = null
    /**
     * Slot 2 aliases, in precedence order. Unlike slots 1 and 3 there is no additionalParams2 or
     * extra2 here; extra2 belongs to the label group, which defaults it to slot 5.
     */
    @JvmField var var2: String? = null
    @JvmField var value2: String? = null
    @JvmField var secondValue: String? = null
    @JvmField var param2: String? = null
    @JvmField var secondParam: String? = null
    @JvmField var secondId: String? = null
    @JvmField var customVar2: String? = null
    @JvmField var eventValue2: String? = null
    @JvmField var stringParam2: String? = null
    @JvmField var key2: String? = null
    @JvmField var data2: String? = null
    /**
     * Slot 3 aliases, resolved like those of slot 1.
     */
    @JvmField var var3: String? = null
    @JvmField var value3: String? = null
    @JvmField var thirdValue: String? = null
    @JvmField var param3: String? = null
    @JvmField var thirdParam: String? = null
    @JvmField var customVar3: String? = null
    @JvmField var eventValue3: String? = null
    @JvmField var stringParam3: String? = null
    @JvmField var additionalParams3: String? = null
    @JvmField var extra3: String? = null
    @JvmField var key3: String? = null
    @JvmField var data3: String? = null
    /**
     * Slot 4 takes the first non-null of these nine fields.
     */
    @JvmField var var4: String? = null
    @JvmField var value4: String? = null
    @JvmField var fourthValue: String? = null
    @JvmField var param4: String? = null
    @JvmField var fourthParam: String? = null
    @JvmField var customVar4: String? = null
    @JvmField var eventValue4: String? = null
    @JvmField var additionalParams4: String? = null
    @JvmField var extra4: String? = null
    /**
     * Slots 5 and 6 each have six aliases: var, value, ordinal, param, customVar and eventValue.
     */
    @JvmField var var5: String? = null
    @JvmField var value5: String? = null
    @JvmField var fifthValue: String? = null
    @JvmField var param5: String? = null
    @JvmField var customVar5: String? = null
    @JvmField var eventValue5: String? = null
    @JvmField var var6: String? = null
    @JvmField var value6: String? = null
    @JvmField var sixthValue: String? = null
    @JvmField var param6: String? = null
    @JvmField var customVar6: String? = null
    @JvmField var eventValue6: String? = null
    /**
     * label, metaData, labelDetail, newLabel, extra2 and extra default to slots 1 to 6 in that
     * order.
     */
    @JvmField var label: String? = null
    @JvmField var metaData: String? = null
    @JvmField var labelDetail: String? = null
    @JvmField var newLabel: String? = null
    @JvmField var extra2: String? = null
    @JvmField var extra: String? = null
    /**
     * From here on, each non-null field takes the lowest free slot, in the order of the named
     * array in resolveSlots. category and action are the exceptions: either may be used as the
     * event name instead (see actionIsName).
     */
    @JvmField var category: String? = null
    @JvmField var action: String? = null
    @JvmField var value: String? = null
    @JvmField var resId: String? = null
    @JvmField var eventValue: String? = null
    @JvmField var source: String? = null
    @JvmField var entityId: String? = null
    @JvmField var appId: String? = null
    @JvmField var url: String? = null
    @JvmField var detail: String? = null
    @JvmField var type: String? = null
    @JvmField var message: String? = null
    @JvmField var event: String? = null
    @JvmField var groupId: String? = null
    @JvmField var cityId: String? = null
    @JvmField var data: String? = null
    @JvmField var tag: String? = null
    @JvmField var errorMessage: String? = null
    @JvmField var visitInfo: String? = null
    @JvmField var flag: String? = null
    @JvmField var subCategory: String? = null
    @JvmField var itemId: String? = null
    @JvmField var orderId: String? = null
    @JvmField var screenName: String? = null
    @JvmField var screen: String? = null
    @JvmField var pageName: String? = null
    @JvmField var position: String? = null
    @JvmField var eventData: String? = null
    @JvmField var provider: String? = null
    @JvmField var id: String? = null
    @JvmField var restaurantId: String? = null
    @JvmField var description: String? = null
    @JvmField var pageId: String? = null
    @JvmField var networkConnected: String? = null
    @JvmField var extraValue: String? = null
    @JvmField var key: String? = null
    @JvmField var placeId: String? = null
    @JvmField var placeType: String? = null
    @JvmField var pageType: String? = null
    @JvmField var info: String? = null
    @JvmField var primaryMetric: String? = null
    @JvmField var flow: String? = null
    /** Who started the flow being tracked; filled in after the other columns. */
    @JvmField var initiator: String? = null
    @JvmField var itemCount: String? = null
    @JvmField var menuId: String? = null
    @JvmField var categoryId: String? = null
    @JvmField var sessionId: String? = null
    @JvmField var parentItemId: String? = null
    @JvmField var eventSource: String? = null
    @JvmField var eventMessage: String? = null
    @JvmField var contentType: String? = null
    @JvmField var text: String? = null
    @JvmField var stackTrace: String? = null
    @JvmField var flowName: String? = null
    @JvmField var variant: String? = null
    @JvmField var secondaryMetric: String? = null
    @JvmField var tertiaryMetric: String? = null
    @JvmField var platform: String? = null
    @JvmField var userId: String? = null
    @JvmField var failingUrl: String? = null
    @JvmField var savedCartId: String? = null
    @JvmField var totalCost: String? = null
    @JvmField var eventPayload: String? = null
    @JvmField var rank: String? = null
    @JvmField var price: String? = null
    @JvmField var rating: String? = null
    @JvmField var tabSubTabId: String? = null
    @JvmField var videoId: String? = null
    @JvmField var pageSource: String? = null
    @JvmField var entityType: String? = null
    @JvmField var feature: String? = null
    @JvmField var entityID: String? = null
    @JvmField var cacheable: String? = null
    @JvmField var statusCode: String? = null
    @JvmField var exceptionClass: String? = null
    @JvmField var causeClass: String? = null
    @JvmField var eventSubType: String? = null
    @JvmField var survey_id: String? = null
    @JvmField var page_no: String? = null
    @JvmField var question_id: String? = null
    @JvmField var tag_name: String? = null
    @JvmField var tag_id: String? = null
    @JvmField var q_3_yes_no: String? = null
    @JvmField var timestamp: String? = null
    @JvmField var reason: String? = null
    @JvmField var primaryValue: String? = null
    @JvmField var filterId: String? = null
    @JvmField var filterText: String? = null
    @JvmField var reviewId: String? = null
    @JvmField var experience: String? = null
    @JvmField var locationInfo: String? = null
    @JvmField var tapValue: String? = null
    @JvmField var phone: String? = null
    @JvmField var countryId: String? = null
    @JvmField var deliveryAlias: String? = null
    @JvmField var pageTitle: String? = null
    @JvmField var amount: String? = null
    @JvmField var sourceName: String? = null
    @JvmField var listingId: String? = null
    @JvmField var mediaType: String? = null
    @JvmField var mediaUrl: String? = null
    @JvmField var count: String? = null
    @JvmField var membership: String? = null
    @JvmField var changedItemId: String? = null
    @JvmField var visibleItemCount: String? = null
    @JvmField var menuIndex: String? = null
    @JvmField var cartId: String? = null
    @JvmField var nextAction: String? = null
    @JvmField var paymentName: String? = null
    @JvmField var serviceType: String? = null
    @JvmField var messageText: String? = null
    @JvmField var buttonType: String? = null
    @JvmField var cartItemCount: String? = null
    @JvmField var localSubtotal: String? = null
    @JvmField var discountedSubtotal: String? = null
    @JvmField var paymentMethodId: String? = null
    @JvmField var paymentMethodName: String? = null
    @JvmField var paymentMethodType: String? = null
    @JvmField var tracking_metadata: String? = null
    @JvmField var buttonText: String? = null
    @JvmField var subtotal: String? = null
    @JvmField var items: String? = null
    @JvmField var catalogue: String? = null
    @JvmField var catalogueCount: String? = null
    @JvmField var catalogueTotalCost: String? = null
    @JvmField var menuVersion: String? = null
    @JvmField var cc: String? = null
    @JvmField var filterNames: String? = null
    @JvmField var filterValue: String? = null
    @JvmField var videoTitle: String? = null
    @JvmField var tabId: String? = null
    @JvmField var description2: String? = null
    @JvmField var searchId: String? = null
    @JvmField var keyword: String? = null
    @JvmField var suggestedPosition: String? = null
    @JvmField var videoUrl: String? = null
    @JvmField var subEventName: String? = null
    @JvmField var contentId: String? = null
    @JvmField var subContentId: String? = null
    @JvmField var state: String? = null
    @JvmField var eventNameAction: String? = null
    @JvmField var mValue: String? = null
    @JvmField var curl: String? = null
    @JvmField var responseBody: String? = null
    @JvmField var fileName: String? = null
    @JvmField var exceptionMessage: String? = null
    @JvmField var exceptionStacktrace: String? = null
    @JvmField var providerName: String? = null
    @JvmField var mediumType: String? = null
    @JvmField var actionId: String? = null
    @JvmField var actionText: String? = null
    @JvmField var actionType: String? = null
    @JvmField var interactionSource: String? = null
    @JvmField var tenant: String? = null
    @JvmField var subscriptionId: String? = null
    @JvmField var additionalData: String? = null
    @JvmField var title: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var deeplinkUrl: String? = null
    @JvmField var tagTitle: String? = null
    @JvmField var visitIdString: String? = null
    @JvmField var lastPushTime: String? = null
    @JvmField var lastDisplayTime: String? = null
    @JvmField var timeStamp: String? = null
    @JvmField var tag0: String? = null
    @JvmField var tag1: String? = null
    @JvmField var tag2: String? = null
    @JvmField var tag3: String? = null
    @JvmField var tag4: String? = null
    @JvmField var secondaryValue: String? = null
    @JvmField var postKey: String? = null
    @JvmField var queryParams: String? = null
    @JvmField var ctlId: String? = null
    @JvmField var ctlName: String? = null
    @JvmField var qrValue: String? = null
    @JvmField var validity: String? = null
    @JvmField var qrType: String? = null
    @JvmField var clientId: String? = null
    @JvmField var packageId: String? = null
    @JvmField var verticalAccuracy: String? = null
    @JvmField var locationEntityType: String? = null
    @JvmField var payload: String? = null
    @JvmField var sectionId: String? = null
    @JvmField var clickableId: String? = null
    @JvmField var customDimension: String? = null
    @JvmField var bundleContext: String? = null
    @JvmField var resName: String? = null
    @JvmField var page: String? = null
    @JvmField var section: String? = null
    @JvmField var item: String? = null
    @JvmField var subItem: String? = null
    @JvmField var oauthEnabled: String? = null
    @JvmField var hasLegacySession: String? = null
    @JvmField var renewTokenEnabled: String? = null
    @JvmField var hasZomatoAccessToken: String? = null
    @JvmField var hasAccessToken: String? = null
    @JvmField var hasZomatoRefreshToken: String? = null
    @JvmField var failureType: String? = null
    @JvmField var cacheStatus: String? = null
    @JvmField var networkStatus: String? = null
    @JvmField var latitude: String? = null
    @JvmField var longitude: String? = null
    @JvmField var cellId: String? = null
    @JvmField var itemIndex: String? = null

        /**
         * Explicit slot numbers from setVar and its aliases, kept sorted. A non-null entry
         * overrides the alias chain for the same slot. A null entry neither fills nor reserves a
         * slot, so a later null for a slot erases an earlier value given for it.
         */
        private val slots = TreeMap<Int, String?>()

        /**
         * Any Int is accepted. Slots above 6 become extras in build, while a slot below 1 appears
         * under its varN key in toMap but is left out of the built row.
         */
        fun setVar(slot: Int, value: String?) {
            slots[slot] = value
        }

        /**
         * All twelve of these are the same call as setVar.
         */
        fun setField(slot: Int, value: String?) = setVar(slot, value)
        fun setParam(slot: Int, value: String?) = setVar(slot, value)
        fun setValue(slot: Int, value: String?) = setVar(slot, value)
        fun setValueAt(slot: Int, value: String?) = setVar(slot, value)
        fun setCustomVar(slot: Int, value: String?) = setVar(slot, value)
        fun setCustomParam(slot: Int, value: String?) = setVar(slot, value)
        fun setCustomValue(slot: Int, value: String?) = setVar(slot, value)
        fun setExtra(slot: Int, value: String?) = setVar(slot, value)
        fun setDimension(slot: Int, value: String?) = setVar(slot, value)
        fun setMetric(slot: Int, value: String?) = setVar(slot, value)
        fun setTrackingParameter(slot: Int, value: String?) = setVar(slot, value)
        fun addParam(slot: Int, value: String?) = setVar(slot, value)

        /**
         * Writes the highest-precedence name field, so it beats every other name alias. It also
         * makes actionIsName false, which sends a set action and category into slots.
         */
        fun setEventName(name: String?) {
            eventName = name
        }

        /** Set for events logged when the app is opened through a deeplink (the router's city event). */
        @JvmField var isDeeplinkEvent: Boolean = false

        fun markAsDeeplinkEvent() {
            isDeeplinkEvent = true
        }

        /**
         * setSource, setMessage, setPrimaryValue and setSecondaryValue fill named fields, so their
         * values take the next free slot rather than a fixed one.
         */
        fun setSource(value: String?) {
            source = value
        }

        fun setMessage(value: String?) {
            message = value
        }

        fun setPrimaryValue(value: String?) {
            primaryValue = value
        }

        fun setSecondaryValue(value: String?) {
            secondaryValue = value
        }

        /**
         * These write the varN fields, which head their slot's alias chain, so they beat value1,
         * firstValue and the rest; a setVar for the same slot still overrides them.
         */
        fun setValue1(value: String?) { var1 = value }
        fun setValue2(value: String?) { var2 = value }
        fun setValue3(value: String?) { var3 = value }
        fun setValue4(value: String?) { var4 = value }
        fun setValue5(value: String?) { var5 = value }
        fun setValue6(value: String?) { var6 = value }

        /**
         * Example: with eventName null, ename "open" and action "tap", the result is "open"; with
         * all ten name fields null and action null, category becomes the name.
         */
        private fun nameField(): String? {
            val resolvedName = eventName ?: ename ?: builder ?: name ?: mName ?: metricName ?: eventType ?: eventNamePage ?: tableName ?: eventTag
            return resolvedName ?: action ?: category
        }

        /**
         * Builds a fresh map on each call and leaves the builder's fields unchanged. Precedence,
         * strongest first: non-null setVar entries, then the slot 1 to 6 alias chains, then the
         * label group in its default slot, then pending label-group values and named fields in the
         * lowest free slot.
         */
        private fun resolveSlots(): TreeMap<Int, String?> {
            val resolved = TreeMap<Int, String?>()

            (var1 ?: value1 ?: firstValue ?: param1 ?: firstParam ?: firstId ?: customVar1 ?: eventValue1 ?: stringParam1 ?: additionalParams1 ?: extra1 ?: key1 ?: data1)?.let { resolved[1] = it }
            (var2 ?: value2 ?: secondValue ?: param2 ?: secondParam ?: secondId ?: customVar2 ?: eventValue2 ?: stringParam2 ?: key2 ?: data2)?.let { resolved[2] = it }
            (var3 ?: value3 ?: thirdValue ?: param3 ?: thirdParam ?: customVar3 ?: eventValue3 ?: stringParam3 ?: additionalParams3 ?: extra3 ?: key3 ?: data3)?.let { resolved[3] = it }
            (var4 ?: value4 ?: fourthValue ?: param4 ?: fourthParam ?: customVar4 ?: eventValue4 ?: additionalParams4 ?: extra4)?.let { resolved[4] = it }
            (var5 ?: value5 ?: fifthValue ?: param5 ?: customVar5 ?: eventValue5)?.let { resolved[5] = it }
            (var6 ?: value6 ?: sixthValue ?: param6 ?: customVar6 ?: eventValue6)?.let { resolved[6] = it }
            // Runs after the alias chains, so setVar(2, "s") replaces a var2 value, and the
            // replaced value is discarded.
            for ((slot, value) in slots) {
                if (value != null) resolved[slot] = value
            }
            val pending = ArrayList<String?>()

            // containsKey sees the slots filled by both the chains and setVar, so label lands in
            // slot 1 only when both left it empty. Otherwise it waits in pending, which is placed
            // ahead of every named field.
            label?.let { if (!resolved.containsKey(1)) resolved[1] = it else pending.add(it) }
            metaData?.let { if (!resolved.containsKey(2)) resolved[2] = it else pending.add(it) }
            labelDetail?.let { if (!resolved.containsKey(3)) resolved[3] = it else pending.add(it) }
            newLabel?.let { if (!resolved.containsKey(4)) resolved[4] = it else pending.add(it) }
            extra2?.let { if (!resolved.containsKey(5)) resolved[5] = it else pending.add(it) }
            extra?.let { if (!resolved.containsKey(6)) resolved[6] = it else pending.add(it) }
            // True only when all ten name fields are null, the case in which nameField returns
            // action or category.
            val actionIsName = eventName == null && ename == null && builder == null && name == null && mName == null && metricName == null && eventType == null && eventNamePage == null && tableName == null && eventTag == null
            // The first two entries keep the name out of the slots. With actionIsName and action
            // set, action is the name and is skipped, while category still takes a slot. With
            // actionIsName and action null, category is the name and is skipped. Otherwise both
            // take slots. For example, eventName null, action "tap" and category "cart" give the
            // name "tap", with "cart" in the next free slot.
            val named = arrayOf(
                if (actionIsName && action == null) null else category,
                if (actionIsName) null else action,
                value,
                resId,
                eventValue,
                source,
                entityId,
                appId,
                url,
                detail,
                type,
                message,
                event,
                groupId,
                cityId,
                data,
                tag,
                errorMessage,
                visitInfo,
                flag,
                subCategory,
                itemId,
                orderId,
                screenName,
                screen,
                pageName,
                position,
                eventData,
                provider,
                id,
                restaurantId,
                description,
                pageId,
                networkConnected,
                extraValue,
                key,
                placeId,
                placeType,
                pageType,
                info,
                primaryMetric,
                flow,
                itemCount,
                menuId,
                categoryId,
                sessionId,
                parentItemId,
                eventSource,
                eventMessage,
                contentType,
                text,
                stackTrace,
                flowName,
                variant,
                secondaryMetric,
                tertiaryMetric,
                platform,
                userId,
                failingUrl,
                savedCartId,
                totalCost,
                eventPayload,
                rank,
                price,
                rating,
                tabSubTabId,
                videoId,
                pageSource,
                entityType,
                feature,
                entityID,
                cacheable,
                statusCode,
                exceptionClass,
                causeClass,
                eventSubType,
                survey_id,
                page_no,
                question_id,
                tag_name,
                tag_id,
                q_3_yes_no,
                timestamp,
                reason,
                primaryValue,
                filterId,
                filterText,
                reviewId,
                experience,
                locationInfo,
                tapValue,
                phone,
                countryId,
                deliveryAlias,
                pageTitle,
                amount,
                sourceName,
                listingId,
                mediaType,
                mediaUrl,
                count,
                membership,
                changedItemId,
                visibleItemCount,
                menuIndex,
                cartId,
                nextAction,
                paymentName,
                serviceType,
                messageText,
                buttonType,
                cartItemCount,
                localSubtotal,
                discountedSubtotal,
                paymentMethodId,
                paymentMethodName,
                paymentMethodType,
                tracking_metadata,
                buttonText,
                subtotal,
                items,
                catalogue,
                catalogueCount,
                catalogueTotalCost,
                menuVersion,
                cc,
                filterNames,
                filterValue,
                videoTitle,
                tabId,
                description2,
                searchId,
                keyword,
                suggestedPosition,
                videoUrl,
                subEventName,
                contentId,
                subContentId,
                state,
                eventNameAction,
                mValue,
                curl,
                responseBody,
                fileName,
                exceptionMessage,
                exceptionStacktrace,
                providerName,
                mediumType,
                actionId,
                actionText,
                actionType,
                interactionSource,
                tenant,
                subscriptionId,
                additionalData,
                title,
                subtitle,
                deeplinkUrl,
                tagTitle,
                visitIdString,
                lastPushTime,
                lastDisplayTime,
                timeStamp,
                tag0,
                tag1,
                tag2,
                tag3,
                tag4,
                secondaryValue,
                postKey,
                queryParams,
                ctlId,
                ctlName,
                qrValue,
                validity,
                qrType,
                clientId,
                packageId,
                verticalAccuracy,
                locationEntityType,
                payload,
                sectionId,
                clickableId,
                customDimension,
                bundleContext,
                resName,
                page,
                section,
                item,
                subItem,
                oauthEnabled,
                hasLegacySession,
                renewTokenEnabled,
                hasZomatoAccessToken,
                hasAccessToken,
                hasZomatoRefreshToken,
                failureType,
                cacheStatus,
                networkStatus,
                latitude,
                longitude,
                cellId,
                itemIndex,
                initiator,
            )
            // next only moves forward: each placed value occupies the slot next stopped at, and
            // the while loop steps past it for the following value. Worked case: var1 "a", label
            // "L", metaData "M", category "C" with eventName set give {1: a, 2: M}; then L goes to
            // 3 and C to 4.
            var next = 1
            // pending + named is a new list with pending first; null values are skipped without
            // using a slot.
            for (value in pending + named) {
                if (value == null) continue
                // Explicit high slots are stepped over too: with slots 1 and 2 filled and
                // setVar(3, "x"), the next named value goes to 4. There is no upper bound, so
                // extra values spill into slots 7 and up.
                while (resolved.containsKey(next)) next++
                resolved[next] = value
            }
            // Keys come back in ascending order because this is a TreeMap, and no value is null,
            // since every insertion above is guarded by a null check or ?.let.
            return resolved
        }

        /**
         * Every call resolves afresh, so building twice gives two equal rows, and changes made
         * between calls show up in the second one.
         */
        fun build(): CustomEventMetric {
            val resolved = resolveSlots()
            // Slots above 6 are added in ascending order to a LinkedHashMap, which keeps that
            // order; slots 1 to 6 become the constructor columns.
            val extras = LinkedHashMap<Int, String?>()
            for ((slot, value) in resolved) {
                if (slot > 6) extras[slot] = value
            }
            // A missing slot among 1 to 6 gives a null column, and the name is null when no name
            // field, action or category is set.
            return CustomEventMetric(
                nameField(),
                resolved[1],
                resolved[2],
                resolved[3],
                resolved[4],
                resolved[5],
                resolved[6],
                extras
            )
        }

        /** "ename" and "varN" keys of the built row, plus the given entries. */
        fun toMap(extra: Map<String, String>?): HashMap<String, String> {
            // Resolves the slots separately from build, by the same rules, so the keys match the
            // built row's slots; slot 7, for example, becomes "var7".
            val map = HashMap<String, String>()
            nameField()?.let { map["ename"] = it }
            for ((slot, value) in resolveSlots()) {
                if (value != null) map["var$slot"] = value
            }
            // Applied last, so an entry in extra with the key "ename" or "var1" replaces the built
            // one; a null extra adds nothing.
            extra?.let { map.putAll(it) }
            return map
        }

        /**
         * Builds the row, passes it to JumboLogger.logEvent and returns that call's result. track,
         * submit and buildAndLog are the same call, so each call logs one more row.
         */
        fun send() = JumboLogger.logEvent(build())
        fun track() = send()
        fun submit() = send()
        fun buildAndLog() = send()
    }

    /**
     * Builder and TrackingEventBuilder add no members, so every factory below returns a plain
     * TrackingEvent with no fields set.
     */
    open class Builder : TrackingEvent()

    class TrackingEventBuilder : Builder()

    /**
     * Eight no-argument factories, each returning a new empty builder; the builders they return
     * share nothing.
     */
    companion object {
        @JvmStatic fun builder(): TrackingEventBuilder = TrackingEventBuilder()
        @JvmStatic fun newBuilder(): TrackingEventBuilder = TrackingEventBuilder()
        @JvmStatic fun newTrackingEvent(): TrackingEventBuilder = TrackingEventBuilder()
        @JvmStatic fun trackingEvent(): TrackingEventBuilder = TrackingEventBuilder()
        @JvmStatic fun newEvent(): TrackingEventBuilder = TrackingEventBuilder()
        @JvmStatic fun createTrackingEvent(): TrackingEventBuilder = TrackingEventBuilder()
        @JvmStatic fun createEvent(): TrackingEventBuilder = TrackingEventBuilder()
        @JvmStatic fun create(): TrackingEventBuilder = TrackingEventBuilder()

        /** A built row with the event name and its first value. */
        @JvmStatic
        fun create(eventName: String?, value1: String?): CustomEventMetric =
            TrackingEventBuilder().apply {
                // eventName heads the name chain and var1 heads slot 1, so create("x", "v") gives
                // the row ("x", "v"), and a null value1 leaves the row with no values. The row is
                // only built here; nothing is logged until it is passed to JumboLogger.
                this.eventName = eventName
                this.var1 = value1
            }.build()
    }
}
