/*
 * Holds typed references to the five views of a card item layout and hands them to the
 * data-binding base with one observable slot (the third super argument). Four constructors take
 * the same five views under different static types and parameter orders. Each constructor copies
 * each argument into the field of the same name, so callers must pass views in the order of the
 * overload they pick. The fields are declared only as View or ZTextView, so code that reads them
 * gets the wider type and must cast to reach widget-specific methods.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class CardItemBinding extends ViewDataBinding {

    /**
     * Public and not set by any constructor here, so it stays null until something outside assigns
     * it.
     */
    public androidx.databinding.BaseObservable mDataBindingListener;
    public final View bottomSpace;
    public final View imageViewTick;
    public final View title;
    public final View choiceLayout;
    public final ZTextView titleDecor;

    public CardItemBinding(Object object, View view, View bottomSpace, View imageViewTick, View title, View choiceLayout, ZTextView titleDecor) {
        super(object, view, 1);
        this.bottomSpace = bottomSpace;
        this.imageViewTick = imageViewTick;
        this.title = title;
        this.choiceLayout = choiceLayout;
        this.titleDecor = titleDecor;
    }

    /**
     * Same five fields as above, but here title comes before imageViewTick in the parameter list.
     */
    public CardItemBinding(Object object, View view, View bottomSpace, NitroTextView title, ImageView imageViewTick, RelativeLayout choiceLayout, NitroTextView titleDecor) {
        super(object, view, 1);
        this.bottomSpace = bottomSpace;
        this.title = title;
        this.imageViewTick = imageViewTick;
        this.choiceLayout = choiceLayout;
        this.titleDecor = titleDecor;
    }

    /**
     * Here bottomSpace is an icon-font text view and title is a RelativeLayout, and choiceLayout
     * comes before imageViewTick.
     */
    public CardItemBinding(Object object, View view, ZIconFontTextView bottomSpace, ZTextView choiceLayout, ImageView imageViewTick, RelativeLayout title, ZTextView titleDecor) {
        super(object, view, 1);
        this.bottomSpace = bottomSpace;
        this.choiceLayout = choiceLayout;
        this.imageViewTick = imageViewTick;
        this.title = title;
        this.titleDecor = titleDecor;
    }

    /**
     * Here imageViewTick is a LinearLayout and title is a separator, even though the fields keep
     * their wider declared types.
     */
    public CardItemBinding(Object object, View view, ZRoundedImageView bottomSpace, LinearLayout imageViewTick, ZTextView choiceLayout, ZSeparator title, ZTextView titleDecor) {
        super(object, view, 1);
        this.bottomSpace = bottomSpace;
        this.imageViewTick = imageViewTick;
        this.choiceLayout = choiceLayout;
        this.title = title;
        this.titleDecor = titleDecor;
    }
}
