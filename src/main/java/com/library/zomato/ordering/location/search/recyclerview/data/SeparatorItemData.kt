/*
 * Separator row with no data; equality checks only the class, so all instances match.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

class SeparatorItemData : LocationSearchRvData {
    override fun getType() = LocationSearchRvData.SEPARATOR

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }
}
