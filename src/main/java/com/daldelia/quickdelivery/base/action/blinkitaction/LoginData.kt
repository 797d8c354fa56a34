/*
 * Marker action data with no fields; its class alone identifies it.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.zomato.ui.atomiclib.data.action.ActionData

class LoginData: ActionData
