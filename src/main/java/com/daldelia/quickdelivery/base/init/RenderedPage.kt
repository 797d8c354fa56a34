/*
 * Names which page was rendered; FEED is the only constant.
 */
package com.daldelia.quickdelivery.base.init

enum class RenderedPage {
    FEED
}
