/*
 * Carries one work-order record: its id, the assigned person, a unit name, optional ids of a
 * linked ikmal, sayim or urunKabul record, an item count, type and status enums, and an assignment
 * date. It implements Serializable, and its enum and Date fields are serializable as well.
 * getIkmalResponse reshapes the same values into an IkmalResponse for code that works with that
 * type.
 */
package com.mirevia.sts.elterminali.rest.response.isemri;

import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;
import com.mirevia.sts.elterminali.enumeration.DepoIslemTipiEnum;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalResponse;

import java.io.Serializable;
import java.util.Date;

public class IsEmriResponse implements Serializable {

    private Integer depoIslemId;
    private String atananPersonel;
    private String mudurlukAdi;
    /**
     * ikmalId, sayimId and urunKabulId are independent nullable fields. The class itself does not
     * tie which one is set to depoIslemTipiEnum.
     */
    private Integer ikmalId;
    private Integer sayimId;
    private Integer urunKabulId;
    private Integer kalemSayisi;
    private DepoIslemTipiEnum depoIslemTipiEnum;
    private DepoIslemDurumEnum depoIslemDurumEnum;
    private Date atamaTarihi;

    public Integer getDepoIslemId() {
        return depoIslemId;
    }

    public void setDepoIslemId(Integer depoIslemId) {
        this.depoIslemId = depoIslemId;
    }

    public String getAtananPersonel() {
        return atananPersonel;
    }

    public void setAtananPersonel(String atananPersonel) {
        this.atananPersonel = atananPersonel;
    }

    public DepoIslemTipiEnum getDepoIslemTipiEnum() {
        return depoIslemTipiEnum;
    }

    public void setDepoIslemTipiEnum(DepoIslemTipiEnum depoIslemTipiEnum) {
        this.depoIslemTipiEnum = depoIslemTipiEnum;
    }

    public DepoIslemDurumEnum getDepoIslemDurumEnum() {
        return depoIslemDurumEnum;
    }

    public void setDepoIslemDurumEnum(DepoIslemDurumEnum depoIslemDurumEnum) {
        this.depoIslemDurumEnum = depoIslemDurumEnum;
    }

    public Date getAtamaTarihi() {
        return atamaTarihi;
    }

    public void setAtamaTarihi(Date atamaTarihi) {
        this.atamaTarihi = atamaTarihi;
    }

    public Integer getIkmalId() {
        return ikmalId;
    }

    public void setIkmalId(Integer ikmalId) {
        this.ikmalId = ikmalId;
    }

    public Integer getSayimId() {
        return sayimId;
    }

    public void setSayimId(Integer sayimId) {
        this.sayimId = sayimId;
    }

    public Integer getUrunKabulId() {
        return urunKabulId;
    }

    public void setUrunKabulId(Integer urunKabulId) {
        this.urunKabulId = urunKabulId;
    }

    public Integer getKalemSayisi() {
        return kalemSayisi;
    }

    public void setKalemSayisi(Integer kalemSayisi) {
        this.kalemSayisi = kalemSayisi;
    }

    public String getMudurlukAdi() {
        return mudurlukAdi;
    }

    public void setMudurlukAdi(String mudurlukAdi) {
        this.mudurlukAdi = mudurlukAdi;
    }

    /**
     * Builds a new IkmalResponse on every call and copies seven values across under new names.
     * ikmalId becomes ikmalNo, atamaTarihi becomes ikmalTarihi, mudurlukAdi becomes
     * verilecekBirim, kalemSayisi becomes adet, depoIslemId becomes ikmalDepoIslemId and
     * atananPersonel becomes atanmisPersonel, while the status enum keeps its name. sayimId,
     * urunKabulId and depoIslemTipiEnum are not carried over. Calling it twice gives two separate
     * objects.
     */
    public IkmalResponse getIkmalResponse() {
        IkmalResponse ikmalResponse = new IkmalResponse();
        ikmalResponse.setIkmalNo(ikmalId);
        ikmalResponse.setIkmalTarihi(atamaTarihi);
        ikmalResponse.setVerilecekBirim(mudurlukAdi);
        ikmalResponse.setAdet(kalemSayisi);
        ikmalResponse.setDepoIslemDurumEnum(depoIslemDurumEnum);
        ikmalResponse.setIkmalDepoIslemId(depoIslemId);
        ikmalResponse.setAtanmisPersonel(atananPersonel);
        return ikmalResponse;
    }
}
