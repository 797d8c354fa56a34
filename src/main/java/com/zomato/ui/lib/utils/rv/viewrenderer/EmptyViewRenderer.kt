package com.zomato.ui.lib.utils.rv.viewrenderer

// Payload without members: the timer visibility of a v2 type 79 snippet changed (see ReservedViewRenderer).
class EmptyViewRenderer
