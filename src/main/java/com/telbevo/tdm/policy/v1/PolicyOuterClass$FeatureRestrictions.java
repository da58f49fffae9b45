package com.telbevo.tdm.policy.v1;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.g_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

import j5.MessageParent;
import t4.FeatureRestrictionsOrBuilder;
import t4.InstallListener;
import t4.Parser;

public final class PolicyOuterClass$FeatureRestrictions extends GeneratedMessageLite<PolicyOuterClass$FeatureRestrictions, PolicyOuterClass$FeatureRestrictions.FeatureRestrictionsBuilder> implements FeatureRestrictionsOrBuilder {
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
   private static final PolicyOuterClass$FeatureRestrictions DEFAULT_INSTANCE = new PolicyOuterClass$FeatureRestrictions();
   private static volatile Parser<PolicyOuterClass$FeatureRestrictions> PARSER;

   static {
      GeneratedMessageLite.registerDefaultInstance(PolicyOuterClass$FeatureRestrictions.class, DEFAULT_INSTANCE);
   }

   private PolicyOuterClass$FeatureRestrictions() {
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

   public static PolicyOuterClass$FeatureRestrictions parseFrom(InputStream stream) {
      return (PolicyOuterClass$FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static PolicyOuterClass$FeatureRestrictions parseFrom(InputStream stream, ExtensionRegistryLite registry) {
      return (PolicyOuterClass$FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static PolicyOuterClass$FeatureRestrictions parseDelimitedFrom(InputStream stream) {
      return (PolicyOuterClass$FeatureRestrictions)parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static PolicyOuterClass$FeatureRestrictions parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) {
      return (PolicyOuterClass$FeatureRestrictions)parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static PolicyOuterClass$FeatureRestrictions parseFrom(g_2 input) {
      return (PolicyOuterClass$FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static PolicyOuterClass$FeatureRestrictions parseFrom(g_2 input, ExtensionRegistryLite registry) {
      return (PolicyOuterClass$FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static PolicyOuterClass$FeatureRestrictions parseFrom(ByteBuffer buffer) {
      return (PolicyOuterClass$FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static PolicyOuterClass$FeatureRestrictions parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) {
      return (PolicyOuterClass$FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, buffer, registry);
   }

   public static PolicyOuterClass$FeatureRestrictions parseFrom(InstallListener input) {
      return (PolicyOuterClass$FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static PolicyOuterClass$FeatureRestrictions parseFrom(InstallListener input, ExtensionRegistryLite registry) {
      return (PolicyOuterClass$FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static PolicyOuterClass$FeatureRestrictions parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (PolicyOuterClass$FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static PolicyOuterClass$FeatureRestrictions parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return (PolicyOuterClass$FeatureRestrictions)parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static PolicyOuterClass$FeatureRestrictions.FeatureRestrictionsBuilder newBuilder() {
      return (PolicyOuterClass$FeatureRestrictions.FeatureRestrictionsBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static PolicyOuterClass$FeatureRestrictions.FeatureRestrictionsBuilder newBuilder(PolicyOuterClass$FeatureRestrictions prototype) {
      return (PolicyOuterClass$FeatureRestrictions.FeatureRestrictionsBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static PolicyOuterClass$FeatureRestrictions getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<PolicyOuterClass$FeatureRestrictions> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 3:
            return new PolicyOuterClass$FeatureRestrictions();
         case 4:
            return new PolicyOuterClass$FeatureRestrictions.FeatureRestrictionsBuilder(null);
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
               synchronized (PolicyOuterClass$FeatureRestrictions.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = (Parser<PolicyOuterClass$FeatureRestrictions>)parser;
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
      extends Builder<PolicyOuterClass$FeatureRestrictions, PolicyOuterClass$FeatureRestrictions.FeatureRestrictionsBuilder>
      implements FeatureRestrictionsOrBuilder {
      public FeatureRestrictionsBuilder() {
         super(PolicyOuterClass$FeatureRestrictions.DEFAULT_INSTANCE);
      }

      public FeatureRestrictionsBuilder(MessageParent parent) {
         super(PolicyOuterClass$FeatureRestrictions.DEFAULT_INSTANCE);
      }
   }
}
