/*
 * Draws the indicator as a rounded rectangle over the inherited rect and paint, with rx and ry as
 * the corner radii.
 */
package indicator

import android.graphics.Canvas
import options.IndicatorOptions

class RoundRectIndicator constructor(indicatorOptions: IndicatorOptions) :
    BaseIndicator(indicatorOptions) {
    override fun drawIndicator(canvas: Canvas, rx: Float, ry: Float) {
        canvas.drawRoundRect(rect, rx, ry, paint)
    }
}
