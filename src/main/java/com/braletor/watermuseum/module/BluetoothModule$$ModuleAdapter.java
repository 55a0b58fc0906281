/*
 * Feeds a Dagger 1 object graph the three bindings of BluetoothModule, keyed by the full names of
 * BluetoothView, BluetoothContorller and BluetoothService. getBindings wraps one module instance
 * in an adapter per provider method, and each adapter's get() calls that method. Only the
 * controller adapter depends on another binding. The linker must call its attach before get, and
 * get then hands the view from that binding to the module.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.BluetoothContorller;
import com.braletor.watermuseum.service.BluetoothService;
import com.braletor.watermuseum.view.BluetoothView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class BluetoothModule$$ModuleAdapter extends ModuleAdapter<BluetoothModule> {
  /**
   * The members/ prefix is a members-injection key, letting the graph inject fields of
   * BluetoothActivity through this module.
   */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.BluetoothActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public BluetoothModule$$ModuleAdapter() {
    // Flags mirror the module annotation: no overrides, complete false and library true.
    // Dependencies missing here and bindings left unused therefore do not fail validation.
    super(BluetoothModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, BluetoothModule module) {
    map.contributeProvidesBinding("com.braletor.watermuseum.view.BluetoothView", new ProvideBluetoothViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.BluetoothContorller", new ProvideBluetoothControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.BluetoothService", new ProvideBluetoothServiceImplProvidesAdapter(module));
  }

  /**
   * ProvideBluetoothViewProvidesAdapter是过渡类
   *
   */
  public static final class ProvideBluetoothViewProvidesAdapter extends ProvidesBinding<BluetoothView> implements Provider<BluetoothView> {
    private final BluetoothModule module;

    public ProvideBluetoothViewProvidesAdapter(BluetoothModule module) {
      // The true flag makes this a singleton binding, so provideBluetoothView runs once and its
      // result is reused.
      super("com.braletor.watermuseum.view.BluetoothView", true, "com.braletor.watermuseum.module.BluetoothModule", "provideBluetoothView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public BluetoothView get() {
      return module.provideBluetoothView();
    }
  }

  public static final class ProvideBluetoothControllerImplProvidesAdapter extends ProvidesBinding<BluetoothContorller> implements Provider<BluetoothContorller> {
    private final BluetoothModule module;
    private Binding<BluetoothView> bluetoothView;

    public ProvideBluetoothControllerImplProvidesAdapter(BluetoothModule module) {
      super("com.braletor.watermuseum.controller.BluetoothContorller", true, "com.braletor.watermuseum.module.BluetoothModule", "provideBluetoothControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      // Uses the exact key that getBindings registers for the view, so it resolves to this
      // module's view adapter. Until this runs the field is null and get would fail.
      bluetoothView = (Binding<BluetoothView>) linker.requestBinding("com.braletor.watermuseum.view.BluetoothView", BluetoothModule.class, getClass().getClassLoader());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bluetoothView);
    }

    @Override
    public BluetoothContorller get() {
      // Example: the first call fetches the activity through the view binding and builds one
      // BluetoothContorllerImp around it; later calls reuse it.
      return module.provideBluetoothControllerImpl(bluetoothView.get());
    }
  }

  public static final class ProvideBluetoothServiceImplProvidesAdapter extends ProvidesBinding<BluetoothService> implements Provider<BluetoothService> {
    private final BluetoothModule module;

    public ProvideBluetoothServiceImplProvidesAdapter(BluetoothModule module) {
      super("com.braletor.watermuseum.service.BluetoothService", true, "com.braletor.watermuseum.module.BluetoothModule", "provideBluetoothServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public BluetoothService get() {
      return module.provideBluetoothServiceImpl();
    }
  }
}
