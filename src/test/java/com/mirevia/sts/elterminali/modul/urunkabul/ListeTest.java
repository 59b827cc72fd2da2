package com.mirevia.sts.elterminali.modul.urunkabul;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.ServerTest;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the ürün kabul and muayene tests for their lists, rows and tabs.
 */
public abstract class ListeTest extends ServerTest {

    /** The shown list once loaded, laid out so its rows exist. */
    protected RecyclerView list(int id) {
        RecyclerView recyclerView = activity.findViewById(id);
        waitUntil(() -> recyclerView.getAdapter() != null);
        return layout(recyclerView);
    }

    protected List<String> texts(RecyclerView recyclerView, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    protected void tap(RecyclerView recyclerView, int position) {
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Selects a tab and waits for its list. */
    protected void tab(int position, int listId) {
        RecyclerView recyclerView = activity.findViewById(listId);
        RecyclerView.Adapter<?> before = recyclerView.getAdapter();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
        waitUntil(() -> recyclerView.getAdapter() != before);
    }

    protected String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
