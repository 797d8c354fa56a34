/*
 * Resolves each of seven lifecycle columns from a builder that accepts it under several alias
 * fields, taking the first non-null alias in a fixed order. Sending happens inside Builder.build,
 * right after the constructor runs, so each build, send or track call hands one row to
 * JumboLogger.sendLifecycleEvent, and a builder built twice sends twice. Constructing
 * AnalyticsEvent2 directly sends nothing. The companion's builder and newBuilder each return a new
 * empty Builder, and subclasses such as AnalyticsEvent.Builder inherit all of this.
 */
package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.JumboLogger

/**
 * One row of the user lifecycle (impression) table: event name, trigger page, trigger identifier,
 * event type, position, entity id and entity type. Build it with [Builder].
 */
class AnalyticsEvent2(builder: Builder) {

    /**
     * Each column is the first non-null of its aliases in this order. For example, with eventName
     * null, eventCode "open" and action "tap", eventName is "open"; the losing values are dropped,
     * not moved to other columns.
     */
    @JvmField val eventName: String? = builder.eventName ?: builder.eventCode ?: builder.name ?: builder.eventAction ?: builder.action
    /**
     * Eight aliases: setScreenName and setPageId feed this column but lose to triggerPage, and
     * pageId beats screenName when both are set.
     */
    @JvmField val triggerPage: String? = builder.triggerPage ?: builder.pageId ?: builder.page ?: builder.pageName ?: builder.screenName ?: builder.trigger ?: builder.category ?: builder.source
    /**
     * setLabel feeds this column, behind triggerIdentifier, pageUri and tab.
     */
    @JvmField val triggerIdentifier: String? = builder.triggerIdentifier ?: builder.pageUri ?: builder.tab ?: builder.label ?: builder.elementTitle ?: builder.pageOrderKey ?: builder.extra
    /**
     * setEventTag's value is the last choice here and is used only when the four fields ahead of
     * it are null.
     */
    @JvmField val eventType: String? = builder.eventType ?: builder.cardId ?: builder.interactionType ?: builder.tapValue ?: builder.eventTag
    /**
     * setT4 likewise fills the position only when position, cardUri and elementPosition are all
     * null.
     */
    @JvmField val positionNumber: String? = builder.position ?: builder.cardUri ?: builder.elementPosition ?: builder.t4
    /**
     * setPageUniqueId sits second, behind entityId.
     */
    @JvmField val entityId: String? = builder.entityId ?: builder.pageUniqueId ?: builder.objectId ?: builder.userId ?: builder.photoId
    @JvmField val entityType: String? = builder.entityType ?: builder.objectType ?: builder.service ?: builder.product ?: builder.platform ?: builder.membershipType ?: builder.membershipStatus

    /**
     * Collects the row's values; the same column can be given under several names (eventCode for
     * eventName, pageId or screenName for the trigger page, ...). build(), send() and track() send
     * the row.
     */
    open class Builder {
        /**
         * All fields start null and can be written directly; only seven of them have setters.
         */
        @JvmField var eventName: String? = null
        @JvmField var eventCode: String? = null
        @JvmField var name: String? = null
        @JvmField var action: String? = null
        @JvmField var eventAction: String? = null
        @JvmField var triggerPage: String? = null
        @JvmField var pageId: String? = null
        @JvmField var page: String? = null
        @JvmField var pageName: String? = null
        @JvmField var screenName: String? = null
        @JvmField var trigger: String? = null
        @JvmField var category: String? = null
        @JvmField var source: String? = null
        @JvmField var triggerIdentifier: String? = null
        @JvmField var pageUri: String? = null
        @JvmField var tab: String? = null
        @JvmField var label: String? = null
        @JvmField var elementTitle: String? = null
        @JvmField var pageOrderKey: String? = null
        @JvmField var extra: String? = null
        @JvmField var eventType: String? = null
        @JvmField var cardId: String? = null
        @JvmField var interactionType: String? = null
        @JvmField var tapValue: String? = null
        @JvmField var eventTag: String? = null
        @JvmField var position: String? = null
        @JvmField var cardUri: String? = null
        @JvmField var elementPosition: String? = null
        @JvmField var t4: String? = null
        @JvmField var entityId: String? = null
        @JvmField var pageUniqueId: String? = null
        @JvmField var objectId: String? = null
        @JvmField var userId: String? = null
        @JvmField var photoId: String? = null
        @JvmField var entityType: String? = null
        @JvmField var objectType: String? = null
        @JvmField var service: String? = null
        @JvmField var product: String? = null
        @JvmField var platform: String? = null
        @JvmField var membershipType: String? = null
        @JvmField var membershipStatus: String? = null

        /**
         * Each setter returns this same builder for chaining, and a null argument clears the
         * field.
         */
        fun setScreenName(value: String?): Builder = apply { screenName = value }
        fun setAction(value: String?): Builder = apply { action = value }
        fun setLabel(value: String?): Builder = apply { label = value }
        fun setPageId(value: String?): Builder = apply { pageId = value }
        fun setPageUniqueId(value: String?): Builder = apply { pageUniqueId = value }
        fun setEventTag(value: String?): Builder = apply { eventTag = value }
        fun setT4(value: String?): Builder = apply { t4 = value }

        /** Sends the row and returns it. */
        fun build(): AnalyticsEvent2 = AnalyticsEvent2(this).also { JumboLogger.sendLifecycleEvent(it) }

        /**
         * Builds and sends the row, then discards it; track does the same.
         */
        fun send() {
            build()
        }

        fun track() {
            build()
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        @JvmStatic
        fun newBuilder(): Builder = Builder()

        /** Nothing to set up: rows are sent through JumboLogger, which holds the state. */
        @JvmStatic
        fun init() {
        }
    }
}
