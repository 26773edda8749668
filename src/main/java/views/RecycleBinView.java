package views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The recycle-bin picture on the Recovery tab's bin row. */
public class RecycleBinView extends AppCompatImageView {
    /**
     * The two-argument constructor lets layouts inflate it from XML.
     */
    public RecycleBinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
