package com.telbevo.x10.apps.defs;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import appdb.BuilderParent;
import appdb.SignatureOrBuilder;
import proto.ByteString;
import proto.Parser;

public final class Appdb$Signature extends GeneratedMessageLite<Appdb$Signature, Appdb$Signature.SignatureBuilder> implements SignatureOrBuilder {
    private static final Appdb$Signature DEFAULT_INSTANCE;
    private static volatile Parser<Appdb$Signature> PARSER = null;
    public static final int SHA256DIGEST_FIELD_NUMBER = 2;

    // Field name is looked up by the lite runtime through newMessageInfo.
    private String sha256Digest_ = "";

    private Appdb$Signature() {
    }

    public static final class SignatureBuilder extends GeneratedMessageLite.Builder<Appdb$Signature, Appdb$Signature.SignatureBuilder> implements SignatureOrBuilder {
        public SignatureBuilder(BuilderParent onBuiltListener) {
            this();
        }

        public SignatureBuilder() {
            super(Appdb$Signature.DEFAULT_INSTANCE);
        }
    }

    private void clearSha256Digest() {
        this.sha256Digest_ = getDefaultInstance().getSha256Digest();
    }

    public static Appdb$Signature getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SignatureBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setSha256Digest(String value) {
        value.getClass();
        this.sha256Digest_ = value;
    }

    private void setSha256DigestBytes(ByteString value) {
        value.getClass();
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sha256Digest_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\u0208", new Object[]{"sha256Digest_"});
            case 3:
                return new Appdb$Signature();
            case 4:
                return new SignatureBuilder((BuilderParent) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Appdb$Signature> parser = PARSER;
                if (parser == null) {
                    synchronized (Appdb$Signature.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Appdb$Signature parseFrom(ByteBuffer data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public String getSha256Digest() {
        return this.sha256Digest_;
    }

    public ByteString getSha256DigestBytes() {
        return ByteString.copyFromUtf8(this.sha256Digest_);
    }

    public static Parser<Appdb$Signature> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static SignatureBuilder newBuilder(Appdb$Signature prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Appdb$Signature parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Appdb$Signature parseDelimitedFrom(InputStream input) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Appdb$Signature parseFrom(InputStream input) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Appdb$Signature parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Appdb$Signature parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Appdb$Signature parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Appdb$Signature parseFrom(CodedInputStream data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Appdb$Signature parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Appdb$Signature parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Appdb$Signature parseFrom(ByteString data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Appdb$Signature parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        Appdb$Signature defaultInstance = new Appdb$Signature();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Appdb$Signature.class, defaultInstance);
    }
}
