/*
 * Gives Dagger's runtime the module's metadata without reflection. The empty INJECTS,
 * STATIC_INJECTIONS and INCLUDES arrays tell the graph that the module injects no classes and
 * pulls in no other modules.
 */
package com.braletor.watermuseum.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Registers the (empty) bindings of {@link ApplicationModule} with Dagger.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public ApplicationModule$$ModuleAdapter() {
    // No overrides, complete=true and library=true, as the annotation says.
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, ApplicationModule module) {
  }
}
