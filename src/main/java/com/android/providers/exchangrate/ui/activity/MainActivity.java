/*
 * Hosts four bottom tabs in the one R.id.content container and switches between them by hiding and
 * showing fragments rather than replacing them, so each tab is created once and keeps its views
 * while hidden. Fragments are added with the tags "tab0" to "tab3", and initView looks them up so
 * that instances the fragment manager restored after a recreation are reused rather than added
 * twice. The selected index lives in position and is saved under "position". The activity also
 * exits on a second back press within 2000 ms, and hides the soft keyboard when a touch lands
 * outside the focused EditText.
 */
package com.android.providers.exchangrate.ui.activity;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.ActMainBinding;

import com.android.providers.exchangrate.ui.Fragment.FragmentTab0;
import com.android.providers.exchangrate.ui.Fragment.FragmentTab1;
import com.android.providers.exchangrate.ui.Fragment.FragmentTab2;
import com.android.providers.exchangrate.ui.Fragment.FragmentTab3;
import com.android.providers.exchangrate.ui.base.AppBaseActivity;

import rabbit.mvvm.library.widget.ToastUtils;

public class MainActivity extends AppBaseActivity implements View.OnClickListener {

    ActMainBinding mBinding;
    /**
     * Static, so it is shared by every instance; it holds the time of the last back press and
     * starts at 0, which makes the first press always show the toast.
     */
    private static long firstTime;
    /**
     * Index 0 to 3 of the visible tab; written only by setTabSelection.
     */
    private int position = 0;
    private FragmentManager fragmentManager;
    /**
     * Each stays null until its tab is first selected or is found by tag in initView.
     */
    Fragment mFragment0, mFragment1, mFragment2, mFragment3;

