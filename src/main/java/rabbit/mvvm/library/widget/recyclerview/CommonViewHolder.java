/*
 * Row holder used by CommonAdapter that carries the ViewDataBinding made when the row was
 * inflated, so rebinding only sets a variable; getBinding returns null until setBinding is called.
 */
package rabbit.mvvm.library.widget.recyclerview;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row holder that keeps the row's data binding.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding mBinding;

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }

    public void setBinding(ViewDataBinding binding) {
        mBinding = binding;
    }
}
