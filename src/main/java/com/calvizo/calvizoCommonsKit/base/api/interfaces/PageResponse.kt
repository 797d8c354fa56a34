/*
 * Holds one page of list items with its pagination state, and either may be null.
 */
package com.calvizo.calvizoCommonsKit.base.api.interfaces

import com.calvizo.calvizoCommonsKit.models.Pagination
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface PageResponse {
    val pagination: Pagination?
    val items: List<UniversalRvData>?
}
