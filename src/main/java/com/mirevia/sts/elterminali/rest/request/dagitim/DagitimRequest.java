/*
 * Batch request that pairs one depoIslemId with a list of DagitimHareketRequest lines. Each line
 * also carries its own depoIslemId field, which is set separately from this one.
 */
package com.mirevia.sts.elterminali.rest.request.dagitim;

import java.util.List;

public class DagitimRequest {
    private Integer depoIslemId;

    private List<DagitimHareketRequest> dagitimHareketRequestList;

    public Integer getDepoIslemId() {
        return depoIslemId;
    }

    public void setDepoIslemId(Integer depoIslemId) {
        this.depoIslemId = depoIslemId;
    }

    public List<DagitimHareketRequest> getDagitimHareketRequestList() {
        return dagitimHareketRequestList;
    }

    public void setDagitimHareketRequestList(List<DagitimHareketRequest> dagitimHareketRequestList) {
        this.dagitimHareketRequestList = dagitimHareketRequestList;
    }
}
