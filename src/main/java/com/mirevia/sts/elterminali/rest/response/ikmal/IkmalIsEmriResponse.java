/*
 * A Gson-mapped entry with a DepoIslemDurumEnum status and the name of the toplayanPersonel.
 * IkmalResponse keeps a list of these in digerIsEmriList. Each JSON key is fixed by
 * @SerializedName.
 */
package com.mirevia.sts.elterminali.rest.response.ikmal;

import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IkmalIsEmriResponse implements Serializable
{

    @SerializedName( "durum" )
    @Expose
    private DepoIslemDurumEnum durum;

    @SerializedName( "toplayanPersonel" )
    @Expose
    private String             toplayanPersonel;

    public String getToplayanPersonel()
    {
        return toplayanPersonel;
    }

    public void setToplayanPersonel( String toplayanPersonel )
    {
        this.toplayanPersonel = toplayanPersonel;
    }

    public DepoIslemDurumEnum getDurum()
    {
        return durum;
    }

    public void setDurum( DepoIslemDurumEnum durum )
    {
        this.durum = durum;
    }

}
