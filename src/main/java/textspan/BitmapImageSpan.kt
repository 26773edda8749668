/*
 * Places a bitmap in a paragraph's leading margin, sized by drawableSize when given or else by the
 * bitmap's own pixel size. chooseHeight grows the metrics of the span's last line so the span is
 * at least as tall as the image. getLeadingMargin reserves the image width plus padding, and
 * drawLeadingMargin draws the image at the top of the span's first line.
 */
package textspan

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.LineHeightSpan
import androidx.annotation.Px
import com.brarelia.spannablex.utils.DrawableSize

class BitmapImageSpan(
    val bitmap: Bitmap,
    val drawableSize: DrawableSize?,
    @Px val padding: Int
) : LeadingMarginSpan, LineHeightSpan {

    /**
     * With no drawableSize this falls back to the bitmap's pixel height, and width below works the
     * same way.
     */
    val height: Int
        get() = drawableSize?.height ?: bitmap.height

    val width: Int
        get() = drawableSize?.width ?: bitmap.width

    override fun chooseHeight(
        text: CharSequence, start: Int, end: Int,
        spanTop: Int, lineTop: Int,
        fm: Paint.FontMetricsInt,
    ) {
        // Only the line where the span ends is stretched; initHeight is the span's height up to
        // that line's descent. Example: spanTop 0, lineTop 40, ascent -15, descent 5 give 60, so a
        // 100 px image adds 40 to descent.
        if (end == (text as Spanned).getSpanEnd(this)) {
            var initHeight = (lineTop + fm.descent - fm.ascent - spanTop)
            if (initHeight < this.height) {
                fm.descent += this.height - initHeight
            }

            // Repeats the check with bottom and top, which bound the line including extra font
            // padding.
            initHeight = (lineTop + fm.bottom - fm.top - spanTop)
            if (initHeight < this.height) {
                fm.bottom += this.height - initHeight
            }
        }
    }

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        // The position comes from the line holding the span start, not from this call's top, so
        // the call made for each line draws the image at the same spot.
        val lines = layout.getLineForOffset((text as Spanned).getSpanStart(this))

        // 获取字体行的实际位置
        val y = layout.getLineTop(lines)
        var target = this.bitmap
        // When a size is given, a scaled copy is made on every draw.
        if (drawableSize != null) {
            target =
                Bitmap.createScaledBitmap(this.bitmap, this.width, this.height, true) ?: this.bitmap
        }
        // For right-to-left text x is the margin's right edge, so the image is shifted left by its
        // width.
        val left = if (dir < 0) {
            x - this.width
        } else {
            x
        }

        canvas.drawBitmap(target, left.toFloat(), y.toFloat(), paint)
    }

    /**
     * 图片宽度+图片与文字空位
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return this.width + padding
    }

}
