package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A thumbnail of a found file in a folder row. */
public class ScanImageView extends AppCompatImageView {
    /**
     * The two-argument constructor lets layouts inflate it from XML.
     */
    public ScanImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
