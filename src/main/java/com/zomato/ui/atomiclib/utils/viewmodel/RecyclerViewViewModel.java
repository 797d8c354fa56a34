/*
 * View model that wires a RecyclerView with a new layout manager, adapter and scroll listener each
 * time bind runs. Scroll and layout state survives recreation through RecyclerViewViewModelState.
 * That class captures layoutManager.onSaveInstanceState() on save. The state-taking constructor
 * keeps the saved parcelable, and the next bind restores it once into the fresh layout manager.
 */
package com.zomato.ui.atomiclib.utils.viewmodel;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewViewModel<T extends RecyclerView.Adapter>
        extends ViewModel
        implements RecyclerViewBinder {
    public RecyclerView.LayoutManager layoutManager;

    public Parcelable savedLayoutState;

    /**
     * Holds the scroll listener from createItemDecoration, despite its name. It is kept so a later
     * bind can remove the earlier listener before adding the new one.
     */
    private RecyclerView.OnScrollListener itemDecoration;

    public RecyclerViewViewModel() { }

    public RecyclerViewViewModel(ViewModel.State state) {
        super(0);
        // A null or other State type leaves savedLayoutState null, so bind starts from the default
        // layout.
        if (state instanceof RecyclerViewViewModelState) {
            savedLayoutState = ((RecyclerViewViewModelState) state).layoutState;
        }
    }

    public abstract RecyclerView.OnScrollListener createItemDecoration();

    public abstract RecyclerView.LayoutManager createLayoutManager(Context context);

    public abstract T createAdapter();

    @Override
    public void bind(RecyclerView recyclerView) {
        layoutManager = createLayoutManager(recyclerView.getContext());

        // Restored only once, then cleared, so later binds do not jump back to the saved position.
        if (savedLayoutState != null) {
            layoutManager.onRestoreInstanceState(savedLayoutState);
            savedLayoutState = null;
        }

        // Each bind builds a new adapter from createAdapter.
        recyclerView.setAdapter(createAdapter());
        recyclerView.setLayoutManager(layoutManager);
        if (itemDecoration != null) {
            recyclerView.removeOnScrollListener(itemDecoration);
        }
        itemDecoration = createItemDecoration();
        // A null listener is allowed and simply not added.
        if (itemDecoration != null) {
            recyclerView.addOnScrollListener(itemDecoration);
        }
    }

    public static class RecyclerViewViewModelState extends State {
        public Parcelable layoutState;

        public RecyclerViewViewModelState(RecyclerViewViewModel recyclerViewViewModel) {
            super();
            // Before any bind there is no layout manager, so layoutState stays null and a null
            // parcelable is written.
            if (recyclerViewViewModel.layoutManager == null) return;
            layoutState = recyclerViewViewModel.layoutManager.onSaveInstanceState();
        }

        public RecyclerViewViewModelState(Parcel source) {
            super(source);
            layoutState = source.readParcelable(RecyclerView.LayoutManager.class.getClassLoader());
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            // State writes and reads nothing, so this single write matches the single read in the
            // Parcel constructor.
            parcel.writeParcelable(layoutState, flags);
        }

        public static final Parcelable.Creator<RecyclerViewViewModelState> CREATOR =
                new Parcelable.Creator<RecyclerViewViewModelState>() {
                    @Override
                    public RecyclerViewViewModelState createFromParcel(Parcel source) {
                        return new RecyclerViewViewModelState(source);
                    }

                    @Override
                    public RecyclerViewViewModelState[] newArray(int size) {
                        return new RecyclerViewViewModelState[size];
                    }
                };
    }
}
