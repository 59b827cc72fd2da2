/*
 * Generic callback that passes both the clicked child View and its item of type T.
 */
package com.mirevia.sts.elterminali.listener;

import android.view.View;

public interface OnChildViewClickListener<T> {
    void onChildViewClick(View view, T item);
}
