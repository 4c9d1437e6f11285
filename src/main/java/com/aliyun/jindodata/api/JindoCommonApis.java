/*
 * Wraps each filesystem operation of the native layer as a static helper that builds a request
 * encoder, hands its encoded buffer to the matching JindoNativeSystem call, then decodes the
 * returned native result and extracts one field or returns the whole reply. Encoder and decoder
 * are both opened in try-with-resources, so each is closed once the call returns or throws. The
 * class keeps no state, and no call depends on another having run first. The capability,
 * system-type and real-path helpers swallow decoding and I/O failures and return false or null,
 * while the remaining helpers let JdoException and IOException reach the caller, after some remap
 * particular error codes.
 */
package com.aliyun.jindodata.api;

import com.aliyun.jindodata.api.spec.JdoErrors;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileChecksumResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusList;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksumRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetRealPathRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetSysTypeRequest;
import com.aliyun.jindodata.api.spec.protos.JdoHasCapOfRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMkdirReply;
import com.aliyun.jindodata.api.spec.protos.JdoMkdirRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRemovePathReply;
import com.aliyun.jindodata.api.spec.protos.JdoRemovePathRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathReply;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSetMetaRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSysTypeInfo;
import com.aliyun.jindodata.api.spec.protos.JdoTruncateFileReply;
import com.aliyun.jindodata.api.spec.protos.JdoTruncateFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeReply;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeRequest;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryReply;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetContentSummaryReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetContentSummaryRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileChecksumReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileChecksumRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileStatusReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileStatusRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetRealPathReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetRealPathRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetSysTypeReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetSysTypeRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoHasCapOfReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoHasCapOfRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMkdirReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMkdirRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRemovePathReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRemovePathRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenamePathReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenamePathRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoSetMetaRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoTruncateFileReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoTruncateFileRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdolistDirectoryIterativeReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdolistDirectoryIterativeRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdolistDirectoryReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdolistDirectoryRequestEncoder;
import com.aliyun.jindodata.jnative.JindoNativeSystem;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

public class JindoCommonApis {
    /**
     * Answers whether the native system reports the capability in the request. Any JdoException or
     * IOException from encoding, the native call or decoding is caught and yields false, so a
     * failed query cannot be told apart from a negative answer.
     */
    public static boolean isCapOf(JindoNativeSystem nativeSystem, JdoHasCapOfRequest request) {
        try (JdoHasCapOfRequestEncoder encoder = new JdoHasCapOfRequestEncoder(request);) {
            JdoNativeResult nativeResult = nativeSystem.hasCapOf(encoder.encode().getEncodeBuffer());
            try (JdoHasCapOfReplyDecoder decoder = new JdoHasCapOfReplyDecoder(nativeResult);) {
                return Boolean.valueOf(decoder.decode().getRet());
            }
        } catch (JdoException | IOException ex) {
            return false;
        }
    }

    /**
     * Returns the real system type decoded from the native reply. A JdoException or IOException
     * anywhere in the round trip is caught and turned into null, so callers must null-check the
     * result.
     */
    public static JdoSysTypeInfo getSysType(JindoNativeSystem nativeSystem, JdoGetSysTypeRequest request) {
        try (JdoGetSysTypeRequestEncoder encoder = new JdoGetSysTypeRequestEncoder(request);) {
            JdoNativeResult nativeResult = nativeSystem.getSysType(encoder.encode().getEncodeBuffer());
            try (JdoGetSysTypeReplyDecoder decoder = new JdoGetSysTypeReplyDecoder(nativeResult);) {
                return decoder.decode().getRealSysType();
            }
        } catch (JdoException | IOException ex) {
            return null;
        }
    }

    /**
     * Resolves the real path the native system reports for the request's path. As with getSysType,
     * every JdoException or IOException collapses to a null return instead of propagating.
     */
    public static String getRealPath(JindoNativeSystem nativeSystem, JdoGetRealPathRequest realPathRequest) {
        try (JdoGetRealPathRequestEncoder encoder = new JdoGetRealPathRequestEncoder(realPathRequest);) {
            JdoNativeResult nativeResult = nativeSystem.getRealPath(encoder.encode().getEncodeBuffer());
            try (JdoGetRealPathReplyDecoder decoder = new JdoGetRealPathReplyDecoder(nativeResult);) {
                return decoder.decode().getRealPath();
            }
        } catch (JdoException | IOException ex) {
            return null;
        }
    }

    /**
     * Creates a single directory using the request exactly as the caller built it. The reply's ret
     * is parsed with Boolean.parseBoolean, so only a case-insensitive "true" gives true; null or
     * any other text gives false. Errors propagate as JdoException or IOException.
     */
    public static boolean mkdir(JindoNativeSystem nativeSystem, JdoMkdirRequest jdoMkdirRequest)
            throws JdoException, IOException {
        try (JdoMkdirRequestEncoder encoder = new JdoMkdirRequestEncoder(jdoMkdirRequest);) {
            JdoNativeResult result = nativeSystem.mkdir(encoder.encode().getEncodeBuffer());
            try (JdoMkdirReplyDecoder decoder = new JdoMkdirReplyDecoder(result);) {
                JdoMkdirReply jdoMkdirReply = decoder.decode();
                return Boolean.parseBoolean(jdoMkdirReply.getRet());
            }
        }
    }

