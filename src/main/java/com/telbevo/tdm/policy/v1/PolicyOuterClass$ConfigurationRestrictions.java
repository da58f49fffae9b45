package com.telbevo.tdm.policy.v1;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import policy.MessageParent;
import t4.p_2;
import t4.v_2;

public final class PolicyOuterClass$ConfigurationRestrictions extends
    GeneratedMessageLite<PolicyOuterClass$ConfigurationRestrictions,
        PolicyOuterClass$ConfigurationRestrictions.ConfigurationRestrictionsBuilder> implements
    p_2 {
  private PolicyOuterClass$ConfigurationRestrictions() {
  }

  public static final int ALLOW_CONFIG_BLUETOOTH_FIELD_NUMBER = 1;
  private boolean allowConfigBluetooth_;

  /**
   * <code>bool allowConfigBluetooth = 1;</code>
   */
  public boolean getAllowConfigBluetooth() {
    return allowConfigBluetooth_;
  }

  /**
   * <code>bool allowConfigBluetooth = 1;</code>
   */
  public final void setAllowConfigBluetooth(boolean value) {

    allowConfigBluetooth_ = value;
  }

  /**
   * <code>bool allowConfigBluetooth = 1;</code>
   */
  private void clearAllowConfigBluetooth() {

    allowConfigBluetooth_ = false;
  }

  public static final int ALLOW_CONFIG_DATE_TIME_FIELD_NUMBER = 2;
  private boolean allowConfigDateTime_;

  /**
   * <code>bool allowConfigDateTime = 2;</code>
   */
  public boolean getAllowConfigDateTime() {
    return allowConfigDateTime_;
  }

  /**
   * <code>bool allowConfigDateTime = 2;</code>
   */
  public final void setAllowConfigDateTime(boolean value) {

    allowConfigDateTime_ = value;
  }

  /**
   * <code>bool allowConfigDateTime = 2;</code>
   */
  private void clearAllowConfigDateTime() {

    allowConfigDateTime_ = false;
  }

  public static final int ALLOW_CONFIG_LOCALE_FIELD_NUMBER = 3;
  private boolean allowConfigLocale_;

  /**
   * <code>bool allowConfigLocale = 3;</code>
   */
  public boolean getAllowConfigLocale() {
    return allowConfigLocale_;
  }

  /**
   * <code>bool allowConfigLocale = 3;</code>
   */
  public final void setAllowConfigLocale(boolean value) {

    allowConfigLocale_ = value;
  }

  /**
   * <code>bool allowConfigLocale = 3;</code>
   */
  private void clearAllowConfigLocale() {

    allowConfigLocale_ = false;
  }

  public static final int ALLOW_CONFIG_LOCATION_FIELD_NUMBER = 4;
  private boolean allowConfigLocation_;

  /**
   * <code>bool allowConfigLocation = 4;</code>
   */
  public boolean getAllowConfigLocation() {
    return allowConfigLocation_;
  }

  /**
   * <code>bool allowConfigLocation = 4;</code>
   */
  public final void setAllowConfigLocation(boolean value) {

    allowConfigLocation_ = value;
  }

  /**
   * <code>bool allowConfigLocation = 4;</code>
   */
  private void clearAllowConfigLocation() {

    allowConfigLocation_ = false;
  }

  public static final int ALLOW_CONFIG_VPN_FIELD_NUMBER = 5;
  private boolean allowConfigVpn_;

  /**
   * <code>bool allowConfigVpn = 5;</code>
   */
  public boolean getAllowConfigVpn() {
    return allowConfigVpn_;
  }

  /**
   * <code>bool allowConfigVpn = 5;</code>
   */
  public final void setAllowConfigVpn(boolean value) {

    allowConfigVpn_ = value;
  }

  /**
   * <code>bool allowConfigVpn = 5;</code>
   */
  private void clearAllowConfigVpn() {

    allowConfigVpn_ = false;
  }

  public static final int ALLOW_CONFIG_CELL_BROADCASTS_FIELD_NUMBER = 6;
  private boolean allowConfigCellBroadcasts_;

  /**
   * <code>bool allowConfigCellBroadcasts = 6;</code>
   */
  public boolean getAllowConfigCellBroadcasts() {
    return allowConfigCellBroadcasts_;
  }

  /**
   * <code>bool allowConfigCellBroadcasts = 6;</code>
   */
  public final void setAllowConfigCellBroadcasts(boolean value) {

    allowConfigCellBroadcasts_ = value;
  }

  /**
   * <code>bool allowConfigCellBroadcasts = 6;</code>
   */
  private void clearAllowConfigCellBroadcasts() {

    allowConfigCellBroadcasts_ = false;
  }

  public static final int ALLOW_CONFIG_MOBILE_NETWORKS_FIELD_NUMBER = 7;
  private boolean allowConfigMobileNetworks_;

  /**
   * <code>bool allowConfigMobileNetworks = 7;</code>
   */
  public boolean getAllowConfigMobileNetworks() {
    return allowConfigMobileNetworks_;
  }

  /**
   * <code>bool allowConfigMobileNetworks = 7;</code>
   */
  public final void setAllowConfigMobileNetworks(boolean value) {

    allowConfigMobileNetworks_ = value;
  }

  /**
   * <code>bool allowConfigMobileNetworks = 7;</code>
   */
  private void clearAllowConfigMobileNetworks() {

    allowConfigMobileNetworks_ = false;
  }

  public static final int ALLOW_CONFIG_SCREEN_TIMEOUT_FIELD_NUMBER = 8;
  private boolean allowConfigScreenTimeout_;

  /**
   * <code>bool allowConfigScreenTimeout = 8;</code>
   */
  public boolean getAllowConfigScreenTimeout() {
    return allowConfigScreenTimeout_;
  }

  /**
   * <code>bool allowConfigScreenTimeout = 8;</code>
   */
  public final void setAllowConfigScreenTimeout(boolean value) {

    allowConfigScreenTimeout_ = value;
  }

  /**
   * <code>bool allowConfigScreenTimeout = 8;</code>
   */
  private void clearAllowConfigScreenTimeout() {

    allowConfigScreenTimeout_ = false;
  }

  public static final int ALLOW_CONFIG_TETHERING_FIELD_NUMBER = 9;
  private boolean allowConfigTethering_;

  /**
   * <code>bool allowConfigTethering = 9;</code>
   */
  public boolean getAllowConfigTethering() {
    return allowConfigTethering_;
  }

  /**
   * <code>bool allowConfigTethering = 9;</code>
   */
  public final void setAllowConfigTethering(boolean value) {

    allowConfigTethering_ = value;
  }

  /**
   * <code>bool allowConfigTethering = 9;</code>
   */
  private void clearAllowConfigTethering() {

    allowConfigTethering_ = false;
  }

  public static final int ALLOW_CONFIG_CREDENTIALS_FIELD_NUMBER = 10;
  private boolean allowConfigCredentials_;

  /**
   * <code>bool allowConfigCredentials = 10;</code>
   */
  public boolean getAllowConfigCredentials() {
    return allowConfigCredentials_;
  }

  /**
   * <code>bool allowConfigCredentials = 10;</code>
   */
  public final void setAllowConfigCredentials(boolean value) {

    allowConfigCredentials_ = value;
  }

  /**
   * <code>bool allowConfigCredentials = 10;</code>
   */
  private void clearAllowConfigCredentials() {

    allowConfigCredentials_ = false;
  }

  public static final int ALLOW_CONFIG_WIFI_FIELD_NUMBER = 11;
  private boolean allowConfigWifi_;

  /**
   * <code>bool allowConfigWifi = 11;</code>
   */
  public boolean getAllowConfigWifi() {
    return allowConfigWifi_;
  }

  /**
   * <code>bool allowConfigWifi = 11;</code>
   */
  public final void setAllowConfigWifi(boolean value) {

    allowConfigWifi_ = value;
  }

  /**
   * <code>bool allowConfigWifi = 11;</code>
   */
  private void clearAllowConfigWifi() {

    allowConfigWifi_ = false;
  }

  public static PolicyOuterClass$ConfigurationRestrictions parseFrom(
      InputStream input) {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static PolicyOuterClass$ConfigurationRestrictions parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PolicyOuterClass$ConfigurationRestrictions parseFrom(
      CodedInputStream input) {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static PolicyOuterClass$ConfigurationRestrictions parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PolicyOuterClass$ConfigurationRestrictions parseFrom(
      ByteBuffer data) {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PolicyOuterClass$ConfigurationRestrictions parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PolicyOuterClass$ConfigurationRestrictions parseFrom(
      t4.c_2 data) {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PolicyOuterClass$ConfigurationRestrictions parseFrom(
      t4.c_2 data,
      ExtensionRegistryLite extensionRegistry) {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PolicyOuterClass$ConfigurationRestrictions parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PolicyOuterClass$ConfigurationRestrictions parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PolicyOuterClass$ConfigurationRestrictions parseDelimitedFrom(
      InputStream input) {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static PolicyOuterClass$ConfigurationRestrictions parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ConfigurationRestrictionsBuilder newBuilder() {
    return (ConfigurationRestrictionsBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ConfigurationRestrictionsBuilder newBuilder(PolicyOuterClass$ConfigurationRestrictions prototype) {
    return (ConfigurationRestrictionsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class ConfigurationRestrictionsBuilder extends
      GeneratedMessageLite.Builder<
        PolicyOuterClass$ConfigurationRestrictions, ConfigurationRestrictionsBuilder> implements
      p_2 {
    public ConfigurationRestrictionsBuilder(MessageParent parent) {
      super(DEFAULT_INSTANCE);
    }

    public ConfigurationRestrictionsBuilder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>bool allowConfigBluetooth = 1;</code>
     */
    public ConfigurationRestrictionsBuilder clearAllowConfigBluetooth() {
      copyOnWrite();
      instance.clearAllowConfigBluetooth();
      return this;
    }

    /**
     * <code>bool allowConfigDateTime = 2;</code>
     */
    public ConfigurationRestrictionsBuilder clearAllowConfigDateTime() {
      copyOnWrite();
      instance.clearAllowConfigDateTime();
      return this;
    }

    /**
     * <code>bool allowConfigLocale = 3;</code>
     */
    public ConfigurationRestrictionsBuilder clearAllowConfigLocale() {
      copyOnWrite();
      instance.clearAllowConfigLocale();
      return this;
    }

    /**
     * <code>bool allowConfigLocation = 4;</code>
     */
    public ConfigurationRestrictionsBuilder clearAllowConfigLocation() {
      copyOnWrite();
      instance.clearAllowConfigLocation();
      return this;
    }

    /**
     * <code>bool allowConfigVpn = 5;</code>
     */
    public ConfigurationRestrictionsBuilder clearAllowConfigVpn() {
      copyOnWrite();
      instance.clearAllowConfigVpn();
      return this;
    }

    /**
     * <code>bool allowConfigCellBroadcasts = 6;</code>
     */
    public ConfigurationRestrictionsBuilder clearAllowConfigCellBroadcasts() {
      copyOnWrite();
      instance.clearAllowConfigCellBroadcasts();
      return this;
    }

    /**
     * <code>bool allowConfigMobileNetworks = 7;</code>
     */
    public ConfigurationRestrictionsBuilder clearAllowConfigMobileNetworks() {
      copyOnWrite();
      instance.clearAllowConfigMobileNetworks();
      return this;
    }

    /**
     * <code>bool allowConfigScreenTimeout = 8;</code>
     */
    public ConfigurationRestrictionsBuilder clearAllowConfigScreenTimeout() {
      copyOnWrite();
      instance.clearAllowConfigScreenTimeout();
      return this;
    }

    /**
     * <code>bool allowConfigTethering = 9;</code>
     */
    public ConfigurationRestrictionsBuilder clearAllowConfigTethering() {
      copyOnWrite();
      instance.clearAllowConfigTethering();
      return this;
    }

    /**
     * <code>bool allowConfigCredentials = 10;</code>
     */
    public ConfigurationRestrictionsBuilder clearAllowConfigCredentials() {
      copyOnWrite();
      instance.clearAllowConfigCredentials();
      return this;
    }

    /**
     * <code>bool allowConfigWifi = 11;</code>
     */
    public ConfigurationRestrictionsBuilder clearAllowConfigWifi() {
      copyOnWrite();
      instance.clearAllowConfigWifi();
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
        Object[] objects = {"allowConfigBluetooth_", "allowConfigDateTime_", "allowConfigLocale_",
            "allowConfigLocation_", "allowConfigVpn_", "allowConfigCellBroadcasts_",
            "allowConfigMobileNetworks_", "allowConfigScreenTimeout_", "allowConfigTethering_",
            "allowConfigCredentials_", "allowConfigWifi_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            "\0\u000b\0\0\u0001\u000b\u000b\0\0\0\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007\t\u0007\n\u0007\u000b\u0007",
            objects);
      }
      case 3: {
        return new PolicyOuterClass$ConfigurationRestrictions();
      }
      case 4: {
        return new ConfigurationRestrictionsBuilder(null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        if (PARSER == null) {    synchronized (PolicyOuterClass$ConfigurationRestrictions.class) {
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


  private static final PolicyOuterClass$ConfigurationRestrictions DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PolicyOuterClass$ConfigurationRestrictions();
    GeneratedMessageLite.registerDefaultInstance(PolicyOuterClass$ConfigurationRestrictions.class, DEFAULT_INSTANCE);
  }

  public static PolicyOuterClass$ConfigurationRestrictions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile v_2<PolicyOuterClass$ConfigurationRestrictions> PARSER;

  public static v_2<PolicyOuterClass$ConfigurationRestrictions> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
