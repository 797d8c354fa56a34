package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The cart's offer strip row as CartOfferAvailableStripRenderer binds it: the offer title, image and
 * icon, and the offered dish (name, diet tag, prices). The JSON keys are not known, so the fields
 * carry no serialized names.
 */
data class CartOfferAvailableStripData(
    val isMultiFlow: Boolean? = null,
    val title: TextData? = null,
    val image: ImageData? = null,
    val rightIcon: IconData? = null,
    val resultantDietaryTagImageUrl: String? = null,
    val dishName: String? = null,
    val dishOriginalPrice: Double? = null,
    val dishFinalPrice: String? = null,
    val currency: String? = null,
    val containerBgColor: ColorData? = null,
    val borderColor: ColorData? = null
) : Serializable, UniversalRvData
