package com.mirevia.sts.elterminali.modul.urunkabul;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.ServerTest;
import com.mirevia.sts.elterminali.modul.urunkabul.fragment.FragmentUrunKabulHareketList;
import com.mirevia.sts.elterminali.modul.urunkabul.fragment.FragmentUrunKabulList;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UrunKabulTest extends ServerTest {

    @Test
    public void listShowsRecordsBeingReceivedAndFiltersBySearchPanel() {
        login("ahmet", "1234");
        open("Ürün Kabul");
        assertEquals(Arrays.asList("2024-001", "2024-002", "2024-003"), texts(list(R.id.recyclerView), R.id.dosyaNo));
        assertEquals("Ürünler Eksik Geldi", texts(list(R.id.recyclerView), R.id.urunKabulDurum).get(2));

        activity.findViewById(R.id.btnSearchUrunKabul).performClick();
        ((EditText) activity.findViewById(R.id.eTFirmaAdi)).setText("ege");
        RecyclerView.Adapter<?> before = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        activity.findViewById(R.id.btnSubmitSearch).performClick();
        waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter() != before);
        assertEquals(Arrays.asList("2024-002"), texts(list(R.id.recyclerView), R.id.dosyaNo));
        assertEquals(View.GONE, activity.findViewById(R.id.llSearchPanel).getVisibility());
    }

    @Test
    public void recordOpensByTapAndByScanWithItsMovementsInThreeTabs() {
        login("ahmet", "1234");
        open("Ürün Kabul");
        tap(list(R.id.recyclerView), 0);
        waitUntil(() -> shown() instanceof FragmentUrunKabulHareketList);
        assertEquals("Hırdavat Alımı", ((TextView) activity.findViewById(R.id.dosyaAdi)).getText().toString());
        assertEquals(Arrays.asList("120", "130", "150"), texts(list(R.id.recyclerUrKaHareketView), R.id.tvUrunKodu));
        tab(1);
        assertEquals(Arrays.asList("121"), texts(list(R.id.recyclerUrKaHareketView), R.id.tvUrunKodu));
        tab(2);
        assertEquals(Arrays.asList("140"), texts(list(R.id.recyclerUrKaHareketView), R.id.tvUrunKodu));
        assertEquals("100", texts(list(R.id.recyclerUrKaHareketView), R.id.tvEksikMiktar).get(0));

        activity.onBackPressed();
        waitUntil(() -> shown() instanceof FragmentUrunKabulList);
        list(R.id.recyclerView);
        scan("9400000002");
        waitUntil(() -> shown() instanceof FragmentUrunKabulHareketList);
        assertEquals("Kablo Alımı", ((TextView) activity.findViewById(R.id.dosyaAdi)).getText().toString());
    }

    // --- helpers ---

    /** The shown list once loaded, laid out so its rows exist. */
    private RecyclerView list(int id) {
        RecyclerView recyclerView = activity.findViewById(id);
        waitUntil(() -> recyclerView.getAdapter() != null);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 4000);
        return recyclerView;
    }

    private List<String> texts(RecyclerView recyclerView, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private void tap(RecyclerView recyclerView, int position) {
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Selects a tab and waits for its list. */
    private void tab(int position) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerUrKaHareketView);
        RecyclerView.Adapter<?> before = recyclerView.getAdapter();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
        waitUntil(() -> recyclerView.getAdapter() != before);
    }
}
