/*
 * Action payload pairing a cart action type with an optional nested action item.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.utils.CartActionType
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class PrintDiscardData(val type: CartActionType, val data: ActionItemData? = null) : ActionData
