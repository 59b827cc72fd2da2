/*
 * Exercises the İş Emirleri screen, which lists a user's work orders of several types. Tests cover
 * the open and finished tabs with their row texts, which screen each type opens, and product
 * acceptance scans that open a listed distribution order or create one after Evet. They also cover
 * refusals of those scans and a transfer order started and placed line by line. Tests check both
 * the screens and server.data, read through stubserver.Json, and return to the list with geri
 * between steps.
 */
package com.mirevia.sts.elterminali.modul.isemri;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.ServerTest;
import com.mirevia.sts.elterminali.baseAdapter.BaseRecyclerViewAdapter;
import com.mirevia.sts.elterminali.modul.dagitim.fragment.FragmentDagitimView;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalToplaView;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalView;
import com.mirevia.sts.elterminali.modul.isemri.fragment.FragmentIsEmri;
import com.mirevia.sts.elterminali.modul.sayim.fragment.FragmentDepoIslemHareketList;
import com.mirevia.sts.elterminali.modul.transfer.fragment.FragmentTransferHareketInfoView;
import com.mirevia.sts.elterminali.modul.transfer.fragment.FragmentTransferView;
import com.mirevia.sts.elterminali.rest.response.isemri.IsEmriResponse;
import com.mirevia.sts.elterminali.rest.response.transfer.TransferHareketResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class IsEmriTest extends ServerTest {

    /**
     * Expected order of the open tab, written as isEmirleri builds each entry.
     */
    private static final List<String> ISLERIM = Arrays.asList(
            "URUN_KABUL 401", "TRANSFER 301", "IKMAL 3", "IKMAL 2", "IKMAL 1", "SAYIM 1");

    @Test
    public void listShowsTheUsersOpenAndFinishedWorkOrdersInTheirTabs() {
        // Job 1 is reassigned first so row 4 shows the reassigned status.
        Json.find(Json.array(server.data, "ikmalIsleri"), "id", 1).addProperty("durum", "YENIDEN_ATANMIS");
        liste("ahmet", "1234");
        assertEquals(ISLERIM, isEmirleri());
        // Each row gives six texts: type, status, place, line count, date and time.
        assertEquals(Arrays.asList("Ürün Kabul", "Atanmış", "Yapı Market", "2 Kalem", "11/12/2026", "08:30"), satir(0));
        assertEquals(Arrays.asList("İkmal", "Yeniden Atanmış", "Mağaza 1", "2 Kalem", "02/03/2026", "09:00"), satir(4));
        assertEquals(Arrays.asList("Sayım", "Hazırlanılıyor", "Merkez Depo", "4 Kalem", "02/05/2024", "08:00"), satir(5));

        tab(1);
        // The finished tab lists the other three ikmal jobs in this order.
        waitUntil(() -> Arrays.asList("IKMAL 6", "IKMAL 4", "IKMAL 5").equals(isEmirleri()));
        assertEquals(Arrays.asList("İkmal", "Tamamlandı", "Mağaza 1", "1 Kalem", "02/03/2026", "09:00"), satir(2));
    }

    @Test
    public void eachTypeOpensItsScreen() {
        liste("ahmet", "1234");
        // Positions follow ISLERIM: 4 is IKMAL 1, 2 is IKMAL 3, 1 the transfer, 0 the acceptance
        // order and 5 the count.
        ac(4, FragmentIkmalView.class);
        waitUntil(() -> itemCount(R.id.recyclerKalemView) == 2);
        assertEquals("5001", text(R.id.ikmalNo));

        geri();
        ac(2, FragmentIkmalToplaView.class);
        waitUntil(() -> itemCount(R.id.recyclerIkmalToplaView) == 1);

        geri();
        ac(1, FragmentTransferView.class);
        waitUntil(() -> transferKodlari().equals(Arrays.asList(130, 121)));

        geri();
        ac(0, FragmentDagitimView.class);
        waitUntil(() -> itemCount(R.id.recyclerKalemView) == 2);
        assertEquals("Dosya Adı: Mağaza Dağıtımı", text(R.id.dosyaAdi));

        geri();
        ac(5, FragmentDepoIslemHareketList.class);
        waitUntil(() -> rowTexts(activity.findViewById(R.id.recyclerFizikselAlan)).equals(
                Arrays.asList("101", "Atanmış", "201", "Atanmış", "102", "Tamamlandı")));
    }

    @Test
    public void urunKabulScanOpensTheListedOrderOrMakesOneAfterEvet() {
        liste("ahmet", "1234");
        scan("9400000007");
        // This scan opens the listed acceptance order directly, without a question.
        waitUntil(() -> shown() instanceof FragmentDagitimView && "Dosya Adı: Mağaza Dağıtımı".equals(text(R.id.dosyaAdi)));

        geri();
        scan("9400000008");
        evet();
        // For an acceptance with no listed order, Evet creates one and opens it with its lines.
        waitUntil(() -> shown() instanceof FragmentDagitimView && "Dosya Adı: Silikon ve Dübel".equals(text(R.id.dosyaAdi)));
        waitUntil(() -> itemCount(R.id.recyclerKalemView) == 2);
        JsonObject isEmri = Json.find(Json.array(server.data, "dagitimIsEmirleri"), "urunKabulId", 8);
        // The created order gets id 402, is assigned to person 1 with status ATANMIS, and adds
        // lines to the distribution data, 4 in all.
        assertEquals(402, isEmri.get("depoIslemId").getAsInt());
        assertEquals("1", Json.text(isEmri, "personelId"));
        assertEquals("ATANMIS", Json.text(isEmri, "depoIslemDurumEnum"));
        assertEquals(4, Json.array(server.data, "dagitimHareketleri").size());

        // Now listed: scanned again it opens without asking.
        geri();
        waitUntil(() -> isEmirleri().contains("URUN_KABUL 402"));
        scan("9400000008");
        waitUntil(() -> shown() instanceof FragmentDagitimView);
        // Opening the now listed order again adds no lines: the count stays 4.
        assertEquals(4, Json.array(server.data, "dagitimHareketleri").size());
    }

    @Test
    public void urunKabulScanRefusalsAndNo() {
        // Order 401 is given to person 2, so this user's scan is refused after Evet.
        Json.find(Json.array(server.data, "dagitimIsEmirleri"), "depoIslemId", 401).addProperty("personelId", "2");
        liste("ahmet", "1234");
        scan("9400000007");
        evet();
        waitForToast("Dağıtım iş emri başka personele atanmış");

        scan("9400000008");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(Json.find(Json.array(server.data, "dagitimIsEmirleri"), "urunKabulId", 8));
        scan("9400000001");
        evet();
        waitForToast("Ürün kabul dağıtıma hazır değil");
        scan("9400000099");
        evet();
        waitForToast("Ürün kabul bulunamadı");
        assertTrue(shown() instanceof FragmentIsEmri);
        // After the refusals the list screen stays, with its progress container hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.transfer_progress_container).getVisibility());
    }

    @Test
    public void transferWorkOrderStartedAndALinePlacedInItsRetailArea() {
        liste("ahmet", "1234");
        ac(1, FragmentTransferView.class);
        waitUntil(() -> transferKodlari().equals(Arrays.asList(130, 121)));
        scan("9100000130");
        // Before the start button is pressed, a scan only tells the user to press it.
        waitForToast("Başla Tuşuna Basarak Transfer Yapabilirsiniz!");
        activity.findViewById(R.id.transfer_basla_button).performClick();
        waitUntil(() -> activity.findViewById(R.id.transfer_basla_button).getVisibility() == View.GONE);

        scan("9100000130");
        waitUntil(() -> shown() instanceof FragmentTransferHareketInfoView);
        // In the line's info screen this scan opens a dialog whose first field takes the quantity
        // placed.
        scan("93000016102");
        AlertDialog dialog = dialog(AlertDialog.class);
        views(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("3");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Ürün Yerleştirildi.");
        waitUntil(() -> shown() instanceof FragmentTransferView && transferKodlari().equals(Arrays.asList(121)));
        tab(1);
        // The placed line, 130, leaves the open tab and is listed on the finished tab together
        // with 120.
        assertEquals(Arrays.asList(130, 120), transferKodlari());
        assertTrue(Json.find(Json.array(server.data, "transferHareketleri"), "id", 4).get("tamamlandi").getAsBoolean());
        assertEquals("BASLADI", Json.text(Json.find(Json.array(server.data, "transferIsEmirleri"), "depoIslemId", 301), "depoIslemDurumEnum"));

        geri();
        // Back on the list, the transfer order's status reads Hazırlanılıyor.
        assertEquals("Hazırlanılıyor", satir(1).get(1));
    }

    private void liste(String user, String password) {
        login(user, password);
        open("İş Emirleri");
        // Waits until the list has at least one work order.
        waitUntil(() -> !isEmirleri().isEmpty());
    }

    /** The work orders listed, as "type depoIslemId". */
    private List<String> isEmirleri() {
        List<String> list = new ArrayList<>();
        // Empty unless the list screen is shown, so waitUntil conditions keep polling through
        // screen changes.
        RecyclerView recyclerView = shown() instanceof FragmentIsEmri ? activity.findViewById(R.id.recyclerView) : null;
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            for (Object item : ((BaseRecyclerViewAdapter<?>) recyclerView.getAdapter()).getItems()) {
                list.add(((IsEmriResponse) item).getDepoIslemTipiEnum() + " " + ((IsEmriResponse) item).getDepoIslemId());
            }
        }
        return list;
    }

    private List<String> satir(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> texts = rowTexts(list);
        // Slices the six texts of one row from all row texts; position 4 takes texts 24 to 29,
        // which holds only if every row gives six.
        return texts.subList(position * 6, position * 6 + 6);
    }

    /** Taps the work order at the position and waits for its screen. */
    private void ac(int position, Class<? extends Fragment> ekran) {
        // Taps the row, then waits until the screen of the given class is shown.
        row((RecyclerView) activity.findViewById(R.id.recyclerView), position).performClick();
        waitUntil(() -> ekran.isInstance(shown()));
    }

    private void geri() {
        // Waits until no dialog is showing before going back, then until the list is filled again.
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        activity.onBackPressed();
        waitUntil(() -> !isEmirleri().isEmpty());
    }

    private void evet() {
        // Presses the positive button of the latest AlertDialog.
        dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private List<Integer> transferKodlari() {
        // Reads urunKodu from the transfer list's items; empty while that list has no adapter.
        List<Integer> kodlar = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        if (list != null && list.getAdapter() != null) {
            for (Object item : ((BaseRecyclerViewAdapter<?>) list.getAdapter()).getItems()) {
                kodlar.add(((TransferHareketResponse) item).getUrunKodu());
            }
        }
        return kodlar;
    }
}
