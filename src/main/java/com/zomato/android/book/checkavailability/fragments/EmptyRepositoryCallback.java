/*
 * Carries the fragment that DiningPreferenceRepository.refreshState reaches by casting its
 * callback. The three listener methods are empty, so errors, refreshes and cancels reported
 * through this callback change nothing.
 */
package com.zomato.android.book.checkavailability.fragments;

public final class EmptyRepositoryCallback implements DiningPreferenceRepository.DiningPreferenceCallback {
    public final CheckAvailabilityFragment fragment;

    public EmptyRepositoryCallback(CheckAvailabilityFragment checkAvailabilityFragment) {
        this.fragment = checkAvailabilityFragment;
    }

    @Override // com.zomato.ui.android.mvvm.repository.DataRepository.ActionListener
    public final void onError(String str) {
    }

    @Override // com.zomato.ui.android.mvvm.repository.DataRepository.ActionListener
    public final void onRefresh() {
    }

    @Override // com.zomato.ui.android.mvvm.repository.DataRepository.ActionListener
    public final void onCancel() {
    }
}
