/*
 * Marks cart section models; Gson deserializes any value of this interface type through
 * ZomatoPaySectionItemDeserializer.
 */
package com.application.zomato.zomatoPayV2.cartPage.data.model

import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.atomiclib.data.interfaces.ComparisonHashData

@JsonAdapter(ZomatoPaySectionItemDeserializer::class)
interface ZomatoPaySectionItem : ComparisonHashData