    /**
     * Same round trip as mkdir, but it forces parent creation on before encoding.
     */
    public static boolean mkdirs(JindoNativeSystem nativeSystem, JdoMkdirRequest jdoMkdirRequest)
            throws JdoException, IOException {
        // This mutates the caller's request object, which stays set after the call. The flag must
        // be set before the encoder is built, or the encoded buffer would not carry it.
        jdoMkdirRequest.setCreateParent(true);

        try (JdoMkdirRequestEncoder encoder = new JdoMkdirRequestEncoder(jdoMkdirRequest);) {
            JdoNativeResult result = nativeSystem.mkdir(encoder.encode().getEncodeBuffer());
            try (JdoMkdirReplyDecoder decoder = new JdoMkdirReplyDecoder(result);) {
                JdoMkdirReply jdoMkdirReply = decoder.decode();
                return Boolean.parseBoolean(jdoMkdirReply.getRet());
            }
        }
    }

    /**
     * Removes a path and returns the parsed ret flag, true only for a case-insensitive "true".
     */
    public static boolean removePath(JindoNativeSystem nativeSystem, JdoRemovePathRequest removePathRequest)
            throws JdoException, IOException {
        try (JdoRemovePathRequestEncoder encoder = new JdoRemovePathRequestEncoder(removePathRequest);) {
            JdoNativeResult nativeResult = nativeSystem.remove(encoder.encode().getEncodeBuffer());
            try (JdoRemovePathReplyDecoder decoder = new JdoRemovePathReplyDecoder(nativeResult);) {
                JdoRemovePathReply removePathReply = decoder.decode();
                return Boolean.parseBoolean(removePathReply.getRet());
            } catch (FileNotFoundException ex) {
                return false;
            }
        }
    }

    /**
     * Fetches the status of one path and returns the status object from the decoded reply.
     */
    public static JdoFileStatusResult getFileStatus(JindoNativeSystem nativeSystem,
            JdoGetFileStatusRequest getFileStatusRequest)
            throws JdoException, IOException {
        try (JdoGetFileStatusRequestEncoder encoder = new JdoGetFileStatusRequestEncoder(getFileStatusRequest);) {
            ByteBuffer encodeBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult getStatusResult = nativeSystem.getFileStatus(encodeBuffer);
            try (JdoGetFileStatusReplyDecoder decoder = new JdoGetFileStatusReplyDecoder(getStatusResult);) {
                JdoGetFileStatusReply reply = decoder.decode();
                return reply.getStatus();
            } catch (JdoException e) {
                // native error codes that mean the path does not exist
                if (e.getErrorCode() == JdoErrors.JDO_FILE_NOT_FOUND_ERROR) {
                    throw new FileNotFoundException(e.getErrorMsg());
                } else if (e.getErrorCode() == JdoErrors.JDO_ACCESS_CONTROL_ERROR) {
                    // An access-control error is also reported as not found, so a path the client
                    // may not read looks the same as an absent one.
                    throw new FileNotFoundException(e.getErrorMsg());
                } else if (e.getErrorCode() == JdoErrors.JDO_CLIENT_ILLEGAL_CONF_ERROR
                        && e.getErrorMsg() != null && e.getErrorMsg().contains("uri invalid, uri: ")) {
                    throw new FileNotFoundException(e.getErrorMsg());
                } else {
                    throw e;
                }
            }
        }
    }

    /**
     * Lists a directory in a single call and returns only the status list from the reply.
     */
    public static JdoFileStatusList listDirectory(JindoNativeSystem nativeSystem,
            JdolistDirectoryRequest listRequest) throws JdoException, IOException {
        try (JdolistDirectoryRequestEncoder encoder = new JdolistDirectoryRequestEncoder(listRequest);) {
            ByteBuffer encodeBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult listDirectoryResult = nativeSystem.listDirectory(encodeBuffer);
            try (JdolistDirectoryReplyDecoder decoder = new JdolistDirectoryReplyDecoder(listDirectoryResult);) {
                JdolistDirectoryReply reply = decoder.decode();
                return reply.getStatusList();
            } catch (JdoException e) {
                throw e;
            }
        }
    }

