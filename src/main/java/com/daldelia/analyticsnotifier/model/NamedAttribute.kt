/*
 * EventPayload carrying only a name string and no value at all.
 */
package com.daldelia.analyticsnotifier.model

class NamedAttribute(val name: String) : EventPayload()
