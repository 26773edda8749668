/*
 * Shows an animated progress screen for an optimize action chosen by the static optimizeType,
 * carries out the action, then opens OptimizeResultActivity. launch and launchWithFiles store the
 * type and, for file actions, the files, cache flag and total size in static fields that
 * startAnimation and goToResult read. File actions delete in startAnimation before the animator
 * starts. Memory mode runs AppKillTask, and optimize-all animates the junk size down. After an 800
 * ms delay a ValueAnimator runs; when it ends, showInsertAd shows a loaded insert ad or goes
 * straight to goToResult, which starts the result screen and finishes.
 */
package app.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.BarUtils;
import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.ActivityOptimizeBinding;
import com.obrorix.recovery.model.ManageScanFile;

import java.io.File;
import java.util.List;

import app.clean.AppKillTask;
import app.clean.JunkSizeManager;

import ads.core.AdConfig;
import ads.core.AdData;
import ads.core.AdManager;
import ads.core.AdSlotConfig;

import util.FileSizeUtils;

import static app.recovery.fragment.ManageFragment.ACTION_CAPACITY;
import static app.recovery.fragment.ManageFragment.ACTION_DUPLICATE_PHOTO;
import static app.recovery.fragment.ManageFragment.ACTION_HUGE_FILES;
import static app.recovery.fragment.ManageFragment.ACTION_MEMORY;
import static app.recovery.fragment.ManageFragment.ACTION_OPTIMIZE_ALL;

public class OptimizingActivity extends AppCompatActivity
{

    /**
     * Static so the launch methods can pass values to the activity. launch sets only optimizeType,
     * so files, clearCache and totalSize keep whatever the last launchWithFiles call stored.
     */
    public static int optimizeType;
    public static List<ManageScanFile> files;
    public ActivityOptimizeBinding binding;
    public static boolean clearCache;
    public static long totalSize;

