/*
 * Holds one row of a flattened list shown by FizikselAlanUrunAdapter. A row is an area header
 * carrying only an area name, a separator line carrying no data, or a product row with code, name,
 * unit and three stock amounts. The two boolean flags pick the kind, and a row with neither flag
 * set is shown as a product row.
 */
package com.mirevia.sts.elterminali.modul.fizikselalan;

public class FizikselAlanInfoView {

    private String fizikselAlanAdi;

    /**
     * Both flags default to false, so a new object is a product row unless one is set.
     * getItemViewType checks this flag first, so a row with both flags set shows as a header.
     */
    private boolean isHeader = false;

    private boolean isLineRow = false;

    /**
     * Boxed, so it stays null on header and separator rows.
     */
    private Integer urunKodu;

    private String urunAdi;

    private double depoStok;

    private double perakendeStok;

    /**
     * Set by FizikselAlanUtil to depot stock minus retail stock.
     */
    private double nonPerakendeStok;

    private String olcu;

    public String getFizikselAlanAdi() {
        return fizikselAlanAdi;
    }

    public void setFizikselAlanAdi(String fizikselAlanAdi) {
        this.fizikselAlanAdi = fizikselAlanAdi;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isLineRow() {
        return isLineRow;
    }

    public void setLineRow(boolean lineRow) {
        isLineRow = lineRow;
    }

    public Integer getUrunKodu() {
        return urunKodu;
    }

    public void setUrunKodu(Integer urunKodu) {
        this.urunKodu = urunKodu;
    }

    public String getUrunAdi() {
        return urunAdi;
    }

    public void setUrunAdi(String urunAdi) {
        this.urunAdi = urunAdi;
    }

    public double getDepoStok() {
        return depoStok;
    }

    public void setDepoStok(double depoStok) {
        this.depoStok = depoStok;
    }

    public double getPerakendeStok() {
        return perakendeStok;
    }

    public void setPerakendeStok(double perakendeStok) {
        this.perakendeStok = perakendeStok;
    }

    public String getOlcu() {
        return olcu;
    }

    public void setOlcu(String olcu) {
        this.olcu = olcu;
    }

    public double getNonPerakendeStok() {
        return nonPerakendeStok;
    }

    public void setNonPerakendeStok(double nonPerakendeStok) {
        this.nonPerakendeStok = nonPerakendeStok;
    }
}
