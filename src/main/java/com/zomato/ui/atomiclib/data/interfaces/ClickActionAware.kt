package com.zomato.ui.atomiclib.data.interfaces

/**
 * Clickable data with a tag.
 */
interface ClickActionAware : TagAware
