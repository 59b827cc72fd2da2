/*
 * Pairs two lists returned together: MuayeneHareketResponse rows and UrunKabulBarkodResponse rows.
 * Both are null until set. The setters store the given list itself, so the caller and this object
 * share the same instance.
 */
package com.mirevia.sts.elterminali.rest.response.muayene;

import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulBarkodResponse;

import java.util.List;

public class MuayeneBarkodResponse {
    private List<MuayeneHareketResponse> hareketList;
    private List<UrunKabulBarkodResponse> barkodList;

    public List<MuayeneHareketResponse> getHareketList() {
        return hareketList;
    }

    public void setHareketList(List<MuayeneHareketResponse> hareketList) {
        this.hareketList = hareketList;
    }

    public List<UrunKabulBarkodResponse> getBarkodList() {
        return barkodList;
    }

    public void setBarkodList(List<UrunKabulBarkodResponse> barkodList) {
        this.barkodList = barkodList;
    }
}
