/*
 * Stand-in for hongyangAndroid base-rvadapter's ItemViewDelegateManager: keeps a
 * MultiItemTypeAdapter's delegates by view type and picks the one for each item.
 */
package com.zhy.adapter.recyclerview.base;

import android.util.SparseArray;

public class ItemViewDelegateManager<T> {
    private final SparseArray<ItemViewDelegate<T>> mDelegates = new SparseArray<>();

    public int getItemViewDelegateCount() {
        return mDelegates.size();
    }

    /**
     * Registers the delegate under the next unused view type, counting from the number already
     * added.
     */
    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        int viewType = mDelegates.size();
        while (mDelegates.get(viewType) != null) {
            viewType++;
        }
        mDelegates.put(viewType, delegate);
        return this;
    }

    public ItemViewDelegateManager<T> addDelegate(int viewType, ItemViewDelegate<T> delegate) {
        mDelegates.put(viewType, delegate);
        return this;
    }

    /**
     * The view type of the first delegate (in view-type order) that takes the item.
     *
     * @throws IllegalArgumentException when no delegate takes it
     */
    public int getItemViewType(T item, int position) {
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.valueAt(i).isForViewType(item, position)) {
                return mDelegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return mDelegates.get(viewType);
    }

    /**
     * Binds the item through the delegate its holder was created for.
     */
    public void convert(ViewHolder holder, T item, int position) {
        mDelegates.get(holder.getItemViewType()).convert(holder, item, position);
    }
}
