/*
 * Tests the ürün kabul screens against the stub server: the record list and its search, a record's
 * movement list in three tabs, and the movement dialog that records a temporary entry, matches
 * supplier barcodes and prints labels. Tests open records by tapping a row or by scanning, drive
 * the dialog through taps, scans and key events, and check toasts, rows and the records left in
 * server.data. The movement dialog is one instance reused across movements, so a test keeps its
 * reference after dismissing it and checks that it shows again after the next scan. The helpers at
 * the end log in and open a record, and look up stub records by id.
 */
package com.mirevia.sts.elterminali.modul.urunkabul;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.modul.urunkabul.fragment.FragmentUrunKabulHareketList;
import com.mirevia.sts.elterminali.modul.urunkabul.fragment.FragmentUrunKabulList;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import stubserver.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UrunKabulTest extends ListeTest {

    @Test
    public void listShowsRecordsBeingReceivedAndFiltersBySearchPanel() {
        login("ahmet", "1234");
        open("Ürün Kabul");
        assertEquals(Arrays.asList("2024-001", "2024-002", "2024-003"), texts(list(R.id.recyclerView), R.id.dosyaNo));
        // The fixture lists three records, and the third shows the shortage status.
        assertEquals("Ürünler Eksik Geldi", texts(list(R.id.recyclerView), R.id.urunKabulDurum).get(2));

        search("ege");
        // Only the record matching the company search stays, and submitting closes the search
        // panel.
        assertEquals(Arrays.asList("2024-002"), texts(list(R.id.recyclerView), R.id.dosyaNo));
        assertEquals(View.GONE, activity.findViewById(R.id.llSearchPanel).getVisibility());
    }

    @Test
    public void recordOpensByTapAndByScanWithItsMovementsInThreeTabs() {
        openRecord(0);
        assertEquals("Hırdavat Alımı", text(activity.findViewById(R.id.dosyaAdi)));
        // The first tab lists four movements; the last one, 140, shows a shortage of 100.
        assertEquals(Arrays.asList("120", "130", "150", "140"), texts(list(HAREKETLER), R.id.tvUrunKodu));
        assertEquals("100", texts(list(HAREKETLER), R.id.tvEksikMiktar).get(3));
        // Tabs 1 and 2 hold one movement each, 121 and 140; ListeTest.tab waits for the adapter
        // swap before the rows are read.
        tab(1, HAREKETLER);
        assertEquals(Arrays.asList("121"), texts(list(HAREKETLER), R.id.tvUrunKodu));
        tab(2, HAREKETLER);
        assertEquals(Arrays.asList("140"), texts(list(HAREKETLER), R.id.tvUrunKodu));

        activity.onBackPressed();
        waitUntil(() -> shown() instanceof FragmentUrunKabulList);
        list(R.id.recyclerView);
        // A record can also be opened by scanning; this one is Kablo Alımı.
        scan("9400000002");
        waitUntil(() -> shown() instanceof FragmentUrunKabulHareketList);
        assertEquals("Kablo Alımı", text(activity.findViewById(R.id.dosyaAdi)));
    }

    @Test
    public void movementOpensByTapAndByScanningItsBarcode() {
        openRecord(0);
        tap(list(HAREKETLER), 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Boya Beyaz 2.5L", text(dialog.findViewById(R.id.tvUrunAdi)));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llSktContainer).getVisibility());
        dialog.dismiss();
        // After dismissal, the same dialog object reopens for the scanned movement, this time with
        // area 203.
        scan("9500000103");
        assertTrue(dialog.isShowing());
        assertEquals("Matkap Ucu 6mm", text(dialog.findViewById(R.id.tvUrunAdi)));
        assertEquals("203", text(dialog.findViewById(R.id.tvFizikselAlan)));
    }

    @Test
    public void receiptIsRecordedWithSubProductSktAndShortageAndMovesTab() {
        // The first product has sub-products and an expiry date too.
        Json.find(server.data.getAsJsonArray("urunKabulHareketleri"), "id", 101).addProperty("skt", true);
        openRecord(0);
        tap(list(HAREKETLER), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.markaModelSpinner)).setSelection(1);
        // The expiry date field shows because movement 101 was just given skt true.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llSktContainer).getVisibility());
        ((EditText) dialog.findViewById(R.id.etSkt)).setText("01/06/26");
        dialog.findViewById(R.id.btnTamamla).performClick();
        waitForToast("Geçici Giriş Hareket Başarıyla Oluşturuldu");
        waitUntil(() -> !dialog.isShowing() && texts(list(HAREKETLER), R.id.tvUrunKodu).size() == 3);
        // Sub-product choice 1 is stored as altUrunKodu 4, and 01/06/26, read as
        // day/month/two-digit year, is stored as 2026-06-01T00:00:00.
        JsonObject giris = giris(101);
        assertEquals(4, giris.get("altUrunKodu").getAsInt());
        assertEquals(0, giris.get("eksikMiktar").getAsInt());
        assertEquals("201", giris.get("fizikselAlan").getAsString());
        assertEquals("2026-06-01T00:00:00", giris.get("skt").getAsString());

        // Row 0 is now 130, Boya Beyaz, which needs an expiry date, so saving without one only
        // toasts and keeps the dialog open.
        tap(list(HAREKETLER), 0);
        assertEquals("Boya Beyaz 2.5L", text(dialog.findViewById(R.id.tvUrunAdi)));
        dialog.findViewById(R.id.btnTamamla).performClick();
        assertEquals("Skt Giriniz", lastToast());
        assertTrue(dialog.isShowing());
        // Scanning an area while the dialog is open fills its physical area field.
        scan("93000017201");
        assertEquals("201", text(dialog.findViewById(R.id.tvFizikselAlan)));
        ((EditText) dialog.findViewById(R.id.etSkt)).setText("31/12/25");
        ((EditText) dialog.findViewById(R.id.etEksikMiktar)).setText(".");
        // A lone "." can't be read as a quantity, so it is refused and the dialog stays open.
        dialog.findViewById(R.id.btnTamamla).performClick();
        assertEquals("Geçersiz eksik miktar", lastToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etEksikMiktar)).setText("5");
        ((EditText) dialog.findViewById(R.id.etAciklama)).setText("Kutu hasarlı");
        RecyclerView.Adapter<?> before = list(HAREKETLER).getAdapter();
        dialog.findViewById(R.id.btnTamamla).performClick();
        // The list reloads after the save; the tabs are changed once it has.
        waitUntil(() -> !dialog.isShowing() && list(HAREKETLER).getAdapter() != before);
        // 31/12/25 is stored as 2025-12-31T00:00:00, along with shortage 5 and the note.
        assertEquals("2025-12-31T00:00:00", giris(102).get("skt").getAsString());
        assertEquals(5, giris(102).get("eksikMiktar").getAsInt());
        assertEquals("Kutu hasarlı", giris(102).get("aciklama").getAsString());
        tab(1, HAREKETLER);
        // 120, stored with no shortage, moves to tab 1 with 121, while 130, short by 5, joins 140
        // in tab 2.
        waitUntil(() -> Arrays.asList("120", "121").equals(texts(list(HAREKETLER), R.id.tvUrunKodu)));
        tab(2, HAREKETLER);
        waitUntil(() -> Arrays.asList("130", "140").equals(texts(list(HAREKETLER), R.id.tvUrunKodu)));
        assertEquals("5", texts(list(HAREKETLER), R.id.tvEksikMiktar).get(0));
    }

    @Test
    public void oneEnterInTheDescriptionSendsTheEntryOnce() {
        openRecord(0);
        tap(list(HAREKETLER), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.markaModelSpinner)).setSelection(1);
        EditText aciklama = dialog.findViewById(R.id.etAciklama);
        // Enter down and up in the description field submit the entry; server.calls must record
        // exactly one POST for it.
        aciklama.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        aciklama.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitForToast("Geçici Giriş Hareket Başarıyla Oluşturuldu");
        waitUntil(() -> !dialog.isShowing() && texts(list(HAREKETLER), R.id.tvUrunKodu).size() == 3);
        assertEquals(1, Collections.frequency(server.calls, "POST rest/urunkabul/geciciGiris/uygun"));
    }

    @Test
    public void matchedSupplierBarcodeFindsTheMovementOnALaterScan() {
        openRecord(0);
        tap(list(HAREKETLER), 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // In match mode, the next scan is sent as a supplier barcode for product 150 rather than
        // looked up.
        dialog.findViewById(R.id.btnBarkodEslestir).performClick();
        scan("8691111111111");
        waitForToast("Barkod Eşleştirme Başarılı");
        assertTrue(Json.find(server.data.getAsJsonArray("urunler"), "id", 150).toString().contains("8691111111111"));
        dialog.dismiss();

        activity.onBackPressed();
        waitUntil(() -> shown() instanceof FragmentUrunKabulList);
        // Reopens the first record from the list already shown, without logging in again.
        openRecordShown(0);
        scan("8691111111111");
        // The matched barcode now opens the movement dialog for Matkap Ucu 6mm.
        assertEquals("Matkap Ucu 6mm", text(ShadowDialog.getLatestDialog().findViewById(R.id.tvUrunAdi)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void productLabelsArePrintedAndScanBack() {
        openRecord(0);
        tap(list(HAREKETLER), 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnBarkodYazdir).performClick();
        // Confirming with no count only toasts.
        dialog.findViewById(R.id.btnYazdirOnay).performClick();
        assertEquals("Yazdırılacak adedi giriniz", lastToast());
        ((EditText) dialog.findViewById(R.id.etPrintCount)).setText("3");
        dialog.findViewById(R.id.btnYazdirOnay).performClick();
        waitForToast("Barkod Yazdırma Başarılı");
        // A count of 3 gives three print jobs, and the third matches the JSON shown, with cihazId
        // 1 and the printed barcode.
        assertEquals(3, server.printJobs.size());
        assertEquals("{\"cihazId\":1,\"barkod\":\"9100000150\"}", server.printJobs.get(2).toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llFormContainer).getVisibility());

        dialog.dismiss();
        // The printed barcode scans back to the same movement.
        scan("9100000150");
        assertTrue(dialog.isShowing());
        assertEquals("Matkap Ucu 6mm", text(dialog.findViewById(R.id.tvUrunAdi)));
    }

    @Test
    public void completingAFullyReceivedRecordSetsItWaitingForInspectionAndReturnsToAFreshList() {
        // Position 1 is urunKabulId 2, file 2024-002; completing it sets
        // MUAYENE_TARIHI_BEKLENIYOR, drops it from the list and returns there with one back stack
        // entry.
        openRecord(1);
        activity.findViewById(R.id.btnComplete).performClick();
        waitForToast("Muayene Tarihi Bekleniyor");
        waitUntil(() -> shown() instanceof FragmentUrunKabulList);
        assertEquals(Arrays.asList("2024-001", "2024-003"), texts(list(R.id.recyclerView), R.id.dosyaNo));
        assertEquals("MUAYENE_TARIHI_BEKLENIYOR", kayit(2).get("urunKabulDurumEnum").getAsString());
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void completionStaysOnAShortRecordAndReturnsWhileOtherEntriesAreDue() {
        // Completing the record at position 2 only toasts the shortage, and the movement list
        // stays.
        openRecord(2);
        activity.findViewById(R.id.btnComplete).performClick();
        waitForToast("Ürünler Eksik Geldi");
        assertTrue(shown() instanceof FragmentUrunKabulHareketList);

        activity.onBackPressed();
        waitUntil(() -> shown() instanceof FragmentUrunKabulList);
        // Completing record 0 toasts that other entries are due, returns to the list and shows
        // that status on its row.
        openRecordShown(0);
        activity.findViewById(R.id.btnComplete).performClick();
        waitForToast("Diğer Geçici Giriş Bekleniyor");
        waitUntil(() -> shown() instanceof FragmentUrunKabulList);
        assertEquals("Diğer Geçici Giriş Bekleniyor", texts(list(R.id.recyclerView), R.id.urunKabulDurum).get(0));
    }

    @Test
    public void closingTheMatchPanelEndsMatchModeAndARefusedMatchIsShown() {
        openRecord(0);
        tap(list(HAREKETLER), 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnBarkodEslestir).performClick();
        // This barcode is already defined on Vida M8, so the match is refused with that name in
        // the toast.
        scan("8690000000012");
        waitForToast("Barkod başka bir ürüne tanımlı: Vida M8");
        // Closing the match panel ends match mode, so the next scan opens Kablo 3x1.5 in the same
        // dialog instead of being matched.
        dialog.findViewById(R.id.btnBarkodClose).performClick();
        dialog.dismiss();
        scan("8690000000043");
        assertTrue(dialog.isShowing());
        assertEquals("Kablo 3x1.5", text(dialog.findViewById(R.id.tvUrunAdi)));
    }

    @Test
    public void refusedOrUnknownMovementsLeaveTheListAndRecycledRowsLoseTheirShortage() {
        openRecord(0);
        scan("9500000104");
        assertEquals("Barkoda tanımlı ürün bulunamadı", lastToast());

        tap(list(HAREKETLER), 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etEksikMiktar)).setText("11");
        // Shortage 11 is above the movement's quantity: it is refused, the dialog closes and
        // movement 103 gets no entry.
        dialog.findViewById(R.id.btnTamamla).performClick();
        waitForToast("Eksik miktar, hareket miktarından büyük olamaz");
        assertFalse(dialog.isShowing());
        assertNull(giris(103));

        RecyclerView recyclerView = list(HAREKETLER);
        RecyclerView.ViewHolder row = recyclerView.findViewHolderForAdapterPosition(3);
        // Row 3, 140 with shortage 100, shows its shortage block; rebinding that view holder to
        // position 0 must hide the block.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.llEksik).getVisibility());
        recyclerView.getAdapter().bindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.llEksik).getVisibility());
    }

    // --- helpers ---

    private static final int HAREKETLER = R.id.recyclerUrKaHareketView;

    /** Logs in, opens the ürün kabul list and taps the record at the position. */
    private void openRecord(int position) {
        login("ahmet", "1234");
        open("Ürün Kabul");
        // Each call logs in again before opening the list.
        openRecordShown(position);
    }

    private void openRecordShown(int position) {
        tap(list(R.id.recyclerView), position);
        // Waits for the movement fragment and then its list adapter, so the rows exist when a test
        // reads them.
        waitUntil(() -> shown() instanceof FragmentUrunKabulHareketList);
        list(HAREKETLER);
    }

    private JsonObject kayit(int urunKabulId) {
        return Json.find(server.data.getAsJsonArray("urunKabuller"), "urunKabulId", urunKabulId);
    }

    /** The temporary entry of the movement; null while it has none. */
    private JsonObject giris(int urunKabulHareketId) {
        return Json.find(server.data.getAsJsonArray("geciciGirisHareketleri"), "urunKabulHareketId", urunKabulHareketId);
    }

}
