/*
 * Immutable key that pairs a tracking number with a flag choosing QR code (true) or barcode
 * rendering. equals and hashCode compare both fields, so the same number with different flags
 * gives two distinct keys.
 */
package belmevo.app.ui.track.trackcode.glide;

public class PicModel {
    private String trackNo;
    private boolean qrCode;

    public PicModel(String trackNo, boolean qrCode) {
        this.trackNo = trackNo;
        this.qrCode = qrCode;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public boolean getQrCode() {
        return qrCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PicModel picModel = (PicModel) o;

        if (qrCode != picModel.qrCode) return false;
        // trackNo must not be null, because equals and hashCode both dereference it.
        return trackNo.equals(picModel.trackNo);

    }

    @Override
    public int hashCode() {
        int result = trackNo.hashCode();
        result = 31 * result + (qrCode ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PicModel{" +
                "trackNo='" + trackNo + '\'' +
                ", isQRcode=" + qrCode +
                '}';
    }
}
