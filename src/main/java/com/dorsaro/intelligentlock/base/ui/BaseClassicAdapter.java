/*
 * Turns the multi-type base adapter into a single-layout list adapter. The constructor registers
 * one delegate that claims every item, and subclasses supply the layout, the holder type and the
 * binding. onCreateViewHolder inflates that layout, asks the subclass for an H holder and attaches
 * the click listeners held in the fields. The delegate's convert then casts the holder back to H
 * and hands it to the subclass.
 */
package com.dorsaro.intelligentlock.base.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class BaseClassicAdapter<T, H extends ViewHolder> extends MultiItemTypeAdapter<T> {
    private OnItemLongClickListener mOnLongClickListener;
    private OnItemSingleClickListener mSingleClickListener;

    public BaseClassicAdapter(Context context, List<T> datas) {
        super(context, datas);
        // isForViewType returns true for every item, so this one delegate serves every position
        // and all rows share one view type and layout.
        addItemViewDelegate(new ItemViewDelegate<T>() {

            @Override
            public int getItemViewLayoutId() {
                return BaseClassicAdapter.this.getLayoutId();
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                // With the default interceptNullData, a null item returns here before the subclass
                // convert runs, so subclasses never receive null unless they override it to return
                // false. The holder's views are left unbound in that case.
                if (interceptNullData() && t == null) {
                    return;
                }
                // The unchecked cast holds because every holder is built by createViewHolder in
                // onCreateViewHolder below.
                BaseClassicAdapter.this.convert((H) holder, t, position);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Resolves the layout through the registered delegate; with the single delegate from the
        // constructor this is getLayoutId().
        int layoutId = mItemViewDelegateManager
                .getItemViewDelegate(viewType).
                        getItemViewLayoutId();
        View itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        final H holder = createViewHolder(mContext, itemView);
        // Whether a listener is attached is decided now. If a listener field is still null here,
        // this view gets none even if one is set later. A listener replaced later is picked up,
        // because the callbacks read the field at click time.
        setClickListener(itemView, holder);
        return holder;
    }

    @Override
    @Deprecated
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // This class's onCreateViewHolder does not call super, so only the single-click and
        // long-click listeners are wired by it.
        super.setOnItemClickListener(onItemClickListener);
    }

    private void setClickListener(View itemView, final H holder) {
        if (mSingleClickListener != null) {
            // The position is read at click time, so it follows inserts and removals made after
            // binding.
            itemView.setOnClickListener(v -> mSingleClickListener.onItemClick(v, holder.getAdapterPosition()));
        }

        if (mOnLongClickListener != null) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true from the callback consumes the long press.
                    return mOnLongClickListener.onItemLongClick(v, holder.getAdapterPosition());
                }
            });
        }
    }

    public void setOnItemSingleClickListener(OnItemSingleClickListener listener) {
        this.mSingleClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnLongClickListener = listener;
    }

    /**
     * 有没有要拦截一些脏数据
     *
     * @return 为 true 时跳过 null 数据的绑定
     */
    protected boolean interceptNullData() {
        // 默认是true
        return true;
    }

    protected abstract H createViewHolder(Context context, View itemView);

    protected abstract void convert(H holder, T moduleBizDto, int position);

    protected abstract int getLayoutId();

    public interface OnItemSingleClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }
}
