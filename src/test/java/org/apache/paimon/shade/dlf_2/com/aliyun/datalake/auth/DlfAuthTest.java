/*
 * Checks the DlfAuth calls for roles, grants, column masks and row filters, and the catalog's
 * permission checker, against service endpoints chosen by name. Each parameterized test runs once
 * on a dlfnext endpoint and once on a V1 endpoint. settings() first uses the low-level client to
 * create catalog c1 with database sales and table orders, then returns the properties DlfAuth is
 * built from. in() stamps a request with catalog c1 and exec user admin. mayRead, a SELECT check
 * on sales.orders, is the probe that tests use after granting or revoking.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.CheckPermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.GrantRevokeFailureEntry;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.GrantRevokeEntry;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.SetRowFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.SetColumnMaskRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.RevokePermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.ListPermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GetRowFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GetColumnMaskRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.DeleteRowFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.BatchGrantPermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.CreateRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.DeleteRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GetRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GrantPermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GrantRoleToUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.ListRoleUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.ListRolesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.ListUserRolesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.RevokeRoleFromUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.UpdateRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.Role;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.UserRole;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CatalogInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateCatalogRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateDatabaseRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateTableRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DatabaseInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.TableInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.Config;
import org.apache.paimon.shade.dlf_2.com.aliyun.teautil.models.RuntimeOptions;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.auth.DlfPermChecker;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.HashMap;
import java.util.Properties;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J13: roles and permission checks through DlfAuth, on V1 and V2 endpoints of the service stand-in. */
class DlfAuthTest {

    /**
     * BOB never joins the role and gets no grant in the role test, so he serves as the user who
     * must be refused.
     */
    private static final String ALICE = "acs:ram::1:user/alice";
    private static final String BOB = "acs:ram::1:user/bob";

    /**
     * Creates the objects the checks refer to before any DlfAuth exists; the grants test relies on
     * database sales existing and database nope not existing.
     */
    private static Properties settings(String endpoint) throws Exception {
        CreateCatalogRequest create = new CreateCatalogRequest();
        create.catalogId = "c1";
        create.catalogInput = new CatalogInput();
        Client service = new Client(new Config().setEndpoint(endpoint));
        // Called only for its effect of creating catalog c1, with no extra headers and default
        // runtime options.
        service.createCatalogWithOptions(create, new HashMap<>(), new RuntimeOptions());
        CreateDatabaseRequest sales = new CreateDatabaseRequest();
        sales.catalogId = "c1";
        sales.databaseInput = new DatabaseInput();
        sales.databaseInput.name = "sales";
        service.createDatabaseWithOptions(sales, new HashMap<>(), new RuntimeOptions());
        CreateTableRequest orders = new CreateTableRequest();
        orders.catalogId = "c1";
        orders.databaseName = "sales";
        orders.tableInput = new TableInput();
        orders.tableInput.tableName = "orders";
        service.createTableWithOptions(orders, new HashMap<>(), new RuntimeOptions());
        Properties p = new Properties();
        p.setProperty("dlf.endpoint", endpoint);
        p.setProperty("dlf.region", "cn-test");
        p.setProperty("dlf.accessKeyId", "ak");
        p.setProperty("dlf.accessKeySecret", "sk");
        return p;
    }

    private static DlfAuth auth(String endpoint) throws Exception {
        return new DlfAuth(settings(endpoint), "");
    }

    /**
     * The generic type lets the caller keep the concrete request class and chain its own setters
     * after in(...).
     */
    private static <T extends org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.AuthRequest> T in(T request) {
        request.setCatalogId("c1");
        request.setExecUser("admin");
        return request;
    }

    /**
     * Grants in these tests are made at database level, so a success here shows that a grant on
     * sales covers its table orders.
     */
    private static boolean mayRead(DlfAuth auth, String user) {
        return auth.checkPermission(in(new CheckPermissionsRequest())
                .setPrincipal(new Principal().setPrincipalArn(user))
                .setResource(new Resource().setDatabaseName("sales").setTableName("orders"))
                .setPrivileges(Collections.singletonList("SELECT"))).isSuccess();
    }

