/*
 * Displays a two-level tree of root and file nodes, and getItemType picks the provider that draws
 * each node. Both providers call back into this adapter, which forwards root clicks and child
 * positions to one ManageNodeListener. If no listener is set, clicks are dropped.
 */
package com.obrorix.recovery.adaptor;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.obrorix.recovery.model.ManageRootNode;
import com.obrorix.recovery.model.ManageScanFile;

import java.util.List;

import manage.tree.FileNodeProvider;
import manage.tree.RootNodeProvider;

public class ManageNodeAdapter extends BaseNodeAdapter implements RootNodeProvider.OnRootSelectListener, FileNodeProvider.OnFileSelectListener {
    /**
     * getItemType returns these values to choose between the two registered providers.
     */
    public static final int TYPE_ROOT=0, TYPE_FILE =1;
    public final RootNodeProvider fullSpanProvider = new RootNodeProvider();
    public final FileNodeProvider nodeProvider;
    public ManageNodeListener listener;

    public interface ManageNodeListener{
        void onRootClick(ManageRootNode root);
        void onChildClick(int pos);
    }

    public ManageNodeAdapter(){
        super();
        fullSpanProvider.setOnSelectListener(this);
        // Registering the root provider as full-span makes roots take the whole row in a grid
        // layout.
        addFullSpanNodeProvider(fullSpanProvider);

        nodeProvider = new FileNodeProvider();
        // The adapter is each provider's listener, so clicks reach ManageNodeListener only through
        // onRootSelected and onFileSelected.
        nodeProvider.setOnSelectListener(this);
        addNodeProvider(nodeProvider);
    }

    @Override
    public void onRootSelected(ManageRootNode root) {
        if (listener != null)
            listener.onRootClick(root);
    }

    @Override
    public void onFileSelected(int position) {
        if (listener != null)
            listener.onChildClick(position);
    }

    public void setListener(ManageNodeListener listener){
        this.listener = listener;
    }

    public void showFullSpan(){
        // Only turns on expand-on-click for root nodes, and callers opt in by calling it.
        fullSpanProvider.setExpandOnClick(true);
    }


    @Override
    public int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof ManageRootNode)
            return TYPE_ROOT;
        else if (node instanceof ManageScanFile)
            return TYPE_FILE;
        // Nodes of any other class get -1, which matches neither registered type.
        return -1;
    }
}
