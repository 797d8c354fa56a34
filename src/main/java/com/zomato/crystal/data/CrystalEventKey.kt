package com.zomato.crystal.data

import com.zomato.commons.events.KeyedEvent

/**
 * The key is the canonical class name, which cannot clash with another class's key.
 */
object CrystalEventKey : KeyedEvent {
    override fun getKey(): String {
        return CrystalEventKey::class.java.canonicalName
    }
}
