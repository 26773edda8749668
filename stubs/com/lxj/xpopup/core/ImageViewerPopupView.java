package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

/** Stand-in for XPopup's ImageViewerPopupView (XPopup is not served by Maven Central): one image over the window. */
public class ImageViewerPopupView extends BasePopupView {
    protected ImageView srcView;
    protected Object url;
    protected XPopupImageLoader imageLoader;
    protected boolean isShowSaveBtn = true;
    private final ImageView photoView;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
        photoView = new ImageView(context);
        addView(photoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean isShowSaveBtn) {
        this.isShowSaveBtn = isShowSaveBtn;
        return this;
    }

    /**
     * Loads the one image into a plain ImageView, with no zoom, no paging and no save button,
     * whatever isShowSaveBtn holds.
     */
    @Override
    public BasePopupView show() {
        if (imageLoader != null && url != null) {
            imageLoader.loadImage(0, url, photoView);
        }
        BasePopupView popup = super.show();
        setBackgroundColor(Color.BLACK);
        return popup;
    }
}
