/*
 * Provides the Wi-Fi login screen's view, controller and service to the object graph that extends
 * ApplicationModule's graph. The FreeWifiLoginActivity passed to the constructor is itself
 * returned as the view. The controller receives that view from the graph, and the service is built
 * with no arguments. Each is marked singleton, so the graph built from this module creates it
 * once.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.FreeWifiLoginActivity;
import com.braletor.watermuseum.controller.FreeWifiLoginController;
import com.braletor.watermuseum.controller.impl.FreeWifiLoginControllerImpl;
import com.braletor.watermuseum.service.FreeWifiLoginService;
import com.braletor.watermuseum.service.impl.FreeWifiLoginServiceImpl;
import com.braletor.watermuseum.view.FreeWifiLoginView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 上网登录界面Module类
 */
@Module(
		complete = false,
		injects = FreeWifiLoginActivity.class,
		addsTo = ApplicationModule.class,
		library = true
		)
public class FreeWifiLoginModule {

	/**
	 * Set once by the constructor and returned as the FreeWifiLoginView.
	 */
	private FreeWifiLoginActivity freeWifiLoginActivity;
	
	public FreeWifiLoginModule(FreeWifiLoginActivity freeWifiLoginActivity) {
		this.freeWifiLoginActivity = freeWifiLoginActivity;
	}
	
	@Provides @Singleton
	public FreeWifiLoginView provideFreeWifiLoginView() {
		return freeWifiLoginActivity;
	}
	
	@Provides @Singleton
	public FreeWifiLoginController provideFreeWifiLoginControllerImpl(FreeWifiLoginView freeWifiLoginView) {
		// freeWifiLoginView comes from provideFreeWifiLoginView through the graph, so it is the
		// same activity.
		return new FreeWifiLoginControllerImpl(freeWifiLoginView);
	}
	
	@Provides @Singleton
	public FreeWifiLoginService provideFreeWifiLoginServiceImpl() {
		return new FreeWifiLoginServiceImpl();
	}
}
