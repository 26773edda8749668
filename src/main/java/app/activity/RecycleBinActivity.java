/*
 * Lists ProtectedFile records from RecycleBinVM page by page through a SelectHelper, and lets the
 * user share, recover or delete them. A long press puts BinItemAdapter into edit mode and fades in
 * the select bar; leaving edit mode fades it out, and back leaves edit mode before doing anything
 * else. Requests go to the view model, and its file list, recover and delete results plus a
 * "recyclebin_item_change" bus event lead back to onItemsLoaded or reloadItems. Recovery runs at
 * once when either AppSettings subscription flag is set, and otherwise needs a rewarded ad.
 */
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

import app.dialog.DialogBuilder;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrorix.recovery.R;
import com.obrorix.recovery.adaptor.BinItemAdapter;
import com.obrorix.recovery.databinding.ActivityRecycleBinBinding;
import com.obrorix.recovery.popups.MyAttachPopupView;
import com.obrorix.recovery.popups.PopupRecoverSuccess;
import com.obrorix.recovery.popups.dialogs.AppMsgDialogHelper;
import com.obrorix.recovery.viewModel.RecycleBinVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import paging.SelectHelper;
import ads.dialog.DialogListener;

import ads.core.AdConfig;
import ads.core.AdData;
import ads.core.AdManager;
import ads.core.AdSlotConfig;

import app.core.AppSettings;

import com.blankj.utilcode.util.SizeUtils;

public class RecycleBinActivity extends BaseActivity implements View.OnClickListener, SelectHelper.Callback, BinItemAdapter.SelectionListener {

    /**
     * Static, so it keeps the value from the last start call; a launch that does not go through
     * start reuses that value.
     */
    public static boolean preloadAd = false;
    public ActivityRecycleBinBinding binding;
    public RecycleBinVM viewModel;
    public SelectHelper<ProtectedFile> selectHelper;
    public BinItemAdapter adapter;
    public AdData nativeAd;
    public AdData insertBinAd;
    public AdData recoverInsertAd;
    /**
     * Spans the two ad callbacks: written in onAdRewarded, read and reset in onAdClosed.
     */
    public boolean recoverPending = false;

