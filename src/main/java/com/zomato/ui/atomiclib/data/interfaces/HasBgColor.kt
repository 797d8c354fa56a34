package com.zomato.ui.atomiclib.data.interfaces

/**
 * Marks data drawn on its own background colour.
 */
interface HasBgColor
