/*
 * Keeps a list of observers for each event-type key and calls them synchronously when an event is
 * posted.
 */
package com.zomato.commons.events

import androidx.lifecycle.Observer
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

object EventBus : EventBusContract {

    /*
     * We are using the String key as the key of the map.
     */
    private val observersByKey = HashMap<String, CopyOnWriteArrayList<Observer<in Event>>>()

    override fun subscribe(type: EventType, observer: Observer<in Event>) {

        val key = type.getKey()
        // A null key gets no list, so subscribing under it does nothing.
        if (observersByKey[key] == null && key != null) {
            observersByKey[key] = CopyOnWriteArrayList()
        }

        observersByKey[type.getKey()]?.let {
            // The same observer is never added twice, so it gets one call per post.
            if (!it.contains(observer)) {
                it.add(observer)
            }
        }
    }

    override fun post(event: Event) {

        // Observers run on the posting thread in subscription order. The copy-on-write iterator
        // works on a snapshot, so unsubscribing inside a callback leaves this loop intact.
        observersByKey[event.type.getKey()]?.iterator()?.run {
            forEach {
                it.onChanged(event)
            }
        }
    }

    override fun unsubscribe(type: EventType, observer: Observer<in Event>) {

        // The key's list stays in the map even after its last observer is removed.
        observersByKey[type.getKey()]?.run { remove(observer) }
    }
}
