/*
 * Picks a native library context at class load, loads the native code once and records whether
 * that worked, then lazily builds one shared JindoNative whose native side is started and checked
 * before it is handed out. instance() checks the recorded load result first, then runs the
 * double-checked setup under initLock. initOnceNativeClass relies on that singleton and then runs
 * a class's static init method at most once per class. findContainingJar only supports the warning
 * log when a provider fails.
 */
package com.aliyun.jindodata.jnative;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoNative extends NativeClass implements JniPackageHolder {
  private static final Logger LOGGER = LoggerFactory.getLogger(JindoNative.class);

  private static final NativeLibContext JINDO_OBJECT_LIB_CTX;
  private static Object initLock;
  private static boolean loadSucceeded;
  private static JindoNative _instance;

  static {
    // Each NativeLibContext provider on the class path is tried in order, and the first whose
    // isSupport() returns true is kept.
    ServiceLoader<NativeLibContext> serviceLoader = ServiceLoader.load(NativeLibContext.class);
    Iterator<NativeLibContext> it = serviceLoader.iterator();
    NativeLibContext nativeLibCtx = null;
    while (it.hasNext()) {
      try {
        nativeLibCtx = it.next();
        if (nativeLibCtx.isSupport()) {
          break;
        }
        // Cleared so that a rejected provider is not used when the loop runs out of candidates.
        nativeLibCtx = null;
      } catch (Exception e) {
        LOGGER.warn("Cannot load: {} from {}", nativeLibCtx, findContainingJar(nativeLibCtx.getClass()));
        LOGGER.info("Full exception loading: {}", nativeLibCtx, e);
        // A provider that throws is logged and skipped, and the search goes on with the next one.
        nativeLibCtx = null;
      }
    }
    if (nativeLibCtx == null) {
      // no supported lib context found, use default
      nativeLibCtx = new Native_Default_Linux_X86_64();
    }
    JINDO_OBJECT_LIB_CTX = nativeLibCtx;

    // A failed load is not thrown here; the error stays inside NativeCodeLoader so checkLoaded and
    // init can report it later.
    NativeCodeLoader.load(JINDO_OBJECT_LIB_CTX);
    loadSucceeded = NativeCodeLoader.getError(JINDO_OBJECT_LIB_CTX) == null;

    initLock = new Object();
    _instance = null;
    // Copy-on-write lets initOnceNativeClass test membership without locking, while the rare
    // additions happen under the class lock.
    classInitSet = new CopyOnWriteArraySet<Class>();
  }

  /**
   * Returns quietly after a good load, otherwise throws a RuntimeException carrying the loader's
   * stored error text.
   */
  public static void checkLoaded() {
    if (loadSucceeded) {
      return;
    }
    throw new RuntimeException("Jindo Native loading failed: " + NativeCodeLoader.getError(JINDO_OBJECT_LIB_CTX));
  }

  public static JindoNative instance() {
    //check if library is loaded
    checkLoaded();
    initialize();
    return _instance;
  }

  /**
   * The outer null test skips locking once setup is done, and the inner one stops two racing
   * threads from both constructing. _instance is assigned only after init() returns, so a failed
   * init leaves it null and the next call tries again.
   */
  private static void initialize() {
    if (_instance == null) {
      synchronized (initLock) {
        if (_instance == null) {
          JindoNative tmpNative = new JindoNative();
          //init
          tmpNative.init();
          _instance = tmpNative;
        }
      }
    }
  }

  private JindoNative() {
  }

  /**
   * A non-null string from checkLibclientState counts as failure. Any Throwable, including that
   * exception, first triggers NativeCodeLoader's analysis log dump and is then rethrown unchanged.
   */
  private synchronized void init() {
    if (!loadSucceeded)
      throw new RuntimeException("unable to init because NativeCodeLoader is not loaded, error:" +  NativeCodeLoader.getError(JINDO_OBJECT_LIB_CTX));
    try {
      this.initNative();
      String err = checkLibclientState();
      if (err != null) {
        throw new RuntimeException("detect LibJniMainImpl initialization failure. " + err + " please check safe log /tmp/b2safelog_*.log");
      }
    } catch (Throwable e){
      NativeCodeLoader.dumpAnalysisLog(JINDO_OBJECT_LIB_CTX, null, e);
      throw e;
    }
  }

  /**
   * Classes whose static init has already been attempted, whether it succeeded or not.
   */
  static Set<Class> classInitSet;

  /**
   * Calls instance() first, so a failed library load throws here before any class is touched.
   */
  public static void initOnceNativeClass(Class javaClass) {
    instance();
    if (!classInitSet.contains(javaClass)) {
      synchronized (JindoNative.class) {
        if (!classInitSet.contains(javaClass)) {
          try {
            Method initMethod = javaClass.getDeclaredMethod("init");
            initMethod.setAccessible(true);
            // Passing null as the target means init must be static; otherwise the call throws and
            // the error is swallowed below.
            initMethod.invoke(null);
          } catch (Throwable e) {
            // do nothing
          }
          // Added even after a failure, so a class whose init threw is never retried.
          classInitSet.add(javaClass);
        }
      }
    }
  }

  /**
   * These synchronized native calls lock the singleton, so they serialize with init and destroy;
   * getLogName and checkLibclientState take no lock.
   */
  public synchronized native void setConfDir(String confDir);

  public synchronized native void setOption(String key, String value);

  public synchronized native void loadConfig(String configPath);

  public synchronized native void initNativeClass(String className);

  public native String getLogName();

  @Override
  public synchronized native void destroy();

  private synchronized native void initNative();

  public native String checkLibclientState();

  /**
   * Turns the class name into a resource path, e.g. com.a.B becomes com/a/B.class. For the first
   * jar URL, a path like file:/x/lib.jar!/com/a/B.class loses its file: prefix, is URL-decoded and
   * is cut at the "!", giving /x/lib.jar. Returns null when no jar URL is found and wraps an
   * IOException in a RuntimeException.
   */
  public static String findContainingJar(Class<?> my_class) {
    ClassLoader loader = my_class.getClassLoader();
    String class_file = my_class.getName().replaceAll("\\.", "/") + ".class";
    try {
      for (Enumeration<?> itr = loader.getResources(class_file);
           itr.hasMoreElements(); ) {
        URL url = (URL) itr.nextElement();
        if ("jar".equals(url.getProtocol())) {
          String toReturn = url.getPath();
          if (toReturn.startsWith("file:")) {
            toReturn = toReturn.substring("file:".length());
          }
          toReturn = URLDecoder.decode(toReturn, "UTF-8");
          return toReturn.replaceAll("!.*$", "");
        }
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    return null;
  }
}
