/*
 * Maps OrderConfirmationModule's provider methods onto Dagger 1 bindings, so the object graph can
 * build the order confirmation view, controller and service without reflecting on the module.
 * getBindings contributes one binding per interface name. The view and service bindings call their
 * provider method directly. The controller binding must first be attached to the linker, because
 * its get() reads the view from the binding it looked up there.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.OrderConfirmationController;
import com.braletor.watermuseum.service.OrderConfirmationService;
import com.braletor.watermuseum.view.OrderConfirmationView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link OrderConfirmationModule}.
 */
public final class OrderConfirmationModule$$ModuleAdapter extends ModuleAdapter<OrderConfirmationModule> {
  /**
   * Lists OrderConfirmationActivity as an entry point for members injection, matching the injects
   * entry of the module annotation.
   */
  private static final String[] INJECTS = {
      "members/com.braletor.watermuseum.activity.OrderConfirmationActivity",
  };

  /**
   * Empty: the module injects no static fields.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public OrderConfirmationModule$$ModuleAdapter() {
    // The false after STATIC_INJECTIONS means this module does not override bindings; the last two
    // arguments, false and true, are complete and library.
    super(OrderConfirmationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, OrderConfirmationModule module) {
    // The same module instance backs all three bindings, so they share its reference to the
    // activity.
    map.contributeProvidesBinding("com.braletor.watermuseum.view.OrderConfirmationView", new ProvideOrderConfirmationViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.OrderConfirmationController", new ProvideOrderConfirmationControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.OrderConfirmationService", new ProvideOrderConfirmationServiceImplProvidesAdapter(module));
  }

  /**
   * A {@code Binding<OrderConfirmationView>} which implements
   * {@link javax.inject.Provider}.
   */
  public static final class ProvideOrderConfirmationViewProvidesAdapter extends ProvidesBinding<OrderConfirmationView>
      implements Provider<OrderConfirmationView> {
    private final OrderConfirmationModule module;

    public ProvideOrderConfirmationViewProvidesAdapter(OrderConfirmationModule module) {
      super("com.braletor.watermuseum.view.OrderConfirmationView", true, "com.braletor.watermuseum.module.OrderConfirmationModule", "provideOrderConfirmationView");
      this.module = module;
      // Library bindings are left out of the unused-binding check, since this graph may not
      // request every one.
      setLibrary(true);
    }

    @Override
    public OrderConfirmationView get() {
      return module.provideOrderConfirmationView();
    }
  }

  /**
   * A {@code Binding<OrderConfirmationController>} which implements
   * {@link javax.inject.Provider}.
   */
  public static final class ProvideOrderConfirmationControllerImplProvidesAdapter extends ProvidesBinding<OrderConfirmationController>
      implements Provider<OrderConfirmationController> {
    private final OrderConfirmationModule module;
    /**
     * Set in attach and read in get(); calling get() before linking would dereference null.
     */
    private Binding<OrderConfirmationView> orderConfirmationView;

    public ProvideOrderConfirmationControllerImplProvidesAdapter(OrderConfirmationModule module) {
      super("com.braletor.watermuseum.controller.OrderConfirmationController", true, "com.braletor.watermuseum.module.OrderConfirmationModule", "provideOrderConfirmationControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The view key here must be exactly the one contributed in getBindings, or linking fails to
      // resolve it.
      orderConfirmationView = (Binding<OrderConfirmationView>) linker.requestBinding("com.braletor.watermuseum.view.OrderConfirmationView", OrderConfirmationModule.class, getClass().getClassLoader());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declares the view as a provision dependency; nothing is added to injectMembersBindings
      // because the controller gets no field injection here.
      getBindings.add(orderConfirmationView);
    }

    @Override
    public OrderConfirmationController get() {
      // Resolves the view first, then passes it to the module, which wraps it in a new controller;
      // the singleton flag keeps this to one call per graph.
      return module.provideOrderConfirmationControllerImpl(orderConfirmationView.get());
    }
  }

  /**
   * A {@code Binding<OrderConfirmationService>} which implements
   * {@link javax.inject.Provider}.
   */
  public static final class ProvideOrderConfirmationServiceImplProvidesAdapter extends ProvidesBinding<OrderConfirmationService>
      implements Provider<OrderConfirmationService> {
    private final OrderConfirmationModule module;

    public ProvideOrderConfirmationServiceImplProvidesAdapter(OrderConfirmationModule module) {
      super("com.braletor.watermuseum.service.OrderConfirmationService", true, "com.braletor.watermuseum.module.OrderConfirmationModule", "provideOrderConfirmationServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public OrderConfirmationService get() {
      return module.provideOrderConfirmationServiceImpl();
    }
  }
}
