/*
 * Stand-in for the vector index JNI library that org.apache.paimon.index.vector.VectorIndexNative
 * loads. Each native that the project and the stand-ins of stubs/ call is forwarded to the static
 * method of the same name and signature in the Java engine VectorIndexEngine (stubs/src/main/java),
 * which does the work; a Java exception thrown there reaches the caller unchanged.
 */
#include <jni.h>

#define PKG "Lorg/apache/paimon/index/vector/"

static jclass engine;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    jclass local;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_8) != JNI_OK) {
        return JNI_ERR;
    }
    local = (*env)->FindClass(env, "org/apache/paimon/index/vector/VectorIndexEngine");
    if (local == NULL) {
        return JNI_ERR;
    }
    engine = (*env)->NewGlobalRef(env, local);
    return JNI_VERSION_1_8;
}

/* The engine's method, looked up once; NULL with NoSuchMethodError pending if it is missing. */
static jmethodID method(JNIEnv *env, jmethodID *cache, const char *name, const char *sig) {
    if (*cache == NULL) {
        *cache = (*env)->GetStaticMethodID(env, engine, name, sig);
    }
    return *cache;
}

/* FORWARD(return type, kind of CallStatic<kind>Method, name, signature, (parameters), arguments) */
#define FORWARD(type, kind, name, sig, params, ...)                                        \
    JNIEXPORT type JNICALL Java_org_apache_paimon_index_vector_VectorIndexNative_##name params { \
        static jmethodID id;                                                               \
        if (method(env, &id, #name, sig) == NULL) {                                        \
            return (type) 0;                                                               \
        }                                                                                  \
        return (type) (*env)->CallStatic##kind##Method(env, engine, id, ##__VA_ARGS__);    \
    }

#define FORWARD_VOID(name, sig, params, ...)                                               \
    JNIEXPORT void JNICALL Java_org_apache_paimon_index_vector_VectorIndexNative_##name params { \
        static jmethodID id;                                                               \
        if (method(env, &id, #name, sig) != NULL) {                                        \
            (*env)->CallStaticVoidMethod(env, engine, id, ##__VA_ARGS__);                  \
        }                                                                                  \
    }

FORWARD(jint, Int, rangeResultApiVersion, "()I", (JNIEnv *env, jclass cls))

/* training */
FORWARD(jlong, Long, createTrainer, "([Ljava/lang/String;[Ljava/lang/String;)J",
        (JNIEnv *env, jclass cls, jobjectArray columns, jobjectArray options), columns, options)
FORWARD_VOID(trainerAddTrainingVectors, "(J[FI)V",
        (JNIEnv *env, jclass cls, jlong trainer, jfloatArray vectors, jint count),
        trainer, vectors, count)
FORWARD(jlong, Long, trainerFinishTraining, "(J)J", (JNIEnv *env, jclass cls, jlong trainer), trainer)
FORWARD_VOID(freeTrainer, "(J)V", (JNIEnv *env, jclass cls, jlong trainer), trainer)
FORWARD_VOID(freeTraining, "(J)V", (JNIEnv *env, jclass cls, jlong training), training)

/* router */
FORWARD(jlong, Long, routerFromTraining, "(J)J", (JNIEnv *env, jclass cls, jlong training), training)
FORWARD(jbyteArray, Object, serializeRouter, "(J)[B", (JNIEnv *env, jclass cls, jlong router), router)
FORWARD(jint, Int, maxRouterBytes, "()I", (JNIEnv *env, jclass cls))
FORWARD(jlong, Long, deserializeRouter, "([B)J", (JNIEnv *env, jclass cls, jbyteArray payload), payload)
FORWARD(jint, Int, routerNlist, "(J)I", (JNIEnv *env, jclass cls, jlong router), router)
FORWARD_VOID(freeRouter, "(J)V", (JNIEnv *env, jclass cls, jlong router), router)
FORWARD(jint, Int, routerNprobe, "(J" PKG "VectorSearchParams;JJ)I",
        (JNIEnv *env, jclass cls, jlong router, jobject params, jlong total, jlong matching),
        router, params, total, matching)
FORWARD(jint, Int, assignCentroid, "(J[F)I",
        (JNIEnv *env, jclass cls, jlong router, jfloatArray vector), router, vector)
FORWARD(jintArray, Object, findNearestCentroids, "(J[FI)[I",
        (JNIEnv *env, jclass cls, jlong router, jfloatArray query, jint nprobe), router, query, nprobe)

/* writer */
FORWARD(jlong, Long, createWriter, "(J)J", (JNIEnv *env, jclass cls, jlong training), training)
FORWARD_VOID(addVectors, "(J[J[FI)V",
        (JNIEnv *env, jclass cls, jlong writer, jlongArray ids, jfloatArray vectors, jint count),
        writer, ids, vectors, count)
FORWARD_VOID(writeIndex, "(JLjava/lang/Object;)V",
        (JNIEnv *env, jclass cls, jlong writer, jobject output), writer, output)
FORWARD_VOID(freeWriter, "(J)V", (JNIEnv *env, jclass cls, jlong writer), writer)

/* reader */
FORWARD(jlong, Long, openReader, "(Ljava/lang/Object;)J", (JNIEnv *env, jclass cls, jobject input), input)
FORWARD(jlongArray, Object, searchStats, "(J)[J", (JNIEnv *env, jclass cls, jlong reader), reader)
FORWARD(jobject, Object, search, "(J[F" PKG "VectorSearchParams;)" PKG "VectorSearchResult;",
        (JNIEnv *env, jclass cls, jlong reader, jfloatArray query, jobject params), reader, query, params)
FORWARD(jobject, Object, distanceBandFromEndpoints,
        "(Ljava/lang/String;Ljava/lang/Double;ILjava/lang/Double;I)" PKG "VectorDistanceBand;",
        (JNIEnv *env, jclass cls, jstring metric, jobject lower, jint lowerType, jobject upper,
         jint upperType), metric, lower, lowerType, upper, upperType)
FORWARD(jobject, Object, rangeSearch,
        "(J[F" PKG "VectorRangeSearchParams;)" PKG "VectorRangeSearchResult;",
        (JNIEnv *env, jclass cls, jlong reader, jfloatArray query, jobject params), reader, query, params)
FORWARD_VOID(freeReader, "(J)V", (JNIEnv *env, jclass cls, jlong reader), reader)
