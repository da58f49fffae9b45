/*
 * Injection contract for the application, implemented by SingletonComponentImpl.
 */
package app.di;

import com.telbevo.tdm.TdmApplication;

  public interface ApplicationInjector {
       void inject(TdmApplication application);}
