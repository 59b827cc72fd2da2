/*
 * Tests the shipment screens: the user's shipment list, creating a shipment, the detail screen
 * with its four tabs, and a work-order product dialog that checks products by scan and loads them.
 * Other tests cover removing an İkmal, loading onto the vehicle, delivery answers, and refusals. A
 * row is read as all its texts joined with a bar, so one string covers every field. Several tests
 * change server.data before or during a flow to make the server refuse or to empty a choice list,
 * then check both the screen and server.data. Dialogs are found through Robolectric's ShadowDialog
 * and driven through their views.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.ServerTest;
import com.mirevia.sts.elterminali.modul.sevkiyat.dialog.SevkiyatIkmalConfirmDialog;
import com.mirevia.sts.elterminali.modul.sevkiyat.dialog.SevkiyatIsEmriUrunDialog;
import com.mirevia.sts.elterminali.modul.sevkiyat.fragment.FragmentSevkiyatAdd;
import com.mirevia.sts.elterminali.modul.sevkiyat.fragment.FragmentSevkiyatDetail;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import stubserver.Json;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SevkiyatTest extends ServerTest {

    @Test
    public void listShowsTheUsersShipmentsAndOpensOne() {
        login("ahmet", "1234");
        open("Sevkiyat Listesi");
        // The spinners and lists fill in asynchronously, so the test waits for both shipments of
        // ahmet.
        waitUntil(() -> itemCount(R.id.recyclerView) == 2);
        assertEquals("Sevkiyat No: 1|Plaka: 34 ABC 123|Şöför: Ahmet Yılmaz|İkmal Sayısı: 2|İkmal Parçası: 2|Kalem Adedi: 3"
                + "|Fen İşleri Müdürlüğü - Kuzey, Park Bahçeler Müdürlüğü - Güney Hazırlanılıyor", row(0));
        assertTrue(row(1).startsWith("Sevkiyat No: 2|"));

        // Shipment 2 is already loaded, so its detail hides btn_araca_yukle.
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
        // Both spinners load from the server, so the test waits until each has two entries before
        // choosing the second.
        waitUntil(() -> arac.getCount() == 2 && sofor.getCount() == 2);
        arac.setSelection(1);
        sofor.setSelection(1);
        activity.findViewById(R.id.btnSevkiyatAdd).performClick();

        waitUntil(() -> shown() instanceof FragmentSevkiyatDetail);
        assertEquals("Sevkiyat No: 4|Şoför: Ayşe Demir|Plaka: 06 DEF 456|Yeni",
                text(R.id.sevkiyatId) + "|" + text(R.id.sofor) + "|" + text(R.id.plaka) + "|" + text(R.id.durum));
        JsonObject sevkiyat = Json.find(Json.array(server.data, "sevkiyatlar"), "id", 4);
        // The new shipment is stored with id 4, aracId 2, depoPersonelId 2 and durum YENI.
        assertEquals("{\"id\":4,\"aracId\":2,\"depoPersonelId\":2,\"durum\":\"YENI\"}", sevkiyat.toString());
    }

    @Test
    public void detailTabsListTheShipmentsData() {
        // Shipment 1 opens with its two İkmal rows, 501 and 502.
        openDetail(0, 2);
        assertEquals("İkmal No: 501|İkmal Parçası: 1|Kalem Adedi: 2|Müdürlük: Fen İşleri Müdürlüğü|Rota: Kuzey", row(0));
        assertEquals("İkmal No: 502|İkmal Parçası: 1|Kalem Adedi: 1|Müdürlük: Park Bahçeler Müdürlüğü|Rota: Güney", row(1));

        tab(1);
        // The RecyclerView is shared by all tabs and still holds two rows, so the wait also checks
        // a text that only the new tab shows.
        waitUntil(() -> itemCount(R.id.recyclerView) == 2 && row(0).endsWith("Hırdavat"));
        assertEquals("İkmal No: 502|Parça Adedi: 1|Bölüm: Elektrik", row(1));

        tab(2);
        waitUntil(() -> itemCount(R.id.recyclerView) == 2 && row(0).contains("Evrak Türü"));
        assertEquals("İkmal No: 501|Alt İkmal No: 1|Kalem Adedi: 2|Müdürlük: Fen İşleri Müdürlüğü|Evrak Türü: Taşınır İşlem Fişi", row(0));

        tab(3);
        // The product tab lists three rows, the third being product 140 of İkmal 502.
        waitUntil(() -> itemCount(R.id.recyclerView) == 3);
        assertEquals("Ürün Kodu: 140|Miktar: 25|Müdürlük: Park Bahçeler Müdürlüğü|Ürün Adı: Kablo 3x1.5|İkmal No: 502", row(2));
    }

    @Test
    public void scannedWorkOrderShowsItsProductsChecksThemAndLoads() {
        openDetail(0, 2);
        // Scanning work order 803 opens its product dialog with Yükle shown and no row checked.
        scan("9700000803");
        Dialog dialog = urunDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.yukle).getVisibility());
        assertEquals("Ürün Kodu: 120|Miktar: 5 ADET|Müdürlük: Fen İşleri Müdürlüğü|Ürün Adı: Vida M8|İkmal No: 501", urunRow(dialog, 0));
        assertFalse(checked(dialog, 0) || checked(dialog, 1));
        scan("9100000120");
        assertTrue(checked(dialog, 0) && !checked(dialog, 1));
        // A supplier barcode also checks its product's row, here the second one.
        scan("8690000000036");
        assertTrue(checked(dialog, 1));

        dialog.findViewById(R.id.yukle).performClick();
        waitForToast("İkmal Parçası Yüklendi");
        // Loading 803 into İkmal 501 raises its parts from 1 to 2 and its items from 2 to 4,
        // closes the dialog and stores sevkiyatId 1 on the work order.
        waitUntil(() -> row(0).startsWith("İkmal No: 501|İkmal Parçası: 2|Kalem Adedi: 4"));
        assertFalse(dialog.isShowing());
        assertEquals("1", isEmri(803).get("sevkiyatId").getAsString());
    }

    @Test
    public void manualEntryOfAWorkOrderBarcodeShowsItsProducts() {
        openDetail(0, 2);
        // Menu item 1 opens the text-entry dialog for a work-order barcode.
        shadowOf(activity).clickMenuItem(1);
        Dialog giris = ShadowDialog.getLatestDialog();
        assertEquals("İş Emri Barkodu", ((TextView) giris.findViewById(R.id.title)).getText().toString());
        ((EditText) giris.findViewById(R.id.input)).setText("9700000803");
        giris.findViewById(R.id.tamam).performClick();
        Dialog dialog = urunDialog();
        assertEquals(2, ((ListView) dialog.findViewById(R.id.urunList)).getCount());
        assertTrue(urunRow(dialog, 1).contains("Ürün Adı: Boya Beyaz 2.5L"));
    }

    @Test
    public void longPressRemovesAnIkmalFromTheShipment() {
        openDetail(0, 2);
        // A long press on İkmal 501 asks to remove it. After confirmation only 502 is left, and
        // work order 801 loses its sevkiyatId.
        row(0, true);
        confirm("İkmali silmek istiyor musunuz");
        waitForToast("İkmal Silme Başarılı");
        waitUntil(() -> itemCount(R.id.recyclerView) == 1);
        assertTrue(row(0).startsWith("İkmal No: 502|"));
        assertTrue(isEmri(801).get("sevkiyatId").isJsonNull());
    }

    @Test
    public void loadOntoVehicleHidesTheButtonAndRefusesScans() {
        openDetail(0, 2);
        // Loading onto the vehicle sets ARAC_YUKLENDI and hides the button. After that, a scanned
        // work order is refused and no product dialog opens.
        activity.findViewById(R.id.btn_araca_yukle).performClick();
        confirm("Sevkiyatı tamamlamak istiyor musunuz?");
        waitForToast("Araca Yüklendi");
        assertEquals("Araç Yüklendi", text(R.id.durum));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_araca_yukle).getVisibility());
        assertEquals("ARAC_YUKLENDI", Json.text(Json.find(Json.array(server.data, "sevkiyatlar"), "id", 1), "durum"));

        scan("9700000803");
        waitForToast("İş parçası eklenemez.");
        assertFalse(ShadowDialog.getLatestDialog() instanceof SevkiyatIsEmriUrunDialog);
    }

    @Test
    public void deliveryAnswersAreRecordedAndShownByTheNextQuery() {
        // Shipment 2 holds only İkmal 503. Its delivery dialog opens with Teslim OK chosen and two
        // TKY personnel listed.
        openDetail(1, 1);
        SevkiyatIkmalConfirmDialog dialog = teslimDialog();
        assertEquals("Fen İşleri", ((TextView) dialog.findViewById(R.id.birim)).getText().toString());
        assertEquals("Taşınır İşlem Fişi 2 Kalem", ((ListView) dialog.findViewById(R.id.evrakList)).getItemAtPosition(0));
        assertTrue(((RadioButton) dialog.findViewById(R.id.radioTeslimOk)).isChecked());
        Spinner tky = dialog.findViewById(R.id.tkySpinner);
        assertEquals("Mehmet Kaya, Zeynep Çelik", tky.getItemAtPosition(0) + ", " + tky.getItemAtPosition(1));
        // Saving the second person stores teslimEdilenPersonelId 302 and closes the dialog.
        tky.setSelection(1);
        dialog.findViewById(R.id.btn_kaydet).performClick();
        waitForToast("İşlem başarıyla gerçekleti");
        assertFalse(dialog.isShowing());
        assertEquals("302", Json.text(ikmal(503), "teslimEdilenPersonelId"));

        teslimDialog();
        assertEquals(1, tky.getSelectedItemPosition());
        dialog.findViewById(R.id.radioTeslimRed).performClick();
        // ButterKnife takes one click a frame.
        shadowOf(getMainLooper()).idle();
        Spinner red = dialog.findViewById(R.id.redSpinner);
        assertEquals(View.GONE, dialog.findViewById(R.id.teslimOkContainer).getVisibility());
        // Choosing refusal reason 1 stores tanimId 2 and clears the personnel, and the next
        // opening shows the refusal answer.
        red.setSelection(1);
        dialog.findViewById(R.id.btn_kaydet).performClick();
        waitUntil(() -> !dialog.isShowing());
        assertEquals("2", Json.text(ikmal(503), "tanimId"));
        assertEquals(null, Json.text(ikmal(503), "teslimEdilenPersonelId"));

        teslimDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.radioTeslimRed)).isChecked());
        assertEquals("Yetkili bulunamadı", red.getSelectedItem().toString());
    }

    @Test
    public void scansOfUnknownLoadedOrOtherBarcodes() {
        openDetail(0, 2);
        scan("9799999999");
        // An unknown work-order barcode gets the not-found toast.
        waitForToast("İş emri bulunamadı");

        // A product barcode outside the product dialog starts no query (which opens a progress dialog).
        int dialogs = ShadowDialog.getShownDialogs().size();
        scan("9100000120");
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Work order 801 is already on a shipment, so its dialog opens without Yükle.
        scan("9700000801");
        assertEquals(View.GONE, urunDialog().findViewById(R.id.yukle).getVisibility());
    }

    @Test
    public void loadOfAWorkOrderTakenMeanwhileIsRefused() {
        openDetail(0, 2);
        scan("9700000803");
        Dialog dialog = urunDialog();
        // The server moves 803 to shipment 3 after the dialog opened, so the load is refused and
        // both records keep their values.
        isEmri(803).addProperty("sevkiyatId", 3);
        dialog.findViewById(R.id.yukle).performClick();
        waitForToast("İş emri 3 numaralı sevkiyata yüklü");
        assertEquals("3", Json.text(isEmri(803), "sevkiyatId"));
        assertEquals("HAZIRLANIYOR", Json.text(Json.find(Json.array(server.data, "sevkiyatlar"), "id", 1), "durum"));
    }

    @Test
    public void deliveryWithNothingToChooseAsksForAChoice() {
        // With unit İmar and both refusal reasons removed, neither answer offers a choice.
        ikmal(503).addProperty("birim", "İmar");
        // Index 1 is removed before index 0 so that index 0 still names the first reason.
        Json.array(server.data, "sevkiyatTeslimRedNedenleri").remove(1);
        Json.array(server.data, "sevkiyatTeslimRedNedenleri").remove(0);
        openDetail(1, 1);
        SevkiyatIkmalConfirmDialog dialog = teslimDialog();
        dialog.findViewById(R.id.btn_kaydet).performClick();
        assertEquals("Teslim alan personel seçiniz", lastToast());
        dialog.findViewById(R.id.radioTeslimRed).performClick();
        shadowOf(getMainLooper()).idle();
        dialog.findViewById(R.id.btn_kaydet).performClick();
        // Both answers are refused locally, and the dialog stays open.
        assertEquals("Teslim edilmeme nedeni seçiniz", lastToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void addScreenShowsRefusalsAndHidesSaveWhenChoicesFailToLoad() {
        login("ahmet", "1234");
        JsonArray araclar = Json.array(server.data, "sevkiyatAraclar");
        // The vehicles are kept in a deep copy so that they can be restored after the list is
        // emptied.
        JsonArray kayitli = araclar.deepCopy();
        araclar.remove(1);
        araclar.remove(0);
        open("Sevkiyat Ekle");
        Spinner sofor = activity.findViewById(R.id.soforSpinnner);
        waitUntil(() -> sofor.getCount() == 2);
        activity.findViewById(R.id.btnSevkiyatAdd).performClick();
        // With no vehicle to choose, the save is refused on the screen.
        assertEquals("Araç ve şoför seçiniz", lastToast());
        araclar.addAll(kayitli);
        activity.onBackPressed();

        open("Sevkiyat Ekle");
        Spinner arac = activity.findViewById(R.id.aracSpinner);
        waitUntil(() -> arac.getCount() == 2);
        // The vehicle is removed after the spinner has loaded, so the server refuses the create,
        // the screen stays, and the count of shipments stays 3.
        Json.array(server.data, "sevkiyatAraclar").remove(0);
        activity.findViewById(R.id.btnSevkiyatAdd).performClick();
        waitForToast("Araç bulunamadı");
        assertTrue(shown() instanceof FragmentSevkiyatAdd);
        assertEquals(3, Json.array(server.data, "sevkiyatlar").size());

        activity.onBackPressed();
        // With the server stopped the choices cannot load, so the save button is hidden and the
        // connection failure is shown.
        server.stop();
        open("Sevkiyat Ekle");
        waitUntil(() -> activity.findViewById(R.id.btnSevkiyatAdd).getVisibility() == View.GONE);
        assertTrue(lastToast().contains("Failed to connect"));
    }

    // ---------------------------------------------------------------------------------------------

    /** Waits for the product dialog of a scanned work order. */
    private Dialog urunDialog() {
        return dialog(SevkiyatIsEmriUrunDialog.class);
    }

    private ListView urunList(Dialog dialog) {
        return layout(dialog.findViewById(R.id.urunList));
    }

    private String urunRow(Dialog dialog, int position) {
        // Joins the texts of the product row at the list position with a bar.
        return String.join("|", texts(urunList(dialog).getChildAt(position)));
    }

    /** True when the row's Miktar cell shows the product as checked (green). */
    private boolean checked(Dialog dialog, int position) {
        Drawable background = urunList(dialog).getChildAt(position).findViewById(R.id.miktar).getBackground();
        // A row counts as checked only when its Miktar cell has a plain green background.
        return background instanceof ColorDrawable && ((ColorDrawable) background).getColor() == Color.GREEN;
    }

    /** Long-presses the first İkmal row and waits for the delivery dialog. */
    private SevkiyatIkmalConfirmDialog teslimDialog() {
        // Resetting ShadowDialog makes dialog find the newly opened delivery dialog rather than an
        // earlier one.
        ShadowDialog.reset();
        row(0, true);
        return dialog(SevkiyatIkmalConfirmDialog.class);
    }

    /** Answers yes to the confirmation dialog asking the question. */
    private void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks the question first, so a different confirmation fails the test instead of being
        // accepted.
        assertEquals(question, ((TextView) dialog.findViewById(R.id.confirmation_mesaj)).getText().toString());
        dialog.findViewById(R.id.tamam).performClick();
    }

    private JsonObject isEmri(int id) {
        // The sevkiyatIsEmirleri entry with the id in the server's data.
        return Json.find(Json.array(server.data, "sevkiyatIsEmirleri"), "id", id);
    }

    private JsonObject ikmal(int id) {
        // The sevkiyatIkmaller entry with the id in the server's data.
        return Json.find(Json.array(server.data, "sevkiyatIkmaller"), "id", id);
    }

    /** Logs in as ahmet, opens his shipment at the list position and waits for its İkmal rows. */
    private void openDetail(int position, int ikmalRows) {
        login("ahmet", "1234");
        open("Sevkiyat Listesi");
        waitUntil(() -> itemCount(R.id.recyclerView) == 2);
        row(position, false);
        // The list and the detail share R.id.recyclerView, so the wait needs both the detail
        // fragment and the İkmal row count.
        waitUntil(() -> shown() instanceof FragmentSevkiyatDetail && itemCount(R.id.recyclerView) == ikmalRows);
    }

    private RecyclerView recyclerView() {
        return layout(activity.findViewById(R.id.recyclerView));
    }

    /** The texts of the row at the position, joined with "|". */
    private String row(int position) {
        return String.join("|", texts(recyclerView().findViewHolderForAdapterPosition(position).itemView));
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
}
