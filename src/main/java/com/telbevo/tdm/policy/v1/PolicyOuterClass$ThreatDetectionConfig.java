package com.telbevo.tdm.policy.v1;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.g_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import j5.AccessMarker;
import t4.FeatureRestrictionsOrBuilder;
import t4.Parser;
import t4.c_2;

public final  class PolicyOuterClass$ThreatDetectionConfig extends
        GeneratedMessageLite<PolicyOuterClass$ThreatDetectionConfig, PolicyOuterClass$ThreatDetectionConfig.Builder> implements
        FeatureRestrictionsOrBuilder {
    private PolicyOuterClass$ThreatDetectionConfig() {
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        // Cases follow the ordinals of MethodToInvoke.
        switch (method.ordinal()) {
            case 3: {
                // new mutable instance
                return new PolicyOuterClass$ThreatDetectionConfig();
            }
            case 4: {
                // new builder
                return new Builder(null);
            }
            case 2: {
                // message info
                Object[] objs = new Object[]{"checkForDevelopmentSettings_", "checkForRoot_", "checkForGooglePlayProtect_", "checkHttpProxy_", "checkSeLinux_", "checkUsbDebugging_", "checkVerifyAppsOverUsb_", "checkDeviceAttestation_", "checkAppSignatures_", "checkSuspiciousPermissions_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\f\u0002\f\u0003\f\u0004\f\u0005\f\u0006\f\u0007\f\b\f\t\f\n\f", objs);
            }
            case 5: {
                // default instance
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // parser, created lazily
                Parser<PolicyOuterClass$ThreatDetectionConfig> local = PARSER;
                if (local == null) {
                    synchronized (PolicyOuterClass$ThreatDetectionConfig.class) {
                        local = PARSER;
                        if (local == null) {
                            local = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = local;
                        }
                    }
                }
                return local;
            }
            case 0: {
                // memoized is-initialized
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        PolicyOuterClass$ThreatDetectionConfig policyOuterClass$ThreatDetectionConfig = new PolicyOuterClass$ThreatDetectionConfig();
        DEFAULT_INSTANCE = policyOuterClass$ThreatDetectionConfig;
        GeneratedMessageLite.registerDefaultInstance(PolicyOuterClass$ThreatDetectionConfig.class, policyOuterClass$ThreatDetectionConfig);
    }

    public static final int CHECK_APP_SIGNATURES_FIELD_NUMBER = 9;
    public static final int CHECK_DEVICE_ATTESTATION_FIELD_NUMBER = 8;
    public static final int CHECK_FOR_DEVELOPMENT_SETTINGS_FIELD_NUMBER = 1;
    public static final int CHECK_FOR_GOOGLE_PLAY_PROTECT_FIELD_NUMBER = 3;
    public static final int CHECK_FOR_ROOT_FIELD_NUMBER = 2;
    public static final int CHECK_HTTP_PROXY_FIELD_NUMBER = 4;
    public static final int CHECK_SE_LINUX_FIELD_NUMBER = 5;
    public static final int CHECK_SUSPICIOUS_PERMISSIONS_FIELD_NUMBER = 10;
    public static final int CHECK_USB_DEBUGGING_FIELD_NUMBER = 6;
    public static final int CHECK_VERIFY_APPS_OVER_USB_FIELD_NUMBER = 7;

    private int checkForDevelopmentSettings_;
    private int checkForRoot_;
    private int checkForGooglePlayProtect_;
    private int checkHttpProxy_;
    private int checkSeLinux_;
    private int checkUsbDebugging_;
    private int checkVerifyAppsOverUsb_;
    private int checkDeviceAttestation_;
    private int checkAppSignatures_;
    private int checkSuspiciousPermissions_;
    private static final PolicyOuterClass$ThreatDetectionConfig DEFAULT_INSTANCE;
    private static volatile Parser<PolicyOuterClass$ThreatDetectionConfig> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<PolicyOuterClass$ThreatDetectionConfig, PolicyOuterClass$ThreatDetectionConfig.Builder> implements FeatureRestrictionsOrBuilder {
        public Builder() {
            super(PolicyOuterClass$ThreatDetectionConfig.DEFAULT_INSTANCE);
        }

        public Builder(AccessMarker marker) {
            super(PolicyOuterClass$ThreatDetectionConfig.DEFAULT_INSTANCE);
        }
    }


    public enum ThreatResponse implements Internal.EnumLite {
        IGNORE(0),
        AUDIT_ONLY(1),
        ALERT_USER(2),
        LOCK_SCREEN(5),
        STUN_DEVICE(3),
        WIPE_DEVICE(4),
        UNRECOGNIZED(-1);

        public final int number;

        ThreatResponse(int i) {
            this.number = i;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static ThreatResponse fromNumber(int i) {
            switch (i) {
                case 0:
                    return IGNORE;
                case 1:
                    return AUDIT_ONLY;
                case 2:
                    return ALERT_USER;
                case 3:
                    return STUN_DEVICE;
                case 4:
                    return WIPE_DEVICE;
                case 5:
                    return LOCK_SCREEN;
                default:
                    return null;
            }
        }
    }



    private void clearCheckForDevelopmentSettings() {
        this.checkForDevelopmentSettings_ = 0;
    }

    public final void setCheckForDevelopmentSettings(ThreatResponse value) {
        Objects.requireNonNull(value);
        this.checkForDevelopmentSettings_ = value.getNumber();
    }

    public ThreatResponse getCheckForDevelopmentSettings() {
        ThreatResponse value = ThreatResponse.fromNumber(this.checkForDevelopmentSettings_);
        return value == null ? ThreatResponse.UNRECOGNIZED : value;
    }

    private void setCheckForDevelopmentSettingsValue(int i) {
        this.checkForDevelopmentSettings_ = i;
    }

    public int getCheckForDevelopmentSettingsValue() {
        return this.checkForDevelopmentSettings_;
    }

    private void clearCheckForRoot() {
        this.checkForRoot_ = 0;
    }

    public final void setCheckForRoot(ThreatResponse value) {
        Objects.requireNonNull(value);
        this.checkForRoot_ = value.getNumber();
    }

    public ThreatResponse getCheckForRoot() {
        ThreatResponse value = ThreatResponse.fromNumber(this.checkForRoot_);
        return value == null ? ThreatResponse.UNRECOGNIZED : value;
    }

    private void setCheckForRootValue(int i) {
        this.checkForRoot_ = i;
    }

    public int getCheckForRootValue() {
        return this.checkForRoot_;
    }

    private void clearCheckForGooglePlayProtect() {
        this.checkForGooglePlayProtect_ = 0;
    }

    public final void setCheckForGooglePlayProtect(ThreatResponse value) {
        Objects.requireNonNull(value);
        this.checkForGooglePlayProtect_ = value.getNumber();
    }

    public ThreatResponse getCheckForGooglePlayProtect() {
        ThreatResponse value = ThreatResponse.fromNumber(this.checkForGooglePlayProtect_);
        return value == null ? ThreatResponse.UNRECOGNIZED : value;
    }

    private void setCheckForGooglePlayProtectValue(int i) {
        this.checkForGooglePlayProtect_ = i;
    }

    public int getCheckForGooglePlayProtectValue() {
        return this.checkForGooglePlayProtect_;
    }

    private void clearCheckHttpProxy() {
        this.checkHttpProxy_ = 0;
    }

    public final void setCheckHttpProxy(ThreatResponse value) {
        Objects.requireNonNull(value);
        this.checkHttpProxy_ = value.getNumber();
    }

    public ThreatResponse getCheckHttpProxy() {
        ThreatResponse value = ThreatResponse.fromNumber(this.checkHttpProxy_);
        return value == null ? ThreatResponse.UNRECOGNIZED : value;
    }

    private void setCheckHttpProxyValue(int i) {
        this.checkHttpProxy_ = i;
    }

    public int getCheckHttpProxyValue() {
        return this.checkHttpProxy_;
    }

    private void clearCheckSeLinux() {
        this.checkSeLinux_ = 0;
    }

    public final void setCheckSeLinux(ThreatResponse value) {
        Objects.requireNonNull(value);
        this.checkSeLinux_ = value.getNumber();
    }

    public ThreatResponse getCheckSeLinux() {
        ThreatResponse value = ThreatResponse.fromNumber(this.checkSeLinux_);
        return value == null ? ThreatResponse.UNRECOGNIZED : value;
    }

    private void setCheckSeLinuxValue(int i) {
        this.checkSeLinux_ = i;
    }

    public int getCheckSeLinuxValue() {
        return this.checkSeLinux_;
    }

    private void clearCheckUsbDebugging() {
        this.checkUsbDebugging_ = 0;
    }

    public final void setCheckUsbDebugging(ThreatResponse value) {
        Objects.requireNonNull(value);
        this.checkUsbDebugging_ = value.getNumber();
    }

    public ThreatResponse getCheckUsbDebugging() {
        ThreatResponse value = ThreatResponse.fromNumber(this.checkUsbDebugging_);
        return value == null ? ThreatResponse.UNRECOGNIZED : value;
    }

    private void setCheckUsbDebuggingValue(int i) {
        this.checkUsbDebugging_ = i;
    }

    public int getCheckUsbDebuggingValue() {
        return this.checkUsbDebugging_;
    }

    private void clearCheckVerifyAppsOverUsb() {
        this.checkVerifyAppsOverUsb_ = 0;
    }

    public final void setCheckVerifyAppsOverUsb(ThreatResponse value) {
        Objects.requireNonNull(value);
        this.checkVerifyAppsOverUsb_ = value.getNumber();
    }

    public ThreatResponse getCheckVerifyAppsOverUsb() {
        ThreatResponse value = ThreatResponse.fromNumber(this.checkVerifyAppsOverUsb_);
        return value == null ? ThreatResponse.UNRECOGNIZED : value;
    }

    private void setCheckVerifyAppsOverUsbValue(int i) {
        this.checkVerifyAppsOverUsb_ = i;
    }

    public int getCheckVerifyAppsOverUsbValue() {
        return this.checkVerifyAppsOverUsb_;
    }

    private void clearCheckDeviceAttestation() {
        this.checkDeviceAttestation_ = 0;
    }

    public final void setCheckDeviceAttestation(ThreatResponse value) {
        Objects.requireNonNull(value);
        this.checkDeviceAttestation_ = value.getNumber();
    }

    public ThreatResponse getCheckDeviceAttestation() {
        ThreatResponse value = ThreatResponse.fromNumber(this.checkDeviceAttestation_);
        return value == null ? ThreatResponse.UNRECOGNIZED : value;
    }

    private void setCheckDeviceAttestationValue(int i) {
        this.checkDeviceAttestation_ = i;
    }

    public int getCheckDeviceAttestationValue() {
        return this.checkDeviceAttestation_;
    }

    private void clearCheckAppSignatures() {
        this.checkAppSignatures_ = 0;
    }

    public final void setCheckAppSignatures(ThreatResponse value) {
        Objects.requireNonNull(value);
        this.checkAppSignatures_ = value.getNumber();
    }

    public ThreatResponse getCheckAppSignatures() {
        ThreatResponse value = ThreatResponse.fromNumber(this.checkAppSignatures_);
        return value == null ? ThreatResponse.UNRECOGNIZED : value;
    }

    private void setCheckAppSignaturesValue(int i) {
        this.checkAppSignatures_ = i;
    }

    public int getCheckAppSignaturesValue() {
        return this.checkAppSignatures_;
    }

    private void clearCheckSuspiciousPermissions() {
        this.checkSuspiciousPermissions_ = 0;
    }

    public final void setCheckSuspiciousPermissions(ThreatResponse value) {
        Objects.requireNonNull(value);
        this.checkSuspiciousPermissions_ = value.getNumber();
    }

    public ThreatResponse getCheckSuspiciousPermissions() {
        ThreatResponse value = ThreatResponse.fromNumber(this.checkSuspiciousPermissions_);
        return value == null ? ThreatResponse.UNRECOGNIZED : value;
    }

    private void setCheckSuspiciousPermissionsValue(int i) {
        this.checkSuspiciousPermissions_ = i;
    }

    public int getCheckSuspiciousPermissionsValue() {
        return this.checkSuspiciousPermissions_;
    }

    public static PolicyOuterClass$ThreatDetectionConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PolicyOuterClass$ThreatDetectionConfig policyOuterClass$ThreatDetectionConfig) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(policyOuterClass$ThreatDetectionConfig);
    }

    public static PolicyOuterClass$ThreatDetectionConfig parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (PolicyOuterClass$ThreatDetectionConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PolicyOuterClass$ThreatDetectionConfig parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PolicyOuterClass$ThreatDetectionConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static PolicyOuterClass$ThreatDetectionConfig parseFrom(g_2 input) throws InvalidProtocolBufferException {
        return (PolicyOuterClass$ThreatDetectionConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PolicyOuterClass$ThreatDetectionConfig parseFrom(g_2 input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PolicyOuterClass$ThreatDetectionConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PolicyOuterClass$ThreatDetectionConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PolicyOuterClass$ThreatDetectionConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PolicyOuterClass$ThreatDetectionConfig parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PolicyOuterClass$ThreatDetectionConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static PolicyOuterClass$ThreatDetectionConfig parseFrom(InputStream inputStream) throws IOException {
        return (PolicyOuterClass$ThreatDetectionConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PolicyOuterClass$ThreatDetectionConfig parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PolicyOuterClass$ThreatDetectionConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PolicyOuterClass$ThreatDetectionConfig parseFrom(c_2 input) throws IOException {
        return (PolicyOuterClass$ThreatDetectionConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PolicyOuterClass$ThreatDetectionConfig parseFrom(c_2 input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PolicyOuterClass$ThreatDetectionConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PolicyOuterClass$ThreatDetectionConfig parseDelimitedFrom(InputStream input) throws IOException {
        return  GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PolicyOuterClass$ThreatDetectionConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PolicyOuterClass$ThreatDetectionConfig) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<PolicyOuterClass$ThreatDetectionConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
