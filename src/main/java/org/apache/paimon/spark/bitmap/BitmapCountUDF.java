/*
 * Hive GenericUDF that returns how many values a serialized roaring bitmap holds, as a BIGINT.
 * initialize accepts exactly one BINARY argument and keeps its inspector, which evaluate then uses
 * to pull the raw bytes from each row. BitmapUtil.is32Bit reads the leading cookie to choose
 * 32-bit or 64-bit deserialization, so one column may mix both formats.
 */
package org.apache.paimon.spark.bitmap;

import org.apache.hadoop.hive.ql.exec.Description;
import org.apache.hadoop.hive.ql.exec.UDFArgumentException;
import org.apache.hadoop.hive.ql.exec.UDFArgumentLengthException;
import org.apache.hadoop.hive.ql.metadata.HiveException;
import org.apache.hadoop.hive.ql.udf.generic.GenericUDF;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.PrimitiveObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory;

/**
 * UDF: Gets cardinality (count) of a bitmap.
 *
 * <p>Auto-detects 32-bit (RoaringBitmap) vs 64-bit (Roaring64Bitmap) by checking the serialization
 * cookie. Registered as: <code>CREATE FUNCTION bitmap_count AS
 * 'org.apache.paimon.spark.bitmap.BitmapCountUDF'</code>
 *
 * <p>Usage: <code>SELECT bitmap_count(bitmap_col) FROM table</code>
 */
@Description(
        name = "bitmap_count",
        value = "_FUNC_(bitmap_bytes) - Gets cardinality from a serialized RoaringBitmap",
        extended = "Example: SELECT bitmap_count(bitmap_col) FROM table")
public class BitmapCountUDF extends GenericUDF {

    /**
     * Set by initialize and read on every evaluate call; being transient, it is not serialized
     * with the UDF, so initialize must run before evaluate.
     */
    private transient PrimitiveObjectInspector inputOI;

    @Override
    public ObjectInspector initialize(ObjectInspector[] arguments) throws UDFArgumentException {
        if (arguments.length != 1) {
            throw new UDFArgumentLengthException(
                    "bitmap_count requires exactly one argument, got " + arguments.length);
        }
        if (arguments[0].getCategory() != ObjectInspector.Category.PRIMITIVE) {
            throw new UDFArgumentException(
                    "bitmap_count requires a binary argument, got " + arguments[0].getCategory());
        }
        inputOI = (PrimitiveObjectInspector) arguments[0];
        if (inputOI.getPrimitiveCategory() != PrimitiveObjectInspector.PrimitiveCategory.BINARY) {
            throw new UDFArgumentException(
                    "bitmap_count requires a binary argument, got "
                            + inputOI.getPrimitiveCategory());
        }
        return PrimitiveObjectInspectorFactory.javaLongObjectInspector;
    }

    @Override
    public Object evaluate(DeferredObject[] arguments) throws HiveException {
        Object val = arguments[0].get();
        // A SQL NULL counts as an empty bitmap, so the result is 0 rather than NULL.
        if (val == null) {
            return 0L;
        }

        byte[] bytes = (byte[]) inputOI.getPrimitiveJavaObject(val);
        // Zero-length bytes are also an empty bitmap; without this check they would reach
        // deserialize64, because is32Bit returns false for fewer than two bytes.
        if (bytes == null || bytes.length == 0) {
            return 0L;
        }

        if (BitmapUtil.is32Bit(bytes)) {
            // The 32-bit cardinality is an int, widened so that both branches return a Long
            // matching the long inspector from initialize.
            return (long) BitmapUtil.deserialize(bytes).getCardinality();
        }
        return BitmapUtil.deserialize64(bytes).getLongCardinality();
    }

    @Override
    public String getDisplayString(String[] children) {
        return getStandardDisplayString("bitmap_count", children);
    }
}
