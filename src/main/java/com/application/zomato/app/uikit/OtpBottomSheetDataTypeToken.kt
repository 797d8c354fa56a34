/*
 * Kotlin's nullable marker does not change the runtime Type OtpBottomSheetData.
 */
package com.application.zomato.app.uikit

import com.application.zomato.otpBottomSheet.OtpBottomSheetData
import com.google.gson.reflect.TypeToken

class OtpBottomSheetDataTypeToken : TypeToken<OtpBottomSheetData?>()
