# The native engine stand-in (jindoengine.c), built as the resource that NativeCodeLoader extracts:
# $(CLASSES)/jindoengine/libjindoengine-<VERSION>.so, VERSION being the first line of the resource
# stubs/src/main/resources/jindoengine/VERSION (already copied to $(CLASSES) by Maven).
JINDOENGINE_VERSION := $(shell head -n1 $(CLASSES)/jindoengine/VERSION 2>/dev/null)
JINDOENGINE_LIB := $(CLASSES)/jindoengine/libjindoengine-$(JINDOENGINE_VERSION).so
LIBS += $(JINDOENGINE_LIB)

$(JINDOENGINE_LIB): jindoengine.c $(CLASSES)/jindoengine/VERSION
	$(CC) $(CFLAGS) -shared -o $@ jindoengine.c
