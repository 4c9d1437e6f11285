/*
 * Stand-in for the light client library (libpangu_light_client_mock.so), which
 * PanguLightClientLibrary loads when the JVM runs with -Dmock=true. It keeps the file system in a
 * local directory: $PANGU_MOCK_ROOT, or ${TMPDIR:-/tmp}/pangu-mock when that is unset. A path
 * scheme://netloc/p lives at <root>/netloc/p, a bare path /p at <root>/p.
 *
 * Rules kept for the Java side: a trailing "/" names a directory and no slash a file, so a stat of
 * a directory without "/" (or of a file with it) is ENOENT; every accepted request calls its
 * callback exactly once, inline, with a non-null result; append reports the length before the
 * write; create honours is_overwrite; rename refuses an existing destination unless is_forcible.
 * Error codes are the client's (0 OK, 2 ENOENT, 3 EIO, 6 EBUSY, 7 EEXIST, 8 EISDIR, 9 EINVAL, 13 ENOSYS,
 * 14 EBADF). The calls that nothing in the project makes answer ENOSYS.
 */
#define _GNU_SOURCE
#include <dirent.h>
#include <errno.h>
#include <fcntl.h>
#include <limits.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

#define EXPORT __attribute__((visibility("default")))

enum { P_OK = 0, P_ENOENT = 2, P_EIO = 3, P_EBUSY = 6, P_EEXIST = 7, P_EISDIR = 8, P_EINVAL = 9,
       P_ENOSYS = 13, P_EBADF = 14 };

/* The layouts below match the JNA structures of ...pangu.adapter field by field. */
typedef struct { int64_t timeout_in_us; void *credentials; } pangu_api_options;
typedef struct { const char *inlinefile_path, *inlinefile_content; } pangu_condition;
typedef struct { const char *type_info; int32_t type; } pangu_file_options;
typedef struct { int32_t checksum_type; int64_t qos_flow; } pangu_file_handle_options;
typedef struct { int64_t low, high; } pangu_file_handle;
typedef struct { int64_t age; const char *version; int64_t major_version, minor_version; } pangu_version_info_data;
typedef struct {
    const char *file_id; pangu_file_options file_opts;
    int64_t file_size, create_time, last_modify_time, hardlink_ref_count;
    uint8_t is_readonly, is_locked;
} pangu_file_stat;
typedef struct { int64_t file_count, dir_count, dir_size; } pangu_directory_stat;
typedef struct {
    const char *path; uint8_t is_dir;
    union { pangu_file_stat file_stat; pangu_directory_stat dir_stat; } field1;
} pangu_entry_stat;
typedef struct { int64_t used_bytes; int32_t type; } pangu_file_type_stat;
typedef struct { int64_t total_used_bytes; pangu_file_type_stat *file_type_stats; int32_t file_type_count; } pangu_filesystem_stat;

typedef struct { pangu_api_options api_opts; pangu_condition condition; uint8_t flag; } pangu_flag_options; /* delete, mkdir, rename */
typedef struct { pangu_api_options api_opts; pangu_file_options file_opts; pangu_condition condition; uint8_t is_recursive, is_overwrite; } pangu_create_file_options;
typedef struct { pangu_api_options api_opts; const char *prev_entry; int32_t entry_count_limit; uint8_t need_entry_stats; } pangu_list_directory_options;
typedef struct { int64_t readahead_size_limit, write_buffer_size_limit; const char *extra_info; } pangu_fs_create_options;

typedef struct { const char *api_result; } plain_result;
typedef struct { const char *api_result; pangu_file_handle file_handle; int64_t file_length; } open_result;
typedef struct { const char *api_result; int64_t value; } long_result; /* append offset, flush/sync length */
typedef struct { const char *api_result; int32_t success_bytes; int64_t checksum; } pread_result;
typedef struct { const char *api_result; pangu_entry_stat stat; } stat_result;
typedef struct { const char *api_result; char **entries; int32_t entry_count; uint8_t has_more; pangu_entry_stat *entry_stats; } list_result;
typedef struct { const char *api_result; pangu_filesystem_stat stat; } statfs_result;

typedef void (*pangu_cb)(void *user_data, int error_code, void *result);

typedef struct { char root[PATH_MAX]; } mock_fs;

static unsigned long request_counter;

static const char *request_id(char *buf) {
    snprintf(buf, 32, "mock-%lu", __sync_add_and_fetch(&request_counter, 1));
    return buf;
}

