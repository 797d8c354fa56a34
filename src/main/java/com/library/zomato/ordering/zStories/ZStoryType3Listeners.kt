package com.library.zomato.ordering.zStories

/*
 * The names ZStoryFragmentType3 gives its image-load callback, top-container click listener and
 * video analytics listener. The same classes stand in this package as ImageLoadCallback,
 * ClickDispatcher (case 0: a ZStoryType3Data and its fragment) and VideoEventListener.
 */
typealias ZStoryImageLoadCallback = ImageLoadCallback
typealias ZStoryType3ClickListener = ClickDispatcher
typealias ZStoryVideoAnalyticsListener = VideoEventListener
