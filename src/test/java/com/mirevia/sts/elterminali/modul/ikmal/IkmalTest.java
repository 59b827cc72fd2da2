/*
 * Exercises the ikmal screens end to end through the activity and the stub server. Tests cover
 * listing jobs by tab, opening a job, starting it, collecting lines by scan, manual entry or row
 * button, cancelling collected amounts and finishing. They also cover the checker's control,
 * serial numbers, approval, rejection and printing. Each test logs in, moves through the screens
 * with the private helpers, drives views and dialogs through Robolectric, and asserts both on what
 * is shown and on server.data, the records the stub server answers from. Tests also edit those
 * records before or during a flow to force a refusal. Helpers such as tab and ikmalSec wait until
 * a new adapter is set before returning, so checks made right after them read the reloaded list.
 */
package com.mirevia.sts.elterminali.modul.ikmal;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirevia.sts.elterminali.LoginFragment;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.ServerTest;
import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalKontrolView;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalList;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalToplaView;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalView;
import com.mirevia.sts.elterminali.modul.ikmal.adapter.AdapterIkmalKontrolList;
import com.mirevia.sts.elterminali.modul.ikmal.adapter.AdapterIkmalList;
import com.mirevia.sts.elterminali.modul.ikmal.adapter.AdapterIkmalToplamaList;
import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalSeriNoResponse;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalToplamaResponse;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import stubserver.Json;
import stubserver.Refusal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test starts from the data the server holds and reaches the screens only through login and
 * the helpers below.
 */
public class IkmalTest extends ServerTest {

    // ---- jobs ----

    @Test
    public void listShowsTheUsersIkmalsByStatusAndLongPressShowsOtherWorkOrders() {
        liste("ahmet", "1234");
        // The first tab holds one job for this user; switching tabs then replaces the adapter and
        // its rows.
        assertEquals("[5001]", ikmalNolari());
        tab(R.id.tabs, "Bitti");
        // Polled rather than asserted once, so the check holds even if the new rows are bound
        // after the adapter changes.
        waitUntil(() -> "[5004, 5006]".equals(ikmalNolari()));
        tab(R.id.tabs, "Atanmış");
        waitUntil(() -> "[5001]".equals(ikmalNolari()));
        // A long press opens a dialog listing the job's other work orders, each item reading as a
        // person's name followed by a status.
        row(R.id.recyclerView, 0).performLongClick();
        ListView diger = ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
        assertEquals("Ahmet Yılmaz Tamamlandı", diger.getItemAtPosition(0));
        assertEquals("Ayşe Demir Atanmış", diger.getItemAtPosition(1));
    }

    @Test
    public void detailShowsLinesAndStartMovesItToHazirlaniliyor() {
        // Row 0 of Atanmış opens the detail screen with its lines, not the collection screen.
        ikmalAc("ahmet", "1234", "Atanmış", 0);
        assertTrue(shown() instanceof FragmentIkmalView);
        assertEquals("Vida M8(ADET)", text(row(R.id.recyclerKalemView, 0), R.id.urunAdi));
        assertEquals("3 Adet", text(row(R.id.recyclerKalemView, 1), R.id.miktar));
        // Start asks for confirmation first; only bt_save on that dialog sends the request.
        activity.findViewById(R.id.btn_ikmal_topla_baslat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_save).performClick();
        waitForToast("İkmal başlatıldı hazırlanılıyor sekmesinden işleme devam edebilirsiniz");
        waitUntil(() -> shown() instanceof FragmentIkmalList);
        // The job started here is server record 1, whose status the server changed.
        assertEquals("BASLADI", isi(1).get("durum").getAsString());
        tab(R.id.tabs, "Hazırlanılıyor");
        // The started job now appears on Hazırlanılıyor beside the two jobs already there.
        waitUntil(() -> "[5001, 5002, 5003]".equals(ikmalNolari()));
    }

