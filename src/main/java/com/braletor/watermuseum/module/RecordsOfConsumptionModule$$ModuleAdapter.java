/*
 * Connects RecordsOfConsumptionModule to a Dagger 1 object graph so that
 * RecordsOfConsumptionFragment can be member-injected. getBindings registers three adapters under
 * the interface names of view, controller and service. Each adapter holds the same module instance
 * and forwards get to one provides method. The controller adapter alone depends on another key:
 * attach resolves the view binding, getDependencies reports it to the graph, and get then passes
 * the resolved view into the module.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.RecordsOfConsumptionController;
import com.braletor.watermuseum.service.RecordsOfConsumptionService;
import com.braletor.watermuseum.view.RecordsOfConsumptionView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class RecordsOfConsumptionModule$$ModuleAdapter extends ModuleAdapter<RecordsOfConsumptionModule> {
  /**
   * Only this members key may be injected through the module; any other target fails graph
   * validation.
   */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.RecordsOfConsumptionFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public RecordsOfConsumptionModule$$ModuleAdapter() {
    // complete is false because the module relies on bindings from the graph it is added to;
    // library is true so the graph does not reject bindings nobody requests.
    super(RecordsOfConsumptionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, RecordsOfConsumptionModule module) {
    // Each call maps an interface key to the adapter that builds it, so a request for
    // RecordsOfConsumptionController is answered by the second adapter below.
    map.contributeProvidesBinding("com.braletor.watermuseum.view.RecordsOfConsumptionView", new ProvideRecordsOfConsumptionViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.RecordsOfConsumptionController", new ProvideRecordsOfConsumptionControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.RecordsOfConsumptionService", new ProvideRecordsOfConsumptionServiceImplProvidesAdapter(module));
  }

  /**
   * A {@code dagger.internal.ProvidesBinding} which implements {@link javax.inject.Provider}.
   * This "knows" how to construct a {@code RecordsOfConsumptionView} by
   * calling the provides method on an instance of the module.
   */
  public static final class ProvideRecordsOfConsumptionViewProvidesAdapter extends ProvidesBinding<RecordsOfConsumptionView> implements Provider<RecordsOfConsumptionView> {
    private final RecordsOfConsumptionModule module;

    public ProvideRecordsOfConsumptionViewProvidesAdapter(RecordsOfConsumptionModule module) {
      // The second argument, true, makes this a singleton binding: the graph caches the first
      // result of get for its lifetime.
      super("com.braletor.watermuseum.view.RecordsOfConsumptionView", true, "com.braletor.watermuseum.module.RecordsOfConsumptionModule", "provideRecordsOfConsumptionView");
      this.module = module;
      // setLibrary(true) exempts this key from the unused-binding check, in line with the
      // module-level flag.
      setLibrary(true);
    }

    @Override
    public RecordsOfConsumptionView get() {
      return module.provideRecordsOfConsumptionView();
    }
  }

  /**
   * A {@code dagger.internal.ProvidesBinding} which implements {@link javax.inject.Provider}.
   * This "knows" how to construct a {@code RecordsOfConsumptionController} by
   * calling the provides method on an instance of the module.
   */
  public static final class ProvideRecordsOfConsumptionControllerImplProvidesAdapter extends ProvidesBinding<RecordsOfConsumptionController> implements Provider<RecordsOfConsumptionController> {
    private final RecordsOfConsumptionModule module;
    /**
     * Assigned by attach and read by get, so linking must come before any provision.
     */
    private Binding<RecordsOfConsumptionView> recordsOfConsumptionView;

    public ProvideRecordsOfConsumptionControllerImplProvidesAdapter(RecordsOfConsumptionModule module) {
      super("com.braletor.watermuseum.controller.RecordsOfConsumptionController", true, "com.braletor.watermuseum.module.RecordsOfConsumptionModule", "provideRecordsOfConsumptionControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The module class is passed as the requester, so a missing view binding is reported against
      // this module.
      recordsOfConsumptionView = (Binding<RecordsOfConsumptionView>) linker.requestBinding("com.braletor.watermuseum.view.RecordsOfConsumptionView", RecordsOfConsumptionModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing the view here makes the graph link and validate it together with this binding.
      getBindings.add(recordsOfConsumptionView);
    }

    @Override
    public RecordsOfConsumptionController get() {
      // The view binding's get runs first and its result is handed to the module; since both are
      // singletons, repeated calls return the first controller without rebuilding.
      return module.provideRecordsOfConsumptionControllerImpl(recordsOfConsumptionView.get());
    }
  }

  /**
   * A {@code dagger.internal.ProvidesBinding} which implements {@link javax.inject.Provider}.
   * This "knows" how to construct a {@code RecordsOfConsumptionService} by
   * calling the provides method on an instance of the module.
   */
  public static final class ProvideRecordsOfConsumptionServiceImplProvidesAdapter extends ProvidesBinding<RecordsOfConsumptionService> implements Provider<RecordsOfConsumptionService> {
    private final RecordsOfConsumptionModule module;

    public ProvideRecordsOfConsumptionServiceImplProvidesAdapter(RecordsOfConsumptionModule module) {
      super("com.braletor.watermuseum.service.RecordsOfConsumptionService", true, "com.braletor.watermuseum.module.RecordsOfConsumptionModule", "provideRecordsOfConsumptionServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public RecordsOfConsumptionService get() {
      // This binding takes no dependencies, so it needs no attach or getDependencies override.
      return module.provideRecordsOfConsumptionServiceImpl();
    }
  }
}
