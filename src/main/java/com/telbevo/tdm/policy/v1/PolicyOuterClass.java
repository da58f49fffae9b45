package com.telbevo.tdm.policy.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

public final class PolicyOuterClass {
    public interface ApplicationOrBuilder extends MessageLiteOrBuilder {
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

        ThreatResponse(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static ThreatResponse fromNumber(int value) {
            switch (value) {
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

    public static final class Application extends
        GeneratedMessageLite<Application,
            Application.ApplicationBuilder> implements
        ApplicationOrBuilder {
      private Application() {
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
      public ByteString
          getPackageNameBytes() {
        return ByteString.copyFromUtf8(packageName_);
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
          ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);

        packageName_ = value.toStringUtf8();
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

      public static Application parseFrom(
          InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Application parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Application parseFrom(
          CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Application parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Application parseFrom(
          ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Application parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Application parseFrom(
          ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Application parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Application parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Application parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Application parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static Application parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ApplicationBuilder newBuilder() {
        return (ApplicationBuilder) DEFAULT_INSTANCE.createBuilder();
      }

      public static ApplicationBuilder newBuilder(Application prototype) {
        return (ApplicationBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class ApplicationBuilder extends
          GeneratedMessageLite.Builder<
            Application, ApplicationBuilder> implements
          ApplicationOrBuilder {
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
            ByteString value) {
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

        public ApplicationBuilder setPackageName(String value) {
          copyOnWrite();
          instance.setPackageName(value);
          return this;
        }

        public ApplicationBuilder setHidden(boolean value) {
          copyOnWrite();
          instance.setHidden(value);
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
            return new Application();
          }
          case 4: {
            return new ApplicationBuilder();
          }
          case 5: {
            return DEFAULT_INSTANCE;
          }
          case 6: {
            if (PARSER == null) {    synchronized (Application.class) {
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


      private static final Application DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Application();
        GeneratedMessageLite.registerDefaultInstance(Application.class, DEFAULT_INSTANCE);
      }

      public static Application getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Application> PARSER;

      public static Parser<Application> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final class ConfigurationRestrictions extends
        GeneratedMessageLite<ConfigurationRestrictions,
            ConfigurationRestrictions.ConfigurationRestrictionsBuilder> implements
        MessageLiteOrBuilder {
      private ConfigurationRestrictions() {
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

      public static ConfigurationRestrictions parseFrom(
          InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ConfigurationRestrictions parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ConfigurationRestrictions parseFrom(
          CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ConfigurationRestrictions parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ConfigurationRestrictions parseFrom(
          ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ConfigurationRestrictions parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ConfigurationRestrictions parseFrom(
          ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ConfigurationRestrictions parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ConfigurationRestrictions parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ConfigurationRestrictions parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ConfigurationRestrictions parseDelimitedFrom(
          InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static ConfigurationRestrictions parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ConfigurationRestrictionsBuilder newBuilder() {
        return (ConfigurationRestrictionsBuilder) DEFAULT_INSTANCE.createBuilder();
      }

      public static ConfigurationRestrictionsBuilder newBuilder(ConfigurationRestrictions prototype) {
        return (ConfigurationRestrictionsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class ConfigurationRestrictionsBuilder extends
          GeneratedMessageLite.Builder<
            ConfigurationRestrictions, ConfigurationRestrictionsBuilder> implements
          MessageLiteOrBuilder {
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

        public ConfigurationRestrictionsBuilder setAllowConfigBluetooth(boolean value) {
          copyOnWrite();
          instance.setAllowConfigBluetooth(value);
          return this;
        }

        public ConfigurationRestrictionsBuilder setAllowConfigDateTime(boolean value) {
          copyOnWrite();
          instance.setAllowConfigDateTime(value);
          return this;
        }

        public ConfigurationRestrictionsBuilder setAllowConfigLocale(boolean value) {
          copyOnWrite();
          instance.setAllowConfigLocale(value);
          return this;
        }

        public ConfigurationRestrictionsBuilder setAllowConfigLocation(boolean value) {
          copyOnWrite();
          instance.setAllowConfigLocation(value);
          return this;
        }

        public ConfigurationRestrictionsBuilder setAllowConfigVpn(boolean value) {
          copyOnWrite();
          instance.setAllowConfigVpn(value);
          return this;
        }

        public ConfigurationRestrictionsBuilder setAllowConfigCellBroadcasts(boolean value) {
          copyOnWrite();
          instance.setAllowConfigCellBroadcasts(value);
          return this;
        }

        public ConfigurationRestrictionsBuilder setAllowConfigMobileNetworks(boolean value) {
          copyOnWrite();
          instance.setAllowConfigMobileNetworks(value);
          return this;
        }

        public ConfigurationRestrictionsBuilder setAllowConfigScreenTimeout(boolean value) {
          copyOnWrite();
          instance.setAllowConfigScreenTimeout(value);
          return this;
        }

        public ConfigurationRestrictionsBuilder setAllowConfigTethering(boolean value) {
          copyOnWrite();
          instance.setAllowConfigTethering(value);
          return this;
        }

        public ConfigurationRestrictionsBuilder setAllowConfigCredentials(boolean value) {
          copyOnWrite();
          instance.setAllowConfigCredentials(value);
          return this;
        }

        public ConfigurationRestrictionsBuilder setAllowConfigWifi(boolean value) {
          copyOnWrite();
          instance.setAllowConfigWifi(value);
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
            return new ConfigurationRestrictions();
          }
          case 4: {
            return new ConfigurationRestrictionsBuilder();
          }
          case 5: {
            return DEFAULT_INSTANCE;
          }
          case 6: {
            if (PARSER == null) {    synchronized (ConfigurationRestrictions.class) {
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


      private static final ConfigurationRestrictions DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new ConfigurationRestrictions();
        GeneratedMessageLite.registerDefaultInstance(ConfigurationRestrictions.class, DEFAULT_INSTANCE);
      }

      public static ConfigurationRestrictions getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<ConfigurationRestrictions> PARSER;

      public static Parser<ConfigurationRestrictions> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final class FeatureRestrictions extends GeneratedMessageLite<FeatureRestrictions, FeatureRestrictions.FeatureRestrictionsBuilder> implements MessageLiteOrBuilder {
       public static final int ALLOW_APP_INSTALLS_FIELD_NUMBER = 1;
       private boolean allowAppInstalls_;
       public static final int ALLOW_AUTOFILL_FIELD_NUMBER = 12;
       private boolean allowAutofill_;
       public static final int ALLOW_BLUETOOTH_FIELD_NUMBER = 2;
       private boolean allowBluetooth_;
       public static final int ALLOW_BLUETOOTH_SHARING_FIELD_NUMBER = 3;
       private boolean allowBluetoothSharing_;
       public static final int ALLOW_CAMERA_FIELD_NUMBER = 4;
       private boolean allowCamera_;
       public static final int ALLOW_DEBUGGING_FIELD_NUMBER = 5;
       private boolean allowDebugging_;
       public static final int ALLOW_FACTORY_RESET_FIELD_NUMBER = 14;
       private boolean allowFactoryReset_;
       public static final int ALLOW_MODIFY_ACCOUNTS_FIELD_NUMBER = 11;
       private boolean allowModifyAccounts_;
       public static final int ALLOW_MOUNT_PHYSICAL_MEDIA_FIELD_NUMBER = 6;
       private boolean allowMountPhysicalMedia_;
       public static final int ALLOW_OUTGOING_BEAM_FIELD_NUMBER = 7;
       private boolean allowOutgoingBeam_;
       public static final int ALLOW_SAFE_BOOT_FIELD_NUMBER = 13;
       private boolean allowSafeBoot_;
       public static final int ALLOW_SCREEN_CAPTURE_FIELD_NUMBER = 9;
       private boolean allowScreenCapture_;
       public static final int ALLOW_SHARE_LOCATION_FIELD_NUMBER = 8;
       private boolean allowShareLocation_;
       public static final int ALLOW_UNKNOWN_SOURCES_FIELD_NUMBER = 16;
       private boolean allowUnknownSources_;
       public static final int ALLOW_USB_FILE_TRANSFER_FIELD_NUMBER = 10;
       private boolean allowUsbFileTransfer_;
       public static final int ENSURE_VERIFY_APPS_FIELD_NUMBER = 15;
       private boolean ensureVerifyApps_;
       private static final FeatureRestrictions DEFAULT_INSTANCE = new FeatureRestrictions();
       private static volatile Parser<FeatureRestrictions> PARSER;

       static {
          GeneratedMessageLite.registerDefaultInstance(FeatureRestrictions.class, DEFAULT_INSTANCE);
       }

       private FeatureRestrictions() {
       }

       public boolean getAllowAppInstalls() {
          return this.allowAppInstalls_;
       }

       public final void setAllowAppInstalls(boolean value) {
          this.allowAppInstalls_ = value;
       }

       private void clearAllowAppInstalls() {
          this.allowAppInstalls_ = false;
       }

       public boolean getAllowBluetooth() {
          return this.allowBluetooth_;
       }

       public final void setAllowBluetooth(boolean value) {
          this.allowBluetooth_ = value;
       }

       private void clearAllowBluetooth() {
          this.allowBluetooth_ = false;
       }

       public boolean getAllowBluetoothSharing() {
          return this.allowBluetoothSharing_;
       }

       public final void setAllowBluetoothSharing(boolean value) {
          this.allowBluetoothSharing_ = value;
       }

       private void clearAllowBluetoothSharing() {
          this.allowBluetoothSharing_ = false;
       }

       public boolean getAllowCamera() {
          return this.allowCamera_;
       }

       public final void setAllowCamera(boolean value) {
          this.allowCamera_ = value;
       }

       private void clearAllowCamera() {
          this.allowCamera_ = false;
       }

       public boolean getAllowDebugging() {
          return this.allowDebugging_;
       }

       public final void setAllowDebugging(boolean value) {
          this.allowDebugging_ = value;
       }

       private void clearAllowDebugging() {
          this.allowDebugging_ = false;
       }

       public boolean getAllowMountPhysicalMedia() {
          return this.allowMountPhysicalMedia_;
       }

       public final void setAllowMountPhysicalMedia(boolean value) {
          this.allowMountPhysicalMedia_ = value;
       }

       private void clearAllowMountPhysicalMedia() {
          this.allowMountPhysicalMedia_ = false;
       }

       public boolean getAllowOutgoingBeam() {
          return this.allowOutgoingBeam_;
       }

       public final void setAllowOutgoingBeam(boolean value) {
          this.allowOutgoingBeam_ = value;
       }

       private void clearAllowOutgoingBeam() {
          this.allowOutgoingBeam_ = false;
       }

       public boolean getAllowShareLocation() {
          return this.allowShareLocation_;
       }

       public final void setAllowShareLocation(boolean value) {
          this.allowShareLocation_ = value;
       }

       private void clearAllowShareLocation() {
          this.allowShareLocation_ = false;
       }

       public boolean getAllowScreenCapture() {
          return this.allowScreenCapture_;
       }

       public final void setAllowScreenCapture(boolean value) {
          this.allowScreenCapture_ = value;
       }

       private void clearAllowScreenCapture() {
          this.allowScreenCapture_ = false;
       }

       public boolean getAllowUsbFileTransfer() {
          return this.allowUsbFileTransfer_;
       }

       public final void setAllowUsbFileTransfer(boolean value) {
          this.allowUsbFileTransfer_ = value;
       }

       private void clearAllowUsbFileTransfer() {
          this.allowUsbFileTransfer_ = false;
       }

       public boolean getAllowModifyAccounts() {
          return this.allowModifyAccounts_;
       }

       public final void setAllowModifyAccounts(boolean value) {
          this.allowModifyAccounts_ = value;
       }

       private void clearAllowModifyAccounts() {
          this.allowModifyAccounts_ = false;
       }

       public boolean getAllowAutofill() {
          return this.allowAutofill_;
       }

       public final void setAllowAutofill(boolean value) {
          this.allowAutofill_ = value;
       }

       private void clearAllowAutofill() {
          this.allowAutofill_ = false;
       }

       public boolean getAllowSafeBoot() {
          return this.allowSafeBoot_;
       }

       public final void setAllowSafeBoot(boolean value) {
          this.allowSafeBoot_ = value;
       }

       private void clearAllowSafeBoot() {
          this.allowSafeBoot_ = false;
       }

       public boolean getAllowFactoryReset() {
          return this.allowFactoryReset_;
       }

       public final void setAllowFactoryReset(boolean value) {
          this.allowFactoryReset_ = value;
       }

       private void clearAllowFactoryReset() {
          this.allowFactoryReset_ = false;
       }

       public boolean getEnsureVerifyApps() {
          return this.ensureVerifyApps_;
       }

       public final void setEnsureVerifyApps(boolean value) {
          this.ensureVerifyApps_ = value;
       }

       private void clearEnsureVerifyApps() {
          this.ensureVerifyApps_ = false;
       }

       public boolean getAllowUnknownSources() {
          return this.allowUnknownSources_;
       }

       public final void setAllowUnknownSources(boolean value) {
          this.allowUnknownSources_ = value;
       }

       private void clearAllowUnknownSources() {
          this.allowUnknownSources_ = false;
       }

       public static FeatureRestrictions parseFrom(InputStream stream) throws IOException {
          return (FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, stream);
       }

       public static FeatureRestrictions parseFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
          return (FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, stream, registry);
       }

       public static FeatureRestrictions parseDelimitedFrom(InputStream stream) throws IOException {
          return (FeatureRestrictions)parseDelimitedFrom(DEFAULT_INSTANCE, stream);
       }

       public static FeatureRestrictions parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
          return (FeatureRestrictions)parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
       }

       public static FeatureRestrictions parseFrom(CodedInputStream input) throws IOException {
          return (FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, input);
       }

       public static FeatureRestrictions parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
          return (FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, input, registry);
       }

       public static FeatureRestrictions parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
          return (FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, buffer);
       }

       public static FeatureRestrictions parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
          return (FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, buffer, registry);
       }

       public static FeatureRestrictions parseFrom(ByteString input) throws InvalidProtocolBufferException {
          return (FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, input);
       }

       public static FeatureRestrictions parseFrom(ByteString input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
          return (FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, input, registry);
       }

       public static FeatureRestrictions parseFrom(byte[] data) throws InvalidProtocolBufferException {
          return (FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, data);
       }

       public static FeatureRestrictions parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
          return (FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, data, registry);
       }

       public static FeatureRestrictions.FeatureRestrictionsBuilder newBuilder() {
          return (FeatureRestrictions.FeatureRestrictionsBuilder)DEFAULT_INSTANCE.createBuilder();
       }

       public static FeatureRestrictions.FeatureRestrictionsBuilder newBuilder(FeatureRestrictions prototype) {
          return (FeatureRestrictions.FeatureRestrictionsBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
       }

       public static FeatureRestrictions getDefaultInstance() {
          return DEFAULT_INSTANCE;
       }

       public static Parser<FeatureRestrictions> parser() {
          return DEFAULT_INSTANCE.getParserForType();
       }

       @Override
       public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
          switch (method.ordinal()) {
             case 3:
                return new FeatureRestrictions();
             case 4:
                return new FeatureRestrictions.FeatureRestrictionsBuilder();
             case 2: {
                Object[] fieldNames = new Object[]{
                   "allowAppInstalls_",
                   "allowBluetooth_",
                   "allowBluetoothSharing_",
                   "allowCamera_",
                   "allowDebugging_",
                   "allowMountPhysicalMedia_",
                   "allowOutgoingBeam_",
                   "allowShareLocation_",
                   "allowScreenCapture_",
                   "allowUsbFileTransfer_",
                   "allowModifyAccounts_",
                   "allowAutofill_",
                   "allowSafeBoot_",
                   "allowFactoryReset_",
                   "ensureVerifyApps_",
                   "allowUnknownSources_"
                };
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007\t\u0007\n\u0007\u000b\u0007\f\u0007\r\u0007\u000e\u0007\u000f\u0007\u0010\u0007", fieldNames);
             }
             case 5:
                return DEFAULT_INSTANCE;
             case 6:
                // lazily create the shared parser, double-checked under the class lock
                Parser parser = PARSER;
                if (parser == null) {
                   synchronized (FeatureRestrictions.class) {
                      parser = PARSER;
                      if (parser == null) {
                         parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                         PARSER = (Parser<FeatureRestrictions>)parser;
                      }
                   }
                }

                return parser;
             case 0:
                return (byte)1;
             case 1:
                return null;
             default:
                throw new UnsupportedOperationException();
          }
       }

       public static final class FeatureRestrictionsBuilder
          extends Builder<FeatureRestrictions, FeatureRestrictions.FeatureRestrictionsBuilder>
          implements MessageLiteOrBuilder {
          public FeatureRestrictionsBuilder() {
             super(FeatureRestrictions.DEFAULT_INSTANCE);
          }

          public FeatureRestrictionsBuilder setAllowAppInstalls(boolean value) {
             copyOnWrite();
             instance.setAllowAppInstalls(value);
             return this;
          }

          public FeatureRestrictionsBuilder setAllowBluetooth(boolean value) {
             copyOnWrite();
             instance.setAllowBluetooth(value);
             return this;
          }

          public FeatureRestrictionsBuilder setAllowBluetoothSharing(boolean value) {
             copyOnWrite();
             instance.setAllowBluetoothSharing(value);
             return this;
          }

          public FeatureRestrictionsBuilder setAllowCamera(boolean value) {
             copyOnWrite();
             instance.setAllowCamera(value);
             return this;
          }

          public FeatureRestrictionsBuilder setAllowDebugging(boolean value) {
             copyOnWrite();
             instance.setAllowDebugging(value);
             return this;
          }

          public FeatureRestrictionsBuilder setAllowMountPhysicalMedia(boolean value) {
             copyOnWrite();
             instance.setAllowMountPhysicalMedia(value);
             return this;
          }

          public FeatureRestrictionsBuilder setAllowOutgoingBeam(boolean value) {
             copyOnWrite();
             instance.setAllowOutgoingBeam(value);
             return this;
          }

          public FeatureRestrictionsBuilder setAllowShareLocation(boolean value) {
             copyOnWrite();
             instance.setAllowShareLocation(value);
             return this;
          }

          public FeatureRestrictionsBuilder setAllowScreenCapture(boolean value) {
             copyOnWrite();
             instance.setAllowScreenCapture(value);
             return this;
          }

          public FeatureRestrictionsBuilder setAllowUsbFileTransfer(boolean value) {
             copyOnWrite();
             instance.setAllowUsbFileTransfer(value);
             return this;
          }

          public FeatureRestrictionsBuilder setAllowModifyAccounts(boolean value) {
             copyOnWrite();
             instance.setAllowModifyAccounts(value);
             return this;
          }

          public FeatureRestrictionsBuilder setAllowAutofill(boolean value) {
             copyOnWrite();
             instance.setAllowAutofill(value);
             return this;
          }

          public FeatureRestrictionsBuilder setAllowSafeBoot(boolean value) {
             copyOnWrite();
             instance.setAllowSafeBoot(value);
             return this;
          }

          public FeatureRestrictionsBuilder setAllowFactoryReset(boolean value) {
             copyOnWrite();
             instance.setAllowFactoryReset(value);
             return this;
          }

          public FeatureRestrictionsBuilder setEnsureVerifyApps(boolean value) {
             copyOnWrite();
             instance.setEnsureVerifyApps(value);
             return this;
          }

          public FeatureRestrictionsBuilder setAllowUnknownSources(boolean value) {
             copyOnWrite();
             instance.setAllowUnknownSources(value);
             return this;
          }
       }
    }

    public static final class Lockscreen extends GeneratedMessageLite<Lockscreen, Lockscreen.Builder> implements MessageLiteOrBuilder {
        public static final int ALLOW_CAMERA_KEYGUARD_FIELD_NUMBER = 6;
        public static final int ALLOW_FACE_UNLOCK_FIELD_NUMBER = 3;
        public static final int ALLOW_FINGERPRINT_UNLOCK_FIELD_NUMBER = 2;
        public static final int ALLOW_IRIS_UNLOCK_FIELD_NUMBER = 4;
        public static final int ALLOW_SECURE_NOTIFICATIONS_FIELD_NUMBER = 7;
        public static final int ALLOW_TRUST_AGENTS_FIELD_NUMBER = 1;
        public static final int ALLOW_UNREDACTED_NOTIFICATIONS_FIELD_NUMBER = 5;
        private static final Lockscreen DEFAULT_INSTANCE = new Lockscreen();
        public static final int LOCK_SCREEN_INFO_FIELD_NUMBER = 11;
        public static final int ORGANIZATION_NAME_FIELD_NUMBER = 8;
        private static volatile Parser<Lockscreen> PARSER = null;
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
            GeneratedMessageLite.registerDefaultInstance(Lockscreen.class, DEFAULT_INSTANCE);
        }

        private Lockscreen() {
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

        public static Lockscreen parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Lockscreen parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static Lockscreen parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Lockscreen parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Lockscreen parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Lockscreen parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Lockscreen parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Lockscreen parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Lockscreen parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Lockscreen parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Lockscreen parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Lockscreen parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Lockscreen prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Lockscreen getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Lockscreen> parser() {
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
                    return new Lockscreen();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<Lockscreen> parser = PARSER;
                    if (parser == null) {
                        synchronized (Lockscreen.class) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<Lockscreen, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(Lockscreen.DEFAULT_INSTANCE);
            }

            public Builder setAllowTrustAgents(boolean value) {
                copyOnWrite();
                instance.setAllowTrustAgents(value);
                return this;
            }

            public Builder setAllowFingerprintUnlock(boolean value) {
                copyOnWrite();
                instance.setAllowFingerprintUnlock(value);
                return this;
            }

            public Builder setAllowFaceUnlock(boolean value) {
                copyOnWrite();
                instance.setAllowFaceUnlock(value);
                return this;
            }

            public Builder setAllowIrisUnlock(boolean value) {
                copyOnWrite();
                instance.setAllowIrisUnlock(value);
                return this;
            }

            public Builder setAllowUnredactedNotifications(boolean value) {
                copyOnWrite();
                instance.setAllowUnredactedNotifications(value);
                return this;
            }

            public Builder setAllowCameraKeyguard(boolean value) {
                copyOnWrite();
                instance.setAllowCameraKeyguard(value);
                return this;
            }

            public Builder setAllowSecureNotifications(boolean value) {
                copyOnWrite();
                instance.setAllowSecureNotifications(value);
                return this;
            }

            public Builder setOrganizationName(String value) {
                copyOnWrite();
                instance.setOrganizationName(value);
                return this;
            }

            public Builder setSupportMsgShort(String value) {
                copyOnWrite();
                instance.setSupportMsgShort(value);
                return this;
            }

            public Builder setSupportMsgLong(String value) {
                copyOnWrite();
                instance.setSupportMsgLong(value);
                return this;
            }

            public Builder setLockScreenInfo(String value) {
                copyOnWrite();
                instance.setLockScreenInfo(value);
                return this;
            }

            public Builder setStartUserSessionMessage(String value) {
                copyOnWrite();
                instance.setStartUserSessionMessage(value);
                return this;
            }
        }
    }

    public static final class PasswordPreferences extends GeneratedMessageLite<PasswordPreferences, PasswordPreferences.Builder> implements MessageLiteOrBuilder {
        public static final int ADMIN_CONFIRM_PIN_WITHOUT_TAPPING_OK_FIELD_NUMBER = 8;
        public static final int ADMIN_PASSWORD_MAX_FAILED_ATTEMPTS_FIELD_NUMBER = 7;
        public static final int ADMIN_WARN_WIPE_RISK_FIELD_NUMBER = 6;
        private static final PasswordPreferences DEFAULT_INSTANCE;
        private static volatile Parser<PasswordPreferences> PARSER = null;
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

        public static final class Builder extends GeneratedMessageLite.Builder<PasswordPreferences, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(PasswordPreferences.DEFAULT_INSTANCE);
            }

            public Builder setPasswordExpiration(int value) {
                copyOnWrite();
                instance.setPasswordExpiration(value);
                return this;
            }

            public Builder setPasswordMaxFailedAttempts(int value) {
                copyOnWrite();
                instance.setPasswordMaxFailedAttempts(value);
                return this;
            }

            public Builder setScreenLockTime(int value) {
                copyOnWrite();
                instance.setScreenLockTime(value);
                return this;
            }

            public Builder setPasswordHistoryRestriction(int value) {
                copyOnWrite();
                instance.setPasswordHistoryRestriction(value);
                return this;
            }

            public Builder setAdminConfirmPinWithoutTappingOk(boolean value) {
                copyOnWrite();
                instance.setAdminConfirmPinWithoutTappingOk(value);
                return this;
            }

            public Builder setAdminPasswordMaxFailedAttempts(int value) {
                copyOnWrite();
                instance.setAdminPasswordMaxFailedAttempts(value);
                return this;
            }

            public Builder setAdminWarnWipeRisk(boolean value) {
                copyOnWrite();
                instance.setAdminWarnWipeRisk(value);
                return this;
            }

            public Builder setPasswordComplexity(PasswordComplexity value) {
                copyOnWrite();
                instance.setPasswordComplexity(value);
                return this;
            }
        }

        static {
            PasswordPreferences defaultInstance = new PasswordPreferences();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(PasswordPreferences.class, defaultInstance);
        }

        private PasswordPreferences() {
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

        public static PasswordPreferences parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PasswordPreferences parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PasswordPreferences parseFrom(CodedInputStream data) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PasswordPreferences parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PasswordPreferences parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PasswordPreferences parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PasswordPreferences parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PasswordPreferences parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PasswordPreferences parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PasswordPreferences parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PasswordPreferences parseFrom(ByteString input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PasswordPreferences parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PasswordPreferences prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static PasswordPreferences getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PasswordPreferences> parser() {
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
                    return new PasswordPreferences();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<PasswordPreferences> parser = PARSER;
                    if (parser == null) {
                        synchronized (PasswordPreferences.class) {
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

    public static final class Policy extends
            GeneratedMessageLite<Policy, Policy.PolicyBuilder> implements
            MessageLiteOrBuilder {
        public static final int CONFIGURATION_RESTRICTIONS_FIELD_NUMBER = 2;
        public static final int FEATURE_RESTRICTIONS_FIELD_NUMBER = 3;
        public static final int HIDDENAPPS_FIELD_NUMBER = 6;
        public static final int LOCKSCREEN_FIELD_NUMBER = 8;
        public static final int NAME_FIELD_NUMBER = 1;
        public static final int PASSWORD_PREFERENCES_FIELD_NUMBER = 4;
        public static final int SECURITY_FIELD_NUMBER = 5;
        public static final int THREAT_DETECTION_CONFIGURATION_FIELD_NUMBER = 9;
        public static final int WIPECONFIG_FIELD_NUMBER = 7;
        private static final Policy DEFAULT_INSTANCE;
        private static volatile Parser<Policy> PARSER;
        private ConfigurationRestrictions configurationRestrictions_;
        private FeatureRestrictions featureRestrictions_;
        private Internal.ProtobufList<Application> hiddenApps_;
        private Lockscreen lockscreen_;
        private String name_;
        private PasswordPreferences passwordPreferences_;
        private Security security_;
        private ThreatDetectionConfig threatDetectionConfiguration_;
        private WipeConfig wipeConfig_;

        static {
            DEFAULT_INSTANCE = new Policy();
            GeneratedMessageLite.registerDefaultInstance(Policy.class, DEFAULT_INSTANCE);
        }

        private Policy() {
            name_ = "";
            hiddenApps_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addAllHiddenApps(Iterable<? extends Application> iterable) {
            ensureHiddenAppsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(iterable, hiddenApps_);
        }

        private void addHiddenApps(Application application) {
            Objects.requireNonNull(application);
            ensureHiddenAppsIsMutable();
            hiddenApps_.add(application);
        }

        private void addHiddenApps(int index, Application application) {
            Objects.requireNonNull(application);
            ensureHiddenAppsIsMutable();
            hiddenApps_.add(index, application);
        }

        private void addHiddenApps(int index, Application.ApplicationBuilder applicationBuilder) {
            ensureHiddenAppsIsMutable();
            hiddenApps_.add(index, applicationBuilder.build());
        }

        private void addHiddenApps(Application.ApplicationBuilder applicationBuilder) {
            ensureHiddenAppsIsMutable();
            hiddenApps_.add(applicationBuilder.build());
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
            Internal.ProtobufList<Application> list = this.hiddenApps_;
            if (!list.isModifiable()) {
                this.hiddenApps_ = GeneratedMessageLite.mutableCopy(list);
            }
        }

        public static Policy getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeConfigurationRestrictions(ConfigurationRestrictions configurationRestrictions) {
            Objects.requireNonNull(configurationRestrictions);
            ConfigurationRestrictions current = this.configurationRestrictions_;
            if (current == null || current == ConfigurationRestrictions.getDefaultInstance()) {
                this.configurationRestrictions_ = configurationRestrictions;
            } else {
                GeneratedMessageLite.Builder builder =
                        ConfigurationRestrictions.newBuilder(this.configurationRestrictions_);
                builder.mergeFrom(configurationRestrictions);
                this.configurationRestrictions_ = (ConfigurationRestrictions) builder.buildPartial();
            }
        }

        private void mergeFeatureRestrictions(FeatureRestrictions featureRestrictions) {
            Objects.requireNonNull(featureRestrictions);
            FeatureRestrictions current = this.featureRestrictions_;
            if (current == null || current == FeatureRestrictions.getDefaultInstance()) {
                this.featureRestrictions_ = featureRestrictions;
            } else {
                GeneratedMessageLite.Builder builder =
                        FeatureRestrictions.newBuilder(this.featureRestrictions_);
                builder.mergeFrom(featureRestrictions);
                this.featureRestrictions_ = (FeatureRestrictions) builder.buildPartial();
            }
        }

        private void mergeLockscreen(Lockscreen lockscreen) {
            Objects.requireNonNull(lockscreen);
            Lockscreen current = this.lockscreen_;
            if (current == null || current == Lockscreen.getDefaultInstance()) {
                this.lockscreen_ = lockscreen;
            } else {
                GeneratedMessageLite.Builder builder = Lockscreen.newBuilder(this.lockscreen_);
                builder.mergeFrom(lockscreen);
                this.lockscreen_ = (Lockscreen) builder.buildPartial();
            }
        }

        private void mergePasswordPreferences(PasswordPreferences passwordPreferences) {
            Objects.requireNonNull(passwordPreferences);
            PasswordPreferences current = this.passwordPreferences_;
            if (current == null || current == PasswordPreferences.getDefaultInstance()) {
                this.passwordPreferences_ = passwordPreferences;
            } else {
                GeneratedMessageLite.Builder builder =
                        PasswordPreferences.newBuilder(this.passwordPreferences_);
                builder.mergeFrom(passwordPreferences);
                this.passwordPreferences_ = (PasswordPreferences) builder.buildPartial();
            }
        }

        private void mergeSecurity(Security security) {
            Objects.requireNonNull(security);
            Security current = this.security_;
            if (current == null || current == Security.getDefaultInstance()) {
                this.security_ = security;
            } else {
                GeneratedMessageLite.Builder builder = Security.newBuilder(this.security_);
                builder.mergeFrom(security);
                this.security_ = (Security) builder.buildPartial();
            }
        }

        private void mergeThreatDetectionConfiguration(ThreatDetectionConfig threatDetectionConfig) {
            Objects.requireNonNull(threatDetectionConfig);
            ThreatDetectionConfig current = this.threatDetectionConfiguration_;
            if (current == null || current == ThreatDetectionConfig.getDefaultInstance()) {
                this.threatDetectionConfiguration_ = threatDetectionConfig;
            } else {
                GeneratedMessageLite.Builder builder =
                        ThreatDetectionConfig.newBuilder(this.threatDetectionConfiguration_);
                builder.mergeFrom(threatDetectionConfig);
                this.threatDetectionConfiguration_ = (ThreatDetectionConfig) builder.buildPartial();
            }
        }

        private void mergeWipeConfig(WipeConfig wipeConfig) {
            Objects.requireNonNull(wipeConfig);
            WipeConfig current = this.wipeConfig_;
            if (current == null || current == WipeConfig.getDefaultInstance()) {
                this.wipeConfig_ = wipeConfig;
            } else {
                GeneratedMessageLite.Builder builder = WipeConfig.newBuilder(this.wipeConfig_);
                builder.mergeFrom(wipeConfig);
                this.wipeConfig_ = (WipeConfig) builder.buildPartial();
            }
        }

        public static Policy.PolicyBuilder newBuilder() {
            return (Policy.PolicyBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Policy.PolicyBuilder newBuilder(Policy policy) {
            return (Policy.PolicyBuilder) DEFAULT_INSTANCE.createBuilder(policy);
        }

        public static Policy parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Policy parseDelimitedFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Policy parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Policy parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Policy parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Policy parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Policy parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static Policy parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
        }

        public static Policy parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Policy parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Policy parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Policy parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<Policy> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeHiddenApps(int index) {
            ensureHiddenAppsIsMutable();
            hiddenApps_.remove(index);
        }

        private void setConfigurationRestrictions(
                ConfigurationRestrictions.ConfigurationRestrictionsBuilder builder) {
            this.configurationRestrictions_ = builder.build();
        }

        private void setConfigurationRestrictions(ConfigurationRestrictions configurationRestrictions) {
            Objects.requireNonNull(configurationRestrictions);
            this.configurationRestrictions_ = configurationRestrictions;
        }

        private void setFeatureRestrictions(FeatureRestrictions.FeatureRestrictionsBuilder builder) {
            this.featureRestrictions_ = builder.build();
        }

        private void setFeatureRestrictions(FeatureRestrictions featureRestrictions) {
            Objects.requireNonNull(featureRestrictions);
            this.featureRestrictions_ = featureRestrictions;
        }

        private void setHiddenApps(int index, Application.ApplicationBuilder applicationBuilder) {
            ensureHiddenAppsIsMutable();
            hiddenApps_.set(index, applicationBuilder.build());
        }

        private void setHiddenApps(int index, Application application) {
            Objects.requireNonNull(application);
            ensureHiddenAppsIsMutable();
            hiddenApps_.set(index, application);
        }

        private void setLockscreen(Lockscreen.Builder builder) {
            this.lockscreen_ = builder.build();
        }

        private void setLockscreen(Lockscreen lockscreen) {
            Objects.requireNonNull(lockscreen);
            this.lockscreen_ = lockscreen;
        }

        private void setName(String value) {
            Objects.requireNonNull(value);
            this.name_ = value;
        }

        private void setNameBytes(ByteString bytes) {
            Objects.requireNonNull(bytes);
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.name_ = bytes.toStringUtf8();
        }

        private void setPasswordPreferences(PasswordPreferences.Builder builder) {
            this.passwordPreferences_ = builder.build();
        }

        private void setPasswordPreferences(PasswordPreferences passwordPreferences) {
            Objects.requireNonNull(passwordPreferences);
            this.passwordPreferences_ = passwordPreferences;
        }

        private void setSecurity(Security.Builder builder) {
            this.security_ = builder.build();
        }

        private void setSecurity(Security security) {
            Objects.requireNonNull(security);
            this.security_ = security;
        }

        private void setThreatDetectionConfiguration(ThreatDetectionConfig.Builder builder) {
            this.threatDetectionConfiguration_ = builder.build();
        }

        private void setThreatDetectionConfiguration(ThreatDetectionConfig threatDetectionConfig) {
            Objects.requireNonNull(threatDetectionConfig);
            this.threatDetectionConfiguration_ = threatDetectionConfig;
        }

        private void setWipeConfig(WipeConfig.Builder builder) {
            this.wipeConfig_ = builder.build();
        }

        private void setWipeConfig(WipeConfig wipeConfig) {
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
                                    Application.class,
                                    "wipeConfig_",
                                    "lockscreen_",
                                    "threatDetectionConfiguration_"
                            });
                case 3:
                    return new Policy();
                case 4:
                    return new Policy.PolicyBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<Policy> parser = PARSER;
                    if (parser == null) {
                        synchronized (Policy.class) {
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

        public ConfigurationRestrictions getConfigurationRestrictions() {
            ConfigurationRestrictions value = this.configurationRestrictions_;
            return value == null ? ConfigurationRestrictions.getDefaultInstance() : value;
        }

        public FeatureRestrictions getFeatureRestrictions() {
            FeatureRestrictions value = this.featureRestrictions_;
            return value == null ? FeatureRestrictions.getDefaultInstance() : value;
        }

        public Application getHiddenApps(int index) {
            return this.hiddenApps_.get(index);
        }

        public int getHiddenAppsCount() {
            return this.hiddenApps_.size();
        }

        public List<Application> getHiddenAppsList() {
            return this.hiddenApps_;
        }

        public ApplicationOrBuilder getHiddenAppsOrBuilder(int index) {
            return this.hiddenApps_.get(index);
        }

        public List<? extends ApplicationOrBuilder> getHiddenAppsOrBuilderList() {
            return this.hiddenApps_;
        }

        public Lockscreen getLockscreen() {
            Lockscreen value = this.lockscreen_;
            return value == null ? Lockscreen.getDefaultInstance() : value;
        }

        public String getName() {
            return this.name_;
        }

        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        public PasswordPreferences getPasswordPreferences() {
            PasswordPreferences value = this.passwordPreferences_;
            return value == null ? PasswordPreferences.getDefaultInstance() : value;
        }

        public Security getSecurity() {
            Security value = this.security_;
            return value == null ? Security.getDefaultInstance() : value;
        }

        public ThreatDetectionConfig getThreatDetectionConfiguration() {
            ThreatDetectionConfig value = this.threatDetectionConfiguration_;
            return value == null ? ThreatDetectionConfig.getDefaultInstance() : value;
        }

        public WipeConfig getWipeConfig() {
            WipeConfig value = this.wipeConfig_;
            return value == null ? WipeConfig.getDefaultInstance() : value;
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
                extends GeneratedMessageLite.Builder<Policy, Policy.PolicyBuilder> implements
                MessageLiteOrBuilder {
            public PolicyBuilder() {
                super(Policy.DEFAULT_INSTANCE);
            }

            public PolicyBuilder setConfigurationRestrictions(ConfigurationRestrictions value) {
                copyOnWrite();
                instance.setConfigurationRestrictions(value);
                return this;
            }

            public PolicyBuilder setFeatureRestrictions(FeatureRestrictions value) {
                copyOnWrite();
                instance.setFeatureRestrictions(value);
                return this;
            }

            public PolicyBuilder setPasswordPreferences(PasswordPreferences value) {
                copyOnWrite();
                instance.setPasswordPreferences(value);
                return this;
            }

            public PolicyBuilder setSecurity(Security value) {
                copyOnWrite();
                instance.setSecurity(value);
                return this;
            }

            public PolicyBuilder setLockscreen(Lockscreen value) {
                copyOnWrite();
                instance.setLockscreen(value);
                return this;
            }

            public PolicyBuilder setWipeConfig(WipeConfig value) {
                copyOnWrite();
                instance.setWipeConfig(value);
                return this;
            }

            public PolicyBuilder setThreatDetectionConfiguration(ThreatDetectionConfig value) {
                copyOnWrite();
                instance.setThreatDetectionConfiguration(value);
                return this;
            }

            public PolicyBuilder addHiddenApps(Application value) {
                copyOnWrite();
                instance.addHiddenApps(value);
                return this;
            }
        }
    }

    public static final class Security extends GeneratedMessageLite<Security, Security.Builder> implements MessageLiteOrBuilder {
        public static final int ADD_DOD_CERTIFICATE_FIELD_NUMBER = 2;
        public static final int AUTOMATICALLY_APPLY_SYSTEM_UPDATES_FIELD_NUMBER = 5;
        public static final int AUTO_TIME_ENABLED_FIELD_NUMBER = 8;
        public static final int COMMON_CRITERIA_MODE_FIELD_NUMBER = 1;
        private static final Security DEFAULT_INSTANCE;
        public static final int ENABLE_BACKUP_SERVICE_FIELD_NUMBER = 6;
        public static final int ENABLE_CHROME_SEARCH_SUGGEST_FIELD_NUMBER = 7;
        public static final int ENABLE_SECURITY_LOGGING_FIELD_NUMBER = 3;
        public static final int ONLY_ALLOW_SYSTEM_INPUT_METHODS_FIELD_NUMBER = 4;
        private static volatile Parser<Security> PARSER = null;
        public static final int USB_DATA_SIGNALING_ENABLED_FIELD_NUMBER = 9;
        private boolean addDodCertificate_;
        private boolean autoTimeEnabled_;
        private boolean automaticallyApplySystemUpdates_;
        private boolean commonCriteriaMode_;
        private boolean enableBackupService_;
        private boolean enableChromeSearchSuggest_;
        private boolean enableSecurityLogging_;
        private boolean onlyAllowSystemInputMethods_;
        private boolean usbDataSignalingEnabled_;

        public static final class Builder extends GeneratedMessageLite.Builder<Security, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(Security.DEFAULT_INSTANCE);
            }

            public Builder setCommonCriteriaMode(boolean value) {
                copyOnWrite();
                instance.setCommonCriteriaMode(value);
                return this;
            }

            public Builder setEnableBackupService(boolean value) {
                copyOnWrite();
                instance.setEnableBackupService(value);
                return this;
            }

            public Builder setAutomaticallyApplySystemUpdates(boolean value) {
                copyOnWrite();
                instance.setAutomaticallyApplySystemUpdates(value);
                return this;
            }

            public Builder setEnableSecurityLogging(boolean value) {
                copyOnWrite();
                instance.setEnableSecurityLogging(value);
                return this;
            }

            public Builder setAddDodCertificate(boolean value) {
                copyOnWrite();
                instance.setAddDodCertificate(value);
                return this;
            }

            public Builder setOnlyAllowSystemInputMethods(boolean value) {
                copyOnWrite();
                instance.setOnlyAllowSystemInputMethods(value);
                return this;
            }

            public Builder setEnableChromeSearchSuggest(boolean value) {
                copyOnWrite();
                instance.setEnableChromeSearchSuggest(value);
                return this;
            }

            public Builder setAutoTimeEnabled(boolean value) {
                copyOnWrite();
                instance.setAutoTimeEnabled(value);
                return this;
            }

            public Builder setUsbDataSignalingEnabled(boolean value) {
                copyOnWrite();
                instance.setUsbDataSignalingEnabled(value);
                return this;
            }
        }

        static {
            Security defaultInstance = new Security();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Security.class, defaultInstance);
        }

        private Security() {
        }

        public final void setCommonCriteriaMode(boolean value) {
            this.commonCriteriaMode_ = value;
        }

        private void clearCommonCriteriaMode() {
            this.commonCriteriaMode_ = false;
        }

        public final void setAddDodCertificate(boolean value) {
            this.addDodCertificate_ = value;
        }

        private void clearAddDodCertificate() {
            this.addDodCertificate_ = false;
        }

        public final void setEnableSecurityLogging(boolean value) {
            this.enableSecurityLogging_ = value;
        }

        private void clearEnableSecurityLogging() {
            this.enableSecurityLogging_ = false;
        }

        public final void setOnlyAllowSystemInputMethods(boolean value) {
            this.onlyAllowSystemInputMethods_ = value;
        }

        private void clearOnlyAllowSystemInputMethods() {
            this.onlyAllowSystemInputMethods_ = false;
        }

        public final void setAutomaticallyApplySystemUpdates(boolean value) {
            this.automaticallyApplySystemUpdates_ = value;
        }

        private void clearAutomaticallyApplySystemUpdates() {
            this.automaticallyApplySystemUpdates_ = false;
        }

        public final void setEnableBackupService(boolean value) {
            this.enableBackupService_ = value;
        }

        private void clearEnableBackupService() {
            this.enableBackupService_ = false;
        }

        public final void setEnableChromeSearchSuggest(boolean value) {
            this.enableChromeSearchSuggest_ = value;
        }

        private void clearEnableChromeSearchSuggest() {
            this.enableChromeSearchSuggest_ = false;
        }

        public final void setAutoTimeEnabled(boolean value) {
            this.autoTimeEnabled_ = value;
        }

        private void clearAutoTimeEnabled() {
            this.autoTimeEnabled_ = false;
        }

        public final void setUsbDataSignalingEnabled(boolean value) {
            this.usbDataSignalingEnabled_ = value;
        }

        private void clearUsbDataSignalingEnabled() {
            this.usbDataSignalingEnabled_ = false;
        }

        public static Security parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Security parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Security parseFrom(CodedInputStream data) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Security parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Security parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Security parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Security parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Security parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Security parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Security parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Security parseFrom(ByteString input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Security parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Security prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Security getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Security> parser() {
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
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007\t\u0007", new Object[]{"commonCriteriaMode_", "addDodCertificate_", "enableSecurityLogging_", "onlyAllowSystemInputMethods_", "automaticallyApplySystemUpdates_", "enableBackupService_", "enableChromeSearchSuggest_", "autoTimeEnabled_", "usbDataSignalingEnabled_"});
                case 3:
                    return new Security();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<Security> parser = PARSER;
                    if (parser == null) {
                        synchronized (Security.class) {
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

        public boolean getCommonCriteriaMode() {
            return this.commonCriteriaMode_;
        }

        public boolean getAddDodCertificate() {
            return this.addDodCertificate_;
        }

        public boolean getEnableSecurityLogging() {
            return this.enableSecurityLogging_;
        }

        public boolean getOnlyAllowSystemInputMethods() {
            return this.onlyAllowSystemInputMethods_;
        }

        public boolean getAutomaticallyApplySystemUpdates() {
            return this.automaticallyApplySystemUpdates_;
        }

        public boolean getEnableBackupService() {
            return this.enableBackupService_;
        }

        public boolean getEnableChromeSearchSuggest() {
            return this.enableChromeSearchSuggest_;
        }

        public boolean getAutoTimeEnabled() {
            return this.autoTimeEnabled_;
        }

        public boolean getUsbDataSignalingEnabled() {
            return this.usbDataSignalingEnabled_;
        }
    }

    public static final class ThreatDetectionConfig extends
            GeneratedMessageLite<ThreatDetectionConfig, ThreatDetectionConfig.Builder> implements
            MessageLiteOrBuilder {
        private ThreatDetectionConfig() {
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
            // Cases follow the ordinals of MethodToInvoke.
            switch (method.ordinal()) {
                case 3: {
                    // new mutable instance
                    return new ThreatDetectionConfig();
                }
                case 4: {
                    // new builder
                    return new Builder();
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
                    Parser<ThreatDetectionConfig> local = PARSER;
                    if (local == null) {
                        synchronized (ThreatDetectionConfig.class) {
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
            ThreatDetectionConfig defaultInstance = new ThreatDetectionConfig();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ThreatDetectionConfig.class, defaultInstance);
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
        private static final ThreatDetectionConfig DEFAULT_INSTANCE;
        private static volatile Parser<ThreatDetectionConfig> PARSER;

        public static final class Builder extends GeneratedMessageLite.Builder<ThreatDetectionConfig, ThreatDetectionConfig.Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(ThreatDetectionConfig.DEFAULT_INSTANCE);
            }

            public Builder setCheckForDevelopmentSettings(ThreatResponse value) {
                copyOnWrite();
                instance.setCheckForDevelopmentSettings(value);
                return this;
            }

            public Builder setCheckForRoot(ThreatResponse value) {
                copyOnWrite();
                instance.setCheckForRoot(value);
                return this;
            }

            public Builder setCheckForGooglePlayProtect(ThreatResponse value) {
                copyOnWrite();
                instance.setCheckForGooglePlayProtect(value);
                return this;
            }

            public Builder setCheckHttpProxy(ThreatResponse value) {
                copyOnWrite();
                instance.setCheckHttpProxy(value);
                return this;
            }

            public Builder setCheckSeLinux(ThreatResponse value) {
                copyOnWrite();
                instance.setCheckSeLinux(value);
                return this;
            }

            public Builder setCheckUsbDebugging(ThreatResponse value) {
                copyOnWrite();
                instance.setCheckUsbDebugging(value);
                return this;
            }

            public Builder setCheckVerifyAppsOverUsb(ThreatResponse value) {
                copyOnWrite();
                instance.setCheckVerifyAppsOverUsb(value);
                return this;
            }

            public Builder setCheckDeviceAttestation(ThreatResponse value) {
                copyOnWrite();
                instance.setCheckDeviceAttestation(value);
                return this;
            }

            public Builder setCheckAppSignatures(ThreatResponse value) {
                copyOnWrite();
                instance.setCheckAppSignatures(value);
                return this;
            }

            public Builder setCheckSuspiciousPermissions(ThreatResponse value) {
                copyOnWrite();
                instance.setCheckSuspiciousPermissions(value);
                return this;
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

        private void setCheckForDevelopmentSettingsValue(int value) {
            this.checkForDevelopmentSettings_ = value;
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

        private void setCheckForRootValue(int value) {
            this.checkForRoot_ = value;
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

        private void setCheckForGooglePlayProtectValue(int value) {
            this.checkForGooglePlayProtect_ = value;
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

        private void setCheckHttpProxyValue(int value) {
            this.checkHttpProxy_ = value;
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

        private void setCheckSeLinuxValue(int value) {
            this.checkSeLinux_ = value;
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

        private void setCheckUsbDebuggingValue(int value) {
            this.checkUsbDebugging_ = value;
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

        private void setCheckVerifyAppsOverUsbValue(int value) {
            this.checkVerifyAppsOverUsb_ = value;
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

        private void setCheckDeviceAttestationValue(int value) {
            this.checkDeviceAttestation_ = value;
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

        private void setCheckAppSignaturesValue(int value) {
            this.checkAppSignatures_ = value;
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

        private void setCheckSuspiciousPermissionsValue(int value) {
            this.checkSuspiciousPermissions_ = value;
        }

        public int getCheckSuspiciousPermissionsValue() {
            return this.checkSuspiciousPermissions_;
        }

        public static ThreatDetectionConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ThreatDetectionConfig prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ThreatDetectionConfig parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ThreatDetectionConfig parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static ThreatDetectionConfig parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ThreatDetectionConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ThreatDetectionConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ThreatDetectionConfig parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static ThreatDetectionConfig parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ThreatDetectionConfig parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ThreatDetectionConfig parseFrom(ByteString input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ThreatDetectionConfig parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ThreatDetectionConfig parseDelimitedFrom(InputStream input) throws IOException {
            return  GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ThreatDetectionConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<ThreatDetectionConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class WipeConfig extends GeneratedMessageLite<WipeConfig, WipeConfig.Builder> implements MessageLiteOrBuilder {
        public static final int WIPE_ON_SMS_ENABLED_FIELD_NUMBER = 1;
        public static final int WIPE_SMS_BODY_FIELD_NUMBER = 2;
        public static final int WIPE_ACK_OK_FIELD_NUMBER = 3;
        public static final int WIPE_ACK_FAIL_FIELD_NUMBER = 4;
        public static final int WIPE_FROM_ANY_SENDER_FIELD_NUMBER = 5;
        public static final int WIPE_SENDER_FIELD_NUMBER = 6;
        public static final int WIPE_AIRPLANE_MODE_DISABLED_FIELD_NUMBER = 7;
        public static final int WIPE_ON_SIM_CHANGE_FIELD_NUMBER = 8;
        private static final WipeConfig DEFAULT_INSTANCE = new WipeConfig();
        private static volatile Parser<WipeConfig> PARSER = null;
        private boolean wipeOnSmsEnabled_;
        private String wipeSmsBody_ = "";
        private String wipeAckOk_ = "";
        private String wipeAckFail_ = "";
        private boolean wipeFromAnySender_;
        private String wipeSender_ = "";
        private boolean wipeAirplaneModeDisabled_;
        private boolean wipeOnSimChange_;

        static {
            GeneratedMessageLite.registerDefaultInstance(WipeConfig.class, DEFAULT_INSTANCE);
        }

        private WipeConfig() {
        }

        public boolean getWipeOnSmsEnabled() {
            return this.wipeOnSmsEnabled_;
        }

        public String getWipeSmsBody() {
            return this.wipeSmsBody_;
        }

        public String getWipeAckOk() {
            return this.wipeAckOk_;
        }

        public String getWipeAckFail() {
            return this.wipeAckFail_;
        }

        public boolean getWipeFromAnySender() {
            return this.wipeFromAnySender_;
        }

        public String getWipeSender() {
            return this.wipeSender_;
        }

        public boolean getWipeAirplaneModeDisabled() {
            return this.wipeAirplaneModeDisabled_;
        }

        public boolean getWipeOnSimChange() {
            return this.wipeOnSimChange_;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(WipeConfig prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static WipeConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArgument, Object secondArgument) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\0\u0001\b\b\0\0\0\u0001\u0007\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0007\u0006\u0208\u0007\u0007\b\u0007", new Object[]{"wipeOnSmsEnabled_", "wipeSmsBody_", "wipeAckOk_", "wipeAckFail_", "wipeFromAnySender_", "wipeSender_", "wipeAirplaneModeDisabled_", "wipeOnSimChange_"});
                case 3:
                    return new WipeConfig();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<WipeConfig> parser = PARSER;
                    if (parser == null) {
                        synchronized (WipeConfig.class) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<WipeConfig, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(WipeConfig.DEFAULT_INSTANCE);
            }

            public Builder setWipeOnSmsEnabled(boolean value) {
                copyOnWrite();
                instance.wipeOnSmsEnabled_ = value;
                return this;
            }

            public Builder setWipeSmsBody(String value) {
                copyOnWrite();
                instance.wipeSmsBody_ = Objects.requireNonNull(value);
                return this;
            }

            public Builder setWipeAckOk(String value) {
                copyOnWrite();
                instance.wipeAckOk_ = Objects.requireNonNull(value);
                return this;
            }

            public Builder setWipeAckFail(String value) {
                copyOnWrite();
                instance.wipeAckFail_ = Objects.requireNonNull(value);
                return this;
            }

            public Builder setWipeFromAnySender(boolean value) {
                copyOnWrite();
                instance.wipeFromAnySender_ = value;
                return this;
            }

            public Builder setWipeSender(String value) {
                copyOnWrite();
                instance.wipeSender_ = Objects.requireNonNull(value);
                return this;
            }

            public Builder setWipeAirplaneModeDisabled(boolean value) {
                copyOnWrite();
                instance.wipeAirplaneModeDisabled_ = value;
                return this;
            }

            public Builder setWipeOnSimChange(boolean value) {
                copyOnWrite();
                instance.wipeOnSimChange_ = value;
                return this;
            }
        }
    }
}
