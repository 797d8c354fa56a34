/*
 * EventPayload holding one string key paired with a value that may be null.
 */
package com.daldelia.analyticsnotifier.model

class KeyValueAttribute(val key: String, val value : Any?) : EventPayload()
