/*
 * The nullable UploadAddressData? gives Gson the same runtime Type as the non-null form.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.location.model.UploadAddressData

class UploadAddressDataTypeToken : TypeToken<UploadAddressData?>()
