/*
 * Pairs a CartActionType with optional ActionItemData in one serializable value, and the action
 * data may be null.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.models

import com.calvizo.calvizoCommonsKit.utils.CartActionType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class QdCartActionData(val type: CartActionType, val actionData: ActionItemData?) : Serializable
