/*
 * Places a drawable in a paragraph's leading margin, sized by drawableSize or else by its
 * intrinsic size. chooseHeight stretches the span's last line so the span is at least the image's
 * height. getLeadingMargin reserves the image width plus padding, and drawLeadingMargin sets the
 * drawable's bounds at the top of the span's first line and draws it.
 */
package textspan

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.LineHeightSpan
import androidx.annotation.Px
import com.brarelia.spannablex.utils.DrawableSize

class DrawableImageSpan(
    val drawable: Drawable,
    val drawableSize: DrawableSize?,
    @Px val padding: Int
) : LeadingMarginSpan, LineHeightSpan {

    /**
     * Drawables without an intrinsic size report -1 here, which then becomes the height.
     */
    val height: Int
        get() = drawableSize?.height ?: drawable.intrinsicHeight


    val width: Int
        get() = drawableSize?.width ?: drawable.intrinsicWidth


    override fun chooseHeight(
        text: CharSequence, start: Int, end: Int,
        spanTop: Int,
        lineTop: Int,
        fm: Paint.FontMetricsInt
    ) {
        // Only the span's last line grows. Example: spanTop 0, lineTop 20, ascent -12, descent 4
        // give 36, so a 50 px drawable adds 14 to descent; bottom and top get the same check.
        if (end == (text as Spanned).getSpanEnd(this)) {
            var initHeight = (lineTop + fm.descent - fm.ascent - spanTop)
            if (initHeight < this.height) {
                fm.descent += this.height - initHeight
            }

            initHeight = (lineTop + fm.bottom - fm.top - spanTop)
            if (initHeight < this.height) {
                fm.bottom += this.height - initHeight
            }
        }
    }

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        // 左边为0，向右增加
        x: Int,
        dir: Int, // 文本方向，1为从左到右，-1为从右到左
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        // The line holding the span start fixes y, so the call made for every line draws at the
        // same place.
        val lines = layout.getLineForOffset((text as Spanned).getSpanStart(this))

        // 获取字体行的实际位置
        val y = layout.getLineTop(lines)
        // Bounds always start at x and extend right by the width, whatever dir is; they are
        // written onto the drawable itself on each draw.
        drawable.setBounds(
            x,
            y,
            x + this.width,
            y + this.height
        )
        drawable.draw(canvas)
    }

    /**
     * 图片宽度+图片与文字空位
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return this.width + padding
    }

}
