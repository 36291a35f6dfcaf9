/*
 * Draws tracking numbers as Android bitmaps with ZXing. It can produce a Code 128 barcode cropped
 * to its bars, or a QR code at error correction H with a logo pasted over its center. Both methods
 * are static and share no state. Each call builds its own matrix and pixel array, and the QR path
 * decodes the logo resource again on every call.
 */
package belmevo.app.ui.track.trackcode.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

import belmevo.app.ui.track.TrackDrawables;
import belmevo.app.uikit.utils.UITools;

/**
 * moduleSize is computed per QR call from the requested size, so concurrent calls with different
 * sizes do not share one value.
 */
public class QrBitmapFactory{

        /**
         * 生成条形码
         *
         * @param width    宽度
         * @param height   高度
         */
        public static Bitmap createBarcode(String contents, int width, int height) {
            Code128Writer writer = new Code128Writer();
            boolean[] encode = writer.encode(contents);

            // 编码长度加上两侧留白
            int outputWidth = encode.length + 10;
            // Width is raised to fit the encoded modules plus ten spare ones, which keeps multiple
            // at 1 or more. Height is clamped to 1, so a zero or negative request still yields a
            // bitmap.
            width = Math.max(width, outputWidth);
            height = Math.max(1, height);

            // Module width in whole pixels. For example, a 57-module encoding at width 400 gives
            // outputWidth 67, multiple 5 and a matrix 335 pixels wide.
            int multiple = width / outputWidth;

            BitMatrix output = new BitMatrix(outputWidth * multiple, height);

            // Bars are written from x 0, so all ten spare modules land on the right. Each true
            // module fills multiple columns over the full height.
            for (int input = 0, output_x = 0; input < encode.length; input++, output_x += multiple) {
                if (encode[input]) {
                    output.setRegion(output_x, 0, multiple, height);
                }
            }

            // The enclosing rectangle of set bits trims the trailing blank modules. Bars start at
            // x 0 and span every row, so the copy loop can read from the origin and needs only the
            // rectangle's width and height.
            int[] rec = output.getEnclosingRectangle();
            int resWidth = rec[2];
            int resHeight = rec[3];
            int[] resPixels = new int[resWidth * resHeight];
            for (int y = 0; y < resHeight; y++) {
                int offset = y * resWidth;
                for (int x = 0; x < resWidth; x++) {
                    resPixels[offset + x] = output.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            Bitmap bmp = Bitmap.createBitmap(resWidth,
                    resHeight, Bitmap.Config.ARGB_8888);
            bmp.setPixels(resPixels, 0, resWidth, 0, 0, resWidth, resHeight);

            return bmp;
        }

        /**
         * 生成二维码
         *
         * @param url  链接
         * @param size 二位码大小
         */
        public static Bitmap createQrCode(String url, final int size) {
            Bitmap logo = BitmapFactory.decodeResource(UITools.getResources(), TrackDrawables.qrCodeLogo);
            try {

                // Each side of the logo square is 2*moduleSize, a fifth of size. For example, size
                // 300 gives moduleSize 30 and a 60x60 logo centered at (150,150).
                int moduleSize = size / 10;
                Hashtable hints = new Hashtable();
                hints.put(EncodeHintType.MARGIN, 0);
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                // Level H is the strongest QR error correction, which lets readers recover the
                // modules hidden under the logo.
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                BitMatrix matrix = new QRCodeWriter().encode(url,
                        BarcodeFormat.QR_CODE, size, size, hints);
                int width = matrix.getWidth();
                int height = matrix.getHeight();

                //中心点
                int middleX = width / 2;
                int middleY = height / 2;


                Matrix logoMatrix = new Matrix();
                logoMatrix.setScale(((float) moduleSize * 2) / logo.getWidth(), ((float) moduleSize * 2) / logo.getHeight());

                Bitmap logoBitmap = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), logoMatrix, false);

                int[] pixels = new int[size * size];
                for (int y = 0; y < size; y++) {
                    for (int x = 0; x < size; x++) {
                        // The strict bounds cover pixels from middle-moduleSize+1 to
                        // middle+moduleSize-1. Logo coordinates therefore run from 1 to
                        // 2*moduleSize-1 and stay inside the scaled logo.
                        if (x > middleX - moduleSize && x < middleX + moduleSize && y > middleY - moduleSize && y < middleY + moduleSize) {
                            pixels[y * width + x] = logoBitmap.getPixel(x - middleX + moduleSize, y - middleY + moduleSize);
                        } else {
                            if (matrix.get(x, y)) {
                                pixels[y * size + x] = 0xFF000000;
                            } else {
                                pixels[y * size + x] = 0xFFFFFFFF;
                            }

                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(size, size,
                        Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
                return bitmap;
            } catch (WriterException e) {
                // If encoding fails, the method returns null instead of throwing.
                e.printStackTrace();
            }
            return null;
        }

}
