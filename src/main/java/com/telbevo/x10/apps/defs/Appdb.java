package com.telbevo.x10.apps.defs;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Appdb {
    public interface PackageOrBuilder extends MessageLiteOrBuilder {
    }

    public interface SignatureOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class KnownApplications extends GeneratedMessageLite<KnownApplications, KnownApplications.KnownApplicationsBuilder> implements MessageLiteOrBuilder {
        public static final int DATE_FIELD_NUMBER = 2;
        private static final KnownApplications DEFAULT_INSTANCE;
        public static final int NAME_FIELD_NUMBER = 1;
        public static final int PACKAGES_FIELD_NUMBER = 3;
        private static volatile Parser<KnownApplications> PARSER = null;

        // Field names are looked up by the lite runtime through newMessageInfo.
        private Timestamp date_;

        private String name_ = "";

        private Internal.ProtobufList<Package> packages_ = GeneratedMessageLite.emptyProtobufList();

        private KnownApplications() {
        }

        public static final class KnownApplicationsBuilder extends GeneratedMessageLite.Builder<KnownApplications, KnownApplications.KnownApplicationsBuilder> implements MessageLiteOrBuilder {
            public KnownApplicationsBuilder() {
                super(KnownApplications.DEFAULT_INSTANCE);
            }
        }

        private void mergeDate(Timestamp value) {
            value.getClass();
            Timestamp timestamp = this.date_;
            if (timestamp != null && timestamp != Timestamp.getDefaultInstance()) {
                // Merge into the existing timestamp instead of replacing it.
                GeneratedMessageLite.Builder builder = Timestamp.newBuilder(this.date_);
                builder.mergeFrom(value);
                this.date_ = (Timestamp) builder.buildPartial();
            } else {
                this.date_ = value;
            }
        }

        private void removePackages(int index) {
            ensurePackagesIsMutable();
            this.packages_.remove(index);
        }

        private void ensurePackagesIsMutable() {
            Internal.ProtobufList<Package> protobufList = this.packages_;
            if (!protobufList.isModifiable()) {
                this.packages_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        private void addAllPackages(Iterable<? extends Package> value) {
            ensurePackagesIsMutable();
            AbstractMessageLite.addAll(value, this.packages_);
        }

        public static KnownApplications getDefaultInstance() {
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
            this.date_ = builderForValue.build();
        }

        private void setDate(Timestamp value) {
            value.getClass();
            this.date_ = value;
        }

        public static KnownApplicationsBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        private void addPackages(Package value) {
            value.getClass();
            ensurePackagesIsMutable();
            this.packages_.add(value);
        }

        private void addPackages(int index, Package.PackageBuilder builderForValue) {
            ensurePackagesIsMutable();
            this.packages_.add(index, builderForValue.build());
        }

        private void addPackages(int index, Package value) {
            value.getClass();
            ensurePackagesIsMutable();
            this.packages_.add(index, value);
        }

        private void addPackages(Package.PackageBuilder builderForValue) {
            ensurePackagesIsMutable();
            this.packages_.add(builderForValue.build());
        }

        private void setPackages(int index, Package.PackageBuilder builderForValue) {
            ensurePackagesIsMutable();
            this.packages_.set(index, builderForValue.build());
        }

        private void setPackages(int index, Package value) {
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
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\t\u0003\u001b", new Object[]{"name_", "date_", "packages_", Package.class});
                case 3:
                    return new KnownApplications();
                case 4:
                    return new KnownApplicationsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<KnownApplications> parser = PARSER;
                    if (parser == null) {
                        synchronized (KnownApplications.class) {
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

        public static KnownApplications parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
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

        public Package getPackages(int index) {
            return this.packages_.get(index);
        }

        public int getPackagesCount() {
            return this.packages_.size();
        }

        public List<Package> getPackagesList() {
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

        public static Parser<KnownApplications> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static KnownApplicationsBuilder newBuilder(KnownApplications prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static KnownApplications parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static KnownApplications parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static KnownApplications parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static KnownApplications parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static KnownApplications parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static KnownApplications parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static KnownApplications parseFrom(CodedInputStream data) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static KnownApplications parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static KnownApplications parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static KnownApplications parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static KnownApplications parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static {
            KnownApplications defaultInstance = new KnownApplications();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(KnownApplications.class, defaultInstance);
        }
    }

    public static final class Package extends GeneratedMessageLite<Package, Package.PackageBuilder> implements PackageOrBuilder {
        private static final Package DEFAULT_INSTANCE;
        public static final int DEVELOPER_SIGNATURES_FIELD_NUMBER = 2;
        public static final int NAME_FIELD_NUMBER = 1;
        private static volatile Parser<Package> PARSER = null;

        // Field names are looked up by the lite runtime through newMessageInfo.
        private String name_ = "";

        private Internal.ProtobufList<Signature> developerSignatures_ = GeneratedMessageLite.emptyProtobufList();

        private Package() {
        }

        public static final class PackageBuilder extends GeneratedMessageLite.Builder<Package, Package.PackageBuilder> implements PackageOrBuilder {
            public PackageBuilder() {
                super(Package.DEFAULT_INSTANCE);
            }
        }

        private void clearDeveloperSignatures() {
            this.developerSignatures_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        private void ensureDeveloperSignaturesIsMutable() {
            Internal.ProtobufList<Signature> protobufList = this.developerSignatures_;
            if (!protobufList.isModifiable()) {
                this.developerSignatures_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        private void addAllDeveloperSignatures(Iterable<? extends Signature> value) {
            ensureDeveloperSignaturesIsMutable();
            AbstractMessageLite.addAll(value, this.developerSignatures_);
        }

        public static Package getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void addDeveloperSignatures(Signature value) {
            value.getClass();
            ensureDeveloperSignaturesIsMutable();
            this.developerSignatures_.add(value);
        }

        private void addDeveloperSignatures(int index, Signature.SignatureBuilder builderForValue) {
            ensureDeveloperSignaturesIsMutable();
            this.developerSignatures_.add(index, builderForValue.build());
        }

        private void addDeveloperSignatures(int index, Signature value) {
            value.getClass();
            ensureDeveloperSignaturesIsMutable();
            this.developerSignatures_.add(index, value);
        }

        private void addDeveloperSignatures(Signature.SignatureBuilder builderForValue) {
            ensureDeveloperSignaturesIsMutable();
            this.developerSignatures_.add(builderForValue.build());
        }

        public static PackageBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        private void removeDeveloperSignatures(int index) {
            ensureDeveloperSignaturesIsMutable();
            this.developerSignatures_.remove(index);
        }

        private void setDeveloperSignatures(int index, Signature.SignatureBuilder builderForValue) {
            ensureDeveloperSignaturesIsMutable();
            this.developerSignatures_.set(index, builderForValue.build());
        }

        private void setDeveloperSignatures(int index, Signature value) {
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
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b", new Object[]{"name_", "developerSignatures_", Signature.class});
                case 3:
                    return new Package();
                case 4:
                    return new PackageBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<Package> parser = PARSER;
                    if (parser == null) {
                        synchronized (Package.class) {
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

        public Signature getDeveloperSignatures(int index) {
            return this.developerSignatures_.get(index);
        }

        public int getDeveloperSignaturesCount() {
            return this.developerSignatures_.size();
        }

        public List<Signature> getDeveloperSignaturesList() {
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

        public static Package parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<Package> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static PackageBuilder newBuilder(Package prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Package parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Package parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Package parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Package parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Package parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Package parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Package parseFrom(CodedInputStream data) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Package parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Package parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Package parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Package parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static {
            Package defaultInstance = new Package();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Package.class, defaultInstance);
        }
    }

    public static final class Signature extends GeneratedMessageLite<Signature, Signature.SignatureBuilder> implements SignatureOrBuilder {
        private static final Signature DEFAULT_INSTANCE;
        private static volatile Parser<Signature> PARSER = null;
        public static final int SHA256DIGEST_FIELD_NUMBER = 2;

        // Field name is looked up by the lite runtime through newMessageInfo.
        private String sha256Digest_ = "";

        private Signature() {
        }

        public static final class SignatureBuilder extends GeneratedMessageLite.Builder<Signature, Signature.SignatureBuilder> implements SignatureOrBuilder {
            public SignatureBuilder() {
                super(Signature.DEFAULT_INSTANCE);
            }
        }

        private void clearSha256Digest() {
            this.sha256Digest_ = getDefaultInstance().getSha256Digest();
        }

        public static Signature getDefaultInstance() {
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
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\u0208", new Object[]{"sha256Digest_"});
                case 3:
                    return new Signature();
                case 4:
                    return new SignatureBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<Signature> parser = PARSER;
                    if (parser == null) {
                        synchronized (Signature.class) {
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

        public static Signature parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public String getSha256Digest() {
            return this.sha256Digest_;
        }

        public ByteString getSha256DigestBytes() {
            return ByteString.copyFromUtf8(this.sha256Digest_);
        }

        public static Parser<Signature> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static SignatureBuilder newBuilder(Signature prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Signature parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Signature parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Signature parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Signature parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Signature parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Signature parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Signature parseFrom(CodedInputStream data) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Signature parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Signature parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Signature parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Signature parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static {
            Signature defaultInstance = new Signature();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Signature.class, defaultInstance);
        }
    }
}
