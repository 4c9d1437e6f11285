/*
 * Mutable holder for a decoded list of extra option entries, filled by
 * JdoExtraOptionsListProto.unpack and read by its pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoExtraOptionsList {

    public JdoExtraOptionEntry[] getOptionEntries() {
        return optionEntries;
    }

    public void setOptionEntries(JdoExtraOptionEntry[] optionEntries) {
        this.optionEntries = optionEntries;
    }

    private JdoExtraOptionEntry[] optionEntries = null;
};
