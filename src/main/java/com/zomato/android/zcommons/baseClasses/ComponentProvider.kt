/*
 * Looks up a component by its Class, returning null when none is provided.
 */
package com.zomato.android.zcommons.baseClasses

interface ComponentProvider {
    fun <T> get(clazz: Class<T>): T?
}
