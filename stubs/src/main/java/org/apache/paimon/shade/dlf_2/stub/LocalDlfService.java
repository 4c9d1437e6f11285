/*
 * Unlike the service, nothing here checks who calls: call reads only the client's endpoint, never
 * its credentials or the headers, so every request is answered as if allowed, and grants are
 * weighed against a principal only when CheckPermissions asks.
 */
package org.apache.paimon.shade.dlf_2.stub;

import java.net.URI;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.PatternSyntaxException;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaException;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.Client;

/**
 * Stand-in for the DLF metadata service (stubs/, see README), which the SDK stand-in clients of both
 * API versions call in process: one service per endpoint string. A request is the request model's
 * wire map (keys as in its NameInMap), a reply the map that fills the reply body; every reply
 * carries Success, Code, Message and RequestId.
 *
 * <p>What is created is what is read back. A missing catalog, database, table, partition, column
 * statistic, version, key, lock, task, role, permission or filter answers Code NoSuchObject; creating
 * what exists answers AlreadyExists. The service assigns what a real one would: the LocationUri of
 * a catalog given none (dls://clg-paimon-id) and of a database (catalog location + "/name.db"),
 * the Sd.Location of a table (database location + "/name-tableUuid") and partition (table location
 * + "/k=v..."), empty lists and maps for the parts of a table's Sd that were not sent, and the parameters catalogUuid (the catalog id), databaseUuid and tableUuid. Table updates keep a numbered version each.
 * Asynchronous updates and renames run at once and leave a task with Status SUCCESS.
 * A lock is ACQUIRED unless an acquired lock holds the same table (or partition); then it is
 * WAITING until that one is released.
 *
 * <p>Permissions: grants name a principal ARN, a resource (no database: the whole catalog; no
 * table: the whole database) and privileges ("ALL" holds them all).
 * A grant to a role's RoleArn holds for the role's members. CheckPermissions answers Code
 * NoPermission for any privilege that no grant covers. Data tokens are fresh random credentials
 * for an existing catalog, database or table, valid for DurationSeconds (default 3600), with an
 * ISO-8601 UTC Expiration. GetCatalogAccessInfo gives the LocationUri authority as StorageName and
 * the catalog parameter storage.endpoint (default localhost) as StorageEndpoint.
 *
 * <p>The state lives in memory.
 */
public class LocalDlfService {
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Never cleared: it lasts as long as the class is loaded, so every client in the JVM with the
     * same endpoint string, after trimming and lower-casing, sees and changes the same catalogs,
     * where the service keeps its state apart from any caller.
     */
    private static final Map<String, State> STATES = new TreeMap<>();

    private final State state;

    private LocalDlfService(State state) {
        this.state = state;
    }

    /** Everything one endpoint keeps, as wire maps. */
    public static class State {
        public Map<String, Map<String, Object>> catalogs = new TreeMap<>();
        public Map<String, Db> databases = new TreeMap<>();
        public Map<String, Map<String, Object>> locks = new TreeMap<>();
        public Map<String, Map<String, Object>> tasks = new TreeMap<>();
        public Map<String, Map<String, Object>> roles = new TreeMap<>();
        public Map<String, TreeSet<String>> members = new TreeMap<>();
        public List<Map<String, Object>> grants = new ArrayList<>();
        public Map<String, Object> filters = new TreeMap<>();
        public long nextId = 1;
    }

    public static class Db {
        public Map<String, Object> database;
        public Map<String, Tbl> tables = new TreeMap<>();
    }

    public static class Tbl {
        public Map<String, Object> table;
        public List<Map<String, Object>> versions = new ArrayList<>();
        public Map<String, Map<String, Object>> stats = new TreeMap<>();
        public Map<String, Map<String, Object>> partitions = new TreeMap<>();
        public List<Map<String, Object>> primaryKeys = new ArrayList<>();
        public List<Map<String, Object>> foreignKeys = new ArrayList<>();
    }

