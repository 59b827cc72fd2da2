/*
 * Callback that receives the adapter position of the clicked row.
 */
package com.mirevia.sts.elterminali.baseAdapter;

public interface OnItemClickListener {
    void onItemClick(int position);
}
