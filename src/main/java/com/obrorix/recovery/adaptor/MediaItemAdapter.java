package com.obrorix.recovery.adaptor;

import a4.i_2;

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

import j4.h_2;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import k4.p_2;

import l4.c_2;

import q3.a_2;

import s3.q_2;

/**
 * One adapter for two row layouts. Document and recent files get a list row; other types get a
 * media tile.
 */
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
        // A new formatter is made per row, formatting to the minute.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String type = item.getModelType();
        // Document and recent rows show the doc layout and hide the media tile.
        if (type.equals("documentMedia") || type.equals("recentMedia")) {
            helper.setVisible(R.ViewId.rclDocLayout, true);
            helper.setGone(R.ViewId.clMedia, true);
            helper.setText(R.ViewId.tvDocTime, formatter.format(new Date(item.getModelDate())));
            helper.setText(R.ViewId.tvDocSize, formatSize(item.getModelSize()));
            helper.setText(R.ViewId.tvDocName, item.getModelName());

            File f = new File(item.getModelPath());

            ImageView imageView = helper.getView(R.ViewId.ivFolder);

            // Images and videos load the file itself as the icon. Audio needs both audio checks to
            // pass; anything else gets the document drawable.
            if (FileClassifier.isImage(f) || FileClassifier.isVideo(f)) {
                Glide.with(activity).load(item.getModelPath()).i().into(imageView);
            }
            else if (FileClassifier.isAudio(f) && FileClassifier.isAudioFormat(f)) {
                Glide.with(activity).load(R.drawable.n_ic_audio_default).i().into(imageView);
            }
            else {
                Glide.with(activity).load(R.drawable.n_ic_item_doc).i().into(imageView);
            }

        } else {
            helper.setText(R.ViewId.tvMediaSize, formatSize(item.getModelSize()));
            ImageView image = helper.getView(R.ViewId.ivImage);
            c_2.a_2 optionsBuilder = new c_2.a_2();
            optionsBuilder.b = true;
            c_2 imageOptions = optionsBuilder.a();
            // The thumbnail loads as a bitmap from the file path.
            Glide.with(image).asBitmap().load(item.getModelPath()).N1(i_2.u(imageOptions)).t1(new h_2<Bitmap>() {
                @Override
                public boolean b(Bitmap resource, Object model, p_2<Bitmap> target, a_2 dataSource, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean a(@Nullable q_2 e, Object model, p_2<Bitmap> target, boolean isFirstResource) {
                    // With a non-null error, audio items get the default audio drawable and true
                    // is returned. Other types are left as they are.
                    if (e != null) {
                        if (TextUtils.equals(item.getModelType(), "audioMedia")) {
                            image.setImageResource(R.drawable.n_ic_audio_default);
                        }
                        return true;
                    }
                    return false;

                }
            }).into(image);


            // The tile's image area does not take clicks of its own.
            helper.getView(R.ViewId.imageLayout).setClickable(false);
        }

    }


    /**
     * Sizes above 1 MiB are shown in MB, everything else in KB, with two decimals. For example,
     * 1572864 gives "1.50MB", exactly 1048576 gives "1024.00KB", and 512 gives ".50KB" because
     * "#.00" prints no leading zero.
     */
    public static String formatSize(long size) {
        NumberFormat formatter = new DecimalFormat("#.00");
        String unit = "KB";
        float fileSize;
        if (size > 1024 * 1024) {
            fileSize = (float) size / (float) (1024 * 1024);
            unit = "MB";
        } else {
            fileSize = (float) size / (float) (1024);
        }
        return formatter.format(fileSize) + unit;
    }
}
