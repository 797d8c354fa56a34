/*
 * Abstract data-binding base for the about-us layout. It holds final references to the drawer, two
 * containers and four list items, plus a mutable handler that a concrete subclass assigns through
 * setHandler.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.application.zomato.activities.AboutUsActivity;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public abstract class AboutUsLayoutBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;
    public final LinearLayout firstContainer;
    public final ZListItem firstItem;
    public final ZListItem fourthItem;
    /**
     * Not final, because the subclass's setHandler writes it after construction; it is null until
     * then.
     */
    public AboutUsActivity.AboutUsViewModel mHandler;
    public final LinearLayout secondContainer;
    public final ZListItem secondItem;
    public final ZListItem thirdItem;

    public AboutUsLayoutBinding(Object _bindingComponent, View _root, ZListItem firstItem, LinearLayout firstContainer, ZListItem secondItem, ZListItem thirdItem, ZListItem fourthItem, LinearLayout secondContainer, DrawerLayout drawerLayout) {
        // The 1 reserves one observed-object slot in ViewDataBinding, which the handler can take
        // when a subclass registers it.
        super(_bindingComponent, _root, 1);
        this.firstItem = firstItem;
        this.firstContainer = firstContainer;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.secondContainer = secondContainer;
        this.drawerLayout = drawerLayout;
    }

    public abstract void setHandler(AboutUsActivity.AboutUsViewModel aboutUsViewModel);
}
