/*
 * Runs as an AsyncTask: doInBackground edits the list passed to execute, and onPostExecute, on the
 * main thread, assigns that same list to the fragment's selectedReasonIds.
 */
package com.zomato.android.book.fragments;

import android.os.AsyncTask;

import java.util.ArrayList;

/* Adds or removes a reason id in the given selection list and hands the list back to the fragment. */
public final class ReasonSelectionTask extends AsyncTask<ArrayList<Integer>, Void, ArrayList<Integer>> {
    public final boolean adding;
    public final SeatedBookFragment fragment;
    public final int reasonId;
    public ArrayList<Integer> reasonIds;

    public ReasonSelectionTask(int reasonId, SeatedBookFragment seatedBookFragment, boolean adding) {
        this.fragment = seatedBookFragment;
        this.adding = adding;
        this.reasonId = reasonId;
    }

    @Override
    public final ArrayList<Integer> doInBackground(ArrayList<Integer>[] arrayListArr) {
        this.reasonIds = arrayListArr[0];
        ArrayList<Integer> reasonIds = this.reasonIds;
        // A null list is passed straight through, so the fragment's selection becomes null.
        if (reasonIds != null) {
            if (this.adding) {
                // Adding is idempotent: an id already present is not added twice.
                if (!reasonIds.contains(Integer.valueOf(this.reasonId))) {
                    this.reasonIds.add(Integer.valueOf(this.reasonId));
                }
            } else if (reasonIds.contains(Integer.valueOf(this.reasonId))) {
                // Removal goes by position of the first match; for [3, 7] and id 7, indexOf gives
                // 1 and the list becomes [3].
                this.reasonIds.remove(this.reasonIds.indexOf(Integer.valueOf(this.reasonId)));
            }
        }
        return this.reasonIds;
    }

    @Override
    public final void onPostExecute(ArrayList<Integer> reasonIds) {
        super.onPostExecute(reasonIds);
        this.fragment.selectedReasonIds = reasonIds;
    }
}
