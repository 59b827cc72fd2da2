/*
 * A generic RecyclerView adapter that owns a list of items and keeps the view informed of each
 * change. Subclasses only create holders; binding passes the item at a position to
 * BaseViewHolder.onBind. Each add, remove and move helper changes the list first and then sends
 * the matching fine-grained notify call. The Scroll variants also scroll the RecyclerView, which
 * is tracked between the attach and detach callbacks.
 */
package com.mirevia.sts.elterminali.baseAdapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    /**
     * Starts empty rather than null. setItems can replace it with the caller's own list, which is
     * then shared, so outside changes to that list only show after a notify call.
     */
    private List<T> mItems = new ArrayList<>();

    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Non-null only while attached; the scroll helpers do nothing when it is null.
     */
    private RecyclerView mRecyclerView;

    public BaseRecyclerViewAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    public BaseRecyclerViewAdapter(Context context, OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public BaseRecyclerViewAdapter(Context context, OnItemClickListener mOnItemClickListener, OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        this.mOnItemLongClickListener = mOnItemLongClickListener;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public abstract BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        holder.onBind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    protected View inflate(@LayoutRes int layoutId, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return mLayoutInflater.inflate(layoutId, viewGroup, attachToRoot);
    }

    @NonNull
    protected View inflate(@LayoutRes int layoutId, @Nullable ViewGroup viewGroup) {
        return inflate(layoutId, viewGroup, false);
    }

    //region Adapter Helper(Index Way)
    public int indexOf(T item) {
        return mItems.indexOf(item);
    }

    public T getItem(int index) {
        return mItems.get(index);
    }
    //endregion

    //region Adapter Helper(Add Way)
    public void addItem(T item) {
        mItems.add(item);
        // Notifies after adding, so the new last index is size minus one: adding to 3 items
        // reports position 3.
        notifyItemInserted(getItemCount() - 1);
    }

    public void addItemScroll(T item) {
        addItem(item);
        scrollToPos(getItemCount() - 1);
    }

    public void addItem(int index, T item) {
        mItems.add(index, item);
        notifyItemInserted(index);
    }

    public void addItemScroll(int index, T item) {
        addItem(index, item);
        scrollToPos(index);
    }
    //endregion

    //region Adapter Helper(Remove Way)
    public void removeItem(T item) {
        int index = indexOf(item);
        mItems.remove(item);
        notifyItemRemoved(index);
    }

    public T removeItem(int index) {
        T item = mItems.remove(index);
        notifyItemRemoved(index);
        return item;
    }

    public void removeItemScroll(T item) {
        removeItemScroll(indexOf(item));
    }

    public T removeItemScroll(int index) {
        T item = mItems.remove(index);
        notifyItemRemoved(index);
        // Scrolls to the item now sitting just above the removed slot: removing index 3 scrolls to
        // 2, and removing index 0 scrolls to 0.
        scrollToPos(index < 1 ? 0 : index - 1);
        return item;
    }
    //endregion

    //region Adapter Helper(Move Way)
    public void moveItem(T item, int newIndex) {
        int beforeIndex = mItems.indexOf(item);
        if (beforeIndex != newIndex) {
            moveItem(beforeIndex, newIndex, item);
        }
    }

    public void moveItem(int beforeIndex, int newIndex) {
        T item = getItem(beforeIndex);
        if (beforeIndex != newIndex) {
            moveItem(beforeIndex, newIndex, item);
        }
    }

    public void moveItemScroll(T item, int newIndex) {
        int beforeIndex = mItems.indexOf(item);
        if (beforeIndex != newIndex) {
            moveItem(beforeIndex, newIndex, item);
            scrollToPos(newIndex);
        }
    }

    public void moveItemScroll(int beforeIndex, int newIndex) {
        T item = getItem(beforeIndex);
        if (beforeIndex != newIndex) {
            moveItem(beforeIndex, newIndex, item);
            scrollToPos(newIndex);
        }
    }

    /**
     * Removes, then inserts at newIndex in the shortened list. Moving index 0 to 2 in [A,B,C,D]
     * gives [B,C,A,D], so A lands exactly at newIndex, matching notifyItemMoved(0, 2).
     */
    private void moveItem(int beforeIndex, int newIndex, T item) {
        mItems.remove(beforeIndex);
        mItems.add(newIndex, item);
        notifyItemMoved(beforeIndex, newIndex);
    }

    private void scrollToPos(int position) {
        if (mRecyclerView != null) {
            // Posting defers the scroll until after the layout pass that the preceding notify call
            // schedules. The second null check covers a detach that happens before the runnable
            // runs.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (mRecyclerView != null) {
                        mRecyclerView.smoothScrollToPosition(position);
                    }
                }
            });
        }
    }
    //endregion

    //region Adapter Helper(Notify Good Way)
    public void itemContentChanged(T item) {
        itemContentChanged(indexOf(item));
    }

    public void itemContentChanged(int index) {
        notifyItemChanged(index);
    }
    //endregion

    //region Adapter Helper(Data Set Bad Way)
    public void setItems(List<T> items) {
        // A null argument empties the current list instead of storing null, which keeps mItems
        // non-null for every other method.
        if (items == null) {
            mItems.clear();
        } else {
            mItems = items;
        }
        // A full refresh is used because the new list may differ from the old one in any way.
        notifyDataSetChanged();
    }

    public void clear() {
        if (mItems != null) {
            mItems.clear();
            notifyDataSetChanged();
        }
    }

    public boolean isEmptyItems() {
        return mItems == null || mItems.isEmpty();
    }

    public List<T> getItems() {
        return mItems;
    }
    //endregion

    //region Other Getters/Setters
    public void setItemClickListener(OnItemClickListener mOnItemClickListener) {
        // Only stores the listener and rebinds all rows. Nothing in this class attaches it to
        // views; the getter exposes it for that.
        this.mOnItemClickListener = mOnItemClickListener;
        notifyDataSetChanged();
    }

    public OnItemClickListener getItemClickListener() {
        return mOnItemClickListener;
    }

    public OnItemLongClickListener getItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }
    //endregion
}
