/*
 * Holds one entry of a response as plain fields, with one getter and setter per field and no
 * checks or conversions.
 */
package com.velnovex.xiangji.model.resp;

public class VipMenuResp {
    /**
     * Int fields read as 0 when never set, while String fields read as null.
     */
    private int gId;
    private String gName;
    /**
     * gMoeny and gMoeny_original are kept as strings, so a caller comparing or computing with them
     * must parse them first.
     */
    private String gMoeny;
    private String gMoeny_original;
    private int gNumber;
    private String gInfo;

    /**
     * Accessor names keep the lowercase letter that follows get, mirroring the field names
     * exactly.
     */
    public int getgId() {
        return gId;
    }

    public void setgId(int gId) {
        this.gId = gId;
    }

    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    public String getgMoeny() {
        return gMoeny;
    }

    public void setgMoeny(String gMoeny) {
        this.gMoeny = gMoeny;
    }

    public String getgMoeny_original() {
        return gMoeny_original;
    }

    public void setgMoeny_original(String gMoeny_original) {
        this.gMoeny_original = gMoeny_original;
    }

    public int getgNumber() {
        return gNumber;
    }

    public void setgNumber(int gNumber) {
        this.gNumber = gNumber;
    }

    public String getgInfo() {
        return gInfo;
    }

    public void setgInfo(String gInfo) {
        this.gInfo = gInfo;
    }
}
