package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/**
 * Payload asking a bound type 5 tab bar to restore the horizontal scroll [scrollX] (null keeps the
 * scroll saved on the snippet).
 */
data class TabScrollPayload(val scrollX: Int?)
