/*
 * Registers BaseFAModule's three provided types with a Dagger 1 object graph under string keys, so
 * the graph can call the module without reflection. getBindings adds one provider object per
 * @Provides method, and each provider's get calls that module method. The controller provider
 * needs the view: the linker must call attach to resolve the BaseFAView binding before get runs,
 * and getDependencies reports that binding to the graph. Every key must match its type's fully
 * qualified name exactly, or lookups for that type fail.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.BaseFAContorller;
import com.braletor.watermuseum.service.BaseFragmenActivityService;
import com.braletor.watermuseum.view.BaseFAView;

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
public final class BaseFAModule$$ModuleAdapter extends ModuleAdapter<BaseFAModule> {
  /* Binding keys for the injection types declared in {@code injects} */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.base.BaseFragmenActivity", };

  /* The static injections declared in {@code staticInjections} */
  private static final Class<?>[] STATIC_INJECTIONS = { };

  /* The module classes declared on {@code includes} */
  private static final Class<?>[] INCLUDES = { };

  /**
   * Flags passed here: the module does not override other bindings, it is not complete, so it may
   * rely on bindings from the graph it is added to, and it is a library module, so bindings nobody
   * uses are not treated as errors.
   */
  public BaseFAModule$$ModuleAdapter() {
    super(BaseFAModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        true /*library*/
    );
  }

  /**
   * Each key is the fully qualified interface name, and all three providers wrap the same module
   * instance passed in here.
   */
  @Override public void getBindings(BindingsGroup map, BaseFAModule module) {
    map.contributeProvidesBinding("com.braletor.watermuseum.view.BaseFAView",
        new ProvideBluetoothViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.BaseFAContorller",
        new ProvideBluetoothControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.BaseFragmenActivityService",
        new ProvideBluetoothServiceImplProvidesAdapter(module));
  }

  /**
   * Binding for the {@code provideBluetoothView} method of this module.
   */
  public static final class ProvideBluetoothViewProvidesAdapter extends ProvidesBinding<BaseFAView>
      implements Provider<BaseFAView> {
    private final BaseFAModule module;

    public ProvideBluetoothViewProvidesAdapter(BaseFAModule module) {
      // Arguments: the key of the provided type, singleton true to match @Singleton on the module
      // method, then the module class name and method name that identify where the value comes
      // from.
      super("com.braletor.watermuseum.view.BaseFAView", true, "com.braletor.watermuseum.module.BaseFAModule", "provideBluetoothView");
      this.module = module;
      setLibrary(true);
    }
    @Override public BaseFAView get() {
      return module.provideBluetoothView();
    }
  }

  /**
   * Binding for the {@code provideBluetoothControllerImpl} method of this module.
   */
  public static final class ProvideBluetoothControllerImplProvidesAdapter extends ProvidesBinding<BaseFAContorller>
      implements Provider<BaseFAContorller> {
    private final BaseFAModule module;
    private Binding<BaseFAView> bluetoothView;

    public ProvideBluetoothControllerImplProvidesAdapter(BaseFAModule module) {
      super("com.braletor.watermuseum.controller.BaseFAContorller", true, "com.braletor.watermuseum.module.BaseFAModule", "provideBluetoothControllerImpl");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      // Looks up the view binding by key; the unchecked cast holds only because the key names
      // BaseFAView.
      bluetoothView = (Binding<BaseFAView>) linker.requestBinding("com.braletor.watermuseum.view.BaseFAView", BaseFAModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Lists the view binding as something this binding needs, so the graph links it along with
      // this one.
      getBindings.add(bluetoothView);
    }

    @Override public BaseFAContorller get() {
      // bluetoothView is set only in attach, so calling get before linking throws
      // NullPointerException.
      return module.provideBluetoothControllerImpl(bluetoothView.get());
    }
  }

  /**
   * Binding for the {@code provideBluetoothServiceImpl} method of this module.
   */
  public static final class ProvideBluetoothServiceImplProvidesAdapter extends ProvidesBinding<BaseFragmenActivityService>
      implements Provider<BaseFragmenActivityService> {
    private final BaseFAModule module;

    public ProvideBluetoothServiceImplProvidesAdapter(BaseFAModule module) {
      // Same argument pattern as the other providers: service key, singleton, module class name
      // and providing method name.
      super("com.braletor.watermuseum.service.BaseFragmenActivityService", true, "com.braletor.watermuseum.module.BaseFAModule", "provideBluetoothServiceImpl");
      this.module = module;
      setLibrary(true);
    }
    @Override public BaseFragmenActivityService get() {
      return module.provideBluetoothServiceImpl();
    }
  }
}
