/*
 * Abstracts reading resource ids from styled attributes and releasing them afterwards.
 */
package com.zomato.ui.lib.utils.stickyScrollView.provider.interfaces

interface AttributesProvider {
    fun getResourceId(index: Int): Int

    fun recycle()
}
