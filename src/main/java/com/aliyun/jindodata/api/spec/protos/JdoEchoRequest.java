/*
 * Holds the plain in-memory form of an echo request: an input string and an optional extra-options
 * list. Both are null until set, and JdoEchoRequestProto fills and reads them.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoEchoRequest {
    
    public String getInput() {
        return input;
    }

    
    public void setInput(String input) {
        this.input = input;
    }


    
    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    
    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }


    
    private String input = null;
    private JdoExtraOptionsList extraOptionsList = null;

}
