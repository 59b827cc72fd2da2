/*
 * A read-only device description filled by Gson from JSON. It holds the id, enum values for
 * cihazTipi and printerTipi, a name, a barcode and an IP string. There are no setters, so the
 * values come only from deserialisation, and each one is taken from the key named in its
 * @SerializedName. A key missing from the JSON leaves its field null.
 */
package com.mirevia.sts.elterminali.rest.response.cihaz;

import com.mirevia.sts.elterminali.enumeration.CihazTipiEnum;
import com.mirevia.sts.elterminali.enumeration.PrinterTipiEnum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CihazResponse
{
    @SerializedName( "cihazId" )
    @Expose
    private Integer cihazId;

    @SerializedName( "cihazTipi" )
    @Expose
    private CihazTipiEnum cihazTipi;

    @SerializedName( "printerTipi" )
    @Expose
    private PrinterTipiEnum printerTipi;

    @SerializedName( "adi" )
    @Expose
    private String adi;

    @SerializedName( "barkod" )
    @Expose
    private String barkod;

    @SerializedName( "ip" )
    @Expose
    private String ip;

    public Integer getCihazId()
    {
        return cihazId;
    }

    public CihazTipiEnum getCihazTipi()
    {
        return cihazTipi;
    }

    public PrinterTipiEnum getPrinterTipi()
    {
        return printerTipi;
    }

    public String getAdi()
    {
        return adi;
    }

    public String getBarkod()
    {
        return barkod;
    }

    public String getIp()
    {
        return ip;
    }

    /**
     * Returns only adi, so any place that renders this object as text shows the name alone, or
     * null if the JSON had no adi.
     */
    @Override
    public String toString()
    {
    	return adi;
    }

}
