/*
 * Mutable line state that LineLimitFilter updates; lineCount starts at one line.
 */
package com.zomato.ui.atomiclib.utils

class LineCounter(var startLines: Int, var maxLines: Int) {
    var lineCount = 1
}
