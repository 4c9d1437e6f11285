/*
 * Runs the delegation token service once for each of three binding classes set under
 * DELEGATION_TOKEN_BINDING. A user with no tokens is issued a new one, which decodes to
 * AuthTokenIdentifier for that user and URI and renews for about a week. A user holding that token
 * under the canonical service name binds to it and gets it back unchanged. A user holding a
 * session-kind token under the same name makes start fail.
 */
package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.AbstractTokenIdentifier;
import com.aliyun.jindodata.auth.DelegationTokenIOException;
import com.aliyun.jindodata.auth.JindoAuthConstant;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.security.UserGroupInformation;
import org.apache.hadoop.security.token.Token;
import org.apache.hadoop.security.token.TokenIdentifier;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.net.URI;

import static org.junit.jupiter.api.Assertions.*;

/** Issue a token, identify it through the registered identifiers, renew it, and bind to it. */
class DelegationTokenServiceTest {
  private static final URI FS = URI.create("oss://bucket1/dir");

  /**
   * The service is bound to the URI and user before init and start, the order this helper always
   * follows.
   */
  private static DelegationTokenService start(UserGroupInformation user, Configuration conf) {
    DelegationTokenService service = new DelegationTokenService();
    service.bindToFileSystem(FS, user);
    service.init(conf);
    service.start();
    return service;
  }

  @ParameterizedTest
  @ValueSource(strings = {"com.aliyun.jindodata.oss.auth.AuthTokenBinding",
      "com.aliyun.jindodata.dls.auth.AuthTokenBinding",
      "com.aliyun.jindodata.dlf.auth.AuthTokenBinding"})
  void issueIdentifyRenewAndBind(String binding) throws Exception {
    // Configuration(false) loads no default resources, so only the binding key is set.
    Configuration conf = new Configuration(false);
    conf.set(JindoAuthConstant.DELEGATION_TOKEN_BINDING, binding);
    UserGroupInformation alice = UserGroupInformation.createRemoteUser("alice");
    DelegationTokenService service = start(alice, conf);
    assertFalse(service.isBoundToDT());
    // The canonical service name keeps the scheme and bucket and drops the path.
    assertEquals("oss://bucket1", service.getCanonicalServiceName());

    Token<AbstractTokenIdentifier> token = service.getBoundOrNewDT(new Text("yarn"));
    // The token stays usable after the issuing service is closed, as the renew and bind steps
    // below show.
    service.close();
    assertEquals(JindoAuthConstant.AUTH_TOKEN_KIND, token.getKind());
    TokenIdentifier id = token.decodeIdentifier();
    assertInstanceOf(AuthTokenIdentifier.class, id);
    assertEquals("alice", id.getUser().getUserName());
    assertTrue(id.toString().contains("for oss://bucket1/dir"), id.toString());

    long before = System.currentTimeMillis();
    long expiry = token.renew(conf);
    // A week is 7*24*3600*1000 = 604800000 ms, with a 1000 ms allowance for elapsed time.
    assertTrue(expiry - before >= 7 * 24 * 3600 * 1000L - 1000, "renewed for a week");

    UserGroupInformation task = UserGroupInformation.createRemoteUser("task");
    // The token is stored under the canonical service name, where the new service finds it at
    // start.
    task.addToken(new Text(service.getCanonicalServiceName()), token);
    DelegationTokenService bound = start(task, conf);
    assertTrue(bound.isBoundToDT());
    // A bound service returns its existing token whatever renewer is asked for.
    assertSame(token, bound.getBoundOrNewDT(new Text("other")));
    assertEquals(DelegationTokenService.TokenIssuingPolicy.ReturnExistingToken,
        bound.getTokenIssuingPolicy());

    UserGroupInformation wrong = UserGroupInformation.createRemoteUser("wrong");
    // A session-kind token with empty identifier and password under the same service name makes
    // start throw, with DelegationTokenIOException as the cause.
    wrong.addToken(new Text(service.getCanonicalServiceName()),
        new Token<>(new byte[0], new byte[0], JindoAuthConstant.SESSION_TOKEN_KIND, new Text()));
    Exception e = assertThrows(Exception.class, () -> start(wrong, conf));
    assertInstanceOf(DelegationTokenIOException.class, e.getCause());
  }
}
