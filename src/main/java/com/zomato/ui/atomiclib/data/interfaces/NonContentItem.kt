package com.zomato.ui.atomiclib.data.interfaces

/** Marks list items that carry no content of their own (separators, spacers), so lookups for a
 * neighbouring content item skip them. */
interface NonContentItem
