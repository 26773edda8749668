/*
 * Supplies the load-more footer for a list adapter: it inflates app_load_more_view and returns the
 * view by id for each of the four states (loading, complete, end, fail) so the base class can show
 * the one that matches.
 */
package recent.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorix.recovery.R;

public class AppLoadMoreView extends BaseLoadMoreView {

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // Passing the parent gives correct layout params, and attachToRoot false leaves adding the
        // view to the RecyclerView.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_load_more_view, parent, false);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.loading_view);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_complete_view);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_end_view);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {

        // The id must exist in app_load_more_view, or getView has no view to return for the fail
        // state.
        return holder.getView(R.id.load_fail_view);
    }


}
