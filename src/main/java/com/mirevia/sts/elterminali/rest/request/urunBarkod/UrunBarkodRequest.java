/*
 * A request bean that pairs urunId and an optional altUrunId with a barcode string. Its boxed
 * fields may stay null, and no field is validated or normalised here.
 */
package com.mirevia.sts.elterminali.rest.request.urunBarkod;

public class UrunBarkodRequest
{
    private Integer urunId;

    private Integer altUrunId;

    private String barkod;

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

    public String getBarkod()
    {
        return barkod;
    }

    public void setBarkod( String barkod )
    {
        this.barkod = barkod;
    }

}
