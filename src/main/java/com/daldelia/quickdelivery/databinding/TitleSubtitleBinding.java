/*
 * Wraps a LinearLayout root that must contain a subtitle ZTextView, a suffixIcon ZIconFontTextView
 * and a title ZTextView. bind checks the three children by id in that order and then builds the
 * binding. The constructor and the single field keep only the root.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ViewFinder;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TitleSubtitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public TitleSubtitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSubtitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.subtitle;
      ZTextView subtitle = (ZTextView) ViewFinder.find(R.id.subtitle, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.suffixIcon;
      ZIconFontTextView suffixIcon = (ZIconFontTextView) ViewFinder.find(R.id.suffixIcon, rootView);
      if (suffixIcon == null) {
        break missingId;
      }

      // The title id is read from the com.appsflyer R class rather than the app's R. The lookup
      // therefore uses whatever value that class gives title.
      id = com.appsflyer.R.id.title;
      ZTextView title = (ZTextView) ViewFinder.find(com.appsflyer.R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all three checks pass, so a root of the wrong type throws
      // ClassCastException rather than the missing-view exception.
      return new TitleSubtitleBinding((LinearLayout) rootView);
    }
    // id holds the last id tried, so the message names the first of the three views not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
