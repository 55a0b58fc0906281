/*
 * Registers WifiConnectModule's three providers with a Dagger 1 object graph, keyed by the full
 * interface names. One module instance, given to getBindings, is shared by every adapter, and each
 * get() forwards to the matching @Provides method. The controller adapter alone needs another
 * binding: the linker supplies the view in attach, and getDependencies exposes it so the graph can
 * validate the chain before any get() call.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.WifiConnectController;
import com.braletor.watermuseum.service.WifiConnectService;
import com.braletor.watermuseum.view.WifiConnectView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@link WifiConnectModule}.
 *
 */
public final class WifiConnectModule$$ModuleAdapter extends ModuleAdapter<WifiConnectModule> {
  /**
   * Key for members injection into WifiConnectActivity, matching the module's injects list.
   */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.WifiConnectActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public WifiConnectModule$$ModuleAdapter() {
    // Flags after the arrays: not overriding other bindings, incomplete, and library mode, as
    // declared on the module annotation.
    super(WifiConnectModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, WifiConnectModule module) {
    // The three adapters are created here over the same module, so every provided object comes
    // from one WifiConnectModule.
    map.contributeProvidesBinding("com.braletor.watermuseum.view.WifiConnectView", new ProvideWifiConnectViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.WifiConnectController", new ProvideWifiConnectControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.WifiConnectService", new ProvideWifiConnectServiceImplProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   *
   */
  public static final class ProvideWifiConnectViewProvidesAdapter extends ProvidesBinding<WifiConnectView> implements Provider<WifiConnectView> {
    private final WifiConnectModule module;

    public ProvideWifiConnectViewProvidesAdapter(WifiConnectModule module) {
      // Singleton true reflects @Singleton on provideWifiConnectView, and the module and method
      // names identify where the value comes from.
      super("com.braletor.watermuseum.view.WifiConnectView", true, "com.braletor.watermuseum.module.WifiConnectModule", "provideWifiConnectView");
      this.module = module;
      // Library mode keeps an unrequested binding from being reported.
      setLibrary(true);
    }

    @Override public WifiConnectView get() {
      WifiConnectView result = module.provideWifiConnectView();
      return result;
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   */
  public static final class ProvideWifiConnectControllerImplProvidesAdapter extends ProvidesBinding<WifiConnectController> implements Provider<WifiConnectController> {
    /**
     * Filled by attach; get() calls through it, so it must be linked before use.
     */
    private Binding<WifiConnectView> wifiConnectView;
    private final WifiConnectModule module;

    public ProvideWifiConnectControllerImplProvidesAdapter(WifiConnectModule module) {
      super("com.braletor.watermuseum.controller.WifiConnectController", true, "com.braletor.watermuseum.module.WifiConnectModule", "provideWifiConnectControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Asks the linker for the view binding, with WifiConnectModule recorded as the requester.
      wifiConnectView = (Binding<WifiConnectView>) linker.requestBinding("com.braletor.watermuseum.view.WifiConnectView", WifiConnectModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the view as a dependency lets the graph resolve it ahead of this binding.
      getBindings.add(wifiConnectView);
    }

    @Override public WifiConnectController get() {
      // The activity is resolved as the view and passed to the module, which returns a new
      // WifiConnectControllerImpl.
      WifiConnectController result = module.provideWifiConnectControllerImpl(wifiConnectView.get());
      return result;
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   */
  public static final class ProvideWifiConnectServiceImplProvidesAdapter extends ProvidesBinding<WifiConnectService> implements Provider<WifiConnectService> {
    private final WifiConnectModule module;

    public ProvideWifiConnectServiceImplProvidesAdapter(WifiConnectModule module) {
      super("com.braletor.watermuseum.service.WifiConnectService", true, "com.braletor.watermuseum.module.WifiConnectModule", "provideWifiConnectServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override public WifiConnectService get() {
      // The service needs no inputs, so this adapter has no attach or dependency step.
      WifiConnectService result = module.provideWifiConnectServiceImpl();
      return result;
    }
  }
}
