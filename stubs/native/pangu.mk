# libpangu_light_client_mock.so: the client library stand-in (pangu_light_client_mock.c). It goes to
# $(OUT) and, as a JNA resource for this machine's platform, into $(CLASSES), where
# PanguLightClientLibrary finds it under -Dmock=true without a library path.
PANGU_MOCK := libpangu_light_client_mock.so
PANGU_MOCK_PLATFORM := $(if $(filter aarch64 arm64,$(shell uname -m)),linux-aarch64,linux-x86-64)
LIBS += $(OUT)/$(PANGU_MOCK) $(CLASSES)/$(PANGU_MOCK_PLATFORM)/$(PANGU_MOCK)

$(OUT)/$(PANGU_MOCK): pangu_light_client_mock.c
	mkdir -p $(OUT)
	$(CC) $(CFLAGS) -Wno-format-truncation -shared -o $@ $<

$(CLASSES)/$(PANGU_MOCK_PLATFORM)/$(PANGU_MOCK): $(OUT)/$(PANGU_MOCK)
	mkdir -p $(dir $@)
	cp $< $@
