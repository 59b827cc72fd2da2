/*
 * Callback that reports a clicked adapter item by its position only.
 */
package com.mirevia.sts.elterminali.listener;

public interface OnAdapterItemClickListener {
    void onAdapterItemClick(int position);
}
