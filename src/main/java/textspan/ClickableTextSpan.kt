/*
 * Makes a range of text clickable and restyles it. updateDrawState applies only the options that
 * were set (text color, background color, typeface style, underline) to the paint, and options
 * left null keep the paint's current values. onClick hands the clicked view to the given lambda,
 * if any.
 */
package textspan

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

class ClickableTextSpan(
    @ColorInt private val color: Int? = null,
    @ColorInt private val backgroundColor: Int? = null,
    // BOLD、ITALIC、BOLD_ITALIC、NORMAL
    private val typeStyle: Int? = null,
    private val config: SimpleClickableConfig? = null,
    private val onClick: ((View) -> Unit)? = null
) : ClickableSpan() {

    /**
     * The strings go through Color.parseColor, which throws on an unparsable value, while null
     * leaves that color unset.
     */
    constructor(
        colorString: String?,
        backgroundColorString: String?,
        typeStyle: Int? = null,
        config: SimpleClickableConfig? = null,
        onClick: ((View) -> Unit)? = null
    ) : this(
        if (colorString != null) Color.parseColor(colorString) else null,
        if (backgroundColorString != null) Color.parseColor(backgroundColorString) else null,
        typeStyle,
        config,
        onClick
    )

    override fun onClick(widget: View) {
        onClick?.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        color?.apply {
            ds.color = this
        }
        backgroundColor?.apply {
            ds.bgColor = this
        }
        if (typeStyle != null) {
            // typeStyle is a Typeface style constant such as Typeface.BOLD.
            val typeface = Typeface.defaultFromStyle(typeStyle)

            typeface?.apply {
                ds.typeface = this
            }
        }
        // Underline changes only when both config and its flag are non-null, so false clears it
        // and null leaves the paint as is.
        this.config?.apply {
            this.underline?.apply {
                ds.isUnderlineText = this
            }
        }

    }

}
