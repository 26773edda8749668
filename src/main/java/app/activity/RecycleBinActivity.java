package app.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import media.ShareHelper;
import app.protect.ProtectedFile;

import popup.DialogBuilder;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.h_2;
import com.blankj.utilcode.util.t1_2;
import com.blankj.utilcode.util.w_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrorix.recovery.R;
import com.obrorix.recovery.adaptor.BinItemAdapter;
import com.obrorix.recovery.databinding.ActivityRecycleBinBinding;
import com.obrorix.recovery.popups.MyAttachPopupView;
import com.obrorix.recovery.popups.PopupRecoverSuccess;
import com.obrorix.recovery.popups.dialogs.ConfirmDialog;
import com.obrorix.recovery.viewModel.RecycleBinVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import info.PopupOptions;
import anim.PopupAnimation;
import paging.SelectHelper;
import callback.ConfirmCallback;

import ads.AdConfig;
import ads.AdData;
import ads.AdManager;
import ads.AdSlotConfig;

import core.AppSettings;

import utils.DimenUtils;

/**
 * Recycle bin list with paging, multi-select, recover, share and delete, plus native and
 * interstitial ads.
 */
public class RecycleBinActivity extends BaseActivity implements View.OnClickListener, SelectHelper.Callback, BinItemAdapter.SelectionListener {

    public static boolean preloadAd = false;
    public ActivityRecycleBinBinding binding;
    public RecycleBinVM viewModel;
    public SelectHelper<ProtectedFile> selectHelper;
    public BinItemAdapter adapter;
    public AdData nativeAd;
    public AdData insertBinAd;
    public AdData recoverInsertAd;
    public boolean recoverPending = false;

