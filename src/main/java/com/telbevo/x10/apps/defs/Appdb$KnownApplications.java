package com.telbevo.x10.apps.defs;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Timestamp;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import appdb.BuilderParent;
import appdb.PackageOrBuilder;
import proto.ByteString;
import proto.FeatureRestrictionsOrBuilder;
import proto.Parser;

public final class Appdb$KnownApplications extends GeneratedMessageLite<Appdb$KnownApplications, Appdb$KnownApplications.KnownApplicationsBuilder> implements FeatureRestrictionsOrBuilder {
    public static final int DATE_FIELD_NUMBER = 2;
    private static final Appdb$KnownApplications DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int PACKAGES_FIELD_NUMBER = 3;
    private static volatile Parser<Appdb$KnownApplications> PARSER = null;

    // Field names are looked up by the lite runtime through newMessageInfo.
    private Timestamp date_;

    private String name_ = "";

    private Internal.ProtobufList<Appdb$Package> packages_ = GeneratedMessageLite.emptyProtobufList();

    private Appdb$KnownApplications() {
    }

    public static final class KnownApplicationsBuilder extends GeneratedMessageLite.Builder<Appdb$KnownApplications, Appdb$KnownApplications.KnownApplicationsBuilder> implements FeatureRestrictionsOrBuilder {
        public KnownApplicationsBuilder(BuilderParent onBuiltListener) {
            this();
        }

        public KnownApplicationsBuilder() {
            super(Appdb$KnownApplications.DEFAULT_INSTANCE);
        }
    }

    private void mergeDate(Timestamp value) {
        value.getClass();
        Timestamp timestamp = this.date_;
        if (timestamp != null && timestamp != Timestamp.getDefaultInstance()) {
            // Merge into the existing timestamp instead of replacing it.
            GeneratedMessageLite.Builder builder = Timestamp.newBuilder(this.date_);
            builder.d();
            builder.g(builder.d, value);
            this.date_ = (Timestamp) builder.c();
        } else {
            this.date_ = value;
        }
    }

    private void removePackages(int index) {
        ensurePackagesIsMutable();
        this.packages_.remove(index);
    }

    private void ensurePackagesIsMutable() {
        Internal.ProtobufList<Appdb$Package> protobufList = this.packages_;
        if (!protobufList.isModifiable()) {
            this.packages_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void addAllPackages(Iterable<? extends Appdb$Package> value) {
        ensurePackagesIsMutable();
        AbstractMessageLite.addAll(value, this.packages_);
    }

    public static Appdb$KnownApplications getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearDate() {
        this.date_ = null;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearPackages() {
        this.packages_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void setDate(Timestamp.Builder builderForValue) {
        this.date_ = builderForValue.b();
    }

    private void setDate(Timestamp value) {
        value.getClass();
        this.date_ = value;
    }

    public static KnownApplicationsBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void addPackages(Appdb$Package value) {
        value.getClass();
        ensurePackagesIsMutable();
        this.packages_.add(value);
    }

    private void addPackages(int index, Appdb$Package.PackageBuilder builderForValue) {
        ensurePackagesIsMutable();
        this.packages_.add(index, builderForValue.b());
    }

    private void addPackages(int index, Appdb$Package value) {
        value.getClass();
        ensurePackagesIsMutable();
        this.packages_.add(index, value);
    }

    private void addPackages(Appdb$Package.PackageBuilder builderForValue) {
        ensurePackagesIsMutable();
        this.packages_.add(builderForValue.b());
    }

    private void setPackages(int index, Appdb$Package.PackageBuilder builderForValue) {
        ensurePackagesIsMutable();
        this.packages_.set(index, builderForValue.b());
    }

    private void setPackages(int index, Appdb$Package value) {
        value.getClass();
        ensurePackagesIsMutable();
        this.packages_.set(index, value);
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\t\u0003\u001b", new Object[]{"name_", "date_", "packages_", Appdb$Package.class});
            case 3:
                return new Appdb$KnownApplications();
            case 4:
                return new KnownApplicationsBuilder((BuilderParent) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Appdb$KnownApplications> parser = PARSER;
                if (parser == null) {
                    synchronized (Appdb$KnownApplications.class) {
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

    public static Appdb$KnownApplications parseFrom(ByteBuffer data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public Timestamp getDate() {
        Timestamp timestamp = this.date_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public Appdb$Package getPackages(int index) {
        return this.packages_.get(index);
    }

    public int getPackagesCount() {
        return this.packages_.size();
    }

    public List<Appdb$Package> getPackagesList() {
        return this.packages_;
    }

    public PackageOrBuilder getPackagesOrBuilder(int index) {
        return this.packages_.get(index);
    }

    public List<? extends PackageOrBuilder> getPackagesOrBuilderList() {
        return this.packages_;
    }

    public boolean hasDate() {
        return this.date_ != null;
    }

    public static Parser<Appdb$KnownApplications> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static KnownApplicationsBuilder newBuilder(Appdb$KnownApplications prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Appdb$KnownApplications parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Appdb$KnownApplications parseDelimitedFrom(InputStream input) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Appdb$KnownApplications parseFrom(InputStream input) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Appdb$KnownApplications parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Appdb$KnownApplications parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Appdb$KnownApplications parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Appdb$KnownApplications parseFrom(CodedInputStream data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Appdb$KnownApplications parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Appdb$KnownApplications parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Appdb$KnownApplications parseFrom(ByteString data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Appdb$KnownApplications parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        Appdb$KnownApplications defaultInstance = new Appdb$KnownApplications();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Appdb$KnownApplications.class, defaultInstance);
    }
}
