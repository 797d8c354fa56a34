/*
 * Enumerates triggers for the video showcase; WATCH is the only one.
 */
package com.library.zomato.ordering.watch

enum class VideoShowcaseTrigger {
    WATCH
}
