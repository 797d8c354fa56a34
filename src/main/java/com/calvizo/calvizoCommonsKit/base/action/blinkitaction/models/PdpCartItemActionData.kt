/*
 * Action payload pairing an untyped cart item with an optional variant id.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.zomato.ui.atomiclib.data.action.ActionData

class PdpCartItemActionData(val cartItem: Any? = null, val variantId: Int? = null) : ActionData
