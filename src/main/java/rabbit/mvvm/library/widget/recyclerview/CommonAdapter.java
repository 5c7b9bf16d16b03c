/*
 * RecyclerView adapter for a single row layout. onCreateViewHolder inflates the layout with data
 * binding and stores the binding in a CommonViewHolder. onBindViewHolder sets the item at that
 * position as the binding variable and runs the binding at once. A click on a row's root view goes
 * to the optional item click listener.
 */
package rabbit.mvvm.library.widget.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One-layout adapter: each row is inflated from layoutId through data binding and gets its item
 * as the binding variable variableId.
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    public List<T> mDatas = new ArrayList<>();
    private final Context mContext;
    private final int mLayoutId;
    private final int mVariableId;
    private CommonItemOnClickListener mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, int variableId) {
        mContext = context;
        mLayoutId = layoutId;
        mVariableId = variableId;
    }

    /** Replaces the rows with datas. */
    public void addData(List<T> datas) {
        // The list is copied, so later changes to the caller's list don't reach the adapter until
        // addData is called again; datas must not be null.
        mDatas = new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public void setOnItemClickListener(CommonItemOnClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutId, parent, false);
        CommonViewHolder holder = new CommonViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, int position) {
        holder.getBinding().setVariable(mVariableId, mDatas.get(position));
        // The bindings run now rather than on the next frame, so the row shows its new item
        // straight away.
        holder.getBinding().executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time, not captured at bind time, so it stays
                    // right after rows move. The listener field is also read at click time, so a
                    // listener set after binding still applies.
                    mOnItemClickListener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface CommonItemOnClickListener {
        void onClick(View view, int position);
    }
}
