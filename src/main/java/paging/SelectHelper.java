package paging;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.List;

/**
 * Pages a list into its adapter: the first page replaces the rows, and each later page is asked
 * for when the list is scrolled to its end and added below.
 */
public class SelectHelper<T> {
    /**
     * Pages count from 1, as RecycleDao's offsets expect.
     */
    public static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 20;

    public interface Callback {
        void onRangeChanged(int page, int pageSize);

        void updateSelectAll(boolean isAllSelected);
    }

    public static class Builder<T> {
        public final Context context;
        public final RecyclerView recyclerView;
        public final BaseQuickAdapter<T, ?> adapter;
        public final BaseLoadMoreView loadMoreView;
        public Callback callback;
        public boolean allowMultiSelect;
        public boolean showSelectAll;

        public Builder(Context context, RecyclerView recyclerView, BaseQuickAdapter<T, ?> adapter,
                       BaseLoadMoreView loadMoreView) {
            this.context = context;
            this.recyclerView = recyclerView;
            this.adapter = adapter;
            this.loadMoreView = loadMoreView;
        }

        public SelectHelper<T> build() {
            return new SelectHelper<>(this);
        }
    }

    private final Builder<T> options;
    private final BaseLoadMoreModule loadMore;
    private int pageIndex = FIRST_PAGE;

    /**
     * Takes over the list: sets a vertical layout manager and the adapter.
     */
    private SelectHelper(Builder<T> options) {
        this.options = options;
        options.recyclerView.setLayoutManager(new LinearLayoutManager(options.context));
        options.recyclerView.setAdapter(options.adapter);
        loadMore = options.adapter.getLoadMoreModule();
        if (options.loadMoreView != null) {
            loadMore.setLoadMoreView(options.loadMoreView);
        }
        // The callback is read when the end is reached, so set it before the list scrolls;
        // pageIndex is then the page still to fetch.
        loadMore.setOnLoadMoreListener(() -> options.callback.onRangeChanged(pageIndex, PAGE_SIZE));
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    /** Takes the page asked for last; a short page is the end of the list. */
    public void setData(List<T> data) {
        // After clear(), pageIndex is back at FIRST_PAGE, so the data replaces every row.
        if (pageIndex == FIRST_PAGE) {
            options.adapter.setList(data);
        } else {
            options.adapter.addData(data);
        }
        // Fewer than 20 rows, none included, ends loading; a list of exactly 40 needs a third,
        // empty request to end.
        if (data.size() < PAGE_SIZE) {
            loadMore.loadMoreEnd();
        } else {
            loadMore.loadMoreComplete();
        }
        // Counts every page taken, so the next request asks for the one after.
        pageIndex++;
        if (options.showSelectAll) {
            // rows of a new page come unselected
            options.callback.updateSelectAll(false);
        }
    }

    /** Starts over from the first page. */
    public void clear() {
        // Rows stay until the next setData replaces them.
        pageIndex = FIRST_PAGE;
    }

    /** True while the next data set starts the list, so an empty one means an empty list. */
    public boolean isSelectionEnabled() {
        return pageIndex == FIRST_PAGE;
    }
}
