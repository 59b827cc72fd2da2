/*
 * Reorders IkmalToplamaResponse rows for two screens and decides whether a batch can be finished
 * or rejected. Both reordering methods first stamp each row with its time from the islemSaatleri
 * map, looked up by getIkmalDepoHareketId. This changes the caller's row objects. They then split
 * the rows into a pending group and a done group, sort each group, and return a new list with
 * pending rows before done ones. The three boolean checks only read the rows: one compares
 * collected quantity with required quantity, the other two test the isSonKontrolTamamlandi flag.
 */
package com.mirevia.sts.elterminali.modul.ikmal;

import android.util.Log;

import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalToplamaResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class IkmalUtil {


    /**
     * Splits rows on isSonKontrolTamamlandi: unchecked rows come first, then checked ones, each
     * group sorted newest time first. Example: A (unchecked, 10:00), B (checked, 11:00) and C
     * (unchecked, 12:00) come out as C, A, B. A row whose id is not in the map gets a null time
     * and goes to the end of its group.
     */
    public static List<IkmalToplamaResponse> changeIkmalToplamaResponseListForUrunKontrol(List<IkmalToplamaResponse> mIkmalToplamaList, Map<Integer, Date> islemSaatleri) {

        List<IkmalToplamaResponse> toplamaOnayaGidenler = new ArrayList<IkmalToplamaResponse>();
        List<IkmalToplamaResponse> toplamayaGidenler = new ArrayList<IkmalToplamaResponse>();
        List<IkmalToplamaResponse> itemsBackup = new ArrayList<IkmalToplamaResponse>();


        for (IkmalToplamaResponse res : mIkmalToplamaList) {

            // Replaces any time the row already had, so a row missing from the map loses its
            // earlier time and becomes null.
            res.setSonIslemTarihi(islemSaatleri.get(res.getIkmalDepoHareketId()));

            if (res.isSonKontrolTamamlandi()) {

                toplamaOnayaGidenler.add(res);

            } else {

                toplamayaGidenler.add(res);

            }

        }


        // Newest first. A null time sorts after any non-null time, and two null times are equal.
        Collections.sort(toplamaOnayaGidenler, new Comparator<IkmalToplamaResponse>() {
            @Override
            public int compare(IkmalToplamaResponse u1, IkmalToplamaResponse u2) {

                if(u1.getSonIslemTarihi()!=null && u2.getSonIslemTarihi()!=null)
                {
                    return u2.getSonIslemTarihi().compareTo(u1.getSonIslemTarihi());
                }
                else
                {
                    return u1.getSonIslemTarihi() == u2.getSonIslemTarihi() ? 0 : u1.getSonIslemTarihi() == null ? 1 : -1;
                }


            }
        });

        // The unchecked group uses the same order as the checked group: newest first, null times
        // last.
        Collections.sort(toplamayaGidenler, new Comparator<IkmalToplamaResponse>() {
            @Override
            public int compare(IkmalToplamaResponse u1, IkmalToplamaResponse u2) {

                if(u1.getSonIslemTarihi()!=null && u2.getSonIslemTarihi()!=null)
                {
                    return u2.getSonIslemTarihi().compareTo(u1.getSonIslemTarihi());
                }else
                    {
                        return u1.getSonIslemTarihi() == u2.getSonIslemTarihi() ? 0 : u1.getSonIslemTarihi() == null ? 1 : -1;
                    }
            }
        });


        // Kontrolü bekleyenler önce, tamamlananlar sonra
        itemsBackup.addAll(toplamayaGidenler);
        itemsBackup.addAll(toplamaOnayaGidenler);

        return itemsBackup;
    }


    /**
     * Splits rows on whether getToplananMiktar equals getMiktar. Rows not fully collected come
     * first, sorted by physical area. Fully collected rows follow, newest time first. If any step
     * throws, for example equals called on a null collected amount, the error is logged and the
     * input list is returned unsorted. Times already stamped on rows before the failure stay on
     * them.
     */
    public static List<IkmalToplamaResponse> changeIkmalToplamaResponseList(List<IkmalToplamaResponse> mIkmalToplamaList, Map<Integer, Date> islemSaatleri) {


        try {

            List<IkmalToplamaResponse> toplamayaGidenler = new ArrayList<IkmalToplamaResponse>();
            List<IkmalToplamaResponse> toplamaOnayaGidenler = new ArrayList<IkmalToplamaResponse>();
            List<IkmalToplamaResponse> itemsBackup = new ArrayList<IkmalToplamaResponse>();


            for (IkmalToplamaResponse res : mIkmalToplamaList) {

                res.setSonIslemTarihi(islemSaatleri.get(res.getIkmalDepoHareketId()));


                // Uses equals on the two quantity objects, so 5 collected of 5 required puts the
                // row in the done group and 4 of 5 keeps it pending.
                if (res.getToplananMiktar().equals(res.getMiktar())) {


                    toplamaOnayaGidenler.add(res);


                } else {

                    toplamayaGidenler.add(res);


                }

            }


            // Newest time first, null times last, the same comparator as in
            // changeIkmalToplamaResponseListForUrunKontrol.
            Collections.sort(toplamaOnayaGidenler, new Comparator<IkmalToplamaResponse>() {
                @Override
                public int compare(IkmalToplamaResponse u1, IkmalToplamaResponse u2) {

                    if(u1.getSonIslemTarihi()!=null && u2.getSonIslemTarihi()!=null)
                    {
                        return u2.getSonIslemTarihi().compareTo(u1.getSonIslemTarihi());
                    }
                    else
                    {
                        return u1.getSonIslemTarihi() == u2.getSonIslemTarihi() ? 0 : u1.getSonIslemTarihi() == null ? 1 : -1;
                    }


                }
            });

            // Ascending by physical area so the picker walks the rows in area order. Rows with no
            // area go last, equal to each other.
            Collections.sort(toplamayaGidenler, new Comparator<IkmalToplamaResponse>() {
                @Override
                public int compare(IkmalToplamaResponse u1, IkmalToplamaResponse u2) {

                    if(u1.getFizikselAlan()!=null && u2.getFizikselAlan()!=null)
                    {
                        return u1.getFizikselAlan().compareTo(u2.getFizikselAlan());
                    }
                    else
                    {
                        return u1.getFizikselAlan() == u2.getFizikselAlan() ? 0 : u1.getFizikselAlan() == null ? 1 : -1;
                    }
                }
            });


            // Toplanmayı bekleyenler önce, toplananlar sonra
            itemsBackup.addAll(toplamayaGidenler);
            itemsBackup.addAll(toplamaOnayaGidenler);


            return itemsBackup;

        } catch (Exception ex) {

            Log.e("ElTerminali", "\u0130kmal Util Sort Hatas\u0131");
            // Returns the caller's own list in its original order, though some rows may already
            // carry new times from the loop.
            return mIkmalToplamaList;
        }
    }

    /**
     * Returns true only when three things hold: Preferences.isToplayici is true, the list has at
     * least one row, and every row's collected amount equals its required amount. The first row
     * that falls short returns false at once. An empty list returns false.
     */
    public static boolean getIkmalToplamaIslemiBitirilebilirMi(List<IkmalToplamaResponse> items) {

        if (!Preferences.isToplayici())
            return false;

        if (items.size() == 0) {
            return false;
        }

        for (
                IkmalToplamaResponse item : items)

        {
            if (!(item.getToplananMiktar().equals(item.getMiktar()))) {

                return false;
            }

        }
        return true;
    }

    /**
     * Returns true when every row has isSonKontrolTamamlandi set. Unlike the collection check, it
     * tests no user role, and an empty list returns true because the loop never runs.
     */
    public static boolean getIkmalKontrolIslemiBitirilebilirMi(List<IkmalToplamaResponse> items) {

        for (
                IkmalToplamaResponse item : items)

        {
            if (!item.isSonKontrolTamamlandi()) {
                return false;
            }

        }
        return true;
    }

    /**
     * Returns true when at least one row is still unchecked: it counts checked rows and compares
     * the count with the list size. Example: 3 rows with 2 checked gives 2 != 3, so true. An empty
     * list gives 0 == 0, so false.
     */
    public static boolean getIkmalKontrolIslemiRedEdilebilirMi(List<IkmalToplamaResponse> items) {


        int kontroledilenSayisi = 0;

        for (
                IkmalToplamaResponse item : items)

        {
            if (item.isSonKontrolTamamlandi()) {


                kontroledilenSayisi++;
            }

        }
        return !(items.size() == kontroledilenSayisi);
    }


}
