/*
 * Binds the header rows of the grouped scan list, view type 0, with a title, an expand arrow, a
 * size and an all-select toggle, or a spinning indicator while the group is scanning. The group
 * whose title equals OptimizeScanActivity.categoryNames[1] is handled differently: its arrow is
 * hidden and it shows its cache size instead of its total size. A tap on ivAllSelect flips the
 * node's all-select flag and notifies the listener. A tap on the row expands or collapses it only
 * when expandOnClick is true, and that flag starts false.
 */
package manage.tree;

import app.activity.OptimizeScanActivity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorix.recovery.R;
import com.obrorix.recovery.model.ManageRootNode;

import util.FileSizeUtils;


public class RootNodeProvider extends BaseNodeProvider {

    public boolean expandOnClick;
    public OnRootSelectListener onSelectListener;
    public RootNodeProvider(){
        expandOnClick = false;
        // Without this registration the library would not call onChildClick for the all-select
        // icon.
        addChildClickViewIds(R.id.ivAllSelect);
    }



    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_manage_node_head;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode item) {
        ManageRootNode rootNode = (ManageRootNode) item;
        helper.setText(R.id.tvNodeTitle,rootNode.getTitle());
        // An expanded node shows the close icon and a collapsed one shows the expand icon.
        helper.setImageResource(R.id.ivExpand,rootNode.isExpanded() ? R.drawable.n_ic_node_close : R.drawable.n_ic_node_expand);
        if(rootNode.getTitle().equals(OptimizeScanActivity.categoryNames[1])){
            helper.setGone(R.id.ivExpand,true);
        }else{
            helper.setVisible(R.id.ivExpand,true);
        }
        ImageView ivSelected = helper.getView(R.id.ivAllSelect);
        ImageView ivScanning = helper.getView(R.id.ivScanning);
        // While scanning, the select toggle is GONE, so it cannot be tapped until the scan
        // finishes.
        if(rootNode.isScanning()){
            ivSelected.setVisibility(View.GONE);
            ivScanning.setVisibility(View.VISIBLE);
            startRotation(ivScanning);
        }else{
            // Clearing first matters for recycled views: a row that was scanning would otherwise
            // keep spinning while hidden.
            ivScanning.clearAnimation();
            ivScanning.setVisibility(View.GONE);
            ivSelected.setVisibility(View.VISIBLE);
            if(rootNode.getTitle().equals(OptimizeScanActivity.categoryNames[1])){
                // A zero size is shown as the literal "0.00B" instead of going through formatSize.
                helper.setText(R.id.tvNodeSize,
                        rootNode.getCacheSize() == 0 ? "0.00B" : FileSizeUtils.formatSize(rootNode.getCacheSize(),false));
            }else{
                helper.setText(R.id.tvNodeSize,
                        rootNode.getTotalSize() == 0 ? "0.00B" : FileSizeUtils.formatSize(rootNode.getTotalSize(),false));
            }
            ivSelected.setSelected(rootNode.isAllSelect());
        }
    }

    public boolean isExpandOnClick() {
        return expandOnClick;
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder holder, @NonNull View view, BaseNode data, int position) {
        super.onChildClick(holder, view, data, position);
        ManageRootNode rootNode = (ManageRootNode) data;
        ImageView ivSelected = holder.getView(R.id.ivAllSelect);
        // As in FileNodeProvider, the view is flipped from the old flag before the model changes,
        // so the icon and the flag agree.
        ivSelected.setSelected(!rootNode.isAllSelect());
        rootNode.setAllSelect(!rootNode.isAllSelect());
        if(onSelectListener != null){
            onSelectListener.onRootSelected(rootNode);
        }
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        if (!isExpandOnClick()) {
            return;
        }
        if (getAdapter() != null) {
            // Passes the row's adapter position, which the library uses to toggle that node's
            // children.
            getAdapter().expandOrCollapse(position);
        }
    }

    public void setExpandOnClick(boolean expandOnClick) {
        this.expandOnClick = expandOnClick;
    }

    public void setOnSelectListener(OnRootSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnRootSelectListener {
        void onRootSelected(ManageRootNode node);
    }

    public static void startRotation(ImageView ivAnim) {
        // Rotates a full turn about the view's centre (0.5 of its own width and height), taking
        // 2000 ms per turn at a constant speed, and repeats until clearAnimation is called.
        RotateAnimation rotateAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setDuration(2000);
        rotateAnim.setRepeatCount(RotateAnimation.INFINITE);
        ivAnim.startAnimation(rotateAnim);
    }

    public static void stopRotation(ImageView ivAnim){
        ivAnim.clearAnimation();
    }
}
