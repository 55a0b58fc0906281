/*
 * Provides the overview screen's view, controller and service to the object graph that extends
 * ApplicationModule's graph. The GeneralSituationActivity given to the constructor is cast to
 * GeneralSituationView and returned as the view, and the controller is constructed around that
 * view. The service is created with no arguments. All three are singletons in the graph built from
 * this module.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.GeneralSituationActivity;
import com.braletor.watermuseum.controller.GeneralSituationController;
import com.braletor.watermuseum.controller.impl.GeneralSituationControllerImpl;
import com.braletor.watermuseum.service.GeneralSituationService;
import com.braletor.watermuseum.service.impl.GeneralSituationServiceImpl;
import com.braletor.watermuseum.view.GeneralSituationView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 概况界面Module类
 */
@Module(
		complete = false,
		injects = GeneralSituationActivity.class,
		addsTo = ApplicationModule.class,
		library = true
		)
public class GeneralSituationModule {

	/**
	 * Stored by the constructor and returned, cast, as the view.
	 */
	private GeneralSituationActivity generalSituationActivity;
	
	public GeneralSituationModule(GeneralSituationActivity generalSituationActivity) {
		this.generalSituationActivity = generalSituationActivity;
	}
	
	@Provides @Singleton
	public GeneralSituationView provideGeneralSituationView() {
		// The explicit cast throws ClassCastException at this call if the activity does not
		// implement GeneralSituationView.
		return (GeneralSituationView) generalSituationActivity;
	}
	
	@Provides @Singleton
	public GeneralSituationController provideGeneralSituationControllerImpl(GeneralSituationView generalSituationView) {
		// generalSituationView is supplied by the graph from provideGeneralSituationView, so the
		// controller wraps the activity itself.
		return new GeneralSituationControllerImpl(generalSituationView);
	}
	
	@Provides @Singleton
	public GeneralSituationService provideGeneralSituationServiceImpl() {
		return new GeneralSituationServiceImpl();
	}
	
}
