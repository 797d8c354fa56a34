/*
 * Exposes SaveAddressActionData to Gson as a runtime Type via subclassing.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.SaveAddressActionData

class SaveAddressActionDataTypeToken : TypeToken<SaveAddressActionData>()