    private static final class Fail extends RuntimeException {
        private final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Answers one call of a client: the reply model filled from what the service of the client's endpoint answered. */
    public static <T extends TeaModel> T call(Client client, String action, TeaModel request, Map<String, String> headers, T response) {
        if (client._endpoint == null || client._endpoint.trim().isEmpty()) {
            throw new TeaException("InvalidEndpoint", "the client has no endpoint");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        synchronized (LocalDlfService.class) {
            try {
                body.putAll(at(client._endpoint).handle(action, request.toMap()));
                body.put("Success", true);
                body.put("Code", "");
                body.put("Message", "");
            } catch (Fail f) {
                body.put("Success", false);
                body.put("Code", f.code);
                body.put("Message", f.code + ": " + f.getMessage());
            }
        }
        body.put("RequestId", UUID.randomUUID().toString().toUpperCase(Locale.ROOT));
        Map<String, Object> reply = new HashMap<>();
        reply.put("body", body);
        return TeaModel.build(reply, response);
    }

    private static LocalDlfService at(String endpoint) {
        return new LocalDlfService(STATES.computeIfAbsent(lc(endpoint.trim()), e -> new State()));
    }

    private Map<String, Object> handle(String action, Map<String, Object> r) {
        switch (action) {
            case "CreateCatalog": return createCatalog(r);
            case "GetCatalog": return one("Catalog", catalog(s(r, "CatalogId")));
            case "GetCatalogAccessInfo": return accessInfo(r);
            case "CreateDatabase": return createDatabase(r);
            case "GetDatabase": return one("Database", db(s(r, "CatalogId"), s(r, "Name")).database);
            case "UpdateDatabase": return updateDatabase(r);
            case "DeleteDatabase": return deleteDatabase(r);
            case "ListDatabases": return listDatabases(r);
            case "CreateTable": return createTable(r);
            case "GetTable": return one("Table", tbl(r).table);
            case "UpdateTable": return updateTable(r);
            case "RenameTable": return renameTable(r);
            case "DeleteTable": return deleteTable(r);
            case "ListTables":
            case "ListTableNames": return listTables(r, action.equals("ListTableNames"));
            case "BatchGetTables": return batchGetTables(r);
            case "BatchCreateTables": return batchCreateTables(r);
            case "BatchUpdateTables": return batchUpdateTables(r);
            case "BatchDeleteTables": return batchDeleteTables(r);
            case "GetTableVersion": return one("TableVersion", version(tbl(r), r.get("VersionId")));
            case "ListTableVersions": return page("TableVersions", tbl(r).versions, r);
            case "DeleteTableVersion": return deleteVersions(tbl(r), List.of(r.getOrDefault("VersionId", "")));
            case "BatchDeleteTableVersions": return deleteVersions(tbl(r), l(r, "VersionIds"));
            case "GetTableColumnStatistics": return one("ColumnStatisticsObjList", statistics(tbl(r).stats, l(r, "ColumnNames")));
            case "UpdateTableColumnStatistics": return updateStatistics(r);
            case "DeleteTableColumnStatistics": return deleteStatistics(tbl(r).stats, l(r, "ColumnNames"), "table " + s(r, "TableName"));
            case "AddPrimaryKey": return addPrimaryKey(tbl(r), l(r, "PrimaryKeyCols"));
            case "AddForeignKey": return addForeignKeys(s(r, "CatalogId"), l(r, "ForeignKeyCols"));
            case "GetPrimaryKey": return one("PrimaryKeyCols", tbl(r).primaryKeys);
            case "GetForeignKey": return foreignKeys(r);
            case "CreateTableWithConstraint": return createTableWithConstraint(r);
            case "DropConstraint": return dropConstraint(r);
            case "BatchCreatePartitions": return batchCreatePartitions(r);
            case "GetPartition": return one("Partition", part(tbl(r), l(r, "PartitionValues")));
            case "BatchUpdatePartitions": return batchUpdatePartitions(r);
            case "DeletePartition": return deletePartition(r);
            case "ListPartitions": return listPartitions(r);
            case "CreateLock": return createLock(r);
            case "GetLock": return one("LockStatus", lockStatus(lock(r)));
            // Locks here never time out, so RefreshLock only rereads the state just as GetLock
            // does, whereas the service drops a lock that is not refreshed; a WAITING lock turns
            // ACQUIRED only when one of these reads finds nothing acquired in its way.
            case "RefreshLock": return one("LockStatus", lockStatus(lock(r)));
            case "UnLock":
            case "AbortLock": return unlock(r);
            case "GetAsyncTaskStatus": return one("TaskStatus", found(state.tasks.get(s(r, "TaskId")), "task " + s(r, "TaskId")));
            case "GetDataToken": return dataToken(r);
            case "GetDataTokenByName": return dataTokenByName(r);
            case "CheckPermissions": return checkPermissions(required(m(r, "Body"), "Body"));
            case "GrantPermissions":
            case "RevokePermissions":
            case "UpdatePermissions": return permissions(action, s(r, "CatalogId"), r);
            case "BatchGrantPermissions":
            case "BatchRevokePermissions": return batchPermissions(action, r);
            case "ListPermissions": return listPermissions(r);
            case "SetColumnMask":
            case "SetColumnFilter":
            case "SetRowFilter": return setFilter(action.substring(3), r);
            case "GetColumnMask":
            case "GetColumnFilter":
            case "GetRowFilter": return getFilter(action.substring(3), r);
            case "DeleteColumnMask":
            case "DeleteColumnFilter":
            case "DeleteRowFilter": return deleteFilter(action.substring(6), r);
            case "CreateRole": return createRole(r);
            case "UpdateRole": return updateRole(r);
            case "DeleteRole": return deleteRole(r);
            case "GetRole": return one("Role", role(s(r, "CatalogId"), s(r, "RoleName")));
            case "ListRoles": return listRoles(r);
            case "GrantRolesToUser":
            case "GrantRolesToPrincipal": return roles(r, arn(m(r, action.endsWith("User") ? "User" : "Principal")), true);
            case "RevokeRolesFromUser":
            case "RevokeRolesFromPrincipal": return roles(r, arn(m(r, action.endsWith("User") ? "User" : "Principal")), false);
            case "GrantRoleToUsers":
            case "GrantRoleToPrincipals":
            case "RevokeRoleFromUsers":
            case "RevokeRoleFromPrincipals":
            case "UpdateRoleUsers":
            case "UpdateRolePrincipals": return roleMembers(action, r);
            case "ListRoleUsers": return listRoleUsers(r);
            case "ListUserRoles": return listUserRoles(r);
            default:
                // Any action not listed above, catalog deletion and listing among them, ends here
                // as a TeaException thrown out of call, not as a reply with Success false.
                throw new TeaException("UnknownAction", action + " is not served here");
        }
    }

    // ---------------------------------------------------------------- catalogs and databases

    private Map<String, Object> catalog(String id) {
        return found(state.catalogs.get(id == null ? "" : id), "catalog " + id);
    }

    private Map<String, Object> createCatalog(Map<String, Object> r) {
        String id = need(r, "CatalogId");
        if (state.catalogs.containsKey(id)) {
            throw exists("catalog " + id);
        }
        Map<String, Object> c = copy(m(r, "CatalogInput") == null ? new LinkedHashMap<>() : m(r, "CatalogInput"));
        c.put("CatalogId", id);
        if (blank(s(c, "LocationUri"))) {
            c.put("LocationUri", "dls://clg-paimon-" + lc(id));
        }
        c.put("CreateTime", now());
        c.put("UpdateTime", now());
        state.catalogs.put(id, c);
        return new LinkedHashMap<>();
    }

    private Map<String, Object> accessInfo(Map<String, Object> r) {
        Map<String, Object> c = catalog(s(r, "CatalogId"));
        Map<String, Object> info = new LinkedHashMap<>();
        try {
            info.put("StorageName", new URI(s(c, "LocationUri")).getAuthority());
        } catch (Exception e) {
            info.put("StorageName", null);
        }
        Map<String, Object> parameters = m(c, "Parameters");
        info.put("StorageEndpoint", parameters != null && parameters.get("storage.endpoint") != null
                ? parameters.get("storage.endpoint") : "localhost");
        return one("AccessInfo", info);
    }

    private Db db(String catalogId, String name) {
        catalog(catalogId);
        return found(state.databases.get(catalogId + "/" + lc(name)), "database " + name);
    }

    private Map<String, Object> createDatabase(Map<String, Object> r) {
        String c = s(r, "CatalogId");
        Map<String, Object> catalog = catalog(c);
        Map<String, Object> d = copy(required(m(r, "DatabaseInput"), "DatabaseInput"));
        String name = need(d, "Name");
        if (state.databases.containsKey(c + "/" + lc(name))) {
            throw exists("database " + name);
        }
        d.put("CatalogId", c);
        if (blank(s(d, "LocationUri")) && s(catalog, "LocationUri") != null) {
            d.put("LocationUri", s(catalog, "LocationUri") + "/" + name + ".db");
        }
        parameters(d).put("catalogUuid", c);
        parameters(d).put("databaseUuid", UUID.randomUUID().toString());
        d.put("CreateTime", now());
        d.put("UpdateTime", now());
        Db db = new Db();
        db.database = d;
        state.databases.put(c + "/" + lc(name), db);
        return new LinkedHashMap<>();
    }

    private Map<String, Object> updateDatabase(Map<String, Object> r) {
        Db db = db(s(r, "CatalogId"), s(r, "Name"));
        Map<String, Object> old = db.database;
        Map<String, Object> d = copy(required(m(r, "DatabaseInput"), "DatabaseInput"));
        d.put("Name", old.get("Name"));
        d.put("CatalogId", old.get("CatalogId"));
        d.putIfAbsent("LocationUri", old.get("LocationUri"));
        parameters(d).put("catalogUuid", parameters(old).get("catalogUuid"));
        parameters(d).put("databaseUuid", parameters(old).get("databaseUuid"));
        d.put("CreateTime", old.get("CreateTime"));
        d.put("UpdateTime", now());
        db.database = d;
        return new LinkedHashMap<>();
    }

    private Map<String, Object> deleteDatabase(Map<String, Object> r) {
        String c = s(r, "CatalogId");
        Db db = db(c, s(r, "Name"));
        if (!db.tables.isEmpty() && !b(r, "Cascade")) {
            throw new Fail("InvalidOperation", "database " + s(r, "Name") + " is not empty");
        }
        state.databases.remove(c + "/" + lc(s(r, "Name")));
        return new LinkedHashMap<>();
    }

    private Map<String, Object> listDatabases(Map<String, Object> r) {
        String c = s(r, "CatalogId");
        catalog(c);
        List<Object> found = new ArrayList<>();
        state.databases.forEach((key, db) -> {
            if (key.startsWith(c + "/") && matches(s(r, "NamePattern"), s(db.database, "Name"))) {
                found.add(db.database);
            }
        });
        return page("Databases", found, r);
    }

    // ---------------------------------------------------------------- tables

    private Tbl tbl(Map<String, Object> r) {
        return tbl(s(r, "CatalogId"), s(r, "DatabaseName"), s(r, "TableName"));
    }

    private Tbl tbl(String catalogId, String database, String table) {
        return found(db(catalogId, database).tables.get(lc(table)), "table " + database + "." + table);
    }

    private Map<String, Object> createTable(Map<String, Object> r) {
        Db db = db(s(r, "CatalogId"), s(r, "DatabaseName"));
        addTable(db, required(m(r, "TableInput"), "TableInput"));
        return new LinkedHashMap<>();
    }

    private Tbl addTable(Db db, Map<String, Object> input) {
        String name = need(input, "TableName");
        if (db.tables.containsKey(lc(name))) {
            throw exists("table " + s(db.database, "Name") + "." + name);
        }
        Map<String, Object> t = copy(input);
        t.remove("Cascade");
        t.put("DatabaseName", db.database.get("Name"));
        Map<String, String> parameters = parameters(t);
        parameters.put("catalogUuid", s(db.database, "CatalogId"));
        parameters.put("databaseUuid", parameters(db.database).get("databaseUuid"));
        parameters.put("tableUuid", UUID.randomUUID().toString());
        if (!"VIRTUAL_VIEW".equalsIgnoreCase(s(t, "TableType"))) {
            Map<String, Object> sd = m(t, "Sd") == null ? new LinkedHashMap<>() : m(t, "Sd");
            if (blank(s(sd, "Location"))) {
                sd.put("Location", s(db.database, "LocationUri") + "/" + name + "-" + parameters.get("tableUuid"));
            }
            // what was not sent reads back empty, as from a metastore
            for (String list : new String[] {"Cols", "BucketCols", "SortCols"}) {
                sd.putIfAbsent(list, new ArrayList<>());
            }
            parameters(sd);
            sd.putIfAbsent("SerDeInfo", new LinkedHashMap<>());
            parameters(m(sd, "SerDeInfo"));
            sd.putIfAbsent("SkewedInfo", new LinkedHashMap<>());
            m(sd, "SkewedInfo").putIfAbsent("SkewedColNames", new ArrayList<>());
            m(sd, "SkewedInfo").putIfAbsent("SkewedColValues", new ArrayList<>());
            m(sd, "SkewedInfo").putIfAbsent("SkewedColValueLocationMaps", new LinkedHashMap<>());
            t.put("Sd", sd);
        }
        t.putIfAbsent("CreateTime", now());
        t.put("UpdateTime", now());
        Tbl tbl = new Tbl();
        tbl.table = t;
        addVersion(tbl);
        db.tables.put(lc(name), tbl);
        return tbl;
    }

    private void addVersion(Tbl tbl) {
        int id = 1;
        for (Map<String, Object> v : tbl.versions) {
            id = Math.max(id, ((Number) v.get("VersionId")).intValue() + 1);
        }
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("VersionId", id);
        version.put("Table", copy(tbl.table));
        version.put("CreateTime", now());
        tbl.versions.add(version);
    }

    /** The table after an update or rename to the input; what the service assigned stays. */
    private void replace(Tbl tbl, Db db, Map<String, Object> input) {
        Map<String, Object> old = tbl.table;
        Map<String, Object> t = copy(input);
        boolean cascade = b(t, "Cascade");
        t.remove("Cascade");
        t.put("DatabaseName", db.database.get("Name"));
        Map<String, String> parameters = parameters(t);
        parameters.put("catalogUuid", parameters(old).get("catalogUuid"));
        parameters.put("databaseUuid", parameters(db.database).get("databaseUuid"));
        parameters.put("tableUuid", parameters(old).get("tableUuid"));
        if (m(old, "Sd") != null) {
            if (m(t, "Sd") == null) {
                t.put("Sd", copy(m(old, "Sd")));
            } else if (blank(s(m(t, "Sd"), "Location"))) {
                m(t, "Sd").put("Location", s(m(old, "Sd"), "Location"));
            }
        }
        t.put("CreateTime", old.get("CreateTime"));
        t.put("UpdateTime", now());
        tbl.table = t;
        for (Map<String, Object> p : tbl.partitions.values()) {
            p.put("DatabaseName", t.get("DatabaseName"));
            p.put("TableName", t.get("TableName"));
            if (cascade && m(t, "Sd") != null && m(p, "Sd") != null) {
                m(p, "Sd").put("Cols", copy(m(t, "Sd").get("Cols")));
            }
        }
        addVersion(tbl);
    }

    private Map<String, Object> task(Map<String, Object> r) {
        if (!b(r, "IsAsync")) {
            return new LinkedHashMap<>();
        }
        String id = "task-" + state.nextId++;
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("Status", "SUCCESS");
        task.put("Message", "");
        state.tasks.put(id, task);
        return one("TaskId", id);
    }

    private Map<String, Object> updateTable(Map<String, Object> r) {
        Db db = db(s(r, "CatalogId"), s(r, "DatabaseName"));
        Tbl tbl = tbl(r);
        Map<String, Object> input = copy(required(m(r, "TableInput"), "TableInput"));
        input.put("TableName", tbl.table.get("TableName"));
        replace(tbl, db, input);
        return task(r);
    }

    private Map<String, Object> renameTable(Map<String, Object> r) {
        String c = s(r, "CatalogId");
        Db from = db(c, s(r, "DatabaseName"));
        Tbl tbl = tbl(r);
        Map<String, Object> input = required(m(r, "TableInput"), "TableInput");
        String name = need(input, "TableName");
        Db to = blank(s(input, "DatabaseName")) ? from : db(c, s(input, "DatabaseName"));
        Tbl there = to.tables.get(lc(name));
        if (there != null && there != tbl) {
            throw exists("table " + s(to.database, "Name") + "." + name);
        }
        from.tables.remove(lc(s(r, "TableName")));
        replace(tbl, to, input);
        to.tables.put(lc(name), tbl);
        return task(r);
    }

    private Map<String, Object> deleteTable(Map<String, Object> r) {
        tbl(r);
        db(s(r, "CatalogId"), s(r, "DatabaseName")).tables.remove(lc(s(r, "TableName")));
        return new LinkedHashMap<>();
    }

    private Map<String, Object> listTables(Map<String, Object> r, boolean names) {
        Db db = db(s(r, "CatalogId"), s(r, "DatabaseName"));
        List<Object> found = new ArrayList<>();
        for (Tbl tbl : db.tables.values()) {
            String type = s(r, "TableType");
            if (matches(s(r, "TableNamePattern"), s(tbl.table, "TableName"))
                    && (blank(type) || type.equalsIgnoreCase(s(tbl.table, "TableType")))) {
                found.add(names ? tbl.table.get("TableName") : tbl.table);
            }
        }
        return page(names ? "TableNames" : "Tables", found, r);
    }

    private Map<String, Object> batchGetTables(Map<String, Object> r) {
        Db db = db(s(r, "CatalogId"), s(r, "DatabaseName"));
        List<Object> tables = new ArrayList<>();
        List<Object> errors = new ArrayList<>();
        for (Object name : l(r, "TableNames")) {
            Tbl tbl = db.tables.get(lc(String.valueOf(name)));
            if (tbl == null) {
                errors.add(tableError(name, missing("table " + s(r, "DatabaseName") + "." + name)));
            } else {
                tables.add(tbl.table);
            }
        }
        Map<String, Object> reply = one("Tables", tables);
        reply.put("TableErrors", errors);
        return reply;
    }

    private Map<String, Object> batchCreateTables(Map<String, Object> r) {
        Db db = db(s(r, "CatalogId"), s(r, "DatabaseName"));
        List<Object> errors = new ArrayList<>();
        for (Object input : l(r, "TableInputs")) {
            Map<String, Object> in = map(input);
            try {
                if (!(b(r, "IfNotExists") && db.tables.containsKey(lc(s(in, "TableName"))))) {
                    addTable(db, in);
                }
            } catch (Fail f) {
                errors.add(tableError(in.get("TableName"), f));
            }
        }
        return one("TableErrors", errors);
    }

    private Map<String, Object> batchUpdateTables(Map<String, Object> r) {
        Db db = db(s(r, "CatalogId"), s(r, "DatabaseName"));
        List<Object> errors = new ArrayList<>();
        for (Object input : l(r, "TableInputs")) {
            Map<String, Object> in = map(input);
            Tbl tbl = db.tables.get(lc(s(in, "TableName")));
            if (tbl == null) {
                errors.add(tableError(in.get("TableName"), missing("table " + s(in, "TableName"))));
            } else {
                replace(tbl, db, in);
            }
        }
        return one("TableErrors", errors);
    }

    private Map<String, Object> batchDeleteTables(Map<String, Object> r) {
        Db db = db(s(r, "CatalogId"), s(r, "DatabaseName"));
        List<Object> errors = new ArrayList<>();
        for (Object name : l(r, "TableNames")) {
            if (db.tables.remove(lc(String.valueOf(name))) == null && !b(r, "IfExists")) {
                errors.add(tableError(name, missing("table " + name)));
            }
        }
        return one("TableErrors", errors);
    }

    private static Map<String, Object> tableError(Object name, Fail f) {
        Map<String, Object> error = one("TableName", name);
        error.put("ErrorDetail", detail(f));
        return error;
    }

    private static Map<String, Object> detail(Fail f) {
        Map<String, Object> detail = one("Code", f.code);
        detail.put("Message", f.getMessage());
        return detail;
    }

    private Map<String, Object> version(Tbl tbl, Object id) {
        for (Map<String, Object> v : tbl.versions) {
            if (String.valueOf(v.get("VersionId")).equals(String.valueOf(id))) {
                return v;
            }
        }
        throw missing("version " + id + " of table " + s(tbl.table, "TableName"));
    }

    private Map<String, Object> deleteVersions(Tbl tbl, List<Object> ids) {
        List<Map<String, Object>> gone = new ArrayList<>();
        for (Object id : ids) {
            gone.add(version(tbl, id));
        }
        tbl.versions.removeAll(gone);
        return new LinkedHashMap<>();
    }

    // ---------------------------------------------------------------- statistics and keys

    private static List<Object> statistics(Map<String, Map<String, Object>> stats, List<Object> columns) {
        List<Object> found = new ArrayList<>();
        for (Object column : columns) {
            if (stats.containsKey(lc(String.valueOf(column)))) {
                found.add(stats.get(lc(String.valueOf(column))));
            }
        }
        return found;
    }

    private Map<String, Object> updateStatistics(Map<String, Object> r) {
        Map<String, Object> in = required(m(r, "UpdateTablePartitionColumnStatisticsRequest"), "UpdateTablePartitionColumnStatisticsRequest");
        Tbl tbl = tbl(in);
        for (Object o : l(in, "ColumnStatisticsList")) {
            for (Object column : l(map(o), "ColumnStatisticsObjList")) {
                tbl.stats.put(lc(need(map(column), "ColumnName")), copy(map(column)));
            }
        }
        return new LinkedHashMap<>();
    }

    private static Map<String, Object> deleteStatistics(Map<String, Map<String, Object>> stats, List<Object> columns, String of) {
        List<Object> names = columns.isEmpty() ? new ArrayList<>(stats.keySet()) : columns;
        for (Object column : names) {
            found(stats.get(lc(String.valueOf(column))), "statistics of column " + column + " of " + of);
        }
        names.forEach(column -> stats.remove(lc(String.valueOf(column))));
        return new LinkedHashMap<>();
    }

    private Map<String, Object> addPrimaryKey(Tbl tbl, List<Object> columns) {
        if (!tbl.primaryKeys.isEmpty()) {
            throw exists("primary key of table " + s(tbl.table, "TableName"));
        }
        columns.forEach(c -> tbl.primaryKeys.add(copy(map(c))));
        return new LinkedHashMap<>();
    }

    private Map<String, Object> addForeignKeys(String catalogId, List<Object> columns) {
        for (Object o : columns) {
            Map<String, Object> key = map(o);
            tbl(catalogId, s(key, "PkTableDb"), s(key, "PkTableName"));
            tbl(catalogId, s(key, "FkTableDb"), s(key, "FkTableName"));
        }
        for (Object o : columns) {
            Map<String, Object> key = map(o);
            tbl(catalogId, s(key, "FkTableDb"), s(key, "FkTableName")).foreignKeys.add(copy(key));
        }
        return new LinkedHashMap<>();
    }

    private Map<String, Object> foreignKeys(Map<String, Object> r) {
        Tbl child = tbl(s(r, "CatalogId"), s(r, "ForeignDbName"), s(r, "ForeignTableName"));
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> key : child.foreignKeys) {
            if ((blank(s(r, "ParentDbName")) || lc(s(r, "ParentDbName")).equals(lc(s(key, "PkTableDb"))))
                    && (blank(s(r, "ParentTableName")) || lc(s(r, "ParentTableName")).equals(lc(s(key, "PkTableName"))))) {
                found.add(key);
            }
        }
        return one("ForeignKeyCols", found);
    }

