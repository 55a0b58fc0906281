/*
 * Lets a Dagger object graph create and fill MQRCodeActivity: attach looks up the
 * QRCodeControllerImpl binding and the BaseActivity members binding, getDependencies lists both as
 * members-injection dependencies, and injectMembers sets the controller field then runs the
 * BaseActivity injector on the same object. attach has to run first, since get and injectMembers
 * use the bindings it stores.
 */
package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.controller.impl.QRCodeControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MQRCodeActivity$$InjectAdapter extends Binding<MQRCodeActivity> implements Provider<MQRCodeActivity>, MembersInjector<MQRCodeActivity> {
  private Binding<QRCodeControllerImpl> qrCodeControllerImpl;
  private Binding<BaseActivity> supertype;

  public MQRCodeActivity$$InjectAdapter() {
    // The members/ prefixed key names the field injector for this class; false marks the binding
    // as not a singleton, so each get builds a new activity.
    super("com.braletor.watermuseum.activity.MQRCodeActivity", "members/com.braletor.watermuseum.activity.MQRCodeActivity", false, MQRCodeActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    qrCodeControllerImpl = (Binding<QRCodeControllerImpl>) linker.requestBinding("com.braletor.watermuseum.controller.impl.QRCodeControllerImpl", MQRCodeActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.braletor.watermuseum.base.BaseActivity", MQRCodeActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(qrCodeControllerImpl);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MQRCodeActivity get() {
    MQRCodeActivity result = new MQRCodeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MQRCodeActivity object) {
    object.qrCodeControllerImpl = qrCodeControllerImpl.get();
    supertype.injectMembers(object);
  }

}
