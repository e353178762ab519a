/*
 * Callback contract for drawing an integer value at a point on a Canvas.
 */
package app.drawing;

import android.graphics.Canvas;

public interface CanvasDrawer {
    void draw(Canvas canvas, float x, float y, int value);
}
