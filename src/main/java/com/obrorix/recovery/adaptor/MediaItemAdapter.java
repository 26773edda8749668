/*
 * Binds scan results in two layouts. Documents and recent files get a list row with date, size,
 * name and an icon chosen by file kind. Every other type gets a media tile with its size and a
 * cross-faded bitmap thumbnail. When that thumbnail fails to load, audio items fall back to a
 * default audio drawable. Both branches use the static formatSize helper.
 */
package com.obrorix.recovery.adaptor;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorix.recovery.R;
import com.obrorix.recovery.model.ScanFileModel;
import com.obrorix.recovery.myTool.FileClassifier;

import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

public class MediaItemAdapter extends BaseQuickAdapter<ScanFileModel, BaseViewHolder> {


    public Activity activity;


    public MediaItemAdapter(int layoutResId, @Nullable List<ScanFileModel> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    public MediaItemAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void convert(@NonNull BaseViewHolder helper, ScanFileModel item) {
        // A new formatter per bind, using the default locale and time zone.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String type = item.getModelType();
        // Only these two type strings take the list row, and every other type, audio included,
        // uses the media tile.
        if (type.equals("documentMedia") || type.equals("recentMedia")) {
            helper.setVisible(R.id.rclDocLayout, true);
            helper.setGone(R.id.clMedia, true);
            helper.setText(R.id.tvDocTime, formatter.format(new Date(item.getModelDate())));
            helper.setText(R.id.tvDocSize, formatSize(item.getModelSize()));
            helper.setText(R.id.tvDocName, item.getModelName());

            File f = new File(item.getModelPath());

            ImageView imageView = helper.getView(R.id.ivFolder);

            // Images and videos load the file itself as the icon. Audio needs both classifier
            // checks to pass for the audio icon and otherwise gets the document icon.
            if (FileClassifier.isImage(f) || FileClassifier.isVideo(f)) {
                Glide.with(activity).load(item.getModelPath()).centerCrop().into(imageView);
            }
            else if (FileClassifier.isAudio(f) && FileClassifier.isAudioFormat(f)) {
                Glide.with(activity).load(R.drawable.n_ic_audio_default).centerCrop().into(imageView);
            }
            else {
                Glide.with(activity).load(R.drawable.n_ic_item_doc).centerCrop().into(imageView);
            }

        } else {
            helper.setText(R.id.tvMediaSize, formatSize(item.getModelSize()));
            ImageView image = helper.getView(R.id.ivImage);
            DrawableCrossFadeFactory imageOptions = new DrawableCrossFadeFactory.Builder()
                    .setCrossFadeEnabled(true).build();
            // Glide.with(image) ties the request to the view's lifecycle rather than the
            // activity's.
            Glide.with(image).asBitmap().load(item.getModelPath()).transition(BitmapTransitionOptions.withCrossFade(imageOptions)).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide put the bitmap into the target as usual.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // With a non-null exception the failure is marked handled by returning true.
                    // Audio items get the default icon first, and other types keep whatever the
                    // tile held. A null exception returns false and leaves the failure to Glide.
                    if (e != null) {
                        if (TextUtils.equals(item.getModelType(), "audioMedia")) {
                            image.setImageResource(R.drawable.n_ic_audio_default);
                        }
                        return true;
                    }
                    return false;

                }
            }).into(image);


            // A non-clickable inner layout does not consume taps, so they can reach the row.
            helper.getView(R.id.imageLayout).setClickable(false);
        }

    }


    /**
     * Sizes above 1 MiB are shown in MB, everything else in KB, with two decimals. For example,
     * 1572864 gives "1.50MB", exactly 1048576 gives "1024.00KB", and 512 gives "0.50KB".
     */
    public static String formatSize(long size) {
        NumberFormat formatter = new DecimalFormat("0.00");
        String unit = "KB";
        float fileSize;
        // Float division keeps the fraction before formatting, so 0 gives "0.00KB".
        if (size > 1024 * 1024) {
            fileSize = (float) size / (1024 * 1024);
            unit = "MB";
        } else {
            fileSize = (float) size / 1024;
        }
        return formatter.format(fileSize) + unit;
    }
}
