/*
 * Action item that adds a mutable snippetTitle and always passes null as ActionItemData's first
 * constructor argument.
 */
package com.application.zomato.newRestaurant.curators

import com.zomato.ui.atomiclib.data.action.ActionItemData

data class SectionFooterActionItemData(var snippetTitle: String?, val _actionData:Any?,
                                       var _actionIdentifier:Int = Int.MIN_VALUE): ActionItemData(null, _actionData, _actionIdentifier)
