package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.QRCodeController;
import com.braletor.watermuseum.service.MQRCodeService;
import com.braletor.watermuseum.view.QRCodeView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Makes QRCodeModule's provides methods available to the object graph under string keys.
 */
public final class QRCodeModule$$ModuleAdapter extends ModuleAdapter<QRCodeModule> {
  /**
   * This members key lets the graph inject MQRCodeActivity's fields.
   */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.MQRCodeActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public QRCodeModule$$ModuleAdapter() {
    // The last three flags are overrides, complete and library. They mirror @Module as false,
    // false, true.
    super(QRCodeModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, QRCodeModule module) {
    // Each key is the fully qualified interface name and must follow any rename or move of that
    // interface.
    map.contributeProvidesBinding("com.braletor.watermuseum.view.QRCodeView", new ProvideQRCodeViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.QRCodeController", new ProvideQRCodeControllerImplProvidesAdapter(module));
    // This is bound under MQRCodeService even though the method is named provideQRCodeServiceImpl.
    // The key follows the return type, not the method name.
    map.contributeProvidesBinding("com.braletor.watermuseum.service.MQRCodeService", new ProvideQRCodeServiceImplProvidesAdapter(module));
  }

  /**
   * A {@code dagger.internal.ProvidesBinding} which implements {@link javax.inject.Provider}.
   * This "knows" how to construct a {@code QRCodeView} by
   * calling the provides method on an instance of the module.
   */
  public static final class ProvideQRCodeViewProvidesAdapter extends ProvidesBinding<QRCodeView> implements Provider<QRCodeView> {
    private final QRCodeModule module;

    public ProvideQRCodeViewProvidesAdapter(QRCodeModule module) {
      // true makes this a singleton binding, matching @Singleton.
      super("com.braletor.watermuseum.view.QRCodeView", true, "com.braletor.watermuseum.module.QRCodeModule", "provideQRCodeView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public QRCodeView get() {
      return module.provideQRCodeView();
    }
  }

  /**
   * A {@code dagger.internal.ProvidesBinding} which implements {@link javax.inject.Provider}.
   * This "knows" how to construct a {@code QRCodeController} by
   * calling the provides method on an instance of the module.
   */
  public static final class ProvideQRCodeControllerImplProvidesAdapter extends ProvidesBinding<QRCodeController> implements Provider<QRCodeController> {
    private final QRCodeModule module;
    private Binding<QRCodeView> qrCodeView;

    public ProvideQRCodeControllerImplProvidesAdapter(QRCodeModule module) {
      super("com.braletor.watermuseum.controller.QRCodeController", true, "com.braletor.watermuseum.module.QRCodeModule", "provideQRCodeControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Looked up at link time. QRCodeModule.class is reported as the requester if QRCodeView has
      // no binding.
      qrCodeView = (Binding<QRCodeView>) linker.requestBinding("com.braletor.watermuseum.view.QRCodeView", QRCodeModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declares the dependency so the linker attaches qrCodeView before get() can be called.
      getBindings.add(qrCodeView);
    }

    @Override
    public QRCodeController get() {
      // The view is a singleton, so the controller is built around the same activity.
      return module.provideQRCodeControllerImpl(qrCodeView.get());
    }
  }

  /**
   * A {@code dagger.internal.ProvidesBinding} which implements {@link javax.inject.Provider}.
   * This "knows" how to construct a {@code MQRCodeService} by
   * calling the provides method on an instance of the module.
   */
  public static final class ProvideQRCodeServiceImplProvidesAdapter extends ProvidesBinding<MQRCodeService> implements Provider<MQRCodeService> {
    private final QRCodeModule module;

    public ProvideQRCodeServiceImplProvidesAdapter(QRCodeModule module) {
      super("com.braletor.watermuseum.service.MQRCodeService", true, "com.braletor.watermuseum.module.QRCodeModule", "provideQRCodeServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public MQRCodeService get() {
      return module.provideQRCodeServiceImpl();
    }
  }
}
