/*
 * Abstract binding base that holds a RecyclerView and a MenuListViewModel; subclasses implement
 * setViewModel to store and bind it.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.activities.dailytextmenu.MenuListViewModel;

public abstract class DailyTextMenuBinding2 extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    public MenuListViewModel viewModel;

    public final RecyclerView recyclerView;

    static {
        DEFAULT_INDEX = 0;
    }

    public DailyTextMenuBinding2(
        Object bindingComponent,
        View root,
        RecyclerView recyclerView) {
        // The third argument, 1, is the number of local field slots that can be registered for
        // change observation.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(MenuListViewModel item);
}
