/*
 * Stand-in for the native engine library that the project's file systems load (the natives of
 * JindoNative, JindoNativeSystem, JindoNativeReader and JindoNativeWriter, 85 in all). Every
 * native forwards to the Java engine com.aliyun.jindodata.engine.NativeBridge (stubs/src/main/java),
 * which keeps the store in a local directory; this file only passes the calls on.
 */
#include <jni.h>

#define BRIDGE "com/aliyun/jindodata/engine/NativeBridge"
#define BB "Ljava/nio/ByteBuffer;"
#define STR "Ljava/lang/String;"
#define RESULT "Lcom/aliyun/jindodata/api/spec/JdoNativeResult;"
#define PKG(cls) Java_com_aliyun_jindodata_jnative_##cls

static jclass bridge;
static jmethodID libId, systemId, readerId, writerId;

static int ready(JNIEnv *env) {
    if (bridge != NULL) {
        return 1;
    }
    jclass cls = (*env)->FindClass(env, BRIDGE);
    if (cls == NULL) {
        return 0;
    }
    libId = (*env)->GetStaticMethodID(env, cls, "lib", "(" STR STR STR ")" STR);
    systemId = (*env)->GetStaticMethodID(env, cls, "system",
            "(Lcom/aliyun/jindodata/jnative/JindoNativeSystem;" STR BB "Ljava/lang/Object;)" RESULT);
    readerId = (*env)->GetStaticMethodID(env, cls, "reader",
            "(Lcom/aliyun/jindodata/jnative/JindoNativeReader;" STR BB "J)J");
    writerId = (*env)->GetStaticMethodID(env, cls, "writer",
            "(Lcom/aliyun/jindodata/jnative/JindoNativeWriter;" STR BB "Z)" RESULT);
    if (libId == NULL || systemId == NULL || readerId == NULL || writerId == NULL) {
        return 0;
    }
    bridge = (*env)->NewGlobalRef(env, cls);
    return 1;
}

static jstring lib(JNIEnv *env, const char *op, jstring a, jstring b) {
    if (!ready(env)) return NULL;
    jstring name = (*env)->NewStringUTF(env, op);
    return (jstring) (*env)->CallStaticObjectMethod(env, bridge, libId, name, a, b);
}

static jobject sys(JNIEnv *env, jobject self, const char *op, jobject request, jobject extra) {
    if (!ready(env)) return NULL;
    jstring name = (*env)->NewStringUTF(env, op);
    return (*env)->CallStaticObjectMethod(env, bridge, systemId, self, name, request, extra);
}

static jlong rd(JNIEnv *env, jobject self, const char *op, jobject buf, jlong arg) {
    if (!ready(env)) return -1;
    jstring name = (*env)->NewStringUTF(env, op);
    return (*env)->CallStaticLongMethod(env, bridge, readerId, self, name, buf, arg);
}

static jobject wr(JNIEnv *env, jobject self, const char *op, jobject buf, jboolean flag) {
    if (!ready(env)) return NULL;
    jstring name = (*env)->NewStringUTF(env, op);
    return (*env)->CallStaticObjectMethod(env, bridge, writerId, self, name, buf, flag);
}

/* JindoNative (8) */
JNIEXPORT void JNICALL PKG(JindoNative_setConfDir)(JNIEnv *env, jobject self, jstring dir) { lib(env, "setConfDir", dir, NULL); }
JNIEXPORT void JNICALL PKG(JindoNative_setOption)(JNIEnv *env, jobject self, jstring key, jstring value) { lib(env, "setOption", key, value); }
JNIEXPORT void JNICALL PKG(JindoNative_loadConfig)(JNIEnv *env, jobject self, jstring path) { lib(env, "loadConfig", path, NULL); }
JNIEXPORT void JNICALL PKG(JindoNative_initNativeClass)(JNIEnv *env, jobject self, jstring name) { lib(env, "initNativeClass", name, NULL); }
JNIEXPORT jstring JNICALL PKG(JindoNative_getLogName)(JNIEnv *env, jobject self) { return lib(env, "getLogName", NULL, NULL); }
JNIEXPORT void JNICALL PKG(JindoNative_destroy)(JNIEnv *env, jobject self) { lib(env, "destroy", NULL, NULL); }
JNIEXPORT void JNICALL PKG(JindoNative_initNative)(JNIEnv *env, jobject self) { lib(env, "initNative", NULL, NULL); }
JNIEXPORT jstring JNICALL PKG(JindoNative_checkLibclientState)(JNIEnv *env, jobject self) { return lib(env, "checkLibclientState", NULL, NULL); }

