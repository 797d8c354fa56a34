package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.JsonAdapter

/**
 * One section of a dine page response (res header, suborders, bills, tips, settlement options ...);
 * type is the section's "type" key, which picks the section's class (DinePageSectionDeserializer).
 */
@JsonAdapter(DinePageSectionDeserializer::class)
interface DinePageSection {
    val type: String?
}
