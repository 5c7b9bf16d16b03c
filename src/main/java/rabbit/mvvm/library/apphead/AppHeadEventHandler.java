/*
 * Routes head bar button clicks to a caller-supplied listener; the binding calls onClickLeftBt or
 * onClickRightBt with the clicked view.
 */
package rabbit.mvvm.library.apphead;

import android.view.View;

public class AppHeadEventHandler {

    public interface HeadEventListener{

        //左边按钮被点击
        void onClickLeftBt(View view);

        //右边按钮被点击
        void onClickRightBt(View view);
    }

    HeadEventListener mHeadEventListener = new HeadEventListener() {
        @Override
        public void onClickLeftBt(View view) {
        }
        @Override
        public void onClickRightBt(View view) {

        }
    };

    /**
     * Replaces the no-op default listener; passing null makes both click methods throw
     * NullPointerException.
     */
    public AppHeadEventHandler(HeadEventListener headEventListener) {
        mHeadEventListener = headEventListener;
    }

    //左边按钮被点击
    public void onClickLeftBt(View view) {
        mHeadEventListener.onClickLeftBt(view);
    }

    //右边按钮被点击
    public void onClickRightBt(View view) {
        mHeadEventListener.onClickRightBt(view);
    }
}
