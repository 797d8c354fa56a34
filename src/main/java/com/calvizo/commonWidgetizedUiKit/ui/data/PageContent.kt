/*
 * Page response contract that also carries per-snippet layout details alongside its items.
 */
package com.calvizo.commonWidgetizedUiKit.ui.data

import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse

interface PageContent : PageResponse {
    val layoutDetails: ArrayList<Any?>
}
