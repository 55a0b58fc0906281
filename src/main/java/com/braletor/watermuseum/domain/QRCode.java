/*
 * Plain data holder for one ticket's QR code record: eleven fields, each with a getter and setter
 * and no checks. Every field except the int id may stay null until it is set. toString prints all
 * fields in declaration order for logging.
 */
package com.braletor.watermuseum.domain;

/**
 * 票据二维码data。
 */

public class QRCode {

    /**
     * Primitive int, so an id that was never set reads as 0 rather than null.
     */
    private int id;
    private String attr_id;
    private String attr_ticket_id;
    private String oid;
    private String gid;
    private String ticket_no;
    private String ticket_status;
    private String ewm;
    private String addtime;
    /**
     * usertime and refundtime are declared as Object rather than String, so callers must check the
     * runtime type before treating them as text.
     */
    private Object usertime;
    private Object refundtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAttr_id() {
        return attr_id;
    }

    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }

    public String getAttr_ticket_id() {
        return attr_ticket_id;
    }

    public void setAttr_ticket_id(String attr_ticket_id) {
        this.attr_ticket_id = attr_ticket_id;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getTicket_no() {
        return ticket_no;
    }

    public void setTicket_no(String ticket_no) {
        this.ticket_no = ticket_no;
    }

    public String getTicket_status() {
        return ticket_status;
    }

    public void setTicket_status(String ticket_status) {
        this.ticket_status = ticket_status;
    }

    public String getEwm() {
        return ewm;
    }

    public void setEwm(String ewm) {
        this.ewm = ewm;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    /**
     * Returns the stored object as it is; no conversion to a date or to text happens here.
     */
    public Object getUsertime() {
        return usertime;
    }

    public void setUsertime(Object usertime) {
        this.usertime = usertime;
    }

    public Object getRefundtime() {
        return refundtime;
    }

    public void setRefundtime(Object refundtime) {
        this.refundtime = refundtime;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while id, usertime and refundtime are not; a
        // null String field prints as 'null' inside the quotes.
        return "QRCode{" +
                "id=" + id +
                ", attr_id='" + attr_id + '\'' +
                ", attr_ticket_id='" + attr_ticket_id + '\'' +
                ", oid='" + oid + '\'' +
                ", gid='" + gid + '\'' +
                ", ticket_no='" + ticket_no + '\'' +
                ", ticket_status='" + ticket_status + '\'' +
                ", ewm='" + ewm + '\'' +
                ", addtime='" + addtime + '\'' +
                ", usertime=" + usertime +
                ", refundtime=" + refundtime +
                '}';
    }
}
