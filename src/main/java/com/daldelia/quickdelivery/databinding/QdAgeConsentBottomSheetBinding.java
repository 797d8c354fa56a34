/*
 * Inflates or adopts the qd_age_consent_bottom_sheet layout and exposes its LinearLayout root, a
 * TextView for the terms and two Buttons for the positive and negative choices. bind looks the
 * three children up in a fixed order inside a labeled block and returns the binding only when all
 * are found. The first absent one stops the search and becomes the resource name in a
 * NullPointerException. For example, if both buttons are missing, the message names
 * age_consent_positive_button because it is checked first.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ViewFinder;

/**
 * Typed holder for the qd_age_consent_bottom_sheet layout: its root and every child view with an id.
 */
public final class QdAgeConsentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView ageConsentTerms;

  @NonNull
  public final android.widget.Button ageConsentPositiveButton;

  @NonNull
  public final android.widget.Button ageConsentNegativeButton;

  public QdAgeConsentBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView ageConsentTerms, @NonNull android.widget.Button ageConsentPositiveButton, @NonNull android.widget.Button ageConsentNegativeButton) {
    this.rootView = rootView;
    this.ageConsentTerms = ageConsentTerms;
    this.ageConsentPositiveButton = ageConsentPositiveButton;
    this.ageConsentNegativeButton = ageConsentNegativeButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdAgeConsentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdAgeConsentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.qd_age_consent_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdAgeConsentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after any break, it identifies the view that was not
    // found.
    missingId: {
      id = R.id.age_consent_terms;
      android.widget.TextView ageConsentTerms = ViewFinder.findChildViewById(id, rootView);
      if (ageConsentTerms == null) {
        break missingId;
      }

      id = R.id.age_consent_positive_button;
      android.widget.Button ageConsentPositiveButton = ViewFinder.findChildViewById(id, rootView);
      if (ageConsentPositiveButton == null) {
        break missingId;
      }

      id = R.id.age_consent_negative_button;
      android.widget.Button ageConsentNegativeButton = ViewFinder.findChildViewById(id, rootView);
      if (ageConsentNegativeButton == null) {
        break missingId;
      }

      // All three lookups passed here, so none of the stored views is null.
      return new QdAgeConsentBottomSheetBinding((android.widget.LinearLayout) rootView, ageConsentTerms, ageConsentPositiveButton, ageConsentNegativeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
