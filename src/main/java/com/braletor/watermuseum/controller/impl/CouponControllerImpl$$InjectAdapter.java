/*
 * Supplies CouponControllerImpl to Dagger. attach resolves bindings for CouponView and
 * CouponService. get constructs the controller with the view and then calls injectMembers to
 * assign the service field. Both methods read bindings that only attach sets, so they must not run
 * before attach.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.CouponService;
import com.braletor.watermuseum.view.CouponView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CouponControllerImpl$$InjectAdapter extends Binding<CouponControllerImpl> implements Provider<CouponControllerImpl>, MembersInjector<CouponControllerImpl> {
  private Binding<CouponView> parameter_couponView;
  private Binding<CouponService> field_couponService;

  public CouponControllerImpl$$InjectAdapter() {
    super("com.braletor.watermuseum.controller.impl.CouponControllerImpl", "members/com.braletor.watermuseum.controller.impl.CouponControllerImpl", false, CouponControllerImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    parameter_couponView = (Binding<CouponView>) linker.requestBinding("com.braletor.watermuseum.view.CouponView", CouponControllerImpl.class, getClass().getClassLoader());
    field_couponService = (Binding<CouponService>) linker.requestBinding("com.braletor.watermuseum.service.CouponService", CouponControllerImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(parameter_couponView);
    injectMembersBindings.add(field_couponService);
  }

  @Override
  public CouponControllerImpl get() {
    // After construction only the view is set; couponService remains null until the injectMembers
    // call below.
    CouponControllerImpl result = new CouponControllerImpl(parameter_couponView.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CouponControllerImpl object) {
    object.couponService = field_couponService.get();
  }

}
