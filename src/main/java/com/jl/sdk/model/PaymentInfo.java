/*
 * Describes an order the way the game sees it, with every field held as text and passed to
 * FApi.payment. The nine field names match form fields that JlSDK.startFusionPay posts, though
 * productid has no counterpart here.
 */
package com.jl.sdk.model;

/**
 * What the game fills in for a payment. amount is the price as text, such as "6" or "6.00".
 */
public class PaymentInfo {
    /**
     * The game's own bill number; FApiTest expects an empty one to be refused with the toast
     * "billno is empty" and no order sent.
     */
    private String billno;
    /**
     * FApiTest sends both "6.00" and "6" and expects the platform to see the amount as the number
     * 6.0.
     */
    private String amount;
    /**
     * Fields left unset stay null, and JlSDK posts a null value as an empty field.
     */
    private String extrainfo;
    private String serverid;
    private String istest;
    private String rolename;
    private String rolelevel;
    private String roleid;
    private String subject;

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getBillno() {
        return billno;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setExtrainfo(String extrainfo) {
        this.extrainfo = extrainfo;
    }

    public String getExtrainfo() {
        return extrainfo;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getServerid() {
        return serverid;
    }

    public void setIstest(String istest) {
        this.istest = istest;
    }

    public String getIstest() {
        return istest;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public String getRolelevel() {
        return rolelevel;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }
}
