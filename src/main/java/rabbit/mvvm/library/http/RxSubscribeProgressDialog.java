/*
 * Shows a progress dialog for the life of a subscription. onStart builds and shows it, and
 * cancelling it unsubscribes so no further callbacks arrive. onCompleted or onError closes it.
 * Errors become messages for _onError, and subclasses can skip the dialog by overriding
 * showDialog.
 */
package rabbit.mvvm.library.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import rabbit.mvvm.library.utils.app.NetStateUtils;

import rx.Subscriber;

public abstract class RxSubscribeProgressDialog<T> extends Subscriber<T> {
    private Context mContext;
    private ProgressDialog dialog;
    private String msg;
    public RxSubscribeProgressDialog(Context context){
        this(context,"请稍后...");
    }
    public RxSubscribeProgressDialog(Context context,String msg){
        this.mContext=context;
        this.msg=msg;
    }

    @Override
    public void onCompleted() {
        //完成后关闭对话框
        if(showDialog()){
             dialog.dismiss();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        //显示对话框
        if(showDialog()){
            // onStart runs on the thread that subscribes, so subscribing must happen where dialogs
            // may be created.
            dialog=new ProgressDialog(mContext);
            dialog.setMessage(msg);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true); // 设置在点击Dialog外是否取消Dialog进度条
            //设置取消监听
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling by back press or outside touch unsubscribes, after which neither
                    // _onSuccess nor _onError is called.
                    if(!isUnsubscribed()) {
                        unsubscribe();//取消连接
                    }
                }
            });
            dialog.show();
        }

    }

    @Override
    public void onNext(T t) {
        _onSuccess(t);
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Offline is checked first, so any error while offline reports the no-network text.
        if (!NetStateUtils.isNetConnetced()) {
            _onError("网络不可用");
        } else if (e instanceof ServerException) {
            _onError(e.getMessage());
        } else {
            // Appending "" turns a null message into the text "null" rather than passing null.
            _onError(e.getMessage()+"");
        }
        if(showDialog()){
            dialog.dismiss();
        }
    }
    /**
     * Consulted in onStart and again on termination; it must answer the same each time, because
     * dismissal uses the dialog built in onStart.
     */
    protected boolean showDialog(){
        return true;
    }
    protected abstract void _onSuccess(T t);
    protected abstract void _onError(String message);
}
