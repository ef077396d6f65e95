package cn.synenor.rrwallet.modules.transaction.receiveaddress;

/**
 * The user's wallet address (coin/getAddress) and the URL of its QR code image.
 */
public class ReceiveAddressBean {
    private String address;
    private String qrcode;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