    private Map<String, Object> createTableWithConstraint(Map<String, Object> r) {
        String c = s(r, "CatalogId");
        Db db = db(c, s(r, "DatabaseName"));
        Tbl tbl = addTable(db, required(m(r, "TableInput"), "TableInput"));
        try {
            addPrimaryKey(tbl, l(r, "PrimaryKeys"));
            addForeignKeys(c, l(r, "ForeignKeys"));
        } catch (Fail f) {
            db.tables.remove(lc(s(tbl.table, "TableName")));
            throw f;
        }
        return new LinkedHashMap<>();
    }

    private Map<String, Object> dropConstraint(Map<String, Object> r) {
        Tbl tbl = tbl(r);
        String name = s(r, "ConstraintName");
        boolean dropped = tbl.primaryKeys.removeIf(k -> name != null && name.equals(k.get("PkName")));
        dropped |= tbl.foreignKeys.removeIf(k -> name != null && name.equals(k.get("FkName")));
        if (!dropped) {
            throw missing("constraint " + name);
        }
        return new LinkedHashMap<>();
    }

    // ---------------------------------------------------------------- partitions

    private static String partName(Tbl tbl, List<Object> values) {
        List<Object> keys = l(tbl.table, "PartitionKeys");
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            name.append(i == 0 ? "" : "/");
            name.append(keys.size() == values.size() ? s(map(keys.get(i)), "Name") + "=" : "").append(values.get(i));
        }
        return name.toString();
    }

