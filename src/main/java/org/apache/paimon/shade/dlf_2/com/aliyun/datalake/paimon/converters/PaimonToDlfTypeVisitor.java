/*
 * Turns a Paimon data type into the type string written to a DLF column. Each visit returns a
 * lower-case name, and nested types (array, vector, multiset, map, row) recurse through this same
 * visitor, so a whole type tree becomes one string. Nullability is never written, and lengths
 * survive only for char, varchar and decimal.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.converters;

import java.util.stream.Collectors;

import org.apache.paimon.types.ArrayType;
import org.apache.paimon.types.BigIntType;
import org.apache.paimon.types.BinaryType;
import org.apache.paimon.types.BlobType;
import org.apache.paimon.types.BooleanType;
import org.apache.paimon.types.CharType;
import org.apache.paimon.types.DataTypeVisitor;
import org.apache.paimon.types.DateType;
import org.apache.paimon.types.DecimalType;
import org.apache.paimon.types.DoubleType;
import org.apache.paimon.types.FloatType;
import org.apache.paimon.types.IntType;
import org.apache.paimon.types.LocalZonedTimestampType;
import org.apache.paimon.types.MapType;
import org.apache.paimon.types.MultisetType;
import org.apache.paimon.types.RowType;
import org.apache.paimon.types.SmallIntType;
import org.apache.paimon.types.TimeType;
import org.apache.paimon.types.TimestampType;
import org.apache.paimon.types.TinyIntType;
import org.apache.paimon.types.VarBinaryType;
import org.apache.paimon.types.VarCharType;
import org.apache.paimon.types.VariantType;
import org.apache.paimon.types.VectorType;

/**
 * The column type names that the DLF metastore keeps (Hive's), for Paimon types: e.g. INT is
 * "int", VARCHAR(10) "varchar(10)", an unbounded string "string", ROW&lt;a INT&gt; "struct&lt;a:int&gt;".
 */
public class PaimonToDlfTypeVisitor implements DataTypeVisitor<String> {

    /**
     * The visitor keeps no state, so this one shared instance serves every conversion.
     */
    public static final PaimonToDlfTypeVisitor INSTANCE = new PaimonToDlfTypeVisitor();

    @Override
    public String visit(CharType charType) {
        return "char(" + charType.getLength() + ")";
    }

    @Override
    public String visit(VarCharType varCharType) {
        // VARCHAR at its maximum length is Paimon's STRING and maps to "string"; any other length
        // is kept, e.g. VARCHAR(10) gives "varchar(10)".
        return varCharType.getLength() == VarCharType.MAX_LENGTH ? "string" : "varchar(" + varCharType.getLength() + ")";
    }

    @Override
    public String visit(BooleanType booleanType) {
        return "boolean";
    }

    @Override
    public String visit(BinaryType binaryType) {
        return "binary";
    }

    @Override
    public String visit(VarBinaryType varBinaryType) {
        // Fixed and variable binary both give "binary", so the length is dropped.
        return "binary";
    }

    @Override
    public String visit(DecimalType decimalType) {
        // Precision then scale, e.g. DECIMAL(10, 2) gives "decimal(10,2)".
        return "decimal(" + decimalType.getPrecision() + "," + decimalType.getScale() + ")";
    }

    @Override
    public String visit(TinyIntType tinyIntType) {
        return "tinyint";
    }

    @Override
    public String visit(SmallIntType smallIntType) {
        return "smallint";
    }

    @Override
    public String visit(IntType intType) {
        return "int";
    }

    @Override
    public String visit(BigIntType bigIntType) {
        return "bigint";
    }

    @Override
    public String visit(FloatType floatType) {
        return "float";
    }

    @Override
    public String visit(DoubleType doubleType) {
        return "double";
    }

    @Override
    public String visit(DateType dateType) {
        return "date";
    }

    @Override
    public String visit(TimeType timeType) {
        // A time of day has no counterpart here and is written as "string".
        return "string";
    }

    @Override
    public String visit(TimestampType timestampType) {
        return "timestamp";
    }

    @Override
    public String visit(LocalZonedTimestampType localZonedTimestampType) {
        // Both timestamp kinds give "timestamp", so the precision and the local time zone
        // distinction are dropped.
        return "timestamp";
    }

    @Override
    public String visit(VariantType variantType) {
        return "string";
    }

    @Override
    public String visit(BlobType blobType) {
        return "binary";
    }

    @Override
    public String visit(ArrayType arrayType) {
        // The element type is converted by this same visitor, e.g. ARRAY<ARRAY<INT>> gives
        // "array<array<int>>".
        return "array<" + arrayType.getElementType().accept(this) + ">";
    }

    @Override
    public String visit(VectorType vectorType) {
        return "array<" + vectorType.getElementType().accept(this) + ">";
    }

    @Override
    public String visit(MultisetType multisetType) {
        // A multiset is written as a map from element to an int count, e.g. MULTISET<STRING> gives
        // "map<string,int>".
        return "map<" + multisetType.getElementType().accept(this) + ",int>";
    }

    @Override
    public String visit(MapType mapType) {
        return "map<" + mapType.getKeyType().accept(this) + "," + mapType.getValueType().accept(this) + ">";
    }

    @Override
    public String visit(RowType rowType) {
        // Field names are kept as they are, not lower-cased, and joined as name:type. For example,
        // ROW<a INT, b STRING> gives "struct<a:int,b:string>". Field descriptions are not carried
        // over.
        return rowType.getFields().stream()
                .map(f -> f.name() + ":" + f.type().accept(this))
                .collect(Collectors.joining(",", "struct<", ">"));
    }
}
