/*
 * Exposes the views of the drawer screen: two nested item bindings, two containers, an overlay, a
 * touch-intercepting list and a toolbar, all set once in the constructor. The drawer item and
 * handler are plain fields whose values concrete subclasses supply through the two abstract
 * setters.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.drawer.DrawerView;
import com.application.zomato.user.drawer.DrawerViewModel;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;

public abstract class DrawerBinding extends ViewDataBinding {
    
    public static final int DEFAULT_ID = 0;
    
    public final DrawerItemBinding drawerItemBinding;
    
    /**
     * Uses the fully qualified name of a separate binding class, distinct from the type of
     * drawerItemBinding.
     */
    public final com.application.zomato.databinding.DrawerItemBinding3 secondDrawerItemBinding;
    
    public final LinearLayout firstContainer;
    
    public final LinearLayout secondContainer;
    
    public final NitroOverlay overlay;
    
    public final ZTouchInterceptRecyclerView recyclerView;
    
    public final Toolbar toolbar;
    
    public DrawerView drawerItem;
    
    public DrawerViewModel drawerHandler;
    
    public DrawerBinding(Object obj, View view, DrawerItemBinding drawerItemBinding, com.application.zomato.databinding.DrawerItemBinding3 secondDrawerItemBinding, LinearLayout firstContainer, LinearLayout secondContainer, NitroOverlay overlay, ZTouchInterceptRecyclerView recyclerView, Toolbar toolbar) {
        // Allows up to two observable fields to be registered, one more than the single-model
        // bindings in this package.
        super(obj, view, 2);
        this.drawerItemBinding = drawerItemBinding;
        this.secondDrawerItemBinding = secondDrawerItemBinding;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.overlay = overlay;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    
    public abstract void setDrawerHandler(DrawerViewModel drawerHandler);
    
    public abstract void setDrawerItem(DrawerView drawerItem);
}
