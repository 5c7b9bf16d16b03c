package rabbit.mvvm.library.widget.refreshlayout.base;

/**
 * Called by SwipeRefreshLayout when a refresh starts.
 */
public interface OnRefreshListener {
    /**
     * Fires again only after setRefreshing(false) ends the current refresh.
     */
    void onRefresh();
}
