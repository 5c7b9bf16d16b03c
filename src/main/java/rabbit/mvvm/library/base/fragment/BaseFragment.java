/*
 * Base fragment that inflates a data-bound layout once, tracks whether the fragment is shown to
 * the user, and runs a one-time data load. onCreate resets the visibility flags and asks the
 * subclass for its view model; onCreateView inflates getLayoutId() and passes the binding to
 * initBinding. Visibility arrives through setUserVisibleHint, or through onViewCreated when the
 * hint was already true before the view existed, and each change is reported to
 * onFragmentVisibleChange. Subclasses call readyloadData to run loadData only once the view exists
 * and the fragment is visible.
 */
package rabbit.mvvm.library.base.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;

import rabbit.mvvm.library.base.BaseViewModel;
import rabbit.mvvm.library.databind.CustomImgViewBindUtils;

public abstract class BaseFragment<T extends BaseViewModel> extends Fragment {

    private final String TAG = "BaseFragment";

    /**
     * Set once the view exists and a visibility decision has been made; readyloadData needs it
     * true.
     */
    private boolean hasCreateView;

    public boolean isFragmentVisible;
    public boolean hasFetchData;
    private ViewDataBinding mSuperViewDataBinding;

    protected View mFragmentView;

    protected T mBaseViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate()");
        initVariable();
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        // Inflates only on the first call; later calls return the cached view and binding, so
        // initBinding runs once per fragment instance.
        if (null == mFragmentView) {

            mSuperViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

            mFragmentView = mSuperViewDataBinding.getRoot();

            // Runs after mFragmentView is set, so initBinding and later calls such as
            // onActivityTitle can look up views in it.
            initBinding(mSuperViewDataBinding);
        }
        return mFragmentView;
    }

    @Nullable
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Covers the case where setUserVisibleHint(true) came before the view existed and so
        // returned early; the hasCreateView check keeps it from firing twice.
        if (hasCreateView == false && getUserVisibleHint()) {
            hasCreateView = true;
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        }

        Log.d(TAG, "onViewCreated():" + isFragmentVisible);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated()");
    }

    protected abstract int getLayoutId();

    /**
     * 如果父类ViewModel生命周期跟 Fragment/Activity 不相关的，建议子类用这个方法实例化
     */
    protected abstract void initViewModel();

    /**
     * 做一些初始化，例如 ToolBar 设置，RecyclerView / ListView 设置 Adapter ，设置宽高什么鬼的
     */
    protected abstract void initBinding(ViewDataBinding mSuperViewDataBinding);

    protected abstract void loadData();

    /***
     * Fragment当前状态是否可见
     *
     * @param isVisible true  不可见 -> 可见
     *                  false 可见  -> 不可见
     */
    protected abstract void onFragmentVisibleChange(boolean isVisible);


    /**
     * 设置head标题显示
     *
     * @param title
     */
    protected void onActivityTitle(String title, String headleftTitle, int headleftBtVisible
            , int textColor, int headRightBtImg, int headRightBtVisible, int headBg, int headVisible) {
        // Needs mFragmentView, so call it only after onCreateView, and the layout must contain
        // every id looked up here or the null view throws. Zero arguments keep defaults: textColor
        // 0 keeps the layout colours, headRightBtImg 0 keeps the current drawable, headBg 0 falls
        // back to R.color.common_bg.
        LinearLayout head_left_layout = mFragmentView.findViewById(R.id.head_left_layout);
        LinearLayout ll_head_bg = mFragmentView.findViewById(R.id.ll_head_bg);
        TextView head_left_title = mFragmentView.findViewById(R.id.head_left_title);
        TextView head_center_title = mFragmentView.findViewById(R.id.head_title);
        RelativeLayout head_right_layout = mFragmentView.findViewById(R.id.head_right_layout);
        //当前页面的按钮，和头部标题
        TextView headRightBt = mFragmentView.findViewById(R.id.head_right_bt);
        //appLeftLayoutVisible
        CustomImgViewBindUtils.view_visibility(head_left_layout, headleftBtVisible);
        //appLeftTitle
        head_left_title.setText(headleftTitle);
        //textColor
        CustomImgViewBindUtils.view_text_color(head_left_title, textColor);
        CustomImgViewBindUtils.view_text_color(headRightBt, textColor);

        CustomImgViewBindUtils.view_drawable_right_img(headRightBt, headRightBtImg);
        //RightLayout
        CustomImgViewBindUtils.view_visibility(head_right_layout, headRightBtVisible);

        //appTitle
        head_center_title.setText(title);
        //textColor
        CustomImgViewBindUtils.view_text_color(head_center_title, textColor);

        //背景颜色
        CustomImgViewBindUtils.view_background(ll_head_bg, headBg);

        //整Head布局是否可见
        CustomImgViewBindUtils.view_visibility(ll_head_bg, headVisible);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy()");
        // Skipped when initViewModel left mBaseViewModel null.
        if (mBaseViewModel != null) {
            mBaseViewModel.detachView();
        }
    }

    /**
     * 在Fragment中可以用此方法来判断此Fragment是否显示在用户面前
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint() -> isVisibleToUser: " + isVisibleToUser);
        // Before onCreateView there is no view to update, so the hint is only recorded by the
        // superclass and onViewCreated picks it up later.
        if (null == mFragmentView) {
            return;
        }

        hasCreateView = true;

        // Reports true on every visible hint, even if already visible; false is reported only on a
        // visible to hidden change.
        if (isVisibleToUser) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
            return;
        }

        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        hasCreateView = false;
        isFragmentVisible = false;
    }

    /**
     * 加载要显示的数据
     */
    protected void readyloadData() {
        // hasFetchData is set before loadData runs, so loadData runs at most once per instance
        // unless a subclass resets the public flag; initVariable does not clear it.
        if (isFragmentVisible && !hasFetchData && hasCreateView) {
            hasFetchData = true;
            loadData();
        }
    }

}
