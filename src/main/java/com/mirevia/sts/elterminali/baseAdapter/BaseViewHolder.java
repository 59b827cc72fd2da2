/*
 * A RecyclerView holder base that lets subclasses find their views once and receive each bound
 * item. Listeners passed to the constructors are only stored. Views react only after
 * setItemClickListener or setItemLongClickListener attaches a handler to the view chosen by
 * setItemClickView, or to the whole row. Handlers report the holder's current adapter position,
 * not one captured at bind time.
 */
package com.mirevia.sts.elterminali.baseAdapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    private View clickView;

    public BaseViewHolder(@NonNull View view) {
        super(view);

        // Runs inside this constructor, before a subclass's own field initializers. A field
        // assigned in onCreateView must therefore not also have an initializer, or it would be
        // overwritten.
        onCreateView(view);
    }

    public BaseViewHolder(@NonNull View view, OnItemClickListener mOnItemClickListener) {
        super(view);

        onCreateView(view);

        this.mOnItemClickListener = mOnItemClickListener;
    }

    public BaseViewHolder(@NonNull View view, OnItemClickListener mOnItemClickListener, OnItemLongClickListener mOnItemLongClickListener) {
        super(view);

        onCreateView(view);

        this.mOnItemClickListener = mOnItemClickListener;
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    public abstract void onCreateView(View view);

    public void onBind(T item) {
        //default is empty so its optional
    }

    /**
     * Must be called before the listener setters; calling it afterwards leaves existing handlers
     * on the previously chosen view.
     */
    public void setItemClickView(int viewId) {
        this.clickView = itemView.findViewById(viewId);
    }

    public OnItemClickListener getItemClickListener() {
        return mOnItemClickListener;
    }

    public void setItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;

        // A null listener takes any earlier handler off the view.
        if (this.mOnItemClickListener == null) {
            (clickView != null ? clickView : itemView).setOnClickListener(null);
        } else {
            View cView = itemView;

            if (clickView != null) {
                cView = clickView;
            }

            cView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays right after moves, but it
                    // can be RecyclerView.NO_POSITION while the item is being removed.
                    BaseViewHolder.this.mOnItemClickListener.onItemClick(BaseViewHolder.this.getAdapterPosition());
                }
            });
        }
    }

    public void setItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;

        if (this.mOnItemLongClickListener == null) {
            (clickView != null ? clickView : itemView).setOnLongClickListener(null);
        } else {
            View cView = itemView;

            if (clickView != null) {
                cView = clickView;
            }

            cView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    BaseViewHolder.this.mOnItemLongClickListener.onItemLongClick(BaseViewHolder.this.getAdapterPosition());
                    // Returning true consumes the long press, so no ordinary click fires after it.
                    return true;
                }
            });
        }
    }
}
