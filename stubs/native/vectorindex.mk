# The vector index JNI stand-in (J21): vectorindex.c forwards to the Java engine in stubs.
# It goes beside NativeLibraryLoader in the classes, where that class looks for it.
VECTORINDEX_LIB := $(CLASSES)/org/apache/paimon/index/vector/libvectorindex_stub.so
LIBS += $(VECTORINDEX_LIB)

$(VECTORINDEX_LIB): vectorindex.c
	mkdir -p $(dir $@)
	$(CC) $(CFLAGS) -shared -o $@ $<
