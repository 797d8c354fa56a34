/*
 * List row data giving a loader's height and background color as Int values.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartBillProgressData(val loaderHeight: Int, val loaderBgColor: Int) : UniversalRvData
