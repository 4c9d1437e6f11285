package org.apache.paimon.spark.bitmap;

import org.apache.hadoop.hive.ql.exec.Description;
import org.apache.hadoop.hive.ql.exec.UDFArgumentException;
import org.apache.hadoop.hive.ql.exec.UDFArgumentLengthException;
import org.apache.hadoop.hive.ql.metadata.HiveException;
import org.apache.hadoop.hive.ql.udf.generic.GenericUDF;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.PrimitiveObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorUtils;

/**
 * UDF: Checks if a RoaringBitmap contains a given value.
 *
 * <p>Registered as: <code>CREATE FUNCTION bitmap_contains AS
 * 'org.apache.paimon.spark.bitmap.BitmapContainsUDF'</code>
 *
 * <p>Usage: <code>SELECT bitmap_contains(bitmap_col, 101) FROM table</code>
 */
@Description(
        name = "bitmap_contains",
        value = "_FUNC_(bitmap_bytes, value) - Checks if value exists in bitmap",
        extended = "Example: SELECT bitmap_contains(bitmap_col, 101) FROM table")
public class BitmapContainsUDF extends GenericUDF {

    /**
     * Both inspectors are set once in initialize and reused for every row; they are transient, so
     * they are never serialized with the UDF.
     */
    private transient PrimitiveObjectInspector bitmapOI;
    private transient PrimitiveObjectInspector valueOI;

    @Override
    public ObjectInspector initialize(ObjectInspector[] arguments) throws UDFArgumentException {
        if (arguments.length != 2) {
            throw new UDFArgumentLengthException(
                    "bitmap_contains requires exactly two arguments, got " + arguments.length);
        }
        if (arguments[0].getCategory() != ObjectInspector.Category.PRIMITIVE) {
            throw new UDFArgumentException(
                    "bitmap_contains first argument must be binary, got "
                            + arguments[0].getCategory());
        }
        this.bitmapOI = (PrimitiveObjectInspector) arguments[0];
        if (bitmapOI.getPrimitiveCategory()
                != PrimitiveObjectInspector.PrimitiveCategory.BINARY) {
            throw new UDFArgumentException(
                    "bitmap_contains first argument must be binary, got "
                            + bitmapOI.getPrimitiveCategory());
        }
        if (arguments[1].getCategory() != ObjectInspector.Category.PRIMITIVE) {
            throw new UDFArgumentException(
                    "bitmap_contains second argument must be a primitive, got "
                            + arguments[1].getCategory());
        }
        // The second argument's primitive type is not checked here. Each row converts it with
        // getLong, whichever bitmap format that row holds.
        this.valueOI = (PrimitiveObjectInspector) arguments[1];
        return PrimitiveObjectInspectorFactory.javaBooleanObjectInspector;
    }

    @Override
    public Object evaluate(DeferredObject[] arguments) throws HiveException {
        Object bitmapVal = arguments[0].get();
        Object valueVal = arguments[1].get();

        // A null bitmap or a null value gives false, not SQL NULL.
        if (bitmapVal == null || valueVal == null) {
            return false;
        }

        byte[] bytes = (byte[]) bitmapOI.getPrimitiveJavaObject(bitmapVal);
        // Empty bytes give false without attempting to deserialize.
        if (bytes == null || bytes.length == 0) {
            return false;
        }

        // The format is chosen per row from the leading cookie, so one column may mix 32-bit and
        // 64-bit bitmaps. A 32-bit bitmap holds ints only, so a value outside the int range is
        // not in it.
        long value = PrimitiveObjectInspectorUtils.getLong(valueVal, valueOI);
        if (BitmapUtil.is32Bit(bytes)) {
            return value == (int) value && BitmapUtil.deserialize(bytes).contains((int) value);
        }
        return BitmapUtil.deserialize64(bytes).contains(value);
    }

    @Override
    public String getDisplayString(String[] children) {
        return getStandardDisplayString("bitmap_contains", children);
    }
}
