package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.PromotionPageService;
import com.braletor.watermuseum.view.PromotionPageView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<PromotionPageControllerImpl>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Constructor {@code PromotionPageControllerImpl(PromotionPageView)}
 * <li>Injecting fields annotated with {@code @Inject}.
 * </ul>
 * @generated
 */
public final class PromotionPageControllerImpl$$InjectAdapter extends Binding<PromotionPageControllerImpl> implements Provider<PromotionPageControllerImpl>, MembersInjector<PromotionPageControllerImpl> {
  private Binding<PromotionPageView> promotionPageViewBinding;
  private Binding<PromotionPageService> promotionPageServiceBinding;

  public PromotionPageControllerImpl$$InjectAdapter() {
    super("com.braletor.watermuseum.controller.impl.PromotionPageControllerImpl", "members/com.braletor.watermuseum.controller.impl.PromotionPageControllerImpl", false, PromotionPageControllerImpl.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    promotionPageViewBinding = (Binding<PromotionPageView>) linker.requestBinding("com.braletor.watermuseum.view.PromotionPageView", PromotionPageControllerImpl.class, getClass().getClassLoader());
    promotionPageServiceBinding = (Binding<PromotionPageService>) linker.requestBinding("com.braletor.watermuseum.service.PromotionPageService", PromotionPageControllerImpl.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get a complete list of the bindings on which this binding depends.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(promotionPageViewBinding);
    injectMembersBindings.add(promotionPageServiceBinding);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for {@code Provider<PromotionPageControllerImpl>}.
   */
  @Override
  public PromotionPageControllerImpl get() {
    PromotionPageControllerImpl result = new PromotionPageControllerImpl(promotionPageViewBinding.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<PromotionPageControllerImpl>}.
   */
  @Override
  public void injectMembers(PromotionPageControllerImpl object) {
    object.promotionPageService = promotionPageServiceBinding.get();
  }

}
