package com.zomato.commons.events

/** Names the key its events are published under. */
interface EventKeyProvider {
    fun getKey(): String
}
