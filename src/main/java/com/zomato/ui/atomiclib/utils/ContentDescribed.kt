/*
 * Marks a type that exposes accessibility voice-over data, which may be null.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData

interface ContentDescribed {
    val contentDescription: AccessibilityVoiceOverData?
}
