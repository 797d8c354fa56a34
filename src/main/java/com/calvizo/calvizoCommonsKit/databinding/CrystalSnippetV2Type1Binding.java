/*
 * Builds a typed holder for a LinearLayout-rooted snippet layout with eighteen child views,
 * including a tag, an image-text tag, a rating item and two buttons. inflate creates
 * R.layout.crystal_snippet_v2_type1 and passes the root to bind. bind searches for each child by
 * id in constructor order and throws at the first absent one. When none are missing, bind builds
 * the binding, whose getRoot returns the original root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ViewFinder;

/**
 * Typed holder for the crystal_snippet_v2_type1 layout: its root and every child view with an id.
 */
public final class CrystalSnippetV2Type1Binding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView image;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView overlayIcon;

  @NonNull
  public final android.view.View imageGradient;

  @NonNull
  public final android.widget.LinearLayout containerView;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView overlayText;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView title;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout subtitle1Container;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTag subtitle1Tag;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView subtitle1;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView subtitle2;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView subtitle3;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZButton bottomButton;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZButton rightButton;

  /**
   * Found under R.id.root_layout like any other child and stored apart from rootView; getRoot
   * returns rootView, not this view.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final com.zomato.ui.lib.organisms.snippets.crystal.ImageTextTag imageTextTag;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView footerData;

  @NonNull
  public final android.widget.LinearLayout llContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.snippets.RatingSnippetItem ratingSnippet;

  /**
   * Stores each argument without checks. Types repeat: six ZTextViews, two ZButtons and three
   * LinearLayouts besides the root. An argument in the wrong position therefore compiles, so the
   * parameter order must stay in step with the call in bind.
   */
  public CrystalSnippetV2Type1Binding(@NonNull android.widget.LinearLayout rootView, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView image, @NonNull com.zomato.ui.atomiclib.atom.ZIconFontTextView overlayIcon, @NonNull android.view.View imageGradient, @NonNull android.widget.LinearLayout containerView, @NonNull com.zomato.ui.atomiclib.atom.ZTextView overlayText, @NonNull com.zomato.ui.atomiclib.atom.ZTextView title, @NonNull androidx.constraintlayout.widget.ConstraintLayout subtitle1Container, @NonNull com.zomato.ui.atomiclib.atom.ZTag subtitle1Tag, @NonNull com.zomato.ui.atomiclib.atom.ZTextView subtitle1, @NonNull com.zomato.ui.atomiclib.atom.ZTextView subtitle2, @NonNull com.zomato.ui.atomiclib.atom.ZTextView subtitle3, @NonNull com.zomato.ui.atomiclib.atom.ZButton bottomButton, @NonNull com.zomato.ui.atomiclib.atom.ZButton rightButton, @NonNull android.widget.LinearLayout rootLayout, @NonNull com.zomato.ui.lib.organisms.snippets.crystal.ImageTextTag imageTextTag, @NonNull com.zomato.ui.atomiclib.atom.ZTextView footerData, @NonNull android.widget.LinearLayout llContainer, @NonNull com.zomato.ui.atomiclib.snippets.RatingSnippetItem ratingSnippet) {
    this.rootView = rootView;
    this.image = image;
    this.overlayIcon = overlayIcon;
    this.imageGradient = imageGradient;
    this.containerView = containerView;
    this.overlayText = overlayText;
    this.title = title;
    this.subtitle1Container = subtitle1Container;
    this.subtitle1Tag = subtitle1Tag;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.subtitle3 = subtitle3;
    this.bottomButton = bottomButton;
    this.rightButton = rightButton;
    this.rootLayout = rootLayout;
    this.imageTextTag = imageTextTag;
    this.footerData = footerData;
    this.llContainer = llContainer;
    this.ratingSnippet = ratingSnippet;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrystalSnippetV2Type1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrystalSnippetV2Type1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the new root; attaching, when asked, is
    // done below instead.
    View root = inflater.inflate(R.layout.crystal_snippet_v2_type1, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static CrystalSnippetV2Type1Binding bind(@NonNull View rootView) {
    // Updated before each search; after a break it identifies the child whose lookup returned
    // null.
    int id;
    // Any break skips the return and reaches the error code, so later lookups do not run once one
    // child is missing.
    missingId: {
      // The first lookup in the fixed order; if several children are absent, the one earliest in
      // this sequence is the one reported.
      id = R.id.image;
      com.zomato.ui.atomiclib.atom.ZRoundedImageView image = ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.overlay_icon;
      com.zomato.ui.atomiclib.atom.ZIconFontTextView overlayIcon = ViewFinder.findChildViewById(id, rootView);
      if (overlayIcon == null) {
        break missingId;
      }

      id = R.id.image_gradient;
      android.view.View imageGradient = ViewFinder.findChildViewById(id, rootView);
      if (imageGradient == null) {
        break missingId;
      }

      // The id is spelled containerView rather than in the snake_case of its neighbours; the error
      // message would show that spelling.
      id = R.id.containerView;
      android.widget.LinearLayout containerView = ViewFinder.findChildViewById(id, rootView);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.overlay_text;
      com.zomato.ui.atomiclib.atom.ZTextView overlayText = ViewFinder.findChildViewById(id, rootView);
      if (overlayText == null) {
        break missingId;
      }

      id = R.id.title;
      com.zomato.ui.atomiclib.atom.ZTextView title = ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The container and the three subtitle views after it are looked up separately; finding
      // subtitle1_container does not make its contents optional.
      id = R.id.subtitle1_container;
      androidx.constraintlayout.widget.ConstraintLayout subtitle1Container = ViewFinder.findChildViewById(id, rootView);
      if (subtitle1Container == null) {
        break missingId;
      }

      // Must resolve to a ZTag; a null here ends the bind just like a missing text view.
      id = R.id.subtitle1_tag;
      com.zomato.ui.atomiclib.atom.ZTag subtitle1Tag = ViewFinder.findChildViewById(id, rootView);
      if (subtitle1Tag == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      com.zomato.ui.atomiclib.atom.ZTextView subtitle1 = ViewFinder.findChildViewById(id, rootView);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      com.zomato.ui.atomiclib.atom.ZTextView subtitle2 = ViewFinder.findChildViewById(id, rootView);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.subtitle3;
      com.zomato.ui.atomiclib.atom.ZTextView subtitle3 = ViewFinder.findChildViewById(id, rootView);
      if (subtitle3 == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      com.zomato.ui.atomiclib.atom.ZButton bottomButton = ViewFinder.findChildViewById(id, rootView);
      if (bottomButton == null) {
        break missingId;
      }

      // Both buttons are ZButtons, so bottom_button and right_button must go to the matching
      // parameters by position; the type alone does not tell them apart.
      id = R.id.right_button;
      com.zomato.ui.atomiclib.atom.ZButton rightButton = ViewFinder.findChildViewById(id, rootView);
      if (rightButton == null) {
        break missingId;
      }

      // A child named root_layout is still only a child here; its absence fails the bind even
      // though the real root is present.
      id = R.id.root_layout;
      android.widget.LinearLayout rootLayout = ViewFinder.findChildViewById(id, rootView);
      if (rootLayout == null) {
        break missingId;
      }

      // Typed as ImageTextTag, a class outside the atom package used for the other views; the
      // found view must be of that class.
      id = R.id.image_text_tag;
      com.zomato.ui.lib.organisms.snippets.crystal.ImageTextTag imageTextTag = ViewFinder.findChildViewById(id, rootView);
      if (imageTextTag == null) {
        break missingId;
      }

      id = R.id.footer_data;
      com.zomato.ui.atomiclib.atom.ZTextView footerData = ViewFinder.findChildViewById(id, rootView);
      if (footerData == null) {
        break missingId;
      }

      id = R.id.ll_container;
      android.widget.LinearLayout llContainer = ViewFinder.findChildViewById(id, rootView);
      if (llContainer == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all eighteen children were found.
      id = R.id.rating_snippet;
      com.zomato.ui.atomiclib.snippets.RatingSnippetItem ratingSnippet = ViewFinder.findChildViewById(id, rootView);
      if (ratingSnippet == null) {
        break missingId;
      }

      // Arguments match the constructor's order one for one. The cast assumes a LinearLayout root
      // and throws ClassCastException for any other type.
      return new CrystalSnippetV2Type1Binding((android.widget.LinearLayout) rootView, image, overlayIcon, imageGradient, containerView, overlayText, title, subtitle1Container, subtitle1Tag, subtitle1, subtitle2, subtitle3, bottomButton, rightButton, rootLayout, imageTextTag, footerData, llContainer, ratingSnippet);
    }
    // Runs only after a break. getResourceName converts the recorded id to its full name and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a missing view surfaces at run time when bind is
    // called rather than at compile time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
