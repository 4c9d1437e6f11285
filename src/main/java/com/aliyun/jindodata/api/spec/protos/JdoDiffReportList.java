/*
 * Plain holder for an array of diff reports; the array starts null, and
 * JdoDiffReportListProto.pack writes a null array as an absent field.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoDiffReportList {
    public JdoDiffReport[] getReportEntrys() {
        return reportEntrys;
    }

    public void setReportEntrys(JdoDiffReport[] reportEntrys) {
        this.reportEntrys = reportEntrys;
    }

    private JdoDiffReport[] reportEntrys = null;
}
