package com.mirevia.sts.elterminali.rest.response.urun;

import com.mirevia.sts.elterminali.rest.model.FizikselAlanUrun;

import java.util.List;

/**
 * A product with its unit, its name with features and the areas that hold it.
 */
public class UrunResponse {

    private Integer urunKodu;

    /**
     * The name already carries the features; no separate feature field exists.
     */
    private String urunAdiWithOzellik;

    private String olcu;

    private List<FizikselAlanUrun> fizikselAlanUrunList;

    public Integer getUrunKodu() {
        return urunKodu;
    }

    public String getUrunAdiWithOzellik() {
        return urunAdiWithOzellik;
    }

    public String getOlcu() {
        return olcu;
    }

    /**
     * Gson leaves this null when the body has no areas.
     */
    public List<FizikselAlanUrun> getFizikselAlanUrunList() {
        return fizikselAlanUrunList;
    }
}
