package com.telbevo.tdm.policy.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.g_2;

import internal.ConstructorMarker;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import protolite.Parser;
import protolite.ProtoInput;
import protolite.ProtoMessageOrBuilder;

public final class PolicyOuterClass$PasswordPreferences extends GeneratedMessageLite<PolicyOuterClass$PasswordPreferences, PolicyOuterClass$PasswordPreferences.Builder> implements ProtoMessageOrBuilder {
    public static final int ADMIN_CONFIRM_PIN_WITHOUT_TAPPING_OK_FIELD_NUMBER = 8;
    public static final int ADMIN_PASSWORD_MAX_FAILED_ATTEMPTS_FIELD_NUMBER = 7;
    public static final int ADMIN_WARN_WIPE_RISK_FIELD_NUMBER = 6;
    private static final PolicyOuterClass$PasswordPreferences DEFAULT_INSTANCE;
    private static volatile Parser<PolicyOuterClass$PasswordPreferences> PARSER = null;
    public static final int PASSWORD_COMPLEXITY_FIELD_NUMBER = 1;
    public static final int PASSWORD_EXPIRATION_FIELD_NUMBER = 2;
    public static final int PASSWORD_HISTORY_RESTRICTION_FIELD_NUMBER = 5;
    public static final int PASSWORD_MAX_FAILED_ATTEMPTS_FIELD_NUMBER = 3;
    public static final int SCREEN_LOCK_TIME_FIELD_NUMBER = 4;
    private boolean adminConfirmPinWithoutTappingOk_;
    private int adminPasswordMaxFailedAttempts_;
    private boolean adminWarnWipeRisk_;
    private int passwordComplexity_;
    private int passwordExpiration_;
    private int passwordHistoryRestriction_;
    private int passwordMaxFailedAttempts_;
    private int screenLockTime_;

    public enum PasswordComplexity implements Internal.EnumLite {
        NONE(0),
        LOW(1),
        MEDIUM(2),
        HIGH(3),
        UNRECOGNIZED(-1);
        
        public final int number;

        PasswordComplexity(int number) {
            this.number = number;
        }

        public static PasswordComplexity forNumber(int value) {
            if (value == 0) {
                return NONE;
            }
            if (value == 1) {
                return LOW;
            }
            if (value == 2) {
                return MEDIUM;
            }
            if (value != 3) {
                return null;
            }
            return HIGH;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PolicyOuterClass$PasswordPreferences, Builder> implements ProtoMessageOrBuilder {
        public Builder(ConstructorMarker marker) {
            super(PolicyOuterClass$PasswordPreferences.DEFAULT_INSTANCE);
        }

        public Builder() {
            super(PolicyOuterClass$PasswordPreferences.DEFAULT_INSTANCE);
        }
    }

    static {
        PolicyOuterClass$PasswordPreferences defaultInstance = new PolicyOuterClass$PasswordPreferences();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PolicyOuterClass$PasswordPreferences.class, defaultInstance);
    }

    private PolicyOuterClass$PasswordPreferences() {
    }

    public final void setPasswordComplexity(PasswordComplexity value) {
        Objects.requireNonNull(value);
        this.passwordComplexity_ = value.getNumber();
    }

    private void setPasswordComplexityValue(int value) {
        this.passwordComplexity_ = value;
    }

    private void clearPasswordComplexity() {
        this.passwordComplexity_ = 0;
    }

    public final void setPasswordExpiration(int value) {
        this.passwordExpiration_ = value;
    }

    private void clearPasswordExpiration() {
        this.passwordExpiration_ = 0;
    }

    public final void setPasswordMaxFailedAttempts(int value) {
        this.passwordMaxFailedAttempts_ = value;
    }

    private void clearPasswordMaxFailedAttempts() {
        this.passwordMaxFailedAttempts_ = 0;
    }

    public final void setScreenLockTime(int value) {
        this.screenLockTime_ = value;
    }

    private void clearScreenLockTime() {
        this.screenLockTime_ = 0;
    }

    public final void setPasswordHistoryRestriction(int value) {
        this.passwordHistoryRestriction_ = value;
    }

    private void clearPasswordHistoryRestriction() {
        this.passwordHistoryRestriction_ = 0;
    }

    public final void setAdminWarnWipeRisk(boolean value) {
        this.adminWarnWipeRisk_ = value;
    }

    private void clearAdminWarnWipeRisk() {
        this.adminWarnWipeRisk_ = false;
    }

    public final void setAdminPasswordMaxFailedAttempts(int value) {
        this.adminPasswordMaxFailedAttempts_ = value;
    }

    private void clearAdminPasswordMaxFailedAttempts() {
        this.adminPasswordMaxFailedAttempts_ = 0;
    }

    public final void setAdminConfirmPinWithoutTappingOk(boolean value) {
        this.adminConfirmPinWithoutTappingOk_ = value;
    }

    private void clearAdminConfirmPinWithoutTappingOk() {
        this.adminConfirmPinWithoutTappingOk_ = false;
    }

    public static PolicyOuterClass$PasswordPreferences parseFrom(ByteBuffer data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PolicyOuterClass$PasswordPreferences parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PolicyOuterClass$PasswordPreferences parseFrom(g_2 data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PolicyOuterClass$PasswordPreferences parseFrom(g_2 data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PolicyOuterClass$PasswordPreferences parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PolicyOuterClass$PasswordPreferences parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PolicyOuterClass$PasswordPreferences parseFrom(InputStream input) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PolicyOuterClass$PasswordPreferences parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PolicyOuterClass$PasswordPreferences parseDelimitedFrom(InputStream input) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PolicyOuterClass$PasswordPreferences parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PolicyOuterClass$PasswordPreferences parseFrom(ProtoInput input) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PolicyOuterClass$PasswordPreferences parseFrom(ProtoInput input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PolicyOuterClass$PasswordPreferences prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PolicyOuterClass$PasswordPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PolicyOuterClass$PasswordPreferences> parser() {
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\f\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0007\u0007\u0004\b\u0007", new Object[]{"passwordComplexity_", "passwordExpiration_", "passwordMaxFailedAttempts_", "screenLockTime_", "passwordHistoryRestriction_", "adminWarnWipeRisk_", "adminPasswordMaxFailedAttempts_", "adminConfirmPinWithoutTappingOk_"});
            case 3:
                return new PolicyOuterClass$PasswordPreferences();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PolicyOuterClass$PasswordPreferences> parser = PARSER;
                if (parser == null) {
                    synchronized (PolicyOuterClass$PasswordPreferences.class) {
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

    public PasswordComplexity getPasswordComplexity() {
        PasswordComplexity result = PasswordComplexity.forNumber(this.passwordComplexity_);
        return result == null ? PasswordComplexity.UNRECOGNIZED : result;
    }

    public int getPasswordComplexityValue() {
        return this.passwordComplexity_;
    }

    public int getPasswordExpiration() {
        return this.passwordExpiration_;
    }

    public int getPasswordMaxFailedAttempts() {
        return this.passwordMaxFailedAttempts_;
    }

    public int getScreenLockTime() {
        return this.screenLockTime_;
    }

    public int getPasswordHistoryRestriction() {
        return this.passwordHistoryRestriction_;
    }

    public boolean getAdminWarnWipeRisk() {
        return this.adminWarnWipeRisk_;
    }

    public int getAdminPasswordMaxFailedAttempts() {
        return this.adminPasswordMaxFailedAttempts_;
    }

    public boolean getAdminConfirmPinWithoutTappingOk() {
        return this.adminConfirmPinWithoutTappingOk_;
    }
}
