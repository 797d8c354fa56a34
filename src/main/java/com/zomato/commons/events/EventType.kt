/*
 * Supplies the key EventBus groups observers by; a null key has none.
 */
package com.zomato.commons.events

interface EventType {

    fun getKey(): String?
}
