/*
 * Overriding message as String makes it non-null, unlike Throwable's nullable message.
 */
package com.zomato.ui.android.aerobar

class EnhancedViewPagerException(override val message: String) : Exception(message)
