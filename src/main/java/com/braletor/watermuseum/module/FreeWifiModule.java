/*
 * Gives FreeWifiActivity its view, controller and service through an object graph that extends
 * ApplicationModule's graph. The activity that constructs the module is returned as the view. The
 * controller is built around whatever view the graph supplies, and the service has no inputs. The
 * @Singleton marks mean the graph built from this module creates each of them once.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.FreeWifiActivity;
import com.braletor.watermuseum.controller.FreeWifiController;
import com.braletor.watermuseum.controller.impl.FreeWifiControllerImpl;
import com.braletor.watermuseum.service.FreeWifiService;
import com.braletor.watermuseum.service.impl.FreeWifiServiceImpl;
import com.braletor.watermuseum.view.FreeWifiView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 免费wifi界面Module类
 */
@Module(
		complete = false,
		injects = FreeWifiActivity.class,
		addsTo = ApplicationModule.class,
		library = true
		)
public class FreeWifiModule {

	/**
	 * Kept from the constructor and returned by provideFreeWifiView.
	 */
	private FreeWifiActivity freeWifiActivity;
	
	public FreeWifiModule(FreeWifiActivity freeWifiActivity) {
		this.freeWifiActivity = freeWifiActivity;
	}
	
	@Provides @Singleton
	public FreeWifiView provideFreeWifiView() {
		return freeWifiActivity;
	}
	
	@Provides @Singleton
	public FreeWifiController provideFreeWifiControllerImpl(FreeWifiView freeWifiView) {
		return new FreeWifiControllerImpl(freeWifiView);
	}
	
	@Provides @Singleton
	public FreeWifiService provideFreeWifiServiceImpl() {
		return new FreeWifiServiceImpl();
	}
}
