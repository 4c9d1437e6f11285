package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.AbstractTokenIdentifier;
import com.aliyun.jindodata.auth.DelegationTokenIOException;
import com.aliyun.jindodata.auth.JindoAuthConstant;
import com.aliyun.jindodata.auth.JindoCredentialProviderList;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.URI;
import java.util.Optional;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.security.UserGroupInformation;
import org.apache.hadoop.security.token.Token;
import org.apache.hadoop.service.AbstractService;
import org.apache.hadoop.service.ServiceOperations;
import org.apache.hadoop.util.ReflectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Delegation tokens of one file system. On start it binds to a token of the binding's kind that
 * the user already holds for this file system's service, or deploys the binding unbonded; it
 * hands out that token or new ones.
 */
public class DelegationTokenService extends AbstractService {

  private static final Logger LOG = LoggerFactory.getLogger(DelegationTokenService.class);

  public enum TokenIssuingPolicy {
    NoTokensAvailable,
    CreateNewToken,
    ReturnExistingToken
  }

  private UserGroupInformation user;
  private URI canonicalUri;
  /** The token service: scheme://authority of the file system. */
  private Text service;
  private AbstractDelegationTokenBinding tokenBinding;
  /**
   * Stays empty until serviceStart finds a token of the right kind, and its presence decides the
   * issuing policy.
   */
  private Optional<Token<AbstractTokenIdentifier>> boundDT = Optional.empty();
  private JindoCredentialProviderList credentialProviders;

  public DelegationTokenService() {
    super("DelegationTokenService");
  }

  public void bindToFileSystem(URI uri, UserGroupInformation owner) {
    this.canonicalUri = uri;
    this.user = owner;
    this.service = new Text(uri.getScheme() + "://" + uri.getAuthority());
  }

  @Override
  protected void serviceInit(Configuration conf) throws Exception {
    super.serviceInit(conf);
    String binding = conf.getTrimmed(JindoAuthConstant.DELEGATION_TOKEN_BINDING,
        JindoAuthConstant.DEFAULT_DELEGATION_TOKEN_BINDING);
    // A name that cannot be loaded makes getClassByName throw, and the check below rejects
    // loadable classes that are not bindings.
    Class<?> bindingClass = conf.getClassByName(binding);
    if (!AbstractDelegationTokenBinding.class.isAssignableFrom(bindingClass)) {
      throw new DelegationTokenIOException(binding + " in "
          + JindoAuthConstant.DELEGATION_TOKEN_BINDING + " is not a delegation token binding");
    }
    // ReflectionUtils.newInstance also hands conf to the instance when it is Configurable.
    tokenBinding = (AbstractDelegationTokenBinding) ReflectionUtils.newInstance(bindingClass, conf);
    // The binding gets the uri and owner before its own init, and they come from bindToFileSystem,
    // so that call must precede this service's init or both are null.
    tokenBinding.bindToFileSystem(canonicalUri, user);
    tokenBinding.init(conf);
    LOG.debug("Delegation token binding {} for {}", binding, service);
  }

  @Override
  protected void serviceStart() throws Exception {
    super.serviceStart();
    // Starting the binding first puts it in the STARTED state that requireServiceStarted checks.
    tokenBinding.start();
    // The lookup uses the service text alone, so a token of another kind stored under the same
    // service is found here and rejected below.
    Token<?> token = user.getCredentials().getToken(service);
    if (token == null) {
      credentialProviders = tokenBinding.deployUnbonded();
      return;
    }
    if (!token.getKind().equals(tokenBinding.getKind())) {
      throw new DelegationTokenIOException(DelegationTokenIOException.TOKEN_MISMATCH
          + ": expected a token of kind " + tokenBinding.getKind() + " for " + service
          + " but got one of kind " + token.getKind());
    }
    AbstractTokenIdentifier identifier = tokenBinding.createEmptyIdentifier();
    // Only the identifier bytes are decoded, into an identifier of the binding's own type; the
    // token's password bytes are not read here.
    identifier.readFields(new DataInputStream(new ByteArrayInputStream(token.getIdentifier())));
    credentialProviders = tokenBinding.bindToTokenIdentifier(identifier);
    @SuppressWarnings("unchecked")
    Token<AbstractTokenIdentifier> bound = (Token<AbstractTokenIdentifier>) token;
    // The unchecked cast holds because the kind was matched against the binding above.
    boundDT = Optional.of(bound);
    LOG.debug("Bound to delegation token {}", identifier);
  }

  @Override
  protected void serviceStop() throws Exception {
    ServiceOperations.stopQuietly(LOG, tokenBinding);
    // Null when start never ran or failed before providers were assigned.
    if (credentialProviders != null) {
      credentialProviders.close();
    }
    super.serviceStop();
  }

  public boolean isBoundToDT() {
    return boundDT.isPresent();
  }

  public TokenIssuingPolicy getTokenIssuingPolicy() {
    // NoTokensAvailable is never returned by this method.
    return isBoundToDT() ? TokenIssuingPolicy.ReturnExistingToken
        : TokenIssuingPolicy.CreateNewToken;
  }

  public String getCanonicalServiceName() {
    return service.toString();
  }

  /**
   * The token this file system is bound to, else a new one for the renewer.
   */
  public Token<AbstractTokenIdentifier> getBoundOrNewDT(Text renewer) throws IOException {
    if (boundDT.isPresent()) {
      return boundDT.get();
    }
    AbstractTokenIdentifier identifier = tokenBinding.createTokenIdentifier(renewer);
    // The new token has an empty password and this file system's service name, so once it is in a
    // user's credentials, serviceStart finds it by the same lookup.
    return new Token<>(identifier.getBytes(), new byte[0], identifier.getKind(), service);
  }
}
