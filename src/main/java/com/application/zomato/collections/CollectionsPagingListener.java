/*
 * Passed to the repository as its collections listener, it only holds the activity and declares no
 * methods of its own.
 */
package com.application.zomato.collections;

public final class CollectionsPagingListener implements CollectionsRepository.CollectionsListener {

    public final CollectionsActivity activity;

    public CollectionsPagingListener(final CollectionsActivity activity) {
        this.activity = activity;
    }
}
