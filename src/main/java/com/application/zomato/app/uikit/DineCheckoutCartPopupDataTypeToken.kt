/*
 * A TypeToken subclass whose superclass carries DineCheckoutCartPopupData for Gson's use.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.dine.commons.DineCheckoutCartPopupData

class DineCheckoutCartPopupDataTypeToken : TypeToken<DineCheckoutCartPopupData>()
