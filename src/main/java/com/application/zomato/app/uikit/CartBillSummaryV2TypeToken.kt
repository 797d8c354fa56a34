/*
 * Supplies Gson with CartBillSummaryV2Data as a Type through TypeToken subclassing.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.CartBillSummaryV2Data

class CartBillSummaryV2TypeToken : TypeToken<CartBillSummaryV2Data>()
