/*
 * Carries the outcome of one native call. handleResult stores a value, handleError stores a code
 * and message, and get either returns the value or turns the code into a Java exception. errorCode
 * starts at 0, so an object whose handleError was never called reports success.
 */
package com.aliyun.jindodata.api.spec;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JdoNativeResult {
    private Object result;
    private int errorCode = 0;
    private String errorMsg;

    /**
     * A ByteBuffer result is set to position 0 and limit capacity, so the caller reads the whole
     * buffer wherever the producer left it.
     */
    void handleResult(Object result) {
        if (result instanceof ByteBuffer) {
            ByteBuffer bb = (ByteBuffer) result;
            bb.position(0);
            bb.limit(bb.capacity());
        }
        this.result = result;
    }

    void handleError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public static String trimErrMsg(String errorMsg) {
        if (errorMsg == null) {
            return "";
        }
        // Strips a leading run of brackets, digits, dots and colons, so "[12:30:01.5] disk full"
        // becomes " disk full" with its space kept, since space is not in the class.
        Pattern pattern = Pattern.compile("^[\\[\\d\\.:\\]]+");
        Matcher matcher = pattern.matcher(errorMsg);
        String out = matcher.replaceFirst("");
        return out;
    }

    public Object get() throws IOException, JdoException {
        switch (errorCode) {
            case 0:
                return result;
            case JdoErrors.JDO_FILE_NOT_FOUND_ERROR:
                throw new FileNotFoundException(trimErrMsg(errorMsg));
            case JdoErrors.JDO_ACCESS_CONTROL_ERROR:
                throw makeAccessControlException(errorMsg);
            default:
                throw new JdoException(errorCode, trimErrMsg(errorMsg));
        }
    }

    /**
     * Caches the reflective constructor lookup so it runs only while this field is null. The
     * message goes in untrimmed, and a missing class or constructor yields a plain IOException
     * with a note appended.
     */
    static Constructor<?> hadoopSecurityExceptionConstructor = null;
    static IOException makeAccessControlException(String errorMsg) {
        IOException output = null;
        try {
            if (hadoopSecurityExceptionConstructor == null) {
                synchronized (JdoNativeResult.class) {
                    Class<?> hadoopSecurityExceptionClz =
                            Class.forName("org.apache.hadoop.security.AccessControlException");
                    hadoopSecurityExceptionConstructor = hadoopSecurityExceptionClz.getConstructor(String.class);
                }
            }
            Object hadoopSecurityException = hadoopSecurityExceptionConstructor.newInstance(errorMsg);
            output = (IOException) hadoopSecurityException;
        } catch (ClassNotFoundException e) {
            output = new IOException(errorMsg + ", and class AccessControlException not found");
        } catch (NoSuchMethodException e) {
            output = new IOException(errorMsg + ", and NoSuchMethodException");
        } catch (Exception e) {
            output = new IOException(errorMsg + ", and unknown Exception");
        }
        return output;
    }
}
