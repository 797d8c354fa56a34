/*
 * View holder for a cart row that finds its title, subtitle and two icon views once in the
 * constructor and sends row clicks to a CartItemListener; the static helpers turn IconData and
 * TextData into the UI library's Z types and apply them to a given view.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.library.zomato.ordering.menucart.rv.viewholders.MultiActionClickListener;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZIconData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.ui.lib.atom.ZLinkButton;

public final class CartItemViewHolder2 extends RecyclerView.ViewHolder {
    public static final int defaultType = 0;
    public CartItemListener listener;
    public ZTextView titleView;
    public ZLinkButton subtitleView;
    public ZIconFontTextView leftIconView;
    public ZIconFontTextView rightIconView;

    /**
     * The row click listener is built from the listener argument, not the field, so replacing the
     * listener field later does not change where row clicks go.
     */
    public CartItemViewHolder2(View itemView, CartItemListener listener) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        subtitleView = itemView.findViewById(com.application.zomato.R.id.subtitle);
        leftIconView = itemView.findViewById(com.application.zomato.R.id.left_icon);
        rightIconView = itemView.findViewById(R.id.right_icon);
        itemView.setOnClickListener(new MultiActionClickListener(listener, 3));
        this.listener = listener;
    }

    /**
     * Wraps the IconData with ZIconData.Companion.create, passing Integer.MIN_VALUE for both int
     * arguments, and hands the result to ViewUtilsKt.setIconData.
     */
    public static final void bindLeftIcon(ZIconFontTextView v, IconData data) {
        ViewUtilsKt.setIconData(v, ZIconData.Companion.create(data, null, Integer.MIN_VALUE, Integer.MIN_VALUE, null), 8);
    }

    /**
     * Builds ZTextData from type, data and s with sushi_grey_900 as the colour resource argument,
     * then binds it to v.
     */
    public static final void bindTitle(ZTextView v, TextData data, Integer type, String s) {
        ViewUtilsKt.bindTextData(v,
                ZTextData.Companion.create(type, data, s, null, null, null, null, Integer.MIN_VALUE, com.application.zomato.R.color.sushi_grey_900), 8, null);
    }

    public interface CartItemListener {
        void onPrimaryAction();
        void onSecondaryAction();
    }
}
