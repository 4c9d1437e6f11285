/*
 * Hive GenericUDF that builds a roaring bitmap from its arguments and returns it serialized as
 * BINARY. initialize checks that every argument is primitive, stores their inspectors, and sets
 * use64Bit when any argument is BIGINT. evaluate then adds each non-null argument to a
 * Roaring64Bitmap or a RoaringBitmap accordingly and serializes it through BitmapUtil, whose
 * readers tell the two formats apart by the leading cookie.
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
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorUtils;
import org.apache.paimon.shade.org.roaringbitmap.RoaringBitmap;
import org.apache.paimon.shade.org.roaringbitmap.longlong.Roaring64Bitmap;

/**
 * UDF: Converts INT or BIGINT values to a serialized RoaringBitmap.
 *
 * <p>INT values produce {@link RoaringBitmap} (32-bit), BIGINT values produce {@link
 * Roaring64Bitmap} (64-bit). Registered as: <code>
 * CREATE FUNCTION to_bitmap AS 'org.apache.paimon.spark.bitmap.ToBitmapUDF'</code>
 *
 * <p>Usage: <code>SELECT to_bitmap(1, 2, 3) AS bm</code>
 */
@Description(
        name = "to_bitmap",
        value =
                "_FUNC_(val, ...) - Converts integers to a serialized RoaringBitmap. "
                        + "INT input produces 32-bit format, BIGINT input produces 64-bit format.",
        extended = "Example: SELECT to_bitmap(1, 2, 3)")
public class ToBitmapUDF extends GenericUDF {

    /**
     * One inspector per argument position, used in evaluate to convert the value at the same
     * index.
     */
    private transient PrimitiveObjectInspector[] inputOIs;
    /**
     * Decided once in initialize, so every row evaluated at one call site uses the same format.
     */
    private transient boolean use64Bit;

    @Override
    public ObjectInspector initialize(ObjectInspector[] arguments) throws UDFArgumentException {
        if (arguments.length < 1) {
            throw new UDFArgumentLengthException(
                    "to_bitmap requires at least one argument, got " + arguments.length);
        }
        this.inputOIs = new PrimitiveObjectInspector[arguments.length];
        // Reset so that a second initialize call does not keep the flag from an earlier argument
        // list.
        this.use64Bit = false;

        for (int i = 0; i < arguments.length; i++) {
            if (arguments[i].getCategory() != ObjectInspector.Category.PRIMITIVE) {
                throw new UDFArgumentException(
                        "to_bitmap only accepts primitive arguments, got "
                                + arguments[i].getCategory()
                                + " at position "
                                + i);
            }
            this.inputOIs[i] = (PrimitiveObjectInspector) arguments[i];
            if (inputOIs[i].getPrimitiveCategory()
                    == PrimitiveObjectInspector.PrimitiveCategory.LONG) {
                // A single BIGINT argument switches all of them to 64-bit; with one INT and one
                // BIGINT argument, both values go into a Roaring64Bitmap.
                use64Bit = true;
            }
        }
        return PrimitiveObjectInspectorFactory.javaByteArrayObjectInspector;
    }

    @Override
    public Object evaluate(DeferredObject[] arguments) throws HiveException {
        if (use64Bit) {
            Roaring64Bitmap bitmap = new Roaring64Bitmap();
            for (int i = 0; i < arguments.length; i++) {
                Object val = arguments[i].get();
                // NULL arguments are skipped; if every argument is NULL, an empty bitmap is still
                // serialized rather than NULL returned.
                if (val != null) {
                    bitmap.add(PrimitiveObjectInspectorUtils.getLong(val, inputOIs[i]));
                }
            }
            return BitmapUtil.serialize64(bitmap);
        } else {
            RoaringBitmap bitmap = new RoaringBitmap();
            for (int i = 0; i < arguments.length; i++) {
                Object val = arguments[i].get();
                if (val != null) {
                    // Non-INT primitives reach getInt and are converted rather than rejected,
                    // since initialize only required a primitive category.
                    bitmap.add(PrimitiveObjectInspectorUtils.getInt(val, inputOIs[i]));
                }
            }
            return BitmapUtil.serialize(bitmap);
        }
    }

    @Override
    public String getDisplayString(String[] children) {
        return getStandardDisplayString("to_bitmap", children);
    }
}
