/*
 * A request bean for a barcode print call, carrying urunId, altUrunId, depoIslemId, a count and a
 * cihazId. Every field is a boxed Integer, so any of them can be left null. Nothing in this class
 * checks whether the ids exist or whether the count is positive, so callers or the server must
 * enforce those rules.
 */
package com.mirevia.sts.elterminali.rest.request.urunBarkod;

public class BarkodYazdirRequest
{
    private Integer urunId;

    private Integer altUrunId;

    private Integer depoIslemId;

    /**
     * Stored exactly as given, so zero, negative or null counts pass through unchanged.
     */
    private Integer miktar;

    private Integer cihazId;

    public Integer getUrunId()
    {
        return urunId;
    }

    public void setUrunId( Integer urunId )
    {
        this.urunId = urunId;
    }

    public Integer getAltUrunId()
    {
        return altUrunId;
    }

    public void setAltUrunId( Integer altUrunId )
    {
        this.altUrunId = altUrunId;
    }

    public Integer getDepoIslemId()
    {
        return depoIslemId;
    }

    public void setDepoIslemId( Integer depoIslemId )
    {
        this.depoIslemId = depoIslemId;
    }

    public Integer getMiktar()
    {
        return miktar;
    }

    public void setMiktar( Integer miktar )
    {
        this.miktar = miktar;
    }

    public Integer getCihazId()
    {
        return cihazId;
    }

    public void setCihazId( Integer cihazId )
    {
        this.cihazId = cihazId;
    }

}
