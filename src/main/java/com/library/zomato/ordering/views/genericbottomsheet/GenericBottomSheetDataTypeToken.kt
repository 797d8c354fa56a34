/*
 * A TypeToken subclass keeps the full generic type GenericResponse<GenericBottomSheetData> at
 * runtime so Gson can parse the wrapped sheet data.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.order.address.v2.models.GenericResponse
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class GenericBottomSheetDataTypeToken : TypeToken<GenericResponse<GenericBottomSheetData>>()
