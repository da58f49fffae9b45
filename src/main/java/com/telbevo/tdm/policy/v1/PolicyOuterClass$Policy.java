package com.telbevo.tdm.policy.v1;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.g_2;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

import j5.ApplicationOrBuilder;
import j5.MessageParent;
import t4.FeatureRestrictionsOrBuilder;
import t4.Parser;

public final class PolicyOuterClass$Policy extends
        GeneratedMessageLite<PolicyOuterClass$Policy, PolicyOuterClass$Policy.PolicyBuilder> implements
        FeatureRestrictionsOrBuilder {
    public static final int CONFIGURATION_RESTRICTIONS_FIELD_NUMBER = 2;
    public static final int FEATURE_RESTRICTIONS_FIELD_NUMBER = 3;
    public static final int HIDDENAPPS_FIELD_NUMBER = 6;
    public static final int LOCKSCREEN_FIELD_NUMBER = 8;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int PASSWORD_PREFERENCES_FIELD_NUMBER = 4;
    public static final int SECURITY_FIELD_NUMBER = 5;
    public static final int THREAT_DETECTION_CONFIGURATION_FIELD_NUMBER = 9;
    public static final int WIPECONFIG_FIELD_NUMBER = 7;
    private static final PolicyOuterClass$Policy DEFAULT_INSTANCE;
    private static volatile Parser<PolicyOuterClass$Policy> PARSER;
    private PolicyOuterClass$ConfigurationRestrictions configurationRestrictions_;
    private PolicyOuterClass$FeatureRestrictions featureRestrictions_;
    private Internal.ProtobufList<PolicyOuterClass$Application> hiddenApps_;
    private PolicyOuterClass$Lockscreen lockscreen_;
    private String name_;
    private PolicyOuterClass$PasswordPreferences passwordPreferences_;
    private PolicyOuterClass$Security security_;
    private PolicyOuterClass$ThreatDetectionConfig threatDetectionConfiguration_;
    private PolicyOuterClass$WipeConfig wipeConfig_;

    static {
        DEFAULT_INSTANCE = new PolicyOuterClass$Policy();
        GeneratedMessageLite.registerDefaultInstance(PolicyOuterClass$Policy.class, DEFAULT_INSTANCE);
    }

    private PolicyOuterClass$Policy() {
        name_ = "";
        hiddenApps_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addAllHiddenApps(Iterable<? extends PolicyOuterClass$Application> iterable) {
        ensureHiddenAppsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, hiddenApps_);
    }

    private void addHiddenApps(PolicyOuterClass$Application application) {
        Objects.requireNonNull(application);
        ensureHiddenAppsIsMutable();
        hiddenApps_.add(application);
    }

    private void addHiddenApps(int index, PolicyOuterClass$Application application) {
        Objects.requireNonNull(application);
        ensureHiddenAppsIsMutable();
        hiddenApps_.add(index, application);
    }

    private void addHiddenApps(int index, PolicyOuterClass$Application.ApplicationBuilder applicationBuilder) {
        ensureHiddenAppsIsMutable();
        hiddenApps_.add(index, applicationBuilder.b());
    }

    private void addHiddenApps(PolicyOuterClass$Application.ApplicationBuilder applicationBuilder) {
        ensureHiddenAppsIsMutable();
        hiddenApps_.add(applicationBuilder.b());
    }

    private void clearConfigurationRestrictions() {
        configurationRestrictions_ = null;
    }

    private void clearFeatureRestrictions() {
        featureRestrictions_ = null;
    }

    private void clearHiddenApps() {
        hiddenApps_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearLockscreen() {
        lockscreen_ = null;
    }

    private void clearName() {
        name_ = getDefaultInstance().getName();
    }

    private void clearPasswordPreferences() {
        passwordPreferences_ = null;
    }

    private void clearSecurity() {
        security_ = null;
    }

    private void clearThreatDetectionConfiguration() {
        threatDetectionConfiguration_ = null;
    }

    private void clearWipeConfig() {
        wipeConfig_ = null;
    }

    private void ensureHiddenAppsIsMutable() {
        Internal.ProtobufList<PolicyOuterClass$Application> list = this.hiddenApps_;
        if (!list.isModifiable()) {
            this.hiddenApps_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static PolicyOuterClass$Policy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeConfigurationRestrictions(PolicyOuterClass$ConfigurationRestrictions configurationRestrictions) {
        Objects.requireNonNull(configurationRestrictions);
        PolicyOuterClass$ConfigurationRestrictions current = this.configurationRestrictions_;
        if (current == null || current == PolicyOuterClass$ConfigurationRestrictions.getDefaultInstance()) {
            this.configurationRestrictions_ = configurationRestrictions;
        } else {
            GeneratedMessageLite.Builder builder =
                    PolicyOuterClass$ConfigurationRestrictions.newBuilder(this.configurationRestrictions_);
            builder.d();
            builder.g(builder.d, configurationRestrictions);
            this.configurationRestrictions_ = (PolicyOuterClass$ConfigurationRestrictions) builder.c();
        }
    }

    private void mergeFeatureRestrictions(PolicyOuterClass$FeatureRestrictions featureRestrictions) {
        Objects.requireNonNull(featureRestrictions);
        PolicyOuterClass$FeatureRestrictions current = this.featureRestrictions_;
        if (current == null || current == PolicyOuterClass$FeatureRestrictions.getDefaultInstance()) {
            this.featureRestrictions_ = featureRestrictions;
        } else {
            GeneratedMessageLite.Builder builder =
                    PolicyOuterClass$FeatureRestrictions.newBuilder(this.featureRestrictions_);
            builder.d();
            builder.g(builder.d, featureRestrictions);
            this.featureRestrictions_ = (PolicyOuterClass$FeatureRestrictions) builder.c();
        }
    }

    private void mergeLockscreen(PolicyOuterClass$Lockscreen lockscreen) {
        Objects.requireNonNull(lockscreen);
        PolicyOuterClass$Lockscreen current = this.lockscreen_;
        if (current == null || current == PolicyOuterClass$Lockscreen.getDefaultInstance()) {
            this.lockscreen_ = lockscreen;
        } else {
            GeneratedMessageLite.Builder builder = PolicyOuterClass$Lockscreen.newBuilder(this.lockscreen_);
            builder.d();
            builder.g(builder.d, lockscreen);
            this.lockscreen_ = (PolicyOuterClass$Lockscreen) builder.c();
        }
    }

    private void mergePasswordPreferences(PolicyOuterClass$PasswordPreferences passwordPreferences) {
        Objects.requireNonNull(passwordPreferences);
        PolicyOuterClass$PasswordPreferences current = this.passwordPreferences_;
        if (current == null || current == PolicyOuterClass$PasswordPreferences.getDefaultInstance()) {
            this.passwordPreferences_ = passwordPreferences;
        } else {
            GeneratedMessageLite.Builder builder =
                    PolicyOuterClass$PasswordPreferences.newBuilder(this.passwordPreferences_);
            builder.d();
            builder.g(builder.d, passwordPreferences);
            this.passwordPreferences_ = (PolicyOuterClass$PasswordPreferences) builder.c();
        }
    }

    private void mergeSecurity(PolicyOuterClass$Security security) {
        Objects.requireNonNull(security);
        PolicyOuterClass$Security current = this.security_;
        if (current == null || current == PolicyOuterClass$Security.getDefaultInstance()) {
            this.security_ = security;
        } else {
            GeneratedMessageLite.Builder builder = PolicyOuterClass$Security.newBuilder(this.security_);
            builder.d();
            builder.g(builder.d, security);
            this.security_ = (PolicyOuterClass$Security) builder.c();
        }
    }

    private void mergeThreatDetectionConfiguration(PolicyOuterClass$ThreatDetectionConfig threatDetectionConfig) {
        Objects.requireNonNull(threatDetectionConfig);
        PolicyOuterClass$ThreatDetectionConfig current = this.threatDetectionConfiguration_;
        if (current == null || current == PolicyOuterClass$ThreatDetectionConfig.getDefaultInstance()) {
            this.threatDetectionConfiguration_ = threatDetectionConfig;
        } else {
            GeneratedMessageLite.Builder builder =
                    PolicyOuterClass$ThreatDetectionConfig.newBuilder(this.threatDetectionConfiguration_);
            builder.d();
            builder.g(builder.d, threatDetectionConfig);
            this.threatDetectionConfiguration_ = (PolicyOuterClass$ThreatDetectionConfig) builder.c();
        }
    }

    private void mergeWipeConfig(PolicyOuterClass$WipeConfig wipeConfig) {
        Objects.requireNonNull(wipeConfig);
        PolicyOuterClass$WipeConfig current = this.wipeConfig_;
        if (current == null || current == PolicyOuterClass$WipeConfig.getDefaultInstance()) {
            this.wipeConfig_ = wipeConfig;
        } else {
            GeneratedMessageLite.Builder builder = PolicyOuterClass$WipeConfig.newBuilder(this.wipeConfig_);
            builder.d();
            builder.g(builder.d, wipeConfig);
            this.wipeConfig_ = (PolicyOuterClass$WipeConfig) builder.c();
        }
    }

    public static PolicyOuterClass$Policy.PolicyBuilder newBuilder() {
        return (PolicyOuterClass$Policy.PolicyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PolicyOuterClass$Policy.PolicyBuilder newBuilder(PolicyOuterClass$Policy policy) {
        return (PolicyOuterClass$Policy.PolicyBuilder) DEFAULT_INSTANCE.createBuilder(policy);
    }

    public static PolicyOuterClass$Policy parseDelimitedFrom(InputStream inputStream) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PolicyOuterClass$Policy parseDelimitedFrom(InputStream inputStream,
            ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PolicyOuterClass$Policy parseFrom(g_2 input) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PolicyOuterClass$Policy parseFrom(g_2 input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PolicyOuterClass$Policy parseFrom(InputStream inputStream) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PolicyOuterClass$Policy parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PolicyOuterClass$Policy parseFrom(ByteBuffer buffer) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static PolicyOuterClass$Policy parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static PolicyOuterClass$Policy parseFrom(t4.c_2 data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PolicyOuterClass$Policy parseFrom(t4.c_2 data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PolicyOuterClass$Policy parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PolicyOuterClass$Policy parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<PolicyOuterClass$Policy> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeHiddenApps(int index) {
        ensureHiddenAppsIsMutable();
        hiddenApps_.remove(index);
    }

    private void setConfigurationRestrictions(
            PolicyOuterClass$ConfigurationRestrictions.ConfigurationRestrictionsBuilder builder) {
        this.configurationRestrictions_ = builder.b();
    }

    private void setConfigurationRestrictions(PolicyOuterClass$ConfigurationRestrictions configurationRestrictions) {
        Objects.requireNonNull(configurationRestrictions);
        this.configurationRestrictions_ = configurationRestrictions;
    }

    private void setFeatureRestrictions(PolicyOuterClass$FeatureRestrictions.FeatureRestrictionsBuilder builder) {
        this.featureRestrictions_ = builder.b();
    }

    private void setFeatureRestrictions(PolicyOuterClass$FeatureRestrictions featureRestrictions) {
        Objects.requireNonNull(featureRestrictions);
        this.featureRestrictions_ = featureRestrictions;
    }

    private void setHiddenApps(int index, PolicyOuterClass$Application.ApplicationBuilder applicationBuilder) {
        ensureHiddenAppsIsMutable();
        hiddenApps_.set(index, applicationBuilder.b());
    }

    private void setHiddenApps(int index, PolicyOuterClass$Application application) {
        Objects.requireNonNull(application);
        ensureHiddenAppsIsMutable();
        hiddenApps_.set(index, application);
    }

    private void setLockscreen(PolicyOuterClass$Lockscreen.Builder builder) {
        this.lockscreen_ = builder.b();
    }

    private void setLockscreen(PolicyOuterClass$Lockscreen lockscreen) {
        Objects.requireNonNull(lockscreen);
        this.lockscreen_ = lockscreen;
    }

    private void setName(String str) {
        Objects.requireNonNull(str);
        this.name_ = str;
    }

    private void setNameBytes(t4.c_2 bytes) {
        Objects.requireNonNull(bytes);
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.name_ = bytes.r();
    }

    private void setPasswordPreferences(PolicyOuterClass$PasswordPreferences.Builder builder) {
        this.passwordPreferences_ = builder.b();
    }

    private void setPasswordPreferences(PolicyOuterClass$PasswordPreferences passwordPreferences) {
        Objects.requireNonNull(passwordPreferences);
        this.passwordPreferences_ = passwordPreferences;
    }

    private void setSecurity(PolicyOuterClass$Security.Builder builder) {
        this.security_ = builder.b();
    }

    private void setSecurity(PolicyOuterClass$Security security) {
        Objects.requireNonNull(security);
        this.security_ = security;
    }

    private void setThreatDetectionConfiguration(PolicyOuterClass$ThreatDetectionConfig.Builder builder) {
        this.threatDetectionConfiguration_ = builder.b();
    }

    private void setThreatDetectionConfiguration(PolicyOuterClass$ThreatDetectionConfig threatDetectionConfig) {
        Objects.requireNonNull(threatDetectionConfig);
        this.threatDetectionConfiguration_ = threatDetectionConfig;
    }

    private void setWipeConfig(PolicyOuterClass$WipeConfig.Builder builder) {
        this.wipeConfig_ = builder.b();
    }

    private void setWipeConfig(PolicyOuterClass$WipeConfig wipeConfig) {
        Objects.requireNonNull(wipeConfig);
        this.wipeConfig_ = wipeConfig;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\t\0\0\u0001\t\t\0\u0001\0\u0001\u0208\u0002\t\u0003\t\u0004\t\u0005\t\u0006\u001b\u0007\t\b\t\t\t",
                        new Object[]{
                                "name_",
                                "configurationRestrictions_",
                                "featureRestrictions_",
                                "passwordPreferences_",
                                "security_",
                                "hiddenApps_",
                                PolicyOuterClass$Application.class,
                                "wipeConfig_",
                                "lockscreen_",
                                "threatDetectionConfiguration_"
                        });
            case 3:
                return new PolicyOuterClass$Policy();
            case 4:
                return new PolicyOuterClass$Policy.PolicyBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PolicyOuterClass$Policy> parser = PARSER;
                if (parser == null) {
                    synchronized (PolicyOuterClass$Policy.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public PolicyOuterClass$ConfigurationRestrictions getConfigurationRestrictions() {
        PolicyOuterClass$ConfigurationRestrictions value = this.configurationRestrictions_;
        return value == null ? PolicyOuterClass$ConfigurationRestrictions.getDefaultInstance() : value;
    }

    public PolicyOuterClass$FeatureRestrictions getFeatureRestrictions() {
        PolicyOuterClass$FeatureRestrictions value = this.featureRestrictions_;
        return value == null ? PolicyOuterClass$FeatureRestrictions.getDefaultInstance() : value;
    }

    public PolicyOuterClass$Application getHiddenApps(int index) {
        return this.hiddenApps_.get(index);
    }

    public int getHiddenAppsCount() {
        return this.hiddenApps_.size();
    }

    public List<PolicyOuterClass$Application> getHiddenAppsList() {
        return this.hiddenApps_;
    }

    public ApplicationOrBuilder getHiddenAppsOrBuilder(int index) {
        return this.hiddenApps_.get(index);
    }

    public List<? extends ApplicationOrBuilder> getHiddenAppsOrBuilderList() {
        return this.hiddenApps_;
    }

    public PolicyOuterClass$Lockscreen getLockscreen() {
        PolicyOuterClass$Lockscreen value = this.lockscreen_;
        return value == null ? PolicyOuterClass$Lockscreen.getDefaultInstance() : value;
    }

    public String getName() {
        return this.name_;
    }

    public t4.c_2 getNameBytes() {
        return t4.c_2.k(this.name_);
    }

    public PolicyOuterClass$PasswordPreferences getPasswordPreferences() {
        PolicyOuterClass$PasswordPreferences value = this.passwordPreferences_;
        return value == null ? PolicyOuterClass$PasswordPreferences.getDefaultInstance() : value;
    }

    public PolicyOuterClass$Security getSecurity() {
        PolicyOuterClass$Security value = this.security_;
        return value == null ? PolicyOuterClass$Security.getDefaultInstance() : value;
    }

    public PolicyOuterClass$ThreatDetectionConfig getThreatDetectionConfiguration() {
        PolicyOuterClass$ThreatDetectionConfig value = this.threatDetectionConfiguration_;
        return value == null ? PolicyOuterClass$ThreatDetectionConfig.getDefaultInstance() : value;
    }

    public PolicyOuterClass$WipeConfig getWipeConfig() {
        PolicyOuterClass$WipeConfig value = this.wipeConfig_;
        return value == null ? PolicyOuterClass$WipeConfig.getDefaultInstance() : value;
    }

    public boolean hasConfigurationRestrictions() {
        return this.configurationRestrictions_ != null;
    }

    public boolean hasFeatureRestrictions() {
        return this.featureRestrictions_ != null;
    }

    public boolean hasLockscreen() {
        return this.lockscreen_ != null;
    }

    public boolean hasPasswordPreferences() {
        return this.passwordPreferences_ != null;
    }

    public boolean hasSecurity() {
        return this.security_ != null;
    }

    public boolean hasThreatDetectionConfiguration() {
        return this.threatDetectionConfiguration_ != null;
    }

    public boolean hasWipeConfig() {
        return this.wipeConfig_ != null;
    }

    public static final class PolicyBuilder
            extends GeneratedMessageLite.Builder<PolicyOuterClass$Policy, PolicyOuterClass$Policy.PolicyBuilder> implements
            FeatureRestrictionsOrBuilder {
        public PolicyBuilder(MessageParent parent) {
            super(PolicyOuterClass$Policy.DEFAULT_INSTANCE);
        }

        public PolicyBuilder() {
            super(PolicyOuterClass$Policy.DEFAULT_INSTANCE);
        }
    }
}
