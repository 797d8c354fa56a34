/*
 * Lists three scroll modes: none, smooth and better smooth.
 */
package com.zomato.chatsdk.chatuikit.helpers

enum class ScrollType {
    NONE,
    SMOOTH,
    BETTER_SMOOTH
}
