/*
 * Produces a single search bar row at medium elevation whose click opens the model's default
 * deeplink URI. The widget's data is never read.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SearchBarTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData>? {
    // A null action still yields a click action, wrapping a null URI, rather than leaving
    // clickAction unset.
    return listOf(
            QdSearchBarData(clickAction = ActionItemData(actionData = CalvizoDeeplinkActionData(model.action?.defaultUri)), elevation = R.dimen.elevation_medium)
        )
    }

}
