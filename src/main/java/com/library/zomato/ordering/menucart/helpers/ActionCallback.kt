/*
 * Single-method callback that HapticActionClickListener calls after each debounced click.
 */
package com.library.zomato.ordering.menucart.helpers

interface ActionCallback {
    fun onAction()
}
