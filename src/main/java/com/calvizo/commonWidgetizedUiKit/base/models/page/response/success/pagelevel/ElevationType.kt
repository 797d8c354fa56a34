/*
 * Two toolbar elevation sizes; Gson matches JSON strings to these constants by name.
 */
package com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel

enum class ElevationType {
    BIG,
    SMALL
}
