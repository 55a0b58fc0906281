/*
 * Supplies FreeWifiLoginControllerImpl objects to Dagger. attach must run first: it resolves the
 * FreeWifiLoginView binding, which the constructor needs, and the FreeWifiLoginService binding,
 * which fills a field afterward. getDependencies sorts the two bindings into constructor and
 * member needs. get() then builds the object and injects it in that order.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.FreeWifiLoginService;
import com.braletor.watermuseum.view.FreeWifiLoginView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FreeWifiLoginControllerImpl$$InjectAdapter extends Binding<FreeWifiLoginControllerImpl> implements Provider<FreeWifiLoginControllerImpl>, MembersInjector<FreeWifiLoginControllerImpl> {
    private Binding<FreeWifiLoginService> freeWifiLoginServiceBinding;
    /**
     * The two fields are declared in the opposite order to their assignment in attach; order does
     * not matter here.
     */
    private Binding<FreeWifiLoginView> freeWifiLoginViewBinding;

    public FreeWifiLoginControllerImpl$$InjectAdapter() {
        // Arguments are the provide key, the "members/" key, a false singleton flag and the class
        // that requires the binding.
        super("com.braletor.watermuseum.controller.impl.FreeWifiLoginControllerImpl", "members/com.braletor.watermuseum.controller.impl.FreeWifiLoginControllerImpl", false, FreeWifiLoginControllerImpl.class);
    }

    @Override
    public void attach(Linker linker) {
        // Looks up each binding by interface name and records FreeWifiLoginControllerImpl as the
        // class asking for it.
        freeWifiLoginViewBinding = (Binding<FreeWifiLoginView>)linker.requestBinding("com.braletor.watermuseum.view.FreeWifiLoginView", FreeWifiLoginControllerImpl.class, getClass().getClassLoader());
        freeWifiLoginServiceBinding = (Binding<FreeWifiLoginService>)linker.requestBinding("com.braletor.watermuseum.service.FreeWifiLoginService", FreeWifiLoginControllerImpl.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The view goes in the get set because get() passes it to the constructor. The service
        // goes in the members set because injectMembers needs it.
        getBindings.add(freeWifiLoginViewBinding);
        injectMembersBindings.add(freeWifiLoginServiceBinding);
    }

    @Override
    public FreeWifiLoginControllerImpl get() {
        // The view must exist before the controller can be constructed, and the service field is
        // filled only after that.
        FreeWifiLoginControllerImpl result = new FreeWifiLoginControllerImpl(freeWifiLoginViewBinding.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(FreeWifiLoginControllerImpl object) {
        // Direct field assignment works because freeWifiLoginService is package-visible in the
        // controller.
        object.freeWifiLoginService = freeWifiLoginServiceBinding.get();
    }

}
