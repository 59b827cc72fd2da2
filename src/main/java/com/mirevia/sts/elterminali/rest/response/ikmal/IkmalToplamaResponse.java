/*
 * One picking line of an ikmal. It holds the hareket ids, product and sub-product codes, name,
 * olcu, ozellik and barcode, and a fizikselAlan. It tracks the requested, picked and missing
 * quantities, and has flags for altUrun, skt and markaModel. A status enum, a last-action date and
 * the picked serial numbers complete it. Besides accessors, it builds display strings for the
 * name, the codes and the quantities. Two checks look at the altUrun flag and the status. The
 * boolean flags are primitives, so they read false until they are set.
 */
package com.mirevia.sts.elterminali.rest.response.ikmal;

import com.mirevia.sts.elterminali.enumeration.IkmalDepoHareketDurumEnum;

import java.util.Date;
import java.util.List;

public class IkmalToplamaResponse
{
    private Integer                   ikmalDepoHareketId;

    private Integer                   ikmalHarNo;

    private Integer                   ikmalDepoIslemHareketId;

    private Integer                   urunKodu;

    private String                    urunAdi;

    private String                    olcu;

    private Integer                   altUrunKodu;

    private String                    ozellik;

    private String                    barkod;

    private String                    fizikselAlan;

    private Integer                   toplananMiktar;

    private Integer                   eksikMiktar;

    private Integer                   miktar;

    private Integer                   depoHareketId;

    /**
     * Marks that this line needs a sub-product; isAltUrunOzelligiVarAmaAltUrunKoduYok pairs it
     * with altUrunKodu.
     */
    private boolean                   altUrun;

    private boolean                   skt;

    private boolean                   markaModel;

    /**
     * Read by isSonKontrolTamamlandi, where null counts as not finished.
     */
    private IkmalDepoHareketDurumEnum durum;

    private Date                      sonIslemTarihi;

    /**
     * Serial numbers recorded for this line; it stays null unless assigned.
     */
    private List<IkmalSeriNoResponse> ikmalSeriNoResponseList;
    
    private Integer satinalmaHarNo;

    /**
     * @return the sonIslemTarihi
     */
    public Date getSonIslemTarihi()
    {
        return sonIslemTarihi;
    }

    /**
     * @param islemTarihi
     *            the sonIslemTarihi to set
     */
    public void setSonIslemTarihi( Date islemTarihi )
    {
        sonIslemTarihi = islemTarihi;
    }

    public Integer getIkmalDepoHareketId()
    {
        return ikmalDepoHareketId;
    }

    public void setIkmalDepoHareketId( Integer ikmalDepoHareketId )
    {
        this.ikmalDepoHareketId = ikmalDepoHareketId;
    }

    /**
     * @return the ikmalDepoIslemHareketId
     */
    public Integer getIkmalDepoIslemHareketId()
    {
        return ikmalDepoIslemHareketId;
    }

    /**
     * @param ikmalDepoIslemHareketId
     *            the ikmalDepoIslemHareketId to set
     */
    public void setIkmalDepoIslemHareketId( Integer ikmalDepoIslemHareketId )
    {
        this.ikmalDepoIslemHareketId = ikmalDepoIslemHareketId;
    }

    /**
     * @return the ikmalHarNo
     */
    public Integer getIkmalHarNo()
    {
        return ikmalHarNo;
    }

    /**
     * @param ikmalHarNo
     *            the ikmalHarNo to set
     */
    public void setIkmalHarNo( Integer ikmalHarNo )
    {
        this.ikmalHarNo = ikmalHarNo;
    }

    public Integer getUrunKodu()
    {
        return urunKodu;
    }

    public void setUrunKodu( Integer urunKodu )
    {
        this.urunKodu = urunKodu;
    }

    public String getUrunAdi()
    {
        return urunAdi;
    }

    public void setUrunAdi( String urunAdi )
    {
        this.urunAdi = urunAdi;
    }

    public String getOlcu()
    {
        return olcu;
    }

    public void setOlcu( String olcu )
    {
        this.olcu = olcu;
    }

    public Integer getAltUrunKodu()
    {
        return altUrunKodu;
    }

