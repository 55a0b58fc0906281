package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.MQRCodeService;
import com.braletor.watermuseum.view.QRCodeView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<QRCodeControllerImpl>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Constructor {@code QRCodeControllerImpl(QRCodeView)}
 * <li>Injecting fields annotated with {@code @Inject}.
 * </ul>
 * @generated
 */
public final class QRCodeControllerImpl$$InjectAdapter extends Binding<QRCodeControllerImpl> implements Provider<QRCodeControllerImpl>, MembersInjector<QRCodeControllerImpl> {
  private Binding<QRCodeView> qRCodeViewBinding;
  private Binding<MQRCodeService> mqrCodeServiceBinding;

  public QRCodeControllerImpl$$InjectAdapter() {
    super("com.braletor.watermuseum.controller.impl.QRCodeControllerImpl", "members/com.braletor.watermuseum.controller.impl.QRCodeControllerImpl", false, QRCodeControllerImpl.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    qRCodeViewBinding = (Binding<QRCodeView>) linker.requestBinding("com.braletor.watermuseum.view.QRCodeView", QRCodeControllerImpl.class, getClass().getClassLoader());
    mqrCodeServiceBinding = (Binding<MQRCodeService>) linker.requestBinding("com.braletor.watermuseum.service.MQRCodeService", QRCodeControllerImpl.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get a complete list of the bindings on which this binding depends.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(qRCodeViewBinding);
    injectMembersBindings.add(mqrCodeServiceBinding);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for {@code Provider<QRCodeControllerImpl>}.
   */
  @Override
  public QRCodeControllerImpl get() {
    QRCodeControllerImpl result = new QRCodeControllerImpl(qRCodeViewBinding.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<QRCodeControllerImpl>}.
   */
  @Override
  public void injectMembers(QRCodeControllerImpl object) {
    object.mqrCodeService = mqrCodeServiceBinding.get();
  }

}
