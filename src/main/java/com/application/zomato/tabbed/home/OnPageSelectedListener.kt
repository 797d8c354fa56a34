/*
 * Callback for reporting which page index has become selected.
 */
package com.application.zomato.tabbed.home

interface OnPageSelectedListener {
    fun onPageSelected(index: Int)
}
