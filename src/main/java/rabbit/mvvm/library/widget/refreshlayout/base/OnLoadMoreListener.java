package rabbit.mvvm.library.widget.refreshlayout.base;

/**
 * Called by SwipeRefreshLayout when loading more starts.
 */
public interface OnLoadMoreListener {
    /**
     * Fires again only after setLoadingMore(false) ends the current load.
     */
    void onLoadMore();
}