    private Map<String, Object> part(Tbl tbl, List<Object> values) {
        return found(tbl.partitions.get(partName(tbl, values)), "partition " + values + " of table " + s(tbl.table, "TableName"));
    }

    private Map<String, Object> addPartition(Tbl tbl, Map<String, Object> input, boolean ifNotExists) {
        List<Object> values = l(input, "Values");
        if (values.isEmpty()) {
            throw new Fail("InvalidParameter", "a partition needs Values");
        }
        String name = partName(tbl, values);
        if (tbl.partitions.containsKey(name)) {
            if (ifNotExists) {
                return null;
            }
            throw exists("partition " + values + " of table " + s(tbl.table, "TableName"));
        }
        Map<String, Object> p = copy(input);
        p.put("DatabaseName", tbl.table.get("DatabaseName"));
        p.put("TableName", tbl.table.get("TableName"));
        parameters(p);
        if (m(p, "Sd") == null && m(tbl.table, "Sd") != null) {
            p.put("Sd", copy(m(tbl.table, "Sd")));
            m(p, "Sd").remove("Location");
        }
        if (m(p, "Sd") != null && blank(s(m(p, "Sd"), "Location"))) {
            m(p, "Sd").put("Location", s(m(tbl.table, "Sd"), "Location") + "/" + name);
        }
        p.putIfAbsent("CreateTime", now());
        tbl.partitions.put(name, p);
        return p;
    }

