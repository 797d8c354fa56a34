package com.zomato.ui.atomiclib.data.interfaces

/**
 * Image-text data with a tag, sized as a horizontal list item.
 */
interface ImageTextDataProvider : TagAware, ItemsPerScreenConfigurable