    @ParameterizedTest
    @ValueSource(strings = {"dlfnext-auth.test", "dlf-auth-v1.test"})
    void roleMembersHoldTheRolesGrants(String endpoint) throws Exception {
        DlfAuth auth = auth(endpoint);
        // updateRole changes the display name to Readers, which getRole below must then report.
        auth.createRole(in(new CreateRoleRequest()).setRoleName("reader").setDisplayName("Reader"));
        auth.updateRole(in(new UpdateRoleRequest()).setRoleName("reader").setDisplayName("Readers"));
        Role role = auth.getRole(in(new GetRoleRequest()).setRoleName("reader"));
        assertEquals("Readers", role.getDisplayName());
        assertEquals(Collections.singletonList("reader"), auth.listRoles(in(new ListRolesRequest())).getRoles()
                .stream().map(Role::getRoleName).collect(Collectors.toList()));

        auth.grantRoleToUsers(in(new GrantRoleToUsersRequest()).setRoleName("reader")
                .setUsers(Collections.singletonList(new Principal().setPrincipalArn(ALICE))));
        assertEquals(ALICE, auth.listRoleUsers(in(new ListRoleUsersRequest()).setRoleName("reader")).getUserRoles().get(0).getPrincipalArn());
        assertEquals(Collections.singletonList("reader"), auth.listUserRoles(in(new ListUserRolesRequest()).setPrincipalArn(ALICE)).getUserRoles()
                .stream().map(UserRole::getRoleName).collect(Collectors.toList()));

        // The grant goes to the role's ARN, not to a user, so ALICE can read only through her
        // membership, and BOB, who is not a member, cannot.
        auth.grantPermissions(in(new GrantPermissionsRequest()).setPrincipal(new Principal().setPrincipalArn(role.getRoleArn()))
                .setResource(new Resource().setDatabaseName("sales")).setPrivileges(Collections.singletonList("SELECT")));
        assertTrue(mayRead(auth, ALICE));
        assertFalse(mayRead(auth, BOB));

        auth.revokeRoleFromUsers(in(new RevokeRoleFromUsersRequest()).setRoleName("reader")
                .setUsers(Collections.singletonList(new Principal().setPrincipalArn(ALICE))));
        // Removing ALICE from the role takes away her read access, although the role itself still
        // holds the grant.
        assertFalse(mayRead(auth, ALICE));
        auth.deleteRole(in(new DeleteRoleRequest()).setRoleName("reader"));
        // Once the only role is deleted, listRoles is empty again.
        assertTrue(auth.listRoles(in(new ListRolesRequest())).getRoles().isEmpty());
    }

    @ParameterizedTest
    @ValueSource(strings = {"dlfnext-auth-errors.test", "dlf-auth-v1-errors.test"})
    void unknownRolesAndForeignRegionsAreRefused(String endpoint) throws Exception {
        DlfAuth auth = auth(endpoint);
        // The exception message must name both the operation and the NoSuchObject code.
        String message = assertThrows(Exception.class, () -> auth.revokeRoleFromUsers(in(new RevokeRoleFromUsersRequest())
                .setRoleName("nobody").setUsers(Collections.singletonList(new Principal().setPrincipalArn(ALICE))))).getMessage();
        assertTrue(message.contains("REVOKE_ROLE_FROM_USERS") && message.contains("NoSuchObject"), message);
        // assertThrowsOrPasses returns true only on IllegalArgumentException. Comparing its
        // negation with isV1 requires V2 to reject a principal ARN in region cn-other while V1
        // accepts it. Any other exception fails the test.
        assertEquals(auth.isV1, !assertThrowsOrPasses(() -> auth.listUserRoles(in(new ListUserRolesRequest()).setPrincipalArn("acs:dlf:cn-other:1:user/carol"))));
        // A refused check returns a result with a reason instead of throwing; BOB holds no ALTER
        // on sales.
        String reason = auth.checkPermission(in(new CheckPermissionsRequest()).setPrincipal(new Principal().setPrincipalArn(BOB))
                .setResource(new Resource().setDatabaseName("sales")).setPrivileges(Collections.singletonList("ALTER"))).getReason();
        assertTrue(reason.startsWith("Access denied"), reason);
    }

