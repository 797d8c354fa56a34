/*
 * A single keyed event whose key is its own canonical class name.
 */
package com.library.zomato.ordering.utils

object EventKeyProvider : com.zomato.commons.events.KeyedEvent {
    override fun getKey(): String = EventKeyProvider::class.java.canonicalName
}
