/*
 * Holds a single serial number and its id; IkmalToplamaResponse carries a list of these.
 */
package com.mirevia.sts.elterminali.rest.response.ikmal;

public class IkmalSeriNoResponse
{
    private Integer seriNoId;

    private String  seriNo;

    public Integer getSeriNoId()
    {
        return seriNoId;
    }

    public void setSeriNoId( Integer seriNoId )
    {
        this.seriNoId = seriNoId;
    }

    public String getSeriNo()
    {
        return seriNo;
    }

    public void setSeriNo( String seriNo )
    {
        this.seriNo = seriNo;
    }

}
