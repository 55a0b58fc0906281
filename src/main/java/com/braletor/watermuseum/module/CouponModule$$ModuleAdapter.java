/*
 * Hands a Dagger 1 graph the CouponView, CouponController and CouponService bindings of
 * CouponModule, keyed by their full interface names. getBindings wraps the module in one adapter
 * per provider method, and each get() forwards to that method. The controller adapter must be
 * attached first so its view binding is resolved. Its get then passes that view to the module.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.CouponController;
import com.braletor.watermuseum.service.CouponService;
import com.braletor.watermuseum.view.CouponView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CouponModule$$ModuleAdapter extends ModuleAdapter<CouponModule> {
  /**
   * The key names CouponFragment, so the graph injects the fields of a fragment, not an activity,
   * through this module.
   */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.CouponFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public CouponModule$$ModuleAdapter() {
    // Flags follow the module annotation: complete false and library true, so missing dependencies
    // and unused bindings are allowed here.
    super(CouponModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, CouponModule module) {
    map.contributeProvidesBinding("com.braletor.watermuseum.view.CouponView", new ProvideCouponViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.CouponController", new ProvideCouponControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.CouponService", new ProvideCouponServiceImplProvidesAdapter(module));
  }

  public static final class ProvideCouponViewProvidesAdapter extends ProvidesBinding<CouponView> implements Provider<CouponView> {
    private final CouponModule module;

    public ProvideCouponViewProvidesAdapter(CouponModule module) {
      // Singleton flag: provideCouponView runs once and the fragment is reused.
      super("com.braletor.watermuseum.view.CouponView", true, "com.braletor.watermuseum.module.CouponModule", "provideCouponView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public CouponView get() {
      return module.provideCouponView();
    }
  }

  public static final class ProvideCouponControllerImplProvidesAdapter extends ProvidesBinding<CouponController> implements Provider<CouponController> {
    private final CouponModule module;
    private Binding<CouponView> couponView;

    public ProvideCouponControllerImplProvidesAdapter(CouponModule module) {
      super("com.braletor.watermuseum.controller.CouponController", true, "com.braletor.watermuseum.module.CouponModule", "provideCouponControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      // Same key as the view registered in getBindings, so the controller's view comes from this
      // module. get needs this field set first.
      couponView = (Binding<CouponView>) linker.requestBinding("com.braletor.watermuseum.view.CouponView", CouponModule.class, getClass().getClassLoader());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Tells graph validation that the controller depends on the view.
      getBindings.add(couponView);
    }

    @Override
    public CouponController get() {
      // Example: the first call fetches the fragment via the view binding and wraps it in a new
      // CouponControllerImpl. The singleton graph returns that one afterwards.
      return module.provideCouponControllerImpl(couponView.get());
    }
  }

  public static final class ProvideCouponServiceImplProvidesAdapter extends ProvidesBinding<CouponService> implements Provider<CouponService> {
    private final CouponModule module;

    public ProvideCouponServiceImplProvidesAdapter(CouponModule module) {
      super("com.braletor.watermuseum.service.CouponService", true, "com.braletor.watermuseum.module.CouponModule", "provideCouponServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public CouponService get() {
      return module.provideCouponServiceImpl();
    }
  }
}
