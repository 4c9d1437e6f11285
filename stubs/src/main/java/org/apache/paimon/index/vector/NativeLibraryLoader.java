package org.apache.paimon.index.vector;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the vector index library's loader. It loads the JNI stand-in that the build makes
 * from stubs/native/vectorindex.c and puts beside this class as the resource {@value #LIBRARY}
 * (copied to a temporary file first when the classes sit in a jar).
 */
public final class NativeLibraryLoader {
    static final String LIBRARY = "libvectorindex_stub.so";

    private static boolean loaded;

    private NativeLibraryLoader() {}

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        URL url = NativeLibraryLoader.class.getResource(LIBRARY);
        if (url == null) {
            throw new UnsatisfiedLinkError(LIBRARY + " is not beside " + NativeLibraryLoader.class);
        }
        try {
            if ("file".equals(url.getProtocol())) {
                System.load(Paths.get(url.toURI()).toString());
            } else {
                Path copy = Files.createTempFile("vectorindex", ".so");
                copy.toFile().deleteOnExit();
                try (InputStream in = url.openStream()) {
                    Files.copy(in, copy, StandardCopyOption.REPLACE_EXISTING);
                }
                System.load(copy.toString());
            }
        } catch (IOException | URISyntaxException e) {
            throw new UnsatisfiedLinkError("cannot load " + url + ": " + e);
        }
        loaded = true;
    }
}