    /**
     * Returns the whole decoded content-summary reply rather than one field, so callers read
     * whichever summary fields they need from it. Errors propagate unchanged.
     */
    public static JdoGetContentSummaryReply getContentSummary(JindoNativeSystem nativeSystem,
            JdoGetContentSummaryRequest getContentSummaryRequest) throws IOException, JdoException {
        try (JdoGetContentSummaryRequestEncoder encoder = new JdoGetContentSummaryRequestEncoder(
                getContentSummaryRequest);) {
            ByteBuffer encodeBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult getContentSummaryResult = nativeSystem.getContentSummary(encodeBuffer);
            try (JdoGetContentSummaryReplyDecoder decoder = new JdoGetContentSummaryReplyDecoder(
                    getContentSummaryResult);) {
                JdoGetContentSummaryReply reply = decoder.decode();
                return reply;
            }
        }
    }

    /**
     * Renames a path and returns the parsed ret flag, true only for a case-insensitive "true".
     * Besides the parsed flag, a failed rename can also surface as false through the two mappings
     * below.
     */
    public static boolean rename(JindoNativeSystem nativeSystem, JdoRenamePathRequest renameRequest)
            throws IOException, JdoException {
        try (JdoRenamePathRequestEncoder encoder = new JdoRenamePathRequestEncoder(renameRequest);) {
            ByteBuffer encodeBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult renameResult = nativeSystem.rename(encodeBuffer);
            try (JdoRenamePathReplyDecoder decoder = new JdoRenamePathReplyDecoder(renameResult);) {
                JdoRenamePathReply reply = decoder.decode();
                return Boolean.parseBoolean(reply.getRet());
            } catch (FileNotFoundException fileNotFoundException) {
                return false;
            } catch (JdoException je) {
                // Error code 4102 is rethrown as FileNotFoundException carrying the native
                // message, code 4105 becomes a false return, and every other code is rethrown as
                // the original JdoException. The decoder-side FileNotFoundException therefore
                // returns false, while code 4102 makes the same exception type escape to the
                // caller.
                switch (je.getErrorCode()) {
                    case 4102:
                        throw new FileNotFoundException(je.getErrorMsg());
                    case 4105:
                        return false;
                    default:
                        throw je;
                }
            }
        }
    }

    /**
     * Returns the full decoded reply of an iterative directory listing rather than just its
     * entries, so the caller gets everything else the reply carries with the listing. Errors
     * propagate unchanged.
     */
    public static JdolistDirectoryIterativeReply listDirectoryIterative(JindoNativeSystem nativeSystem,
            JdolistDirectoryIterativeRequest listRequest)
            throws IOException, JdoException {
        try (JdolistDirectoryIterativeRequestEncoder encoder = new JdolistDirectoryIterativeRequestEncoder(
                listRequest);) {
            ByteBuffer encodeBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult listResult = nativeSystem.listDirectoryIterative(encodeBuffer);
            try (JdolistDirectoryIterativeReplyDecoder decoder = new JdolistDirectoryIterativeReplyDecoder(
                    listResult);) {
                return decoder.decode();
            }
        }
    }

    /**
     * Computes a file checksum through the native layer and returns only the checksum object from
     * the decoded reply.
     */
    public static JdoFileChecksumResult getFileChecksum(JindoNativeSystem nativeSystem,
            JdoGetFileChecksumRequest request) throws IOException, JdoException {
        try (JdoGetFileChecksumRequestEncoder encoder = new JdoGetFileChecksumRequestEncoder(request);) {
            ByteBuffer encodeBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult checksumResult = nativeSystem.getFileChecksum(encodeBuffer);
            try (JdoGetFileChecksumReplyDecoder decoder = new JdoGetFileChecksumReplyDecoder(checksumResult);) {
                return decoder.decode().getChecksum();
            }
        }
    }

    /**
     * Applies metadata from the request. No reply decoder is used.
     */
    public static void setMeta(JindoNativeSystem nativeSystem, JdoSetMetaRequest setMetaRequest)
            throws IOException, JdoException {
        try (JdoSetMetaRequestEncoder encoder = new JdoSetMetaRequestEncoder(setMetaRequest);) {
            ByteBuffer encodeBuffer = encoder.encode().getEncodeBuffer();
            // The value returned by get() is discarded. The method returns normally unless get()
            // or the encoder throws, and that exception reaches the caller.
            nativeSystem.setMeta(encodeBuffer).get();
        }
    }

    /**
     * Truncates a file as described by the request and returns the parsed ret flag.
     * Boolean.parseBoolean makes a null or unexpected ret read as false, not as an error.
     */
    public static boolean truncate(JindoNativeSystem nativeSystem, JdoTruncateFileRequest truncateFileRequest)
            throws IOException, JdoException {
        try (JdoTruncateFileRequestEncoder encoder = new JdoTruncateFileRequestEncoder(truncateFileRequest);) {
            ByteBuffer encodeBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult truncateResult = nativeSystem.truncate(encodeBuffer);
            try (JdoTruncateFileReplyDecoder decoder = new JdoTruncateFileReplyDecoder(truncateResult);) {
                JdoTruncateFileReply reply = decoder.decode();
                return Boolean.parseBoolean(reply.getRet());
            }
        }
    }
}
