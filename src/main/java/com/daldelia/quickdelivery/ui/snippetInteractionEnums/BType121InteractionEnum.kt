/*
 * Names the two interaction values for this snippet: tip added, tip removed.
 */
package com.daldelia.quickdelivery.ui.snippetInteractionEnums

enum class BType121InteractionEnum {
    TIP_ADDED,
    TIP_REMOVED
}
