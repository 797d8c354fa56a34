/*
 * Single-method callback that receives a page-level toolbar config, which may be null.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.models

import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.CwPageLevelToolBarConfig

fun interface ToolBarConfigReceiver {
    fun setToolBarConfig(data: CwPageLevelToolBarConfig?)
}
