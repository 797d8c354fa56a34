/*
 * Draws one of several separator styles chosen by an integer type: solid horizontal or vertical
 * bars, dotted rows or columns, dashes, a pink stripe, fixed-height spacers, and a baseline with a
 * raised triangle. onMeasure picks a height or width per type and, for most horizontal types,
 * pushes the start and end indents into the layout margins once. onDraw then draws within the
 * view's bounds. An optional multi-color gradient, when set, is applied as a shader to every type
 * drawn with the shared paint.
 */
package com.zomato.ui.lib.snippets.separatornew;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.zomato.crystal.data.ResourceHelper;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

import unnamed.CartButtonStyleables;

public class NitroZSeparator extends View {

  /**
   * Type values read from XML attribute index 3 or passed to the constructor and
   * setZSeparatorType.
   */
  private static final int STRAIGHT_SEPARATOR = 0;
  private static final int DOTTED_SEPARATOR = 1;
  private static final int STRIPED_SEPARATOR = 2;
  private static final int VERTICAL_DOTTED_SEPARATOR = 3;
  private static final int DASHED_SEPARATOR = 4;
  private static final int STRAIGHT_SEPARATOR_STATIC_COLOR = 5;
  private static final int VERTICAL_SEPARATOR_STATIC_COLOR = 6;
  private static final int SW_OFFERS_TRIANGLE = 7;
  /**
   * Types 8 and 9, and 16 below, only reserve height; onDraw has no case for them, so they draw
   * nothing.
   */
  private static final int MICRO_PADDING_HEIGHT = 8;
  private static final int MINI_PADDING_HEIGHT = 9;

  private static final int SEPARATOR_PADDING_EXTRA = 16;


  public int separatorType = STRAIGHT_SEPARATOR;
  /**
   * When set, the start side uses the nitro side padding as its indent instead of the view's own
   * start padding; endIntended does the same for the end side.
   */
  public boolean startIntended;
  public boolean endIntended;
  /**
   * Guards addMargins so repeated measure passes add the indents to the margins only once.
   */
  public boolean marginsApplied = false;
  public Paint paint = new Paint();
  public int separatorColor = ResourceHelper.getColor(R.color.z_color_separator);
  /**
   * Dot radius of 1.5dp rounded to whole pixels. The gap equals the radius and a dot's width is
   * its diameter, so each dot plus gap takes three radii.
   */
  public final int dotRadius = Math.round(ViewUtilsKt.dpToPx(getContext(), 1.5F));
  public final int dotGap = dotRadius;
  public final int dotSize = dotRadius * 2;
  /**
   * Used as a gradient only with two or more colors; gradient caches the shader built from them.
   */
  public int[] gradientColors;
  public LinearGradient gradient;
  public boolean bothSidesIntented;

  /**
   * Adds start to the left margin and end to the right margin on top of existing values, then
   * requests layout. If the params are not MarginLayoutParams nothing changes and the flag stays
   * false, so a later measure tries again.
   */
  public final void addMargins(int start, int end) {
    if (marginsApplied) return;

    if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
      params.setMargins(params.leftMargin + start, params.topMargin, params.rightMargin + end,
          params.bottomMargin);
      requestLayout();
      marginsApplied = true;
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    // Types that do not set a width keep the raw width spec.
    int measureWidth = widthMeasureSpec, measureHeight = 0;
    int intendStart;
    int intendEnd;

    // Either the side's own flag or bothSidesIntented chooses the side padding dimension;
    // otherwise the view's own padding is reused as the indent.
    if (startIntended || bothSidesIntented) {
      intendStart = ResourceHelper.getDimensionOffset(R.dimen.nitro_side_padding);
    } else {
      intendStart = getPaddingStart();
    }

    if (endIntended || bothSidesIntented) {
      intendEnd = ResourceHelper.getDimensionOffset(R.dimen.nitro_side_padding);
    } else {
      intendEnd = getPaddingEnd();
    }

    switch (separatorType) {
      case STRAIGHT_SEPARATOR_STATIC_COLOR:
      case STRAIGHT_SEPARATOR:
      case DASHED_SEPARATOR:
        int height = R.dimen.straight_separator_height;
        // The static-color straight type uses the macro spacing as its thickness; the plain and
        // dashed types use the straight separator height. View.resolveSize then keeps, caps or
        // replaces it according to the height spec.
        if (separatorType == STRAIGHT_SEPARATOR_STATIC_COLOR) {
          height = R.dimen.sushi_spacing_macro;
        }
        measureHeight = View.resolveSize(ResourceHelper.getDimensionSize(height), heightMeasureSpec);
        addMargins(intendStart, intendEnd);
        break;

      case MICRO_PADDING_HEIGHT:
        measureHeight =
            View.resolveSize(ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_micro),
                heightMeasureSpec);
        addMargins(intendStart, intendEnd);
        break;
      case MINI_PADDING_HEIGHT:
        measureHeight =
            View.resolveSize(ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_mini),
                heightMeasureSpec);
        addMargins(intendStart, intendEnd);
        break;
      case DOTTED_SEPARATOR:
        measureHeight = View.resolveSize(
            ResourceHelper.getDimensionOffset(R.dimen.dotted_separator_height), heightMeasureSpec);
        addMargins(intendStart, intendEnd);
        break;
      case VERTICAL_DOTTED_SEPARATOR:
        measureWidth = View.resolveSize(
            ResourceHelper.getDimensionOffset(R.dimen.vertical_dotted_separator_width),
            widthMeasureSpec);
        measureHeight = getPaddingTop() + getPaddingBottom() + heightMeasureSpec;
        break;
      case STRIPED_SEPARATOR:
        // The striped type's width is the two indents plus a fixed stripe width, not resolved
        // against the width spec. Its height adds the vertical padding to the stripe height before
        // resolving.
        measureWidth =
            intendStart + intendEnd + ResourceHelper.getDimensionOffset(R.dimen.pink_separator_width);
        measureHeight = getPaddingTop() + ResourceHelper.getDimensionOffset(
            R.dimen.pink_separator_height) + getPaddingBottom();
        measureHeight = View.resolveSize(measureHeight, heightMeasureSpec);
        break;

