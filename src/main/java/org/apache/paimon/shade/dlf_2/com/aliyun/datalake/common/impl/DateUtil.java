package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Dates of tokens as the services write them: ISO-8601 instants such as 2024-01-01T08:00:00Z, with
 * or without an offset, or epoch milliseconds.
 */
public class DateUtil {

    public static Date strToDate(String str) {
        if (StringUtils.isBlank(str) || "null".equals(str)) {
            return null;
        }
        if (StringUtils.isNumeric(str)) {
            return new Date(Long.parseLong(str));
        }
        try {
            return Date.from(Instant.parse(str));
        } catch (RuntimeException e) {
            return Date.from(OffsetDateTime.parse(str).toInstant());
        }
    }
}
