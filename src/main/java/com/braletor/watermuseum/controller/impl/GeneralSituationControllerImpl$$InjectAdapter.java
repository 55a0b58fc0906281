/*
 * Supplies GeneralSituationControllerImpl objects to Dagger. attach resolves the
 * GeneralSituationView and GeneralSituationService bindings and has to run before the other
 * methods, which all read the fields it sets. getDependencies reports the view as a constructor
 * need and the service as a member need. get() constructs the controller with the view and then
 * calls injectMembers to fill the service field.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.GeneralSituationService;
import com.braletor.watermuseum.view.GeneralSituationView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GeneralSituationControllerImpl$$InjectAdapter extends Binding<GeneralSituationControllerImpl> implements Provider<GeneralSituationControllerImpl>, MembersInjector<GeneralSituationControllerImpl> {
    private Binding<GeneralSituationView> generalSituationViewBinding;
    private Binding<GeneralSituationService> generalSituationServiceBinding;

    public GeneralSituationControllerImpl$$InjectAdapter() {
        // The provide key and the "members/" key both use the controller's fully qualified name;
        // false marks the binding as not a singleton.
        super("com.braletor.watermuseum.controller.impl.GeneralSituationControllerImpl", "members/com.braletor.watermuseum.controller.impl.GeneralSituationControllerImpl", false, GeneralSituationControllerImpl.class);
    }

    @Override
    public void attach(Linker linker) {
        // Bindings are keyed by interface name and loaded with this adapter's class loader.
        generalSituationViewBinding = (Binding<GeneralSituationView>)linker.requestBinding("com.braletor.watermuseum.view.GeneralSituationView", GeneralSituationControllerImpl.class, getClass().getClassLoader());
        generalSituationServiceBinding = (Binding<GeneralSituationService>)linker.requestBinding("com.braletor.watermuseum.service.GeneralSituationService", GeneralSituationControllerImpl.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The set a binding goes into follows how it is used: constructor argument versus field
        // injection.
        getBindings.add(generalSituationViewBinding);
        injectMembersBindings.add(generalSituationServiceBinding);
    }

    @Override
    public GeneralSituationControllerImpl get() {
        // Construction comes first because injectMembers needs an existing object to write into.
        GeneralSituationControllerImpl result = new GeneralSituationControllerImpl(generalSituationViewBinding.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(GeneralSituationControllerImpl object) {
        // Assigns the package-visible field directly, replacing any earlier value.
        object.generalSituationService = generalSituationServiceBinding.get();
    }

}
