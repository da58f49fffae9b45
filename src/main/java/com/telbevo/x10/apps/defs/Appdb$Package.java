package com.telbevo.x10.apps.defs;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import appdb.BuilderParent;
import appdb.PackageOrBuilder;
import appdb.SignatureOrBuilder;
import proto.ByteString;
import proto.Parser;

public final class Appdb$Package extends GeneratedMessageLite<Appdb$Package, Appdb$Package.PackageBuilder> implements PackageOrBuilder {
    private static final Appdb$Package DEFAULT_INSTANCE;
    public static final int DEVELOPER_SIGNATURES_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile Parser<Appdb$Package> PARSER = null;

    // Field names are looked up by the lite runtime through newMessageInfo.
    private String name_ = "";

    private Internal.ProtobufList<Appdb$Signature> developerSignatures_ = GeneratedMessageLite.emptyProtobufList();

    private Appdb$Package() {
    }

    public static final class PackageBuilder extends GeneratedMessageLite.Builder<Appdb$Package, Appdb$Package.PackageBuilder> implements PackageOrBuilder {
        public PackageBuilder(BuilderParent onBuiltListener) {
            this();
        }

        public PackageBuilder() {
            super(Appdb$Package.DEFAULT_INSTANCE);
        }
    }

    private void clearDeveloperSignatures() {
        this.developerSignatures_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void ensureDeveloperSignaturesIsMutable() {
        Internal.ProtobufList<Appdb$Signature> protobufList = this.developerSignatures_;
        if (!protobufList.isModifiable()) {
            this.developerSignatures_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void addAllDeveloperSignatures(Iterable<? extends Appdb$Signature> value) {
        ensureDeveloperSignaturesIsMutable();
        AbstractMessageLite.addAll(value, this.developerSignatures_);
    }

    public static Appdb$Package getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void addDeveloperSignatures(Appdb$Signature value) {
        value.getClass();
        ensureDeveloperSignaturesIsMutable();
        this.developerSignatures_.add(value);
    }

    private void addDeveloperSignatures(int index, Appdb$Signature.SignatureBuilder builderForValue) {
        ensureDeveloperSignaturesIsMutable();
        this.developerSignatures_.add(index, builderForValue.b());
    }

    private void addDeveloperSignatures(int index, Appdb$Signature value) {
        value.getClass();
        ensureDeveloperSignaturesIsMutable();
        this.developerSignatures_.add(index, value);
    }

    private void addDeveloperSignatures(Appdb$Signature.SignatureBuilder builderForValue) {
        ensureDeveloperSignaturesIsMutable();
        this.developerSignatures_.add(builderForValue.b());
    }

    public static PackageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void removeDeveloperSignatures(int index) {
        ensureDeveloperSignaturesIsMutable();
        this.developerSignatures_.remove(index);
    }

    private void setDeveloperSignatures(int index, Appdb$Signature.SignatureBuilder builderForValue) {
        ensureDeveloperSignaturesIsMutable();
        this.developerSignatures_.set(index, builderForValue.b());
    }

    private void setDeveloperSignatures(int index, Appdb$Signature value) {
        value.getClass();
        ensureDeveloperSignaturesIsMutable();
        this.developerSignatures_.set(index, value);
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        value.getClass();
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b", new Object[]{"name_", "developerSignatures_", Appdb$Signature.class});
            case 3:
                return new Appdb$Package();
            case 4:
                return new PackageBuilder((BuilderParent) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Appdb$Package> parser = PARSER;
                if (parser == null) {
                    synchronized (Appdb$Package.class) {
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

    public Appdb$Signature getDeveloperSignatures(int index) {
        return this.developerSignatures_.get(index);
    }

    public int getDeveloperSignaturesCount() {
        return this.developerSignatures_.size();
    }

    public List<Appdb$Signature> getDeveloperSignaturesList() {
        return this.developerSignatures_;
    }

    public SignatureOrBuilder getDeveloperSignaturesOrBuilder(int index) {
        return this.developerSignatures_.get(index);
    }

    public List<? extends SignatureOrBuilder> getDeveloperSignaturesOrBuilderList() {
        return this.developerSignatures_;
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public static Appdb$Package parseFrom(ByteBuffer data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Appdb$Package> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static PackageBuilder newBuilder(Appdb$Package prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Appdb$Package parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Appdb$Package parseDelimitedFrom(InputStream input) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Appdb$Package parseFrom(InputStream input) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Appdb$Package parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Appdb$Package parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Appdb$Package parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Appdb$Package parseFrom(CodedInputStream data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Appdb$Package parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Appdb$Package parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Appdb$Package parseFrom(ByteString data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Appdb$Package parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        Appdb$Package defaultInstance = new Appdb$Package();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Appdb$Package.class, defaultInstance);
    }
}
