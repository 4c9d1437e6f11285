package org.apache.paimon.spark.bitmap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.apache.paimon.shade.org.roaringbitmap.RoaringBitmap;
import org.apache.paimon.shade.org.roaringbitmap.longlong.Roaring64Bitmap;

/**
 * Utility class for RoaringBitmap serialization/deserialization.
 *
 * <p>Supports both 32-bit ({@link RoaringBitmap}) and 64-bit ({@link Roaring64Bitmap}) formats.
 * Auto-detects format by checking the standard RoaringBitmap serialization cookie. Callers do not
 * need to know upfront whether the bitmap is 32-bit or 64-bit.
 */
public class BitmapUtil {

    /**
     * These are the two values the 32-bit format writes as its first two bytes, one without and
     * one with run containers. Any other leading value is treated as 64-bit.
     */
    private static final short SERIAL_COOKIE_NO_RUNCONTAINER = (short) 12346;
    private static final short SERIAL_COOKIE = (short) 12347;

    /**
     * Checks if the bitmap bytes are in 32-bit RoaringBitmap format.
     *
     * @param bytes serialized bitmap bytes
     * @return true if 32-bit format, false if 64-bit
     */
    public static boolean is32Bit(byte[] bytes) {
        // Fewer than two bytes cannot hold a cookie: an empty 32-bit bitmap takes 8 bytes, an empty
        // 64-bit one a single byte, so such input is sent down the 64-bit path.
        if (bytes == null || bytes.length < 2) {
            return false;
        }

        // The cookie is read little-endian from offset 0. Example: bytes 0x3B 0x30 read as 0x303B
        // = 12347.
        short cookie = ByteBuffer.wrap(bytes, 0, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();

        return cookie == SERIAL_COOKIE_NO_RUNCONTAINER || cookie == SERIAL_COOKIE;
    }

    /**
     * Serializes a {@link RoaringBitmap} to compact byte array with run-length encoding.
     *
     * @param bitmap the bitmap to serialize
     * @return serialized bytes
     */
    public static byte[] serialize(RoaringBitmap bitmap) {
        // This mutates the caller's bitmap in place. Where run encoding is smaller it is used, and
        // the output then starts with SERIAL_COOKIE instead of SERIAL_COOKIE_NO_RUNCONTAINER;
        // is32Bit accepts both.
        bitmap.runOptimize();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            bitmap.serialize(dos);
            // The stream is flushed before bos is read, so every written byte lands in the
            // returned array.
            dos.flush();
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked so that callers such as evaluate need
            // no handler.
            throw new RuntimeException("Failed to serialize RoaringBitmap", e);
        }
        return bos.toByteArray();
    }

    /**
     * Deserializes byte array to {@link RoaringBitmap}.
     *
     * @param bytes serialized bitmap bytes
     * @return the deserialized RoaringBitmap
     */
    public static RoaringBitmap deserialize(byte[] bytes) {
        RoaringBitmap bitmap = new RoaringBitmap();
        try {
            bitmap.deserialize(ByteBuffer.wrap(bytes));
        } catch (IOException e) {
            throw new RuntimeException("Failed to deserialize RoaringBitmap", e);
        }
        return bitmap;
    }

    /**
     * Serializes a {@link Roaring64Bitmap} to compact byte array with run-length encoding.
     *
     * @param bitmap the bitmap to serialize
     * @return serialized bytes
     */
    public static byte[] serialize64(Roaring64Bitmap bitmap) {
        // Like serialize, this mutates the caller's bitmap. is32Bit tells this output apart only
        // by its leading two bytes.
        bitmap.runOptimize();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            bitmap.serialize(dos);
            dos.flush();
        } catch (IOException e) {
            throw new RuntimeException("Failed to serialize Roaring64Bitmap", e);
        }
        return bos.toByteArray();
    }

    /**
     * Deserializes byte array to {@link Roaring64Bitmap}.
     *
     * @param bytes serialized bitmap bytes
     * @return the deserialized Roaring64Bitmap
     */
    public static Roaring64Bitmap deserialize64(byte[] bytes) {
        // Bytes that are neither 32-bit format nor a valid 64-bit serialization end here and
        // surface as a failure.
        Roaring64Bitmap bitmap = new Roaring64Bitmap();
        try {
            bitmap.deserialize(ByteBuffer.wrap(bytes));
        } catch (IOException e) {
            throw new RuntimeException("Failed to deserialize Roaring64Bitmap", e);
        }
        return bitmap;
    }
}
