package com.telbevo.tdm.policy.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.g_2;

import internal.ConstructorMarker;

import java.io.InputStream;
import java.nio.ByteBuffer;

import protolite.Parser;
import protolite.ProtoInput;
import protolite.ProtoMessageOrBuilder;

public final class PolicyOuterClass$Security extends GeneratedMessageLite<PolicyOuterClass$Security, PolicyOuterClass$Security.Builder> implements ProtoMessageOrBuilder {
    public static final int ADD_DOD_CERTIFICATE_FIELD_NUMBER = 2;
    public static final int AUTOMATICALLY_APPLY_SYSTEM_UPDATES_FIELD_NUMBER = 5;
    public static final int AUTO_TIME_ENABLED_FIELD_NUMBER = 8;
    public static final int COMMON_CRITERIA_MODE_FIELD_NUMBER = 1;
    private static final PolicyOuterClass$Security DEFAULT_INSTANCE;
    public static final int ENABLE_BACKUP_SERVICE_FIELD_NUMBER = 6;
    public static final int ENABLE_CHROME_SEARCH_SUGGEST_FIELD_NUMBER = 7;
    public static final int ENABLE_SECURITY_LOGGING_FIELD_NUMBER = 3;
    public static final int ONLY_ALLOW_SYSTEM_INPUT_METHODS_FIELD_NUMBER = 4;
    private static volatile Parser<PolicyOuterClass$Security> PARSER = null;
    public static final int USB_DATA_SIGNALING_ENABLED_FIELD_NUMBER = 9;
    private boolean addDodCertificate_;
    private boolean autoTimeEnabled_;
    private boolean automaticallyApplySystemUpdates_;
    private boolean commonCriteriaMode_;
    private boolean enableBackupService_;
    private boolean enableChromeSearchSuggest_;
    private boolean enableSecurityLogging_;
    private boolean onlyAllowSystemInputMethods_;
    private boolean usbDataSignalingEnabled_;

    public static final class Builder extends GeneratedMessageLite.Builder<PolicyOuterClass$Security, Builder> implements ProtoMessageOrBuilder {
        public Builder(ConstructorMarker marker) {
            super(PolicyOuterClass$Security.DEFAULT_INSTANCE);
        }

        public Builder() {
            super(PolicyOuterClass$Security.DEFAULT_INSTANCE);
        }
    }

    static {
        PolicyOuterClass$Security defaultInstance = new PolicyOuterClass$Security();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PolicyOuterClass$Security.class, defaultInstance);
    }

    private PolicyOuterClass$Security() {
    }

    public final void setCommonCriteriaMode(boolean value) {
        this.commonCriteriaMode_ = value;
    }

    private void clearCommonCriteriaMode() {
        this.commonCriteriaMode_ = false;
    }

    public final void setAddDodCertificate(boolean value) {
        this.addDodCertificate_ = value;
    }

    private void clearAddDodCertificate() {
        this.addDodCertificate_ = false;
    }

    public final void setEnableSecurityLogging(boolean value) {
        this.enableSecurityLogging_ = value;
    }

    private void clearEnableSecurityLogging() {
        this.enableSecurityLogging_ = false;
    }

    public final void setOnlyAllowSystemInputMethods(boolean value) {
        this.onlyAllowSystemInputMethods_ = value;
    }

    private void clearOnlyAllowSystemInputMethods() {
        this.onlyAllowSystemInputMethods_ = false;
    }

    public final void setAutomaticallyApplySystemUpdates(boolean value) {
        this.automaticallyApplySystemUpdates_ = value;
    }

    private void clearAutomaticallyApplySystemUpdates() {
        this.automaticallyApplySystemUpdates_ = false;
    }

    public final void setEnableBackupService(boolean value) {
        this.enableBackupService_ = value;
    }

    private void clearEnableBackupService() {
        this.enableBackupService_ = false;
    }

    public final void setEnableChromeSearchSuggest(boolean value) {
        this.enableChromeSearchSuggest_ = value;
    }

    private void clearEnableChromeSearchSuggest() {
        this.enableChromeSearchSuggest_ = false;
    }

    public final void setAutoTimeEnabled(boolean value) {
        this.autoTimeEnabled_ = value;
    }

    private void clearAutoTimeEnabled() {
        this.autoTimeEnabled_ = false;
    }

    public final void setUsbDataSignalingEnabled(boolean value) {
        this.usbDataSignalingEnabled_ = value;
    }

    private void clearUsbDataSignalingEnabled() {
        this.usbDataSignalingEnabled_ = false;
    }

    public static PolicyOuterClass$Security parseFrom(ByteBuffer data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PolicyOuterClass$Security parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PolicyOuterClass$Security parseFrom(g_2 data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PolicyOuterClass$Security parseFrom(g_2 data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PolicyOuterClass$Security parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PolicyOuterClass$Security parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PolicyOuterClass$Security parseFrom(InputStream input) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PolicyOuterClass$Security parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PolicyOuterClass$Security parseDelimitedFrom(InputStream input) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PolicyOuterClass$Security parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PolicyOuterClass$Security parseFrom(ProtoInput input) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PolicyOuterClass$Security parseFrom(ProtoInput input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PolicyOuterClass$Security prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PolicyOuterClass$Security getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PolicyOuterClass$Security> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Cases follow the declaration order of MethodToInvoke.
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007\t\u0007", new Object[]{"commonCriteriaMode_", "addDodCertificate_", "enableSecurityLogging_", "onlyAllowSystemInputMethods_", "automaticallyApplySystemUpdates_", "enableBackupService_", "enableChromeSearchSuggest_", "autoTimeEnabled_", "usbDataSignalingEnabled_"});
            case 3:
                return new PolicyOuterClass$Security();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PolicyOuterClass$Security> parser = PARSER;
                if (parser == null) {
                    synchronized (PolicyOuterClass$Security.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public boolean getCommonCriteriaMode() {
        return this.commonCriteriaMode_;
    }

    public boolean getAddDodCertificate() {
        return this.addDodCertificate_;
    }

    public boolean getEnableSecurityLogging() {
        return this.enableSecurityLogging_;
    }

    public boolean getOnlyAllowSystemInputMethods() {
        return this.onlyAllowSystemInputMethods_;
    }

    public boolean getAutomaticallyApplySystemUpdates() {
        return this.automaticallyApplySystemUpdates_;
    }

    public boolean getEnableBackupService() {
        return this.enableBackupService_;
    }

    public boolean getEnableChromeSearchSuggest() {
        return this.enableChromeSearchSuggest_;
    }

    public boolean getAutoTimeEnabled() {
        return this.autoTimeEnabled_;
    }

    public boolean getUsbDataSignalingEnabled() {
        return this.usbDataSignalingEnabled_;
    }
}
