/*
 * Interface with a single method that returns ApiParams, or null.
 */
package com.calvizo.calvizoCommonsKit.base.rv.interfaces

import com.calvizo.calvizoCommonsKit.models.ApiParams

interface PageDataProvider {

    fun getPageData(): ApiParams?
}