static int from_errno(int e) {
    switch (e) {
    case ENOENT: case ENOTDIR: return P_ENOENT;
    case EEXIST: case ENOTEMPTY: return P_EEXIST;
    case EISDIR: return P_EISDIR;
    case EBADF: return P_EBADF;
    case EINVAL: return P_EINVAL;
    default: return P_EIO;
    }
}

static int mkdirs(const char *dir) {
    char tmp[PATH_MAX];
    snprintf(tmp, sizeof tmp, "%s", dir);
    for (char *p = tmp + 1; *p; p++) {
        if (*p == '/') {
            *p = 0;
            if (mkdir(tmp, 0755) != 0 && errno != EEXIST) return -1;
            *p = '/';
        }
    }
    return (mkdir(tmp, 0755) != 0 && errno != EEXIST) ? -1 : 0;
}

/* Maps a client path to the local one; *dir tells whether it names a directory (trailing "/"). */
static int local_path(mock_fs *fs, const char *path, char *out, int *dir) {
    if (!fs || !path) return P_EINVAL;
    size_t n = strlen(path);
    *dir = n > 0 && path[n - 1] == '/';
    const char *rest = path;
    char netloc[256] = "";
    const char *sep = strstr(path, "://");
    if (sep) {
        const char *start = sep + 3, *slash = strchr(start, '/');
        size_t len = slash ? (size_t) (slash - start) : strlen(start);
        const char *q = memchr(start, '?', len);
        if (q) len = (size_t) (q - start);
        if (len >= sizeof netloc) return P_EINVAL;
        memcpy(netloc, start, len);
        netloc[len] = 0;
        rest = slash ? slash : "";
    }
    int w = snprintf(out, PATH_MAX, "%s%s%s%s%s", fs->root, *netloc ? "/" : "", netloc,
                     *rest == '/' ? "" : "/", rest);
    if (w >= PATH_MAX) return P_EINVAL;
    for (size_t len = strlen(out); len > 1 && out[len - 1] == '/'; len--) out[len - 1] = 0;
    return P_OK;
}

/* Stats a local entry of the kind that the client path names; ENOENT for the other kind. */
static int stat_kind(const char *local, int dir, struct stat *st) {
    if (stat(local, st) != 0) return from_errno(errno);
    return (S_ISDIR(st->st_mode) != 0) == (dir != 0) ? P_OK : P_ENOENT;
}

static int64_t millis(struct timespec t) { return (int64_t) t.tv_sec * 1000 + t.tv_nsec / 1000000; }

static void dir_usage(const char *local, pangu_directory_stat *ds) {
    DIR *d = opendir(local);
    if (!d) return;
    struct dirent *e;
    char child[PATH_MAX];
    struct stat st;
    while ((e = readdir(d))) {
        if (!strcmp(e->d_name, ".") || !strcmp(e->d_name, "..")) continue;
        snprintf(child, sizeof child, "%s/%s", local, e->d_name);
        if (lstat(child, &st) != 0) continue;
        if (S_ISDIR(st.st_mode)) {
            ds->dir_count++;
            dir_usage(child, ds);
        } else {
            ds->file_count++;
            ds->dir_size += st.st_size;
        }
    }
    closedir(d);
}

static void fill_entry(pangu_entry_stat *es, const char *path, const char *local, const struct stat *st, char *file_id) {
    memset(es, 0, sizeof *es);
    es->path = path;
    es->is_dir = S_ISDIR(st->st_mode) ? 1 : 0;
    if (es->is_dir) {
        dir_usage(local, &es->field1.dir_stat);
        return;
    }
    pangu_file_stat *fst = &es->field1.file_stat;
    snprintf(file_id, 32, "%lu", (unsigned long) st->st_ino);
    fst->file_id = file_id;
    fst->file_size = st->st_size;
    fst->create_time = millis(st->st_ctim);
    fst->last_modify_time = millis(st->st_mtim);
    fst->hardlink_ref_count = st->st_nlink;
    fst->is_readonly = access(local, W_OK) != 0;
}

static int remove_tree(const char *local) {
    struct stat st;
    if (lstat(local, &st) != 0) return -1;
    if (S_ISDIR(st.st_mode)) {
        DIR *d = opendir(local);
        if (!d) return -1;
        struct dirent *e;
        char child[PATH_MAX];
        while ((e = readdir(d))) {
            if (!strcmp(e->d_name, ".") || !strcmp(e->d_name, "..")) continue;
            snprintf(child, sizeof child, "%s/%s", local, e->d_name);
            if (remove_tree(child) != 0) { closedir(d); return -1; }
        }
        closedir(d);
        return rmdir(local);
    }
    return unlink(local);
}