/* JindoNativeSystem (66) */
#define SYS1(op) JNIEXPORT jobject JNICALL PKG(JindoNativeSystem_##op)(JNIEnv *env, jobject self, jobject req) \
    { return sys(env, self, #op, req, NULL); }
#define SYS2(op) JNIEXPORT jobject JNICALL PKG(JindoNativeSystem_##op)(JNIEnv *env, jobject self, jobject req, jobject extra) \
    { return sys(env, self, #op, req, extra); }
SYS1(initSystem) SYS1(hasCapOf) SYS1(getSysType) SYS1(getRealPath) SYS1(mkdir) SYS1(rename) SYS1(remove)
SYS1(getFileStatus) SYS1(listDirectory) SYS1(listDirectoryIterative) SYS1(getContentSummary)
SYS1(getFileChecksum) SYS1(setMeta) SYS1(truncate) SYS1(concatFile) SYS1(createSymlink) SYS1(getLinkTarget)
SYS1(getFileLinkStatus) SYS1(recoverLease) SYS1(isFileClosed) SYS1(setPermission) SYS1(setOwner) SYS1(setTimes)
SYS1(getFileBlockLocations) SYS1(allowSnapshot) SYS1(disallowSnapshot) SYS1(createSnapshot) SYS1(removeSnapshot)
SYS1(renameSnapshot) SYS1(snapshotDiff) SYS1(setXAttr) SYS1(getXAttr) SYS1(getXAttrs) SYS1(listXAttrs)
SYS1(removeXAttr) SYS1(modifyAclEntries) SYS1(removeAclEntries) SYS1(removeDefaultAcl) SYS1(removeAcl) SYS1(setAcl)
SYS1(getAclStatus) SYS1(getStoragePolicy) SYS1(setStoragePolicy) SYS1(unsetStoragePolicy) SYS1(checkStoragePolicy)
SYS1(getChecksum2) SYS1(archivePath) SYS1(restorePath) SYS1(unarchivePath) SYS1(putObjectTagging)
SYS1(getObjectTagging) SYS1(putTagging) SYS1(initUploadObject) SYS1(copyPart) SYS1(completeUploadObject)
SYS1(listMultipartUpload) SYS1(abortUploadObject) SYS1(checkPermission) SYS1(getServerDefaults)
SYS2(createFile) SYS2(appendFile) SYS2(openFile) SYS2(readObject) SYS2(putObject) SYS2(uploadPart)
JNIEXPORT void JNICALL PKG(JindoNativeSystem_destroy)(JNIEnv *env, jobject self) { sys(env, self, "destroy", NULL, NULL); }

/* JindoNativeReader (6) */
JNIEXPORT void JNICALL PKG(JindoNativeReader_seek)(JNIEnv *env, jobject self, jlong pos) { rd(env, self, "seek", NULL, pos); }
JNIEXPORT jlong JNICALL PKG(JindoNativeReader_getFileLength)(JNIEnv *env, jobject self) { return rd(env, self, "getFileLength", NULL, 0); }
JNIEXPORT jint JNICALL PKG(JindoNativeReader_pread)(JNIEnv *env, jobject self, jobject buf, jlong pos) { return (jint) rd(env, self, "pread", buf, pos); }
JNIEXPORT void JNICALL PKG(JindoNativeReader_readFully)(JNIEnv *env, jobject self, jobject buf) { rd(env, self, "readFully", buf, 0); }
JNIEXPORT jint JNICALL PKG(JindoNativeReader_getBackendRequestCount)(JNIEnv *env, jobject self) { return (jint) rd(env, self, "getBackendRequestCount", NULL, 0); }
JNIEXPORT void JNICALL PKG(JindoNativeReader_destroy)(JNIEnv *env, jobject self) { rd(env, self, "destroy", NULL, 0); }

/* JindoNativeWriter (5) */
JNIEXPORT void JNICALL PKG(JindoNativeWriter_write)(JNIEnv *env, jobject self, jobject buf) { wr(env, self, "write", buf, JNI_FALSE); }
JNIEXPORT void JNICALL PKG(JindoNativeWriter_flush)(JNIEnv *env, jobject self) { wr(env, self, "flush", NULL, JNI_FALSE); }
JNIEXPORT void JNICALL PKG(JindoNativeWriter_finalizeFile)(JNIEnv *env, jobject self) { wr(env, self, "finalizeFile", NULL, JNI_FALSE); }
JNIEXPORT jobject JNICALL PKG(JindoNativeWriter_finalizeFileWithReply)(JNIEnv *env, jobject self, jboolean justComplete) { return wr(env, self, "finalizeFileWithReply", NULL, justComplete); }
JNIEXPORT void JNICALL PKG(JindoNativeWriter_destroy)(JNIEnv *env, jobject self) { wr(env, self, "destroy", NULL, JNI_FALSE); }
