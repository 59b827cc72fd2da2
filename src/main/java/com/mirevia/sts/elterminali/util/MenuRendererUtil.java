/*
 * Each method builds a new LinkedHashMap, so a caller can change its map without affecting another
 * screen's. Most keys are an enum's getMessage text, with the enum constant as the value.
 * getDepoIslemCategories is the exception: it has fixed keys and the constants' names as String
 * values.
 */
package com.mirevia.sts.elterminali.util;

import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;
import com.mirevia.sts.elterminali.enumeration.MuayeneEnum;
import com.mirevia.sts.elterminali.enumeration.SevkiyatMenuEnum;
import com.mirevia.sts.elterminali.enumeration.TransferHareketTabEnum;
import com.mirevia.sts.elterminali.enumeration.UrunKabulHareketEnum;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tab categories of the list screens. Each map keeps its insertion order, which is the tab
 * order, and its keys are the tab texts the screens map back to a value.
 */
public class MenuRendererUtil {

    public static Map<String, String> getDepoIslemCategories() {
        Map<String, String> map = new LinkedHashMap<>();
        // The values are name() strings, not constants, so getting a constant back takes
        // DepoIslemDurumEnum.valueOf. Renaming a constant also changes the stored value.
        map.put("ISLERIM", DepoIslemDurumEnum.ATANMIS.name());
        map.put("BITEN", DepoIslemDurumEnum.TAMAMLANDI.name());
        return map;
    }

    public static Map<String, DepoIslemDurumEnum> getIkmalListCategories() {
        Map<String, DepoIslemDurumEnum> map = new LinkedHashMap<>();
        // Only these four states become tabs, in this order, whatever other constants the enum
        // holds.
        for (DepoIslemDurumEnum durum : new DepoIslemDurumEnum[]{DepoIslemDurumEnum.ATANMIS,
                DepoIslemDurumEnum.BASLADI, DepoIslemDurumEnum.BITTI, DepoIslemDurumEnum.TAMAMLANDI}) {
            // If two states had the same message, they would share one key. The later put replaces
            // the value but keeps the first position, leaving one tab fewer.
            map.put(durum.getMessage(), durum);
        }
        return map;
    }

    public static Map<String, MuayeneEnum> getMuayeneCategories() {
        Map<String, MuayeneEnum> map = new LinkedHashMap<>();
        map.put(MuayeneEnum.MUAYENE.getMessage(), MuayeneEnum.MUAYENE);
        map.put(MuayeneEnum.DEGISECEK.getMessage(), MuayeneEnum.DEGISECEK);
        return map;
    }

    public static Map<String, MuayeneEnum> getMuayeneHareketList() {
        Map<String, MuayeneEnum> map = new LinkedHashMap<>();
        // Every constant is included here, in declaration order, unlike getMuayeneCategories,
        // which takes only MUAYENE and DEGISECEK.
        for (MuayeneEnum muayene : MuayeneEnum.values()) {
            map.put(muayene.getMessage(), muayene);
        }
        return map;
    }

    public static Map<String, SevkiyatMenuEnum> getSevkiyatCategories() {
        Map<String, SevkiyatMenuEnum> map = new LinkedHashMap<>();
        for (SevkiyatMenuEnum menu : SevkiyatMenuEnum.values()) {
            map.put(menu.getMessage(), menu);
        }
        return map;
    }

    /**
     * In ordinal order, because the transfer screen compares tab positions with ordinal().
     */
    public static Map<String, TransferHareketTabEnum> getTransferHareketCategories() {
        Map<String, TransferHareketTabEnum> map = new LinkedHashMap<>();
        // Tab i matches ordinal i only while all messages are distinct. For example, if constants
        // 1 and 2 shared a message, the map would hold one entry fewer and constant 2 would sit at
        // position 1.
        for (TransferHareketTabEnum tab : TransferHareketTabEnum.values()) {
            map.put(tab.getMessage(), tab);
        }
        return map;
    }

    public static Map<String, UrunKabulHareketEnum> getUrunKabulHareketCategories() {
        Map<String, UrunKabulHareketEnum> map = new LinkedHashMap<>();
        for (UrunKabulHareketEnum hareket : UrunKabulHareketEnum.values()) {
            map.put(hareket.getMessage(), hareket);
        }
        return map;
    }
}
