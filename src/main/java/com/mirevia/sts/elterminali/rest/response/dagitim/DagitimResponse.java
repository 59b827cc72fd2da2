/*
 * The header of one warehouse operation: depoIslemId, its status enum, a file name, the assigned
 * person, assignment, start and end dates, an active flag and the list of its
 * DagitimHareketResponse lines. Two derived getters split that list by each line's
 * isDagitimYapildi flag. One returns the lines still to do and the other the lines already done.
 * Between them they hold every line once, each in the original order.
 */
package com.mirevia.sts.elterminali.rest.response.dagitim;

import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DagitimResponse
{
    private Integer                      depoIslemId;

    private DepoIslemDurumEnum           depoIslemDurumEnum;

    private String                       dosyaAdi;

    private String                       atananPersonel;

    private Date                         atamaTarihi;

    private Date                         baslamaTarihi;

    private Date                         bitisTarihi;

    private Boolean                      aktif;

    /**
     * The full list of lines; both filter getters walk it, so it must be set before either is
     * called.
     */
    private List<DagitimHareketResponse> dagitimHareketResponseList;

    public String getAtananPersonel()
    {
        return atananPersonel;
    }

    public void setAtananPersonel( String atananPersonel )
    {
        this.atananPersonel = atananPersonel;
    }

    /**
     * @return the dosyaAdi
     */
    public String getDosyaAdi()
    {
        return dosyaAdi;
    }

    /**
     * @param dosyaAdi
     *            the dosyaAdi to set
     */
    public void setDosyaAdi( String dosyaAdi )
    {
        this.dosyaAdi = dosyaAdi;
    }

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

    public DepoIslemDurumEnum getDepoIslemDurumEnum()
    {
        return depoIslemDurumEnum;
    }

    public void setDepoIslemDurumEnum( DepoIslemDurumEnum depoIslemDurumEnum )
    {
        this.depoIslemDurumEnum = depoIslemDurumEnum;
    }

    public List<DagitimHareketResponse> getDagitimHareketResponseList()
    {
        return dagitimHareketResponseList;
    }

    /**
     * Collects into a new list the lines whose isDagitimYapildi is false, keeping their order. For
     * example, three lines flagged true, false, false yield the second and third. The loop needs
     * the stored list to be non-null, and each line's flag to be set because the flag getter
     * unboxes it.
     */
    public List<DagitimHareketResponse> getYapilacakDagitimHareketResponseList()
    {
        List<DagitimHareketResponse> resultList = new ArrayList<DagitimHareketResponse>();
        for ( DagitimHareketResponse dagitim : dagitimHareketResponseList )
        {
            if ( !dagitim.isDagitimYapildi() )
            {
                resultList.add( dagitim );
            }
        }
        return resultList;
    }

    /**
     * The counterpart that keeps the lines flagged done. Each call builds a fresh ArrayList, so
     * adding to or removing from the result leaves the stored list unchanged, although the line
     * objects themselves are shared.
     */
    public List<DagitimHareketResponse> getTamamlananDagitimHareketResponseList()
    {
        List<DagitimHareketResponse> resultList = new ArrayList<DagitimHareketResponse>();
        for ( DagitimHareketResponse dagitim : dagitimHareketResponseList )
        {
            if ( dagitim.isDagitimYapildi() )
            {
                resultList.add( dagitim );
            }
        }
        return resultList;
    }

    public void setDagitimHareketResponseList( List<DagitimHareketResponse> dagitimHareketResponseList )
    {
        this.dagitimHareketResponseList = dagitimHareketResponseList;
    }

    public Date getAtamaTarihi()
    {
        return atamaTarihi;
    }

    public void setAtamaTarihi( Date atamaTarihi )
    {
        this.atamaTarihi = atamaTarihi;
    }

    public Date getBaslamaTarihi()
    {
        return baslamaTarihi;
    }

    public void setBaslamaTarihi( Date baslamaTarihi )
    {
        this.baslamaTarihi = baslamaTarihi;
    }

    public Date getBitisTarihi()
    {
        return bitisTarihi;
    }

    public void setBitisTarihi( Date bitisTarihi )
    {
        this.bitisTarihi = bitisTarihi;
    }

    public Boolean getAktif()
    {
        return aktif;
    }

    public void setAktif( Boolean aktif )
    {
        this.aktif = aktif;
    }

}
