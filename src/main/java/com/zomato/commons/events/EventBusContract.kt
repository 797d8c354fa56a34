/*
 * Declares subscribing an observer to an event type, posting to that type's observers, and
 * unsubscribing.
 */
package com.zomato.commons.events

import androidx.lifecycle.Observer

interface EventBusContract {

    fun subscribe(type: EventType, observer: Observer<in Event>)

    fun post(event: Event)

    fun unsubscribe(type: EventType, observer: Observer<in Event>)
}