static int parent_ready(const char *local, int recursive) {
    char parent[PATH_MAX];
    snprintf(parent, sizeof parent, "%s", local);
    char *slash = strrchr(parent, '/');
    if (!slash || slash == parent) return P_OK;
    *slash = 0;
    struct stat st;
    if (stat(parent, &st) == 0) return S_ISDIR(st.st_mode) ? P_OK : P_ENOENT;
    if (!recursive) return P_ENOENT;
    return mkdirs(parent) == 0 ? P_OK : from_errno(errno);
}

static void finish_plain(int ec, pangu_cb cb, void *user_data) {
    char rid[32];
    plain_result r = { request_id(rid) };
    cb(user_data, ec, &r);
}

EXPORT pangu_version_info_data *pangu_version_info(void) {
    static pangu_version_info_data info = { 0, "pangu-light-client-mock 3.0", 3, 0 };
    return &info;
}

EXPORT int pangu_fs_create_versioned(void **fs_out, int version, pangu_fs_create_options *options) {
    (void) version; (void) options;
    if (!fs_out) return P_EINVAL;
    mock_fs *fs = calloc(1, sizeof *fs);
    const char *root = getenv("PANGU_MOCK_ROOT");
    const char *tmp = getenv("TMPDIR");
    if (root && *root) snprintf(fs->root, sizeof fs->root, "%s", root);
    else snprintf(fs->root, sizeof fs->root, "%s/pangu-mock", tmp && *tmp ? tmp : "/tmp");
    if (mkdirs(fs->root) != 0) { free(fs); return from_errno(errno); }
    *fs_out = fs;
    return P_OK;
}

EXPORT void pangu_fs_destroy_versioned(void *fs, int version) { (void) version; free(fs); }

EXPORT int pangu_stat_versioned(void *fs, int version, const char *path, void *options, pangu_cb cb, void *user_data) {
    (void) version; (void) options;
    char local[PATH_MAX], rid[32], file_id[32];
    int dir, ec = local_path(fs, path, local, &dir);
    if (ec || !cb) return P_EINVAL;
    stat_result r;
    memset(&r, 0, sizeof r);
    r.api_result = request_id(rid);
    struct stat st;
    ec = stat_kind(local, dir, &st);
    if (!ec) fill_entry(&r.stat, path, local, &st, file_id);
    cb(user_data, ec, &r);
    return P_OK;
}

static int cmp_names(const void *a, const void *b) { return strcmp(*(char *const *) a, *(char *const *) b); }

EXPORT int pangu_list_directory_versioned(void *fs, int version, const char *path, pangu_list_directory_options *options,
                                          pangu_cb cb, void *user_data) {
    (void) version;
    char local[PATH_MAX], rid[32];
    int dir, ec = local_path(fs, path, local, &dir);
    if (ec || !cb) return P_EINVAL;
    list_result r;
    memset(&r, 0, sizeof r);
    r.api_result = request_id(rid);
    struct stat st;
    DIR *d = NULL;
    ec = stat_kind(local, 1, &st);
    if (!ec && !(d = opendir(local))) ec = from_errno(errno);
    if (ec) { cb(user_data, ec, &r); return P_OK; }

    const char *prev = options && options->prev_entry ? options->prev_entry : "";
    int limit = options && options->entry_count_limit > 0 ? options->entry_count_limit : 1024;
    int stats = options && options->need_entry_stats;
    size_t cap = 16, count = 0;
    char **names = malloc(cap * sizeof *names);
    struct dirent *e;
    char child[PATH_MAX];
    while ((e = readdir(d))) {
        if (!strcmp(e->d_name, ".") || !strcmp(e->d_name, "..")) continue;
        snprintf(child, sizeof child, "%s/%s", local, e->d_name);
        if (stat(child, &st) != 0) continue;
        if (count == cap) names = realloc(names, (cap *= 2) * sizeof *names);
        if (asprintf(&names[count], "%s%s", e->d_name, S_ISDIR(st.st_mode) ? "/" : "") < 0) break;
        count++;
    }
    closedir(d);
    qsort(names, count, sizeof *names, cmp_names);
    size_t first = 0;
    while (*prev && first < count && strcmp(names[first], prev) <= 0) first++;
    size_t n = count - first < (size_t) limit ? count - first : (size_t) limit;
    r.entries = names + first;
    r.entry_count = (int32_t) n;
    r.has_more = first + n < count;
    char **paths = calloc(n + 1, sizeof *paths);
    char (*ids)[32] = calloc(n + 1, sizeof *ids);
    if (stats) {
        r.entry_stats = calloc(n + 1, sizeof *r.entry_stats);
        for (size_t i = 0; i < n; i++) {
            if (asprintf(&paths[i], "%s%s", path, names[first + i]) < 0) continue;
            snprintf(child, sizeof child, "%s/%s", local, names[first + i]);
            if (stat(child, &st) == 0) fill_entry(&r.entry_stats[i], paths[i], child, &st, ids[i]);
            else r.entry_stats[i].path = paths[i];
        }
    }
    cb(user_data, P_OK, &r);
    for (size_t i = 0; i < count; i++) free(names[i]);
    for (size_t i = 0; i < n; i++) free(paths[i]);
    free(names); free(paths); free(ids); free(r.entry_stats);
    return P_OK;
}