    public ValueAnimator progressAnimator;
    /**
     * Set by AppKillTask's callback in memory mode. If it is already set when the animator ends,
     * the ad step runs at once instead of after the 1200 ms delay.
     */
    public boolean animationDone = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityOptimizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        bindOptimizeView();
    }

    /**
     * Back is ignored, so the screen is left only through goToResult.
     */
    @Override
    public void onBackPressed() {}

    @SuppressLint("Recycle")
    public final void bindOptimizeView()
    {
        // Each known type sets a title and Lottie asset, then calls startAnimation. For any other
        // type nothing is set and startAnimation is not called.
        switch (optimizeType)
        {
            case ACTION_MEMORY:
            {
                binding.tvTitle.setText(StringUtils.getString(R.string.optimize_memory, null));
                binding.lottieView.setImageAssetsFolder("lottie_memory/images");
                binding.lottieView.setAnimation("lottie_memory/data.json");
                startAnimation();
                break;
            }
            case ACTION_CAPACITY:
            {
                binding.tvTitle.setText(StringUtils.getString(R.string.optimize_capacity, null));
                binding.lottieView.setAnimation("lottie_capacity/optimize_capacity.json");
                startAnimation();
                break;
            }
            case ACTION_DUPLICATE_PHOTO:
            {
                binding.tvTitle.setText(StringUtils.getString(R.string.duplicate_photo, null));
                binding.lottieView.setImageAssetsFolder("lottie_duplicate_photo/images");
                binding.lottieView.setAnimation("lottie_duplicate_photo/duplicate_photo.json");
                startAnimation();
                break;
            }
            case ACTION_HUGE_FILES:
            {
                binding.tvTitle.setText(StringUtils.getString(R.string.huge_files, null));
                binding.lottieView.setAnimation("lottie_huge_file/optimize_huge_file.json");
                startAnimation();
                break;
            }
            case ACTION_OPTIMIZE_ALL:
            {
                binding.tvTitle.setText(StringUtils.getString(R.string.optimize_capacity, null));
                binding.lottieView.setImageAssetsFolder("lottie_clear_junk/images");
                binding.lottieView.setAnimation("lottie_clear_junk/data.json");
                startAnimation();
                break;
            }
        }
        // The bottom native ad is requested for every type. Optimize-all has no case in
        // loadBottomAd, so it passes an empty scene.
        loadBottomAd();
    }

    public static void launch(Context context, int type)
    {
        context.startActivity(new Intent(context, OptimizingActivity.class));
        OptimizingActivity.optimizeType = type;
    }

    public static void launchWithFiles(Context context, int type,
                                       List<ManageScanFile> modelFiles, boolean isCache, long totalSize)
    {
        context.startActivity(new Intent(context, OptimizingActivity.class));
        optimizeType = type;
        files = modelFiles;
        clearCache = isCache;
        OptimizingActivity.totalSize = totalSize;
    }

    @SuppressLint("SuspiciousIndentation")
    public final void startAnimation()
    {

        switch (optimizeType)
        {

            case ACTION_HUGE_FILES:
            case ACTION_DUPLICATE_PHOTO:
            case ACTION_CAPACITY:
            {
                // Files are deleted before the animator starts, so the animation does not track
                // deletion progress. With clearCache set, the directory returned by getCacheDir is
                // deleted as well.
                deleteFiles(files);
                if (clearCache)
                {
                    FileUtils.delete(getCacheDir());
                }
                break;
            }

            case ACTION_MEMORY:
            {

                // The task's completion callback only sets animationDone. Moving on still waits
                // for the animator's end.
                new AppKillTask(this, () -> animationDone = true).execute();
                break;
            }
            case ACTION_OPTIMIZE_ALL:
            {
                binding.tvJunkSize.setVisibility(View.VISIBLE);
                // Shows the starting junk total before the animator begins counting it down.
                binding.tvJunkSize.setText(FileSizeUtils.formatSize(JunkSizeManager.getJunkSize(), false));
                break;
            }
        }
        // Optimize-all counts from the junk byte total down to zero over 6 s, so a 52,428,800-byte
        // total ends at 0. Other types count from 100 to 0 over 3.5 s with no update listener,
        // which makes it a plain timer.
        progressAnimator = ValueAnimator.ofFloat(optimizeType == ACTION_OPTIMIZE_ALL ? JunkSizeManager.getJunkSize() : 100, 0);
        progressAnimator.setDuration(optimizeType == ACTION_OPTIMIZE_ALL ? 6000 : 3500);
        if (optimizeType == ACTION_OPTIMIZE_ALL)
        {
            progressAnimator.addUpdateListener(animator -> updateSizeText(animator));
        }
        progressAnimator.addListener(new AnimatorListenerAdapter()
        {
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                if (animationDone)
                {
                    showInsertAd();
                } else
                {
                    // Optimize-all moves on with no extra wait. Other types wait 1200 ms unless
                    // animationDone was already set.
                    ThreadUtils.runOnUiThreadDelayed(this::proceed, (optimizeType == ACTION_OPTIMIZE_ALL ? 0 : 1200));
                }
            }

            private void proceed()
            {
                showInsertAd();
            }
        });
        // The animator starts 800 ms after setup, and onPause and onResume pause and resume it.
        ThreadUtils.runOnUiThreadDelayed(progressAnimator::start, 800);
    }

    private void updateSizeText(ValueAnimator animator)
    {
        float junkSize = (Float) animator.getAnimatedValue();
        // Casting the float to long drops the fractional bytes before formatting.
        binding.tvJunkSize.setText(FileSizeUtils.formatSize((long) junkSize, false));
    }

    public final void deleteFiles(List<ManageScanFile> filesToDelete)
    {
        for (ManageScanFile modelFile : filesToDelete)
        {
            File file = new File(modelFile.getModelPath());
            // Paths that no longer exist are skipped, so stale entries cause no delete call.
            if (file.exists())
            {
                FileUtils.delete(file);
            }
        }
    }

    public final void showInsertAd()
    {
        AdSlotConfig.AdSourceItem item = AdConfig.getInsertAdItem(1);
        String scene = "";

        switch (optimizeType)
        {
            case ACTION_HUGE_FILES:
            {
                scene = "insert_optimize_huge_file_complete";
                break;
            }
            case ACTION_DUPLICATE_PHOTO:
            {
                scene = "insert_optimize_duplicate_complete";
                break;
            }
            case ACTION_CAPACITY:
            {
                scene = "insert_optimize_capacity_complete";
                break;
            }

            case ACTION_MEMORY:
            {
                scene = "insert_optimize_memory_complete";
                break;
            }

            case ACTION_OPTIMIZE_ALL:
            {
                scene = "insert_optimize_clear_junk";
                break;
            }
        }
        // The ad is shown only if slot 1 exists and an ad for it is already loaded. Its close
        // callback calls goToResult, and both fallback branches call goToResult directly.
        if (item != null)
        {
            AdData data = new AdData(item.getId(), item.getName(), item.getType());
            if (AdManager.getInstance(this).getLoadedAd(data) != null)
            {
                AdManager.getInstance(this).showInsertAd(this, data, adData -> goToResult(),
                        scene);
            } else
            {
                goToResult();
            }
        } else
        {
            goToResult();
        }
    }

    public final void loadBottomAd()
    {
        String scene = "";

        switch (optimizeType)
        {
            case ACTION_HUGE_FILES:
            {

                scene = "native_optimizing_bottom_huge_file";
                break;
            }
            case ACTION_DUPLICATE_PHOTO:
            {
                scene = "native_optimizing_bottom_duplicate";
                break;
            }
            case ACTION_CAPACITY:
            {
                scene = "native_optimizing_bottom_capacity";
                break;
            }

            case ACTION_MEMORY:
            {
                scene = "native_optimizing_bottom_memory";
                break;
            }
        }

        AdSlotConfig.NativeAdConfig bottom = AdConfig.getNativeAdItem(1);
        if (bottom != null)
        {

            AdData adData = new AdData(bottom.getId(), bottom.getName(), bottom.getType());
            AdManager.getInstance(this).showNativeAd(this, binding.ntvOptimize, adData, scene);
        }
    }

    private void onAdClosed(AdData data)
    {
        goToResult();
    }

    private void markAnimationDone()
    {
        this.animationDone = true;
    }

    public final void goToResult()
    {
        // Memory and optimize-all results take only the type. File actions also pass the totalSize
        // stored by launchWithFiles.
        if (optimizeType == ACTION_MEMORY || optimizeType == ACTION_OPTIMIZE_ALL)
        {
            OptimizeResultActivity.startWithResultType(this, optimizeType);
        } else
        {
            OptimizeResultActivity.startWithSize(this, optimizeType, totalSize);
        }
        // Finishing here removes the progress screen, so leaving the result screen does not return
        // to it.
        this.finish();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (progressAnimator != null)
        {
            // Pausing also holds back the end listener, so the ad and result step waits until the
            // screen is resumed.
            progressAnimator.pause();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (progressAnimator != null && progressAnimator.isPaused())
        {
            progressAnimator.resume();
        }
    }

    public static int getOptimizeType()
    {
        return optimizeType;
    }
}
