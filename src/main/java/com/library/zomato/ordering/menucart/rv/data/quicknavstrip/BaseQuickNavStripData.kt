/*
 * Contract for quick-nav strip recycler rows: implementers expose a reassignable title and
 * subtitle and a read-only action.
 */
package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface BaseQuickNavStripData : UniversalRvData {

    var title: TextData?

    var subtitle: TextData?

    val actionData: ActionItemData?

}
