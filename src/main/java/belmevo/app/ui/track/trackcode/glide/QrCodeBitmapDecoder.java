/*
 * Glide decoder that generates a bitmap from a PicModel instead of reading bytes, and it accepts
 * every PicModel.
 */
package belmevo.app.ui.track.trackcode.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

public class QrCodeBitmapDecoder implements ResourceDecoder<PicModel,Bitmap> {
    @Override
    public boolean handles(PicModel source, Options options) {
        return true;
    }

    @Override
    public Resource<Bitmap> decode(PicModel source, int width, int height, Options options) {
        Bitmap bitmap;
        // QR codes are square, so only the target width is passed as their size, while barcodes
        // use both width and height.
        if (source.getQrCode()) {
            //生成二维码
            bitmap = QrBitmapFactory.createQrCode(source.getTrackNo(),width);

        } else {
            //生成条形码
            bitmap = QrBitmapFactory.createBarcode(source.getTrackNo(), width, height);
        }

        // A null bitmap becomes a null resource, which is how Glide learns that this decoder
        // produced nothing.
        if(bitmap!=null) {
            return new SimpleResource<>(bitmap);
        }else{
            return null;
        }
    }


}
