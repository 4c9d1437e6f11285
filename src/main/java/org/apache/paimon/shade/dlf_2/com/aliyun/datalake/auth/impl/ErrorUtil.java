package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.impl;

public class ErrorUtil {

    /**
     * Why a permission check failed, from its error text: for a denial (codes NoPermission or
     * Permission.NotAllow) the service's message, else the whole text.
     */
    public static String toAccessDeniedReason(String message) {
        if (message == null) {
            return "Access denied";
        }
        if (message.contains("NoPermission") || message.contains("Permission.NotAllow")) {
            int start = message.indexOf("Message: ");
            int end = message.indexOf(" RequestId:");
            if (start >= 0 && end > start) {
                return "Access denied: " + message.substring(start + "Message: ".length(), end);
            }
            return "Access denied: " + message;
        }
        return message;
    }
}
