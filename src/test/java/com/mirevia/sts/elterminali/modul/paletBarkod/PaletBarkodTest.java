/*
 * Tests the pallet barcode screen. Scanning a pallet barcode fills the info panel with the product
 * and quantity, while the print panel builds a label from a typed or scanned product and a
 * quantity, sends it to the server's print jobs, and then shows the new label in the info panel.
 * The visibility and text helpers read views by id, and waitForPallet polls until the panel shows
 * the expected pair.
 */
package com.mirevia.sts.elterminali.modul.paletBarkod;

import android.view.View;
import android.widget.EditText;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.ServerTest;
import com.mirevia.sts.elterminali.preferences.Preferences;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PaletBarkodTest extends ServerTest {

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void waitForPallet(String urunKodu, String miktar) {
        // All three conditions must hold together, so a panel still showing an earlier pallet does
        // not end the wait.
        waitUntil(() -> visibility(R.id.barkodBilgiPanel) == View.VISIBLE
                && urunKodu.equals(text(R.id.tVUrunKodu)) && miktar.equals(text(R.id.tVMiktar)));
    }

    @Test
    public void readPalletBarcodeAndRefuseShortOne() {
        login("ahmet", "1234");
        open("Palet Barkod");
        // This barcode is expected to show product 120 with quantity 25.
        scan("9600000120000025");
        waitForPallet("120", "25");
        assertEquals("Vida M8", text(R.id.tVUrunAdi));
        assertEquals("ADET", text(R.id.tVOlcu));
        // Outside print mode a product barcode is refused.
        scan("9100000120");
        waitForToast("Geçersiz Barkod");
    }

    @Test
    public void printForTypedCodeThenScanTheLabelBack() {
        login("ahmet", "1234");
        open("Palet Barkod");
        click(R.id.btnBarkodYazdir);
        ((EditText) activity.findViewById(R.id.eTUrun)).setText("130");
        ((EditText) activity.findViewById(R.id.eTMiktar)).setText("5");
        // Printing product 130 with quantity 5 yields label 9600000130000005 on device 1, closes
        // the panel, clears the code field and shows the pallet.
        click(R.id.btnYazdir);
        waitForPallet("130", "5");
        assertEquals("9600000130000005", server.printJobs.get(0).get("barkod").getAsString());
        assertEquals(1, server.printJobs.get(0).get("cihazId").getAsInt());
        assertEquals(View.GONE, visibility(R.id.barkodEklePanel));
        assertEquals("", text(R.id.eTUrun));

        // Another pallet first, so the label's own product and quantity are read back after it.
        scan("9600000120000025");
        waitForPallet("120", "25");
        scan(server.printJobs.get(0).get("barkod").getAsString());
        waitForPallet("130", "5");
        assertEquals("Boya Beyaz 2.5L", text(R.id.tVUrunAdi));
    }

    @Test
    public void printForScannedProductAndSupplierBarcode() {
        login("ahmet", "1234");
        open("Palet Barkod");
        click(R.id.btnBarkodYazdir);
        // In print mode a supplier barcode fills in product 121. It hides the typed-code field and
        // shows the second print button, which prints with the typed quantity.
        scan("8690000000029");
        waitUntil(() -> visibility(R.id.btnYazdir2Layout) == View.VISIBLE);
        assertEquals("Somun M8", text(R.id.tVUrunAdiPopup));
        assertEquals(View.GONE, visibility(R.id.eTUrunLayout));
        ((EditText) activity.findViewById(R.id.eTMiktar)).setText("12");
        click(R.id.btnYazdir2);
        waitForPallet("121", "12");
        assertEquals("9600000121000012", server.printJobs.get(0).get("barkod").getAsString());

        click(R.id.btnBarkodYazdir);
        // A barcode that is not a product one is refused in print mode as well.
        scan("9300001510");
        waitForToast("Geçersiz Barkod");
    }

    @Test
    public void printRefusalsAndInputChecks() {
        login("ahmet", "1234");
        open("Palet Barkod");
        click(R.id.btnBarkodYazdir);
        // The checks run in order: empty code, non-digit code, empty quantity, then a printer id
        // the server does not know.
        click(R.id.btnYazdir);
        waitForToast("Urun kod alanı boş olamaz!");
        ((EditText) activity.findViewById(R.id.eTUrun)).setText("13a");
        ((EditText) activity.findViewById(R.id.eTMiktar)).setText("5");
        click(R.id.btnYazdir);
        waitForToast("Urun kod alanı rakamlardan oluşmalıdır!");
        ((EditText) activity.findViewById(R.id.eTMiktar)).setText("");
        ((EditText) activity.findViewById(R.id.eTUrun)).setText("130");
        click(R.id.btnYazdir);
        waitForToast("Miktar alanı boş olamaz!");
        ((EditText) activity.findViewById(R.id.eTMiktar)).setText("5");
        // YAZICI_ID is a static field, so the next print request names printer 9.
        Preferences.YAZICI_ID = "9";
        click(R.id.btnYazdir);
        waitForToast("Yazıcı bulunamadı: 9");
        // After the refusal no print job is stored and the panel stays open.
        assertEquals(0, server.printJobs.size());
        assertEquals(View.VISIBLE, visibility(R.id.barkodEklePanel));
    }

    @Test
    public void closingPrintPanelResetsIt() {
        login("ahmet", "1234");
        open("Palet Barkod");
        click(R.id.btnBarkodYazdir);
        scan("9100000121");
        waitUntil(() -> visibility(R.id.btnYazdir2Layout) == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.eTMiktar)).setText("3");
        // Closing the panel hides it and the second button, brings back the typed-code field and
        // clears the quantity.
        click(R.id.btnYazdirPanelKapat);
        assertEquals(View.GONE, visibility(R.id.barkodEklePanel));
        assertEquals(View.GONE, visibility(R.id.btnYazdir2Layout));
        assertEquals(View.VISIBLE, visibility(R.id.eTUrunLayout));
        assertEquals("", text(R.id.eTMiktar));
        // Out of print mode a product barcode is no pallet barcode.
        scan("9100000121");
        waitForToast("Geçersiz Barkod");
    }
}
