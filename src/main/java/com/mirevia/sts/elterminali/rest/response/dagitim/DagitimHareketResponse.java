/*
 * Describes one line of a warehouse operation: product and sub-product codes, a name, olcu,
 * ozellik and miktar, one perakende location plus a list of other locations, and stock counts. It
 * also holds two done flags. Besides plain accessors, the class builds a display name and the
 * non-perakende stock from its own fields. Each done flag has a primitive and a boxed accessor
 * pair over the same Boolean field. DagitimResponse uses the primitive isDagitimYapildi to split
 * its lines into pending and finished lists.
 */
package com.mirevia.sts.elterminali.rest.response.dagitim;

import java.io.Serializable;
import java.util.List;

public class DagitimHareketResponse implements Serializable
{
    private Integer       id;

    private Integer       depoIslemId;

    private Integer       urunKodu;

    private Integer       altUrunKodu;

    private String        urunAdi;

    private Integer       miktar;

    private String        ozellik;

    private String        olcu;

    private String        perakendeLokasyon;

    /**
     * Every location except perakendeLokasyon; it stays null unless a setter or deserialiser
     * assigns it.
     */
    private List<String>  nonPerakendeLokasyon;

    private String        siraNo;

    /**
     * Together with depoStok, this field feeds getNonPerakendeStok; null means the whole depoStok
     * counts as non-perakende.
     */
    private Integer       perakendeStok;

    private Integer       depoStok;

    /**
     * Kept as a Boolean so it can be unset; the primitive is/set pair and the boxed get/set pair
     * both read and write this same field.
     */
    private Boolean       dagitimYapildi;

    private Boolean       toplamaYapildi;
    
    private Integer       urunKabulHareketId;

    private Integer       satinalmaHarNo;

    /**
     * @return the depoIslemId
     */
    public Integer getDepoIslemId()
    {
        return depoIslemId;
    }

    /**
     * @param depoIslemId
     *            the depoIslemId to set
     */
    public void setDepoIslemId( Integer depoIslemId )
    {
        this.depoIslemId = depoIslemId;
    }

    public Integer getId()
    {
        return id;
    }

    public void setId( Integer id )
    {
        this.id = id;
    }

    public Integer getUrunKodu()
    {
        return urunKodu;
    }

    public void setUrunKodu( Integer urunKodu )
    {
        this.urunKodu = urunKodu;
    }

    public Integer getAltUrunKodu()
    {
        return altUrunKodu;
    }

    public void setAltUrunKodu( Integer altUrunKodu )
    {
        this.altUrunKodu = altUrunKodu;
    }

    public String getUrunAdi()
    {
        return urunAdi;
    }

    public void setUrunAdi( String urunAdi )
    {
        this.urunAdi = urunAdi;
    }

    public Integer getMiktar()
    {
        return miktar;
    }

    public void setMiktar( Integer miktar )
    {
        this.miktar = miktar;
    }

    public String getOzellik()
    {
        return ozellik;
    }

    public void setOzellik( String ozellik )
    {
        this.ozellik = ozellik;
    }

    public String getOlcu()
    {
        return olcu;
    }

    public void setOlcu( String olcu )
    {
        this.olcu = olcu;
    }

    public String getPerakendeLokasyon()
    {
        return perakendeLokasyon;
    }

    public void setPerakendeLokasyon( String perakendeLokasyon )
    {
        this.perakendeLokasyon = perakendeLokasyon;
    }

    public String getSiraNo()
    {
        return siraNo;
    }

    public void setSiraNo( String siraNo )
    {
        this.siraNo = siraNo;
    }

    /**
     * Builds "name(olcu)" and appends " (ozellik)" when ozellik is non-null. For example, urunAdi
     * Vida and olcu M4 give Vida(M4); adding ozellik Celik gives Vida(M4) (Celik). By Java string
     * concatenation, a null urunAdi or olcu appears as the text null.
     */
    public String getUrunAdiWithOzellik()
    {
        String urunAdiText = urunAdi + "(" + olcu + ")";

        if ( ozellik == null )
        {
            return urunAdiText;
        }
        else
        {
            return urunAdiText + " (" + ozellik + ")";
        }
    }

    /**
     * Auto-unboxes the Boolean field, so dagitimYapildi must be set before this call. Use
     * getDagitimYapildi to read the raw value, which may be null.
     */
    public boolean isDagitimYapildi()
    {
        return dagitimYapildi;
    }

    /**
     * A primitive overload that writes the same field as the Boolean setter further down. A call
     * with a Boolean argument binds to that other overload.
     */
    public void setDagitimYapildi( boolean yapildi )
    {
        dagitimYapildi = yapildi;
    }

    public Integer getPerakendeStok()
    {
        return perakendeStok;
    }

    public void setPerakendeStok( Integer perakendeStok )
    {
        this.perakendeStok = perakendeStok;
    }

    public Integer getDepoStok()
    {
        return depoStok;
    }

    public void setDepoStok( Integer depoStok )
    {
        this.depoStok = depoStok;
    }

    public List<String> getNonPerakendeLokasyon()
    {
        return nonPerakendeLokasyon;
    }

    public void setNonPerakendeLokasyon( List<String> nonPerakendeLokasyon )
    {
        this.nonPerakendeLokasyon = nonPerakendeLokasyon;
    }

    /**
     * Subtracts perakendeStok from depoStok; for example, depoStok 50 and perakendeStok 20 give
     * 30. When perakendeStok is null, depoStok is returned unchanged. The subtracting branch
     * unboxes both values, so depoStok must be non-null whenever perakendeStok is set.
     */
    public Integer getNonPerakendeStok()
    {
        Integer nonPerakendeStok;

        if ( perakendeStok != null )
        {
            nonPerakendeStok = depoStok - perakendeStok;
        }
        else
        {
            nonPerakendeStok = depoStok;
        }
        return nonPerakendeStok;
    }

    /**
     * Auto-unboxes toplamaYapildi, so that field must be set first. getToplamaYapildi returns it
     * boxed, and possibly null.
     */
    public boolean isToplamaYapildi()
    {
        return toplamaYapildi;
    }

    public void setToplamaYapildi( boolean yapildi )
    {
        this.toplamaYapildi = yapildi;
    }

    /**
     * The boxed view of the field behind isDagitimYapildi; it returns null when the value was
     * never set.
     */
    public Boolean getDagitimYapildi()
    {
        return dagitimYapildi;
    }

    public void setDagitimYapildi( Boolean dagitimYapildi )
    {
        this.dagitimYapildi = dagitimYapildi;
    }

    public Boolean getToplamaYapildi()
    {
        return toplamaYapildi;
    }

    public void setToplamaYapildi( Boolean toplamaYapildi )
    {
        this.toplamaYapildi = toplamaYapildi;
    }
    public Integer getUrunKabulHareketId()
    {
        return urunKabulHareketId;
    }

    public void setUrunKabulHareketId( Integer urunKabulHareketId )
    {
        this.urunKabulHareketId = urunKabulHareketId;
    }

    public Integer getSatinalmaHarNo()
    {
        return satinalmaHarNo;
    }

    public void setSatinalmaHarNo( Integer satinalmaHarNo )
    {
        this.satinalmaHarNo = satinalmaHarNo;
    }

}