    @Override
    protected int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The restored index is reapplied here to the restored tabs.
        position = savedInstanceState.getInt("position");
        setTabSelection(position);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onRestoreInstanceState.
        outState.putInt("position", position);
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActMainBinding) binding;
        changeStatusBarColor(R.color.colorPrimary);
        mBinding.setClick(this);
        initView();
        // initView has already selected tab 0; this call applies whatever position holds, which is
        // 0 on a fresh start.
        setTabSelection(position);
    }

    @Override
    protected void initViewModel() {

    }

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        // Tabs that the fragment manager restored after a recreation are found by their tags.
        mFragment0 = fragmentManager.findFragmentByTag("tab0");
        mFragment1 = fragmentManager.findFragmentByTag("tab1");
        mFragment2 = fragmentManager.findFragmentByTag("tab2");
        mFragment3 = fragmentManager.findFragmentByTag("tab3");
        // Runs before any tab exists, so tab 0 is added on first launch.
        setTabSelection(0);
    }

    private void setTabSelection(int index) {
        // Stored before any UI work, so a state save taken afterwards records the new tab.
        position = index;
        resetBtn(position);
        // Each selection is one transaction: every existing tab is hidden, then the target is
        // shown or added.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        // An index outside 0 to 3 matches no case, leaving every tab hidden and no icon
        // highlighted.
        switch (index) {
            case 0:
                if (mFragment0 != null) {
                    transaction.show(mFragment0);
                } else {
                    // Created on first selection only; later selections reach the show branch.
                    mFragment0 = FragmentTab0.getInstance();
                    transaction.add(R.id.content, mFragment0, "tab0");
                }
                break;
            case 1:
                if (mFragment1 != null) {
                    transaction.show(mFragment1);
                } else {
                    mFragment1 = FragmentTab1.getInstance();
                    transaction.add(R.id.content, mFragment1, "tab1");
                }
                break;
            case 2:
                if (mFragment2 != null) {
                    transaction.show(mFragment2);
                } else {
                    mFragment2 = FragmentTab2.getInstance();
                    transaction.add(R.id.content, mFragment2, "tab2");
                }
                break;
            case 3:
                if (mFragment3 != null) {
                    transaction.show(mFragment3);
                } else {
                    mFragment3 = FragmentTab3.getInstance();
                    transaction.add(R.id.content, mFragment3, "tab3");
                }
                break;
        }
        // commit schedules the transaction, so the fragments change after this method returns.
        transaction.commit();
    }

    /**
     * Tabs never selected are still null and have not been added, so they are skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mFragment0 != null) {
            transaction.hide(mFragment0);
        }
        if (mFragment1 != null) {
            transaction.hide(mFragment1);
        }
        if (mFragment2 != null) {
            transaction.hide(mFragment2);
        }
        if (mFragment3 != null) {
            transaction.hide(mFragment3);
        }
    }

    /**
     * 恢复所有按钮的颜色
     */
    private void resetBtn(int position) {
        // 初始化底部按钮
        mBinding.actMainTab0Img.setImageResource(R.mipmap.ic_tab_exchangerate_normal);
        mBinding.actMainTab1Img.setImageResource(R.mipmap.ic_tab_calculate_normal);
        mBinding.actMainTab2Img.setImageResource(R.mipmap.ic_tab_information_normal);
        mBinding.actMainTab3Img.setImageResource(R.mipmap.ic_tab_more_normal);
        // 初始化底部字体颜色
        mBinding.actMainTab0Text.setTextColor(ContextCompat.getColor(this, R.color.colorCommonFont));
        mBinding.actMainTab1Text.setTextColor(ContextCompat.getColor(this, R.color.colorCommonFont));
        mBinding.actMainTab2Text.setTextColor(ContextCompat.getColor(this, R.color.colorCommonFont));
        mBinding.actMainTab3Text.setTextColor(ContextCompat.getColor(this, R.color.colorCommonFont));

        // After every tab is reset to the normal icon and colour, only the selected one gets the
        // pressed icon and yellow text.
        switch (position) {
            case 0:
                mBinding.actMainTab0Img.setImageResource(R.mipmap.ic_tab_exchangerate_pressed);
                mBinding.actMainTab0Text.setTextColor(ContextCompat.getColor(this, R.color.colorCommonYellow));
                break;
            case 1:
                mBinding.actMainTab1Img.setImageResource(R.mipmap.ic_tab_calculate_pressed);
                mBinding.actMainTab1Text.setTextColor(ContextCompat.getColor(this, R.color.colorCommonYellow));
                break;
            case 2:
                mBinding.actMainTab2Img.setImageResource(R.mipmap.ic_tab_information_pressed);
                mBinding.actMainTab2Text.setTextColor(ContextCompat.getColor(this, R.color.colorCommonYellow));
                break;
            case 3:
                mBinding.actMainTab3Img.setImageResource(R.mipmap.ic_tab_more_pressed);
                mBinding.actMainTab3Text.setTextColor(ContextCompat.getColor(this, R.color.colorCommonYellow));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_main_tab0:
                setTabSelection(0);
                break;
            case R.id.act_main_tab1:
                setTabSelection(1);
                break;
            case R.id.act_main_tab2:
                setTabSelection(2);
                break;
            case R.id.act_main_tab3:
                setTabSelection(3);
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // For example, a press at time t shows the toast; a second press at t+1500 is within 2000
        // ms and exits, while one at t+2500 shows the toast again.
        if (firstTime + 2000 > System.currentTimeMillis()) {
            // The process is ended outright rather than only finishing this activity.
            android.os.Process.killProcess(android.os.Process.myPid());
            super.onBackPressed();
        } else {
            ToastUtils.showSingleToast("再按一次退出程序");
        }
        // Updated on every press, so each press that shows the toast starts a new 2000 ms window.
        firstTime = System.currentTimeMillis();

    }

    /**
     * 点击屏幕空白区域隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger going down is checked for hiding the keyboard; the event is still passed
        // on normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // The touch point is compared with the focused field's rectangle in window
            // coordinates.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // For example, a field at left 100, top 200, width 300 and height 50 spans (100,200)
            // to (400,250); a touch at (150,220) keeps the keyboard, one at (50,220) hides it. A
            // touch exactly on an edge fails the strict comparisons and counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // With no focused view, or a focused view that is not an EditText, the keyboard is never
        // hidden.
        return false;
    }
}
