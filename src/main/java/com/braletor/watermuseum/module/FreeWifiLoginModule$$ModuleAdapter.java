/*
 * Connects FreeWifiLoginModule's provider methods to Dagger's object graph so
 * FreeWifiLoginActivity's injected fields can receive a view, controller and service. getBindings
 * registers three ProvidesBindings under type-name keys, and each get() forwards to the
 * corresponding module method. The controller binding alone needs the view binding. That binding
 * is looked up in attach() and reported through getDependencies, so it must be linked before get()
 * is called.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.FreeWifiLoginController;
import com.braletor.watermuseum.service.FreeWifiLoginService;
import com.braletor.watermuseum.view.FreeWifiLoginView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class FreeWifiLoginModule$$ModuleAdapter extends ModuleAdapter<FreeWifiLoginModule> {
  /**
   * Declares member injection into FreeWifiLoginActivity, matching the module's injects entry.
   */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.FreeWifiLoginActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FreeWifiLoginModule$$ModuleAdapter() {
    // Not overriding, not complete (other bindings may come from ApplicationModule's graph), and
    // library (unrequested bindings are tolerated), as in the @Module annotation.
    super(FreeWifiLoginModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * Every key here must match the strings used by requestBinding and in each adapter's super call,
   * for example the view key used by the controller adapter's attach().
   */
  @Override public void getBindings(BindingsGroup map, FreeWifiLoginModule module) {
    map.contributeProvidesBinding("com.braletor.watermuseum.view.FreeWifiLoginView", new ProvideFreeWifiLoginViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.FreeWifiLoginController", new ProvideFreeWifiLoginControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.FreeWifiLoginService", new ProvideFreeWifiLoginServiceImplProvidesAdapter(module));
  }

  public static final class ProvideFreeWifiLoginViewProvidesAdapter extends ProvidesBinding<FreeWifiLoginView>
      implements Provider<FreeWifiLoginView> {
    private final FreeWifiLoginModule module;

    public ProvideFreeWifiLoginViewProvidesAdapter(FreeWifiLoginModule module) {
      // true marks the binding as a singleton, so the graph calls provideFreeWifiLoginView at most
      // once per graph and reuses the result.
      super("com.braletor.watermuseum.view.FreeWifiLoginView", true, "com.braletor.watermuseum.module.FreeWifiLoginModule", "provideFreeWifiLoginView");
      this.module = module;
      // Library bindings are not reported as unused when nothing in the graph requests them.
      setLibrary(true);
    }

    @Override public FreeWifiLoginView get() {
      // Returns the activity instance held by the module, so the view and the activity are the
      // same object.
      return module.provideFreeWifiLoginView();
    }
  }

  public static final class ProvideFreeWifiLoginControllerImplProvidesAdapter extends ProvidesBinding<FreeWifiLoginController>
      implements Provider<FreeWifiLoginController> {
    private final FreeWifiLoginModule module;
    /**
     * Filled only by attach(), so it is null before linking.
     */
    private Binding<FreeWifiLoginView> freeWifiLoginView;

    public ProvideFreeWifiLoginControllerImplProvidesAdapter(FreeWifiLoginModule module) {
      super("com.braletor.watermuseum.controller.FreeWifiLoginController", true, "com.braletor.watermuseum.module.FreeWifiLoginModule", "provideFreeWifiLoginControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The view is requested by key, with FreeWifiLoginModule recorded as the requester. If no
      // binding exists for this key, linking fails rather than get().
      freeWifiLoginView = (Binding<FreeWifiLoginView>) linker.requestBinding("com.braletor.watermuseum.view.FreeWifiLoginView", FreeWifiLoginModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only a provision dependency is added, because the controller has no fields injected here.
      getBindings.add(freeWifiLoginView);
    }

    @Override public FreeWifiLoginController get() {
      // Pulls the linked view first and then builds the controller with it, so the controller
      // always wraps the activity this module was given.
      return module.provideFreeWifiLoginControllerImpl(freeWifiLoginView.get());
    }
  }

  public static final class ProvideFreeWifiLoginServiceImplProvidesAdapter extends ProvidesBinding<FreeWifiLoginService>
      implements Provider<FreeWifiLoginService> {
    private final FreeWifiLoginModule module;

    public ProvideFreeWifiLoginServiceImplProvidesAdapter(FreeWifiLoginModule module) {
      super("com.braletor.watermuseum.service.FreeWifiLoginService", true, "com.braletor.watermuseum.module.FreeWifiLoginModule", "provideFreeWifiLoginServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override public FreeWifiLoginService get() {
      // Builds a new FreeWifiLoginServiceImpl each time it is invoked. The singleton flag is what
      // makes the graph reuse one instance.
      return module.provideFreeWifiLoginServiceImpl();
    }
  }
}