    private Map<String, Object> batchCreatePartitions(Map<String, Object> r) {
        Tbl tbl = tbl(r);
        List<Object> added = new ArrayList<>();
        List<Object> errors = new ArrayList<>();
        for (Object input : l(r, "PartitionInputs")) {
            try {
                Map<String, Object> p = addPartition(tbl, map(input), b(r, "IfNotExists"));
                if (p != null) {
                    added.add(p);
                }
            } catch (Fail f) {
                errors.add(partitionError(map(input).get("Values"), f));
            }
        }
        Map<String, Object> reply = one("PartitionErrors", errors);
        if (b(r, "NeedResult")) {
            reply.put("Partitions", added);
        }
        return reply;
    }

    private static Map<String, Object> partitionError(Object values, Fail f) {
        Map<String, Object> error = one("PartitionValues", values);
        error.put("ErrorDetail", detail(f));
        return error;
    }

    private Map<String, Object> batchUpdatePartitions(Map<String, Object> r) {
        Tbl tbl = tbl(r);
        List<Object> errors = new ArrayList<>();
        for (Object input : l(r, "PartitionInputs")) {
            Map<String, Object> in = copy(map(input));
            Map<String, Object> part = tbl.partitions.get(partName(tbl, l(in, "Values")));
            if (part == null) {
                errors.add(partitionError(in.get("Values"), missing("partition " + in.get("Values"))));
                continue;
            }
            in.put("DatabaseName", tbl.table.get("DatabaseName"));
            in.put("TableName", tbl.table.get("TableName"));
            in.putIfAbsent("Sd", part.get("Sd"));
            in.putIfAbsent("CreateTime", part.get("CreateTime"));
            tbl.partitions.put(partName(tbl, l(in, "Values")), in);
        }
        return one("PartitionErrors", errors);
    }

