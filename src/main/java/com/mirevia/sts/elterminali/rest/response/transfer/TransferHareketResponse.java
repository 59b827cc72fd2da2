package com.mirevia.sts.elterminali.rest.response.transfer;

import java.io.Serializable;
import java.util.List;

/**
 * One transfer line: the product to move from the depot to its retail area, with its stock
 * figures, retail limits and areas. Serializable, because the line detail screen gets it through
 * its arguments.
 */
public class TransferHareketResponse implements Serializable {

    /**
     * Every field must stay Serializable for the arguments to be saved. Gson fills List fields
     * with an ArrayList, which is Serializable.
     */
    private Integer id;

    /**
     * The work order the line belongs to; null for an unassigned line.
     */
    private Integer depoIslemId;

    private Integer urunKodu;

    private String urunAdi;

    private String olcu;

    /**
     * The amount to move to the retail area.
     */
    private Integer miktar;

    /**
     * The product's whole stock in the warehouse.
     */
    private Integer depoStok;

    /**
     * The retail area's stock and the other areas' stock, shown apart from depoStok.
     */
    private Integer perakendeStok;

    private Integer nonPerakendeStok;

    /**
     * The retail area's ceiling and floor; null while none is set.
     */
    private Integer maxMiktar;

    /**
     * Null while no floor is set. Unboxing a null Integer throws NullPointerException, so check
     * for null before comparing.
     */
    private Integer minMiktar;

    /**
     * Name of the product's retail area; null when it has none.
     */
    private String perakendeAlan;

    /**
     * Names of the product's other areas.
     */
    private String nonPerakendeAlan;

    /**
     * The product's supplier barcodes.
     */
    private List<String> barkodList;

    public Integer getId() {
        return id;
    }

    public Integer getDepoIslemId() {
        return depoIslemId;
    }

    public Integer getUrunKodu() {
        return urunKodu;
    }

    public String getUrunAdi() {
        return urunAdi;
    }

    public String getOlcu() {
        return olcu;
    }

    /**
     * All the amounts are Integer objects, not int, and may be null when the server sends none.
     */
    public Integer getMiktar() {
        return miktar;
    }

    public Integer getDepoStok() {
        return depoStok;
    }

    public Integer getPerakendeStok() {
        return perakendeStok;
    }

    public Integer getNonPerakendeStok() {
        return nonPerakendeStok;
    }

    public Integer getMaxMiktar() {
        return maxMiktar;
    }

    public Integer getMinMiktar() {
        return minMiktar;
    }

    public String getPerakendeAlan() {
        return perakendeAlan;
    }

    public String getNonPerakendeAlan() {
        return nonPerakendeAlan;
    }

    /**
     * Returns the list itself, not a copy. It is null when the body has none.
     */
    public List<String> getBarkodList() {
        return barkodList;
    }
}
