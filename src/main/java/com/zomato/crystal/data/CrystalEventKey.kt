package com.zomato.crystal.data

import com.zomato.commons.events.KeyedEvent

/**
 * The key is the canonical class name, which cannot clash with another class's key.
 */
object CrystalEventKey : KeyedEvent {
    override fun getKey(): String {
        return CrystalEventKey::class.java.canonicalName
    }

    /**
     * Key the menu listens on to reload itself after a change made from the crystal page.
     */
    object REFRESH_MENU_VIA_CRYSTAL : KeyedEvent {
        override fun getKey(): String {
            return REFRESH_MENU_VIA_CRYSTAL::class.java.canonicalName
        }
    }
}
