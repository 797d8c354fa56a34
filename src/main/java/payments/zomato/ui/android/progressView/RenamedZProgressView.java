/*
 * ProgressBar subclass that builds its drawables from a style (0 gives a circular indeterminate
 * drawable, 1 gives a horizontal one plus a three-segment progress drawable), tints them, and
 * sizes the view. Each constructor fills style, tint and size from arguments or XML attributes,
 * then calls applyDrawable. applyDrawable sets pixel width and height and queues a one-time global
 * layout listener, which writes those sizes into the layout params. The value -2147483647 marks
 * tint, width and height as unset.
 */
package payments.zomato.ui.android.progressView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import com.appsflyer.R;
import com.library.zomato.ordering.utils.TooltipTrackerHelper;

import payments.zomato.ui.android.internal.progressViewImplementation.IndeterminateHorizontalProgressDrawable;
import payments.zomato.ui.android.internal.progressViewImplementation.IndeterminateProgressDrawable;
import payments.zomato.ui.android.internal.progressViewImplementation.TripleBarDrawable;
import payments.zomato.ui.android.internal.progressViewImplementation.ProgressDrawable;
import payments.zomato.ui.android.internal.progressViewImplementation.ProgressSegment;

public class RenamedZProgressView extends ProgressBar {

  public int style = 0;
  /**
   * While unset, applyDrawable leaves the drawables in their own colour.
   */
  public int tint = -2147483647;
  public int size = 0;
  /**
   * An unset width or height leaves that layout dimension as the layout gave it.
   */
  public int width = -2147483647;
  public int height = -2147483647;

  /**
   * Deferred to the first global layout, when the view has layout params to edit.
   */
  public ViewTreeObserver.OnGlobalLayoutListener layoutListener =
      new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          if (height != -2147483647) {
            getLayoutParams().height = height;
          }
          if (width != -2147483647) {
            getLayoutParams().width = width;
          }
          // Setting the params back requests a new layout; changing the fields alone does not.
          setLayoutParams(getLayoutParams());
          // Removes itself so the sizes are applied once for each applyDrawable call.
          getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
      };

  public RenamedZProgressView(Context context, int color, int size, int style) {
    super(context);
    // color must be a colour resource id, because it is resolved through getColor.
    this.tint = context.getResources().getColor(color);
    this.size = size;
    this.style = style;
    applyDrawable();
  }

  public RenamedZProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(attrs);
    applyDrawable();
  }

  public RenamedZProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(attrs);
    applyDrawable();
  }

  public final void readAttributes(AttributeSet attrs) {
    TypedArray a =
        getContext().obtainStyledAttributes(attrs, TooltipTrackerHelper.renamedProgressAttrs);
    // Attribute indices: 0 is the tint, 1 is the size and 2 is the style, with style defaulting to
    // 0 (circular).
    style = a.getInt(2, 0);
    TypedValue typedValue = new TypedValue();
    TypedArray casa =
        getContext().obtainStyledAttributes(typedValue.data, new int[] {R.attr.colorAccent});
    casa.recycle();

    TypedValue typedValueNew = new TypedValue();
    TypedArray a2 =
        getContext()
            .obtainStyledAttributes(
                typedValueNew.data, new int[] {com.appsflyer.R.attr.colorAccent});
    // Fallback tint; it is 0 if colorAccent does not resolve.
    int accent = a2.getColor(0, 0);
    a2.recycle();
    tint = a.getColor(0, accent);
    size = a.getInt(1, 0);
    // Recycled last because tint and size are still read from it after a2 is released.
    a.recycle();
  }

  public final void applyDrawable() {
    ProgressDrawable indeterminate = null;
    Drawable progress = null;
    if (style == 0) {
      indeterminate = new IndeterminateProgressDrawable(getContext());
      // Forces small mode, invalidating only when the flag actually changes.
      if (indeterminate.large) {
        indeterminate.large = false;
        indeterminate.invalidateSelf();
      }
      if (tint != -2147483647) indeterminate.setTint(tint);
      // Sizes 0 and 1 both give size_42 in each dimension; any other size keeps the previous width
      // and height.
      switch (size) {
        case 0:
          height = (int) getResources().getDimension(com.application.zomato.R.dimen.size_42);
          width = (int) getResources().getDimension(com.application.zomato.R.dimen.size_42);
          break;
        case 1:
          height = (int) getResources().getDimension(com.application.zomato.R.dimen.size_42);
          width = (int) getResources().getDimension(com.application.zomato.R.dimen.size_42);
          break;
      }
      // The same drawable serves as both the indeterminate and the progress drawable.
      progress = indeterminate;
    } else if (style == 1) {
      indeterminate = new IndeterminateHorizontalProgressDrawable(getContext());
      if (indeterminate.large) {
        indeterminate.large = false;
        indeterminate.invalidateSelf();
      }
      if (tint != -2147483647) indeterminate.setTint(tint);
      // Determinate progress is drawn by the triple bar, and each of its three segments is forced
      // into small mode below.
      TripleBarDrawable tripleBar = new TripleBarDrawable(getContext());
      progress = tripleBar;
      ProgressSegment firstSegment = tripleBar.firstSegment;
      if (firstSegment.large) {
        firstSegment.large = false;
        firstSegment.invalidateSelf();
      }
      ProgressSegment secondSegment = tripleBar.secondSegment;
      if (secondSegment.large) {
        secondSegment.large = false;
        secondSegment.invalidateSelf();
      }
      ProgressSegment thirdSegment = tripleBar.thirdSegment;
      if (thirdSegment.large) {
        thirdSegment.large = false;
        thirdSegment.invalidateSelf();
      }
      // The tint is applied after the segments are reset, to the whole triple bar.
      if (tint != -2147483647) tripleBar.setTint(tint);
      switch (size) {
        case 0:
          height = (int) getResources().getDimension(com.application.zomato.R.dimen.sushi_spacing_nano);
          // Width stays unset, so the bar keeps its layout width and only its height is applied.
          width = -2147483647;
          break;
        case 1:
          height = (int) getResources().getDimension(com.application.zomato.R.dimen.sushi_spacing_nano);
          width = -2147483647;
          break;
      }
    }
    // For any style other than 0 or 1, both drawables are set to null.
    setIndeterminateDrawable(indeterminate);
    setProgressDrawable(progress);
    getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
  }

  /**
   * Rebuilds the drawables and queues the listener again, so the new size lands at the next layout
   * pass.
   */
  public void setSize(int size) {
    this.size = size;
    applyDrawable();
  }
}