    @ParameterizedTest
    @ValueSource(strings = {"dlfnext-grants.test", "dlf-grants-v1.test"})
    void grantsAreListedAndRevokedAndBatchFailuresReported(String endpoint) throws Exception {
        DlfAuth auth = auth(endpoint);
        Principal alice = new Principal().setPrincipalArn(ALICE);
        // The batch does not fail as a whole: the entry for sales is applied, and only the entry
        // naming the missing database nope comes back as a failure.
        List<GrantRevokeFailureEntry> failures = auth.batchGrantPermissions(in(new BatchGrantPermissionsRequest()).setGrantRevokeEntries(Arrays.asList(
                new GrantRevokeEntry().setPrincipal(alice).setResource(new Resource().setDatabaseName("sales")).setPrivileges(Collections.singletonList("SELECT")),
                new GrantRevokeEntry().setPrincipal(alice).setResource(new Resource().setDatabaseName("nope")).setPrivileges(Collections.singletonList("SELECT")))));
        assertEquals("nope", failures.get(0).getResource().getDatabaseName());
        assertEquals(1, failures.size());
        assertTrue(mayRead(auth, ALICE));
        ListPermissionsRequest list = in(new ListPermissionsRequest()).setPrincipal(alice);
        // The principal's listing shows the single successful grant, with SELECT as its privilege.
        assertEquals(Collections.singletonList("SELECT"), auth.listPermissions(list).getPrincipalResourcePermissionsList().get(0).getPrivileges());
        auth.revokePermissions(in(new RevokePermissionsRequest()).setPrincipal(alice)
                .setResource(new Resource().setDatabaseName("sales")).setPrivileges(Collections.singletonList("SELECT")));
        // After the only grant is revoked, the listing is empty and the read check fails.
        assertTrue(auth.listPermissions(list).getPrincipalResourcePermissionsList().isEmpty());
        assertFalse(mayRead(auth, ALICE));
    }

    @Test
    void masksAndRowFiltersAreKeptPerPrincipalAndTable() throws Exception {
        DlfAuth auth = auth("dlfnext-filters.test");
        Principal bob = new Principal().setPrincipalArn(BOB);
        auth.setColMask(in(new SetColumnMaskRequest()).setPrincipal(bob).setDatabaseName("sales").setTableName("orders")
                .setColumnNames(Arrays.asList("card", "phone")));
        auth.setRowFilter(in(new SetRowFilterRequest()).setPrincipal(bob).setDatabaseName("sales").setTableName("orders").setFilter("region = 'eu'"));
        // The mask comes back with the column names in the order they were set.
        assertEquals(Arrays.asList("card", "phone"), auth.getColMask(in(new GetColumnMaskRequest()).setPrincipal(bob).setDatabaseName("sales").setTableName("orders")));
        assertEquals("region = 'eu'", auth.getRowFilter(in(new GetRowFilterRequest()).setPrincipal(bob).setDatabaseName("sales").setTableName("orders")));
        auth.deleteRowFilter(in(new DeleteRowFilterRequest()).setPrincipal(bob).setDatabaseName("sales").setTableName("orders"));
        // Once the filter is deleted, reading it throws instead of returning an empty value.
        assertThrows(Exception.class, () -> auth.getRowFilter(in(new GetRowFilterRequest()).setPrincipal(bob).setDatabaseName("sales").setTableName("orders")));
    }

    @Test
    void theCatalogsCheckerRefusesTablesTheUserMayNotDescribe() throws Exception {
        // dlf.user.name makes BOB the user whose permissions the checker evaluates.
        Properties p = settings("dlfnext-checker.test");
        p.setProperty("dlf.user.name", BOB);
        // Without dlf.auth.enabled, this checker lets DESCRIBE through even though BOB holds no
        // grant yet.
        new DlfPermChecker("c1", p).checkPermission("sales", "orders", "DESCRIBE");
        p.setProperty("dlf.auth.enabled", "true");
        // A checker built after auth is enabled refuses the same DESCRIBE with a
        // SecurityException.
        DlfPermChecker checker = new DlfPermChecker("c1", p);
        assertThrows(SecurityException.class, () -> checker.checkPermission("sales", "orders", "DESCRIBE"));
        // ALL on database sales covers DESCRIBE on table orders. The same checker instance then
        // passes, so it did not keep the earlier refusal.
        new DlfAuth(p, "").grantPermissions(in(new GrantPermissionsRequest()).setPrincipal(new Principal().setPrincipalArn(BOB))
                .setResource(new Resource().setDatabaseName("sales")).setPrivileges(Collections.singletonList("ALL")));
        checker.checkPermission("sales", "orders", "DESCRIBE");
    }

    /**
     * Like Runnable, but may throw checked exceptions, so the service calls can be passed as
     * lambdas.
     */
    private interface Call {
        void run() throws Exception;
    }

    /**
     * Maps three outcomes: a normal return gives false, an IllegalArgumentException gives true,
     * and any other exception becomes an AssertionError that fails the test.
     */
    private static boolean assertThrowsOrPasses(Call call) {
        try {
            call.run();
            return false;
        } catch (IllegalArgumentException e) {
            return true;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
