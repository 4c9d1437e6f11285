package com.aliyun.jindodata.auth;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.aliyun.jindodata.thirdparty.util.AuthUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.classification.InterfaceStability;
import org.apache.hadoop.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A list of providers.
 * <ol>
 * <li>Allows extra providers to be added dynamically.</li>
 * <li>If no credentials are found, it does not fail in
 * {@link #getCredentials()} but returns {@code null}.</li>
 * <li>Stores the first successful credential provider found so as
 * to use it again ({@link #reuseLastProvider}).</li>
 * <li>Close is forwarded to all providers which are closeable.</li>
 * </ol>
 */
@InterfaceAudience.Private
@InterfaceStability.Evolving
public class JindoCredentialProviderList implements
        JindoCredentialsProvider, AutoCloseable {

    private static final Logger LOG =
        LoggerFactory.getLogger(JindoCredentialProviderList.class);

    public static final String NO_CREDENTIAL_PROVIDERS =
        "No Credential Providers";

    static final String CREDENTIALS_REQUESTED_WHEN_CLOSED =
        "Credentials requested after provider list was closed";

    /**
     * The list of providers.
     */
    private final List<JindoCredentialsProvider> providers =
        new ArrayList<>(1);

    /**
     * Should this provider reuse the last successful credential provider
     * in {@link #getCredentials()} ?
     */
    private boolean reuseLastProvider = true;

    /**
     * The last provider.
     */
    private JindoCredentialsProvider lastProvider;

    /**
     * Reference count of the shared list.
     */
    private final AtomicInteger refCount = new AtomicInteger(1);

    /**
     * The name for messages; may be "" or includes trailing ": ".
     */
    private String name = "";

    /**
     * Is this list closed?
     */
    private final AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * Returns the single AbstractCredentialsProvider in the list. There may be at most one, and it
     * must be the last entry; equals() is used for that check. With none, this returns null if
     * ignoreNonAK is true and throws otherwise.
     */
    public AbstractCredentialsProvider getJindoCredentialsProvider(boolean ignoreNonAK) throws IOException {
        List<AbstractCredentialsProvider>
            resultList = providers.stream().
            filter(provider -> provider instanceof AbstractCredentialsProvider).
            map(provider -> (AbstractCredentialsProvider) provider).
            collect(Collectors.toList());
        AbstractCredentialsProvider result = null;
        if (resultList.size() >= 1) {
            result = resultList.get(0);
            if (resultList.size() > 1) {
                throw new IOException("ERROR: more than one password less credential provider configured: " +
                        Arrays.toString(resultList.stream().map(r -> r.getClass()).toArray()) +
                        ". Only support one password less credential provider.");
            }
            if (!result.equals(providers.get(providers.size() - 1))) {
                throw new IOException("ERROR: the password less credential provider：" +
                        result.getClass() + " should be configured at last.");
            }
        } else if (!ignoreNonAK) {
            throw new IOException("ERROR: not found login secrets, please configure the accessKeyId and accessKeySecret.");
        }
        return result;
    }

    /**
   * Set the name for error messages; a trailing ": " is appended if missing.
   * @param name name for error messages, may be ""
   */
  public void setName(String name) {
    // For example "oss" becomes "oss: ". An empty name stays empty, so messages get no stray
    // separator.
    if (!name.isEmpty() && !name.endsWith(": ")) {
      this.name = name + ": ";
    } else {
      this.name = name;
    }
  }

    /**
     * Add a new provider.
     * @param p provider
     */
    public void add(JindoCredentialsProvider p) {
        // There is no duplicate check. A provider added twice is tried twice and closed twice.
        providers.add(p);
    }

    /**
     * Add all providers from another list to this one.
     * @param other the other list.
     */
    public void addAll(JindoCredentialProviderList other) {
        // The other list's provider instances are shared; neither list's refcount changes.
        providers.addAll(other.providers);
    }

    /**
     * Refresh all child entries.
     */
    @Override
    public void refresh() {
        // After close, refresh does nothing instead of throwing.
        if (isClosed()) {
            return;
        }
        for (JindoCredentialsProvider provider : providers) {
            provider.refresh();
        }
    }

    /**
     * Get credentials.
     *
     * @return the first non-null set of credentials or null if there are none.
     * @throws NoCredentialProviderException if the list is closed or empty.
     */
    @Override
    public JindoCloudCredentials getCredentials() {
        // A closed list throws here, unlike the no-credentials case, which returns null.
        if (isClosed()) {
            LOG.warn(CREDENTIALS_REQUESTED_WHEN_CLOSED);
            throw new NoCredentialProviderException(name
                + CREDENTIALS_REQUESTED_WHEN_CLOSED);
        }
        // An empty list throws. Only a non-empty list with no usable credentials returns null.
        checkNotEmpty();
        // Once a provider has succeeded it is used alone. If it later fails, the other providers
        // are not tried again.
        if (reuseLastProvider && lastProvider != null) {
            return lastProvider.getCredentials();
        }

        CredentialInitializationException lastException = null;
        for (JindoCredentialsProvider provider : providers) {
            try {
                JindoCloudCredentials credentials = provider.getCredentials();
                // A provider returning null raises NullPointerException. It is not caught below,
                // so it ends the search instead of moving to the next provider.
                Preconditions.checkNotNull(credentials,
                    "Null credentials returned by %s", provider);
                // Only a result with both id and secret is remembered as lastProvider and
                // returned.
                if (credentials.getAccessKeyId() != null &&
                    credentials.getAccessKeySecret() != null) {
                    lastProvider = provider;
                    LOG.debug("Using credentials from {}", provider);
                    return credentials;
                }
            } catch (CredentialInitializationException e) {
                // take this as a sign that the provider cannot deliver
                lastException = e;
                LOG.debug("No credentials provided by {}: {}",
                    provider, e.toString(), e);
            }
        }
        // no providers had any credentials. Rather than raise an exception,
        // return without having set any credentials.
        String message = name + "No Credentials provided by "
            + listProviderNames();
        // Only the last failure goes into the message; earlier ones appear only in their own debug
        // logs.
        if (lastException != null) {
            message += ": " + lastException;
        }
        LOG.debug(message);
        return null;
    }

    /**
     * Get the list of providers.
     * @return the providers
     */
    @VisibleForTesting
    public List<JindoCredentialsProvider> getProviders() {
        // Returns the live list, not a copy. Changes through it affect this object.
        return providers;
    }

    /**
     * Verify that the provider list is not empty.
     * @throws NoCredentialProviderException if there are no providers.
     */
    public void checkNotEmpty() {
        if (providers.isEmpty()) {
            throw new NoCredentialProviderException(name
                + NO_CREDENTIAL_PROVIDERS);
        }
    }

    /**
     * Get a list of all the providers' simple names: {@code simpleName}* .
     * @return a list of providers.
     */
    public String listProviderNames() {
        // Each name has a trailing space, e.g. two providers give "First Second ".
        return providers.stream()
            .map(provider ->
                provider.getClass().getSimpleName() + ' ')
            .collect(Collectors.joining());
    }

    @Override
    public String toString() {
        return "JindoCredentialProviderList[" +
            name +
            "refcount= " + refCount.get() +
            ": [" +
            StringUtils.join(providers, ", ") + ']'
            + (lastProvider != null ? (" last provider: " + lastProvider) : "");
    }

    /**
     * Share the credentials; increases the refcount so that the list
     * is not closed prematurely.
     * @return the provider
     */
    public synchronized JindoCredentialProviderList share() {
        // A closed list cannot be shared again. Each share() needs a matching close().
        Preconditions.checkState(!closed.get(), "Provider list is closed");
        refCount.incrementAndGet();
        return this;
    }

    /**
     * Get the current reference count.
     * @return the current ref count
     */
    @VisibleForTesting
    public int getRefCount() {
        return refCount.get();
    }

    /**
     * Return whether this list of providers is closed.
     * @return true if closed.
     */
    @VisibleForTesting
    public boolean isClosed() {
        return closed.get();
    }

    /**
     * Close all providers which are closeable.
     */
    @Override
    public void close() {
        // The decrement and the closed flag change under one lock, so only the caller that reaches
        // zero closes the providers. A second close after that returns at once.
        synchronized (this) {
            if (closed.get()) {
                return;
            }
            int remainder = refCount.decrementAndGet();
            // Other holders remain, so the providers stay open.
            if (remainder != 0) {
                LOG.debug("Not closing {}", this);
                return;
            }
            LOG.debug("Closing {}", this);
            closed.set(true);
        }
        // Providers run outside the lock. Ones that implement neither Closeable nor AutoCloseable
        // are left as they are.
        for (JindoCredentialsProvider p : providers) {
            if (p instanceof Closeable) {
                IOUtils.closeStream((Closeable)p);
            } else if (p instanceof AutoCloseable) {
                AuthUtils.closeAutocloseables(LOG, (AutoCloseable)p);
            }
        }
    }

    /**
     * Get the size of this list.
     * @return the number of providers in the list.
     */
    public int size() {
        return providers.size();
    }
}
