/*
 * Registers OnlineBookingModule's three provider methods with a Dagger 1 object graph as bindings
 * keyed by the fully qualified names of the view, controller and service interfaces. Each nested
 * binding keeps the module instance and forwards get() to the matching provider method. Only the
 * controller binding depends on another: while the graph links, attach looks up the view binding
 * and getDependencies reports it, and get() then asks it for the view before calling the module.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.OnlineBookingController;
import com.braletor.watermuseum.service.OnlineBookingService;
import com.braletor.watermuseum.view.OnlineBookingView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link OnlineBookingModule}.
 */
public final class OnlineBookingModule$$ModuleAdapter extends ModuleAdapter<OnlineBookingModule> {
  /**
   * The "members/" prefix makes this a members-injection key, so OnlineBookingActivity is an entry
   * point whose injected fields the graph must supply.
   */
  private static final String[] INJECTS = {
      "members/com.braletor.watermuseum.activity.OnlineBookingActivity",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public OnlineBookingModule$$ModuleAdapter() {
    // Mirrors the @Module annotation: no overrides and no includes. Complete is false, so keys may
    // resolve from the graph this one is added to, and library is true, so unused bindings are not
    // reported.
    super(OnlineBookingModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, OnlineBookingModule module) {
    // These keys must equal the strings other bindings request, as the controller does for the
    // view key; a mismatch leaves the dependency unresolved when the graph links.
    map.contributeProvidesBinding("com.braletor.watermuseum.view.OnlineBookingView", new ProvideOnlineBookingViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.OnlineBookingController", new ProvideOnlineBookingControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.OnlineBookingService", new ProvideOnlineBookingServiceImplProvidesAdapter(module));
  }

  /**
   * A {@code Binding<OnlineBookingView>} which implements
   * {@link javax.inject.Provider}.
   */
  public static final class ProvideOnlineBookingViewProvidesAdapter extends ProvidesBinding<OnlineBookingView>
      implements Provider<OnlineBookingView> {
    private final OnlineBookingModule module;

    public ProvideOnlineBookingViewProvidesAdapter(OnlineBookingModule module) {
      // The true flag marks the binding singleton, as @Singleton does on the provider method, so
      // the graph keeps one view.
      super("com.braletor.watermuseum.view.OnlineBookingView", true, "com.braletor.watermuseum.module.OnlineBookingModule", "provideOnlineBookingView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public OnlineBookingView get() {
      return module.provideOnlineBookingView();
    }
  }

  /**
   * A {@code Binding<OnlineBookingController>} which implements
   * {@link javax.inject.Provider}.
   */
  public static final class ProvideOnlineBookingControllerImplProvidesAdapter extends ProvidesBinding<OnlineBookingController>
      implements Provider<OnlineBookingController> {
    private final OnlineBookingModule module;
    /**
     * Null until attach runs, so get() only works on a linked graph.
     */
    private Binding<OnlineBookingView> onlineBookingView;

    public ProvideOnlineBookingControllerImplProvidesAdapter(OnlineBookingModule module) {
      super("com.braletor.watermuseum.controller.OnlineBookingController", true, "com.braletor.watermuseum.module.OnlineBookingModule", "provideOnlineBookingControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The requesting module class is passed so link errors can name who needed the view.
      onlineBookingView = (Binding<OnlineBookingView>) linker.requestBinding("com.braletor.watermuseum.view.OnlineBookingView", OnlineBookingModule.class, getClass().getClassLoader());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(onlineBookingView);
    }

    @Override
    public OnlineBookingController get() {
      return module.provideOnlineBookingControllerImpl(onlineBookingView.get());
    }
  }

  /**
   * A {@code Binding<OnlineBookingService>} which implements
   * {@link javax.inject.Provider}.
   */
  public static final class ProvideOnlineBookingServiceImplProvidesAdapter extends ProvidesBinding<OnlineBookingService>
      implements Provider<OnlineBookingService> {
    private final OnlineBookingModule module;

    public ProvideOnlineBookingServiceImplProvidesAdapter(OnlineBookingModule module) {
      super("com.braletor.watermuseum.service.OnlineBookingService", true, "com.braletor.watermuseum.module.OnlineBookingModule", "provideOnlineBookingServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public OnlineBookingService get() {
      return module.provideOnlineBookingServiceImpl();
    }
  }
}
