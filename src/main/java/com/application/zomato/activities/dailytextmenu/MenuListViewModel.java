/*
 * Feeds one tab's list. It finds the shared DailyMenuRepository when constructed. On start it
 * either fills a new MenuItemAdapter with the section at menuIndex or raises showEmpty.
 * createAdapter returns whatever adapter start has set, so it is null until start has filled a
 * section.
 */
package com.application.zomato.activities.dailytextmenu;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.commons.common.RepositoryNeverInitializedException;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewViewModel;

public final class MenuListViewModel extends RecyclerViewViewModel {

    public DailyMenuRepository repository;

    public int menuIndex;

    public boolean showEmpty = false;

    public MenuItemAdapter adapter;

    public MenuListViewModel( int menuIndex) {
        this.menuIndex = menuIndex;

        // The exception is thrown and caught here only to print a stack trace. repository stays
        // null, and start then shows the empty state.
        try {
            DailyMenuRepository instance = DailyMenuRepository.instance;
            if(instance == null)
                throw new RepositoryNeverInitializedException();

            repository = instance;
        }
        catch(RepositoryNeverInitializedException e) {
            e.printStackTrace();
        }
    }


    @Override
    public final RecyclerView.LayoutManager createLayoutManager( Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public final RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    public final RecyclerView.OnScrollListener createItemDecoration() {
        return null;
    }


    @Override
    public final void start() {
        // A null repository or an empty section, such as a daily menu with no dishes, both lead to
        // the empty state.
        if(repository == null || ListUtils.isNullOrEmpty(repository.menuSections.get(menuIndex))) {
            showEmpty = true;
            notifyPropertyChanged(571);
        }
        else {
            // A new adapter is built on every start and replaces the previous one.
            adapter = new MenuItemAdapter();
            adapter.replaceItems(repository.menuSections.get(menuIndex));

            showEmpty = false;
            notifyPropertyChanged(571);
        }
    }
}
