package com.mirevia.sts.elterminali.rest.response.urunkabul;

import com.mirevia.sts.elterminali.enumeration.UrunKabulDurumEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * One product-acceptance record, as the acceptance and inspection lists show it. Serializable,
 * because it travels to the movement screens in the fragment arguments.
 */
public class UrunKabulResponse implements Serializable {

    /**
     * Every field is an Integer, String, Date or enum, all of them serializable. A new field must
     * be serializable too, or putting the record into the fragment arguments fails.
     */
    private Integer urunKabulId;
    /**
     * The temporary entry of the record; the inspection screens load its movements.
     */
    private Integer geciciGirisId;
    private String dosyaNo;
    private String dosyaAdi;
    private String satinalmaPersonel;
    private String firmaAdi;
    private Integer kalemSayisi;
    /**
     * Both dates arrive in RetrofitUtil.DATE_FORMAT and may be shown with DateUtil.dateToString.
     */
    private Date sonTeslimTarihi;
    private Date fiiliTeslimTarihi;
    /**
     * UrunKabulApi.setDurum answers with a value of this same enum type.
     */
    private UrunKabulDurumEnum urunKabulDurumEnum;

    public Integer getUrunKabulId() {
        return urunKabulId;
    }

    public Integer getGeciciGirisId() {
        return geciciGirisId;
    }

    public String getDosyaNo() {
        return dosyaNo;
    }

    public String getDosyaAdi() {
        return dosyaAdi;
    }

    public String getSatinalmaPersonel() {
        return satinalmaPersonel;
    }

    public String getFirmaAdi() {
        return firmaAdi;
    }

    public Integer getKalemSayisi() {
        return kalemSayisi;
    }

    public Date getSonTeslimTarihi() {
        return sonTeslimTarihi;
    }

    public Date getFiiliTeslimTarihi() {
        return fiiliTeslimTarihi;
    }

    public UrunKabulDurumEnum getUrunKabulDurumEnum() {
        return urunKabulDurumEnum;
    }
}
