package com.telbevo.tdm.policy.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import policy.ApplicationOrBuilder;
import policy.MessageParent;
import t4.v_2;

public final class PolicyOuterClass$Application extends
    GeneratedMessageLite<PolicyOuterClass$Application,
        PolicyOuterClass$Application.ApplicationBuilder> implements
    ApplicationOrBuilder {
  private PolicyOuterClass$Application() {
  }

  public static final int PACKAGENAME_FIELD_NUMBER = 1;
  private String packageName_ = "";

  /**
   * <code>string packageName = 1;</code>
   */
  public String getPackageName() {
    return packageName_;
  }

  /**
   * <code>string packageName = 1;</code>
   */
  public t4.c_2
      getPackageNameBytes() {
    return t4.c_2.k(packageName_);
  }

  /**
   * <code>string packageName = 1;</code>
   */
  public final void setPackageName(
    String value) {
    Objects.requireNonNull(value);

    packageName_ = value;
  }

  /**
   * <code>string packageName = 1;</code>
   */
  private void clearPackageName() {

    packageName_ = getDefaultInstance().getPackageName();
  }

  /**
   * <code>string packageName = 1;</code>
   */
  private void setPackageNameBytes(
      t4.c_2 value) {
    Objects.requireNonNull(value);
    AbstractMessageLite.checkByteStringIsUtf8(value);

    packageName_ = value.r();
  }

  public static final int HIDDEN_FIELD_NUMBER = 2;
  private boolean hidden_;

  /**
   * <code>bool hidden = 2;</code>
   */
  public boolean getHidden() {
    return hidden_;
  }

  /**
   * <code>bool hidden = 2;</code>
   */
  public final void setHidden(boolean value) {

    hidden_ = value;
  }

  /**
   * <code>bool hidden = 2;</code>
   */
  private void clearHidden() {

    hidden_ = false;
  }

  public static PolicyOuterClass$Application parseFrom(
      InputStream input) {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static PolicyOuterClass$Application parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PolicyOuterClass$Application parseFrom(
      CodedInputStream input) {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static PolicyOuterClass$Application parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PolicyOuterClass$Application parseFrom(
      ByteBuffer data) {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PolicyOuterClass$Application parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PolicyOuterClass$Application parseFrom(
      t4.c_2 data) {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PolicyOuterClass$Application parseFrom(
      t4.c_2 data,
      ExtensionRegistryLite extensionRegistry) {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PolicyOuterClass$Application parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PolicyOuterClass$Application parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PolicyOuterClass$Application parseDelimitedFrom(InputStream input) {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static PolicyOuterClass$Application parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ApplicationBuilder newBuilder() {
    return (ApplicationBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ApplicationBuilder newBuilder(PolicyOuterClass$Application prototype) {
    return (ApplicationBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class ApplicationBuilder extends
      GeneratedMessageLite.Builder<
        PolicyOuterClass$Application, ApplicationBuilder> implements
      ApplicationOrBuilder {
    public ApplicationBuilder(MessageParent parent) {
      super(DEFAULT_INSTANCE);
    }

    public ApplicationBuilder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>string packageName = 1;</code>
     */
    public ApplicationBuilder clearPackageName() {
      copyOnWrite();
      instance.clearPackageName();
      return this;
    }

    /**
     * <code>string packageName = 1;</code>
     */
    public ApplicationBuilder setPackageNameBytes(
        t4.c_2 value) {
      copyOnWrite();
      instance.setPackageNameBytes(value);
      return this;
    }

    /**
     * <code>bool hidden = 2;</code>
     */
    public ApplicationBuilder clearHidden() {
      copyOnWrite();
      instance.clearHidden();
      return this;
    }
  }

  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Cases are the ordinals of MethodToInvoke.
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] objects = {"packageName_", "hidden_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0007", objects);
      }
      case 3: {
        return new PolicyOuterClass$Application();
      }
      case 4: {
        return new ApplicationBuilder(null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        if (PARSER == null) {    synchronized (PolicyOuterClass$Application.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final PolicyOuterClass$Application DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PolicyOuterClass$Application();
    GeneratedMessageLite.registerDefaultInstance(PolicyOuterClass$Application.class, DEFAULT_INSTANCE);
  }

  public static PolicyOuterClass$Application getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile v_2<PolicyOuterClass$Application> PARSER;

  public static v_2<PolicyOuterClass$Application> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