    private Map<String, Object> deletePartition(Map<String, Object> r) {
        Tbl tbl = tbl(r);
        if (tbl.partitions.remove(partName(tbl, l(r, "PartitionValues"))) == null && !b(r, "IfExists")) {
            throw missing("partition " + l(r, "PartitionValues") + " of table " + s(r, "TableName"));
        }
        return new LinkedHashMap<>();
    }

    private Map<String, Object> listPartitions(Map<String, Object> r) {
        List<Object> found = new ArrayList<>();
        found.addAll(tbl(r).partitions.values());
        return page("Partitions", found, r);
    }

    // ---------------------------------------------------------------- locks

    private Map<String, Object> lock(Map<String, Object> r) {
        return found(state.locks.get(s(r, "LockId")), "lock " + s(r, "LockId"));
    }

    private Map<String, Object> createLock(Map<String, Object> r) {
        List<Object> objects = l(r, "LockObjList");
        if (objects.isEmpty()) {
            throw new Fail("InvalidParameter", "a lock needs LockObjList");
        }
        long id = state.nextId++;
        Map<String, Object> lock = one("LockId", id);
        lock.put("LockState", "WAITING");
        lock.put("LockObjList", copy(objects));
        state.locks.put(String.valueOf(id), lock);
        return one("LockStatus", lockStatus(lock));
    }

    /** The lock's state after it acquired what no acquired lock holds any more. */
    private Map<String, Object> lockStatus(Map<String, Object> lock) {
        if ("WAITING".equals(lock.get("LockState"))) {
            boolean free = true;
            for (Map<String, Object> other : state.locks.values()) {
                free &= !("ACQUIRED".equals(other.get("LockState")) && overlap(l(lock, "LockObjList"), l(other, "LockObjList")));
            }
            lock.put("LockState", free ? "ACQUIRED" : "WAITING");
        }
        Map<String, Object> status = one("LockId", lock.get("LockId"));
        status.put("LockState", lock.get("LockState"));
        return status;
    }

    private static boolean overlap(List<Object> a, List<Object> b) {
        for (Object x : a) {
            for (Object y : b) {
                Map<String, Object> p = map(x);
                Map<String, Object> q = map(y);
                if (lc(s(p, "DatabaseName")).equals(lc(s(q, "DatabaseName"))) && lc(s(p, "TableName")).equals(lc(s(q, "TableName")))
                        && (blank(s(p, "PartitionName")) || blank(s(q, "PartitionName")) || s(p, "PartitionName").equals(s(q, "PartitionName")))) {
                    return true;
                }
            }
        }
        return false;
    }

    private Map<String, Object> unlock(Map<String, Object> r) {
        lock(r);
        state.locks.remove(s(r, "LockId"));
        return new LinkedHashMap<>();
    }

    // ---------------------------------------------------------------- data tokens

    private static Map<String, Object> credentials(Object durationSeconds) {
        long seconds = durationSeconds instanceof Number && ((Number) durationSeconds).longValue() > 0 ? ((Number) durationSeconds).longValue() : 3600;
        Map<String, Object> c = one("AccessKeyId", "STS." + random(12));
        c.put("AccessKeySecret", random(24));
        c.put("SecurityToken", random(48));
        c.put("Expiration", Instant.now().plusSeconds(seconds).truncatedTo(ChronoUnit.SECONDS).toString());
        return c;
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private Map<String, Object> dataToken(Map<String, Object> r) {
        String c = s(r, "CatalogId");
        catalog(c);
        if (!blank(s(r, "DatabaseUuid"))) {
            Db db = null;
            for (Map.Entry<String, Db> e : state.databases.entrySet()) {
                if (e.getKey().startsWith(c + "/") && s(r, "DatabaseUuid").equals(parameters(e.getValue().database).get("databaseUuid"))) {
                    db = e.getValue();
                }
            }
            found(db, "database " + s(r, "DatabaseUuid"));
            if (!blank(s(r, "TableUuid"))) {
                found(db.tables.values().stream().filter(t -> s(r, "TableUuid").equals(parameters(t.table).get("tableUuid")))
                        .findFirst().orElse(null), "table " + s(r, "TableUuid"));
            }
        }
        return one("Credentials", credentials(r.get("DurationSeconds")));
    }

    private Map<String, Object> dataTokenByName(Map<String, Object> r) {
        String c = s(r, "CatalogId");
        catalog(c);
        Map<String, Object> reply = one("Credentials", credentials(r.get("DurationSeconds")));
        if (!blank(s(r, "DatabaseName"))) {
            reply.put("DatabaseUuid", parameters(db(c, s(r, "DatabaseName")).database).get("databaseUuid"));
            if (!blank(s(r, "TableName"))) {
                reply.put("TableUuid", parameters(tbl(r).table).get("tableUuid"));
            }
        }
        return reply;
    }

    // ---------------------------------------------------------------- roles

    private static String roleKey(String catalogId, String role) {
        return (catalogId == null ? "" : catalogId) + "/" + role;
    }

    private Map<String, Object> role(String catalogId, String name) {
        return found(state.roles.get(roleKey(catalogId, name)), "role " + name);
    }

    private Map<String, Object> createRole(Map<String, Object> r) {
        String c = s(r, "CatalogId");
        String name = need(r, "RoleName");
        if (state.roles.containsKey(roleKey(c, name))) {
            throw exists("role " + name);
        }
        Map<String, Object> role = one("RoleName", name);
        role.put("RoleArn", "acs:dlf::" + (c == null ? "" : c) + ":role/" + name);
        role.put("DisplayName", r.get("DisplayName"));
        role.put("Description", r.get("Description"));
        role.put("CreateTime", now());
        role.put("UpdateTime", now());
        state.roles.put(roleKey(c, name), role);
        state.members.put(roleKey(c, name), new TreeSet<>());
        return new LinkedHashMap<>();
    }

    private Map<String, Object> updateRole(Map<String, Object> r) {
        Map<String, Object> role = role(s(r, "CatalogId"), s(r, "RoleName"));
        for (String key : new String[] {"DisplayName", "Description"}) {
            if (r.containsKey(key)) {
                role.put(key, r.get(key));
            }
        }
        role.put("UpdateTime", now());
        return new LinkedHashMap<>();
    }

    private Map<String, Object> deleteRole(Map<String, Object> r) {
        String key = roleKey(s(r, "CatalogId"), s(r, "RoleName"));
        Map<String, Object> role = role(s(r, "CatalogId"), s(r, "RoleName"));
        state.grants.removeIf(g -> role.get("RoleArn").equals(g.get("PrincipalArn")));
        state.roles.remove(key);
        state.members.remove(key);
        return new LinkedHashMap<>();
    }

    private Map<String, Object> listRoles(Map<String, Object> r) {
        List<Object> found = new ArrayList<>();
        state.roles.forEach((key, role) -> {
            if (key.startsWith(roleKey(s(r, "CatalogId"), "")) && matches(s(r, "RoleNamePattern"), s(role, "RoleName"))) {
                found.add(role);
            }
        });
        return page("Roles", found, r);
    }

    private Map<String, Object> roles(Map<String, Object> r, String principal, boolean grant) {
        List<String> keys = new ArrayList<>();
        for (Object name : l(r, "RoleNames")) {
            role(s(r, "CatalogId"), String.valueOf(name));
            keys.add(roleKey(s(r, "CatalogId"), String.valueOf(name)));
        }
        for (String key : keys) {
            if (grant) {
                state.members.get(key).add(principal);
            } else {
                state.members.get(key).remove(principal);
            }
        }
        return new LinkedHashMap<>();
    }

    private Map<String, Object> roleMembers(String action, Map<String, Object> r) {
        role(s(r, "CatalogId"), s(r, "RoleName"));
        TreeSet<String> members = state.members.get(roleKey(s(r, "CatalogId"), s(r, "RoleName")));
        List<String> principals = new ArrayList<>();
        for (Object p : l(r, action.endsWith("Users") ? "Users" : "Principals")) {
            principals.add(arn(map(p)));
        }
        if (action.startsWith("Update")) {
            members.clear();
        }
        if (action.startsWith("Revoke")) {
            principals.forEach(members::remove);
        } else {
            members.addAll(principals);
        }
        return new LinkedHashMap<>();
    }

    private static Map<String, Object> userRole(String principal, Object role) {
        Map<String, Object> userRole = one("PrincipalArn", principal);
        userRole.put("RoleName", role);
        return userRole;
    }

    private Map<String, Object> listRoleUsers(Map<String, Object> r) {
        Map<String, Object> role = role(s(r, "CatalogId"), s(r, "RoleName"));
        List<Object> found = new ArrayList<>();
        state.members.get(roleKey(s(r, "CatalogId"), s(r, "RoleName"))).forEach(p -> found.add(userRole(p, role.get("RoleName"))));
        return page("UserRoles", found, r);
    }

    private Map<String, Object> listUserRoles(Map<String, Object> r) {
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> role : heldRoles(s(r, "CatalogId"), need(r, "PrincipalArn"))) {
            found.add(userRole(s(r, "PrincipalArn"), role.get("RoleName")));
        }
        return page("UserRoles", found, r);
    }

