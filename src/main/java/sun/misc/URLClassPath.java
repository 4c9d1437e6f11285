package sun.misc;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLStreamHandlerFactory;
import java.security.AccessControlContext;
import java.security.CodeSigner;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.Manifest;

/**
 * This class is responsible for maintaining the URL class path.
 */
public class URLClassPath {
    /**
     * This is the only state. Every operation is delegated to the internal class path.
     */
    private final jdk.internal.loader.URLClassPath internalURLClassPath;

    /*
     * Creates a new URLClassPath with the given URLs, using the given
     * factory to create URLs and URLConnections.
     */
    public URLClassPath(URL[] urls, URLStreamHandlerFactory factory, AccessControlContext acc) {
        internalURLClassPath = new jdk.internal.loader.URLClassPath(urls, factory, acc);
    }

    public URLClassPath(URL[] urls, AccessControlContext acc) {
        internalURLClassPath = new jdk.internal.loader.URLClassPath(urls, acc);
    }

    public URLClassPath(URL[] urls) {
        // Passes a null AccessControlContext, which is the same as calling the two-argument
        // constructor with null.
        internalURLClassPath = new jdk.internal.loader.URLClassPath(urls, null);
    }

    /*
     * Closes all loaders in the closeables list
     */
    public List<IOException> closeLoaders() {
        return internalURLClassPath.closeLoaders();
    }

    /*
     * If the Loader for the specified base URL is not in the
     * list, append it onto the list of Loaders.
     */
    public void addURL(URL url) {
        internalURLClassPath.addURL(url);
    }

    public void addFile(String s) {
        internalURLClassPath.addFile(s);
    }

    /*
    * Returns the original URLs of the URLClassPath
    */
    public URL[] getURLs() {
        return internalURLClassPath.getURLs();
    }

    /*
     * Finds the resource with the specified name on the URL search path.
     *
     * @param name   the name of the resource
     * @param check  whether to check the resource for a class with the
     *               same name (i.e. same name + ".class")
     *
     * @return a <code>URL</code> for the resource, or <code>null</code>
     * if the resource could not be found.
     */
    public URL findResource(String name, boolean check) {
        return internalURLClassPath.findResource(name, check);
    }

    /*
     * Finds all resources with the specified name on the URL search path.
     *
     * @param name   the name of the resource
     *
     * @return an enumeration of <code>URL</code>s for the resource
     */
    public Enumeration<URL> findResources(String name, boolean check) {
        return internalURLClassPath.findResources(name, check);
    }

    /**
     * Finds the resource with the specified name on the URL search path
     * and returns a {@code Resource} object to obtain the resource
     * content and related attributes.
     *
     * @param name   the name of the resource
     * @param check  whether to check the resource for a class with the
     *               same name (i.e. same name + ".class")
     *
     * @return a {@code Resource} for the resource, or {@code null}
     *         if the resource could not be found
     */

    public Resource getResource(String name, boolean check) {
        // A null result means not found. It is returned as null rather than wrapped, which keeps
        // the documented contract.
        final jdk.internal.loader.Resource resource = internalURLClassPath.getResource(name, check);
        if (resource == null) {
            return null;
        }

        // Wraps the found resource so callers receive the sun.misc.Resource type. Only these eight
        // methods forward to the found resource. Any other method inherited from the base class
        // runs its own code on the wrapper.
        return new Resource() {
            @Override
            public String getName() {
                return resource.getName();
            }

            @Override
            public URL getURL() {
                return resource.getURL();
            }

            @Override
            public URL getCodeSourceURL() {
                return resource.getCodeSourceURL();
            }

            @Override
            public InputStream getInputStream() throws IOException {
                return resource.getInputStream();
            }

            @Override
            public int getContentLength() throws IOException {
                return resource.getContentLength();
            }

            @Override
            public Manifest getManifest() throws IOException {
                return resource.getManifest();
            }

            @Override
            public Certificate[] getCertificates() {
                return resource.getCertificates();
            }

            @Override
            public CodeSigner[] getCodeSigners() {
                return resource.getCodeSigners();
            }
        };
    }

    /**
     * Finds the resource with the specified name on the URL search path
     * and returns a {@code Resource} object to obtain the resource
     * content and related attributes.
     *
     * @param name   the name of the resource
     *
     * @return a {@code Resource} for the resource, or {@code null}
     *         if the resource could not be found
     *
     * @see #getResource(String, boolean)
     */
    public Resource getResource(String name) {
        // The one-argument form always passes check as true.
        return getResource(name , true);
    }

    /*
     * Returns an Enumeration of all Resources matching the name
     * on the URL search path.
     *
     * @param  name
     *         The name of the resource
     * @param  check
     *         If true, the resource is checked
     * @return  An enumeration of Resources
     */
    public Enumeration<Resource> getResources(final String name,
                                              final boolean check) {
        // The internal enumeration is wrapped lazily. Each element is converted only when
        // nextElement is called, so iteration order and exhaustion follow the internal
        // enumeration.
        final Enumeration<jdk.internal.loader.Resource> enums = internalURLClassPath.getResources(name, check);

        return new Enumeration<Resource>() {
            @Override
            public boolean hasMoreElements() {
                return enums.hasMoreElements();
            }

            @Override
            public Resource nextElement() {
                final jdk.internal.loader.Resource resource = enums.nextElement();
                // A null element from the internal enumeration is passed through as null instead
                // of being wrapped.
                if (resource == null) {
                    return null;
                }
                // This uses the same eight-method forwarding as getResource. A change to one
                // wrapper belongs in both.
                return new Resource() {
                    @Override
                    public String getName() {
                        return resource.getName();
                    }

                    @Override
                    public URL getURL() {
                        return resource.getURL();
                    }

                    @Override
                    public URL getCodeSourceURL() {
                        return resource.getCodeSourceURL();
                    }

                    @Override
                    public InputStream getInputStream() throws IOException {
                        return resource.getInputStream();
                    }

                    @Override
                    public int getContentLength() throws IOException {
                        return resource.getContentLength();
                    }

                    @Override
                    public Manifest getManifest() throws IOException {
                        return resource.getManifest();
                    }

                    @Override
                    public Certificate[] getCertificates() {
                        return resource.getCertificates();
                    }

                    @Override
                    public CodeSigner[] getCodeSigners() {
                        return resource.getCodeSigners();
                    }
                };
            }
        };
    }

    /*
     * Returns an Enumeration of all Resources matching the name
     * on the URL search path.
     *
     * @param  name
     *         The name of the resource
     * @return  An enumeration of Resources
     */
    public Enumeration<Resource> getResources(String name) {
        // check defaults to true, matching getResource(String).
        return getResources(name , true);
    }
}