    /**
     * The flag is stored after startActivity returns, before the new screen runs onCreate; it
     * decides whether leaving posts PRELOAD_REC_AD.
     */
    public static void start(Context context, boolean preload) {
        Intent intent = new Intent(context, RecycleBinActivity.class);
        context.startActivity(intent);
        preloadAd = preload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycle_bin);
        h_2.U(this);
        h_2.L(this, true);
        h_2.D(this, w_2.a(R.color.themeColor));
        initViews();
        observeData();
        loadAds();
    }

    public final void initViews() {
        bindClicks();
        viewModel = new ViewModelProvider(this).get(RecycleBinVM.class);
        adapter = new BinItemAdapter();
        adapter.setSelectionListener(this);
        adapter.setOnItemClickListener(this::onItemClick);
        // A long press enters selection mode with the pressed item selected
        adapter.setOnItemLongClickListener((baseQuickAdapter, view, position) -> {
            if (!adapter.isSelectionMode()) {
                adapter.setSelectionMode(true);
                adapter.toggleSelect(position);
                animateSelectBar(true);
            }
            return true;
        });
        // SelectHelper drives paging via onRangeChanged and the select-all icon via
        // updateSelectAll.
        SelectHelper.Builder<ProtectedFile> builder = new SelectHelper.Builder<>(this, binding.rvBinList, adapter, null);
        builder.callback = this;
        builder.allowMultiSelect = true;
        builder.showSelectAll = true;
        selectHelper = builder.build();
    }

    public final void bindClicks() {
        binding.ivBack.setOnClickListener(this);
        binding.binDelete.setOnClickListener(this);
        binding.binRecover.setOnClickListener(this);
        binding.binSelect.setOnClickListener(this);
        binding.binShare.setOnClickListener(this);
        binding.ivRecycleBin.setOnClickListener(this);
        binding.rtvScan.setOnClickListener(this);
    }

    public final void observeData() {
        LiveEventBus.get("recyclebin_item_change", Boolean.class).observe(this, changed -> reloadItems());
        viewModel.items.observe(this, this::onItemsLoaded);
        viewModel.recoverDone.observe(this, this::onRecoverDone);
        viewModel.dataChanged.observe(this, changed -> reloadItems());
        // The first page is requested after observers are attached, so its result reaches
        // onItemsLoaded.
        viewModel.loadItems(selectHelper.getPageIndex(), selectHelper.getPageSize());
    }

    private void onItemsLoaded(List<ProtectedFile> list) {
        updateEmptyViews(list.size());
        selectHelper.setData(list);
    }

    private void onRecoverDone(Integer count) {
        reloadItems();

        DialogBuilder.PopupBuilder builder = new DialogBuilder.PopupBuilder(this);
        PopupOptions options = builder.popupOptions;
        options.dismissOnTouchOutside = true;
        BasePopupView popup = new PopupRecoverSuccess(this);
        popup.b = options;
        popup.Q();
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ProtectedFile file = this.adapter.getItem(position);
        if (this.adapter.isSelectionMode()) {
            this.adapter.toggleSelect(position);
        } else {
            RecoverPreviewActivity.open(this, file, viewModel);
        }
    }

    /**
     * Adapter data and helper state are cleared before the reload so the list is rebuilt from the
     * helper's current page index.
     */
    public final void reloadItems() {
        adapter.getData().clear();
        selectHelper.clear();
        viewModel.loadItems(selectHelper.getPageIndex(), selectHelper.getPageSize());
    }

    @Override
    public void onRangeChanged(int start, int end) {
        viewModel.loadItems(start, end);
    }

    @Override
    public void updateSelectAll(boolean isAllSelected) {
        binding.ivSelectAll.setImageResource(isAllSelected ? R.drawable.n_ic_bin_select : R.drawable.n_ic_bin_unselect);
    }

    public final void updateEmptyViews(int size) {
        boolean isEmpty = true;
        // The empty view shows only when size is zero and selection is enabled on the helper.
        if (size != 0 || !selectHelper.isSelectionEnabled()) {
            isEmpty = false;
        }
        binding.llEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.rvBinList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Each ad slot is optional; a missing config leaves its AdData null, and later calls receive
     * that null.
     */
    public final void loadAds() {
        AdSlotConfig.NativeAdConfig nativeConfig = AdConfig.getNativeConfig(1);
        if (nativeConfig != null) {
            nativeAd = new AdData(nativeConfig.getAdId(), nativeConfig.getAdSource(), nativeConfig.getPosition());
            AdManager.getInstance(this).loadNative(this, binding.adContainer, nativeAd, "native_recycleBin");
        }
        AdSlotConfig.AdSourceItem sourceItem = AdConfig.getSourceItem(1);
        if (sourceItem != null) {
            insertBinAd = new AdData(sourceItem.getAdId(), sourceItem.getAdSource(), sourceItem.getPosition());
            AdManager.getInstance(this).preloadInsert(insertBinAd);
        }
        AdSlotConfig.InterstitialAdConfig interstitialConfig = AdConfig.getInterstitialConfig(0);
        if (interstitialConfig != null) {
            recoverInsertAd = new AdData(interstitialConfig.getAdId(), interstitialConfig.getAdSource(), interstitialConfig.getPosition());
            AdManager.getInstance(this).preloadInterstitial(recoverInsertAd);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bin_share:
                ShareHelper.share(this, adapter.getSelectedPaths());
                return;
            case R.id.bin_recover:
                if (adapter.getSelectedItems().isEmpty()) {
                    return;
                }

                // Pro users recover at once; other users need a ready rewarded ad, otherwise a
                // no-ad toast is shown.
                if (AppSettings.isProUser()) {
                    viewModel.recoverItems(adapter.getSelectedItems());
                    animateSelectBar(false);
                    adapter.setSelectionMode(false);
                    return;
                }

                if (AdManager.getInstance(this).getReadyAd(recoverInsertAd) != null) {
                    AdManager.getInstance(this).showRewarded(this, recoverInsertAd, new AdManager.AdListener() {
                        @Override
                        public void onAdRewarded(AdData ad) {
                            recoverPending = true;
                        }

                        @Override
                        public void onAdDismissed() {
                            // Recover only when the reward was granted before the ad closed
                            if (recoverPending) {
                                viewModel.recoverItems(adapter.getSelectedItems());
                                animateSelectBar(false);
                                adapter.setSelectionMode(false);
                            }
                            recoverPending = false;
                        }
                    }, "r_insert_bin_multi_recover");
                    return;
                }
                ToastUtils.V(t1_2.e(R.string.tv_no_ad, null));
                return;
            case R.id.bin_delete:
                ConfirmDialog.show(this, R.string.tips_delete_files, new ConfirmCallback() {
                    @Override
                    public void onConfirm(AppCompatDialog globalDialog) {
                        viewModel.deleteItems(adapter.getSelectedItems());
                        animateSelectBar(false);
                        adapter.setSelectionMode(false);
                        globalDialog.dismiss();
                    }
                });
                return;
            case R.id.ivRecycleBin:
                // Selection mode is left before the attach popup opens, so the select bar is not
                // shown under it.
                adapter.setSelectionMode(false);
                animateSelectBar(false);

                MyAttachPopupView popup = new MyAttachPopupView(this);
                popup.setAttachClickListener(this::showDeleteConfirm);

                DialogBuilder.PopupBuilder builder = new DialogBuilder.PopupBuilder(this);
                PopupOptions options = builder.popupOptions;
                options.atView = view;
                options.popupDuration = 200;
                options.offsetY = DimenUtils.dp2px(2.0f);
                options.dimBackground = Boolean.FALSE;
                options.popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
                popup.b = options;
                popup.Q();
                return;
            case R.id.bin_select:
                adapter.selectAll();
                return;
            case R.id.ivBack:
                handleBack();
                return;
            case R.id.rtvScan:
                ScanActivity.start(this, "photoEasyMedia", 100, false);
                return;
            default:
        }
    }

    /**
     * Clears the list and shows the empty state right away, before refreshBin has completed.
     */
    private void showDeleteConfirm() {
        ConfirmDialog.show(this, R.string.tips_delete_files, new ConfirmCallback() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onConfirm(AppCompatDialog globalDialog) {
                selectHelper.clear();
                adapter.getData().clear();
                updateEmptyViews(0);
                adapter.notifyDataSetChanged();
                viewModel.refreshBin();
            }
        });
    }

    /**
     * Hiding fades alpha to 0, then sets GONE and puts alpha back to 1 so a direct VISIBLE later
     * is not transparent.
     */
    public final void animateSelectBar(boolean show) {
        if (show) {
            binding.llSelectBar.setAlpha(0.0f);
            binding.llSelectBar.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.llSelectBar, "alpha", 0.0f, 1.0f);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(300L);
            animator.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.llSelectBar, "alpha", 1.0f, 0.0f);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(300L);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.llSelectBar.setVisibility(View.GONE);
                    binding.llSelectBar.setAlpha(1.0f);
                }
            });
            animator.start();
        }
    }

    @Override
    public void handleBack() {
        // The first back leaves selection mode; only a second back leaves the screen.
        if (adapter.isSelectionMode()) {
            adapter.setSelectionMode(false);
            animateSelectBar(false);
            return;
        }

        // When the interstitial is shown, closing happens in its callback
        if (AdManager.getInstance(this).showInterstitial(this, insertBinAd, this::onBackAfterAd, "insert_bin_back")) {
            return;
        }
        // Both exit paths post the preload event before finish when the start flag was set.
        if (preloadAd) {
            postPreloadAd();
        }
        finish();
    }

    private void onBackAfterAd(AdData ad) {
        if (preloadAd) {
            postPreloadAd();
        }
        finish();
    }

    public final void postPreloadAd() {
        LiveEventBus.get("PRELOAD_REC_AD", Boolean.class).post(true);
    }
}