    private List<Map<String, Object>> heldRoles(String catalogId, String principal) {
        List<Map<String, Object>> held = new ArrayList<>();
        state.members.forEach((key, members) -> {
            if (key.startsWith(roleKey(catalogId, "")) && members.contains(principal)) {
                held.add(state.roles.get(key));
            }
        });
        return held;
    }

    // ---------------------------------------------------------------- permissions and filters

    private static String arn(Map<String, Object> principal) {
        return need(principal == null ? new LinkedHashMap<>() : principal, "PrincipalArn");
    }

    /** A resource in the form grants keep: names in lower case; absent parts stay absent. */
    private static Map<String, Object> resource(Map<String, Object> resource) {
        Map<String, Object> r = new LinkedHashMap<>();
        if (resource != null && !blank(s(resource, "DatabaseName"))) {
            r.put("DatabaseName", lc(s(resource, "DatabaseName")));
            if (!blank(s(resource, "TableName"))) {
                r.put("TableName", lc(s(resource, "TableName")));
            }
        }
        return r;
    }

    private Map<String, Object> grant(String catalogId, String principal, Map<String, Object> resource) {
        for (Map<String, Object> g : state.grants) {
            if (String.valueOf(catalogId).equals(String.valueOf(g.get("CatalogId"))) && principal.equals(g.get("PrincipalArn"))
                    && resource.equals(g.get("Resource"))) {
                return g;
            }
        }
        return null;
    }

    private Map<String, Object> permissions(String action, String catalogId, Map<String, Object> r) {
        String principal = arn(m(r, "Principal"));
        Map<String, Object> resource = resource(m(r, "Resource"));
        catalog(catalogId);
        if (resource.containsKey("TableName")) {
            tbl(catalogId, s(resource, "DatabaseName"), s(resource, "TableName"));
        } else if (resource.containsKey("DatabaseName")) {
            db(catalogId, s(resource, "DatabaseName"));
        }
        TreeSet<String> privileges = new TreeSet<>();
        l(r, "Privileges").forEach(p -> privileges.add(String.valueOf(p).toUpperCase(Locale.ROOT)));
        if (privileges.isEmpty() && !action.startsWith("Update")) {
            throw new Fail("InvalidParameter", "no Privileges given");
        }
        Map<String, Object> g = grant(catalogId, principal, resource);
        if (g == null) {
            if (action.startsWith("Revoke")) {
                throw missing("permission of " + principal + " on " + resource);
            }
            g = one("CatalogId", catalogId);
            g.put("PrincipalArn", principal);
            g.put("Resource", resource);
            g.put("Privileges", new ArrayList<>());
            state.grants.add(g);
        }
        TreeSet<String> held = new TreeSet<>();
        l(g, "Privileges").forEach(p -> held.add(String.valueOf(p)));
        if (action.startsWith("Revoke")) {
            if (!held.containsAll(privileges)) {
                throw missing("permission " + privileges + " of " + principal + " on " + resource);
            }
            held.removeAll(privileges);
        } else if (action.startsWith("Update")) {
            held.clear();
            held.addAll(privileges);
        } else {
            held.addAll(privileges);
        }
        g.put("Privileges", new ArrayList<>(held));
        if (held.isEmpty()) {
            state.grants.remove(g);
        }
        return new LinkedHashMap<>();
    }

    private Map<String, Object> batchPermissions(String action, Map<String, Object> r) {
        List<Object> failures = new ArrayList<>();
        for (Object o : l(r, "GrantRevokeEntries")) {
            try {
                permissions(action.substring(5), s(r, "CatalogId"), map(o));
            } catch (Fail f) {
                Map<String, Object> failure = copy(map(o));
                failure.put("ErrorCode", f.code);
                failure.put("ErrorMessage", f.getMessage());
                failures.add(failure);
            }
        }
        return one("GrantRevokeFailureEntries", failures);
    }

