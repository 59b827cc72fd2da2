/*
 * Flattens product data into the ordered row list the adapter shows: for each product, one header
 * row, then one row per physical-area link, then one separator row. The two methods walk the data
 * the same way but read different sources. One reads REST responses, with a link list and the name
 * with attributes. The other reads Urun models, with a link set, the plain name and the id. Stock
 * on each location row is read from the product on the link.
 */
package com.mirevia.sts.elterminali.modul.urun;

import com.mirevia.sts.elterminali.rest.model.FizikselAlanUrun;
import com.mirevia.sts.elterminali.rest.model.Urun;
import com.mirevia.sts.elterminali.rest.response.urun.UrunResponse;

import java.util.ArrayList;
import java.util.List;

public class UrunUtil {

    /**
     * Input order is kept. Two products, the first with two links and the second with none, give
     * six rows: header, location, location, separator, header, separator. A null input list throws
     * NullPointerException from the for-each.
     */
    public static List<UrunInfoView> getUrunInfoViewList(List<UrunResponse> urunList) {
        List<UrunInfoView> result = new ArrayList<>();
        for (UrunResponse response : urunList) {
            UrunInfoView urunInfoView = new UrunInfoView();
            urunInfoView.setHeader(true);
            urunInfoView.setOlcu(response.getOlcu());
            urunInfoView.setUrunAdi(response.getUrunAdiWithOzellik());
            urunInfoView.setUrunKodu(response.getUrunKodu());
            result.add(urunInfoView);
            // With a null link list, the header is followed directly by its separator.
            if (response.getFizikselAlanUrunList() != null) {
                for (FizikselAlanUrun fizikselAlanUrun : response.getFizikselAlanUrunList()) {
                    UrunInfoView view = new UrunInfoView();
                    view.setHeader(false);
                    view.setFizikselAlan(fizikselAlanUrun.getFizikselAlan().getAdi());
                    view.setKoordinat(fizikselAlanUrun.getFizikselAlan().getKoordinat());
                    double depoStok = fizikselAlanUrun.getUrun().getDepoStok();
                    // Retail stock defaults to 0 when the product has no retail record, so the
                    // non-retail figure then equals the whole depot stock.
                    double perakendeStok = 0;
                    if (fizikselAlanUrun.getUrun().getPerakendeStok() != null) {
                        perakendeStok = fizikselAlanUrun.getUrun().getPerakendeStok().getStokMiktar();
                    }
                    double nonPerakendeStok = depoStok - perakendeStok;
                    view.setDepoStok(depoStok);
                    view.setPerakendeStok(perakendeStok);
                    view.setNonPerakendeStok(nonPerakendeStok);
                    result.add(view);
                }
            }
            UrunInfoView lineRow = new UrunInfoView();
            lineRow.setLineRow(true);
            result.add(lineRow);
        }
        return result;
    }

    /**
     * Same layout as getUrunInfoViewList. Location rows follow the iteration order of the link
     * set, so their order depends on the set implementation.
     */
    public static List<UrunInfoView> getUrunInfoView(List<Urun> urunList) {
        List<UrunInfoView> result = new ArrayList<>();
        for (Urun urun : urunList) {
            UrunInfoView urunInfoView = new UrunInfoView();
            urunInfoView.setHeader(true);
            urunInfoView.setOlcu(urun.getOlcu());
            urunInfoView.setUrunAdi(urun.getAdi());
            urunInfoView.setUrunKodu(urun.getId());
            result.add(urunInfoView);
            if (urun.getFizikselAlanUrunSet() != null) {
                for (FizikselAlanUrun fizikselAlanUrun : urun.getFizikselAlanUrunSet()) {
                    UrunInfoView view = new UrunInfoView();
                    view.setHeader(false);
                    // A link with a null physical area or product throws NullPointerException
                    // here, and the adapter constructor catches it.
                    view.setFizikselAlan(fizikselAlanUrun.getFizikselAlan().getAdi());
                    view.setKoordinat(fizikselAlanUrun.getFizikselAlan().getKoordinat());
                    double depoStok = fizikselAlanUrun.getUrun().getDepoStok();
                    double perakendeStok = 0;
                    if (fizikselAlanUrun.getUrun().getPerakendeStok() != null) {
                        perakendeStok = fizikselAlanUrun.getUrun().getPerakendeStok().getStokMiktar();
                    }
                    double nonPerakendeStok = depoStok - perakendeStok;
                    view.setDepoStok(depoStok);
                    view.setPerakendeStok(perakendeStok);
                    view.setNonPerakendeStok(nonPerakendeStok);
                    result.add(view);
                }
            }

            // The separator row carries only its flag; every other field stays at its default.
            UrunInfoView lineRow = new UrunInfoView();
            lineRow.setLineRow(true);
            result.add(lineRow);
        }
        return result;
    }


}
