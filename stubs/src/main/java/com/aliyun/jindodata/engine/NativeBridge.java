/*
 * Every call is dispatched by its string name. HANDLES maps ids drawn from one AtomicLong to open
 * stores, readers and writers, and the id is written by reflection into
 * NativeClass.nativeObjectPtr. destroy removes the id, zeroes the field and closes the object. The
 * static block fills OPS through the register calls in a fixed order. ObjectOps.register wraps the
 * createFile, rename and remove already in OPS, so it must come after whichever call puts those
 * names. system turns exceptions into JdoErrors codes, while reader and writer let IOException
 * through.
 */
package com.aliyun.jindodata.engine;

import com.aliyun.jindodata.api.spec.JdoErrors;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.jnative.JindoNativeReader;
import com.aliyun.jindodata.jnative.JindoNativeSystem;
import com.aliyun.jindodata.jnative.JindoNativeWriter;
import com.aliyun.jindodata.jnative.NativeClass;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.NoSuchFileException;
import java.nio.file.NotDirectoryException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native engine's entry points: stubs/native/jindoengine.c forwards every native
 * of JindoNative, JindoNativeSystem, JindoNativeReader and JindoNativeWriter to the four methods
 * here. initSystem opens a LocalStore; the other system natives run the SystemOp registered under
 * their name in OPS and answer with a JdoNativeResult, errors as JdoErrors codes. An open store,
 * reader or writer is found through the handle kept in the object's nativeObjectPtr.
 */
public final class NativeBridge {
  /** The natives of JindoNativeSystem that the engine does, by name. */
  public static final Map<String, SystemOp> OPS = new ConcurrentHashMap<>();

  private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();
  private static final AtomicLong LAST_HANDLE = new AtomicLong();
  private static final Field PTR;
  private static final Method HANDLE_RESULT;
  private static final Method HANDLE_ERROR;

  static {
    try {
      PTR = NativeClass.class.getDeclaredField("nativeObjectPtr");
      PTR.setAccessible(true);
      HANDLE_RESULT = JdoNativeResult.class.getDeclaredMethod("handleResult", Object.class);
      HANDLE_RESULT.setAccessible(true);
      HANDLE_ERROR = JdoNativeResult.class.getDeclaredMethod("handleError", int.class, String.class);
      HANDLE_ERROR.setAccessible(true);
    } catch (ReflectiveOperationException e) {
      throw new ExceptionInInitializerError(e);
    }
    AclOps.register();
    XattrOps.register();
    NamespaceOps.register();
    SnapshotOps.register();
    PolicyOps.register();
    FileOps.register();
    ObjectOps.register();
  }

  private NativeBridge() {
  }

  /** JindoNative: the engine has no settings of its own and is always ready (null state). */
  static String lib(String op, String first, String second) {
    return "getLogName".equals(op) ? "jindoengine" : null;
  }

  static JdoNativeResult system(JindoNativeSystem self, String op, ByteBuffer request, Object extra)
      throws ReflectiveOperationException {
    JdoNativeResult result = new JdoNativeResult();
    try {
      ByteBuffer reply;
      if ("destroy".equals(op)) {
        release(self);
        return result;
      } else if ("initSystem".equals(op)) {
        LocalStore store = LocalStore.open(request);
        attach(self, store);
        reply = store.initReply();
      } else {
        SystemOp handler = OPS.get(op);
        if (handler == null) {
          throw new EngineException(JdoErrors.JDO_NOT_SUPPORTED_ERROR, op + " is not supported");
        }
        reply = handler.apply(handle(self, LocalStore.class), request, extra);
      }
      HANDLE_RESULT.invoke(result, reply);
    } catch (EngineException e) {
      HANDLE_ERROR.invoke(result, e.code, e.getMessage());
    } catch (NoSuchFileException e) {
      HANDLE_ERROR.invoke(result, JdoErrors.JDO_FILE_NOT_FOUND_ERROR, "No such file: " + e.getMessage());
    } catch (FileAlreadyExistsException e) {
      HANDLE_ERROR.invoke(result, JdoErrors.JDO_FILE_ALREADY_EXISTS_ERROR, "Already exists: " + e.getMessage());
    } catch (DirectoryNotEmptyException e) {
      HANDLE_ERROR.invoke(result, JdoErrors.JDO_DELETE_DIRECTORY_NOT_EMPTY_ERROR, "Not empty: " + e.getMessage());
    } catch (NotDirectoryException e) {
      HANDLE_ERROR.invoke(result, JdoErrors.JDO_PARENT_NOT_DIRECTORY_ERROR, "Not a directory: " + e.getMessage());
    } catch (IOException | RuntimeException e) {
      HANDLE_ERROR.invoke(result, JdoErrors.JDO_IO_ERROR, String.valueOf(e));
    }
    return result;
  }

  static long reader(JindoNativeReader self, String op, ByteBuffer buf, long arg) throws IOException {
    if ("destroy".equals(op)) {
      release(self);
      return 0;
    } else if ("getBackendRequestCount".equals(op)) {
      Object reader = lookup(self);
      return reader instanceof LocalReader ? ((LocalReader) reader).requests : 0;
    }
    LocalReader reader = handle(self, LocalReader.class);
    switch (op) {
      case "seek":
        reader.seek(arg);
        return 0;
      case "getFileLength":
        return reader.length();
      case "pread":
        return reader.pread(buf, arg);
      case "readFully":
        reader.readFully(buf);
        return 0;
      default:
        throw new IOException(op + " is not supported");
    }
  }

  static JdoNativeResult writer(JindoNativeWriter self, String op, ByteBuffer buf, boolean flag)
      throws IOException {
    if ("destroy".equals(op)) {
      release(self);
      return null;
    }
    LocalWriter writer = handle(self, LocalWriter.class);
    switch (op) {
      case "write":
        writer.write(buf);
        return null;
      case "flush":
        writer.flush();
        return null;
      case "finalizeFile":
        writer.close();
        return null;
      default:
        throw new IOException(op + " is not supported");
    }
  }

  /** Opens target as the native object of owner: owner.nativeObjectPtr names it from now on. */
  static void attach(Object owner, Object target) throws IOException {
    long id = LAST_HANDLE.incrementAndGet();
    HANDLES.put(id, target);
    try {
      PTR.setLong(owner, id);
    } catch (IllegalAccessException e) {
      throw new IOException(e);
    }
  }

  private static Object lookup(NativeClass owner) {
    try {
      return HANDLES.get(PTR.getLong(owner));
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private static <T> T handle(NativeClass owner, Class<T> type) throws IOException {
    Object target = lookup(owner);
    if (!type.isInstance(target)) {
      throw new IOException("The native " + type.getSimpleName() + " is not open");
    }
    return type.cast(target);
  }

  private static void release(NativeClass owner) throws IOException {
    try {
      Object target = HANDLES.remove(PTR.getLong(owner));
      PTR.setLong(owner, 0L);
      if (target instanceof Closeable) {
        ((Closeable) target).close();
      }
    } catch (IllegalAccessException e) {
      throw new IOException(e);
    }
  }
}
