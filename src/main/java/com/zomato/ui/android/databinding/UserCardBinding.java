/*
 * Holds typed references to the views of one user snippet layout, plus a field for its view model.
 * The abstract setUserData leaves the binding logic to a concrete subclass. Instances come from
 * inflate, which hands the layout resource and the default component to the data binding
 * framework.
 */
package com.zomato.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class UserCardBinding extends ViewDataBinding {
  public static final int VERSION = 0;
  @NonNull
  public final IconFont iconStart;

  @NonNull
  public final IconFont iconEnd;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView captionText;

  @NonNull
  public final ZIconFontTextView badgeIcon;

   public UserSnippetViewModel userData;

  @NonNull
  public final ZUKToggleButton toggleButton;

  public UserCardBinding(Object _bindingComponent, @NonNull View root,
        IconFont iconFont, IconFont iconSearch, RoundedImageView image, LinearLayout layoutContainer, ZTextView titleText, ZTextView subtitle, ZTextView interactionText, ZIconFontTextView iconFontTextView, ZUKToggleButton toggleButton) {
    // The last argument reserves one observable slot. Parameters are matched to fields by
    // position, so iconSearch is stored as iconEnd and interactionText as captionText; callers
    // must pass the views in this exact order.
    super(_bindingComponent, root, 1);
    this.iconStart = iconFont;
    this.iconEnd = iconSearch;
    this.image = image;
    this.container = layoutContainer;
    this.titleText = titleText;
    this.subtitleText = subtitle;
    this.captionText = interactionText;
    this.badgeIcon = iconFontTextView;
    this.toggleButton = toggleButton;
  }
  public abstract void setUserData(@Nullable UserSnippetViewModel userData);

    public static UserCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Binding adapters come from the component currently set as the default on
        // DataBindingUtil.
        return ViewDataBinding.inflateInternal(inflater, R.layout.nitro_user_snippet, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
