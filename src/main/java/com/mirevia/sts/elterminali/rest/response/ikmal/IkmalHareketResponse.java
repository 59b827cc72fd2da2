/*
 * Wraps a list of IkmalUrunResponse items under the JSON key ikmalUrunResponseList, so Gson can
 * read and write a single object that holds those items.
 */
package com.mirevia.sts.elterminali.rest.response.ikmal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IkmalHareketResponse
{
    @SerializedName( "ikmalUrunResponseList" )
    @Expose
    private List<IkmalUrunResponse> ikmalUrunResponseList;

    public List<IkmalUrunResponse> getIkmalUrunResponseList()
    {
        return ikmalUrunResponseList;
    }

    public void setIkmalUrunResponseList( List<IkmalUrunResponse> ikmalUrunResponseList )
    {
        this.ikmalUrunResponseList = ikmalUrunResponseList;
    }

}
