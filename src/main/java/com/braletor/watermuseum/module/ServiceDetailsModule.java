/*
 * Supplies Dagger bindings for the service details screen: the activity passed to the constructor
 * is the view, a controller is built on that view, and a service is built with no arguments. The
 * controller's view parameter is resolved from this module's own view binding, so it receives the
 * same activity.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.ServiceDetailsActivity;
import com.braletor.watermuseum.controller.ServiceDetailsController;
import com.braletor.watermuseum.controller.impl.ServiceDetailsControllerImpl;
import com.braletor.watermuseum.service.ServiceDetailsService;
import com.braletor.watermuseum.service.impl.ServiceDetailsServiceImpl;
import com.braletor.watermuseum.view.ServiceDetailsView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete = false lets these bindings rely on the ApplicationModule graph this module is added
 * to, and library = true keeps unused bindings from failing validation.
 */
@Module(
        library = true,
        complete = false,
        injects = {
                ServiceDetailsActivity.class
        },
        addsTo = ApplicationModule.class
)

/**
 * service_details模块
 */
public class ServiceDetailsModule {

    private ServiceDetailsActivity serviceDetailsActivity;

    public ServiceDetailsModule(ServiceDetailsActivity serviceDetailsActivity) {
        this.serviceDetailsActivity = serviceDetailsActivity;
    }

    @Provides
    @Singleton
    public ServiceDetailsView provideTicketDetailsView() {
        return serviceDetailsActivity;
    }

    @Provides
    @Singleton
    public ServiceDetailsController provideServiceDetailsControllerImpl(ServiceDetailsView serviceDetailsView) {
        return new ServiceDetailsControllerImpl(serviceDetailsView);
    }

    @Provides
    @Singleton
    public ServiceDetailsService provideServiceDetailsServiceImpl() {
        return new ServiceDetailsServiceImpl();
    }
}