    public static void start(Context context, boolean preload) {
        Intent intent = new Intent(context, RecycleBinActivity.class);
        context.startActivity(intent);
        preloadAd = preload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycle_bin);
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setNavBarColor(this, ColorUtils.getColor(R.color.themeColor));
        initViews();
        observeData();
        loadAds();
    }

    public final void initViews() {
        bindClicks();
        // The view model must exist before observeData runs, and selectHelper before the initial
        // fetch, which reads the helper's page index and size.
        viewModel = new ViewModelProvider(this).get(RecycleBinVM.class);
        adapter = new BinItemAdapter();
        adapter.setSelectionListener(this);
        adapter.setOnItemClickListener(this::onItemClick);
        // A long press enters selection mode with the pressed item selected
        adapter.setOnItemLongClickListener((baseQuickAdapter, view, position) -> {
            if (!adapter.isEditMode()) {
                adapter.setEditMode(true);
                adapter.toggleItem(position);
                animateSelectBar(true);
            }
            // Returning true consumes the long press, also when edit mode is already on and
            // nothing changes.
            return true;
        });
        SelectHelper.Builder<ProtectedFile> builder = new SelectHelper.Builder<>(this, binding.mediaList, adapter, null);
        builder.callback = this;
        builder.allowMultiSelect = true;
        builder.showSelectAll = true;
        selectHelper = builder.build();
    }

    public final void bindClicks() {
        binding.backIcon.setOnClickListener(this);
        binding.binDelete.setOnClickListener(this);
        binding.binRecover.setOnClickListener(this);
        binding.binSelect.setOnClickListener(this);
        binding.binShare.setOnClickListener(this);
        binding.recycleBinIcon.setOnClickListener(this);
        binding.scanButton.setOnClickListener(this);
    }

    public final void observeData() {
        // Both the bus event and the delete result trigger a full reload rather than a local
        // update, so after either one the list is refetched from the view model.
        LiveEventBus.get("recyclebin_item_change", Boolean.class).observe(this, changed -> reloadItems());
        viewModel.getFileList().observe(this, this::onItemsLoaded);
        viewModel.getRecoverResult().observe(this, this::onRecoverDone);
        viewModel.getDeleteResult().observe(this, changed -> reloadItems());
        // Initial fetch of the helper's current page.
        viewModel.getProtectFileList(selectHelper.getPageIndex(), selectHelper.getPageSize());
    }

    private void onItemsLoaded(List<ProtectedFile> list) {
        // The empty state is set from the incoming list size before the helper receives the data.
        updateEmptyViews(list.size());
        selectHelper.setData(list);
    }

    private void onRecoverDone(Integer count) {
        // The list is reloaded first so recovered items are refreshed behind the success popup; a
        // tap outside dismisses the popup.
        reloadItems();

        DialogBuilder.PopupBuilder builder = new DialogBuilder.PopupBuilder(this);
        PopupInfo options = builder.popupInfo;
        options.isDismissOnTouchOutside = true;
        BasePopupView popup = new PopupRecoverSuccess(this);
        popup.popupInfo = options;
        popup.show();
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ProtectedFile file = this.adapter.getItem(position);
        // In edit mode a tap only toggles the item's selection; otherwise it opens the preview for
        // that file and passes the view model along.
        if (this.adapter.isEditMode()) {
            this.adapter.toggleItem(position);
        } else {
            RecoverPreviewActivity.open(this, file, viewModel);
        }
    }

    public final void reloadItems() {
        // The adapter's data and the helper are both cleared before the refetch, which uses
        // whatever page index and size the helper reports after clear.
        adapter.getData().clear();
        selectHelper.clear();
        viewModel.getProtectFileList(selectHelper.getPageIndex(), selectHelper.getPageSize());
    }

    @Override
    public void onRangeChanged(int page, int pageSize) {
        // The helper's range request is forwarded unchanged to the view model.
        viewModel.getProtectFileList(page, pageSize);
    }

    @Override
    public void updateSelectAll(boolean isAllSelected) {
        // Shows the selected or unselected drawable depending on whether every item is selected.
        binding.binSelectIcon.setImageResource(isAllSelected ? R.drawable.n_ic_bin_select : R.drawable.n_ic_bin_unselect);
    }

    @Override
    public void onSelectionChanged(boolean isSelectedAll) {
        // Selection changes reported by the adapter reuse the same icon update.
        updateSelectAll(isSelectedAll);
    }

    public final void updateEmptyViews(int size) {
        boolean isEmpty = true;
        // The empty view shows only for a size of 0 while selection is enabled in the helper; e.g.
        // size 0 with selection disabled keeps the list visible and the empty view hidden.
        if (size != 0 || !selectHelper.isSelectionEnabled()) {
            isEmpty = false;
        }
        binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.mediaList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    public final void loadAds() {
        // Each of the three ad slots is optional: a null config leaves its AdData field null. Only
        // the native ad is shown now; the other two are loaded ahead for the back and recover
        // paths.
        AdSlotConfig.NativeAdConfig nativeConfig = AdConfig.getNativeAdItem(1);
        if (nativeConfig != null) {
            nativeAd = new AdData(nativeConfig.getId(), nativeConfig.getName(), nativeConfig.getType());
            AdManager.getInstance(this).showNativeAd(this, binding.nativeAdView, nativeAd, "native_recycleBin");
        }
        AdSlotConfig.AdSourceItem sourceItem = AdConfig.getInsertAdItem(1);
        if (sourceItem != null) {
            insertBinAd = new AdData(sourceItem.getId(), sourceItem.getName(), sourceItem.getType());
            AdManager.getInstance(this).loadAd(insertBinAd);
        }
        AdSlotConfig.InterstitialAdConfig interstitialConfig = AdConfig.getRInsertAdItem(0);
        if (interstitialConfig != null) {
            recoverInsertAd = new AdData(interstitialConfig.getId(), interstitialConfig.getName(), interstitialConfig.getType());
            AdManager.getInstance(this).loadAd(recoverInsertAd);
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
                // An empty selection ends here before any ad or recovery.
                if (adapter.getSelectedItems().isEmpty()) {
                    return;
                }

                // When either AppSettings state flag is set, the files are recovered without an ad
                // and edit mode is left at once.
                if ((AppSettings.isSubsState() || AppSettings.isInAppsState())) {
                    viewModel.recoverFiles(adapter.getSelectedItems());
                    animateSelectBar(false);
                    adapter.setEditMode(false);
                    return;
                }

                // Otherwise recovery needs the recover ad to be loaded already; if it is not, only
                // a toast is shown and nothing is recovered.
                if (AdManager.getInstance(this).getLoadedAd(recoverInsertAd) != null) {
                    AdManager.getInstance(this).showAd(this, recoverInsertAd, new AdManager.AdListener() {
                        @Override
                        public void onAdRewarded(AdData ad) {
                            recoverPending = true;
                        }

                        @Override
                        public void onAdClosed() {
                            // Recover only when the reward was granted before the ad closed
                            if (recoverPending) {
                                // The selection is read again here, when the ad closes, rather
                                // than when the recover button was pressed.
                                viewModel.recoverFiles(adapter.getSelectedItems());
                                animateSelectBar(false);
                                adapter.setEditMode(false);
                            }
                            recoverPending = false;
                        }
                    }, "r_insert_bin_multi_recover");
                    return;
                }
                ToastUtils.showShort(StringUtils.getString(R.string.tv_no_ad, null));
                return;
            case R.id.bin_delete:
                // The deletion, the select-bar fade and leaving edit mode all run from the
                // listener's onDismiss, which also dismisses the dialog.
                AppMsgDialogHelper.showDialogRes(this, R.string.tips_delete_files, new DialogListener() {
                    @Override
                    public void onDismiss(AppCompatDialog globalDialog) {
                        viewModel.deleteProtectFiles(adapter.getSelectedItems());
                        animateSelectBar(false);
                        adapter.setEditMode(false);
                        globalDialog.dismiss();
                    }
                });
                return;
            case R.id.ivRecycleBin:
                // Edit mode is left before the popup opens, so the select bar starts fading out
                // while the menu is shown.
                adapter.setEditMode(false);
                animateSelectBar(false);

                MyAttachPopupView popup = new MyAttachPopupView(this);
                // A click in the popup leads to the delete-all confirmation.
                popup.setAttachClickListener(this::showDeleteConfirm);

                DialogBuilder.PopupBuilder builder = new DialogBuilder.PopupBuilder(this);
                PopupInfo options = builder.popupInfo;
                // The popup is anchored to the clicked view, offset by 2 dp, with no shadow
                // background and a 200 ms scale-and-alpha animation.
                options.atView = view;
                options.animationDuration = 200;
                options.offsetY = SizeUtils.dp2px(2.0f);
                options.hasShadowBg = Boolean.FALSE;
                options.popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
                popup.popupInfo = options;
                popup.show();
                return;
            case R.id.bin_select:
                adapter.toggleSelectAll();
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

    private void showDeleteConfirm() {
        AppMsgDialogHelper.showDialogRes(this, R.string.tips_delete_files, new DialogListener() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onDismiss(AppCompatDialog globalDialog) {
                // The local list and the helper are cleared and the empty state applied before the
                // view model deletes everything, so the screen empties without waiting for the
                // delete.
                selectHelper.clear();
                adapter.getData().clear();
                updateEmptyViews(0);
                adapter.notifyDataSetChanged();
                viewModel.deleteProtectFileAll();
            }
        });
    }

    public final void animateSelectBar(boolean show) {
        if (show) {
            // Alpha is set to 0 before the view becomes visible, so it does not flash at full
            // opacity before the fade starts.
            binding.selectView.setAlpha(0.0f);
            binding.selectView.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.selectView, "alpha", 0.0f, 1.0f);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(300L);
            animator.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.selectView, "alpha", 1.0f, 0.0f);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(300L);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The bar is hidden only when the fade ends; alpha is then reset to 1 so the
                    // view is opaque if it is made visible by other means.
                    binding.selectView.setVisibility(View.GONE);
                    binding.selectView.setAlpha(1.0f);
                }
            });
            animator.start();
        }
    }

    @Override
    public void handleBack() {
        // Back first leaves edit mode and stops there; only a second back can close the screen.
        if (adapter.isEditMode()) {
            adapter.setEditMode(false);
            animateSelectBar(false);
            return;
        }

        // When the interstitial is shown, closing happens in its callback
        if (AdManager.getInstance(this).showInsertAd(this, insertBinAd, this::onBackAfterAd, "insert_bin_back")) {
            return;
        }
        // With no ad shown, the preload event and finish run here, the same steps onBackAfterAd
        // runs after an ad.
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
        // Posts true on the "PRELOAD_REC_AD" bus channel; it is sent only when the screen was
        // started with preload set.
        LiveEventBus.get("PRELOAD_REC_AD", Boolean.class).post(true);
    }
}
