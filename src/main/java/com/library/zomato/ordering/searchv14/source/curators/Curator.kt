/*
 * Contract for turning source data plus optional extra context into row items.
 */
package com.library.zomato.ordering.searchv14.source.curators

interface Curator<T> {
    fun curate(data: T, extra: Any?): ArrayList<Any?>
}
