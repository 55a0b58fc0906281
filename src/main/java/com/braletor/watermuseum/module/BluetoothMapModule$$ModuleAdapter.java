/*
 * Registers BluetoothMapModule's three provided types with a Dagger 1 object graph under string
 * keys, so the graph calls the module directly. getBindings contributes one provider per @Provides
 * method, and each provider's get delegates to that method on the shared module instance. Only the
 * controller provider has a dependency: attach resolves the BluetoothMapView binding from the
 * linker, getDependencies reports it, and get passes the resolved view into the module. The keys
 * are fully qualified type names and must match them exactly, or requests for those types find no
 * binding.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.BluetoothMapContorller;
import com.braletor.watermuseum.service.BluetoothMapService;
import com.braletor.watermuseum.view.BluetoothMapView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * An adapter that creates bindings for a module in a library project.
 */
public final class BluetoothMapModule$$ModuleAdapter extends ModuleAdapter<BluetoothMapModule> {
  /* Binding keys for the injection types declared in {@code injects} */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.BluetoothMapFragment", };

  /* The static injections declared in {@code staticInjections} */
  private static final Class<?>[] STATIC_INJECTIONS = { };

  /* The module classes declared on {@code includes} */
  private static final Class<?>[] INCLUDES = { };

  /**
   * The module does not override other bindings and is not complete, so it may depend on bindings
   * from the graph it is added to; library true means unused bindings are not reported as errors.
   */
  public BluetoothMapModule$$ModuleAdapter() {
    super(BluetoothMapModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        true /*library*/
    );
  }

  /**
   * All three providers receive the same module instance, so each one works on the fragment that
   * instance holds.
   */
  @Override public void getBindings(BindingsGroup map, BluetoothMapModule module) {
    map.contributeProvidesBinding("com.braletor.watermuseum.view.BluetoothMapView",
        new ProvideBluetoothMapViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.BluetoothMapContorller",
        new ProvideBluetoothControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.BluetoothMapService",
        new ProvideBluetoothMapServiceImplProvidesAdapter(module));
  }

  /**
   * Binding for the {@code provideBluetoothMapView} method of this module.
   */
  public static final class ProvideBluetoothMapViewProvidesAdapter extends ProvidesBinding<BluetoothMapView>
      implements Provider<BluetoothMapView> {
    private final BluetoothMapModule module;

    public ProvideBluetoothMapViewProvidesAdapter(BluetoothMapModule module) {
      // Arguments: the provided type's key, singleton true to match @Singleton, and the module
      // class and method names identifying the source of the value.
      super("com.braletor.watermuseum.view.BluetoothMapView", true, "com.braletor.watermuseum.module.BluetoothMapModule", "provideBluetoothMapView");
      this.module = module;
      setLibrary(true);
    }
    @Override public BluetoothMapView get() {
      return module.provideBluetoothMapView();
    }
  }

  /**
   * Binding for the {@code provideBluetoothControllerImpl} method of this module.
   */
  public static final class ProvideBluetoothControllerImplProvidesAdapter extends ProvidesBinding<BluetoothMapContorller>
      implements Provider<BluetoothMapContorller> {
    private final BluetoothMapModule module;
    /**
     * Holds the BluetoothMapView binding despite its name; it stays null until attach runs.
     */
    private Binding<BluetoothMapView> bluetoothView;

    public ProvideBluetoothControllerImplProvidesAdapter(BluetoothMapModule module) {
      super("com.braletor.watermuseum.controller.BluetoothMapContorller", true, "com.braletor.watermuseum.module.BluetoothMapModule", "provideBluetoothControllerImpl");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      // Looks up the view by its key; the unchecked cast relies on that key naming
      // BluetoothMapView.
      bluetoothView = (Binding<BluetoothMapView>) linker.requestBinding("com.braletor.watermuseum.view.BluetoothMapView", BluetoothMapModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the view binding as a dependency so the graph links it together with this binding.
      getBindings.add(bluetoothView);
    }

    @Override public BluetoothMapContorller get() {
      // Fails with NullPointerException if called before attach has set bluetoothView.
      return module.provideBluetoothControllerImpl(bluetoothView.get());
    }
  }

  /**
   * Binding for the {@code provideBluetoothMapServiceImpl} method of this module.
   */
  public static final class ProvideBluetoothMapServiceImplProvidesAdapter extends ProvidesBinding<BluetoothMapService>
      implements Provider<BluetoothMapService> {
    private final BluetoothMapModule module;

    public ProvideBluetoothMapServiceImplProvidesAdapter(BluetoothMapModule module) {
      // Same argument pattern: service key, singleton, and the module class and method names of
      // the source.
      super("com.braletor.watermuseum.service.BluetoothMapService", true, "com.braletor.watermuseum.module.BluetoothMapModule", "provideBluetoothMapServiceImpl");
      this.module = module;
      setLibrary(true);
    }
    @Override public BluetoothMapService get() {
      return module.provideBluetoothMapServiceImpl();
    }
  }
}