    @Test
    public void collectByScanManualEntryAndRowButton() {
        ikmalAc("ahmet", "1234", "Hazırlanılıyor", 0);
        // Lines are listed in the adapter's order, not by id.
        assertEquals("[22, 21, 23]", satirlar(R.id.recyclerIkmalToplaView));
        scan("9100000121");
        miktarGir("2");
        waitForToast(activity.getString(R.string.urun_cikis_basarili));
        assertEquals(2, hareket(22).get("toplananMiktar").getAsInt());

        // The list reloads behind a progress dialog, which keeps the entry closed till it ends.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Menu item 1 opens the manual barcode entry dialog with its input field.
        shadowOf(activity).clickMenuItem(1);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input)).setText("8690000000029");
        ShadowDialog.getLatestDialog().findViewById(R.id.tamam).performClick();
        miktarGir("2");
        // 3 needed minus 2 collected allows at most 1, so 2 is refused and the dialog stays open
        // for the retry.
        waitForToast("En fazla 1 adet girebilirsiniz");
        miktarGir("1");
        waitUntil(() -> hareket(22).get("toplananMiktar").getAsInt() == 3);
        waitUntil(() -> "[21, 22, 23]".equals(satirlar(R.id.recyclerIkmalToplaView)));

        row(R.id.recyclerIkmalToplaView, 0).findViewById(R.id.ikmal_cikis_yap_buton).performClick();
        miktarGir("5");
        waitUntil(() -> hareket(21).get("toplananMiktar").getAsInt() == 5);
        // The finish button appears only after every line is collected.
        waitUntil(() -> activity.findViewById(R.id.btn_ikmal_topla_bitir).getVisibility() == View.VISIBLE);
    }

    @Test
    public void cancelPartOfACollectedQuantityOnHazir() {
        ikmalAc("ahmet", "1234", "Hazırlanılıyor", 0);
        tab(R.id.ikmalToplamaTab, "Hazır");
        waitUntil(() -> "[23]".equals(satirlar(R.id.recyclerIkmalToplaView)));
        row(R.id.recyclerIkmalToplaView, 0).findViewById(R.id.ikmal_cikis_iptal_buton).performClick();
        sayiGir("1");
        waitForToast(activity.getString(R.string.urun_iptal_basarili));
        // 2 collected minus 1 cancelled leaves 1 on the server.
        assertEquals(1, hareket(23).get("toplananMiktar").getAsInt());
    }

    @Test
    public void finishCollectionMovesItToBitti() {
        // Row 1 of Hazırlanılıyor is the job stored as record 3, whose lines are already all
        // collected.
        ikmalAc("ahmet", "1234", "Hazırlanılıyor", 1);
        waitUntil(() -> activity.findViewById(R.id.btn_ikmal_topla_bitir).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btn_ikmal_topla_bitir).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tamam).performClick();
        waitForToast("İkmal toplama işlemi bitti");
        waitUntil(() -> shown() instanceof FragmentIkmalList);
        // Finishing moves record 3 to BITTI, so its number 5003 joins the Bitti tab.
        assertEquals("BITTI", isi(3).get("durum").getAsString());
        tab(R.id.tabs, "Bitti");
        waitUntil(() -> "[5003, 5004, 5006]".equals(ikmalNolari()));
    }

    @Test
    public void controlCountsALineByScansAndRecordsAShortage() {
        // Row 0 of Bitti, job 5004, opens in the control screen.
        kontrolAc(0);
        // Each scan of the same line adds one to the count shown in its dialog, so three scans
        // read 3.
        scan("9100000121");
        scan("9100000121");
        scan("9100000121");
        assertEquals("3", text(ShadowDialog.getLatestDialog().findViewById(R.id.sayilanMiktar)));
        ShadowDialog.getLatestDialog().findViewById(R.id.tamam).performClick();
        waitForToast("Ürün Kontrol Edildi");
        assertEquals("TAMAMLANDI", hareket(41).get("durum").getAsString());

        // The dialog opened by this scan counts 1 of the 5 expected, and confirming without more
        // scans records the line as short.
        scan("9100000140");
        ShadowDialog.getLatestDialog().findViewById(R.id.tamam).performClick();
        waitUntil(() -> Json.has(hareket(42), "durum", "EKSIK_URUN"));
        // The line just handled is listed first, then the others.
        waitUntil(() -> "[42, 43, 41]".equals(satirlar(R.id.recyclerIkmalKontrolView)));
        waitUntil(() -> row(R.id.recyclerIkmalKontrolView, 0).findViewById(R.id.eksikMiktar).getVisibility() == View.VISIBLE);
        View satir = row(R.id.recyclerIkmalKontrolView, 0);
        // Expected 5 minus counted 1 gives the shortage of 4 shown on the row.
        assertEquals("Eksik: 4", text(satir, R.id.eksikMiktar));
    }

    @Test
    public void serialNumbersScannedInDeletedAndSaved() {
        kontrolAc(0);
        row(R.id.recyclerIkmalKontrolView, 2).findViewById(R.id.seriNo_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        scan("5550002");
        scan("5550003");
        // The second scan reaches the line's limit, which this toast states.
        waitForToast("2 tane seri no girebilirsiniz");
        ListView seriNolar = dialog.findViewById(R.id.seriNoList);
        // Deleting a row frees a place, so the next scan is taken again before saving.
        seriNolar.getAdapter().getView(0, null, seriNolar).findViewById(R.id.sicilNo_sil_button).performClick();
        scan("5550003");
        dialog.findViewById(R.id.tamam).performClick();
        waitForToast("Seri No Girildi");
        assertEquals("[5550002, 5550003]", seriNolari(43));

        // The line just handled comes first in the reloaded list.
        waitUntil(() -> "[43, 41, 42]".equals(satirlar(R.id.recyclerIkmalKontrolView)));
        row(R.id.recyclerIkmalKontrolView, 0).findViewById(R.id.seriNo_button).performClick();
        ListView kayitli = ShadowDialog.getLatestDialog().findViewById(R.id.seriNoList);
        assertEquals(2, kayitli.getCount());
        // Position 1 holds 5550003, so the row deleted next at position 0 is 5550002.
        assertEquals("5550003", ((IkmalSeriNoResponse) kayitli.getItemAtPosition(1)).getSeriNo());

        // A saved serial that stays is not added once more.
        kayitli.getAdapter().getView(0, null, kayitli).findViewById(R.id.sicilNo_sil_button).performClick();
        scan("5550004");
        ShadowDialog.getLatestDialog().findViewById(R.id.tamam).performClick();
        // Removing 5550002 and scanning 5550004 leaves 5550003, saved once already, and the new
        // 5550004.
        waitUntil(() -> "[5550003, 5550004]".equals(seriNolari(43)));
    }

    @Test
    public void approveMovesItToTamamlandiAndRejectSendsItBackToCollection() {
        // Row 1 of Bitti is job 5006, server record 6, for which only the approve button is
        // offered.
        kontrolAc(1);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_ikmal_kontrol_red).getVisibility());
        activity.findViewById(R.id.btn_ikmal_kontrol_tamamlama).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tamam).performClick();
        waitForToast("İkmal Kontrol Yapıldı");
        waitUntil(() -> shown() instanceof FragmentIkmalList);
        assertEquals("TAMAMLANDI", isi(6).get("durum").getAsString());
        tab(R.id.tabs, "Tamamlandı");
        waitUntil(() -> "[5001, 5006]".equals(ikmalNolari()));
        // The approved job reopens read-only: its lines have no control button.
        row(R.id.recyclerView, 1).performClick();
        waitUntil(() -> kontrolSatirlari() != null);
        assertEquals(View.GONE, row(R.id.recyclerIkmalKontrolView, 0).findViewById(R.id.kontrol_button).getVisibility());

        // Back returns to the list so the Bitti tab can be chosen again.
        activity.onBackPressed();
        tab(R.id.tabs, "Bitti");
        waitUntil(() -> "[5004]".equals(ikmalNolari()));
        row(R.id.recyclerView, 0).performClick();
        waitUntil(() -> kontrolSatirlari() != null);
        // Job 5004 offers only reject, and rejecting it sends record 4 back to BASLADI.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_ikmal_kontrol_tamamlama).getVisibility());
        activity.findViewById(R.id.btn_ikmal_kontrol_red).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tamam).performClick();
        waitUntil(() -> shown() instanceof FragmentIkmalList);
        assertEquals("BASLADI", isi(4).get("durum").getAsString());
    }

    @Test
    public void printsTheWorkOrderOnTheStoredPrinterAndShowsAnUnknownPrintersRefusal() {
        // Printing the first Bitti job sends one print job for record 4.
        kontrolAc(0);
        activity.findViewById(R.id.btn_ikmal_kontrol_yzdir).performClick();
        waitForToast("Barkod Yazdırıldı");
        assertEquals(1, server.printJobs.size());
        assertEquals(1, server.printJobs.get(0).get("cihazId").getAsInt());
        // The printed barcode is decoded with BarkodUtil to check its type and the job id it
        // carries.
        BarkodResponse etiket = BarkodUtil.decode(server.printJobs.get(0).get("barkod").getAsString());
        assertEquals(BarkodTypeEnum.IKMAL_DEPO_ISLEM, etiket.getBarkodType());
        assertEquals(Integer.valueOf(4), etiket.getId());

        // Once the stored printer id is 9, the server refuses with that id in its message and no
        // second job is recorded.
        Preferences.YAZICI_ID = "9";
        activity.findViewById(R.id.btn_ikmal_kontrol_yzdir).performClick();
        waitForToast("Yazıcı bulunamadı: 9");
        assertEquals(1, server.printJobs.size());
    }

    // ---- rules and error paths ----

    @Test
    public void onlyACollectorStartsAndAStartTheServerRefusesStaysOnScreen() {
        // Logged in as the checker, the same detail screen hides the start button.
        ikmalAc("ayse", "5678", "Atanmış", 0);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_ikmal_topla_baslat).getVisibility());
        activity.onBackPressed();
        waitUntil(() -> "[5001, 5001]".equals(ikmalNolari()));

        // Menu item 3 leads back to the login screen, so a different user can sign in within the
        // same activity.
        shadowOf(activity).clickMenuItem(3);
        waitUntil(() -> shown() instanceof LoginFragment);
        fillLogin("ahmet", "1234");
        ikmalSec("Atanmış", 0);
        // Starting the job on the server behind the open screen makes the start request be refused
        // while the detail stays shown.
        isi(1).addProperty("durum", "BASLADI");
        activity.findViewById(R.id.btn_ikmal_topla_baslat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_save).performClick();
        waitForToast("İkmal bu işlem için uygun durumda değil");
        assertTrue(shown() instanceof FragmentIkmalView);
    }

    @Test
    public void aRefusedCollectClosesItsProgressSoTheNextScanIsTaken() {
        ikmalAc("ahmet", "1234", "Hazırlanılıyor", 0);
        hareket(22).addProperty("toplananMiktar", 3);
        scan("9100000121");
        miktarGir("3");
        waitForToast(activity.getString(R.string.urun_cikis_hatalı));
        // The next scan still opens a collect dialog, showing an amount of 5, so the refused
        // collect left no progress dialog in the way.
        scan("9100000140");
        assertEquals("5", text(ShadowDialog.getLatestDialog().findViewById(R.id.urunMiktar)));
    }

    @Test
    public void cancelledCollectOnHazirKeepsTheHazirRows() {
        ikmalAc("ahmet", "1234", "Hazırlanılıyor", 0);
        tab(R.id.ikmalToplamaTab, "Hazır");
        waitUntil(() -> "[23]".equals(satirlar(R.id.recyclerIkmalToplaView)));
        // Cancelling the dialog opened by this scan must not reload the Hazır list or leave it
        // changed.
        scan("92000001200003");
        ShadowDialog.getLatestDialog().findViewById(R.id.iptal).performClick();
        assertEquals("[23]", satirlar(R.id.recyclerIkmalToplaView));
    }

    @Test
    public void everyCollectedLineShowsOnHazirAlsoInARecycledRow() {
        ikmalAc("ahmet", "1234", "Hazırlanılıyor", 0);
        hareket(21).addProperty("toplananMiktar", 1);
        hareket(22).addProperty("toplananMiktar", 1);
        for (int id = 201; id <= 209; id++) {
            JsonObject satir = kopya("ikmalHareketleri", hareket(23), id);
            // Every other one has the sub-product property but no sub-product code.
            if (id % 2 == 0) {
                satir.remove("altUrunKodu");
            }
        }
        // On the first tab a collected line's row, bound again to an open line, offers the collect.
        tab(R.id.ikmalToplamaTab, "Hazır");
        tab(R.id.ikmalToplamaTab, "Hazırlanıyor");
        AdapterIkmalToplamaList toplanacak = (AdapterIkmalToplamaList) adapter(R.id.recyclerIkmalToplaView);
        kaydir(R.id.recyclerIkmalToplaView, (satir, pozisyon) -> assertEquals(
                toplanacak.getItem(pozisyon).getMiktar().equals(toplanacak.getItem(pozisyon).getToplananMiktar()) ? View.GONE : View.VISIBLE,
                satir.findViewById(R.id.ikmal_cikis_yap_buton).getVisibility()));

        tab(R.id.ikmalToplamaTab, "Hazır");
        // 3 original lines plus 9 copies make 12 rows on Hazır.
        waitUntil(() -> adapter(R.id.recyclerIkmalToplaView).getItemCount() == 12);
        AdapterIkmalToplamaList hazir = (AdapterIkmalToplamaList) adapter(R.id.recyclerIkmalToplaView);
        // The partly collected lines come first; scrolling down binds their rows to collected ones.
        kaydir(R.id.recyclerIkmalToplaView, (satir, pozisyon) -> {
            IkmalToplamaResponse kalem = hazir.getItem(pozisyon);
            if (kalem.getMiktar().equals(kalem.getToplananMiktar())) {
                // Collected rows must have a real size and offer cancel unless the line has the
                // sub-product property without its code.
                assertTrue(satir.getWidth() > 0 && satir.getHeight() > 0);
                assertEquals(kalem.isAltUrunOzelligiVarAmaAltUrunKoduYok() ? View.GONE : View.VISIBLE,
                        satir.findViewById(R.id.ikmal_cikis_iptal_buton).getVisibility());
            }
        });
    }

    @Test
    public void cancellingMoreThanWasCollectedAndFinishingWithAnOpenLineAreRefused() {
        ikmalAc("ahmet", "1234", "Hazırlanılıyor", 1);
        waitUntil(() -> activity.findViewById(R.id.btn_ikmal_topla_bitir).getVisibility() == View.VISIBLE);
        hareket(31).addProperty("toplananMiktar", 1);
        activity.findViewById(R.id.btn_ikmal_topla_bitir).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tamam).performClick();
        // Finishing with an open line is refused, and the job stays BASLADI.
        waitForToast("Toplanmamış ürünler var");
        assertEquals("BASLADI", isi(3).get("durum").getAsString());

        hareket(31).addProperty("toplananMiktar", 2);
        tab(R.id.ikmalToplamaTab, "Hazır");
        waitUntil(() -> "[31]".equals(satirlar(R.id.recyclerIkmalToplaView)));
        hareket(31).addProperty("toplananMiktar", 1);
        row(R.id.recyclerIkmalToplaView, 0).findViewById(R.id.ikmal_cikis_iptal_buton).performClick();
        sayiGir("2");
        // Cancelling 2 when the server holds 1 is refused and the stored amount is unchanged.
        waitForToast("İptal miktarı toplanan miktardan fazla olamaz");
        assertEquals(1, hareket(31).get("toplananMiktar").getAsInt());
    }

    @Test
    public void controlDialogRefusesTooManyAndOpensAgainAfterBack() {
        kontrolAc(0);
        scan("9100000121");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.urunMiktar)).setText("4");
        dialog.findViewById(R.id.tamam).performClick();
        waitForToast("Fazla Miktar Girdiniz");
        assertTrue(dialog.isShowing());
        // Back goes to the dialog as a key down and up pair, which closes it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        scan("9100000140");
        // The next scan shows the same dialog instance again, now filled for a line whose amount
        // is 5.
        assertTrue(dialog.isShowing());
        assertEquals("5", text(dialog.findViewById(R.id.ikmalMiktar)));
    }

    @Test
    public void aRefusedControlListClosesItsProgressAndHidesTheButtons() {
        liste("ayse", "5678");
        tab(R.id.tabs, "Bitti");
        waitUntil(() -> "[5004, 5006]".equals(ikmalNolari()));
        // Job 6 is removed on the server while its row is still listed, so opening it is refused.
        Json.array(server.data, "ikmalIsleri").remove(isi(6));
        row(R.id.recyclerView, 1).performClick();
        waitForToast("İkmal bulunamadı");
        assertTrue(shown() instanceof FragmentIkmalKontrolView);
        // The progress dialog is closed and the approve button hidden, so nothing on the empty
        // screen can be acted on.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_ikmal_kontrol_tamamlama).getVisibility());
        // A scan on the screen without a list is not taken.
        scan("9100000121");
        assertTrue(shown() instanceof FragmentIkmalKontrolView);
    }

    @Test
    public void recycledRowsOfTheListAndTheControlShowOnlyTheirOwnPersonAndShortage() {
        // Eleven copies of job 6 get ids 601 to 611; the five even ids lose personelId.
        for (int id = 601; id <= 611; id++) {
            JsonObject isi = kopya("ikmalIsleri", isi(6), id);
            if (id % 2 == 0) {
                isi.remove("personelId");
            }
        }
        for (int id = 401; id <= 411; id++) {
            JsonObject satir = kopya("ikmalHareketleri", hareket(41), id);
            if (id % 2 == 0) {
                satir.addProperty("eksikMiktar", 1);
            }
        }
        liste("ayse", "5678");
        tab(R.id.tabs, "Bitti");
        // 2 Bitti jobs plus 11 copies make 13 rows.
        waitUntil(() -> itemCount(R.id.recyclerView) == 13);
        AdapterIkmalList ikmaller = (AdapterIkmalList) adapter(R.id.recyclerView);
        // Rows reused while scrolling must show the assigned person only when their own job has
        // one.
        kaydir(R.id.recyclerView, (satir, pozisyon) -> assertEquals(
                ikmaller.getItem(pozisyon).getAtanmisPersonel() == null ? View.GONE : View.VISIBLE,
                satir.findViewById(R.id.atanmisPersonel).getVisibility()));

        row(R.id.recyclerView, 0).performClick();
        // The 3 original lines plus the 11 copies make 14 control lines, each row showing a
        // shortage only if its line has one.
        waitUntil(() -> kontrolSatirlari() != null && kontrolSatirlari().size() == 14);
        List<IkmalToplamaResponse> satirlar = kontrolSatirlari();
        kaydir(R.id.recyclerIkmalKontrolView, (satir, pozisyon) -> assertEquals(
                satirlar.get(pozisyon).getEksikMiktar() == null ? View.GONE : View.VISIBLE,
                satir.findViewById(R.id.eksikMiktar).getVisibility()));
    }

    @Test
    public void aRefusedListIsShownEmptyAndTheNextScanIsTaken() {
        ikmalAc("ahmet", "1234", "Hazırlanılıyor", 0);
        // Removing job 2 makes the Hazır reload fail while the collection screen stays open.
        Json.array(server.data, "ikmalIsleri").remove(isi(2));
        tab(R.id.ikmalToplamaTab, "Hazır");
        // tab only returns once a new adapter is set, so the refusal still installs a list, here
        // an empty one.
        assertEquals("İkmal bulunamadı", lastToast());
        assertEquals(0, itemCount(R.id.recyclerIkmalToplaView));
        scan("9100000121");
        // With no lines loaded, the scan finds no product instead of being ignored.
        waitForToast("Ürün bulunamadı");

        activity.onBackPressed();
        waitUntil(() -> ikmalNolari() != null);
        // The list route is replaced with one that always throws a business refusal, whose message
        // becomes the toast.
        server.route("POST", "rest/ikmal/list", request -> {
            throw Refusal.business("Liste alınamadı");
        });
        tab(R.id.tabs, "Bitti");
        assertEquals("Liste alınamadı", lastToast());
        assertEquals(0, itemCount(R.id.recyclerView));
        // The refused list also hides its progress container.
        assertEquals(View.GONE, activity.findViewById(R.id.ikmal_listesi_progress_container).getVisibility());
    }

    @Test
    public void amountsTooLongForANumberAreRefusedLikeMissingOnes() {
        ikmalAc("ahmet", "1234", "Hazırlanılıyor", 0);
        scan("9100000121");
        // Eleven digits exceed an int, and the amount is refused with the same warning as an empty
        // one, keeping the dialog open.
        miktarGir("99999999999");
        waitForToast(activity.getString(R.string.sayi_girilmedi_uyari));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.iptal).performClick();

        tab(R.id.ikmalToplamaTab, "Hazır");
        waitUntil(() -> "[23]".equals(satirlar(R.id.recyclerIkmalToplaView)));
        row(R.id.recyclerIkmalToplaView, 0).findViewById(R.id.ikmal_cikis_iptal_buton).performClick();
        sayiGir("99999999999");
        assertEquals(activity.getString(R.string.sayi_girilmedi_uyari), lastToast());
        // The cancel amount of the same size is refused too, leaving the collected 2 unchanged.
        assertEquals(2, hareket(23).get("toplananMiktar").getAsInt());
    }

    @Test
    public void aCollectThatCannotReachTheServerEndsAsFailed() {
        ikmalAc("ahmet", "1234", "Hazırlanılıyor", 0);
        scan("9100000121");
        // Stopping the server between scan and confirm makes the collect request fail.
        server.stop();
        miktarGir("1");
        waitForToast(activity.getString(R.string.urun_cikis_hatalı));
        // A failed collect closes its dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aLongListWithOneLineHandledNowSortsThatLineFirst() {
        hareket(22).addProperty("toplananMiktar", 3);
        // 32 collected lines once line 21 is collected, with line 21 the 17th of them.
        JsonArray hareketler = Json.array(server.data, "ikmalHareketleri");
        for (int id = 301; id <= 329; id++) {
            if (id == 315) {
                JsonObject satir = hareket(21);
                hareketler.remove(satir);
                hareketler.add(satir);
            }
            kopya("ikmalHareketleri", hareket(23), id);
        }
        ikmalAc("ahmet", "1234", "Hazırlanılıyor", 0);
        // As the only open line, 21 is listed first on the collection tab.
        assertEquals(21, ((AdapterIkmalToplamaList) adapter(R.id.recyclerIkmalToplaView)).getItem(0).getIkmalDepoHareketId().intValue());
        row(R.id.recyclerIkmalToplaView, 0).findViewById(R.id.ikmal_cikis_yap_buton).performClick();
        miktarGir("5");
        waitForToast(activity.getString(R.string.urun_cikis_basarili));
        tab(R.id.ikmalToplamaTab, "Hazır");
        assertTrue(satirlar(R.id.recyclerIkmalToplaView).startsWith("[21, 22, 23, 301,"));
    }

    // ---- helpers ----

    private void liste(String user, String password) {
        // Signs in, then opens the ikmal list.
        login(user, password);
        listeAc();
    }

    private void listeAc() {
        // Waits until the list screen has set its adapter.
        open("İkmal");
        waitUntil(() -> adapter(R.id.recyclerView) != null);
    }

    private void ikmalAc(String user, String password, String tab, int position) {
        // Signs in and opens the job at the given row of the given tab.
        login(user, password);
        ikmalSec(tab, position);
    }

    /** Opens the ikmal at the position of the list's tab from the home screen. */
    private void ikmalSec(String tab, int position) {
        // Waits until the tab has enough rows for the position, then for the opened screen's own
        // list. The collection screen and the detail screen use different list views.
        listeAc();
        tab(R.id.tabs, tab);
        waitUntil(() -> adapter(R.id.recyclerView) != null && adapter(R.id.recyclerView).getItemCount() > position);
        row(R.id.recyclerView, position).performClick();
        waitUntil(() -> !(shown() instanceof FragmentIkmalList));
        if (shown() instanceof FragmentIkmalToplaView) {
            waitUntil(() -> adapter(R.id.recyclerIkmalToplaView) != null);
        } else {
            waitUntil(() -> adapter(R.id.recyclerKalemView) != null);
        }
    }

    /** The final checker opens an ikmal of the Bitti tab. */
    private void kontrolAc(int position) {
        // Signs in with the checker's login and lists the Bitti jobs before opening one.
        liste("ayse", "5678");
        tab(R.id.tabs, "Bitti");
        waitUntil(() -> "[5004, 5006]".equals(ikmalNolari()));
        row(R.id.recyclerView, position).performClick();
        waitUntil(() -> kontrolSatirlari() != null);
    }

    /** Selects the tab and waits for the list it loads. */
    private void tab(int id, String text) {
        // Only the main tabs map to recyclerView; every other TabLayout is taken to drive the
        // collection list.
        TabLayout tabs = activity.findViewById(id);
        int listId = id == R.id.tabs ? R.id.recyclerView : R.id.recyclerIkmalToplaView;
        waitUntil(() -> adapter(listId) != null);
        // The adapter before the switch is kept, because selecting a tab counts as done only once
        // a different adapter is set.
        RecyclerView.Adapter<?> onceki = adapter(listId);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // An already selected or unmatched tab selects nothing, so the call returns at once
            // without waiting.
            if (text.equals(String.valueOf(tabs.getTabAt(i).getText())) && !tabs.getTabAt(i).isSelected()) {
                tabs.getTabAt(i).select();
                waitUntil(() -> adapter(listId) != onceki);
            }
        }
    }

    /** Scrolls the list, 470 px high, down and back up, and checks each row shown at its position. */
    private void kaydir(int id, BiConsumer<View, Integer> kontrol) {
        // The list is measured and laid out at 480 by 470 px so it creates rows without a real
        // window.
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 470);
        // Forty steps of 100 px down and forty back up pass each row position through reused
        // views. Every child is checked before each step.
        for (int adim = 0; adim < 80; adim++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                kontrol.accept(list.getChildAt(i), list.getChildAdapterPosition(list.getChildAt(i)));
            }
            list.scrollBy(0, adim < 40 ? 100 : -100);
        }
    }

    private RecyclerView.Adapter<?> adapter(int id) {
        // Returns null when the current screen has no view with that id, which the waitUntil
        // conditions rely on.
        shown();
        RecyclerView list = activity.findViewById(id);
        return list == null ? null : list.getAdapter();
    }

    private View row(int id, int position) {
        // Uses the inherited row lookup on the list view found by id.
        return row((RecyclerView) activity.findViewById(id), position);
    }

    private String ikmalNolari() {
        // Null while no job list is shown, so callers can poll for it.
        if (adapter(R.id.recyclerView) == null) {
            return null;
        }
        List<String> nolar = new ArrayList<>();
        for (int i = 0; i < adapter(R.id.recyclerView).getItemCount(); i++) {
            // Reads the number text of each bound row, so the result follows the order shown.
            nolar.add(text(row(R.id.recyclerView, i), R.id.ikmalNo));
        }
        return nolar.toString();
    }

    /** The line ids of a collection or control list, in the order shown. */
    private String satirlar(int id) {
        shown();
        RecyclerView list = activity.findViewById(id);
        List<Integer> ids = new ArrayList<>();
        // Reads adapter items rather than rows, so ids of rows not yet laid out are included.
        for (IkmalToplamaResponse satir : id == R.id.recyclerIkmalKontrolView
                ? kontrolSatirlari() : ((AdapterIkmalToplamaList) list.getAdapter()).getItems()) {
            ids.add(satir.getIkmalDepoHareketId());
        }
        return ids.toString();
    }

    /**
     * Null until the control list has an adapter, which kontrolAc waits for.
     */
    private List<IkmalToplamaResponse> kontrolSatirlari() {
        RecyclerView.Adapter<?> adapter = adapter(R.id.recyclerIkmalKontrolView);
        return adapter == null ? null : ((AdapterIkmalKontrolList) adapter).getItems();
    }

    /** Types the amount into the collect dialog and confirms it. */
    private void miktarGir(String miktar) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.urunMiktar)).setText(miktar);
        dialog.findViewById(R.id.tamam).performClick();
        // Running the main looper lets the work posted by the confirm finish before the test goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void sayiGir(String sayi) {
        // Types into the number dialog used for cancel amounts and confirms it; unlike miktarGir
        // it does not run the looper.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.sayiGiris)).setText(sayi);
        dialog.findViewById(R.id.tamam).performClick();
    }

    private JsonObject isi(int id) {
        // Looks up a job record by id in the server data; editing the result changes what the
        // server answers.
        return Json.find(Json.array(server.data, "ikmalIsleri"), "id", id);
    }

    private JsonObject hareket(int id) {
        // Looks up a line record by id in the server data, which tests edit in place.
        return Json.find(Json.array(server.data, "ikmalHareketleri"), "id", id);
    }

    /** Adds a copy of the record under the given id to the server's array and returns it. */
    private JsonObject kopya(String dizi, JsonObject kayit, int id) {
        // A Gson deep copy, so edits to the copy leave the source record alone; the returned
        // object is the one stored in the server's array.
        JsonObject kopya = kayit.deepCopy();
        kopya.addProperty("id", id);
        Json.array(server.data, dizi).add(kopya);
        return kopya;
    }

    private String seriNolari(int hareketId) {
        List<String> seriNolar = new ArrayList<>();
        // Collects the serials stored for one line, in the order of the server's array.
        for (JsonObject seriNo : Json.filter(Json.array(server.data, "ikmalSeriNolari"), s -> Json.has(s, "ikmalDepoHareketId", hareketId))) {
            seriNolar.add(seriNo.get("seriNo").getAsString());
        }
        return seriNolar.toString();
    }
}
