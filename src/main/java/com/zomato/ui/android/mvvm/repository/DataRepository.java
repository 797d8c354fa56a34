package com.zomato.ui.android.mvvm.repository;

import android.os.Bundle;

import java.util.Map;

/**
 * Base class for repositories.
 *
 * @param <T> Listener type Listener to be used for Handling callbacks from Repository class
 */
public abstract class DataRepository<T extends DataRepository.ActionListener> {
    /**
     * Each constructor sets only the fields it takes. tabID is accepted but never stored, and
     * mInitialized always starts false.
     */
    public Bundle arguments;
    public boolean mInitialized = false;
    public Map<String,String> params;
    public T listener;
    /** Told when a repository's load starts, fails or succeeds; null when nobody listens. */
    public DataCallback callback;

    public interface DataCallback {
        void onLoadStarted();

        void onLoadFailed(String message);

        void onLoadSuccess();
    }

    /**
     * Callbacks a repository sends to its listener for errors, refresh, dismiss and cancel.
     */
    public interface ActionListener {

        public void onError(String errorMessage);

        public void onRefresh();

        /** Only some listeners are dismissed (wishlist, editorial review); the rest ignore it. */
        default void onDismiss() {
        }

        public void onCancel();
    }

    public DataRepository() {

    }

    public DataRepository(String tabID, T actionListener) {
        this.listener = actionListener;
    }

    public DataRepository(Bundle args) {
        this.arguments = args;
    }

    public DataRepository(String tabID, Bundle args) {
        this.arguments = args;
    }

    public DataRepository(String tabID, Map<String,String> params) {
        this.params = params;
    }

    public DataRepository(String tabID) {

    }

    public DataRepository(String tabID, T actionListener, Bundle args) {
        this.listener = actionListener;
        this.arguments = args;
    }

}
