/*
 * Icon kinds a toolbar icon may declare, matched from icon_type.
 */
package com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel

enum class IconType {
    SEARCH,
    BACK_ARROW
}
