/*
 * Tests the product information screen against the stub server: each search, whether by scan or
 * through the text entry opened from the menu, must fill the location list with the product's
 * header row followed by one group of values per location. A search for an unknown product must
 * show a refusal toast, leave the list empty and make textViewLayout visible.
 */
package com.mirevia.sts.elterminali.modul.urun;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UrunViewTest extends ServerTest {

    private List<String> rows() {
        return rowTexts(activity.findViewById(R.id.urunLokasyonRecycler));
    }

    private void waitForProduct(String adi) {
        // Index 1 is the product name, since the header runs code, name, unit; the size check
        // guards that read until the list has filled.
        waitUntil(() -> rows().size() > 1 && adi.equals(rows().get(1)));
    }

    @Test
    public void productLocationsByScanSubProductSupplierBarcodeAndName() {
        login("ahmet", "1234");
        open("Ürün Bilgisi");
        scan("9100000120");
        waitForProduct("Vida M8");
        // Header, then each location: area, coordinate, depot, retail and non-retail stock.
        assertEquals("[120, Vida M8, ADET, 101, A1-01, 500, 20, 480, 201, B2-01, 500, 20, 480]", rows().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.textViewLayout).getVisibility());

        // Each search answers another product than the one before, so each wait sees its own.
        scan("8690000000029");
        waitForProduct("Somun M8");
        scan("92000001210004");
        waitForProduct("Vida M8");

        // Menu item 1 opens a text entry dialog; a name such as "boya" is searched as a product
        // name.
        shadowOf(activity).clickMenuItem(1);
        Dialog entry = ShadowDialog.getLatestDialog();
        ((EditText) entry.findViewById(R.id.input)).setText("boya");
        entry.findViewById(R.id.tamam).performClick();
        waitForProduct("Boya Beyaz 2.5L");
        // A typed barcode too long for a product code is searched as a barcode.
        shadowOf(activity).clickMenuItem(1);
        entry = ShadowDialog.getLatestDialog();
        ((EditText) entry.findViewById(R.id.input)).setText("8690000000029");
        entry.findViewById(R.id.tamam).performClick();
        waitForProduct("Somun M8");
    }

    @Test
    public void unknownProductShowsRefusalAndEmptiesList() {
        login("ahmet", "1234");
        open("Ürün Bilgisi");
        scan("9100000120");
        waitForProduct("Vida M8");
        scan("9100000999");
        waitForToast("Ürün bulunamadı");
        RecyclerView list = activity.findViewById(R.id.urunLokasyonRecycler);
        // The list empties, and textViewLayout, hidden while results show, becomes visible.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewLayout).getVisibility());
    }
}
