/*
 * Exposes FreeWifiModule's three provider methods to Dagger's object graph so FreeWifiActivity's
 * injected members can be filled with a FreeWifiView, FreeWifiController and FreeWifiService.
 * getBindings contributes one ProvidesBinding per key, and each get() delegates to the module.
 * Only the controller depends on another binding. Its view binding is resolved in attach() and
 * listed in getDependencies, which the graph handles before calling get().
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.FreeWifiController;
import com.braletor.watermuseum.service.FreeWifiService;
import com.braletor.watermuseum.view.FreeWifiView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class FreeWifiModule$$ModuleAdapter extends ModuleAdapter<FreeWifiModule> {
  /**
   * The members key requests field injection into FreeWifiActivity, the class listed in the
   * module's injects.
   */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.FreeWifiActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FreeWifiModule$$ModuleAdapter() {
    // Not overriding, incomplete so missing bindings may come from ApplicationModule's graph, and
    // a library so unused bindings raise no error, matching @Module.
    super(FreeWifiModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * The view key must equal the key requested in the controller adapter's attach(), or the
   * controller cannot be linked.
   */
  @Override public void getBindings(BindingsGroup map, FreeWifiModule module) {
    map.contributeProvidesBinding("com.braletor.watermuseum.view.FreeWifiView", new ProvideFreeWifiViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.FreeWifiController", new ProvideFreeWifiControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.FreeWifiService", new ProvideFreeWifiServiceImplProvidesAdapter(module));
  }

  public static final class ProvideFreeWifiViewProvidesAdapter extends ProvidesBinding<FreeWifiView>
      implements Provider<FreeWifiView> {
    private final FreeWifiModule module;

    public ProvideFreeWifiViewProvidesAdapter(FreeWifiModule module) {
      // true is the singleton flag from @Provides @Singleton. The last two strings identify the
      // module class and method behind this binding.
      super("com.braletor.watermuseum.view.FreeWifiView", true, "com.braletor.watermuseum.module.FreeWifiModule", "provideFreeWifiView");
      this.module = module;
      // Library bindings are not reported when nothing in the graph requests them.
      setLibrary(true);
    }

    @Override public FreeWifiView get() {
      // No attach() is needed because the view provider takes no arguments.
      return module.provideFreeWifiView();
    }
  }

  public static final class ProvideFreeWifiControllerImplProvidesAdapter extends ProvidesBinding<FreeWifiController>
      implements Provider<FreeWifiController> {
    private final FreeWifiModule module;
    /**
     * Null until attach() assigns it during linking.
     */
    private Binding<FreeWifiView> freeWifiView;

    public ProvideFreeWifiControllerImplProvidesAdapter(FreeWifiModule module) {
      super("com.braletor.watermuseum.controller.FreeWifiController", true, "com.braletor.watermuseum.module.FreeWifiModule", "provideFreeWifiControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Looks up the view binding by key, naming FreeWifiModule as the requester and using this
      // adapter's class loader.
      freeWifiView = (Binding<FreeWifiView>) linker.requestBinding("com.braletor.watermuseum.view.FreeWifiView", FreeWifiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Lists the view as a get-dependency so the graph links and validates it first.
      getBindings.add(freeWifiView);
    }

    @Override public FreeWifiController get() {
      // The view binding is a singleton, so every controller request passes in the same activity.
      return module.provideFreeWifiControllerImpl(freeWifiView.get());
    }
  }

  public static final class ProvideFreeWifiServiceImplProvidesAdapter extends ProvidesBinding<FreeWifiService>
      implements Provider<FreeWifiService> {
    private final FreeWifiModule module;

    public ProvideFreeWifiServiceImplProvidesAdapter(FreeWifiModule module) {
      super("com.braletor.watermuseum.service.FreeWifiService", true, "com.braletor.watermuseum.module.FreeWifiModule", "provideFreeWifiServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override public FreeWifiService get() {
      // The module creates a new FreeWifiServiceImpl per call. Reuse relies on the graph caching
      // singletons.
      return module.provideFreeWifiServiceImpl();
    }
  }
}
