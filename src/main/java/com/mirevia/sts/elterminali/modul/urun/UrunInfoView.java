/*
 * One row of the product/location list, in one of three kinds: a header row with code, name and
 * unit; a location row with physical area, coordinate and three stock figures; or a separator row
 * marked by isLineRow. Only the fields for that kind are filled, and the rest keep their defaults
 * (null, 0.0 or false).
 */
package com.mirevia.sts.elterminali.modul.urun;

public class UrunInfoView {

    private Integer urunKodu;
    private String urunAdi;
    private String olcu;
    /**
     * Both flags start false, so a row with neither set is read by the adapter as a location row.
     * The adapter checks the header flag before the line flag, so a row with both set shows as a
     * header.
     */
    private boolean isHeader = false;
    private boolean isLineRow = false;
    private String fizikselAlan;
    private String koordinat;
    private double depoStok;
    private double perakendeStok;
    /**
     * Not computed here. UrunUtil stores depoStok minus perakendeStok, so a depot stock of 10 with
     * a retail stock of 4 gives 6. It turns negative when retail exceeds depot.
     */
    private double nonPerakendeStok;

    public String getOlcu() {
        return olcu;
    }

    public void setOlcu(String olcu) {
        this.olcu = olcu;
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

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getFizikselAlan() {
        return fizikselAlan;
    }

    public void setFizikselAlan(String fizikselAlan) {
        this.fizikselAlan = fizikselAlan;
    }

    public String getKoordinat() {
        return koordinat;
    }

    public void setKoordinat(String koordinat) {
        this.koordinat = koordinat;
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

    public boolean isLineRow() {
        return isLineRow;
    }

    public void setLineRow(boolean lineRow) {
        isLineRow = lineRow;
    }

    public double getNonPerakendeStok() {
        return nonPerakendeStok;
    }

    public void setNonPerakendeStok(double nonPerakendeStok) {
        this.nonPerakendeStok = nonPerakendeStok;
    }
}
