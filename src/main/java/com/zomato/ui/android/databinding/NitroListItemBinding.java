/*
 * Declares the abstract data-binding class for the zlistitem layout: it holds final references to
 * the layout's views, set once through the constructor, and a ZListItemData model that a concrete
 * subclass applies through setItemData. Callers get an instance from inflate, which has the
 * data-binding runtime build the concrete binding for that layout. They then hand it a model. The
 * view fields are never reassigned after construction, so one binding stays tied to one inflated
 * view tree.
 */
package com.zomato.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.application.zomato.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.nitro.editText.ZTextInputEditText;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.tags.Tag;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public abstract class NitroListItemBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;
    /**
     * Holds the model given to the binding. It is a plain public field, so storing it and
     * refreshing the views are left to the subclass's setItemData.
     */
    public ZListItemData itemData;
    public final ZButton submitButton;

    public final ZIconFontTextView leadingIcon;
    public final ZIconFontTextView trailingIcon;
    public final NitroTextView titleText;
    public final ZTextView subtitleText;
    public final ZTextInputEditText inputField;
    public final ZIconFontTextView favoriteIcon;

    public final LinearLayout contentContainer;
    public final RoundedImageView photoView;
    public final IconFont bookmarkIcon;

    public final ZProgressView progressView;
    public final NitroTextView captionText;
    public final NitroTextView footerText;

    public final LinearLayout tagsContainer;
    public final Tag tagView;
    public final ZTag primaryTag;
    public final ZTag secondaryTag;

    public final FrameLayout frameContainer;
    public final ZTextView badgeText;
    public final NitroTextView ratingText;

    /**
     * Left abstract, so all the work of applying a ZListItemData to the views lives in the
     * concrete binding that inflate builds.
     */
    public abstract void setItemData(ZListItemData itemData);

    /**
     * Follows LayoutInflater rules: with attachToRoot false, root only supplies layout parameters,
     * and with true, the inflated tree is added to root. DataBindingUtil.getDefaultComponent()
     * passes along whatever global DataBindingComponent has been set, which may be null.
     */
    public static NitroListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.zlistitem, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public NitroListItemBinding(Object obj, View view, ZButton submitButton, ZIconFontTextView leadingIcon, ZIconFontTextView trailingIcon, NitroTextView titleText, ZTextView subtitleText, ZTextInputEditText inputField, ZIconFontTextView favoriteIcon, LinearLayout contentContainer, RoundedImageView photoView, IconFont bookmarkIcon, ZProgressView progressView, NitroTextView captionText, NitroTextView footerText, LinearLayout tagsContainer, Tag tagView, ZTag primaryTag, ZTag secondaryTag, FrameLayout frameContainer, ZTextView badgeText, NitroTextView ratingText) {
        // The 1 reserves a single local-field slot in ViewDataBinding for observing one observable
        // object.
        super(obj, view, 1);

        // Each view reference is assigned once here and is final, so the binding always points at
        // the same view tree it was built with.
        this.submitButton = submitButton;

        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputField = inputField;
        this.favoriteIcon = favoriteIcon;

        this.contentContainer = contentContainer;
        this.photoView = photoView;
        this.bookmarkIcon = bookmarkIcon;

        this.progressView = progressView;
        this.captionText = captionText;
        this.footerText = footerText;

        this.tagsContainer = tagsContainer;
        this.tagView = tagView;
        this.primaryTag = primaryTag;
        this.secondaryTag = secondaryTag;

        this.frameContainer = frameContainer;
        this.badgeText = badgeText;
        this.ratingText = ratingText;
    }

}
