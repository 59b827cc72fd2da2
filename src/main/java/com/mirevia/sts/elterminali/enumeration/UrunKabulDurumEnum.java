/*
 * Fifteen status constants, each with a distinct display label returned by getMessage. There is no
 * method to map a label back to a constant, and the enum defines no transitions between statuses.
 * Their ordinal() follows declaration order, from TESLIMAT_BILGISI at 0 to TAMAMLANDI at 14.
 */
package com.mirevia.sts.elterminali.enumeration;

public enum UrunKabulDurumEnum {

    TESLIMAT_BILGISI("Teslimat Bilgi Girişi"),
    URUNLER_BEKLENIYOR("Ürünler Bekleniyor"),
    URUNLER_EKSIK_GELDI("Ürünler Eksik Geldi"),
    DIGER_GECICI_GIRIS_BEKLENIYOR("Diğer Geçici Giriş Bekleniyor"),
    MUAYENE_TARIHI_BEKLENIYOR("Muayene Tarihi Bekleniyor"),
    MUAYENE_BEKLENIYOR("Muayene Bekleniyor"),
    MUAYENE_DEGISECEK_URUN_BEKLENIYOR("Muayene Değişecek Ürün Bekleniyor"),
    MUAYENEDEN_GECMEDI("Muayeneden Geçmedi"),
    MUAYENE_YAPILDI("Muayene Yapıldı"),
    GIRIS_EVRAKLARI_BEKLENIYOR("Giriş Evrakları Bekleniyor"),
    GIRIS_BEKLENIYOR("Giriş Bekleniyor"),
    DAGITIM_BEKLENIYOR("Dağıtım Yapılması Bekleniyor"),
    GOREVLENDIRME_BEKLENIYOR("Görevlendirme Yapılması Bekleniyor"),
    MUHASEBE_ONAY_BEKLENIYOR("Muhasebe Onayı Bekleniyor"),
    TAMAMLANDI("Tamamlandı");

    private String message;

    UrunKabulDurumEnum(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
