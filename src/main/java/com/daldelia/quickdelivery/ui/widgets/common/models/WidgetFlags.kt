/*
 * Holds three independent on/off widget flags, each false by default.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

class WidgetFlags(
    val isEnabled: Boolean = false,
    val isVisible: Boolean = false,
    val isExpanded: Boolean = false
)
