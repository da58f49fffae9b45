/*
 * Builds and holds the application-wide object graph, where each shared service sits behind a
 * caching provider whose first get() runs one case of SwitchingProvider and whose result is reused
 * afterwards. The injectors for the application and its receivers pull from these providers.
 * provideEventDao and provideAuditDao fetch a data access object from the cached database on every
 * call. buildThreatHandler is not cached, so the log handler and the threat manager each get their
 * own notifier.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.alerts.AlertNotifier;
import app.core.CoreModule;
import app.credentials.CredentialManager;
import app.events.EventStore;
import app.events.EventsModule;
import app.prefs.PreferencesModule;
import app.security2.AppModule;
import app.security2.EventExporter;
import app.security2.SecurityEventDao;
import app.security2.SecurityEventMapper;
import app.security2.SecurityLogHandler;
import app.threat.ThreatDetectionManager;
import app.threat.ThreatHandler;
import com.telbevo.tdm.DeviceAdminReceiver;
import com.telbevo.tdm.TdmApplication;
import com.telbevo.tdm.audit.history.AuditDatabase;
import com.telbevo.tdm.policy.threats.OnBootReceiver;
import com.telbevo.tdm.policy.threats.PackageReplacedReceiver;
import com.telbevo.tdm.policy.threats.history.EventsDatabase;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import app.security2.ContextFactory;
import dagger.internal.DoubleCheck;

import java.util.Collections;

import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

/**
 * Application-wide component that owns the singleton providers and injects the application and
 * its receivers.
 */
public final class SingletonComponentImpl extends SingletonComponentBase {
  /**
   * Source of the application context that ContextFactory.provideContext returns to the database,
   * credential, threat and exporter providers.
   */
  public final ApplicationContextModule applicationModule;

  /**
   * In this class the module is only null-checked, so a null value makes the first events DAO
   * request throw NullPointerException.
   */
  public final EventsModule eventsModule;

  /**
   * Only null-checked here; a null value fails the log handler, audit database, mapper and
   * exporter providers on their first get().
   */
  public final AppModule appModule;

  /**
   * Only null-checked by the credential manager case.
   */
  public final PreferencesModule preferencesModule;

  /**
   * Only null-checked, by case 5 and buildThreatHandler.
   */
  public final CoreModule coreModule;

  /**
   * Field initializers run before the constructor body, so this reference is already set when the
   * providers below capture it.
   */
  public final SingletonComponentImpl singletonComponent = this;

  /**
   * Shared by SetupWizard injection and every buildThreatHandler call, so all of them see one
   * CredentialManager.
   */
  public Provider<CredentialManager> credentialManagerProvider;

  /**
   * One cached manager serves the application, boot receiver, package-replaced receiver and
   * setup-complete fragment.
   */
  public Provider<ThreatDetectionManager> threatManagerProvider;

  /**
   * Used only when injecting the device admin receiver.
   */
  public Provider<SecurityLogHandler> securityLogHandlerProvider;

  /**
   * The database instance is built once; its DAO is fetched anew by provideEventDao.
   */
  public Provider<EventsDatabase> eventsDatabaseProvider;

  public Provider<EventExporter> eventExporterProvider;

  /**
   * Built once and shared by the log handler, exporter and every ThreatHandler via
   * provideAuditDao.
   */
  public Provider<AuditDatabase> auditDatabaseProvider;

  public Provider<SecurityEventMapper> securityEventMapperProvider;

