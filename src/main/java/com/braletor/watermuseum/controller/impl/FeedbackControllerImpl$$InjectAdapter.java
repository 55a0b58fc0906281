/*
 * Supplies FeedbackControllerImpl objects to Dagger by resolving the view and service bindings and
 * wiring both into a new controller. attach must run before getDependencies, get or injectMembers,
 * because it fills the two binding fields those methods read. The view binding feeds the
 * constructor. The service binding then fills the controller's package-visible field, so get()
 * always constructs first and injects second.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.FeedbackService;
import com.braletor.watermuseum.view.FeedbackView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FeedbackControllerImpl$$InjectAdapter extends Binding<FeedbackControllerImpl> implements Provider<FeedbackControllerImpl>, MembersInjector<FeedbackControllerImpl> {
    private Binding<FeedbackView> feedbackViewBinding;
    private Binding<FeedbackService> feedbackServiceBinding;

    public FeedbackControllerImpl$$InjectAdapter() {
        // The first key identifies the provided type and the "members/" key its member injection.
        // The false flag marks the binding as not a singleton.
        super("com.braletor.watermuseum.controller.impl.FeedbackControllerImpl", "members/com.braletor.watermuseum.controller.impl.FeedbackControllerImpl", false, FeedbackControllerImpl.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each binding is looked up by its interface's fully qualified name, with
        // FeedbackControllerImpl.class given as the requester.
        feedbackViewBinding = (Binding<FeedbackView>)linker.requestBinding("com.braletor.watermuseum.view.FeedbackView", FeedbackControllerImpl.class, getClass().getClassLoader());
        feedbackServiceBinding = (Binding<FeedbackService>)linker.requestBinding("com.braletor.watermuseum.service.FeedbackService", FeedbackControllerImpl.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The view belongs to the get set because only the constructor needs it; the service
        // belongs to the members set because injectMembers assigns it.
        getBindings.add(feedbackViewBinding);
        injectMembersBindings.add(feedbackServiceBinding);
    }

    @Override
    public FeedbackControllerImpl get() {
        FeedbackControllerImpl result = new FeedbackControllerImpl(feedbackViewBinding.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(FeedbackControllerImpl object) {
        // Assigns the field directly, which only works because the field is package-visible rather
        // than private.
        object.feedbackService = feedbackServiceBinding.get();
    }

}
