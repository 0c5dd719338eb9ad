/*
 * Shows one page of rows in a BaseQuickAdapter that has the load-more module, and sets the
 * load-more state from the total the server reports.
 */
package util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A list shown a page at a time: page 1 replaces the rows, a later one adds to them, and loading
 * more ends once all the rows are shown.
 */
public class PageList {
    /**
     * The type bound requires both BaseQuickAdapter and LoadMoreModule, so an adapter without the
     * module is refused at compile time.
     */
    public static <T, A extends BaseQuickAdapter<T, BaseViewHolder> & LoadMoreModule> void show(A adapter, int pageNo, List<T> rows, int total) {
        if (pageNo == 1) {
            adapter.setList(rows);
        } else {
            adapter.addData(rows);
        }
        // For example, with a total of 45 and 20 rows per page: after page 2 there are 40 rows, so
        // more may load; after page 3, 45 is not below 45 and loading ends. A total of 0 ends
        // loading at once, and passing true hides the end footer.
        if (adapter.getData().size() < total) {
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }
}
