/*
 * Subclassing TypeToken preserves CrystalDeliveryRatingClickActionData as the Type argument, which
 * Gson reads when deserializing.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.CrystalDeliveryRatingClickActionData

class CrystalDeliveryRatingClickActionDataTypeToken : TypeToken<CrystalDeliveryRatingClickActionData>()
