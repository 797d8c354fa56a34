/*
 * Open base class that KeyValueAttribute and NamedAttribute extend, so both can be placed in
 * EventAttributeWrapper.
 */
package com.daldelia.analyticsnotifier.model

open class EventPayload
