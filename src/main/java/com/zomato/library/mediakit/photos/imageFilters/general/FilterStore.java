package com.zomato.library.mediakit.photos.imageFilters.general;

import java.util.ArrayList;

/**
 * Holds two raw lists, the filter thumbnails and the filtered ones; instance is not assigned in this class.
 */
public final class FilterStore {
    public static FilterStore instance;
    public ArrayList thumbnails = new ArrayList();
    public ArrayList filteredThumbnails = new ArrayList();
}
