/*
 * Flattens a list of physical areas into display rows for FizikselAlanUrunAdapter. Each area gives
 * one header row with its name, then one product row per area-product entry in the order its
 * collection iterates, then one separator row. The result keeps the input's area order, and an
 * empty input gives an empty list.
 */
package com.mirevia.sts.elterminali.modul.fizikselalan;

import com.mirevia.sts.elterminali.rest.model.FizikselAlan;
import com.mirevia.sts.elterminali.rest.model.FizikselAlanUrun;

import java.util.ArrayList;
import java.util.List;

public class FizikselAlanUtil {

    public static List<FizikselAlanInfoView> getFizikselInfoViewList(List<FizikselAlan> fizikselAlanList) {
        List<FizikselAlanInfoView> fizikselAlanInfoViewList = new ArrayList<>();

        for (FizikselAlan fizikselAlan : fizikselAlanList) {
            FizikselAlanInfoView fizikselAlanInfo =new FizikselAlanInfoView();
            fizikselAlanInfo.setHeader(true);
            fizikselAlanInfo.setFizikselAlanAdi(fizikselAlan.getAdi());
            fizikselAlanInfoViewList.add(fizikselAlanInfo);

            for (FizikselAlanUrun alanUrun : fizikselAlan.getFizikselAlanUrunSet()) {
                FizikselAlanInfoView urunInfo = new FizikselAlanInfoView();
                urunInfo.setHeader(false);

                urunInfo.setUrunAdi(alanUrun.getUrun().getAdi());
                urunInfo.setUrunKodu(alanUrun.getUrun().getId());
                // Depot stock must be non-null here, because it is unboxed into the double setter.
                Double nonPerakendeStok = alanUrun.getUrun().getDepoStok();
                urunInfo.setDepoStok(nonPerakendeStok);
                // With no retail stock, the retail field keeps its default 0 and the non-retail
                // amount equals depot stock. For example, depot 10 and retail 4 give non-retail 6.
                if(alanUrun.getUrun().getPerakendeStok() != null){
                    Double perakendeStok = alanUrun.getUrun().getPerakendeStok().getStokMiktar();
                    urunInfo.setPerakendeStok(perakendeStok);
                    nonPerakendeStok -= perakendeStok;
                }
                urunInfo.setNonPerakendeStok(nonPerakendeStok);
                urunInfo.setOlcu(alanUrun.getUrun().getOlcu());
                fizikselAlanInfoViewList.add(urunInfo);
            }
            // The separator closes every area's block, even for an area with no products.
            FizikselAlanInfoView lineView=new FizikselAlanInfoView();
            lineView.setLineRow(true);
            fizikselAlanInfoViewList.add(lineView);
        }
        return fizikselAlanInfoViewList;
    }
}
