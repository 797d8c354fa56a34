/*
 * Field-free ActionData; the type itself is the whole signal.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData

class OpenSelectPaymentMethodData : ActionData
