package com.mirevia.sts.elterminali.modul.sevkiyat;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.ServerTest;
import com.mirevia.sts.elterminali.modul.sevkiyat.fragment.FragmentSevkiyatDetail;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SevkiyatTest extends ServerTest {

    @Test
    public void listShowsTheUsersShipmentsAndOpensOne() {
        login("ahmet", "1234");
        open("Sevkiyat Listesi");
        waitUntil(() -> rowCount() == 2);
        assertEquals("Sevkiyat No: 1|Plaka: 34 ABC 123|Şöför: Ahmet Yılmaz|İkmal Sayısı: 2|İkmal Parçası: 2|Kalem Adedi: 3"
                + "|Fen İşleri Müdürlüğü - Kuzey, Park Bahçeler Müdürlüğü - Güney Hazırlanılıyor", row(0));
        assertTrue(row(1).startsWith("Sevkiyat No: 2|"));

        row(1, false);
        waitUntil(() -> shown() instanceof FragmentSevkiyatDetail);
        assertEquals("Sevkiyat No: 2", text(R.id.sevkiyatId));
        assertEquals("Araç Yüklendi", text(R.id.durum));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_araca_yukle).getVisibility());
        assertEquals("Sevkiyat Bilgileri", activity.getTitle().toString());
    }

    @Test
    public void createOpensTheNewShipment() {
        login("ahmet", "1234");
        open("Sevkiyat Ekle");
        Spinner arac = activity.findViewById(R.id.aracSpinner);
        Spinner sofor = activity.findViewById(R.id.soforSpinnner);
        waitUntil(() -> arac.getCount() == 2 && sofor.getCount() == 2);
        arac.setSelection(1);
        sofor.setSelection(1);
        activity.findViewById(R.id.btnSevkiyatAdd).performClick();

        waitUntil(() -> shown() instanceof FragmentSevkiyatDetail);
        assertEquals("Sevkiyat No: 4|Şoför: Ayşe Demir|Plaka: 06 DEF 456|Yeni",
                text(R.id.sevkiyatId) + "|" + text(R.id.sofor) + "|" + text(R.id.plaka) + "|" + text(R.id.durum));
        JsonObject sevkiyat = Json.find(Json.array(server.data, "sevkiyatlar"), "id", 4);
        assertEquals("{\"id\":4,\"aracId\":2,\"depoPersonelId\":2,\"durum\":\"YENI\"}", sevkiyat.toString());
    }

    @Test
    public void detailTabsListTheShipmentsData() {
        openDetail(0);
        waitUntil(() -> rowCount() == 2);
        assertEquals("İkmal No: 501|İkmal Parçası: 1|Kalem Adedi: 2|Müdürlük: Fen İşleri Müdürlüğü|Rota: Kuzey", row(0));
        assertEquals("İkmal No: 502|İkmal Parçası: 1|Kalem Adedi: 1|Müdürlük: Park Bahçeler Müdürlüğü|Rota: Güney", row(1));

        tab(1);
        waitUntil(() -> rowCount() == 2 && row(0).endsWith("Hırdavat"));
        assertEquals("İkmal No: 502|Parça Adedi: 1|Bölüm: Elektrik", row(1));

        tab(2);
        waitUntil(() -> rowCount() == 2 && row(0).contains("Evrak Türü"));
        assertEquals("İkmal No: 501|Alt İkmal No: 1|Kalem Adedi: 2|Müdürlük: Fen İşleri Müdürlüğü|Evrak Türü: Taşınır İşlem Fişi", row(0));

        tab(3);
        waitUntil(() -> rowCount() == 3);
        assertEquals("Ürün Kodu: 140|Miktar: 25|Müdürlük: Park Bahçeler Müdürlüğü|Ürün Adı: Kablo 3x1.5|İkmal No: 502", row(2));
    }

    // ---------------------------------------------------------------------------------------------

    /** Logs in as ahmet and opens his shipment at the list position. */
    private void openDetail(int position) {
        login("ahmet", "1234");
        open("Sevkiyat Listesi");
        waitUntil(() -> rowCount() == 2);
        row(position, false);
        waitUntil(() -> shown() instanceof FragmentSevkiyatDetail);
    }

    private void tab(int index) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(index).select();
    }

    private RecyclerView recyclerView() {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 4000);
        return recyclerView;
    }

    private int rowCount() {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        return recyclerView == null || recyclerView.getAdapter() == null ? -1 : recyclerView.getAdapter().getItemCount();
    }

    /** The texts of the row at the position, joined with "|". */
    private String row(int position) {
        return texts(recyclerView().findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps (or long-presses) the row at the position. */
    private void row(int position, boolean longPress) {
        View view = recyclerView().findViewHolderForAdapterPosition(position).itemView;
        if (longPress) {
            view.performLongClick();
        } else {
            view.performClick();
        }
    }

    private static String texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join("|", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
