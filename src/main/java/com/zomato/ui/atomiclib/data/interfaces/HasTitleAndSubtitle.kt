package com.zomato.ui.atomiclib.data.interfaces

/**
 * Marks data shown as a title and subtitle.
 */
interface HasTitleAndSubtitle
