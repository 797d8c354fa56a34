/*
 * A MapView that takes over pinch zoom and double-tap zoom. setupGestures stores the GoogleMap and
 * builds both detectors; until it is called, touches pass straight to MapView. While more than one
 * pointer is down, the map's own gestures are off and events go to the scale detector, which moves
 * the camera itself. Once all pointers lift, the gestures come back after 500 ms. disableMapScroll
 * clears any pending re-enable on the shared handler, so a new multi-touch isn't undone.
 */
package com.zomato.android.locationkit;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

public class CustomMapView extends MapView {
    public static final int INITIAL_STATE = 0;
    public GestureDetector gestureDetector;
    public Handler handler = new Handler();
    /**
     * Event time of the last applied zoom step, used to apply at most one step per 50 ms.
     */
    public long lastScaleTime = 0;
    /**
     * Pinch span at the last applied step; -1 means no step yet in the current gesture.
     */
    public float lastSpan = -1.0f;
    public GoogleMap map;
    /**
     * Pointers currently down, as counted in dispatchTouchEvent.
     */
    public int pointerCount = 0;
    public ScaleGestureDetector scaleDetector;

    public CustomMapView(Context context) {
        super(context);
    }

    public CustomMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomMapView(Context context, GoogleMapOptions googleMapOptions) {
        super(context, googleMapOptions);
    }

    public CustomMapView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public final void disableMapScroll() {
        this.handler.removeCallbacksAndMessages(null);
        // The scroll flag serves as the sign that gestures are on, and dispatchTouchEvent checks
        // the same flag before it schedules a re-enable.
        if (this.map != null && this.map.getUiSettings().isScrollGesturesEnabled()) {
            this.map.getUiSettings().setAllGesturesEnabled(false);
        }
    }

    public final void setupGestures(GoogleMap googleMap) {
        this.scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
                // The first onScale of a gesture only records the span.
                if (CustomMapView.this.lastSpan == -1.0f) {
                    CustomMapView.this.lastSpan = scaleGestureDetector.getCurrentSpan();
                } else if (scaleGestureDetector.getEventTime() - CustomMapView.this.lastScaleTime >= 50) {
                    CustomMapView.this.lastScaleTime = scaleGestureDetector.getEventTime();
                    // The zoom change is the log base 1.55 of the span ratio: widening from 100 to
                    // 155 pixels zooms in by 1, and pinching from 155 to 100 zooms out by 1.
                    CustomMapView.this.map.animateCamera(CameraUpdateFactory.zoomBy((float) (Math.log((double) (scaleGestureDetector.getCurrentSpan() / CustomMapView.this.lastSpan)) / Math.log(1.55d))), 50, null);
                    CustomMapView.this.lastSpan = scaleGestureDetector.getCurrentSpan();
                }
                return false;
            }

            @Override
            public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
                CustomMapView.this.lastSpan = -1.0f;
                return true;
            }

            @Override
            public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
                CustomMapView.this.lastSpan = -1.0f;
            }
        });
        this.gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
                // Map gestures are turned off, and the second tap's down event zooms in one level over 400 ms.
                CustomMapView.this.disableMapScroll();
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    CustomMapView.this.map.animateCamera(CameraUpdateFactory.zoomIn(), 400, null);
                }
                return true;
            }
        });
        this.map = googleMap;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (this.gestureDetector == null) {
            return super.dispatchTouchEvent(motionEvent);
        }
        this.gestureDetector.onTouchEvent(motionEvent);
        // Low byte of the action: 0 is down, 1 is up, 5 is pointer down, 6 is pointer up.
        switch (motionEvent.getAction() & 255) {
            case 0:
                this.pointerCount = 1;
                break;
            case 1:
                this.pointerCount = 0;
                break;
            case 5:
                this.pointerCount++;
                break;
            case 6:
                this.pointerCount--;
                break;
            default:
                break;
        }
        if (this.pointerCount > 1) {
            disableMapScroll();
        } else if (this.pointerCount < 1 && this.map != null && !this.map.getUiSettings().isScrollGesturesEnabled()) {
            // Re-enables map gestures shortly after all pointers are lifted
            this.handler.postDelayed(() -> {
                if (this.map != null) {
                    this.map.getUiSettings().setAllGesturesEnabled(true);
                }
            }, 500);
        }
        // With two or more pointers the event goes only to the scale detector, so the map never
        // sees the pinch; the detector is non-null here because setupGestures builds it together
        // with gestureDetector.
        return this.pointerCount > 1 ? this.scaleDetector.onTouchEvent(motionEvent) : super.dispatchTouchEvent(motionEvent);
    }
}