    private Map<String, Object> listPermissions(Map<String, Object> r) {
        String principal = m(r, "Principal") == null ? null : s(m(r, "Principal"), "PrincipalArn");
        Map<String, Object> resource = m(r, "Resource") == null ? null : resource(m(r, "Resource"));
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> g : state.grants) {
            if (String.valueOf(s(r, "CatalogId")).equals(String.valueOf(g.get("CatalogId")))
                    && (blank(principal) || principal.equals(g.get("PrincipalArn")))
                    && (resource == null || resource.equals(g.get("Resource")))) {
                Map<String, Object> entry = one("Principal", one("PrincipalArn", g.get("PrincipalArn")));
                entry.put("Resource", g.get("Resource"));
                entry.put("Privileges", g.get("Privileges"));
                found.add(entry);
            }
        }
        return page("PrincipalResourcePermissionsList", found, r);
    }

    private Map<String, Object> checkPermissions(Map<String, Object> request) {
        String catalogId = s(request, "CatalogId");
        String principal = arn(m(request, "Principal"));
        Map<String, Object> resource = resource(m(request, "Resource"));
        List<String> principals = new ArrayList<>();
        principals.add(principal);
        heldRoles(catalogId, principal).forEach(role -> principals.add(s(role, "RoleArn")));
        for (Object p : l(request, "Privileges")) {
            String privilege = String.valueOf(p).toUpperCase(Locale.ROOT);
            boolean granted = false;
            for (Map<String, Object> g : state.grants) {
                granted |= String.valueOf(catalogId).equals(String.valueOf(g.get("CatalogId")))
                        && principals.contains(s(g, "PrincipalArn")) && covers(map(g.get("Resource")), resource)
                        && (l(g, "Privileges").contains(privilege) || l(g, "Privileges").contains("ALL"));
            }
            if (!granted) {
                throw new Fail("NoPermission", principal + " has no " + privilege + " permission on " + resource);
            }
        }
        return new LinkedHashMap<>();
    }

    private static boolean covers(Map<String, Object> granted, Map<String, Object> wanted) {
        for (String key : new String[] {"DatabaseName", "TableName"}) {
            if (granted.containsKey(key) && !granted.get(key).equals(wanted.get(key))) {
                return false;
            }
        }
        return true;
    }

    private String filterKey(String kind, Map<String, Object> r) {
        tbl(r);
        return kind + "|" + s(r, "CatalogId") + "|" + arn(m(r, "Principal")) + "|" + lc(s(r, "DatabaseName")) + "|" + lc(s(r, "TableName"));
    }

    private Map<String, Object> setFilter(String kind, Map<String, Object> r) {
        state.filters.put(filterKey(kind, r), kind.equals("RowFilter") ? need(r, "Filter") : copy(l(r, "ColumnNames")));
        return new LinkedHashMap<>();
    }

    private Map<String, Object> getFilter(String kind, Map<String, Object> r) {
        Object value = found(state.filters.get(filterKey(kind, r)), kind + " of table " + s(r, "TableName"));
        return one(kind.equals("RowFilter") ? "Filter" : "ColumnNames", value);
    }

    private Map<String, Object> deleteFilter(String kind, Map<String, Object> r) {
        found(state.filters.remove(filterKey(kind, r)), kind + " of table " + s(r, "TableName"));
        return new LinkedHashMap<>();
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> page(String key, List<?> items, Map<String, Object> r) {
        int start;
        try {
            start = blank(s(r, "NextPageToken")) ? 0 : Integer.parseInt(s(r, "NextPageToken"));
        } catch (NumberFormatException e) {
            throw new Fail("InvalidParameter", "bad NextPageToken " + s(r, "NextPageToken"));
        }
        int size = r.get("PageSize") instanceof Number && ((Number) r.get("PageSize")).intValue() > 0
                ? ((Number) r.get("PageSize")).intValue() : Integer.MAX_VALUE;
        int end = (int) Math.min(items.size(), (long) start + size);
        Map<String, Object> reply = one(key, new ArrayList<>(items.subList(Math.min(start, end), end)));
        reply.put("NextPageToken", end < items.size() ? String.valueOf(end) : "");
        return reply;
    }

    /** Name patterns: '*' is any text, '|' separates alternatives, case is ignored; else a regular expression. */
    private static boolean matches(String pattern, String name) {
        if (blank(pattern)) {
            return true;
        }
        for (String p : pattern.split("\\|")) {
            try {
                if (lc(name).matches(lc(p.trim()).replaceAll("(?<!\\.)\\*", ".*"))) {
                    return true;
                }
            } catch (PatternSyntaxException e) {
                if (lc(name).equals(lc(p.trim()))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static <V> V found(V value, String what) {
        if (value == null) {
            throw missing(what);
        }
        return value;
    }

    private static Fail missing(String what) {
        return new Fail("NoSuchObject", what + " does not exist");
    }

    private static Fail exists(String what) {
        return new Fail("AlreadyExists", what + " already exists");
    }

    private static <V> V required(V value, String what) {
        if (value == null) {
            throw new Fail("InvalidParameter", what + " is required");
        }
        return value;
    }

    private static String need(Map<String, Object> r, String key) {
        if (blank(s(r, key))) {
            throw new Fail("InvalidParameter", key + " is required");
        }
        return s(r, key);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> parameters(Map<String, Object> object) {
        return (Map<String, String>) object.computeIfAbsent("Parameters", k -> new LinkedHashMap<>());
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private static String s(Map<String, ?> r, String key) {
        Object value = r == null ? null : r.get(key);
        return value == null ? null : value.toString();
    }

    private static boolean b(Map<String, ?> r, String key) {
        return Boolean.parseBoolean(s(r, key));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    private static Map<String, Object> m(Map<String, ?> r, String key) {
        return r != null && r.get(key) instanceof Map ? map(r.get(key)) : null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> l(Map<String, ?> r, String key) {
        return r != null && r.get(key) instanceof List ? (List<Object>) r.get(key) : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static <V> V copy(V value) {
        if (value instanceof Map) {
            Map<Object, Object> copy = new LinkedHashMap<>();
            ((Map<?, ?>) value).forEach((k, v) -> copy.put(k, copy(v)));
            return (V) copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            ((List<?>) value).forEach(v -> copy.add(copy(v)));
            return (V) copy;
        }
        return value;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String lc(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
