package com.library.zomato.ordering.zStories

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.zStories.data.ZStoriesCollectionData

// Gson type token for ZStoriesCollectionData
public class ZStoriesCollectionTypeToken : TypeToken<ZStoriesCollectionData>() {
}
