package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/**
 * Holds an optional tab index.
 */
class TabIndexHolder(@JvmField val index: Int? = null)
