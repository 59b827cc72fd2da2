/*
 * Callback that receives the adapter position of the long-pressed row.
 */
package com.mirevia.sts.elterminali.baseAdapter;

public interface OnItemLongClickListener {
    void onItemLongClick(int position);
}
