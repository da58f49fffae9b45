package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.alerts.AlertNotifier;
import app.core.CoreModule;
import app.credentials.CredentialManager;
import app.events.EventStore;
import app.events.EventsModule;
import app.prefs.PreferencesModule;
import app.security2.AppModule;
import app.security2.ContextFactory;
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

import java.util.Objects;
import java.util.Set;

/**
 * Application-wide component that owns the singleton providers and injects the application and
 * its receivers.
 */
public final class SingletonComponentImpl extends SingletonComponentBase {
  public final y5.a_2 applicationModule;

  public final EventsModule eventsModule;

  public final AppModule appModule;

  public final PreferencesModule preferencesModule;

  public final CoreModule applicationContext;

  /**
   * This self-reference is handed to every SwitchingProvider.
   */
  public final SingletonComponentImpl singletonComponent = this;

  public g6.a_2<CredentialManager> preferencesProvider;

  public g6.a_2<ThreatDetectionManager> threatManagerProvider;

  public g6.a_2<SecurityLogHandler> policyRepositoryProvider;

  public g6.a_2<EventsDatabase> eventsDatabaseProvider;

  public g6.a_2<EventExporter> eventsRepositoryProvider;

  public g6.a_2<AuditDatabase> auditDatabaseProvider;

  public g6.a_2<SecurityEventMapper> auditRepositoryProvider;

  /**
   * The view argument is ignored.
   */
  public SingletonComponentImpl(CoreModule applicationContext, y5.a_2 applicationModule,
      AppModule appModule, EventsModule eventsModule, PreferencesModule preferencesModule,
      v.d_2 view) {
    this.appModule = appModule;
    this.applicationModule = applicationModule;
    this.applicationContext = applicationContext;
    this.eventsModule = eventsModule;
    this.preferencesModule = preferencesModule;

    // Each provider is wrapped in a caching provider unless it already is one.
    g6.a_2 auditDatabase = new SwitchingProvider<AuditDatabase>(singletonComponent, 1);
    Object uninitialized = a6.a_2.c;
    // Each provider id must match its case in SwitchingProvider.get(): 0 log handler, 1 audit
    // database, 2 mapper, 3 events database, 4 credentials, 5 threat manager, 6 exporter.
    this.auditDatabaseProvider = !(auditDatabase instanceof a6.a_2) ? new a6.a_2<>(auditDatabase) : auditDatabase;
    g6.a_2 auditRepository = new SwitchingProvider<SecurityEventMapper>(singletonComponent, 2);
    this.auditRepositoryProvider = !(auditRepository instanceof a6.a_2) ? new a6.a_2<>(auditRepository) : auditRepository;
    g6.a_2 eventsDatabase = new SwitchingProvider<EventsDatabase>(singletonComponent, 3);
    this.eventsDatabaseProvider = !(eventsDatabase instanceof a6.a_2) ? new a6.a_2<>(eventsDatabase) : eventsDatabase;
    g6.a_2 preferences = new SwitchingProvider<CredentialManager>(singletonComponent, 4);
    this.preferencesProvider = !(preferences instanceof a6.a_2) ? new a6.a_2<>(preferences) : preferences;
    // Assignment order here is free only because no get() runs in the constructor; a get() reading
    // a provider field that was still unassigned would hit null.
    g6.a_2 policyRepository = new SwitchingProvider<SecurityLogHandler>(singletonComponent, 0);
    this.policyRepositoryProvider = !(policyRepository instanceof a6.a_2) ? new a6.a_2<>(policyRepository) : policyRepository;
    g6.a_2 threatManager = new SwitchingProvider<ThreatDetectionManager>(singletonComponent, 5);
    this.threatManagerProvider = !(threatManager instanceof a6.a_2) ? new a6.a_2<>(threatManager) : threatManager;
    g6.a_2 eventsRepository = new SwitchingProvider<EventExporter>(singletonComponent, 6);
    this.eventsRepositoryProvider = !(eventsRepository instanceof a6.a_2) ? new a6.a_2<>(eventsRepository) : eventsRepository;
  }

  /**
   * Builds a new ThreatHandler on every call, so the log handler (id 0) and the threat manager (id
   * 5) each hold a separate handler. The null check on the core module runs only after the DAOs
   * and credentials are fetched.
   */
  public static AlertNotifier buildThreatContext(SingletonComponentImpl singletonComponent) {
    CoreModule module = singletonComponent.applicationContext;
    Context context = ContextFactory.provideContext(singletonComponent.applicationModule);
    EventStore eventStore = singletonComponent.provideEventDao();
    SecurityEventDao auditDao = singletonComponent.provideAuditDao();
    CredentialManager credentialManager = singletonComponent.preferencesProvider.get();
    Objects.requireNonNull(module);
    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    return new ThreatHandler(context, eventStore, auditDao, defaultSharedPreferences, credentialManager);
  }

  @Override
  public void inject(DeviceAdminReceiver deviceAdminReceiver) {
    // The receiver gets whatever policyRepositoryProvider returns at injection time.
    deviceAdminReceiver.securityLogHandler = policyRepositoryProvider.get();
  }

