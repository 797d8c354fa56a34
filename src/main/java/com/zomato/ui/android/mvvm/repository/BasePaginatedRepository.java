package com.zomato.ui.android.mvvm.repository;

import android.os.Bundle;

import java.util.Map;

/**
 * Base of repositories that load a list page by page and report to a view. Subclasses send their
 * own requests; the url, params and bundle the constructors take are not kept (only the listener).
 *
 * @param <T> the view told about request start, arrival and errors
 */
public abstract class BasePaginatedRepository<T extends BasePaginatedRepository.BaseView> {

    public T mListener;

    public interface BaseView {
        void onRequestStart();

        void onDataReceived();

        void onError(String message);
    }

    public BasePaginatedRepository() {
    }

    public BasePaginatedRepository(Bundle bundle) {
    }

    public BasePaginatedRepository(String url) {
    }

    public BasePaginatedRepository(String url, Map<String, String> params) {
    }

    public BasePaginatedRepository(String url, Bundle bundle) {
    }

    public BasePaginatedRepository(String url, T listener) {
        this.mListener = listener;
    }

    public BasePaginatedRepository(String url, T listener, Bundle bundle) {
        this.mListener = listener;
    }
}
