/*
 * Supplies FreeWifiControllerImpl objects to Dagger. attach resolves the FreeWifiView and
 * FreeWifiService bindings and must come first, because every other method reads the fields it
 * sets. get() builds the controller with the view, then calls injectMembers to set the service
 * field, so a controller from get() has both dependencies before any request is made.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.FreeWifiService;
import com.braletor.watermuseum.view.FreeWifiView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FreeWifiControllerImpl$$InjectAdapter extends Binding<FreeWifiControllerImpl> implements Provider<FreeWifiControllerImpl>, MembersInjector<FreeWifiControllerImpl> {
    private Binding<FreeWifiView> freeWifiViewBinding;
    private Binding<FreeWifiService> freeWifiServiceBinding;

    public FreeWifiControllerImpl$$InjectAdapter() {
        // Passes the provide key, the "members/" key and the requesting class; false means the
        // binding is not a singleton.
        super("com.braletor.watermuseum.controller.impl.FreeWifiControllerImpl", "members/com.braletor.watermuseum.controller.impl.FreeWifiControllerImpl", false, FreeWifiControllerImpl.class);
    }

    @Override
    public void attach(Linker linker) {
        // The requested keys are the interfaces' fully qualified names, resolved with this
        // adapter's class loader.
        freeWifiViewBinding = (Binding<FreeWifiView>)linker.requestBinding("com.braletor.watermuseum.view.FreeWifiView", FreeWifiControllerImpl.class, getClass().getClassLoader());
        freeWifiServiceBinding = (Binding<FreeWifiService>)linker.requestBinding("com.braletor.watermuseum.service.FreeWifiService", FreeWifiControllerImpl.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The view is a get dependency because it is a constructor argument, and the service is a
        // members dependency because it is injected into a field.
        getBindings.add(freeWifiViewBinding);
        injectMembersBindings.add(freeWifiServiceBinding);
    }

    @Override
    public FreeWifiControllerImpl get() {
        // The constructor has to run first, since injectMembers needs an existing object to write
        // into.
        FreeWifiControllerImpl result = new FreeWifiControllerImpl(freeWifiViewBinding.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(FreeWifiControllerImpl object) {
        // Writes the package-visible field directly, replacing any earlier value.
        object.freeWifiService = freeWifiServiceBinding.get();
    }

}
