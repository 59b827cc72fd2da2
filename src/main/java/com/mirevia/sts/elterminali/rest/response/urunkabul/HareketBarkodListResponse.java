package com.mirevia.sts.elterminali.rest.response.urunkabul;

import java.util.List;

/**
 * The movements of one product acceptance in one tab, with the supplier barcodes of their
 * products.
 */
public class HareketBarkodListResponse {

    private List<UrunKabulHareketResponse> hareketResponseList;
    /**
     * Barcodes come in their own list, not inside the movements. Each names its product by
     * urunKodu.
     */
    private List<UrunKabulBarkodResponse> barkodResponseList;

    public List<UrunKabulHareketResponse> getHareketResponseList() {
        return hareketResponseList;
    }

    public List<UrunKabulBarkodResponse> getBarkodResponseList() {
        return barkodResponseList;
    }
}
