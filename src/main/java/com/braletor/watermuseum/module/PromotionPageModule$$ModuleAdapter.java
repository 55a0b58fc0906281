/*
 * Registers the bindings of PromotionPageModule with a Dagger 1 object graph so that
 * PromotionPageActivity can be injected. getBindings gives the graph one adapter for each of three
 * keys: view, controller and service. Each adapter's get calls the matching provides method on the
 * single module instance passed in. Only the controller adapter has a dependency, so the linker
 * must run its attach before its get can work.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.PromotionPageController;
import com.braletor.watermuseum.service.PromotionPageService;
import com.braletor.watermuseum.view.PromotionPageView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class PromotionPageModule$$ModuleAdapter extends ModuleAdapter<PromotionPageModule> {
  /**
   * Members-injection key for the one class this module may inject; the "members/" prefix asks for
   * field injection rather than a provided instance.
   */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.PromotionPageActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public PromotionPageModule$$ModuleAdapter() {
    // Argument order: no overrides, no includes, complete false so keys missing here are looked up
    // in the graph being extended, library true so bindings nobody uses are not reported.
    super(PromotionPageModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, PromotionPageModule module) {
    // Keys are the fully qualified interface names, and all three adapters share the same module
    // instance.
    map.contributeProvidesBinding("com.braletor.watermuseum.view.PromotionPageView", new ProvidePromotionPageViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.PromotionPageController", new ProvidePromotionPageControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.PromotionPageService", new ProvidePromotionPageServiceImplProvidesAdapter(module));
  }

  /**
   * A {@code dagger.internal.ProvidesBinding} which implements {@link javax.inject.Provider}.
   * This "knows" how to construct a {@code PromotionPageView} by
   * calling the provides method on an instance of the module.
   */
  public static final class ProvidePromotionPageViewProvidesAdapter extends ProvidesBinding<PromotionPageView> implements Provider<PromotionPageView> {
    private final PromotionPageModule module;

    public ProvidePromotionPageViewProvidesAdapter(PromotionPageModule module) {
      // true marks the binding singleton, so the graph calls get at most once and reuses the
      // result.
      super("com.braletor.watermuseum.view.PromotionPageView", true, "com.braletor.watermuseum.module.PromotionPageModule", "providePromotionPageView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public PromotionPageView get() {
      return module.providePromotionPageView();
    }
  }

  /**
   * A {@code dagger.internal.ProvidesBinding} which implements {@link javax.inject.Provider}.
   * This "knows" how to construct a {@code PromotionPageController} by
   * calling the provides method on an instance of the module.
   */
  public static final class ProvidePromotionPageControllerImplProvidesAdapter extends ProvidesBinding<PromotionPageController> implements Provider<PromotionPageController> {
    private final PromotionPageModule module;
    /**
     * Stays null until attach runs, so get before linking would throw NullPointerException.
     */
    private Binding<PromotionPageView> promotionPageView;

    public ProvidePromotionPageControllerImplProvidesAdapter(PromotionPageModule module) {
      super("com.braletor.watermuseum.controller.PromotionPageController", true, "com.braletor.watermuseum.module.PromotionPageModule", "providePromotionPageControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      promotionPageView = (Binding<PromotionPageView>) linker.requestBinding("com.braletor.watermuseum.view.PromotionPageView", PromotionPageModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declares the view as this binding's only provision dependency; nothing is member-injected,
      // so the second set is left untouched.
      getBindings.add(promotionPageView);
    }

    @Override
    public PromotionPageController get() {
      // The controller is built around the view singleton, so it holds the same object every other
      // consumer of the view gets.
      return module.providePromotionPageControllerImpl(promotionPageView.get());
    }
  }

  /**
   * A {@code dagger.internal.ProvidesBinding} which implements {@link javax.inject.Provider}.
   * This "knows" how to construct a {@code PromotionPageService} by
   * calling the provides method on an instance of the module.
   */
  public static final class ProvidePromotionPageServiceImplProvidesAdapter extends ProvidesBinding<PromotionPageService> implements Provider<PromotionPageService> {
    private final PromotionPageModule module;

    public ProvidePromotionPageServiceImplProvidesAdapter(PromotionPageModule module) {
      super("com.braletor.watermuseum.service.PromotionPageService", true, "com.braletor.watermuseum.module.PromotionPageModule", "providePromotionPageServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public PromotionPageService get() {
      return module.providePromotionPageServiceImpl();
    }
  }
}
