/*
 * Exposes BuyTicketModule's three provider methods to a Dagger 1 graph under the full names of
 * BuyTicketView, BuyTicketController and BuyTicketService. getBindings builds one adapter per
 * method around the same module instance, and each get() forwards to that method. The controller
 * adapter needs the view. Attach must resolve the view binding before get runs, and get passes the
 * resolved view into the module.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.BuyTicketController;
import com.braletor.watermuseum.service.BuyTicketService;
import com.braletor.watermuseum.view.BuyTicketView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class BuyTicketModule$$ModuleAdapter extends ModuleAdapter<BuyTicketModule> {
  /**
   * Members-injection key: the graph may inject the fields of a BuyTicketActivity through this
   * module.
   */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.BuyTicketActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public BuyTicketModule$$ModuleAdapter() {
    // Same flags as the module annotation: no overrides, complete false, library true. Validation
    // therefore tolerates unresolved dependencies and unused bindings here.
    super(BuyTicketModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, BuyTicketModule module) {
    map.contributeProvidesBinding("com.braletor.watermuseum.view.BuyTicketView", new ProvideBuyTicketViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.BuyTicketController", new ProvideBuyTicketControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.BuyTicketService", new ProvideBuyTicketServiceImplProvidesAdapter(module));
  }

  /**
   * ProvideBuyTicketViewProvidesAdapter是过渡类
   *
   */
  public static final class ProvideBuyTicketViewProvidesAdapter extends ProvidesBinding<BuyTicketView> implements Provider<BuyTicketView> {
    private final BuyTicketModule module;

    public ProvideBuyTicketViewProvidesAdapter(BuyTicketModule module) {
      // Marked singleton, so provideBuyTicketView is called at most once and the activity is
      // reused.
      super("com.braletor.watermuseum.view.BuyTicketView", true, "com.braletor.watermuseum.module.BuyTicketModule", "provideBuyTicketView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public BuyTicketView get() {
      return module.provideBuyTicketView();
    }
  }

  public static final class ProvideBuyTicketControllerImplProvidesAdapter extends ProvidesBinding<BuyTicketController> implements Provider<BuyTicketController> {
    private final BuyTicketModule module;
    private Binding<BuyTicketView> buyTicketView;

    public ProvideBuyTicketControllerImplProvidesAdapter(BuyTicketModule module) {
      super("com.braletor.watermuseum.controller.BuyTicketController", true, "com.braletor.watermuseum.module.BuyTicketModule", "provideBuyTicketControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      // The key equals the view key registered in getBindings, so this binding comes from this
      // module. get relies on the field being set here first.
      buyTicketView = (Binding<BuyTicketView>) linker.requestBinding("com.braletor.watermuseum.view.BuyTicketView", BuyTicketModule.class, getClass().getClassLoader());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring the view lets graph validation see that the controller cannot be built without
      // it.
      getBindings.add(buyTicketView);
    }

    @Override
    public BuyTicketController get() {
      // Example: the first call pulls the activity from the view binding and builds a
      // BuyTicketControllerImpl around it. As a singleton, the graph keeps returning that
      // instance.
      return module.provideBuyTicketControllerImpl(buyTicketView.get());
    }
  }

  public static final class ProvideBuyTicketServiceImplProvidesAdapter extends ProvidesBinding<BuyTicketService> implements Provider<BuyTicketService> {
    private final BuyTicketModule module;

    public ProvideBuyTicketServiceImplProvidesAdapter(BuyTicketModule module) {
      super("com.braletor.watermuseum.service.BuyTicketService", true, "com.braletor.watermuseum.module.BuyTicketModule", "provideBuyTicketServiceImpl");
      this.module = module;
      setLibrary(true);
    }
    @Override
    public BuyTicketService get() {
      return module.provideBuyTicketServiceImpl();
    }
  }
}
