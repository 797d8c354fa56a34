/*
 * Custom view that fills a triangle pointing in one of four directions, sized to the view's
 * bounds. Color and direction come from XML attributes or from the setters, and each setter
 * repaints through invalidate.
 */
package com.zomato.ui.lib.snippets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.application.zomato.R;

import unnamed.CartButtonStyleables;

public class ZTriangle extends View {
  public Paint paint;
  public Direction direction = Direction.SOUTH;
  /**
   * Field initializers run after the View super constructor, so getContext() is usable here. Both
   * constructors hand this value to the paint; the attribute one may replace it first.
   */
  public int color = getContext().getResources().getColor(R.color.sushi_black);

  /**
   * Enum to define triangle direction
   */
  public enum Direction {
    NORTH(0),
    EAST(1),
    SOUTH(2),
    WEST(3);
    /**
     * The int written in XML for each direction; the attribute constructor switches on the same
     * values 0 to 3.
     */
    private int maping;

    Direction(int map) {
      maping = map;
    }

    public static int getMapping(Direction d) {
      return d.maping;
    }
  }

  public ZTriangle(Context context) {
    super(context);

    // Each constructor creates the paint, and setColor depends on it being non-null.
    paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(color);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    Point p1 = new Point();
    p1.x = 0;
    p1.y = 0;
    int width = getWidth();
    int height = getHeight();
    Point p2 = null;
    Point p3 = null;
    // Each branch sets three corners from the current size. North: base along the bottom edge,
    // apex at top centre. South: base along the top edge, apex at x = width/2 with depth width/2,
    // so a 40x20 view gets its apex at (20, 20). East and west: apex at mid-height on the right or
    // left edge, base on the opposite edge.
    if (direction.equals(Direction.NORTH)) {
      p1.y += height;
      p2 = new Point(p1.x + width, p1.y);
      p3 = new Point(p1.x + (width / 2), 0);
    } else if (direction.equals(Direction.SOUTH)) {
      p2 = new Point(p1.x + width, p1.y);
      p3 = new Point(p1.x + (width / 2), p1.y + (width / 2));
    } else if (direction.equals(Direction.EAST)) {
      p1.x = width;
      p1.y = height / 2;
      p2 = new Point(0, 0);
      p3 = new Point(0, height);
    } else if (direction.equals(Direction.WEST)) {
      p1.x = 0;
      p1.y = height / 2;
      p2 = new Point(width, 0);
      p3 = new Point(width, height);
    }
    // The path is left open; the FILL paint closes it implicitly when filling.
    Path path = new Path();
    path.moveTo(p1.x, p1.y);
    path.lineTo(p2.x, p2.y);
    path.lineTo(p3.x, p3.y);
    canvas.drawPath(path, paint);
  }

  /**
   * Method to set color
   */
  public void setColor(int color) {
    this.color = color;
    paint.setColor(color);
    invalidate();
  }

  /**
   * Method to set direcrion of triangle
   */
  public void setDirection(Direction direction) {
    this.direction = direction;
    invalidate();
  }

  public ZTriangle(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a =
        context.obtainStyledAttributes(attrs, CartButtonStyleables.ZTriangle);

    // Index 1 holds the direction, defaulting to the current direction's mapping (SOUTH, 2). A
    // value outside 0 to 3 leaves the direction unchanged.
    int val = a.getInt(1, Direction.getMapping(direction));
    // Index 0 holds the color, falling back to the field's default.
    color = a.getColor(0, color);
    switch (val) {
      case 0:
        direction = Direction.NORTH;
        break;
      case 1:
        direction = Direction.EAST;
        break;
      case 2:
        direction = Direction.SOUTH;
        break;
      case 3:
        direction = Direction.WEST;
        break;
    }
    // Recycled once both values are read, before the paint is built.
    a.recycle();
    paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(color);
  }
}
