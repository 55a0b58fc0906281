/*
 * Supplies GuideServiceControllerImpl objects to Dagger. attach must run first, because it
 * resolves the GuideServiceView and GuideServiceService bindings that every other method reads.
 * The view binding supplies the constructor argument. get() then calls injectMembers, which takes
 * the service binding's value and writes it into the controller's package-visible field, so both
 * are set before the object is returned.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.GuideServiceService;
import com.braletor.watermuseum.view.GuideServiceView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GuideServiceControllerImpl$$InjectAdapter extends Binding<GuideServiceControllerImpl> implements Provider<GuideServiceControllerImpl>, MembersInjector<GuideServiceControllerImpl> {
    private Binding<GuideServiceView> guideServiceViewBinding;
    private Binding<GuideServiceService> guideServiceServiceBinding;

    public GuideServiceControllerImpl$$InjectAdapter() {
        // The constructor passes the provide key, the "members/" key, a false singleton flag and
        // the required class.
        super("com.braletor.watermuseum.controller.impl.GuideServiceControllerImpl", "members/com.braletor.watermuseum.controller.impl.GuideServiceControllerImpl", false, GuideServiceControllerImpl.class);
    }

    @Override
    public void attach(Linker linker) {
        // Requests each binding by its interface's fully qualified name on behalf of
        // GuideServiceControllerImpl.
        guideServiceViewBinding = (Binding<GuideServiceView>)linker.requestBinding("com.braletor.watermuseum.view.GuideServiceView", GuideServiceControllerImpl.class, getClass().getClassLoader());
        guideServiceServiceBinding = (Binding<GuideServiceService>)linker.requestBinding("com.braletor.watermuseum.service.GuideServiceService", GuideServiceControllerImpl.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The view counts as a get dependency because the constructor needs it; the service counts
        // as a members dependency because injectMembers sets it.
        getBindings.add(guideServiceViewBinding);
        injectMembersBindings.add(guideServiceServiceBinding);
    }

    @Override
    public GuideServiceControllerImpl get() {
        // The object has to exist before its field can be injected, so this order is fixed.
        GuideServiceControllerImpl result = new GuideServiceControllerImpl(guideServiceViewBinding.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(GuideServiceControllerImpl object) {
        // Writes straight into the field, replacing any earlier value.
        object.guideServiceService = guideServiceServiceBinding.get();
    }

}
