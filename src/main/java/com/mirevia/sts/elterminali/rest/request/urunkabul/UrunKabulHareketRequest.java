/*
 * A request body with an id and a status string. Gson reads and writes each field under the key
 * named in @SerializedName, and @Expose keeps the field when the Gson instance serialises only
 * exposed fields.
 */
package com.mirevia.sts.elterminali.rest.request.urunkabul;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UrunKabulHareketRequest
{
    @SerializedName( "urunKabulId" )
    @Expose
    private Integer urunKabulId;

    @SerializedName( "durum" )
    @Expose
    private String  durum;

    public Integer getUrunKabulId()
    {
        return urunKabulId;
    }

    public void setUrunKabulId( Integer urunKabulId )
    {
        this.urunKabulId = urunKabulId;
    }

    public String getDurum()
    {
        return durum;
    }

    public void setDurum( String durum )
    {
        this.durum = durum;
    }

}
