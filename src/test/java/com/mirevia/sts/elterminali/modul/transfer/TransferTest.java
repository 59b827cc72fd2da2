/*
 * Tests the transfer screens of the app against the stub server: each test logs in, opens a
 * screen, scans codes or fills dialog fields, then checks the list on screen, the toasts and the
 * records left in server.data. The Transfer Ekle tests add order lines, the Transfer Yap tests
 * carry lines out and set retail stock and limits, and the work order tests go through
 * FragmentTransferView and its line info view. The private helpers at the end read stub records by
 * id, turn a list into product codes, and wait for the newest dialog, which lets a test reach the
 * second dialog of a flow.
 */
package com.mirevia.sts.elterminali.modul.transfer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.ServerTest;
import com.mirevia.sts.elterminali.modul.transfer.adapter.TransferHareketAdapter;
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
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TransferTest extends ServerTest {

    @Test
    public void transferEkleAddsScannedProductAndMovesListedOneToTop() {
        login("ahmet", "1234");
        open("Transfer Ekle");
        // The two open lines, 120 and 180, must be listed before any scan; the wait is needed
        // because the rows only appear once loaded.
        waitUntil(() -> kodlar(R.id.recyclerView).equals(Arrays.asList(120, 180)));
        assertEquals("Transfer Adedi: 2", text(R.id.transfer_kalem_adet));

        scan("8690000000050");
        // Null accepts any showing dialog, since none was open before this scan.
        Dialog dialog = dialogAfter(null);
        EditText miktar = dialog.findViewById(R.id.et_miktar);
        assertEquals("80", miktar.getText().toString());
        // The field starts at 80, and 81, one above it, must be refused with the depot-stock error
        // while the dialog stays open; the valid 25 is sent after.
        miktar.setText("81");
        dialog.findViewById(R.id.tamam).performClick();
        assertEquals("Depo stok miktarından büyük değer girilemez.", miktar.getError().toString());
        miktar.setText("25");
        dialog.findViewById(R.id.tamam).performClick();
        waitForToast("Transfer Emri Eklendi");
        assertFalse(dialog.isShowing());
        // The new line for 150 goes on top, ahead of 120 and 180, and the count rises from 2 to 3.
        assertEquals(Arrays.asList(150, 120, 180), kodlar(R.id.recyclerView));
        assertEquals("Transfer Adedi: 3", text(R.id.transfer_kalem_adet));
        assertEquals("25 ADET", satir(0, R.id.tv_miktar));
        // Movement 7 is the stub record of the added line, stored open with the typed 25.
        JsonObject hareket = hareket(7);
        assertEquals(150, hareket.get("urunId").getAsInt());
        assertEquals(25, hareket.get("miktar").getAsInt());
        assertFalse(hareket.get("tamamlandi").getAsBoolean());

        // This scan adds nothing: the toast names the existing line, and that line, 120, moves to
        // the top ahead of 150.
        scan("93000015101");
        waitForToast("Bu Alana Ait Ürün Hareket Listesinde Mevcut");
        assertEquals(Arrays.asList(120, 150, 180), kodlar(R.id.recyclerView));
    }

    @Test
    public void transferEkleRulesAndRefusals() {
        login("ahmet", "1234");
        open("Transfer Ekle");
        waitUntil(() -> kodlar(R.id.recyclerView).size() == 2);

        // The first two scans are refused by toast only; the later count check still sees two
        // rows.
        scan("8690000000012");
        waitForToast("Bu Ürün Hareket Listesinde Mevcut");
        scan("93000019103");
        waitForToast("Transfere uygun ürün bulunamadı");

        // A depot area of the listed product 120: the server refuses a second open line.
        scan("93000017201");
        Dialog dialog = dialogAfter(null);
        assertEquals("120 - Vida M8", ((TextView) dialog.findViewById(R.id.tv_urun_kodu_adi)).getText().toString());
        dialog.findViewById(R.id.tamam).performClick();
        waitForToast("Bu ürünün açık transfer emri var");
        // Still two rows, so the refusal left the list as it was.
        assertEquals(2, kodlar(R.id.recyclerView).size());

        // No amount: the server fills the retail area of 130 (8 of at most 12) up to its ceiling.
        scan("93000016102");
        // Passing the refused dialog makes the wait skip it and return only the dialog opened by
        // this scan.
        Dialog ikinci = dialogAfter(dialog);
        ((EditText) ikinci.findViewById(R.id.et_miktar)).setText("");
        ikinci.findViewById(R.id.tamam).performClick();
        waitForToast("Transfer Emri Eklendi");
        // 12 - 8 = 4, so the line shows 4 in the product's unit and the stub stores 4 on movement
        // 7.
        assertEquals("4 KUTU", satir(0, R.id.tv_miktar));
        assertEquals(4, hareket(7).get("miktar").getAsInt());
    }

    @Test
    public void transferYapMovesScannedLineToYapilanlar() {
        login("ahmet", "1234");
        open("Transfer Yap");
        waitUntil(() -> kodlar(R.id.recyclerView).equals(Arrays.asList(120, 180)));

        // The only answer to this scan is the prompt to scan a location; the later asserts show no
        // line moved.
        scan("9100000180");
        waitForToast("Lokasyon Okutarak Transfer Yapınız");

        scan("93000021104");
        Dialog dialog = dialogAfter(null);
        EditText max = dialog.findViewById(R.id.et_max_miktar);
        // A visible max field means limits are asked for this area, so min and max are filled
        // along with the amount.
        assertEquals(View.VISIBLE, max.getVisibility());
        ((EditText) dialog.findViewById(R.id.et_miktar)).setText("10");
        // Max 5 is below the retail amount 10 and is refused; max 40 with min 5 then passes.
        max.setText("5");
        dialog.findViewById(R.id.tamam).performClick();
        assertEquals("Girilen Perakende miktarından büyük değer giriniz.", max.getError().toString());
        max.setText("40");
        ((EditText) dialog.findViewById(R.id.et_min_miktar)).setText("5");
        dialog.findViewById(R.id.tamam).performClick();
        waitForToast("Transfer Emri Yapıldı");

        assertEquals(Arrays.asList(120), kodlar(R.id.recyclerView));
        tab(1);
        assertEquals(Arrays.asList(180), kodlar(R.id.recyclerView));
        assertEquals("Transfer Adedi: 1", text(R.id.transfer_kalem_adet));
        // The stub marks movement 2 done and stores on link 7 the typed retail amount and limits:
        // 10, 40 and 5.
        assertTrue(hareket(2).get("tamamlandi").getAsBoolean());
        JsonObject perakende = link(7);
        assertEquals(10.0, perakende.get("stokMiktar").getAsDouble(), 0);
        assertEquals(40.0, perakende.get("maxPerakende").getAsDouble(), 0);
        assertEquals(5.0, perakende.get("minPerakende").getAsDouble(), 0);
    }

    @Test
    public void transferYapRulesAndRefusals() {
        login("ahmet", "1234");
        open("Transfer Yap");
        waitUntil(() -> kodlar(R.id.recyclerView).size() == 2);

        // 120 has limits, so none are asked; 500 in the warehouse, 20 of them already in retail.
        scan("93000015101");
        Dialog dialog = dialogAfter(null);
        assertEquals(View.GONE, dialog.findViewById(R.id.et_max_miktar).getVisibility());
        EditText miktar = dialog.findViewById(R.id.et_miktar);
        dialog.findViewById(R.id.tamam).performClick();
        assertEquals("Perakende Miktar giriniz.", miktar.getError().toString());
        // Eleven nines, beyond int's maximum of 2,147,483,647, must get the invalid number error
        // rather than a stock check.
        miktar.setText("99999999999");
        dialog.findViewById(R.id.tamam).performClick();
        assertEquals("Geçersiz sayı girildi.", miktar.getError().toString());
        // 490 is more than the 480 left outside retail (500 - 20), so it is refused and both the
        // list and link 1's 20 stay unchanged.
        miktar.setText("490");
        dialog.findViewById(R.id.tamam).performClick();
        waitForToast("Depoda yeterli stok yok");
        assertEquals(Arrays.asList(120, 180), kodlar(R.id.recyclerView));
        assertEquals(20.0, link(1).get("stokMiktar").getAsDouble(), 0);

        // An area with no listed line: the server's product for it is transferred at once.
        scan("93000016102");
        Dialog ikinci = dialogAfter(dialog);
        ((EditText) ikinci.findViewById(R.id.et_miktar)).setText("2");
        ikinci.findViewById(R.id.tamam).performClick();
        waitForToast("Transfer Emri Yapıldı");
        tab(1);
        // Tab 1 now holds 130's completed line, and link 4 reaches 10: the 8 that the note in
        // transferEkleRulesAndRefusals gives for the retail area of 130, plus the 2 entered.
        assertEquals(Arrays.asList(130), kodlar(R.id.recyclerView));
        assertEquals(10.0, link(4).get("stokMiktar").getAsDouble(), 0);
        assertTrue(hareket(7).get("tamamlandi").getAsBoolean());
    }

    @Test
    public void workOrderStartErrorSaysStartFailed() {
        login("ahmet", "1234");
        IsEmriResponse isEmri = isEmri();
        // With the id set to 999 instead of the fixture's 301, the test expects both the list load
        // and the start to fail.
        isEmri.setDepoIslemId(999);
        activity.openFragmentWithNavBack(FragmentTransferView.newInstance(isEmri), "Transfer İşlemleri");
        waitForToast("Transfer Listesi Yüklenemedi");
        activity.findViewById(R.id.transfer_basla_button).performClick();
        waitForToast("Transfer Başlatılamadı");
    }

    @Test
    public void workOrderLocationScansAndRetailDialog() {
        login("ahmet", "1234");
        activity.openFragmentWithNavBack(FragmentTransferView.newInstance(isEmri()), "Transfer İşlemleri");
        // This screen's list id is recycler_view, not recyclerView; kodlar yields an empty list
        // until that view exists.
        waitUntil(() -> kodlar(R.id.recycler_view).equals(Arrays.asList(130, 121)));
        activity.findViewById(R.id.transfer_basla_button).performClick();
        // The start button hides once started, and the stub record's state must then read BASLADI.
        waitUntil(() -> activity.findViewById(R.id.transfer_basla_button).getVisibility() == View.GONE);
        assertEquals("BASLADI", Json.text(isEmriKaydi(), "depoIslemDurumEnum"));

        // The retail area of the done line 120; the to-do line 121 has no retail area.
        scan("93000015101");
        waitForToast("Bu ürünün taşınması tamamlandı");
        assertEquals(Arrays.asList(120), kodlar(R.id.recycler_view));

        // A to-do line is found from the Tamamlandı tab too.
        scan("93000016102");
        // The first scan of the area opens the line's info view, and the second scan there opens
        // the placement dialog.
        waitUntil(() -> shown() instanceof FragmentTransferHareketInfoView);
        scan("93000016102");
        AlertDialog dialog = (AlertDialog) dialogAfter(null);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming with no amount only toasts; the next scan opens a new dialog, so the refused
        // one is passed to skip it.
        waitForToast("Miktar Girişi Yapmadınız!");

        scan("93000016102");
        AlertDialog ikinci = (AlertDialog) dialogAfter(dialog);
        // The amount is typed into the first EditText found in the dialog's view tree.
        views(ikinci.getWindow().getDecorView(), EditText.class).get(0).setText("3");
        ikinci.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Ürün Yerleştirildi.");
        // Back on the order, the first tab is selected and its list is shown.
        waitUntil(() -> shown() instanceof FragmentTransferView && kodlar(R.id.recycler_view).equals(Arrays.asList(121)));
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tabs)).getSelectedTabPosition());
        assertTrue(hareket(4).get("tamamlandi").getAsBoolean());
        // 11 is the 8 in the retail area of 130 plus the 3 placed.
        assertEquals(11.0, link(4).get("stokMiktar").getAsDouble(), 0);
    }

    @Test
    public void aPlacementAnsweredAfterTheUserLeftTheLineIsKept() throws ReflectiveOperationException {
        login("ahmet", "1234");
        // Marking the stub work order as started beforehand means the test needs no start press.
        isEmriKaydi().addProperty("depoIslemDurumEnum", "BASLADI");
        activity.openFragmentWithNavBack(FragmentTransferView.newInstance(isEmri()), "Transfer İşlemleri");
        waitUntil(() -> kodlar(R.id.recycler_view).equals(Arrays.asList(130, 121)));
        scan("93000016102");
        waitUntil(() -> shown() instanceof FragmentTransferHareketInfoView);
        // Late is set on the transferYap POST before confirming, back is pressed right after, and
        // callsEnded is awaited only once the order view shows; the asserts then need that view
        // kept and movement 4 stored done.
        late("POST", "rest/transfer/depoIslem/transferYap");
        scan("93000016102");
        AlertDialog dialog = (AlertDialog) dialogAfter(null);
        views(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("3");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shown();
        activity.onBackPressed();
        waitUntil(() -> shown() instanceof FragmentTransferView);
        callsEnded();
        assertTrue(shown() instanceof FragmentTransferView);
        assertTrue(hareket(4).get("tamamlandi").getAsBoolean());
    }

    private IsEmriResponse isEmri() {
        // Builds the response type that FragmentTransferView.newInstance takes from stub record
        // 301, using the stub server's Gson.
        return StubServer.GSON.fromJson(isEmriKaydi(), IsEmriResponse.class);
    }

    private JsonObject isEmriKaydi() {
        return Json.find(Json.array(server.data, "transferIsEmirleri"), "depoIslemId", 301);
    }

    private JsonObject hareket(int id) {
        return Json.find(Json.array(server.data, "transferHareketleri"), "id", id);
    }

    private JsonObject link(int id) {
        return Json.find(Json.array(server.data, "fizikselAlanUrunler"), "id", id);
    }

    /** The product codes of the rows the list shows. */
    private List<Integer> kodlar(int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<Integer> kodlar = new ArrayList<>();
        // A missing view yields an empty list, so wait predicates built on kodlar evaluate false
        // instead of throwing before the screen is shown.
        if (list != null) {
            for (TransferHareketResponse hareket : ((TransferHareketAdapter) list.getAdapter()).getItems()) {
                kodlar.add(hareket.getUrunKodu());
            }
        }
        return kodlar;
    }

    private String satir(int position, int viewId) {
        // Always reads from R.id.recyclerView, so it serves the Transfer Ekle and Yap lists but
        // not the work order's recycler_view.
        return ((TextView) row((RecyclerView) activity.findViewById(R.id.recyclerView), position).findViewById(viewId)).getText().toString();
    }

    /** Waits for a dialog other than the one given to show. */
    private Dialog dialogAfter(Dialog onceki) {
        // getLatestDialog can still return a dialog after it closes, so besides differing from
        // onceki the result must also be showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != onceki && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