      case VERTICAL_SEPARATOR_STATIC_COLOR:
        measureWidth = View.resolveSize(
            ResourceHelper.getDimensionOffset(R.dimen.straight_separator_height), widthMeasureSpec);
        measureHeight = getPaddingTop() + getPaddingBottom() + heightMeasureSpec;
        break;
      case SW_OFFERS_TRIANGLE:
        measureHeight = View.resolveSize(
            ResourceHelper.getDimensionOffset(R.dimen.menu_triangle_height), heightMeasureSpec);
        addMargins(intendStart, intendEnd);
        break;
      case SEPARATOR_PADDING_EXTRA:
        measureHeight =
            View.resolveSize(ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_extra),
                heightMeasureSpec);
        addMargins(intendStart, intendEnd);
        break;
      // An unknown type measures to zero width and zero height, so it takes no space.
      default:
        measureWidth = 0;
        break;
    }

    setMeasuredDimension(measureWidth, measureHeight);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    int noOfDots;
    int startPadding;
    int noOfDotsHori;
    int startPaddingHori;

    int measureWidth = getWidth();
    int measureHeight = getHeight();

    // Runs before every draw so the shader is set or cleared to match the current gradient colors.
    paint = getGradientPaint(paint);

    switch (separatorType) {
      case STRAIGHT_SEPARATOR:
      case STRAIGHT_SEPARATOR_STATIC_COLOR:
        paint.setColor(separatorColor);
        // A stroke width equal to the view height, drawn through the vertical middle, fills the
        // whole view as a solid bar.
        paint.setStrokeWidth(getHeight());
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
        break;

      case STRIPED_SEPARATOR:
        paint.setColor(ResourceHelper.getColor(R.color.color_pink_separator));
        paint.setStrokeWidth(getHeight());
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
        break;

      case DOTTED_SEPARATOR:
        paint.setColor(separatorColor);
        // Counts the dots that fit with gaps only between them, then centres the row. Example with
        // a 3px radius (gap 3, size 6) and width 100: dots = 103 / 9 = 11, padding = (100 - 66 -
        // 30) / 2 = 2, so circles sit at x = 5, 14, ... 95.
        noOfDots = (measureWidth + dotGap) / (dotSize + dotGap);
        startPadding = (measureWidth - (noOfDots * dotSize) - (noOfDots - 1) * dotGap) / 2;
        int startX = startPadding + dotRadius;
        while (startX <= measureWidth - startPadding - dotRadius) {
          canvas.drawCircle(startX, getMeasuredHeight() / 2, dotRadius, paint);
          startX += dotGap + dotRadius * 2;
        }
        break;

      case VERTICAL_SEPARATOR_STATIC_COLOR:
        paint.setColor(separatorColor);
        paint.setStrokeWidth(getWidth());
        canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), paint);
        break;

      case VERTICAL_DOTTED_SEPARATOR:
        paint.setColor(separatorColor);
        // Same centring as the dotted row, applied along the height, with dots at the horizontal
        // middle.
        noOfDotsHori = (measureHeight + dotGap) / (dotSize + dotGap);
        startPaddingHori = (measureHeight - (noOfDotsHori * dotSize) - (noOfDotsHori - 1) * dotGap) / 2;
        int startY = startPaddingHori + dotRadius;
        while (startY <= measureHeight - startPaddingHori - dotRadius) {
          canvas.drawCircle(getMeasuredWidth() / 2, startY, dotRadius, paint);
          startY += dotGap + dotRadius * 2;
        }
        break;

      case DASHED_SEPARATOR:
        paint.setColor(separatorColor);
        paint.setStrokeWidth(getHeight());
        // Dashes reuse the dot spacing: each dash is one dot size long and a new one starts every
        // size plus gap. With the example width of 100 and a 3px radius, dashes start at x = 2,
        // 11, ... 92, eleven in all.
        noOfDots = (measureWidth + dotGap) / (dotSize + dotGap);
        startPadding = (measureWidth - (noOfDots * dotSize) - (noOfDots - 1) * dotGap) / 2;
        int startLine = startPadding;
        while (startLine <= measureWidth - startPadding - dotRadius) {
          canvas.drawLine(startLine, getHeight() / 2, startLine + dotSize, getHeight() / 2, paint);
          startLine += dotGap + dotRadius * 2;
        }
        break;
      case SW_OFFERS_TRIANGLE:
        // Uses its own stroke paint, so neither the gradient shader nor separatorColor applies to
        // this type.
        canvas.drawPath(getMenuSeparatorPath(), getMenuSeparatorPaint());
        break;
      default:
        break;
    }
  }

  private Paint getGradientPaint(Paint p) {
    if (gradientColors != null && gradientColors.length > 1) {
      if (gradient == null) {
        // Built once at the current size with MIRROR tiling and reused on later draws until
        // setSeparatorGradient clears it.
        gradient =
            new LinearGradient(0, 0, getWidth(), getHeight(), gradientColors, null, Shader.TileMode.MIRROR);
      }
      p.setShader(gradient);
    } else {
      p.setShader(null);
    }
    return p;
  }

  public void setSeparatorColor(int color) {
    separatorColor = color;
    invalidate();
  }

  public NitroZSeparator(Context context) {
    super(context);
  }

  public NitroZSeparator(Context context, int type) {
    super(context);
    separatorType = type;
  }

  /**
   * Method to get separator Paint
   */
  public Paint getMenuSeparatorPaint() {
    Paint paint = new Paint();
    // Stroke thickness comes from the separator height dimension and color from the default
    // separator color, independent of separatorColor.
    paint.setStrokeWidth(ResourceHelper.getDimensionOffset(R.dimen.separator_height));
    paint.setPathEffect(null);
    paint.setColor(ResourceHelper.getColor(R.color.z_color_separator));
    paint.setStyle(Paint.Style.STROKE);
    return paint;
  }

  /**
   * Method to get the path of the separator line with a triangle
   */
  public Path getMenuSeparatorPath() {
    // Traces a line along y = triangle height from the left edge to the side padding. It rises to
    // an apex at padding plus half-width at y = 0, drops back at padding plus twice the
    // half-width, then runs on to the full width. Example: padding 16, half-width 8 and height 8
    // give points (0,8), (16,8), (24,0), (32,8), (width,8).
    Path path = new Path();
    int leftPadding = ResourceHelper.getDimensionOffset(R.dimen.nitro_side_padding);
    int firstTriangleMing = ResourceHelper.getDimensionOffset(R.dimen.menu_triangle_half_width);
    int triangleHeight = ResourceHelper.getDimensionOffset(R.dimen.menu_triangle_height);
    int firstTriangleMax =
        ResourceHelper.getDimensionOffset(R.dimen.menu_triangle_half_width) * 2 + leftPadding;

    path.moveTo(0, triangleHeight);
    path.lineTo(leftPadding, triangleHeight);
    path.moveTo(leftPadding, triangleHeight);
    path.lineTo(firstTriangleMing + leftPadding, 0);
    path.moveTo(firstTriangleMing + leftPadding, 0);
    path.lineTo(firstTriangleMax, triangleHeight);
    path.moveTo(firstTriangleMax, triangleHeight);
    path.lineTo(getWidth(), triangleHeight);
    return path;
  }

  public void setZSeparatorType(int type) {
    separatorType = type;
    invalidate();
  }

  public NitroZSeparator(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray attributes =
        context.obtainStyledAttributes(attrs, CartButtonStyleables.NitroZSeparator);
    try {
      // Attribute indices: 0 start indent, 1 end indent, 2 both sides, 3 type, 4 color. Recycle
      // runs in finally even if a read throws.
      separatorType = attributes.getInt(3, STRAIGHT_SEPARATOR);
      startIntended = attributes.getBoolean(0, false);
      endIntended = attributes.getBoolean(1, false);
      bothSidesIntented = attributes.getBoolean(2, false);
      separatorColor =
          attributes.getColor(4, ResourceHelper.getColor(R.color.z_color_separator));
    } finally {
      attributes.recycle();
    }
  }

  public void setBothSideIntented(boolean bothSideIntented) {
    this.bothSidesIntented = bothSideIntented;
    invalidate();
  }

  public void setSeparatorGradient(int[] gradientColors) {
    // Clearing the cached shader makes the next draw build one from the new colors; null or a
    // single color turns the gradient off.
    this.gradient = null;
    this.gradientColors = gradientColors;
    invalidate();
  }
}
