/*
 * Pairs an EventPayload subtype with an EventAttributesType tag, keeping the payload's exact type.
 */
package com.daldelia.analyticsnotifier.model

class EventAttributeWrapper<T : EventPayload>(
    val type: EventAttributesType,
    val data: T
)
