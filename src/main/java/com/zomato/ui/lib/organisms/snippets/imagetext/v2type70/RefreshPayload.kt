package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

/**
 * Partial-rebind payload asking the type-70 snippet to redraw itself from the data it holds.
 */
class RefreshPayload
