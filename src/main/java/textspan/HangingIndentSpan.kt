/*
 * Indents a paragraph by firstMargin for its first firstLines lines and by restMargin for the
 * lines after them, and draws nothing in the margin. As a LeadingMarginSpan2, it reports
 * firstLines through getLeadingMarginLineCount, which tells the layout how many lines count as
 * first.
 */
package textspan

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import androidx.annotation.IntRange
import androidx.annotation.Px

class HangingIndentSpan(
    @IntRange(from = 1) val firstLines: Int,
    @Px val firstMargin: Int,
    @Px val restMargin: Int,
) : LeadingMarginSpan.LeadingMarginSpan2 {


    override fun drawLeadingMargin(
        c: Canvas?, p: Paint?, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence?, start: Int, end: Int,
        first: Boolean, layout: Layout?
    ) {
        // do nothing
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return when (first) {
            true -> firstMargin //已占用firstLines行空间
            false -> restMargin
        }
    }

    override fun getLeadingMarginLineCount(): Int = firstLines
}
