/*
 * Subclassing TypeToken keeps AddRemoveDonationData in the superclass signature for Gson.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.AddRemoveDonationData

class AddRemoveDonationDataTypeToken : TypeToken<AddRemoveDonationData>()
