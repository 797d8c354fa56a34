/*
 * Notified by MaxLengthFilter when input hits the length limit.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

interface LimitListener {
    fun onLimitReached()
}