EXPORT int pangu_create_directory_versioned(void *fs, int version, const char *path, pangu_flag_options *options,
                                            pangu_cb cb, void *user_data) {
    (void) version;
    char local[PATH_MAX];
    int dir, ec = local_path(fs, path, local, &dir);
    if (ec || !cb) return P_EINVAL;
    struct stat st;
    if (stat(local, &st) == 0) ec = P_EEXIST;
    else if (!(ec = parent_ready(local, options ? options->flag : 0)) && mkdir(local, 0755) != 0) ec = from_errno(errno);
    finish_plain(ec, cb, user_data);
    return P_OK;
}

EXPORT int pangu_create_file_versioned(void *fs, int version, const char *path, pangu_create_file_options *options,
                                       pangu_cb cb, void *user_data) {
    (void) version;
    char local[PATH_MAX];
    int dir, ec = local_path(fs, path, local, &dir);
    if (ec || !cb) return P_EINVAL;
    int overwrite = options && options->is_overwrite;
    struct stat st;
    if (dir) ec = P_EINVAL;
    else if (stat(local, &st) == 0 && (S_ISDIR(st.st_mode) || !overwrite)) ec = P_EEXIST;
    else if (!(ec = parent_ready(local, options && options->is_recursive))) {
        int fd = open(local, O_WRONLY | O_CREAT | O_TRUNC, 0644);
        if (fd < 0) ec = from_errno(errno);
        else close(fd);
    }
    finish_plain(ec, cb, user_data);
    return P_OK;
}

EXPORT int pangu_delete_versioned(void *fs, int version, const char *path, pangu_flag_options *options,
                                  pangu_cb cb, void *user_data) {
    (void) version;
    char local[PATH_MAX];
    int dir, ec = local_path(fs, path, local, &dir);
    if (ec || !cb) return P_EINVAL;
    int recursive = options ? options->flag : 1;
    struct stat st;
    if (!(ec = stat_kind(local, dir, &st))) {
        if (!dir) ec = unlink(local) == 0 ? P_OK : from_errno(errno);
        else if (recursive) ec = remove_tree(local) == 0 ? P_OK : from_errno(errno);
        else if (rmdir(local) != 0) ec = (errno == ENOTEMPTY || errno == EEXIST) ? P_EBUSY : from_errno(errno);
    }
    finish_plain(ec, cb, user_data);
    return P_OK;
}

EXPORT int pangu_rename_versioned(void *fs, int version, const char *old_path, const char *new_path,
                                  pangu_flag_options *options, pangu_cb cb, void *user_data) {
    (void) version;
    char src[PATH_MAX], dst[PATH_MAX];
    int src_dir, dst_dir;
    if (local_path(fs, old_path, src, &src_dir) || local_path(fs, new_path, dst, &dst_dir) || !cb) return P_EINVAL;
    struct stat st;
    int ec = stat_kind(src, src_dir, &st);
    if (!ec && !(options && options->flag) && lstat(dst, &st) == 0) ec = P_EEXIST;
    else if (!ec && rename(src, dst) != 0) ec = from_errno(errno);
    finish_plain(ec, cb, user_data);
    return P_OK;
}

