/*
 * Builds a PageResponse from a config of type T, or returns null.
 */
package com.calvizo.calvizoCommonsKit.base.api.interfaces

interface RequestFactory<T> {
    fun buildRequest(config: T): PageResponse?
}
