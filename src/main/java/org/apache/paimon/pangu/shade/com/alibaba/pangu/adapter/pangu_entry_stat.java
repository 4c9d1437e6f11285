package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.Union;

/** Stat of an entry: is_dir says which member of field1 holds it. */
@Structure.FieldOrder({"path", "is_dir", "field1"})
public class pangu_entry_stat extends Structure {
    public Pointer path;
    public byte is_dir;
    public field1_union field1;

    /** The file or directory stat of the entry. */
    public static class field1_union extends Union {
        public pangu_file_stat file_stat;
        public pangu_directory_stat dir_stat;
    }

    /** A union reads no structure member until its type is set, so is_dir picks it here. */
    @Override
    public void read() {
        super.read();
        field1.setType(is_dir != 0 ? pangu_directory_stat.class : pangu_file_stat.class);
        field1.read();
    }
}
