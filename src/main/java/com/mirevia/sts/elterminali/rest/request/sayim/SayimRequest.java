/*
 * Request object that groups one sayimDepoIslemHareketId, a list of SayimUrunRequest rows and a
 * soaPersonelId string. It carries no Gson annotations, so any serializer uses the raw field
 * names.
 */
package com.mirevia.sts.elterminali.rest.request.sayim;

import java.util.List;

public class SayimRequest {
    private Integer sayimDepoIslemHareketId;
    private List<SayimUrunRequest> sayimUrunRequestList;
    private String soaPersonelId;

    public String getSoaPersonelId() {
        return soaPersonelId;
    }

    public void setSoaPersonelId(String soaPersonelId) {
        this.soaPersonelId = soaPersonelId;
    }

    public Integer getSayimDepoIslemHareketId() {
        return sayimDepoIslemHareketId;
    }

    public void setSayimDepoIslemHareketId(Integer sayimDepoIslemHareketId) {
        this.sayimDepoIslemHareketId = sayimDepoIslemHareketId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this request. The list
     * is null until it is set.
     */
    public List<SayimUrunRequest> getSayimUrunRequestList() {
        return sayimUrunRequestList;
    }

    public void setSayimUrunRequestList(List<SayimUrunRequest> sayimUrunRequestList) {
        this.sayimUrunRequestList = sayimUrunRequestList;
    }
}
