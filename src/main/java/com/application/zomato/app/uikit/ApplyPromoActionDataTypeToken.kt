/*
 * A TypeToken subclass that records ApplyPromoActionData so Gson can resolve it.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.ApplyPromoActionData

class ApplyPromoActionDataTypeToken : TypeToken<ApplyPromoActionData>()
