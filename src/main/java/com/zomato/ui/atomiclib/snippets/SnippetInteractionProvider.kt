package com.zomato.ui.atomiclib.snippets

/**
 * Holder of the generic snippet callbacks. Callers use only the nested [SnippetInteraction].
 */
interface SnippetInteractionProvider {

    /**
     * A snippet step reports that its state changed (for example a step marked complete). The body
     * is empty so listeners that do not follow steps need not override it.
     */
    interface SnippetInteraction {
        fun onItemStateChanged(position: Int, stepId: String?, isComplete: Boolean) {}
    }
}
