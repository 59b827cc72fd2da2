/*
 * Robolectric tests that drive the muayene screens through their views against the test server's
 * data: log in, open the list, open a record by tap or scan, then work with its movements through
 * a popup. After each action a test waits with waitUntil or waitForToast for the screen, list or
 * message before it asserts. Assertions check both what the views show and what server.data holds
 * after the app's requests. The list, tab, search, tap and text helpers come from ListeTest, and
 * openRecord, popup and giris add the steps the tests share.
 */
package com.mirevia.sts.elterminali.modul.muayene;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.modul.muayene.fragment.FragmentMuayene;
import com.mirevia.sts.elterminali.modul.muayene.fragment.FragmentMuayeneHareket;
import com.mirevia.sts.elterminali.modul.urunkabul.ListeTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.Json;
import stubserver.Refusal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MuayeneTest extends ListeTest {

    /**
     * Id of the movement RecyclerView in FragmentMuayeneHareket; its three tabs reuse this one
     * view.
     */
    private static final int HAREKETLER = R.id.recyclerMuayeneHareketView;

    @Test
    public void listShowsRecordsInItsTwoTabsAndFiltersBySearchPanel() {
        login("ayse", "5678");
        open("Muayene");
        // The first tab holds records 2024-004 and 2024-006, and the second tab holds 2024-005
        // with its status text.
        assertEquals(Arrays.asList("2024-004", "2024-006"), texts(list(R.id.recyclerView), R.id.dosyaNo));
        tab(1, R.id.recyclerView);
        assertEquals(Arrays.asList("2024-005"), texts(list(R.id.recyclerView), R.id.dosyaNo));
        assertEquals("Muayene Değişecek Ürün Bekleniyor", texts(list(R.id.recyclerView), R.id.urunKabulDurum).get(0));

        tab(0, R.id.recyclerView);
        // Of the two rows on tab 0, the search panel keeps only 2024-006.
        search("akdeniz");
        assertEquals(Arrays.asList("2024-006"), texts(list(R.id.recyclerView), R.id.dosyaNo));
    }

    @Test
    public void recordOpensByTapAndByScanWithItsMovementsInThreeTabs() {
        // Record 0 is 2024-004, whose movements are spread over three tabs: 120 and 140 on the
        // first, 121 on the second, and 150 on the third.
        openRecord(0);
        assertEquals("Nalbur Malzemesi", text(activity.findViewById(R.id.dosyaAdi)));
        assertEquals(Arrays.asList("120", "140"), texts(list(HAREKETLER), R.id.tvUrunKodu));
        tab(1, HAREKETLER);
        assertEquals(Arrays.asList("121"), texts(list(HAREKETLER), R.id.tvUrunKodu));
        tab(2, HAREKETLER);
        assertEquals(Arrays.asList("150"), texts(list(HAREKETLER), R.id.tvUrunKodu));
        // The label and the amount are separate views, so they are joined to compare the whole
        // cell.
        assertEquals("Değişecek: 2", texts(list(HAREKETLER), R.id.tvEksikText).get(0) + texts(list(HAREKETLER), R.id.tvEksikMiktar).get(0));

        activity.onBackPressed();
        waitUntil(() -> shown() instanceof FragmentMuayene);
        // Looks up the list before the scan, as openRecord does for the movement list.
        list(R.id.recyclerView);
        // A scan on the list opens the record the barcode belongs to, here not the first row.
        scan("9400000006");
        waitUntil(() -> shown() instanceof FragmentMuayeneHareket);
        assertEquals("Dübel Alımı", text(activity.findViewById(R.id.dosyaAdi)));
    }

    @Test
    public void movementIsMarkedUygunOrRecordedToBeReplaced() {
        openRecord(0);
        tap(list(HAREKETLER), 0);
        View popup = popup();
        assertEquals("Vida M8", text(popup.findViewById(R.id.tvUrunAdi)));
        // Uygun saves the movement, removes 120 from the first tab so that only 140 is left, and
        // sets muayenedenGecti on server entry 7.
        popup.findViewById(R.id.btnUygun).performClick();
        waitForToast("Muayene Hareket Kaydedildi");
        waitUntil(() -> texts(list(HAREKETLER), R.id.tvUrunKodu).equals(Arrays.asList("140")));
        assertTrue(giris(7).get("muayenedenGecti").getAsBoolean());

        tap(list(HAREKETLER), 0);
        popup = popup();
        ((EditText) popup.findViewById(R.id.etEksikMiktar)).setText("5");
        ((EditText) popup.findViewById(R.id.etAciklama)).setText("Kırık");
        // Eksik with amount 5 and a note removes 140, the last row on tab 0, and adds a third
        // muayeneHareketleri record with id 3 that links geciciGirisHareketId 10.
        popup.findViewById(R.id.btnEksik).performClick();
        waitUntil(() -> list(HAREKETLER).getAdapter().getItemCount() == 0);
        assertEquals("{\"id\":3,\"geciciGirisHareketId\":10,\"miktar\":5,\"aciklama\":\"Kırık\"}",
                server.data.getAsJsonArray("muayeneHareketleri").get(2).toString());
        tab(2, HAREKETLER);
        // Tab 2 lists the earlier replacement 150 first, then the new 140, with their amounts 2
        // and 5.
        assertEquals(Arrays.asList("150", "140"), texts(list(HAREKETLER), R.id.tvUrunKodu));
        assertEquals(Arrays.asList("2", "5"), texts(list(HAREKETLER), R.id.tvEksikMiktar));
    }

    @Test
    public void completedInspectionLeavesTheList() {
        openRecord(1);
        // Record 1 is 2024-006. Completing it sets urunKabulId 6 to MUAYENE_YAPILDI, and the list
        // shown after going back leaves that record out.
        activity.findViewById(R.id.btnComplete).performClick();
        waitForToast("Durum Güncellendi");
        assertEquals("MUAYENE_YAPILDI", Json.find(server.data.getAsJsonArray("urunKabuller"), "urunKabulId", 6)
                .get("urunKabulDurumEnum").getAsString());
        activity.onBackPressed();
        waitUntil(() -> shown() instanceof FragmentMuayene);
        waitUntil(() -> texts(list(R.id.recyclerView), R.id.dosyaNo).equals(Arrays.asList("2024-004")));
    }

    @Test
    public void unfinishedInputsAndRefusalsAreShown() {
        openRecord(0);
        // Completion is refused while movements are still left on the first tab.
        activity.findViewById(R.id.btnComplete).performClick();
        waitForToast("Muayene edilmemiş ürünler var");
        // A barcode that matches no product of the record is refused.
        scan("9500000999");
        assertEquals("Barkoda tanımlı ürün bulunamadı", lastToast());

        tap(list(HAREKETLER), 0);
        View popup = popup();
        ((EditText) popup.findViewById(R.id.etAciklama)).setText("Çizik");
        // Uygun is refused when only a description has been typed.
        popup.findViewById(R.id.btnUygun).performClick();
        assertEquals("Lütfen miktar ve açıklama giriniz", lastToast());
        popup.findViewById(R.id.btnEksik).performClick();
        assertEquals("Miktar Giriniz", lastToast());
        ((EditText) popup.findViewById(R.id.etEksikMiktar)).setText("99999999999");
        popup.findViewById(R.id.btnEksik).performClick();
        assertEquals("Miktar Giriniz", lastToast());
        ((EditText) popup.findViewById(R.id.etEksikMiktar)).setText("41");
        // 41 is more than the arrived amount. The refusal toast shows and the popup is closed.
        popup.findViewById(R.id.btnEksik).performClick();
        waitForToast("Değişecek miktar, gelen miktardan büyük olamaz");
        assertFalse(popupWindow().isShowing());

        tab(2, HAREKETLER);
        tap(list(HAREKETLER), 0);
        popup = popup();
        // The popup of an existing replacement is prefilled with its amount 2, and saving 1
        // updates that row.
        assertEquals("2", text(popup.findViewById(R.id.etEksikMiktar)));
        ((EditText) popup.findViewById(R.id.etEksikMiktar)).setText("1");
        popup.findViewById(R.id.btnEksik).performClick();
        waitUntil(() -> texts(list(HAREKETLER), R.id.tvEksikMiktar).equals(Arrays.asList("1")));
        // A cleared amount deletes the record.
        tap(list(HAREKETLER), 0);
        popup = popup();
        ((EditText) popup.findViewById(R.id.etEksikMiktar)).setText("");
        popup.findViewById(R.id.btnEksik).performClick();
        waitUntil(() -> list(HAREKETLER).getAdapter().getItemCount() == 0);

        activity.onBackPressed();
        waitUntil(() -> shown() instanceof FragmentMuayene);
        tap(list(R.id.recyclerView), 1);
        // The second record's first tab is empty, so the scan that follows finds no product.
        waitUntil(() -> shown() instanceof FragmentMuayeneHareket && list(HAREKETLER).getAdapter().getItemCount() == 0);
        scan("9500000601");
        assertEquals("Barkoda tanımlı ürün bulunamadı", lastToast());
    }

    @Test
    public void aRefusalAnsweredAfterTheUserLeftTheListIsNotShown() throws ReflectiveOperationException {
        // The list request is routed to a business refusal. The user goes home before it is
        // answered, and after callsEnded the home fragment must still be shown.
        server.route("POST", "rest/muayene/list", request -> {
            throw Refusal.business("Liste alınamadı");
        });
        late("POST", "rest/muayene/list");
        login("ayse", "5678");
        open("Muayene");
        activity.onBackPressed();
        waitUntil(() -> shown() instanceof MainActivity.HomeFragment);
        callsEnded();
        assertTrue(shown() instanceof MainActivity.HomeFragment);
    }

    // --- helpers ---

    /** Logs in, opens the muayene list and taps the record at the position. */
    private void openRecord(int position) {
        login("ayse", "5678");
        open("Muayene");
        tap(list(R.id.recyclerView), position);
        waitUntil(() -> shown() instanceof FragmentMuayeneHareket);
        // Ends with the movement list looked up, since each caller reads or taps that list first.
        list(HAREKETLER);
    }

    private android.widget.PopupWindow popupWindow() {
        // The latest popup window from Robolectric's application shadow, used both for the popup's
        // content and to check that the popup has closed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The content of the movement popup, which must be showing. */
    private View popup() {
        // Asserting the popup is showing makes a closed popup fail the test instead of handing
        // back stale views.
        assertTrue(popupWindow().isShowing());
        return popupWindow().getContentView();
    }

    private JsonObject giris(int id) {
        // The geciciGirisHareketleri entry with the given id in the server's data.
        return Json.find(server.data.getAsJsonArray("geciciGirisHareketleri"), "id", id);
    }
}
