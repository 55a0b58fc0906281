/*
 * Registers the view, controller and service of ConnectionFailedModule in a Dagger 1 object graph,
 * each under the full name of its interface. getBindings creates one adapter per provider method
 * sharing the module instance, and calling an adapter's get() calls the matching method. The
 * controller adapter is the one with a dependency. The linker calls its attach to look up the view
 * binding, getDependencies reports it, and get passes the view into the module.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.ConnectionFailedController;
import com.braletor.watermuseum.service.ConnectionFailedService;
import com.braletor.watermuseum.view.ConnectionFailedView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ConnectionFailedModule$$ModuleAdapter extends ModuleAdapter<ConnectionFailedModule> {
  /**
   * The members/ key lets the graph inject the fields of a ConnectionFailedActivity through this
   * module.
   */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.ConnectionFailedActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public ConnectionFailedModule$$ModuleAdapter() {
    // Flags copy the module annotation: overrides off, complete off and library on. This module
    // need not satisfy every dependency on its own, and unused bindings pass validation.
    super(ConnectionFailedModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ConnectionFailedModule module) {
    map.contributeProvidesBinding("com.braletor.watermuseum.view.ConnectionFailedView", new ProvideConnectionFailedViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.ConnectionFailedController", new ProvideConnectionFailedControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.ConnectionFailedService", new ProvideConnectionFailedServiceImplProvidesAdapter(module));
  }

  public static final class ProvideConnectionFailedViewProvidesAdapter extends ProvidesBinding<ConnectionFailedView> implements Provider<ConnectionFailedView> {
    private final ConnectionFailedModule module;

    public ProvideConnectionFailedViewProvidesAdapter(ConnectionFailedModule module) {
      // true marks the binding singleton, so the activity is fetched from the module once and
      // reused.
      super("com.braletor.watermuseum.view.ConnectionFailedView", true, "com.braletor.watermuseum.module.ConnectionFailedModule", "provideConnectionFailedView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ConnectionFailedView get() {
      return module.provideConnectionFailedView();
    }
  }

  public static final class ProvideConnectionFailedControllerImplProvidesAdapter extends ProvidesBinding<ConnectionFailedController> implements Provider<ConnectionFailedController> {
    private final ConnectionFailedModule module;
    /**
     * Null until attach runs; get dereferences it.
     */
    private Binding<ConnectionFailedView> connectionFailedView;

    public ProvideConnectionFailedControllerImplProvidesAdapter(ConnectionFailedModule module) {
      super("com.braletor.watermuseum.controller.ConnectionFailedController", true, "com.braletor.watermuseum.module.ConnectionFailedModule", "provideConnectionFailedControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      // Requests the same key that getBindings registers for the view, so this resolves to the
      // view adapter above. ConnectionFailedModule is passed as the requester.
      connectionFailedView = (Binding<ConnectionFailedView>) linker.requestBinding("com.braletor.watermuseum.view.ConnectionFailedView", ConnectionFailedModule.class, getClass().getClassLoader());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Adding the view binding lets graph validation trace that the controller needs the view.
      getBindings.add(connectionFailedView);
    }

    @Override
    public ConnectionFailedController get() {
      // Example: on the first call the view binding yields the activity and a
      // ConnectionFailedControllerImpl is built around it. Later calls return that same
      // controller.
      return module.provideConnectionFailedControllerImpl(connectionFailedView.get());
    }
  }

  public static final class ProvideConnectionFailedServiceImplProvidesAdapter extends ProvidesBinding<ConnectionFailedService> implements Provider<ConnectionFailedService> {
    private final ConnectionFailedModule module;

    public ProvideConnectionFailedServiceImplProvidesAdapter(ConnectionFailedModule module) {
      super("com.braletor.watermuseum.service.ConnectionFailedService", true, "com.braletor.watermuseum.module.ConnectionFailedModule", "provideConnectionFailedServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ConnectionFailedService get() {
      return module.provideConnectionFailedServiceImpl();
    }
  }
}