EXPORT int pangu_stat_filesystem_versioned(void *fs, int version, const char *path, void *options,
                                           pangu_cb cb, void *user_data) {
    (void) version; (void) options;
    /* the usage of the whole cluster that the path lies in: scheme://netloc/, or the root */
    char cluster[PATH_MAX] = "/", top[PATH_MAX], rid[32];
    const char *sep = path ? strstr(path, "://") : NULL;
    if (sep) {
        const char *slash = strchr(sep + 3, '/');
        snprintf(cluster, sizeof cluster, "%.*s/", (int) (slash ? (size_t) (slash - path) : strlen(path)), path);
    }
    int dir;
    if (!path || local_path(fs, cluster, top, &dir) || !cb) return P_EINVAL;
    pangu_directory_stat usage = { 0, 0, 0 };
    dir_usage(top, &usage);
    pangu_file_type_stat by_type = { usage.dir_size, 0 }; /* every file here has the default type */
    statfs_result r = { request_id(rid), { usage.dir_size, &by_type, 1 } };
    cb(user_data, P_OK, &r);
    return P_OK;
}

EXPORT int pangu_open_versioned(void *fs, int version, const char *path, int flags, void *options,
                                pangu_cb cb, void *user_data) {
    (void) version; (void) options;
    char local[PATH_MAX], rid[32];
    int dir, ec = local_path(fs, path, local, &dir);
    if (ec || !cb) return P_EINVAL;
    open_result r;
    memset(&r, 0, sizeof r);
    r.api_result = request_id(rid);
    struct stat st;
    int mode = flags == 1 ? O_RDONLY : flags == 2 ? O_WRONLY | O_APPEND : flags == 3 ? O_RDWR : -1;
    if (mode < 0) ec = P_EINVAL;
    else if (!(ec = dir ? P_ENOENT : stat_kind(local, 0, &st))) {
        int fd = open(local, mode);
        if (fd < 0) ec = from_errno(errno);
        else { r.file_handle.low = fd; r.file_length = st.st_size; }
    }
    cb(user_data, ec, &r);
    return P_OK;
}

EXPORT int pangu_append_versioned(void *fs, int version, pangu_file_handle handle, const void *payload, int length,
                                  void *options, pangu_cb cb, void *user_data) {
    (void) version; (void) options;
    if (!fs || !cb || (!payload && length > 0) || length < 0) return P_EINVAL;
    char rid[32];
    long_result r = { request_id(rid), 0 };
    struct stat st;
    int fd = (int) handle.low, ec = P_OK;
    if (fstat(fd, &st) != 0) ec = P_EBADF;
    else {
        r.value = st.st_size;
        for (int done = 0; done < length;) {
            ssize_t w = write(fd, (const char *) payload + done, (size_t) (length - done));
            if (w < 0) { ec = from_errno(errno); break; }
            done += (int) w;
        }
    }
    cb(user_data, ec, &r);
    return P_OK;
}

EXPORT int pangu_pread_versioned(void *fs, int version, pangu_file_handle handle, void *buffer, int length, int64_t offset,
                                 void *options, pangu_cb cb, void *user_data) {
    (void) version; (void) options;
    if (!fs || !cb || (!buffer && length > 0) || length < 0 || offset < 0) return P_EINVAL;
    char rid[32];
    pread_result r = { request_id(rid), 0, 0 };
    int ec = P_OK;
    while (r.success_bytes < length) {
        ssize_t n = pread((int) handle.low, (char *) buffer + r.success_bytes, (size_t) (length - r.success_bytes),
                          offset + r.success_bytes);
        if (n < 0) { ec = from_errno(errno); break; }
        if (n == 0) break;
        r.success_bytes += (int32_t) n;
    }
    cb(user_data, ec, &r);
    return P_OK;
}

static int file_length_call(void *fs, pangu_file_handle handle, int sync, pangu_cb cb, void *user_data) {
    if (!fs || !cb) return P_EINVAL;
    char rid[32];
    long_result r = { request_id(rid), 0 };
    struct stat st;
    int ec = (sync && fsync((int) handle.low) != 0) || fstat((int) handle.low, &st) != 0 ? P_EBADF : P_OK;
    if (!ec) r.value = st.st_size;
    cb(user_data, ec, &r);
    return P_OK;
}

EXPORT int pangu_flush_file_versioned(void *fs, int version, pangu_file_handle handle, void *options, pangu_cb cb, void *user_data) {
    (void) version; (void) options;
    return file_length_call(fs, handle, 0, cb, user_data);
}

