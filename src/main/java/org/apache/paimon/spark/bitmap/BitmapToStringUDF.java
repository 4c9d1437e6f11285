/*
 * Hive GenericUDF that renders a serialized roaring bitmap as its values joined by commas, in the
 * bitmap's iteration order. initialize accepts exactly one BINARY argument and stores its
 * inspector. evaluate extracts each row's bytes, lets BitmapUtil.is32Bit pick the 32-bit or 64-bit
 * decoder from the leading cookie, and feeds every value into a StringJoiner.
 */
package org.apache.paimon.spark.bitmap;

import java.util.StringJoiner;

import org.apache.hadoop.hive.ql.exec.Description;
import org.apache.hadoop.hive.ql.exec.UDFArgumentException;
import org.apache.hadoop.hive.ql.exec.UDFArgumentLengthException;
import org.apache.hadoop.hive.ql.metadata.HiveException;
import org.apache.hadoop.hive.ql.udf.generic.GenericUDF;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.PrimitiveObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory;
import org.apache.paimon.shade.org.roaringbitmap.IntConsumer;

/**
 * UDF: Converts a RoaringBitmap to a comma-separated string.
 *
 * <p>Auto-detects 32-bit (RoaringBitmap) vs 64-bit (Roaring64Bitmap) by checking the serialization
 * cookie. Registered as: <code>CREATE FUNCTION bitmap_to_string AS
 * 'org.apache.paimon.spark.bitmap.BitmapToStringUDF'</code>
 *
 * <p>Usage: <code>SELECT bitmap_to_string(bitmap_col) FROM table</code>
 */
@Description(
        name = "bitmap_to_string",
        value = "_FUNC_(bitmap_bytes) - Converts bitmap to comma-separated string",
        extended = "Example: SELECT bitmap_to_string(bitmap_col) FROM table")
public class BitmapToStringUDF extends GenericUDF {

    private transient PrimitiveObjectInspector inputOI;

    @Override
    public ObjectInspector initialize(ObjectInspector[] arguments) throws UDFArgumentException {
        if (arguments.length != 1) {
            throw new UDFArgumentLengthException(
                    "bitmap_to_string requires exactly one argument, got " + arguments.length);
        }
        if (arguments[0].getCategory() != ObjectInspector.Category.PRIMITIVE) {
            throw new UDFArgumentException(
                    "bitmap_to_string requires a binary argument, got "
                            + arguments[0].getCategory());
        }
        inputOI = (PrimitiveObjectInspector) arguments[0];
        if (inputOI.getPrimitiveCategory() != PrimitiveObjectInspector.PrimitiveCategory.BINARY) {
            throw new UDFArgumentException(
                    "bitmap_to_string requires a binary argument, got "
                            + inputOI.getPrimitiveCategory());
        }
        return PrimitiveObjectInspectorFactory.javaStringObjectInspector;
    }

    @Override
    public Object evaluate(DeferredObject[] arguments) throws HiveException {
        Object val = arguments[0].get();
        if (val == null) {
            // NULL input yields NULL, unlike zero-length bytes below, which yield an empty string.
            return null;
        }

        byte[] bytes = (byte[]) inputOI.getPrimitiveJavaObject(val);
        if (bytes == null || bytes.length == 0) {
            // Zero-length bytes are treated as an empty bitmap and give "", the same text an empty
            // deserialized bitmap would produce through an untouched joiner.
            return "";
        }

        StringJoiner joiner = new StringJoiner(",");

        if (BitmapUtil.is32Bit(bytes)) {
            // The IntConsumer cast selects the roaring forEach that takes primitive ints, so the
            // lambda is not ambiguous with Iterable's forEach; a bitmap holding 1, 2 and 3 becomes
            // "1,2,3".
            BitmapUtil.deserialize(bytes).forEach((IntConsumer) v -> joiner.add(String.valueOf(v)));
        } else {
            // 64-bit values arrive as longs and are printed in full.
            BitmapUtil.deserialize64(bytes).forEach(v -> joiner.add(String.valueOf(v)));
        }

        return joiner.toString();
    }

    @Override
    public String getDisplayString(String[] children) {
        return getStandardDisplayString("bitmap_to_string", children);
    }
}
