package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** Stand-in for XPopup's CenterListPopupView (XPopup is not served by Maven Central): a titled list of choices. */
public class CenterListPopupView extends CenterPopupView {
    private CharSequence title;
    private String[] data;
    private OnSelectListener selectListener;
    private boolean darkTheme;

    public CenterListPopupView(@NonNull Context context) {
        super(context);
    }

    public CenterListPopupView setStringData(CharSequence title, String[] data) {
        this.title = title;
        this.data = data;
        return this;
    }

    public CenterListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public CenterListPopupView setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
        return this;
    }

    @Override
    protected View createImplView() {
        if (data == null) {
            return null;
        }
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(darkTheme ? Color.DKGRAY : Color.WHITE);
        // The title row is added even when the title is null or empty, where XPopup hides its
        // title.
        list.addView(row(title, -1));
        for (int i = 0; i < data.length; i++) {
            list.addView(row(data[i], i));
        }
        return list;
    }

    private TextView row(CharSequence text, int position) {
        TextView row = new TextView(getContext());
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setTextColor(darkTheme ? Color.WHITE : Color.BLACK);
        row.setText(text);
        if (position >= 0) {
            row.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                dismiss();
            });
        }
        return row;
    }
}