    public void setAltUrunKodu( Integer altUrunKodu )
    {
        this.altUrunKodu = altUrunKodu;
    }

    public String getOzellik()
    {
        return ozellik;
    }

    public void setOzellik( String ozellik )
    {
        this.ozellik = ozellik;
    }

    public String getBarkod()
    {
        return barkod;
    }

    public void setBarkod( String barkod )
    {
        this.barkod = barkod;
    }

    public String getFizikselAlan()
    {
        return fizikselAlan;
    }

    public void setFizikselAlan( String fizikselAlan )
    {
        this.fizikselAlan = fizikselAlan;
    }

    public Integer getToplananMiktar()
    {
        return toplananMiktar;
    }

    public void setToplananMiktar( Integer toplananMiktar )
    {
        this.toplananMiktar = toplananMiktar;
    }

    public Integer getEksikMiktar()
    {
        return eksikMiktar;
    }

    public void setEksikMiktar( Integer eksikMiktar )
    {
        this.eksikMiktar = eksikMiktar;
    }

    public Integer getMiktar()
    {
        return miktar;
    }

    public void setMiktar( Integer miktar )
    {
        this.miktar = miktar;
    }

    public Integer getDepoHareketId()
    {
        return depoHareketId;
    }

    public void setDepoHareketId( Integer depoHareketId )
    {
        this.depoHareketId = depoHareketId;
    }

    public boolean isAltUrun()
    {
        return altUrun;
    }

    public void setAltUrun( boolean altUrun )
    {
        this.altUrun = altUrun;
    }

    public boolean isSkt()
    {
        return skt;
    }

    public void setSkt( boolean skt )
    {
        this.skt = skt;
    }

    public boolean isMarkaModel()
    {
        return markaModel;
    }

    public void setMarkaModel( boolean markaModel )
    {
        this.markaModel = markaModel;
    }

    public IkmalDepoHareketDurumEnum getDurum()
    {
        return durum;
    }

    public void setDurum( IkmalDepoHareketDurumEnum durum )
    {
        this.durum = durum;
    }

    public List<IkmalSeriNoResponse> getIkmalSeriNoResponseList()
    {
        return ikmalSeriNoResponseList;
    }

    public void setIkmalSeriNoResponseList( List<IkmalSeriNoResponse> ikmalSeriNoResponseList )
    {
        this.ikmalSeriNoResponseList = ikmalSeriNoResponseList;
    }

    /**
     * Prefixes the picked count with a fixed label; for example, 4 gives "Toplanan Adet: 4", and
     * null gives the text null after the label.
     */
    public String getToplananAdetAsString()
    {
        return "Toplanan Adet: " + toplananMiktar;
    }

    /**
     * Appends the unit word to miktar; for example, 10 gives "10 Adet".
     */
    public String getMiktarAdetAsString()
    {
        return miktar + " Adet";
    }

    /**
     * Formats the name as "name(olcu)" and adds " (ozellik)" when ozellik is non-null. For
     * example, Vida and M4 give Vida(M4); adding ozellik Celik gives Vida(M4) (Celik).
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
     * Joins the codes with a hyphen when a sub-product code exists, so urunKodu 1200 and
     * altUrunKodu 3 give 1200-3. Without altUrunKodu the result is 1200. The empty-string prefix
     * turns the Integer into text, which is null when urunKodu is unset.
     */
    public String getUrunKoduWithAltUrunKodu()
    {
        String urunKoduText;

        if ( altUrunKodu != null )
        {
            urunKoduText = urunKodu + "-" + altUrunKodu;
        }
        else
        {
            urunKoduText = "" + urunKodu;
        }
        return urunKoduText;
    }

    /**
     * True only when the altUrun flag is set and no altUrunKodu has been given. This is the case
     * where a sub-product must still be chosen.
     */
    public boolean isAltUrunOzelligiVarAmaAltUrunKoduYok()
    {
        return isAltUrun() && getAltUrunKodu() == null;
    }

    /**
     * Returns false when durum is null; otherwise it delegates to the enum's isTamamlandi.
     */
    public boolean isSonKontrolTamamlandi()
    {
        return durum != null ? durum.isTamamlandi() : false;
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
