/*
 * Gives every attribute group a set of Flushable listeners. flush fans out to all of them, so a
 * change moves up from a group to each object registered on it, and the HashSet ignores a repeated
 * add of the same listener.
 */
package com.daldelia.blinkitanalytics.identification.attributes

import com.daldelia.blinkitanalytics.identification.interfaces.Flushable

abstract class AttributesBase : Flushable {
    var callbacks = HashSet<Flushable>()
    override fun flush() {
        callbacks.forEach {
            it.flush()
        }
    }

    fun addCallback(callback: Flushable) {
        callbacks.add(callback)
    }
}
