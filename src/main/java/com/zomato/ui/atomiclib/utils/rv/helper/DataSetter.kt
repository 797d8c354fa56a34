/*
 * Receives an item to bind, which may be null; T is contravariant, so a setter for a supertype
 * also accepts subtypes.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

interface DataSetter<in T> {
    fun setData(item: T?)
}
