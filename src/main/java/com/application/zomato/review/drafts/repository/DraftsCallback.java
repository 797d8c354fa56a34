/*
 * Serves as one Kotlin function object whose behaviour is picked by type. Type 0 receives the
 * drafts read from the database, adds them to the repository's list and tells the listener. Any
 * other type checks the record-audio permission for a fragment and writes the result into a
 * one-element boolean array.
 */
package com.application.zomato.review.drafts.repository;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zomato.android.zcommons.permissions.PermissionHelper;
import com.zomato.library.mediakit.model.Draft;
import com.zomato.ui.android.mvvm.repository.DataRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DraftsCallback implements Function1 {
    public final int type;
    public final Object target;

    public DraftsCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.type) {
            case 0:
                // Drafts loaded from the database for the repository
                DraftsRepository repository = (DraftsRepository) this.target;
                List<Draft> drafts = (List) obj;
                // Once the view model is destroyed the repository is marked cancelled, so a late
                // database result is dropped. Otherwise even a null result reaches onDismiss, and
                // the screen leaves its loading state with an empty list.
                if (!repository.cancelled) {
                    if (drafts != null) {
                        repository.drafts.addAll(drafts);
                    }
                    DataRepository.ActionListener listener = repository.listener;
                    if (listener != null) {
                        ((DraftsRepositoryListener) listener).onDismiss();
                    }
                }
                return null;
            default:
                boolean[] p = (boolean[]) this.target;
                Fragment f = (Fragment) obj;
                // The permission result goes back through p[0], because invoke returns Unit.
                p[0] = PermissionHelper.ensureRecordAudioPermissionForFragment(f,
                        (ViewGroup) ((ViewGroup) f.getActivity().findViewById(android.R.id.content)).getChildAt(0));
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
