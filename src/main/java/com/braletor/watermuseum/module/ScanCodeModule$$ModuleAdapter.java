package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.ScanCodeController;
import com.braletor.watermuseum.service.ScanCodeService;
import com.braletor.watermuseum.view.ScanCodeView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Exposes ScanCodeModule's provides methods to the object graph under string keys.
 */
public final class ScanCodeModule$$ModuleAdapter extends ModuleAdapter<ScanCodeModule> {
  /**
   * This members key lets the graph inject ScanCodeActivity's fields.
   */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.ScanCodeActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ScanCodeModule$$ModuleAdapter() {
    // overrides = false, complete = false and library = true mirror @Module, so keep both in step.
    super(ScanCodeModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ScanCodeModule module) {
    // Key strings must equal the fully qualified interface names. A rename or package move breaks
    // lookup unless they change too.
    map.contributeProvidesBinding("com.braletor.watermuseum.view.ScanCodeView", new ProvideScanCodeViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.ScanCodeController", new ProvideScanCodeControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.ScanCodeService", new ProvideScanCodeServiceImplProvidesAdapter(module));
  }

  /**
   * A {@code dagger.internal.ProvidesBinding} which implements {@link javax.inject.Provider}.
   * This "knows" how to construct a {@code ScanCodeView} by
   * calling the provides method on an instance of the module.
   */
  public static final class ProvideScanCodeViewProvidesAdapter extends ProvidesBinding<ScanCodeView> implements Provider<ScanCodeView> {
    private final ScanCodeModule module;

    public ProvideScanCodeViewProvidesAdapter(ScanCodeModule module) {
      // true marks a singleton binding, matching @Singleton, so provideScanCodeView and its cast
      // run once per graph.
      super("com.braletor.watermuseum.view.ScanCodeView", true, "com.braletor.watermuseum.module.ScanCodeModule", "provideScanCodeView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ScanCodeView get() {
      return module.provideScanCodeView();
    }
  }

  /**
   * A {@code dagger.internal.ProvidesBinding} which implements {@link javax.inject.Provider}.
   * This "knows" how to construct a {@code ScanCodeController} by
   * calling the provides method on an instance of the module.
   */
  public static final class ProvideScanCodeControllerImplProvidesAdapter extends ProvidesBinding<ScanCodeController> implements Provider<ScanCodeController> {
    private final ScanCodeModule module;
    private Binding<ScanCodeView> scanCodeView;

    public ProvideScanCodeControllerImplProvidesAdapter(ScanCodeModule module) {
      super("com.braletor.watermuseum.controller.ScanCodeController", true, "com.braletor.watermuseum.module.ScanCodeModule", "provideScanCodeControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // ScanCodeModule.class is reported as the requester if no ScanCodeView binding exists.
      scanCodeView = (Binding<ScanCodeView>) linker.requestBinding("com.braletor.watermuseum.view.ScanCodeView", ScanCodeModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declared so the linker attaches scanCodeView before this binding's get() is called.
      getBindings.add(scanCodeView);
    }

    @Override
    public ScanCodeController get() {
      // Reuses the singleton view, so the controller wraps the same activity instance.
      return module.provideScanCodeControllerImpl(scanCodeView.get());
    }
  }

  /**
   * A {@code dagger.internal.ProvidesBinding} which implements {@link javax.inject.Provider}.
   * This "knows" how to construct a {@code ScanCodeService} by
   * calling the provides method on an instance of the module.
   */
  public static final class ProvideScanCodeServiceImplProvidesAdapter extends ProvidesBinding<ScanCodeService> implements Provider<ScanCodeService> {
    private final ScanCodeModule module;

    public ProvideScanCodeServiceImplProvidesAdapter(ScanCodeModule module) {
      super("com.braletor.watermuseum.service.ScanCodeService", true, "com.braletor.watermuseum.module.ScanCodeModule", "provideScanCodeServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ScanCodeService get() {
      return module.provideScanCodeServiceImpl();
    }
  }
}