  @Override
  public void inject(TdmApplication application) {
    // TdmApplication, OnBootReceiver and PackageReplacedReceiver all take their threat manager
    // from this same provider.
    application.threatManager = threatManagerProvider.get();
  }

  @Override
  public void inject(OnBootReceiver bootReceiver) {
    bootReceiver.threatManager = threatManagerProvider.get();
  }

  @Override
  public Set<Boolean> d() {
    int ignored = p4.e.e_3;
    // The double cast through raw Set returns the shared field as Set<Boolean> with no check of
    // its element types.
    return (Set<Boolean>) (Set) p4.i_2.k;
  }

  @Override
  public void inject(PackageReplacedReceiver receiver) {
    receiver.threatManager = threatManagerProvider.get();
  }

  /**
   * Gets the database from its provider, then its DAO. Throws NullPointerException if the events
   * module is null, or with the given message if the DAO is null.
   */
  public final EventStore provideEventDao() {
    EventsModule module = this.eventsModule;
    EventsDatabase database = eventsDatabaseProvider.get();
    Objects.requireNonNull(module);
    EventStore eventStore = database.eventStore();
    Objects.requireNonNull(eventStore, "Cannot return null from a non-@Nullable @Provides method");
    return eventStore;
  }

  /**
   * Same steps as provideEventDao, for the audit database and its DAO.
   */
  public final SecurityEventDao provideAuditDao() {
    AppModule module = appModule;
    AuditDatabase database = auditDatabaseProvider.get();
    Objects.requireNonNull(module);
    SecurityEventDao auditDao = database.securityEventDao();
    Objects.requireNonNull(auditDao, "Cannot return null from a non-@Nullable @Provides method");
    return auditDao;
  }

  @Override
  public w5.b_2 f() {
    // Returns a new builder on every call, with a null view argument.
    return new ActivityRetainedBuilderImpl(singletonComponent, null);
  }

  /**
   * Switching provider that injector uses to fulfill bindings.
   *
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static final class SwitchingProvider<T> implements g6.a_2<T> {
    public final SingletonComponentImpl singletonComponent;
    public final int id;

    @Override
    public T get() {
      // Every case builds a new object on each call; ids outside 0 to 6 throw AssertionError.
      switch (id) {
        case 0: { // SecurityLogHandler
          AppModule module = singletonComponent.appModule;
          SecurityEventDao auditDao = singletonComponent.provideAuditDao();
          SecurityEventMapper mapper = singletonComponent.auditRepositoryProvider.get();
          // Case 0 depends on ids 1 and 2, and on id 4 through buildThreatContext.
          AlertNotifier notifier = SingletonComponentImpl.buildThreatContext(singletonComponent);
          Objects.requireNonNull(module);
          return (T) new SecurityLogHandler(auditDao, mapper, notifier);
        }

        case 1: { // AuditDatabase
          AppModule module = singletonComponent.appModule;
          Context context = ContextFactory.provideContext(singletonComponent.applicationModule);
          Objects.requireNonNull(module);
          // Both database cases run the same builder sequence, c() then b(), and differ only in
          // class and name string.
          d1.p_2.a_2 builder = d1.o_2.a(context, AuditDatabase.class, "audit");
          builder.c();
          return (T) builder.b();
        }

        case 2: { // SecurityEventMapper
          Objects.requireNonNull(singletonComponent.appModule);
          return (T) new SecurityEventMapper();
        }

        case 3: { // EventsDatabase
          EventsModule module = singletonComponent.eventsModule;
          Context context = ContextFactory.provideContext(singletonComponent.applicationModule);
          Objects.requireNonNull(module);
          d1.p_2.a_2 builder = d1.o_2.a(context, EventsDatabase.class, "events");
          builder.c();
          return (T) builder.b();
        }

        case 4: { // CredentialManager
          PreferencesModule module = singletonComponent.preferencesModule;
          Context context = ContextFactory.provideContext(singletonComponent.applicationModule);
          Objects.requireNonNull(module);
          return (T) new CredentialManager(context);
        }

        case 5: { // ThreatDetectionManager
          CoreModule module = singletonComponent.applicationContext;
          Context context = ContextFactory.provideContext(singletonComponent.applicationModule);
          // This handler is separate from the one case 0 builds.
          AlertNotifier notifier = SingletonComponentImpl.buildThreatContext(singletonComponent);
          Objects.requireNonNull(module);
          return (T) new ThreatDetectionManager(context, notifier);
        }

        case 6: { // EventExporter
          AppModule module = singletonComponent.appModule;
          Context context = ContextFactory.provideContext(singletonComponent.applicationModule);
          SecurityEventDao auditDao = singletonComponent.provideAuditDao();
          Objects.requireNonNull(module);
          return (T) new EventExporter(context, auditDao);
        }

        default:
          // An unknown id fails here rather than returning null.
          throw new AssertionError(id);
      }
    }

    // The id selects the case in get() and is fixed once constructed.
    public SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }
  }
}
