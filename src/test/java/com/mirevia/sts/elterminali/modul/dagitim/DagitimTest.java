/*
 * Drives distribution work order 401 through its screens against the StubServer. The tests check
 * both the toasts and the JSON in server.data, and they also edit that JSON directly to set up
 * states. ac opens the order from the work-order list. Scanning a product or a line barcode opens
 * that line's screen, and the server then marks the line collected. Scanning area barcodes places
 * the product, and a retail area also asks for a quantity in a dialog. geri returns to the order's
 * screen. Before this test opened its first line, the order was started, either with the Başla
 * button or by basladi writing BASLADI into server data.
 */
package com.mirevia.sts.elterminali.modul.dagitim;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.ServerTest;
import com.mirevia.sts.elterminali.modul.dagitim.fragment.FragmentDagitimHareketInfoView;
import com.mirevia.sts.elterminali.modul.dagitim.fragment.FragmentDagitimView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DagitimTest extends ServerTest {

    @Test
    public void distributionStartedEachLinePlacedAndFinished() {
        ac();
        // Before the order is started, a scan only prompts for the start button.
        scan("9100000120");
        waitForToast("Başla Tuşuna Basarak Dağıtım Yapabilirsiniz!");
        activity.findViewById(R.id.dagitim_basla_button).performClick();
        waitForToast("Dağıtıma Başlayabilirsiniz.");
        // isEmri reads the order from server.data, so this checks the change on the server side.
        assertEquals("BASLADI", Json.text(isEmri(), "depoIslemDurumEnum"));

        // Line 1 by its product: collected; placed in its depot area, then its retail area filled.
        scan("9100000120");
        satirAcildi(1);
        scan("93000017201");
        waitForToast("Ürün Yerleştirildi");
        // The area text appears once the server's answer is handled, and the line is then flagged
        // distributed.
        waitUntil(() -> "201".equals(text(R.id.koyulan_yerler)) && bayrak(1, "dagitimYapildi"));
        scan("93000015101");
        // 600 is refused against the warehouse stock, so the same area is scanned again to reopen
        // the dialog with 30.
        miktar("600", "");
        waitForToast("Perakende miktarı depo stok miktarından fazla olamaz!");
        scan("93000015101");
        miktar("30", "");
        waitForToast("Ürün Yerleştirildi.");
        waitUntil(() -> link(1).get("stokMiktar").getAsDouble() == 30);

        // Line 2 by a tap: a free retail area becomes its retail location.
        geri();
        satir(1).performClick();
        satirAcildi(2);
        scan("93000019103");
        // The ceiling of 20 becomes maxPerakende on the new link, as checked below.
        miktar("10", "20");
        waitForToast("Ürün Yerleştirildi.");
        waitUntil(() -> "103".equals(text(R.id.perakende_alan)) && bayrak(2, "dagitimYapildi"));
        // The new link's id is not known here, so it is found by its area id.
        JsonObject yeni = Json.find(Json.array(server.data, "fizikselAlanUrunler"), "fizikselAlanId", 19);
        assertEquals(150, yeni.get("urunId").getAsInt());
        assertTrue(yeni.get("perakende").getAsBoolean());
        assertEquals(20.0, yeni.get("maxPerakende").getAsDouble(), 0);

        geri();
        waitUntil(() -> activity.findViewById(R.id.dagitim_bitir_button).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.dagitim_bitir_button).performClick();
        waitForToast("Dağıtım Bitirildi.");
        assertEquals("BITTI", Json.text(isEmri(), "depoIslemDurumEnum"));
        scan("9100000120");
        // A finished order refuses a scan that would open a line.
        waitForToast("Bitirilen İş Emrinde Değişiklik Yapılamaz!");
    }

    @Test
    public void searchByBarcodeAndAreaOnTheServerAndRecycledRowColours() {
        // Marks the order started in server data, without the start button.
        basladi();
        ac();
        // The server finds a line by a product barcode as well as by an area barcode.
        scan("8690000000012");
        satirAcildi(1);
        geri();
        scan("93000020203");
        satirAcildi(2);
        geri();
        scan("8690000099999");
        waitForToast("Barkodla eşleşen dağıtım bulunamadı");

        // A recycled row showing a collected line, bound to a line in neither state.
        Json.find(Json.array(server.data, "dagitimHareketleri"), "id", 2).addProperty("toplamaYapildi", false);
        activity.onBackPressed();
        waitUntil(() -> !(shown() instanceof FragmentDagitimView));
        ac();
        RecyclerView list = activity.findViewById(R.id.recyclerKalemView);
        TextView miktar = satir(0).findViewById(R.id.miktar);
        assertEquals(Color.rgb(255, 179, 0), ((ColorDrawable) miktar.getBackground()).getColor());
        // Binding row 0's holder to position 1 must replace the colour, so a recycled holder keeps
        // no colour from its earlier line.
        list.getAdapter().onBindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertFalse(((ColorDrawable) miktar.getBackground()).getColor() == Color.rgb(255, 179, 0));
    }

    @Test
    public void locationRulesOfALine() {
        basladi();
        Json.find(Json.array(server.data, "dagitimHareketleri"), "id", 2).addProperty("dagitimYapildi", true);
        ac();
        scan("9100000150");
        satirAcildi(2);
        assertTrue(bayrak(2, "dagitimYapildi"));
        // While a line is open, a second product scan is refused.
        scan("9100000150");
        waitForToast("Sadece Lokasyon Okutunuz!");
        // A depot area is refused for a line whose product has no retail area yet.
        scan("93000017201");
        waitForToast("Ürüne perakende alan tanıtmanız gerekmektedir");
        // A retail product without warehouse stock after the blocking one does not free the area.
        JsonObject stoksuz = Json.find(Json.array(server.data, "fizikselAlanUrunler"), "id", 7).deepCopy();
        // Link 9 is a copy of link 7 moved to product 170 and added after it in the list.
        stoksuz.addProperty("id", 9);
        stoksuz.addProperty("urunId", 170);
        Json.array(server.data, "fizikselAlanUrunler").add(stoksuz);
        Json.find(Json.array(server.data, "urunler"), "id", 170).addProperty("depoStok", 0);
        scan("93000021104");
        waitForToast("150 Kodlu ürün '104' perakende lokasyonuna koyulamaz.\nLokasyona ait '180' kodlu ürün mevcut");
        // The refusal is only a toast, and no quantity dialog opens.
        assertNull(ShadowDialog.getLatestDialog());
        // A retail area holding only a non-retail product is free for it.
        scan("93000022105");
        miktar("5", "2");
        // A ceiling of 2 below a quantity of 5 is refused.
        waitForToast("Tavan miktarı perakende miktarından az olamaz!");

        geri();
        scan("9100000120");
        satirAcildi(1);
        scan("93000016102");
        waitForToast("Ürünün perakende lokasyonu (101) mevcut!");
        scan("93000020203");
        waitForToast("Ürün Yerleştirildi.");
        waitUntil(() -> "203".equals(text(R.id.koyulan_yerler)));
        // Exactly one link ties area 20 to product 120 after the placement.
        assertTrue(Json.filter(Json.array(server.data, "fizikselAlanUrunler"), l -> Json.has(l, "fizikselAlanId", 20) && Json.has(l, "urunId", 120)).size() == 1);
        scan("93000020203");
        // A second scan of the same area only reports it as done.
        waitForToast("Lokasyona Dağıtım Yapıldı");

        // Line 1 distributed, line 2 not: the server refuses to finish.
        Json.find(Json.array(server.data, "dagitimHareketleri"), "id", 2).addProperty("dagitimYapildi", false);
        geri();
        activity.findViewById(R.id.dagitim_bitir_button).performClick();
        waitForToast("Dağıtımı yapılmamış ürünler var");
        // After the refusal the order stays BASLADI on the server.
        assertEquals("BASLADI", Json.text(isEmri(), "depoIslemDurumEnum"));
    }

    /** Opens work order 401 from the work-order list. */
    private void ac() {
        // Only the first call logs in and opens the list; later calls use the list that back
        // navigation left shown.
        if (activity == null) {
            login("ahmet", "1234");
            open("İş Emirleri");
        }
        // Waits for the work-order list to load before tapping its first row.
        waitUntil(() -> activity.findViewById(R.id.recyclerView) != null && ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        row((RecyclerView) activity.findViewById(R.id.recyclerView), 0).performClick();
        waitUntil(() -> shown() instanceof FragmentDagitimView && rowTexts(activity.findViewById(R.id.recyclerKalemView)).size() > 0);
    }

    private void basladi() {
        // Edits the JSON in server.data, which the app sees on its next call.
        isEmri().addProperty("depoIslemDurumEnum", "BASLADI");
    }

    private JsonObject isEmri() {
        return Json.find(Json.array(server.data, "dagitimIsEmirleri"), "depoIslemId", 401);
    }

    private boolean bayrak(int hareketId, String bayrak) {
        // Reads the flag from server data on each call, so waitUntil sees changes as the server
        // makes them.
        return Json.find(Json.array(server.data, "dagitimHareketleri"), "id", hareketId).get(bayrak).getAsBoolean();
    }

    private JsonObject link(int id) {
        return Json.find(Json.array(server.data, "fizikselAlanUrunler"), "id", id);
    }

    /** Waits for the line's screen, which marks it collected on the server. */
    private void satirAcildi(int hareketId) {
        // The progress view must also be gone, so the line's load has ended before the next scan.
        waitUntil(() -> shown() instanceof FragmentDagitimHareketInfoView && bayrak(hareketId, "toplamaYapildi")
                && activity.findViewById(R.id.progress_container).getVisibility() == View.GONE);
    }

    private void geri() {
        activity.onBackPressed();
        // The product list's progress view must be hidden too, so the list has reloaded.
        waitUntil(() -> shown() instanceof FragmentDagitimView
                && activity.findViewById(R.id.urun_listesi_progress_container).getVisibility() == View.GONE);
    }

    private View satir(int position) {
        return row((RecyclerView) activity.findViewById(R.id.recyclerKalemView), position);
    }

    /** Fills the retail quantity dialog and confirms it. */
    private void miktar(String miktar, String tavan) {
        AlertDialog dialog = dialog(AlertDialog.class);
        // The dialog's EditTexts in view order: the first takes the quantity and the second the
        // ceiling.
        List<EditText> edits = views(dialog.getWindow().getDecorView(), EditText.class);
        edits.get(0).setText(miktar);
        edits.get(1).setText(tavan);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
