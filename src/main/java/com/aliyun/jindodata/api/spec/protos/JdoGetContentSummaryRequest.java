package com.aliyun.jindodata.api.spec.protos;

/**
 * Get content summary operation request parameters
 */
public class JdoGetContentSummaryRequest {
    /**
     * Return the field path.
     */
    public String getPath() { return path; }

    /**
     * Set the field path.
     */
    public void setPath(String path) { this.path = path; }

    /**
     * Return the field extraOptionsList.
     */
    public JdoExtraOptionsList getExtraOptionsList() { return extraOptionsList; }

    /**
     * Set the field extraOptionsList.
     */
    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) { this.extraOptionsList = extraOptionsList; }

    /**
     * Both start null, so a request sent without the setters carries no path and no extra options.
     */
    private String path = null;
    private JdoExtraOptionsList extraOptionsList = null;
}
