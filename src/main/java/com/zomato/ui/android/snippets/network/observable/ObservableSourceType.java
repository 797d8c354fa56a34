/*
 * Tags the origin of each ReviewObservable notification and is passed into its response objects.
 */
package com.zomato.ui.android.snippets.network.observable;

public enum ObservableSourceType {
    REVIEW_LIST,
    REVIEW_DETAILS,
    FAILURE,
    ZGALLERY,
    WRITE_REVIEW,
    OTHER
}
