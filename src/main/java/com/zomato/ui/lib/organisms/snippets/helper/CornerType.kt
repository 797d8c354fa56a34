package com.zomato.ui.lib.organisms.snippets.helper

/**
 * Whether a snippet's corners are rounded.
 */
enum class CornerType {
    NONE,
    ROUNDED
}
