/*
 * The summary of one ikmal record: its depo operation id, number and date, the target unit and
 * count, and work-order progress. It also holds kalemInfo, the assigned person, a status and a
 * list of other work orders. Progress is stored as two counters, bitenIsEmri and isEmriSayisi,
 * which getEmirInfo joins into one text. Apart from that derived text, every member is a plain
 * accessor.
 */
package com.mirevia.sts.elterminali.rest.response.ikmal;

import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class IkmalResponse implements Serializable
{
    private Integer                  ikmalDepoIslemId;

    private Integer                  ikmalNo;

    private Date                     ikmalTarihi;

    private String                   verilecekBirim;

    private Integer                  adet;

    /**
     * The numerator of the progress text built by getEmirInfo.
     */
    private Integer                  bitenIsEmri;

    /**
     * The denominator of the progress text built by getEmirInfo.
     */
    private Integer                  isEmriSayisi;

    private String                   kalemInfo;

    private String                   atanmisPersonel;

    private DepoIslemDurumEnum       depoIslemDurumEnum;

    /**
     * The other work orders, each holding its own status and collector name.
     */
    private List<IkmalIsEmriResponse> digerIsEmriList;

    /**
     * @return the ikmalNo
     */
    public Integer getIkmalNo()
    {
        return ikmalNo;
    }

    /**
     * @param ikmalNo
     *            the ikmalNo to set
     */
    public void setIkmalNo( Integer ikmalNo )
    {
        this.ikmalNo = ikmalNo;
    }

    /**
     * @return the ikmalTarihi
     */
    public Date getIkmalTarihi()
    {
        return ikmalTarihi;
    }

    /**
     * @param ikmalTarihi
     *            the ikmalTarihi to set
     */
    public void setIkmalTarihi( Date ikmalTarihi )
    {
        this.ikmalTarihi = ikmalTarihi;
    }

    /**
     * @return the verilecekBirim
     */
    public String getVerilecekBirim()
    {
        return verilecekBirim;
    }

    /**
     * @param verilecekBirim
     *            the verilecekBirim to set
     */
    public void setVerilecekBirim( String verilecekBirim )
    {
        this.verilecekBirim = verilecekBirim;
    }

    /**
     * @return the adet
     */
    public Integer getAdet()
    {
        return adet;
    }

    /**
     * @param adet
     *            the adet to set
     */
    public void setAdet( Integer adet )
    {
        this.adet = adet;
    }

    public Integer getBitenIsEmri()
    {
        return bitenIsEmri;
    }

    public void setBitenIsEmri( Integer bitenIsEmri )
    {
        this.bitenIsEmri = bitenIsEmri;
    }

    public Integer getIsEmriSayisi()
    {
        return isEmriSayisi;
    }

    public void setIsEmriSayisi( Integer isEmriSayisi )
    {
        this.isEmriSayisi = isEmriSayisi;
    }

    public String getKalemInfo()
    {
        return kalemInfo;
    }

    public void setKalemInfo( String kalemInfo )
    {
        this.kalemInfo = kalemInfo;
    }

    public String getAtanmisPersonel()
    {
        return atanmisPersonel;
    }

    public void setAtanmisPersonel( String atanmisPersonel )
    {
        this.atanmisPersonel = atanmisPersonel;
    }

    /**
     * @return the ikmalDepoIslemId
     */
    public Integer getIkmalDepoIslemId()
    {
        return ikmalDepoIslemId;
    }

    /**
     * @param ikmalDepoIslemId
     *            the ikmalDepoIslemId to set
     */
    public void setIkmalDepoIslemId( Integer ikmalDepoIslemId )
    {
        this.ikmalDepoIslemId = ikmalDepoIslemId;
    }

    public DepoIslemDurumEnum getDepoIslemDurumEnum()
    {
        return depoIslemDurumEnum;
    }

    public void setDepoIslemDurumEnum( DepoIslemDurumEnum depoIslemDurumEnum )
    {
        this.depoIslemDurumEnum = depoIslemDurumEnum;
    }

    public List<IkmalIsEmriResponse> getDigerIsEmriList()
    {
        return digerIsEmriList;
    }

    public void setDigerIsEmriList( List<IkmalIsEmriResponse> digerIsEmriList )
    {
        this.digerIsEmriList = digerIsEmriList;
    }

    /**
     * Joins the StringUtil.convertToString results for bitenIsEmri and isEmriSayisi with a slash,
     * giving text of the form finished/total, such as 3/5. How a null counter is rendered depends
     * on StringUtil.convertToString.
     */
    public String getEmirInfo()
    {
        StringBuilder emir = new StringBuilder();
        emir.append( StringUtil.convertToString( bitenIsEmri ) ).append( "/" ).append( StringUtil.convertToString( isEmriSayisi ) );
        return emir.toString();
    }

}
