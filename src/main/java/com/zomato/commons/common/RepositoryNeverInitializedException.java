/*
 * Checked exception with a fixed message telling callers to initialize the repository through
 * getInstance before reading already-fetched in-memory data.
 */
package com.zomato.commons.common;

public final class RepositoryNeverInitializedException extends Exception {
    private static final long serialVersionUID = 2628123770821731278L;

    public RepositoryNeverInitializedException() {
        super("Please Initialize repository by calling getInstance(String url, OnDataFetchedListener dataListener) to access already fetched data. To fetch in-memory data you need to first fetch it and store it in memory");
    }
}
