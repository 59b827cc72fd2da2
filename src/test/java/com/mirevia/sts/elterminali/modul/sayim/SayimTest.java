/*
 * Tests the count screens: the area list of the logged-in user, an area's product rows, counting
 * by scan or by typed quantity, editing and deleting rows, and saving to the server. The helpers
 * turn each RecyclerView row into one string of chosen texts joined with spaces, so an assertion
 * compares whole lists, and sunucuSatirlari does the same for the server's sayimHareketleri of one
 * area. Dialogs are answered through their views, with the main looper idled so that posted work
 * runs before the next assertion. In these tests one press of btn_manuel_otomatik makes each scan
 * add 1 with no dialog, and a second press brings back the quantity dialog.
 */
package com.mirevia.sts.elterminali.modul.sayim;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.ServerTest;
import com.mirevia.sts.elterminali.dialog.TextGirisDialog;
import com.mirevia.sts.elterminali.modul.sayim.fragment.FragmentDepoIslemHareketList;
import com.mirevia.sts.elterminali.modul.sayim.fragment.FragmentSayimHareket;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Json;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SayimTest extends ServerTest {

    /**
     * Area rows as fizikselAlan then durum: the two assigned areas first, then the completed one.
     */
    private static final List<String> ILK_LISTE = Arrays.asList("101 Atanmış", "201 Atanmış", "102 Tamamlandı");

    @Test
    public void alanListesiAcikOlanlarOnceDurumlariyla() {
        acListe();
        assertEquals(ILK_LISTE, alanlar());
        // Assigned areas show their status in black and completed ones in green.
        assertEquals(Arrays.asList(Color.BLACK, Color.BLACK, Color.GREEN), Arrays.asList(durumRengi(0), durumRengi(1), durumRengi(2)));
    }

    @Test
    public void alanSatiraDokununcaVeBarkoduOkutulincaAcilir() {
        acListe();
        // Tapping row 0 opens area 101 with its two product rows.
        satir(R.id.recyclerFizikselAlan, 0).performClick();
        waitUntil(() -> shown() instanceof FragmentSayimHareket);
        assertEquals("Ürünler", activity.getTitle().toString());
        assertEquals("Fiziksel Alan: 101", text(R.id.fizikselAlan));
        assertEquals(Arrays.asList("120 Vida M8 20 ADET", "121 Somun M8 5 ADET"), urunler());
        // Rows are striped by their position.
        assertEquals(activity.getResources().getColor(R.color.table_stripped_color), arkaPlan(0));
        assertEquals(Color.TRANSPARENT, arkaPlan(1));

        activity.onBackPressed();
        // Waits for the list to be rebuilt with its three rows so that the scan reaches the list
        // screen.
        waitUntil(() -> shown() instanceof FragmentDepoIslemHareketList && alanlar().size() == 3);
        // An area barcode opens area 201, which has no rows yet.
        scan("93000017201");
        waitUntil(() -> shown() instanceof FragmentSayimHareket);
        assertEquals("Fiziksel Alan: 201", text(R.id.fizikselAlan));
        assertEquals(0, urunler().size());
    }

    @Test
    public void urunlerOtomatikVeManuelSayilir() {
        acAlan(1);
        activity.findViewById(R.id.btn_manuel_otomatik).performClick();
        scan("9100000130");
        waitUntil(() -> urunler().size() == 1);
        scan("9100000130");
        // Two scans of 130 after the single press count it as 2.
        assertEquals(Arrays.asList("130 Boya Beyaz 2.5L 2 KUTU"), urunler());

        activity.findViewById(R.id.btn_manuel_otomatik).performClick();
        scan("9100000140");
        // Eleven digits are refused with Sayı Giriniz, and no row changes.
        adetGir("99999999999");
        assertEquals("Sayı Giriniz", lastToast());
        scan("9100000140");
        adetGir("7");
        scan("9100000130");
        adetGir("3");
        // A typed 3 is added to the existing 2 to give 5. The new product 140 goes above the row
        // that was already there.
        assertEquals(Arrays.asList("140 Kablo 3x1.5 7 METRE", "130 Boya Beyaz 2.5L 5 KUTU"), urunler());
    }

    @Test
    public void bilinmeyenUrunVeUrunOlmayanBarkodMesajVerir() {
        acAlan(1);
        // An unknown product code and an area barcode inside an area each get a message and add no
        // row.
        scan("9100000999");
        waitForToast("Ürün bulunamadı: 999");
        // The progress dialog is gone: the next scan is read.
        scan("93000015101");
        waitForToast("Lütfen Ürün Barkodu Okutunuz");
        assertEquals(0, urunler().size());
    }

    @Test
    public void kesirliKayitliSatirBirKezDahaSayilincaKesriniKorur() {
        // Server row 1 is set to 12.5 before the area is opened. One automatic scan must then show
        // 13.5, so the fraction is kept.
        Json.find(Json.array(server.data, "sayimHareketleri"), "id", 1).addProperty("miktar", 12.5);
        acListe();
        satir(R.id.recyclerFizikselAlan, 0).performClick();
        waitUntil(() -> shown() instanceof FragmentSayimHareket && urunler().size() == 2);
        activity.findViewById(R.id.btn_manuel_otomatik).performClick();
        scan("9100000120");
        // Waits for the row to move off 12.5, because the scan's update lands later.
        waitUntil(() -> !"120 Vida M8 12.5 ADET".equals(urunler().get(0)));
        assertEquals(Arrays.asList("120 Vida M8 13.5 ADET", "121 Somun M8 5 ADET"), urunler());
    }

    @Test
    public void satirMiktariDegisirSatirVeTumuSilinir() {
        acAlan(0);
        satir(R.id.recyclerSayimHareket, 1).performClick();
        adetGir("99999999999");
        assertEquals("Sayı Giriniz", lastToast());
        satir(R.id.recyclerSayimHareket, 1).performClick();
        // Tapping a row replaces its amount instead of adding to it, so 5 becomes 9.
        adetGir("9");
        assertEquals(Arrays.asList("120 Vida M8 20 ADET", "121 Somun M8 9 ADET"), urunler());

        satir(R.id.recyclerSayimHareket, 0).findViewById(R.id.btn_urun_sil).performClick();
        onayla();
        assertEquals(Arrays.asList("121 Somun M8 9 ADET"), urunler());
        // A deleted product scanned again starts a new row.
        activity.findViewById(R.id.btn_manuel_otomatik).performClick();
        scan("9100000120");
        // The re-scanned 120 starts again at 1 above 121, as new rows go on top.
        assertEquals(Arrays.asList("120 Vida M8 1 ADET", "121 Somun M8 9 ADET"), urunler());

        activity.findViewById(R.id.btn_tumunu_sil).performClick();
        onayla();
        assertEquals(0, urunler().size());
        // Deletions only change the screen, and the server still holds its 3 rows.
        assertEquals(3, Json.array(server.data, "sayimHareketleri").size());
    }

    @Test
    public void kayitSunucudaEkrandakiSatirlariTutarVeAlanTamamlanir() {
        acAlan(0);
        satir(R.id.recyclerSayimHareket, 0).performClick();
        adetGir("25");
        satir(R.id.recyclerSayimHareket, 1).findViewById(R.id.btn_urun_sil).performClick();
        onayla();
        activity.findViewById(R.id.btn_manuel_otomatik).performClick();
        scan("9100000150");
        waitUntil(() -> urunler().size() == 2);

        // Save sends the edited area. Area 101 turns Tamamlandı and moves below the open area 201.
        activity.findViewById(R.id.btn_kaydet).performClick();
        onayla();
        waitForToast("Başarılı");
        waitUntil(() -> shown() instanceof FragmentDepoIslemHareketList && alanlar().size() == 3);
        assertEquals(Arrays.asList("201 Atanmış", "101 Tamamlandı", "102 Tamamlandı"), alanlar());
        // Under sayimAlanId 3, row 1 now holds 25, the deleted 121 row is gone, and 150 is stored
        // as new row 4 with amount 1 and siraNo 2; the row under sayimAlanId 2 is unchanged.
        assertEquals(Arrays.asList("1 120 25 1", "4 150 1 2"), sunucuSatirlari(3));
        assertEquals(Arrays.asList("3 130 8 1"), sunucuSatirlari(2));
    }

    @Test
    public void sayimiOlmayanKullaniciSunucununMesajiniGorur() {
        login("ayse", "5678");
        open("Sayım");
        // A user with no assigned count sees the server's message and an empty list.
        waitForToast("Size atanmış bir sayım bulunamadı");
        assertEquals(0, alanlar().size());
    }

    @Test
    public void reddedilenKayitEkraniVeSunucuyuDegistirmez() {
        acAlan(1);
        activity.findViewById(R.id.btn_manuel_otomatik).performClick();
        scan("9100000130");
        waitUntil(() -> urunler().size() == 1);
        // The count is assigned to another person on the server after a row is on screen, so that
        // the save is refused.
        Json.find(Json.array(server.data, "sayimlar"), "id", 1).addProperty("atananPersonelId", "2");

        activity.findViewById(R.id.btn_kaydet).performClick();
        onayla();
        waitForToast("Bu sayım size atanmamış");
        assertTrue(shown() instanceof FragmentSayimHareket);
        assertEquals(Arrays.asList("130 Boya Beyaz 2.5L 1 KUTU"), urunler());
        assertEquals(0, sunucuSatirlari(1).size());
        // After the refusal the row stays on screen, the server stores no rows for the area, and
        // the area keeps ATANMIS.
        assertEquals("ATANMIS", Json.text(Json.find(Json.array(server.data, "sayimAlanlari"), "id", 1), "depoIslemDurum"));
    }

    private void acListe() {
        login("ahmet", "1234");
        open("Sayım");
        // Waits for all three area rows, which every caller relies on.
        waitUntil(() -> alanlar().size() == 3);
    }

    /** Opens the area at the list position by tapping its row. */
    private void acAlan(int position) {
        acListe();
        satir(R.id.recyclerFizikselAlan, position).performClick();
        waitUntil(() -> shown() instanceof FragmentSayimHareket);
    }

    private View satir(int recyclerId, int position) {
        return row((RecyclerView) activity.findViewById(recyclerId), position);
    }

    private List<String> satirlar(int recyclerId, int... ids) {
        List<String> satirlar = new ArrayList<>();
        RecyclerView recycler = activity.findViewById(recyclerId);
        // The null check yields an empty list while another screen is shown, so waits on alanlar
        // or urunler can poll across screen changes.
        for (int i = 0; recycler != null && i < recycler.getAdapter().getItemCount(); i++) {
            View satir = satir(recyclerId, i);
            List<String> metinler = new ArrayList<>();
            for (int id : ids) {
                metinler.add(text(satir, id));
            }
            // Gives strings such as 120 Vida M8 20 ADET for a product row.
            satirlar.add(String.join(" ", metinler));
        }
        return satirlar;
    }

    private List<String> alanlar() {
        return satirlar(R.id.recyclerFizikselAlan, R.id.fizikselAlan, R.id.durum);
    }

    private List<String> urunler() {
        return satirlar(R.id.recyclerSayimHareket, R.id.urunKodu, R.id.urunAdi, R.id.sayilanMiktar);
    }

    private int durumRengi(int position) {
        return ((TextView) satir(R.id.recyclerFizikselAlan, position).findViewById(R.id.durum)).getCurrentTextColor();
    }

    private int arkaPlan(int position) {
        // Reads the row's background colour; the cast expects a ColorDrawable on every row.
        return ((ColorDrawable) satir(R.id.recyclerSayimHareket, position).getBackground()).getColor();
    }

    /** Types the quantity into the quantity dialog once it shows and confirms it. */
    private void adetGir(String adet) {
        Dialog dialog = dialog(TextGirisDialog.class);
        ((EditText) dialog.findViewById(R.id.input)).setText(adet);
        dialog.findViewById(R.id.tamam).performClick();
        // Idles so that the entered quantity is applied before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private void onayla() {
        // Idles first so that the confirmation dialog is the latest one shown, then again so that
        // the confirmed action runs.
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tamam).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The server's rows of the count area as "id urunId miktar siraNo". */
    private List<String> sunucuSatirlari(int sayimAlanId) {
        List<String> satirlar = new ArrayList<>();
        // Keeps only the rows whose sayimAlanId matches.
        for (JsonObject h : Json.filter(Json.array(server.data, "sayimHareketleri"), h -> Json.has(h, "sayimAlanId", sayimAlanId))) {
            satirlar.add(Json.text(h, "id") + " " + Json.text(h, "urunId") + " " + Json.text(h, "miktar") + " " + Json.text(h, "siraNo"));
        }
        return satirlar;
    }
}
