package com.library.zomato.ordering.dine.commons

/**
 * One section of a dine page response (res header, suborders, bills, tips, settlement options ...);
 * type is the section's "type" key.
 */
interface DinePageSection {
    val type: String?
}
