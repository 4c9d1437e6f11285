package sun.misc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.jar.JarFile;

/**
 * Code to maintain and query an index of jar files and their contents.
 * <p>
 * The initial index of jar files to be maintained in the IndexList
 * is retrieved using getJarIndex. Additional jars can be added
 * to the index by calling add, and the index can be searched using
 * the get method. An index is encoded using write, and decoded using
 * read.
 */
public class JarIndex {
    /**
     * The name of the index file inside a jar.
     */
    public static final String INDEX_NAME = "META-INF/INDEX.LIST";

    /**
     * Every public method forwards to this internal index. The wrapper keeps no index state of its
     * own.
     */
    private final jdk.internal.util.jar.JarIndex theInternalJarIndex;

    /**
     * Builds the index with the internal class and wraps the result in this public type.
     */
    public static JarIndex getJarIndex(JarFile jar) throws IOException {
        return new JarIndex(jdk.internal.util.jar.JarIndex.getJarIndex(jar));
    }

    /**
     * Private, so an existing internal index can only be wrapped through getJarIndex.
     */
    private JarIndex(jdk.internal.util.jar.JarIndex theInternalJarIndex) {
        this.theInternalJarIndex = theInternalJarIndex;
    }

    /**
     * Create a new empty index.
     */
    public JarIndex() {
        theInternalJarIndex = new jdk.internal.util.jar.JarIndex();
    }

    /**
     * Create a new index read from the given stream.
     */
    public JarIndex(InputStream is) throws IOException {
        theInternalJarIndex = new jdk.internal.util.jar.JarIndex(is);
    }

    /**
     * Create a jar index for the specified jar files.
     * @param files the jar file names that are used to build the index.
     */
    public JarIndex(String[] files) throws IOException {
        theInternalJarIndex = new jdk.internal.util.jar.JarIndex(files);
    }


    /**
     * Return the array of jar files this index is built from.
     * @return an array of jar file names.
     */
    public String[] getJarFiles() { return theInternalJarIndex.getJarFiles(); }

    /**
     * Get the jar names listed in the index for the specified file name.
     */
    public LinkedList<String> get(String fileName) {
        return theInternalJarIndex.get(fileName);
    }

    /**
     * Add the given file and jar name to the index.
     */
    public void add(String fileName, String jarName) {
        theInternalJarIndex.add(fileName, jarName);
    }

    /**
     * Write the index to the given output stream.
     */
    public void write(OutputStream out) throws IOException {
        theInternalJarIndex.write(out);
    }

    /**
     * Add the given IndexList file to the index.
     */
    public void read(InputStream is) throws IOException {
        theInternalJarIndex.read(is);
    }

    /**
     * Merge the current index into the specified index.
     *
     * @param toIndex the specified IndexList to merge
     * @param path the jar file name  associated with the
     * current IndexList file.
     */
    public void merge(JarIndex toIndex, String path) {
        // Reads the internal index of the other wrapper, so a null toIndex throws
        // NullPointerException here, before any merge runs. The merge itself is done between the
        // two internal indexes.
        theInternalJarIndex.merge(toIndex.theInternalJarIndex, path);
    }
}