  /**
   * Module fields are assigned before any provider exists, and providers read them only at get()
   * time.
   */
  public SingletonComponentImpl(CoreModule coreModule, ApplicationContextModule applicationModule,
      AppModule appModule, EventsModule eventsModule, PreferencesModule preferencesModule) {
    this.appModule = appModule;
    this.applicationModule = applicationModule;
    this.coreModule = coreModule;
    this.eventsModule = eventsModule;
    this.preferencesModule = preferencesModule;

    // Each provider is wrapped in a caching provider unless it already is one.
    // Each provider id must match its case in SwitchingProvider.get(): 0 log handler, 1 audit
    // database, 2 mapper, 3 events database, 4 credentials, 5 threat manager, 6 exporter.
    this.auditDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AuditDatabase>(singletonComponent, 1));
    // Assignment order is free because providers resolve each other lazily, but every field must
    // be set before the first get(), since case 0 reads securityEventMapperProvider then.
    this.securityEventMapperProvider = DoubleCheck.provider(new SwitchingProvider<SecurityEventMapper>(singletonComponent, 2));
    this.eventsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<EventsDatabase>(singletonComponent, 3));
    this.credentialManagerProvider = DoubleCheck.provider(new SwitchingProvider<CredentialManager>(singletonComponent, 4));
    this.securityLogHandlerProvider = DoubleCheck.provider(new SwitchingProvider<SecurityLogHandler>(singletonComponent, 0));
    this.threatManagerProvider = DoubleCheck.provider(new SwitchingProvider<ThreatDetectionManager>(singletonComponent, 5));
    this.eventExporterProvider = DoubleCheck.provider(new SwitchingProvider<EventExporter>(singletonComponent, 6));
  }

  /**
   * Builds a new ThreatHandler on every call: case 0 and case 5 each call it once, giving two
   * distinct notifiers that share one credential manager and both cached databases.
   */
  public static AlertNotifier buildThreatHandler(SingletonComponentImpl singletonComponent) {
    CoreModule module = singletonComponent.coreModule;
    Context context = ContextFactory.provideContext(singletonComponent.applicationModule);
    EventStore eventStore = singletonComponent.provideEventDao();
    SecurityEventDao auditDao = singletonComponent.provideAuditDao();
    CredentialManager credentialManager = singletonComponent.credentialManagerProvider.get();
    // The dependencies above are already fetched, and their providers filled, before this check
    // can fail.
    Objects.requireNonNull(module);
    // Reads the default preferences file for the application context, the one every other
    // default-preferences caller on it shares.
    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    return new ThreatHandler(context, eventStore, auditDao, defaultSharedPreferences, credentialManager);
  }

  /**
   * HiltDeviceAdminReceiver calls this at most once per receiver instance; the first call anywhere
   * builds the log handler and its ThreatHandler.
   */
  @Override
  public void inject(DeviceAdminReceiver deviceAdminReceiver) {
    // The receiver gets whatever securityLogHandlerProvider returns at injection time.
    deviceAdminReceiver.securityLogProcessor = securityLogHandlerProvider.get();
  }

  /**
   * Called from HiltApplication.hiltInternalInject; the first get() builds both databases, the
   * credential manager and a ThreatHandler.
   */
  @Override
  public void inject(TdmApplication application) {
    application.threatManager = threatManagerProvider.get();
  }

  @Override
  public void inject(OnBootReceiver bootReceiver) {
    bootReceiver.threatManager = threatManagerProvider.get();
  }

  /**
   * Contributes no values to the flag set.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  @Override
  public void inject(PackageReplacedReceiver receiver) {
    receiver.threatManager = threatManagerProvider.get();
  }

  /**
   * Used by ActivityInjector, the event view model and buildThreatHandler; a null DAO throws
   * NullPointerException with the message below.
   */
  public final EventStore provideEventDao() {
    EventsModule module = this.eventsModule;
    EventsDatabase database = eventsDatabaseProvider.get();
    Objects.requireNonNull(module);
    EventStore eventStore = database.eventDao();
    Objects.requireNonNull(eventStore, "Cannot return null from a non-@Nullable @Provides method");
    return eventStore;
  }

  /**
   * Same pattern for the audit database: cached database, DAO fetched on each call, null rejected.
   */
  public final SecurityEventDao provideAuditDao() {
    AppModule module = appModule;
    AuditDatabase database = auditDatabaseProvider.get();
    Objects.requireNonNull(module);
    SecurityEventDao auditDao = database.securityEventDao();
    Objects.requireNonNull(auditDao, "Cannot return null from a non-@Nullable @Provides method");
    return auditDao;
  }

  /**
   * Builders capture only this component, so every retained component they build shares these
   * singletons.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder on every call.
    return new ActivityRetainedBuilderImpl(singletonComponent);
  }

  /**
   * Switching provider that injector uses to fulfill bindings.
   *
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static final class SwitchingProvider<T> implements Provider<T> {
    // Back-reference read at get() time, so cases can reach modules and other cached providers.
    public final SingletonComponentImpl singletonComponent;
    // Selects the case in get(); a value outside 0 to 6 throws AssertionError on get().
    public final int id;

    // Each direct call reruns the case body; reuse comes only from the DoubleCheck wrapping in the
    // constructor.
    @Override
    public T get() {
      switch (id) {
        case 0: { // SecurityLogHandler
          AppModule module = singletonComponent.appModule;
          SecurityEventDao auditDao = singletonComponent.provideAuditDao();
          SecurityEventMapper mapper = singletonComponent.securityEventMapperProvider.get();
          // Case 0 depends on ids 1 and 2, and on id 4 through buildThreatHandler.
          AlertNotifier notifier = SingletonComponentImpl.buildThreatHandler(singletonComponent);
          // Checked after the notifier is built, so a null module still leaves the other providers
          // filled.
          Objects.requireNonNull(module);
          return (T) new SecurityLogHandler(auditDao, mapper, notifier);
        }

        case 1: { // AuditDatabase
          AppModule module = singletonComponent.appModule;
          Context context = ContextFactory.provideContext(singletonComponent.applicationModule);
          Objects.requireNonNull(module);
          // Both database cases run the same builder sequence, fallbackToDestructiveMigration()
          // then build(), and differ only in class and name string.
          RoomDatabase.Builder<AuditDatabase> builder = Room.databaseBuilder(context, AuditDatabase.class, "audit");
          // With the destructive fallback, Room drops and recreates the tables when the schema
          // version changes without a migration, so stored audit rows are lost.
          builder.fallbackToDestructiveMigration();
          return (T) builder.build();
        }

        case 2: { // SecurityEventMapper
          Objects.requireNonNull(singletonComponent.appModule);
          // No dependencies; the cached result is the one mapper the log handler uses.
          return (T) new SecurityEventMapper();
        }

        case 3: { // EventsDatabase
          EventsModule module = singletonComponent.eventsModule;
          Context context = ContextFactory.provideContext(singletonComponent.applicationModule);
          Objects.requireNonNull(module);
          // A different name from case 1's, so events and audit data live in separate database
          // files.
          RoomDatabase.Builder<EventsDatabase> builder = Room.databaseBuilder(context, EventsDatabase.class, "events");
          builder.fallbackToDestructiveMigration();
          return (T) builder.build();
        }

        case 4: { // CredentialManager
          PreferencesModule module = singletonComponent.preferencesModule;
          Context context = ContextFactory.provideContext(singletonComponent.applicationModule);
          Objects.requireNonNull(module);
          // Needs only the context; cached, so one instance serves all its users.
          return (T) new CredentialManager(context);
        }

        case 5: { // ThreatDetectionManager
          CoreModule module = singletonComponent.coreModule;
          Context context = ContextFactory.provideContext(singletonComponent.applicationModule);
          // This second buildThreatHandler call yields a notifier separate from the one held by
          // the log handler.
          AlertNotifier notifier = SingletonComponentImpl.buildThreatHandler(singletonComponent);
          Objects.requireNonNull(module);
          return (T) new ThreatDetectionManager(context, notifier);
        }

        case 6: { // EventExporter
          AppModule module = singletonComponent.appModule;
          Context context = ContextFactory.provideContext(singletonComponent.applicationModule);
          SecurityEventDao auditDao = singletonComponent.provideAuditDao();
          Objects.requireNonNull(module);
          // Reads through the same cached audit database as the log handler.
          return (T) new EventExporter(context, auditDao);
        }

        default:
          throw new AssertionError(id);
      }
    }

    // Stores only the component and the id; nothing is built until get().
    public SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }
  }
}
