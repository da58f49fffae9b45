package com.telbevo.tdm.policy.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import j5.MessageParent;
import t4.ByteString;
import t4.FeatureRestrictionsOrBuilder;
import t4.Parser;

public final class PolicyOuterClass$Lockscreen extends GeneratedMessageLite<PolicyOuterClass$Lockscreen, PolicyOuterClass$Lockscreen.Builder> implements FeatureRestrictionsOrBuilder {
    public static final int ALLOW_CAMERA_KEYGUARD_FIELD_NUMBER = 6;
    public static final int ALLOW_FACE_UNLOCK_FIELD_NUMBER = 3;
    public static final int ALLOW_FINGERPRINT_UNLOCK_FIELD_NUMBER = 2;
    public static final int ALLOW_IRIS_UNLOCK_FIELD_NUMBER = 4;
    public static final int ALLOW_SECURE_NOTIFICATIONS_FIELD_NUMBER = 7;
    public static final int ALLOW_TRUST_AGENTS_FIELD_NUMBER = 1;
    public static final int ALLOW_UNREDACTED_NOTIFICATIONS_FIELD_NUMBER = 5;
    private static final PolicyOuterClass$Lockscreen DEFAULT_INSTANCE = new PolicyOuterClass$Lockscreen();
    public static final int LOCK_SCREEN_INFO_FIELD_NUMBER = 11;
    public static final int ORGANIZATION_NAME_FIELD_NUMBER = 8;
    private static volatile Parser<PolicyOuterClass$Lockscreen> PARSER = null;
    public static final int START_USER_SESSION_MESSAGE_FIELD_NUMBER = 22;
    public static final int SUPPORT_MSG_LONG_FIELD_NUMBER = 10;
    public static final int SUPPORT_MSG_SHORT_FIELD_NUMBER = 9;
    private boolean allowCameraKeyguard_;
    private boolean allowFaceUnlock_;
    private boolean allowFingerprintUnlock_;
    private boolean allowIrisUnlock_;
    private boolean allowSecureNotifications_;
    private boolean allowTrustAgents_;
    private boolean allowUnredactedNotifications_;
    private String organizationName_ = "";
    private String supportMsgShort_ = "";
    private String supportMsgLong_ = "";
    private String lockScreenInfo_ = "";
    private String startUserSessionMessage_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PolicyOuterClass$Lockscreen.class, DEFAULT_INSTANCE);
    }

    private PolicyOuterClass$Lockscreen() {
    }

    public boolean getAllowTrustAgents() {
        return this.allowTrustAgents_;
    }

    public final void setAllowTrustAgents(boolean value) {
        this.allowTrustAgents_ = value;
    }

    private void clearAllowTrustAgents() {
        this.allowTrustAgents_ = false;
    }

    public boolean getAllowFingerprintUnlock() {
        return this.allowFingerprintUnlock_;
    }

    public final void setAllowFingerprintUnlock(boolean value) {
        this.allowFingerprintUnlock_ = value;
    }

    private void clearAllowFingerprintUnlock() {
        this.allowFingerprintUnlock_ = false;
    }

    public boolean getAllowFaceUnlock() {
        return this.allowFaceUnlock_;
    }

    public final void setAllowFaceUnlock(boolean value) {
        this.allowFaceUnlock_ = value;
    }

    private void clearAllowFaceUnlock() {
        this.allowFaceUnlock_ = false;
    }

    public boolean getAllowIrisUnlock() {
        return this.allowIrisUnlock_;
    }

    public final void setAllowIrisUnlock(boolean value) {
        this.allowIrisUnlock_ = value;
    }

    private void clearAllowIrisUnlock() {
        this.allowIrisUnlock_ = false;
    }

    public boolean getAllowUnredactedNotifications() {
        return this.allowUnredactedNotifications_;
    }

    public final void setAllowUnredactedNotifications(boolean value) {
        this.allowUnredactedNotifications_ = value;
    }

    private void clearAllowUnredactedNotifications() {
        this.allowUnredactedNotifications_ = false;
    }

    public boolean getAllowCameraKeyguard() {
        return this.allowCameraKeyguard_;
    }

    public final void setAllowCameraKeyguard(boolean value) {
        this.allowCameraKeyguard_ = value;
    }

    private void clearAllowCameraKeyguard() {
        this.allowCameraKeyguard_ = false;
    }

    public boolean getAllowSecureNotifications() {
        return this.allowSecureNotifications_;
    }

    public final void setAllowSecureNotifications(boolean value) {
        this.allowSecureNotifications_ = value;
    }

    private void clearAllowSecureNotifications() {
        this.allowSecureNotifications_ = false;
    }

    public String getOrganizationName() {
        return this.organizationName_;
    }

    public ByteString getOrganizationNameBytes() {
        return ByteString.copyFromUtf8(this.organizationName_);
    }

    public final void setOrganizationName(String value) {
        value.getClass();
        this.organizationName_ = value;
    }

    private void setOrganizationNameBytes(ByteString value) {
        value.getClass();
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.organizationName_ = value.toStringUtf8();
    }

    private void clearOrganizationName() {
        this.organizationName_ = getDefaultInstance().getOrganizationName();
    }

    public String getSupportMsgShort() {
        return this.supportMsgShort_;
    }

    public ByteString getSupportMsgShortBytes() {
        return ByteString.copyFromUtf8(this.supportMsgShort_);
    }

    public final void setSupportMsgShort(String value) {
        value.getClass();
        this.supportMsgShort_ = value;
    }

    private void setSupportMsgShortBytes(ByteString value) {
        value.getClass();
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.supportMsgShort_ = value.toStringUtf8();
    }

    private void clearSupportMsgShort() {
        this.supportMsgShort_ = getDefaultInstance().getSupportMsgShort();
    }

    public String getSupportMsgLong() {
        return this.supportMsgLong_;
    }

    public ByteString getSupportMsgLongBytes() {
        return ByteString.copyFromUtf8(this.supportMsgLong_);
    }

    public final void setSupportMsgLong(String value) {
        value.getClass();
        this.supportMsgLong_ = value;
    }

    private void setSupportMsgLongBytes(ByteString value) {
        value.getClass();
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.supportMsgLong_ = value.toStringUtf8();
    }

    private void clearSupportMsgLong() {
        this.supportMsgLong_ = getDefaultInstance().getSupportMsgLong();
    }

    public String getLockScreenInfo() {
        return this.lockScreenInfo_;
    }

    public ByteString getLockScreenInfoBytes() {
        return ByteString.copyFromUtf8(this.lockScreenInfo_);
    }

    public final void setLockScreenInfo(String value) {
        value.getClass();
        this.lockScreenInfo_ = value;
    }

    private void setLockScreenInfoBytes(ByteString value) {
        value.getClass();
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.lockScreenInfo_ = value.toStringUtf8();
    }

    private void clearLockScreenInfo() {
        this.lockScreenInfo_ = getDefaultInstance().getLockScreenInfo();
    }

    public String getStartUserSessionMessage() {
        return this.startUserSessionMessage_;
    }

    public ByteString getStartUserSessionMessageBytes() {
        return ByteString.copyFromUtf8(this.startUserSessionMessage_);
    }

    public final void setStartUserSessionMessage(String value) {
        value.getClass();
        this.startUserSessionMessage_ = value;
    }

    private void setStartUserSessionMessageBytes(ByteString value) {
        value.getClass();
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.startUserSessionMessage_ = value.toStringUtf8();
    }

    private void clearStartUserSessionMessage() {
        this.startUserSessionMessage_ = getDefaultInstance().getStartUserSessionMessage();
    }

    public static PolicyOuterClass$Lockscreen parseFrom(ByteBuffer byteBuffer) {
        return (PolicyOuterClass$Lockscreen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PolicyOuterClass$Lockscreen parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) {
        return (PolicyOuterClass$Lockscreen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static PolicyOuterClass$Lockscreen parseFrom(ByteString byteString) {
        return (PolicyOuterClass$Lockscreen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PolicyOuterClass$Lockscreen parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) {
        return (PolicyOuterClass$Lockscreen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PolicyOuterClass$Lockscreen parseFrom(CodedInputStream codedInputStream) {
        return (PolicyOuterClass$Lockscreen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PolicyOuterClass$Lockscreen parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (PolicyOuterClass$Lockscreen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static PolicyOuterClass$Lockscreen parseFrom(InputStream inputStream) {
        return (PolicyOuterClass$Lockscreen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PolicyOuterClass$Lockscreen parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (PolicyOuterClass$Lockscreen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PolicyOuterClass$Lockscreen parseDelimitedFrom(InputStream inputStream) {
        return (PolicyOuterClass$Lockscreen) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PolicyOuterClass$Lockscreen parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (PolicyOuterClass$Lockscreen) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PolicyOuterClass$Lockscreen parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (PolicyOuterClass$Lockscreen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static PolicyOuterClass$Lockscreen parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (PolicyOuterClass$Lockscreen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PolicyOuterClass$Lockscreen prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PolicyOuterClass$Lockscreen getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PolicyOuterClass$Lockscreen> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Dispatches the lite runtime's per-message operations by their ordinal.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArgument, Object secondArgument) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\f\0\0\u0001\u0016\f\0\0\0\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\u0208\t\u0208\n\u0208\u000b\u0208\u0016\u0208", new Object[]{"allowTrustAgents_", "allowFingerprintUnlock_", "allowFaceUnlock_", "allowIrisUnlock_", "allowUnredactedNotifications_", "allowCameraKeyguard_", "allowSecureNotifications_", "organizationName_", "supportMsgShort_", "supportMsgLong_", "lockScreenInfo_", "startUserSessionMessage_"});
            case 3:
                return new PolicyOuterClass$Lockscreen();
            case 4:
                return new Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PolicyOuterClass$Lockscreen> parser = PARSER;
                if (parser == null) {
                    synchronized (PolicyOuterClass$Lockscreen.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<PolicyOuterClass$Lockscreen, Builder> implements FeatureRestrictionsOrBuilder {
        public Builder() {
            super(PolicyOuterClass$Lockscreen.DEFAULT_INSTANCE);
        }

        public Builder(MessageParent messageParent) {
            super(PolicyOuterClass$Lockscreen.DEFAULT_INSTANCE);
        }
    }
}
