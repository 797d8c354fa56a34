package com.zomato.ui.atomiclib.data.interfaces

/** Data laid out in a grid section; the curator marks its row and the grid size. */
interface GridItemAware : SnippetGridInfo
