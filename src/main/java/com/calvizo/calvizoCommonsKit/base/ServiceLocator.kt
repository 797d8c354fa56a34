/*
 * Declares lookup of an instance by its class, with a nullable result for no match.
 */
package com.calvizo.calvizoCommonsKit.base

interface ServiceLocator {
    fun <T> get(clazz: Class<T>): T?
}
