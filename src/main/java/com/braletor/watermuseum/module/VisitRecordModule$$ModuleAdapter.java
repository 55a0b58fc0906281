/*
 * Registers the three providers of VisitRecordModule with a Dagger 1 object graph under string
 * keys, so the graph can find them without reflection. The graph calls getBindings with one module
 * instance, and every adapter keeps that instance and calls its matching @Provides method from
 * get(). Only the controller adapter has a dependency: attach must resolve the view binding before
 * get() runs, and getDependencies reports it so the graph can check the view-to-controller chain.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.VisitRecordController;
import com.braletor.watermuseum.service.VisitRecordService;
import com.braletor.watermuseum.view.VisitRecordView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@link VisitRecordModule}.
 *
 */
public final class VisitRecordModule$$ModuleAdapter extends ModuleAdapter<VisitRecordModule> {
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.VisitRecordFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public VisitRecordModule$$ModuleAdapter() {
    // Arguments in order: module class, injectable keys, no static injections, overrides false, no
    // includes, complete false and library true, the same flags as the module annotation.
    super(VisitRecordModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, VisitRecordModule module) {
    // Each key is the interface's full name, so a request for that interface resolves to the
    // adapter registered under the same string.
    map.contributeProvidesBinding("com.braletor.watermuseum.view.VisitRecordView", new ProvideVisitRecordViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.VisitRecordController", new ProvideVisitRecordControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.VisitRecordService", new ProvideVisitRecordServiceImplProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   *
   */
  public static final class ProvideVisitRecordViewProvidesAdapter extends ProvidesBinding<VisitRecordView> implements Provider<VisitRecordView> {
    private final VisitRecordModule module;

    public ProvideVisitRecordViewProvidesAdapter(VisitRecordModule module) {
      // The true flag marks this as a singleton binding, following @Singleton on the provider
      // method; the last two strings name the module and method that supply it.
      super("com.braletor.watermuseum.view.VisitRecordView", true, "com.braletor.watermuseum.module.VisitRecordModule", "provideVisitRecordView");
      this.module = module;
      // Library mode stops the graph from treating this binding as an error when nothing requests
      // it.
      setLibrary(true);
    }

    @Override public VisitRecordView get() {
      VisitRecordView result = module.provideVisitRecordView();
      return result;
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   */
  public static final class ProvideVisitRecordControllerImplProvidesAdapter extends ProvidesBinding<VisitRecordController> implements Provider<VisitRecordController> {
    /**
     * Stays null until attach runs, so get() depends on linking having happened first.
     */
    private Binding<VisitRecordView> visitRecordView;
    private final VisitRecordModule module;

    public ProvideVisitRecordControllerImplProvidesAdapter(VisitRecordModule module) {
      super("com.braletor.watermuseum.controller.VisitRecordController", true, "com.braletor.watermuseum.module.VisitRecordModule", "provideVisitRecordControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Resolves the view by its key and names VisitRecordModule as the requester.
      visitRecordView = (Binding<VisitRecordView>) linker.requestBinding("com.braletor.watermuseum.view.VisitRecordView", VisitRecordModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing the view here lets the graph link and validate it before this controller binding.
      getBindings.add(visitRecordView);
    }

    @Override public VisitRecordController get() {
      // The view resolves to the fragment held by the module, and the module wraps it in a new
      // VisitRecordControllerImpl.
      VisitRecordController result = module.provideVisitRecordControllerImpl(visitRecordView.get());
      return result;
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   */
  public static final class ProvideVisitRecordServiceImplProvidesAdapter extends ProvidesBinding<VisitRecordService> implements Provider<VisitRecordService> {
    private final VisitRecordModule module;

    public ProvideVisitRecordServiceImplProvidesAdapter(VisitRecordModule module) {
      super("com.braletor.watermuseum.service.VisitRecordService", true, "com.braletor.watermuseum.module.VisitRecordModule", "provideVisitRecordServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override public VisitRecordService get() {
      VisitRecordService result = module.provideVisitRecordServiceImpl();
      return result;
    }
  }
}
