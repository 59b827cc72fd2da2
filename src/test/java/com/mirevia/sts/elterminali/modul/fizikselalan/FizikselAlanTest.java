/*
 * Tests two root screens against the StubServer. Fiziksel Alan lists an area's products and stock
 * once the area is scanned or typed in. Alan Boşalt empties a product out of an area. The helpers
 * find lists by id and check links in the fizikselAlanUrunler array of server.data. A scanned area
 * with one product is emptied at once. An area with two products opens a chooser, and only the
 * chosen product's link is removed.
 */
package com.mirevia.sts.elterminali.modul.fizikselalan;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FizikselAlanTest extends ServerTest {

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private boolean linked(int alanId, int urunId) {
        // True only when exactly one link ties the area to the product, so both a missing link and
        // a duplicate give false.
        return Json.filter(Json.array(server.data, "fizikselAlanUrunler"),
                link -> Json.has(link, "fizikselAlanId", alanId) && Json.has(link, "urunId", urunId)).size() == 1;
    }

    @Test
    public void areaStockByScanAndByTypedName() {
        login("ahmet", "1234");
        open("Fiziksel Alan");
        scan("93000017201");
        waitForToast("Başarılı");
        List<String> rows = rowTexts(list(R.id.deponunUrunleriRecycler));
        // Header, Vida M8 (500 in all, 20 retail, 480 not retail), Somun M8 (300, none retail).
        assertEquals("201", rows.get(0));
        // Rows after the header are joined with spaces, and on a mismatch the failure message
        // shows the whole row list.
        assertEquals(rows.toString(), "120 Vida M8 500 ADET 20 ADET 480 ADET 121 Somun M8 300 ADET 0 ADET 300 ADET",
                String.join(" ", rows.subList(1, rows.size())));

        // Menu item 1 opens a dialog for typing an area name instead of scanning it.
        shadowOf(activity).clickMenuItem(1);
        Dialog entry = ShadowDialog.getLatestDialog();
        ((EditText) entry.findViewById(R.id.input)).setText("102");
        entry.findViewById(R.id.tamam).performClick();
        // The typed name loads another area, and the test waits for one of that area's products.
        waitUntil(() -> rowTexts(list(R.id.deponunUrunleriRecycler)).contains("Boya Beyaz 2.5L"));
    }

    @Test
    public void unknownAreaShowsRefusalAndClearsList() {
        login("ahmet", "1234");
        open("Fiziksel Alan");
        scan("93000015101");
        waitForToast("Başarılı");
        scan("93000099999");
        waitForToast("Fiziksel alan bulunamadı: 999");
        // After the refusal the list is emptied, not left showing the previous area.
        assertEquals(0, list(R.id.deponunUrunleriRecycler).getAdapter().getItemCount());
        scan("9100000120");
        // A product barcode is refused here because the screen takes only area barcodes.
        waitForToast("Fiziksel ALan Barkodu Bulunamadı");
    }

    @Test
    public void emptyAreaWithOneProductThenChooseInAreaWithSeveral() {
        login("ahmet", "1234");
        open("Alan Boşalt");
        scan("93000018202");
        waitUntil(() -> list(R.id.recyclerView).getAdapter().getItemCount() == 1);
        assertEquals("[140, Kablo 3x1.5, 202, ]", rowTexts(list(R.id.recyclerView)).toString());
        // With one product, the area is emptied at once and its link is gone from server data.
        assertFalse(linked(18, 140));

        scan("93000017201");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, chooser.getListView().getCount());
        assertEquals("121 Somun M8", chooser.getListView().getItemAtPosition(1));
        // While the chooser is open, both links still exist.
        assertTrue(linked(17, 121));
        shadowOf(chooser.getListView()).performItemClick(1);
        waitUntil(() -> list(R.id.recyclerView).getAdapter().getItemCount() == 2);
        assertEquals("121", rowTexts(list(R.id.recyclerView)).get(0));
        assertFalse(linked(17, 121));
        // Choosing removes only the chosen product's link; product 120 stays linked to the area.
        assertTrue(linked(17, 120));

        scan("93000018202");
        // Scanning the emptied area again only shows a toast.
        waitForToast("Alanda boşaltılacak ürün yok");
    }
}
