/*
 * Sets up RecyclerViews with a vertical linear layout and the default item animator, and wraps
 * adapters so that a single empty-state row shows while the wrapped adapter has no items. The
 * wrapper listens to the wrapped adapter and refreshes itself on each change. Callers keep
 * updating the inner adapter as before, but must give the wrapper to the RecyclerView. The empty
 * row is either a view the caller inflated, for example with createDefaulEmptyView, or a layout
 * the wrapper inflates itself and fills with the empty-data text.
 */
package com.dorsaro.intelligentlock.ui.helper;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;

/**
 * RecyclerView 的常用设置：默认的线性列表，以及列表为空时显示的空视图
 */
public class RecyclerViewHelper {

    private RecyclerViewHelper() {
    }

    /**
     * 竖直线性布局、默认动画，并设置适配器
     */
    public static void initLinearDefault(@NonNull RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // A LinearLayoutManager built from only a context is vertical and not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * 默认的空视图 (mutil_state_view_green)，调用方可以改写其中 state_tv 的提示文字
     */
    public static View createDefaulEmptyView(@NonNull RecyclerView recyclerView) {
        // Inflating with attachToRoot false gives the view layout params from the RecyclerView
        // without adding it, so it can then be passed to wrapperEmptyView.
        return LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.mutil_state_view_green, recyclerView, false);
    }

    /**
     * 包装适配器：被包装的适配器没有数据时，列表显示 emptyView 这一项
     *
     * @return 包装后的适配器，设置给 RecyclerView 并通过它刷新
     */
    public static RecyclerView.Adapter wrapperEmptyView(@NonNull View emptyView, @NonNull RecyclerView.Adapter adapter) {
        // Layout id 0 is never read, because a non-null empty view skips inflation in
        // onCreateViewHolder.
        return new EmptyViewWrapper(adapter, emptyView, 0);
    }

    /**
     * 同 {@link #wrapperEmptyView(View, RecyclerView.Adapter)}，空视图为默认的 mutil_state_view_green，提示“暂无数据”
     */
    public static RecyclerView.Adapter wrapperEmptyViewGreenDefault(@NonNull RecyclerView.Adapter adapter) {
        // A null view makes the wrapper inflate this layout itself whenever it creates the empty
        // holder.
        return new EmptyViewWrapper(adapter, null, R.layout.mutil_state_view_green);
    }

    /**
     * 空列表时只有一项空视图，否则各项都交给被包装的适配器；被包装的适配器自己发出的数据变化也会刷新包装后的列表
     */
    private static class EmptyViewWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * 远离被包装适配器使用的类型值
         */
        private static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

        private final RecyclerView.Adapter mInnerAdapter;
        private final View mEmptyView;
        @LayoutRes
        private final int mEmptyLayoutId;

        EmptyViewWrapper(RecyclerView.Adapter innerAdapter, View emptyView, @LayoutRes int emptyLayoutId) {
            mInnerAdapter = innerAdapter;
            mEmptyView = emptyView;
            mEmptyLayoutId = emptyLayoutId;
            // Every change the inner adapter reports becomes a full refresh, because wrapper
            // positions do not map one to one onto inner positions. For example, inserting 2 items
            // into an empty inner adapter takes the wrapper from 1 row to 2, and forwarding it as
            // a range insert of 2 at 0 would misreport that change.
            mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private boolean isEmpty() {
            return mInnerAdapter.getItemCount() == 0;
        }

        @Override
        public int getItemViewType(int position) {
            // While the list is empty the position is ignored, since the only row is 0.
            if (isEmpty()) {
                return ITEM_TYPE_EMPTY;
            }
            return mInnerAdapter.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == ITEM_TYPE_EMPTY) {
                // A caller-supplied view is returned as is, so the same View object backs the
                // empty holder every time one is created.
                View emptyView = mEmptyView;
                if (emptyView == null) {
                    emptyView = LayoutInflater.from(parent.getContext()).inflate(mEmptyLayoutId, parent, false);
                    // The inflated layout must contain state_tv, or setText would be called on
                    // null.
                    TextView stateTv = emptyView.findViewById(R.id.state_tv);
                    stateTv.setText(R.string.empty_data);
                }
                return new RecyclerView.ViewHolder(emptyView) {
                };
            }
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The empty row has no data to bind, and the inner adapter would otherwise be asked to
            // bind position 0 of an empty list.
            if (isEmpty()) {
                return;
            }
            mInnerAdapter.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            // Inner count 0 gives 1 row, the empty view. Inner count 3 gives 3 rows, and each is
            // passed through at the same position.
            return isEmpty() ? 1 : mInnerAdapter.getItemCount();
        }
    }
}
