// Stand-in for the app's PHP backend (see Backend): the PNG pictures the server makes itself.
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Plain RGB PNGs: a solid placeholder, or a QR code. */
public final class Png {
    private Png() {
    }

    public static byte[] solid(int size, int rgb) {
        int[] pixels = new int[size * size];
        java.util.Arrays.fill(pixels, rgb);
        return encode(size, size, pixels);
    }

    /** A QR code of text, 6 pixels a module, with its quiet zone. */
    public static byte[] qrcode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
            int scale = 6;
            int width = matrix.getWidth() * scale;
            int height = matrix.getHeight() * scale;
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x / scale, y / scale) ? 0x000000 : 0xffffff;
                }
            }
            return encode(width, height, pixels);
        } catch (WriterException e) {
            return solid(8, 0xffffff);
        }
    }

    private static byte[] encode(int width, int height, int[] pixels) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream deflate = new DeflaterOutputStream(raw);
            for (int y = 0; y < height; y++) {
                deflate.write(0);
                for (int x = 0; x < width; x++) {
                    int rgb = pixels[y * width + x];
                    deflate.write(rgb >> 16 & 0xff);
                    deflate.write(rgb >> 8 & 0xff);
                    deflate.write(rgb & 0xff);
                }
            }
            deflate.close();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
