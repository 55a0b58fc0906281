/*
 * Declares how OrderConfirmationActivity's view, controller and service are made, for a graph
 * added to the one from ApplicationModule. The module is built around one activity, which it
 * returns as the view. The controller takes that view, and the service is created with no
 * arguments. @Singleton on each method means the graph calls it once and reuses the result.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.OrderConfirmationActivity;
import com.braletor.watermuseum.controller.OrderConfirmationController;
import com.braletor.watermuseum.controller.impl.OrderConfirmationControllerImpl;
import com.braletor.watermuseum.service.OrderConfirmationService;
import com.braletor.watermuseum.service.impl.OrderConfirmationServiceImpl;
import com.braletor.watermuseum.view.OrderConfirmationView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(addsTo = ApplicationModule.class, injects = { OrderConfirmationActivity.class }, complete = false, library = true)
public class OrderConfirmationModule {

	private OrderConfirmationActivity orderConfirmationActivity;

	public OrderConfirmationModule(OrderConfirmationActivity orderConfirmationActivity) {
		this.orderConfirmationActivity = orderConfirmationActivity;
	}

	@Provides
	@Singleton
	public OrderConfirmationView provideOrderConfirmationView() {
		return orderConfirmationActivity;
	}

	@Provides
	@Singleton
	public OrderConfirmationController provideOrderConfirmationControllerImpl(OrderConfirmationView orderConfirmationView) {
		// A new controller per call; reuse comes from @Singleton, not from this method.
		return new OrderConfirmationControllerImpl(orderConfirmationView);
	}

	@Provides
	@Singleton
	public OrderConfirmationService provideOrderConfirmationServiceImpl() {
		return new OrderConfirmationServiceImpl();
	}
}
