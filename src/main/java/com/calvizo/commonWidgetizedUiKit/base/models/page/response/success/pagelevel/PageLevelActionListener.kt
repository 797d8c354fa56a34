/*
 * Callback contract; implementers must supply both onFirstAction and onSecondAction.
 */
package com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel

interface PageLevelActionListener {
    fun onFirstAction()
    fun onSecondAction()
}
