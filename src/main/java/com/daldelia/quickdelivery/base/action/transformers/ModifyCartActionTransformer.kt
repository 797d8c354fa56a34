/*
 * Maps a modify-cart action to an ActionItemData tagged "modify_cart". The action object itself is
 * passed on unchanged as the item's data.
 */
package com.daldelia.quickdelivery.base.action.transformers

import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionItemMapper
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionTyped
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The type string is fixed, so every mapped item gets the same "modify_cart" tag.
 */
class ModifyCartActionTransformer : ActionItemMapper<ActionTyped> {
    /**
     * Precondition: actionTyped must be a CalvizoModifyCartActionData, or the cast throws
     * ClassCastException.
     */
    override fun buildActionItem(actionTyped: ActionTyped): ActionItemData =
        ActionItemData(
            "modify_cart",
            actionTyped as CalvizoModifyCartActionData
        )
}