EXPORT int pangu_sync_file_versioned(void *fs, int version, pangu_file_handle handle, void *options, pangu_cb cb, void *user_data) {
    (void) version; (void) options;
    return file_length_call(fs, handle, 1, cb, user_data);
}

EXPORT int pangu_close_file_versioned(void *fs, int version, pangu_file_handle handle, void *options, pangu_cb cb, void *user_data) {
    (void) version; (void) options;
    if (!fs || !cb) return P_EINVAL;
    finish_plain(close((int) handle.low) == 0 ? P_OK : P_EBADF, cb, user_data);
    return P_OK;
}

/* Exported so that the library binds; nothing in the project calls these. */
EXPORT int pangu_fs_create_extra_versioned(void **fs_out, int version, void *options) { (void) fs_out; (void) version; (void) options; return P_ENOSYS; }
EXPORT int pangu_link_file_versioned(void *fs, int v, const char *a, const char *b, void *o, pangu_cb cb, void *u) { (void) fs; (void) v; (void) a; (void) b; (void) o; (void) cb; (void) u; return P_ENOSYS; }
EXPORT int pangu_appendv_versioned(void *fs, int v, pangu_file_handle h, void *iov, int n, void *o, pangu_cb cb, void *u) { (void) fs; (void) v; (void) h; (void) iov; (void) n; (void) o; (void) cb; (void) u; return P_ENOSYS; }
EXPORT int pangu_preadv_versioned(void *fs, int v, pangu_file_handle h, void *iov, int n, int64_t off, void *o, pangu_cb cb, void *u) { (void) fs; (void) v; (void) h; (void) iov; (void) n; (void) off; (void) o; (void) cb; (void) u; return P_ENOSYS; }
EXPORT int pangu_refresh_file_versioned(void *fs, int v, pangu_file_handle h, void *o, pangu_cb cb, void *u) { (void) fs; (void) v; (void) h; (void) o; (void) cb; (void) u; return P_ENOSYS; }
EXPORT int pangu_seal_file_handle_versioned(void *fs, int v, pangu_file_handle h, void *o, pangu_cb cb, void *u) { (void) fs; (void) v; (void) h; (void) o; (void) cb; (void) u; return P_ENOSYS; }
EXPORT int pangu_seal_file_versioned(void *fs, int v, const char *p, void *o, pangu_cb cb, void *u) { (void) fs; (void) v; (void) p; (void) o; (void) cb; (void) u; return P_ENOSYS; }
EXPORT int pangu_release_filelock_versioned(void *fs, int v, const char *p, void *o, pangu_cb cb, void *u) { (void) fs; (void) v; (void) p; (void) o; (void) cb; (void) u; return P_ENOSYS; }
EXPORT int pangu_stat_inlinefile_versioned(void *fs, int v, const char *p, void *o, pangu_cb cb, void *u) { (void) fs; (void) v; (void) p; (void) o; (void) cb; (void) u; return P_ENOSYS; }
EXPORT int pangu_update_inlinefile_versioned(void *fs, int v, const char *p, const char *ip, const char *c, void *o, pangu_cb cb, void *u) { (void) fs; (void) v; (void) p; (void) ip; (void) c; (void) o; (void) cb; (void) u; return P_ENOSYS; }
EXPORT int64_t pangu_calculate_checksum(int magic, void *iov, int iovcnt) { (void) magic; (void) iov; (void) iovcnt; return 0; }
EXPORT int64_t pangu_combine_checksum(int magic, int64_t crc1, int64_t crc2, int64_t len2) { (void) magic; (void) crc1; (void) crc2; (void) len2; return 0; }
EXPORT int pangu_set_log_config_path(const char *path) { (void) path; return P_ENOSYS; }
EXPORT void pangu_set_default_delete_type(uint8_t type) { (void) type; }

EXPORT const char *pangu_strerror(int error_code) {
    switch (error_code) {
    case P_OK: return "";
    case P_ENOENT: return "No such file or directory";
    case P_EIO: return "I/O error";
    case P_EBUSY: return "Resource busy";
    case P_EEXIST: return "File exists";
    case P_EISDIR: return "Is a directory";
    case P_EINVAL: return "Invalid argument";
    case P_ENOSYS: return "Function not implemented";
    case P_EBADF: return "Bad file handle";
    default: return "unknown";
    }
}
