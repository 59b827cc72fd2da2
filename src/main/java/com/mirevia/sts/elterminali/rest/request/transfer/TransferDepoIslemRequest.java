/*
 * Request object for one depo işlem in a transfer. It holds the depoIslemId, a DepoIslemDurumEnum
 * status, the baslamaTarihi and bitisTarihi Dates, atananPersonel as a String, and the
 * TransferHareketRequest lines in transferHareketList.
 */
package com.mirevia.sts.elterminali.rest.request.transfer;

import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;

import java.util.Date;
import java.util.List;

public class TransferDepoIslemRequest {

    private Integer depoIslemId;
    private DepoIslemDurumEnum depoIslemDurumEnum;
    private Date baslamaTarihi;
    private Date bitisTarihi;
    private String atananPersonel;
    private List<TransferHareketRequest> transferHareketList;

    /**
     * Leaves every field null, for code that fills the object through its setters.
     */
    public TransferDepoIslemRequest() {
    }

    /**
     * Sets only depoIslemId. The status, the dates, the person and the lines stay null until their
     * setters run.
     */
    public TransferDepoIslemRequest(Integer depoIslemId) {
        this.depoIslemId = depoIslemId;
    }

    public Integer getDepoIslemId() {
        return depoIslemId;
    }

    public void setDepoIslemId(Integer depoIslemId) {
        this.depoIslemId = depoIslemId;
    }

    public DepoIslemDurumEnum getDepoIslemDurumEnum() {
        return depoIslemDurumEnum;
    }

    public void setDepoIslemDurumEnum(DepoIslemDurumEnum depoIslemDurumEnum) {
        this.depoIslemDurumEnum = depoIslemDurumEnum;
    }

    /**
     * Returns the stored Date itself. Date is mutable, so a caller that calls setTime on the
     * result also changes this request.
     */
    public Date getBaslamaTarihi() {
        return baslamaTarihi;
    }

    public void setBaslamaTarihi(Date baslamaTarihi) {
        this.baslamaTarihi = baslamaTarihi;
    }

    public Date getBitisTarihi() {
        return bitisTarihi;
    }

    public void setBitisTarihi(Date bitisTarihi) {
        this.bitisTarihi = bitisTarihi;
    }

    /**
     * The list is shared by reference in both directions, and nothing here ties each line's own
     * depoIslemId to this object's depoIslemId.
     */
    public List<TransferHareketRequest> getTransferHareketList() {
        return transferHareketList;
    }

    public void setTransferHareketList(List<TransferHareketRequest> transferHareketList) {
        this.transferHareketList = transferHareketList;
    }

    public String getAtananPersonel() {
        return atananPersonel;
    }

    public void setAtananPersonel(String atananPersonel) {
        this.atananPersonel = atananPersonel;
    }
}
