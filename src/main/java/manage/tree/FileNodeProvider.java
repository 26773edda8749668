/*
 * Binds the file rows of a node tree list and toggles their selection when tapped. convert fills
 * in the name, the size, a yyyy/MM/dd date and a preview picked by file type. onClick flips both
 * the checkmark view and the model's selected flag, then passes the position from findParentNode
 * to the listener.
 */
package manage.tree;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorix.recovery.R;
import com.obrorix.recovery.model.ManageScanFile;
import com.obrorix.recovery.myTool.FileClassifier;
import com.ruffian.library.widget.RImageView;

import java.io.File;

import util.DateUtils;
import util.FileSizeUtils;

import androidx.annotation.NonNull;

public class FileNodeProvider extends BaseNodeProvider {

    public OnFileSelectListener onSelectListener;
    @Override
    public int getItemViewType() {
        // Type 1 must differ from RootNodeProvider's 0 so the node adapter routes file nodes here.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_manage_node_scan_file;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode item) {
        ManageScanFile mFile = (ManageScanFile) item;
        helper.setText(R.id.tvFileName,mFile.getModelName());
        helper.setText(R.id.tvSize,FileSizeUtils.formatSize(mFile.getModelSize(),false));
        helper.setText(R.id.tvDate,DateUtils.format(mFile.getModelDate(),"yyyy/MM/dd"));
        File file = new File(mFile.getModelPath());
        RImageView ivPreview = (RImageView) helper.getView(R.id.ivPreview);

        // Images and videos get a centre-cropped thumbnail through Glide, APKs use the model's
        // icon drawable, and every other file gets the generic document icon.
        if(FileClassifier.isImage(file) || FileClassifier.isVideo(file)){
            ((RequestBuilder) Glide.with(getContext()).load(file).centerCrop()).into(ivPreview);
        }else if(FileClassifier.isApk(file)){
            ivPreview.setImageDrawable(mFile.getIconDrawable());
        }else{
            ivPreview.setImageResource(R.drawable.n_ic_item_doc);
        }

        ImageView ivSelected = (ImageView) helper.getView(R.id.ivSelected);
        // Set on every bind because row views are recycled, so a reused view could otherwise show
        // another file's state.
        ivSelected.setSelected(mFile.isSelected());
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        ManageScanFile mFile = (ManageScanFile) data;
        ImageView ivSelected = (ImageView) helper.getView(R.id.ivSelected);
        // Both lines read the old flag, so the order matters: setting the model first would leave
        // the view showing the old state.
        ivSelected.setSelected(!mFile.isSelected());
        mFile.setSelected(!mFile.isSelected());
        // With no adapter there is no parent lookup, and the listener is not called even when it
        // is set.
        if(onSelectListener != null && getAdapter() != null){
            int parentPos = getAdapter().findParentNode(mFile);
            onSelectListener.onFileSelected(parentPos);
        }
    }

    public void setOnSelectListener(OnFileSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnFileSelectListener{
        void onFileSelected(int rootPosition);
    }
}
