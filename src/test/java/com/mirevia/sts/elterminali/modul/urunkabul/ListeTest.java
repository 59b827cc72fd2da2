package com.mirevia.sts.elterminali.modul.urunkabul;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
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
        // Assumes the view is already on screen; only the adapter is awaited.
        waitUntil(() -> recyclerView.getAdapter() != null);
        return layout(recyclerView);
    }

    protected List<String> texts(RecyclerView recyclerView, int id) {
        List<String> texts = new ArrayList<>();
        // Every row must be laid out, as list() does; a position without a view holder gives null
        // here.
        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    protected void tap(RecyclerView recyclerView, int position) {
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Searches the list by company name in the search panel and waits for the result. */
    protected void search(String firmaAdi) {
        activity.findViewById(R.id.btnSearchUrunKabul).performClick();
        ((EditText) activity.findViewById(R.id.eTFirmaAdi)).setText(firmaAdi);
        // Each search result installs a new adapter, so the change from this one marks the result
        // as loaded.
        RecyclerView.Adapter<?> before = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        activity.findViewById(R.id.btnSubmitSearch).performClick();
        waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter() != before);
    }

    /** Selects a tab and waits for its list. */
    protected void tab(int position, int listId) {
        RecyclerView recyclerView = activity.findViewById(listId);
        // Each tab's load installs a new adapter; the wait looks for that change.
        RecyclerView.Adapter<?> before = recyclerView.getAdapter();
        tab(position);
        waitUntil(() -> recyclerView.getAdapter() != before);
    }
}
