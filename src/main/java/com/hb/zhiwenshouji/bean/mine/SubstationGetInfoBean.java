/*
 * Holds one read-only string per contact channel, each null when not set; two of them hold QR
 * codes rather than plain contacts.
 */
package com.hb.zhiwenshouji.bean.mine;

/**
 * The contact configuration: where users reach customer service.
 */
public class SubstationGetInfoBean {
    /**
     * This fits a type 1 service item; the plain contacts fit type 2, and the two QR code fields
     * below fit type 3.
     */
    private String onlineCustomerService;
    private String serviceEmail;
    private String serviceDiscorsd;
    private String serviceFacebook;
    private String serviceTelegram;
    private String serviceQq;
    private String serviceWeixinQrcode;
    private String serviceWhatsappQrcode;

    public String getOnlineCustomerService() {
        return onlineCustomerService;
    }

    public String getServiceEmail() {
        return serviceEmail;
    }

    public String getServiceDiscorsd() {
        return serviceDiscorsd;
    }

    public String getServiceFacebook() {
        return serviceFacebook;
    }

    public String getServiceTelegram() {
        return serviceTelegram;
    }

    public String getServiceQq() {
        return serviceQq;
    }

    public String getServiceWeixinQrcode() {
        return serviceWeixinQrcode;
    }

    public String getServiceWhatsappQrcode() {
        return serviceWhatsappQrcode;
    }
}
