/*
 * Supplies the graph that OnlineBookingActivity is injected from, layered on the one built from
 * ApplicationModule. The constructor's activity is returned as the view, the controller is built
 * around that view, and the service has no dependencies; @Singleton gives one of each per graph.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.OnlineBookingActivity;
import com.braletor.watermuseum.controller.OnlineBookingController;
import com.braletor.watermuseum.controller.impl.OnlineBookingControllerImpl;
import com.braletor.watermuseum.service.OnlineBookingService;
import com.braletor.watermuseum.service.impl.OnlineBookingServiceImpl;
import com.braletor.watermuseum.view.OnlineBookingView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(addsTo=ApplicationModule.class,injects={OnlineBookingActivity.class},complete=false,library=true)
public class OnlineBookingModule {

	private OnlineBookingActivity onlineBookingActivity;

	public OnlineBookingModule(OnlineBookingActivity onlineBookingActivity){
		this.onlineBookingActivity=onlineBookingActivity;
	}

	@Provides
	@Singleton
	public OnlineBookingView provideOnlineBookingView(){
		// The activity is returned as is, so a null activity reaches the controller as a null
		// view.
		return onlineBookingActivity;
	}

	@Provides
	@Singleton
	public OnlineBookingController provideOnlineBookingControllerImpl(OnlineBookingView onlineBookingView){
		return new OnlineBookingControllerImpl(onlineBookingView);
	}

	@Provides
	@Singleton
	public OnlineBookingService provideOnlineBookingServiceImpl(){
		return new OnlineBookingServiceImpl();
	}
}
