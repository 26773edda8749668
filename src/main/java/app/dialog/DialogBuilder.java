/*
 * PopupBuilder keeps a context and a PopupInfo. Its asCenterList builds XPopup's centred list
 * popup, copying only the dark-theme option from that PopupInfo.
 */
package app.dialog;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** Options for showing a popup, and the list popup made with them. */
public class DialogBuilder {

    public static class PopupBuilder {
        public final PopupInfo popupInfo = new PopupInfo();
        public final Context context;

        public PopupBuilder(Context context) {
            this.context = context;
        }

        public BasePopupView asCenterList(String title, String[] items, OnSelectListener listener) {
            // Returns the popup without showing it; the caller must call show.
            return new XPopup.Builder(context).isDarkTheme(popupInfo.isDarkTheme).asCenterList(title, items, listener);
        }
    }
}
