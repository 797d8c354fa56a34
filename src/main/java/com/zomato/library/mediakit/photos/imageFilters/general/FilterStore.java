package com.zomato.library.mediakit.photos.imageFilters.general;

import java.util.ArrayList;

/**
 * Holds two raw lists, filter names and filters; instance is not assigned in this class.
 */
public final class FilterStore {
    public static FilterStore instance;
    public ArrayList filterNames = new ArrayList();
    public ArrayList filters = new ArrayList();
}
