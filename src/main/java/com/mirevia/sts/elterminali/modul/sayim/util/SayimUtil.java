/*
 * Builds the display order of a count task's rows. Rows in an assigned or reassigned state come
 * first, then completed rows, with each group sorted by the name of its physical area. Rows in any
 * other state are left out of the result. Any exception while building is logged, and an empty
 * list is returned instead, so callers never receive a partial list.
 */
package com.mirevia.sts.elterminali.modul.sayim.util;

import android.util.Log;

import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;
import com.mirevia.sts.elterminali.rest.model.SayimDepoIslem;
import com.mirevia.sts.elterminali.rest.model.SayimDepoIslemHareket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SayimUtil {

    public static List<SayimDepoIslemHareket> getSayimDepoIslemHareketList(SayimDepoIslem sayimDepoIslem) {
        try {
            List<SayimDepoIslemHareket> result = new ArrayList<>();
            List<SayimDepoIslemHareket> tamamlanan = new ArrayList<>();
            List<SayimDepoIslemHareket> atanmis = new ArrayList<>();

            // A row with a null status makes equals throw here; the catch below then turns the
            // whole task into an empty list.
            for (SayimDepoIslemHareket depoIslemHareket : sayimDepoIslem.getHareketSet()) {
                if (depoIslemHareket.getDepoIslemDurum().equals(DepoIslemDurumEnum.ATANMIS)
                        || depoIslemHareket.getDepoIslemDurum().equals(DepoIslemDurumEnum.YENIDEN_ATANMIS))
                    atanmis.add(depoIslemHareket);
                else if (depoIslemHareket.getDepoIslemDurum().equals(DepoIslemDurumEnum.TAMAMLANDI))
                    tamamlanan.add(depoIslemHareket);
            }

            // String.compareTo orders area names by character code, so the sort is case-sensitive;
            // a null area or area name throws and also ends in the empty list.
            Collections.sort(atanmis, new Comparator<SayimDepoIslemHareket>() {
                @Override
                public int compare(SayimDepoIslemHareket depoIslemHareket1, SayimDepoIslemHareket depoIslemHareket2) {
                    return depoIslemHareket1.getFizikselAlan().getAdi().compareTo(depoIslemHareket2.getFizikselAlan().getAdi());
                }
            });

            Collections.sort(tamamlanan, new Comparator<SayimDepoIslemHareket>() {
                @Override
                public int compare(SayimDepoIslemHareket depoIslemHareket1, SayimDepoIslemHareket depoIslemHareket2) {
                    return depoIslemHareket1.getFizikselAlan().getAdi().compareTo(depoIslemHareket2.getFizikselAlan().getAdi());
                }
            });

            // Assigned rows go before completed ones whatever their names. For example, rows A
            // completed, B assigned and A assigned come out as A assigned, B assigned, A
            // completed.
            result.addAll(atanmis);
            result.addAll(tamamlanan);
            return result;
        } catch (Exception ex) {
            Log.e("ElTerminali", ex.getMessage());
            return new ArrayList<>();
        }

    }
}
